/*
 * Shows the third hint line of part 3 riddle 1, with the player's stored name inserted into the
 * hint text. The name is read from the "MyCockEye" preferences when the screen is created. The
 * close image finishes the pop-up, while back opens the riddle 1 help screen with a fade before
 * finishing.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle1HintLine3PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePopUpHintLine3;
    private TextView mReplaceUserName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_part3_riddle1_hint_line3_pop_up);

        mClosePopUpHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_1_hint_line_3_close_image_view);
        mReplaceUserName1 = (TextView) findViewById(R.id.part_3_hint_line_3_text_view);
        mClosePopUpHintLine3.setOnClickListener(this);


        // FOR REPLACING THE "XX" TO USER NAME IN TEXT
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", 0);
        // The stored name is read twice, then capitalised: the first character is upper-cased and
        // the rest lower-cased, so "aBC" becomes "Abc". With no "nameKey" saved, the default "XX"
        // becomes "Xx".
        String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase() + sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();
        // The string resource serves as a format template, and the capitalised name is its only
        // argument.
        mReplaceUserName1.setText(String.format(getResources().getString(R.string.part3_riddle_hint_3_text_6), userName));


    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.part_3_riddle_1_hint_line_3_close_image_view:

                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, Part3Riddle1Help.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();

    }

}
