/*
 * Shows the wrong-answer pop-up for riddle 3. Tapping its close icon only finishes the activity,
 * so the screen that started it comes back into view with nothing passed back to it.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle3WrongPopUp extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle3_wrong_pop_up);
        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
