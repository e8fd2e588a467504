/*
 * Shows the first hint line of riddle 11 as a popup. The hint screen opens it when that line is
 * unlocked and again whenever the used line is tapped. Its only control is the close image, which
 * finishes the popup and returns to the hint screen beneath it.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

/**
 * Part3Riddle11HintLine1PopUpActivity class
 */
public class Part3Riddle11HintLine1PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePart3Riddle11HintLine1PopUpActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11_hint_line1_pop_up);

        // Find view by id close image view (X)
        mClosePart3Riddle11HintLine1PopUpActivity = (ImageView) findViewById(R.id.part_3_riddle_11_hint_line_1_close_image_view);

        // Set onClick Event
        mClosePart3Riddle11HintLine1PopUpActivity.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // The close image is the only view given this listener, so the switch has a single case.
        switch (v.getId()) {

            // Close Hint Line 1 Pop Up
            case R.id.part_3_riddle_11_hint_line_1_close_image_view:
                finish();
                break;

        }

    }

}
