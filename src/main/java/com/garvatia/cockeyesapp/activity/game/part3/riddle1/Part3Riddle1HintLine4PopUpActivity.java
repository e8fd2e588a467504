/*
 * Shows the fourth hint line of part 3 riddle 1 and fills the player's name into its text. The
 * name comes from the "MyCockEye" preferences when the screen is created. The close image finishes
 * the pop-up, and back opens the riddle 1 help screen with a fade before finishing.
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

public class Part3Riddle1HintLine4PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePopUpHintLine4;
    private TextView mReplaceUserName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_part3_riddle1_hint_line4_pop_up);

        mClosePopUpHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_1_hint_line_4_close_image_view);
        mReplaceUserName1 = (TextView) findViewById(R.id.replace_user_name_text_view_1);
        mClosePopUpHintLine4.setOnClickListener(this);

        // FOR REPLACING THE "XX" TO USER NAME IN TEXT
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", 0);
        // Only the first character is upper-cased and the rest lower-cased, so "aBC" shows as
        // "Abc". When no "nameKey" is stored, the default "XX" yields "Xx".
        String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase() + sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();
        // The hint string is a format template that receives the formatted name as its argument.
        mReplaceUserName1.setText(String.format(getResources().getString(R.string.part3_riddle_1_hint_4_text_9), userName));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.part_3_riddle_1_hint_line_4_close_image_view:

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
