package com.garvatia.cockeyesapp.activity.game.part3.riddle7;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle7HintLine2PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePart3Riddle7HintLine2PopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle7_hint_line2_pop_up);

        mClosePart3Riddle7HintLine2PopUp = (ImageView) findViewById(R.id.part_3_riddle_7_hint_line_2_close_image_view);

        mClosePart3Riddle7HintLine2PopUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.part_3_riddle_7_hint_line_2_close_image_view:
                this.finish();
                break;

            // Only the close image is registered as a listener, so other views never reach this
            // switch.
            default:
                break;
        }

    }
}
