/*
 * Shows the first hint line of part 3 riddle 1 as a pop-up. The close image only finishes it, so
 * the screen beneath shows again. The back key instead opens the riddle 1 help screen with a fade
 * and then ends the pop-up.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle1HintLine1PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mCloseHintLine1PopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_part3_riddle1_hint_line_1_pop_up);

        mCloseHintLine1PopUp = (ImageView) findViewById(R.id.part_3_riddle_1_hint_line_1_close_image_view);
        mCloseHintLine1PopUp.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.part_3_riddle_1_hint_line_1_close_image_view:

                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back opens the help screen directly rather than relying on the back stack. The
        // transition call right after startActivity applies the fade to that switch.
        Intent intent = new Intent(this, Part3Riddle1Help.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();

    }

}
