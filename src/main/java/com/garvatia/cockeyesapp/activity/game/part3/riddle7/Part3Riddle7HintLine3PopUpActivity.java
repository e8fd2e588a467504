package com.garvatia.cockeyesapp.activity.game.part3.riddle7;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle7HintLine3PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePart3Riddle7HintLine3PopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle7_hint_line3_pop_up);

        mClosePart3Riddle7HintLine3PopUp = (ImageView) findViewById(R.id.part_3_riddle_7_hint_line_3_close_image_view);

        mClosePart3Riddle7HintLine3PopUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.part_3_riddle_7_hint_line_3_close_image_view:
                this.finish();
                break;

            // Only the close image is registered as a listener, so other views never reach this
            // switch.
            default:
                break;
        }
    }
}
