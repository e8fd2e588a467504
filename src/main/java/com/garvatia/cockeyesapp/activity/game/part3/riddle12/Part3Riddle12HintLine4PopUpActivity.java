/*
 * Shows a pop-up with a hint line for riddle 12 of part 3, inserting the player's stored name into
 * a formatted string resource. Tapping the close image finishes the pop-up and returns to the
 * screen beneath it.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle12;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle12HintLine4PopUpActivity extends AppCompatActivity implements View.OnClickListener{
    private ImageView mClosePart3Riddle12HintLine4PopUpActivity;
    private TextView mReplaceUserName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle12_hint_line4_pop_up);

        mReplaceUserName1 = (TextView) findViewById(R.id.replace_user_name_text_view_1);
        mClosePart3Riddle12HintLine4PopUpActivity = (ImageView) findViewById(R.id.part_3_riddle_12_hint_line_4_close_image_view);
        mClosePart3Riddle12HintLine4PopUpActivity.setOnClickListener(this);

        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", 0);
        // The stored name gets an upper-case first character and a lower-case rest, so "pLAYER"
        // becomes "Player" and the default "XX" becomes "Xx". substring(0, 1) needs the stored
        // name to hold at least one character.
        String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase()+sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();

        mReplaceUserName1.setText(String.format(getResources().getString(R.string.part3_riddle_12_hint_4_text_4),userName));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.part_3_riddle_12_hint_line_4_close_image_view:
                finish();

        }
    }
}
