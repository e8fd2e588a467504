/*
 * Shows the first hint pop-up with the user's stored name inserted into its text. The close icon
 * finishes it, and back reopens the Help screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle3HintLine1PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePopUpHintLine1;
    private TextView mReplaceUserName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle3_hint_line1_pop_up);

        //object
        mClosePopUpHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_3_hint_line_1_close_image_view);
        mReplaceUserName1 = (TextView) findViewById(R.id.replace_user_name_text_view_1);

        //On Click
        mClosePopUpHintLine1.setOnClickListener(this);

        SharedPreferences sharedPreferences = getSharedPreferences("MyCockEye", 0);
        // The stored name is capitalised, first character upper case and the rest lower case, so
        // aNNA becomes Anna and the default XX becomes Xx. The preference is read once for each
        // part.
        String nameUser = sharedPreferences.getString("nameKey", "XX").substring(0, 1).toUpperCase()
                + sharedPreferences.getString("nameKey", "XX").substring(1).toLowerCase();
        // The formatted name fills the placeholder in the hint text resource.
        mReplaceUserName1.setText(String.format(getResources().getString(R.string.part3_riddle_3_hint_1_text_4), nameUser));

    }

    /**
     * On Click Interface
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_3_hint_line_1_close_image_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Back opens a new Help screen and then finishes this one. The close icon only finishes, which
     * returns to whatever screen started this pop-up.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Part3Riddle3Help.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
