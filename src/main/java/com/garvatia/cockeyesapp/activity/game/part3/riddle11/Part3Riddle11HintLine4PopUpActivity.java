/*
 * Shows the fourth hint line of riddle 11, inserting the capitalised player name from the
 * "MyCockEye" preferences into the part3_riddle_11_hint_4_text_7 format string. Tapping the close
 * image finishes the activity.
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

public class Part3Riddle11HintLine4PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePart3Riddle11HintLine4PopUpActivity;
    private TextView mReplaceUserName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11_hint_line4_pop_up);

        mClosePart3Riddle11HintLine4PopUpActivity = (ImageView) findViewById(R.id.part_3_riddle_11_hint_line_4_close_image_view);
        mReplaceUserName1 = (TextView) findViewById(R.id.replace_user_name_text_view_1);
        mClosePart3Riddle11HintLine4PopUpActivity.setOnClickListener(this);

        //get username from sharedpreference and  capitalize username
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        // A stored "bOB" becomes "Bob", and the default "XX" gives "Xx". substring(0, 1) needs a
        // stored name of at least one character.
        String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase() + sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();
        // The name fills the format placeholder in the resource string. Any other characters in
        // that string are shown as they are.
        mReplaceUserName1.setText((String.format(getResources().getString(R.string.part3_riddle_11_hint_4_text_7), userName)));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_11_hint_line_4_close_image_view:
                finish();
                break;
        }
    }
}
