/*
 * Shows the second hint pop-up. The close icon finishes it, and back reopens the Help screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle3HintLine2PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Close icon, looked up by the id part_3_riddle_3_hint_line_3_close_image_view, which is also
     * the id the click handler matches.
     */
    private ImageView mClosePopUpHintLine2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle3_hint_line2_pop_up);

        //Object
        mClosePopUpHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_3_hint_line_3_close_image_view);

        //On Click
        mClosePopUpHintLine2.setOnClickListener(this);
    }

    /**
     * On Click Interface
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_3_hint_line_3_close_image_view:
                finish();
                break;
            default:break;
        }
    }

    /**
     * Back starts a fresh Part3Riddle3Help rather than returning to the one below, then finishes.
     * The close icon only finishes.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Part3Riddle3Help.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

}
