/*
 * Displays one static layout and finishes when its close image view is tapped; Back is left to the
 * default handling, which also finishes the activity.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle4HintLine3PopUpActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mClosePart3Riddle4HintLine3PopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle4_hint_line3_pop_up);

        mClosePart3Riddle4HintLine3PopUp = (ImageView) findViewById(R.id.part_3_riddle_4_hint_line_3_close_image_view);
        mClosePart3Riddle4HintLine3PopUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close view was given this listener, so it is the sole case matched; other ids
        // fall through silently.
        switch (v.getId()) {
            case R.id.part_3_riddle_4_hint_line_3_close_image_view:
                finish();
                break;
        }
    }
}
