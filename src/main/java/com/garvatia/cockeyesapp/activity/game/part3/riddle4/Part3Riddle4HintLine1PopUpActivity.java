/*
 * Shows the image for riddle four's first hint line. Its close button only finishes it, which
 * returns to the help screen still beneath it, but Back starts a new help screen and then
 * finishes.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle4HintLine1PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The close icon, the only view this screen listens to.
     */
    private ImageView mClosePart3Riddle4HintLine1PopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle4_hint_line1_pop_up);

        mClosePart3Riddle4HintLine1PopUp = (ImageView) findViewById(R.id.part_3_riddle_4_hint_line_1_close_image_view);
        mClosePart3Riddle4HintLine1PopUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.part_3_riddle_4_hint_line_1_close_image_view:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A new Part3Riddle4Help instance is started on top of the one that opened this pop-up.
        // Its onCreate redraws the hint icons from the saved statuses.
        startActivity(new Intent(this, Part3Riddle4Help.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
