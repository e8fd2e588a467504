/*
 * Shows the third introduction image, waits a fixed time and then opens NarrativePart3 from the
 * part3 package with a fade transition before finishing. The activity-owned Handler carries the
 * delayed step from onCreate, and onDestroy empties it so a screen left before the delay ends does
 * not open the narrative afterwards.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.NarrativePart3;

public class IntroductionPart3Activity extends AppCompatActivity {

    private ImageView mIntroductionImage;
    private Intent mIntent;
    private final Handler mHandler = new Handler();
    /**
     * Milliseconds to wait before opening NarrativePart3, so 3000 is three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction_part3);

        mIntroductionImage = (ImageView) findViewById(R.id.game_introduction_image_view);
        mIntroductionImage.setImageResource(R.mipmap.game_introduction_part_3);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIntent = new Intent(IntroductionPart3Activity.this, NarrativePart3.class);
                startActivity(mIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // finish after startActivity leaves only NarrativePart3 on the stack, so Back does
                // not show this image again.
                finish();

            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // Removes the queued runnable along with any other messages, because null matches all
        // tokens.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
