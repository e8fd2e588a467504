/*
 * Shows a tip screen with one of three riddle 1 tip strings picked at random each time it is
 * created; the close image just finishes it.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

public class StandardTipPopUp extends AppCompatActivity {

    private TextView mStandardTipRandom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_tip_pop_up);

        ImageView imgClose=(ImageView)findViewById(R.id.close_riddle_1_image_view);
        mStandardTipRandom=(TextView)findViewById(R.id.random_text_standard_tip_text_view);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        int[] standardTipRandom={
                R.string.part3_riddle_1_tip_text_1,
                R.string.part3_riddle_1_tip_text_2,
                R.string.part3_riddle_1_tip_text_3
        };

        // Math.random() gives a value in [0, 1); times the length 3 and truncated by the cast it
        // yields 0, 1 or 2, e.g. 0.72 * 3 = 2.16 gives index 2, so the index always stays in
        // range.
        int tipId= (int) (Math.random()*standardTipRandom.length);

        // setText with an int treats it as a string resource id and shows the text it refers to.
        mStandardTipRandom.setText(standardTipRandom[tipId]);
    }

}
