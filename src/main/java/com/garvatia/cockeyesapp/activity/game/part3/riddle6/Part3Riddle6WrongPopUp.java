/*
 * Shows the part 3 riddle 6 wrong-answer pop-up as its own activity, which the close image
 * dismisses.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle6;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle6WrongPopUp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle6_wrong_pop_up);
        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends only this pop-up and sets no result, so a caller started for a
                // result receives RESULT_CANCELED.
                finish();
            }
        });
    }
}
