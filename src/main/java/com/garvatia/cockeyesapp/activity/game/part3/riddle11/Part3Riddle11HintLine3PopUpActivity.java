/*
 * Shows the third hint line of riddle 11 with the player's stored name placed into a formatted
 * resource string, and closes when the close image is tapped. onCreate reads the name from the
 * private "MyCockEye" preferences, fixes its capitalisation and formats it into the text view.
 * onClick then only has to finish the activity.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle11HintLine3PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePart3Riddle11HintLine3PopUpActivity;
    private TextView mReplaceUserName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11_hint_line3_pop_up);

        mClosePart3Riddle11HintLine3PopUpActivity = (ImageView) findViewById(R.id.part_3_riddle_11_hint_line_3_close_image_view);
        mReplaceUserName1 = (TextView) findViewById(R.id.replace_user_name_text_view_1);
        mClosePart3Riddle11HintLine3PopUpActivity.setOnClickListener(this);

        //get username from sharedpreference and  capitalize username
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        // Upper-cases the first character and lower-cases the rest, so a stored "aLiCe" shows as
        // "Alice" and the missing-key default "XX" becomes "Xx". The name is read twice, once per
        // substring, and must be at least one character long or substring(0, 1) throws.
        String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase() + sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();
        mReplaceUserName1.setText((String.format(getResources().getString(R.string.part3_riddle_11_hint_3_text_5), userName)));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_11_hint_line_3_close_image_view:
                finish();
                break;
        }
    }
}
