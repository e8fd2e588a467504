/*
 * Shows a hint pop-up whose close icon just finishes the activity, while the back key opens
 * Part3Riddle3Help with a fade and then finishes. The two ways out therefore lead to different
 * screens.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle3HintLine4PopUpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mClosePopUpHintLine4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle3_hint_line4_pop_up);
        mClosePopUpHintLine4 = (ImageView)findViewById(R.id.part_3_riddle_3_hint_line_4_close_image_view);
        mClosePopUpHintLine4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so any other id falls through and
        // nothing happens.
        switch (v.getId()){
            case R.id.part_3_riddle_3_hint_line_4_close_image_view:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts a fresh Part3Riddle3Help instead of returning to whatever screen launched
        // this pop-up.
        Intent intent = new Intent(Part3Riddle3HintLine4PopUpActivity.this, Part3Riddle3Help.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        finish();
    }
}
