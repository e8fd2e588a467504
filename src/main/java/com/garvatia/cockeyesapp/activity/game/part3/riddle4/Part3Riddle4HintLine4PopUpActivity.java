/*
 * Shows a single static layout and closes it on a tap of its close image view; with no
 * onBackPressed override, Back falls to the default finish.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle4HintLine4PopUpActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mClosePart3Riddle4HintLine4PopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle4_hint_line4_pop_up);

        mClosePart3Riddle4HintLine4PopUp = (ImageView) findViewById(R.id.part_3_riddle_4_hint_line_4_close_image_view);
        mClosePart3Riddle4HintLine4PopUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close view is the one registered click source, so this case always matches its taps
        // and nothing else is handled.
        switch (v.getId()) {
            case R.id.part_3_riddle_4_hint_line_4_close_image_view:
                finish();
                break;
        }
    }
}
