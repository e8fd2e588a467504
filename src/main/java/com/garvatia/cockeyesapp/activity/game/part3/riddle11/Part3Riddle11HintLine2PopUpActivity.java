/*
 * Shows the pop-up for the second hint line of riddle 11; the close image is its only interactive
 * view, and tapping it finishes the activity and returns to the screen that launched it.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle11HintLine2PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePart3Riddle11HintLine2PopUpActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11_hint_line2_pop_up);

        mClosePart3Riddle11HintLine2PopUpActivity = (ImageView) findViewById(R.id.part_3_riddle_11_hint_line_2_close_image_view);
        mClosePart3Riddle11HintLine2PopUpActivity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close image has this listener attached, so any other id falls through the
        // switch and is ignored.
        switch (v.getId()) {
            case R.id.part_3_riddle_11_hint_line_2_close_image_view:
                finish();
                break;
        }
    }
}
