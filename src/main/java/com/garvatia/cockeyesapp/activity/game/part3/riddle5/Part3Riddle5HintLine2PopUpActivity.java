package com.garvatia.cockeyesapp.activity.game.part3.riddle5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle5HintLine2PopUpActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView mClosePart3Riddle5HintLine2PopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle5_hint_line2_pop_up);

        mClosePart3Riddle5HintLine2PopUp = findViewById(R.id.part_3_riddle_5_hint_line_2_close_image_view);
        mClosePart3Riddle5HintLine2PopUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close image is the only registered view, so its case finishes the activity without
        // setting a result and the hint screen beneath shows again.
        switch (v.getId()){
            case R.id.part_3_riddle_5_hint_line_2_close_image_view:
                finish();
                break;
        }
    }
}
