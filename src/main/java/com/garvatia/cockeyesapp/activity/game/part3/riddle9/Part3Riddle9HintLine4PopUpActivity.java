/*
 * Shows a hint pop-up that reads the saved user name from the shared preferences written at
 * sign-up and inserts it into a string resource with the first letter capitalised. The pop-up
 * closes when its close image is tapped.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle9;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.login.LoginActivity;

public class Part3Riddle9HintLine4PopUpActivity extends AppCompatActivity implements View.OnClickListener
{

    //set variable
    private ImageView mClosePart3Riddle9HintLine4PopUp;
    private TextView mReplaceUserName1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle9_hint_line4_pop_up);

        //set id
        mClosePart3Riddle9HintLine4PopUp = (ImageView) findViewById(R.id.part_3_riddle_9_hint_line_4_close_image_view);
        mReplaceUserName1 = (TextView) findViewById(R.id.replace_user_name_text_view_1);

        //set click listener
        mClosePart3Riddle9HintLine4PopUp.setOnClickListener(this);

        // put the capitalized user name into the hint text
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        // Capitalises the first letter and lowercases the rest, reading the stored value twice.
        // For example a stored abC becomes Abc, and with no stored name the default XX becomes Xx.
        String userName = sharedPre.getString(LoginActivity.Name, "XX").substring(0, 1).toUpperCase() + sharedPre.getString(LoginActivity.Name, "XX").substring(1).toLowerCase();
        // The string resource is a format pattern that receives the name as its one argument.
        mReplaceUserName1.setText(String.format(getResources().getString(R.string.part3_riddle_9_hint_4_text_6), userName));
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.part_3_riddle_9_hint_line_4_close_image_view:
                finish();
                break;
        }
    }
}
