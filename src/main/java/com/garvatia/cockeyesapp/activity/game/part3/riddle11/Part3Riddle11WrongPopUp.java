/*
 * Shows the wrong-answer pop-up for riddle 11; tapping the close image finishes it and returns to
 * the screen beneath.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle11WrongPopUp extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11_wrong_pop_up);
        ImageView imgClose = findViewById(R.id.close_riddle_1_image_view);
        // An anonymous listener is enough here because the close image is the only view that
        // reacts to taps.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
