/*
 * Shows one static layout and finishes when the view with id close_riddle_1_image_view is tapped;
 * that id must exist in this layout, or findViewById returns null and setting the listener throws.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle4WrongPopUp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle4_wrong_pop_up);

        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
