package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle10HintLine1PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePart3Riddle10HintLine1PopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle10_hint_line1_pop_up);

        mClosePart3Riddle10HintLine1PopUp = findViewById(R.id.part_3_riddle_10_hint_line_1_close_image_view);
        mClosePart3Riddle10HintLine1PopUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_10_hint_line_1_close_image_view:
                // Finishing returns to the hint screen, which stayed open beneath this one.
                finish();
                break;
        }
    }
}
