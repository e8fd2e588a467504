/*
 * Shows one hint pop-up for the second riddle of part three and greets the player by a name read
 * from the app's private shared preferences. The name is re-cased and placed into a formatted
 * string resource. The close icon only finishes the pop-up, while Back opens the hint screen with
 * a fade and then finishes.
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

public class Part3Riddle2HintLine3PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePopUpHintLine3;
    private TextView mReplaceUserName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle2_hint_line3_pop_up);

        mClosePopUpHintLine3 = (ImageView)findViewById(R.id.part_3_riddle_2_hint_line_3_close_image_view);

        mReplaceUserName1 = (TextView)findViewById(R.id.replace_user_name_text_view_1);

        mClosePopUpHintLine3.setOnClickListener(this);

        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", MODE_PRIVATE);

        // The same key is read twice, once for the upper-cased first letter and once for the
        // lower-cased rest, so "aLiCe" shows as "Alice"; with no saved name the default "XX" gives
        // "Xx".
        String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase() + sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();

        mReplaceUserName1.setText(String.format(getResources().getString(R.string.part3_riddle_2_hint_3_text_2), userName));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.part_3_riddle_2_hint_line_3_close_image_view:
                finish();
                break;

            default:break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back starts the hint screen as a new activity instead of returning to whatever lies
        // underneath in the back stack.
        Intent myIntent = new Intent(Part3Riddle2HintLine3PopUpActivity.this, Part3Riddle2HintActivity.class);
        Part3Riddle2HintLine3PopUpActivity.this.startActivity(myIntent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }



}
