/*
 * Shows the wrong-answer pop-up for part 3 riddle 1; tapping the close image finishes it and
 * reveals the screen below.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle1WrongPopUp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_part3_riddle1_wrong_pop_up);

        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back sends the whole task to the background instead of closing the pop-up, so it is
        // still on top when the app returns.
        this.moveTaskToBack(true);

    }
}
