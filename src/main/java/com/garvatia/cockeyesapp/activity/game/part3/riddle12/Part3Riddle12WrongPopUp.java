/*
 * Shows the wrong-answer pop-up for riddle 12 of part 3 and closes itself when its close image is
 * tapped.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle12;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle12WrongPopUp extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle12_wrong_pop_up);
        ImageView imgClose = (ImageView)findViewById(R.id.close_riddle_1_image_view);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified this reaches the activity from inside the anonymous listener, so
                // finish closes the pop-up.
                Part3Riddle12WrongPopUp.this.finish();
            }
        });
    }
}
