/*
 * Shows the riddle 10 correct-answer screen, where both the close icon and the Next image simply
 * finish the activity and return to whatever screen launched it, without setting any result.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle10CorrectPopUp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle10_correct_pop_up);


        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);
        ImageView imgNext = (ImageView) findViewById(R.id.button_next_image_view);


        // On close Icon click finish activity

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set Pop Up Next button


        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next behaves exactly like close; it opens nothing itself.
                finish();
            }
        });
    }
}
