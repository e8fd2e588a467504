/*
 * Shows the riddle 10 wrong-answer pop-up layout and finishes it when its close image is tapped,
 * revealing the activity that started it.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle10WrongPopUp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle10_wrong_pop_up);

        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this pop-up is finished, so the screen below it comes back and the riddle
                // can be tried again.
                finish();
            }
        });
    }
}
