/*
 * Shows the second hint of riddle 2 as a pop-up whose close icon simply finishes it.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle2HintLine2PopUpActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mClosePopUpHintLine2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle2_hint_line2_pop_up);

        mClosePopUpHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_2_hint_line_2_close_image_view);
        mClosePopUpHintLine2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_2_hint_line_2_close_image_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Back starts Part3Riddle2HintActivity with a fade and then finishes, whereas the close icon
     * only finishes and returns to the screen beneath.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Part3Riddle2HintActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
