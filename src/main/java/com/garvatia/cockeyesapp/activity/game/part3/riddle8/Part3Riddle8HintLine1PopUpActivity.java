/*
 * Shows the text of riddle 8's first hint line as its own screen. Part3Riddle8HintActivity opens
 * it right after a confirmed unlock and again on any later tap of that used line; closing it
 * returns to the hint screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle8;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle8HintLine1PopUpActivity extends AppCompatActivity implements View.OnClickListener{
  private ImageView mClosePart3Riddle8HintLine1PopUp;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_part3_riddle8_hint_line1_pop_up);

    mClosePart3Riddle8HintLine1PopUp = findViewById(R.id.part_3_riddle_8_hint_line_1_close_image_view);
    mClosePart3Riddle8HintLine1PopUp.setOnClickListener(this);
  }
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // The close image is the only view registered, so this is the one id the switch acts on.
      case R.id.part_3_riddle_8_hint_line_1_close_image_view:
        this.finish();
        break;
    }
  }
}
