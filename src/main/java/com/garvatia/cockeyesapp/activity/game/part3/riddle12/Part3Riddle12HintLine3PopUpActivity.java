package com.garvatia.cockeyesapp.activity.game.part3.riddle12;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle12HintLine3PopUpActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mClosePart3Riddle12HintLine3PopUpActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_part3_riddle12_hint_line3_pop_up);

        mClosePart3Riddle12HintLine3PopUpActivity = (ImageView) findViewById(R.id.part_3_riddle_12_hint_line_3_close_image_view);
        mClosePart3Riddle12HintLine3PopUpActivity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close image is the only view with this listener, so every other id falls to
            // default and does nothing.
            case R.id.part_3_riddle_12_hint_line_3_close_image_view:
                finish();
                break;
            default:
                break;
        }
    }
}
