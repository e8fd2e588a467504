/*
 * Shows the first hint of riddle 2 and greets the player by the name stored under "nameKey" in the
 * "MyCockEye" preferences. The close icon only finishes the screen, while back also restarts the
 * hint screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle2HintLine1PopUpActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mClosePopUpHintLine1;
    private TextView mReplaceUserName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle2_hint_line1_pop_up);

        mClosePopUpHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_2_hint_line_1_close_image_view);
        mReplaceUserName1 = (TextView) findViewById(R.id.replace_user_name_text_view_1);
        mClosePopUpHintLine1.setOnClickListener(this);

        // Mode 0 is Context.MODE_PRIVATE; the same key is read twice below, and "XX" is returned
        // when no name is saved.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", 0);
        // Capitalises the first character and lowercases the rest, so "mARY" becomes "Mary" and
        // the default gives "Xx". The stored name needs at least one character for substring(0,
        // 1).
        String userName = (sharedPre.getString("nameKey", "XX").substring(0,1).toUpperCase() + sharedPre.getString("nameKey", "XX").substring(1).toLowerCase());
        mReplaceUserName1.setText(String.format(getResources().getString(R.string.part3_riddle_2_hint_1_text_6), userName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_2_hint_line_1_close_image_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the close icon, which only finishes, back starts Part3Riddle2HintActivity with a fade
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Part3Riddle2HintActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
