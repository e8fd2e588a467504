package com.garvatia.cockeyesapp.activity.game.part3.riddle9;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle9HintLine3PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePart3Riddle9HintLine3PopUp;
    private TextView mReplaceUserName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle9_hint_line3_pop_up);

        mClosePart3Riddle9HintLine3PopUp = (ImageView) findViewById(R.id.part_3_riddle_9_hint_line_3_close_image_view);
        mReplaceUserName1 = (TextView) findViewById(R.id.replace_user_name_text_view_1);

        mClosePart3Riddle9HintLine3PopUp.setOnClickListener(this);

        // Reads "nameKey" twice from the same private preferences file. The first letter is
        // upper-cased and the rest lower-cased, so a stored "hELLO" becomes "Hello", and a missing
        // key gives the default "XX", which becomes "Xx".
        SharedPreferences sharedpref = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        String userName =
                sharedpref.getString("nameKey","XX").substring(0, 1).toUpperCase()
                        + sharedpref.getString("nameKey","XX").substring(1).toLowerCase();
        // The capitalised name is the only argument passed to String.format for this hint text.
        mReplaceUserName1.setText(String.format(
                getResources().getString(R.string.part3_riddle_9_hint_3_text_5), userName));
    }

    @Override
    public void onClick(View v) {
        // The close image is the only view registered here, so only its id reaches this switch.
        switch (v.getId()){
            case R.id.part_3_riddle_9_hint_line_3_close_image_view:
                finish();
                break;
            default:
                break;
        }
    }
}
