/*
 * Shows the second riddle 10 wrong-answer pop-up layout and finishes it when its close image,
 * which uses the same view id as the first pop-up, is tapped.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle10WrongPopUp2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle10_wrong_pop_up2);

        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing only this pop-up hands control back to whatever screen sits beneath
                // it.
                finish();
            }
        });
    }
}
