/*
 * Splash screen shown after login that displays one of five loading images chosen at random. After
 * a one-second delay it opens the first introduction screen with a fade and finishes itself. The
 * delayed step runs through a handler owned by the activity, and onDestroy clears that handler's
 * queue so a destroyed splash cannot launch the introduction.
 */
package com.garvatia.cockeyesapp.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.IntroductionPart1Activity;

public class LoadingActivity extends AppCompatActivity
{
    //set variable
    private ImageView mLoadingImage;
    /**
     * Delay in milliseconds before the introduction opens.
     */
    private static int SPLASH_TIME_OUT = 1000;
    private final Handler mHandler = new Handler();

    //set activity
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading);

        //set id
        mLoadingImage = (ImageView) findViewById(R.id.game_loading_image_image_view);

        // loading page image list
        int[] imagesLogo = { R.mipmap.game_loading_page_image_1,
                R.mipmap.game_loading_page_image_2,
                R.mipmap.game_loading_page_image_3,
                R.mipmap.game_loading_page_image_4,
                R.mipmap.game_loading_page_image_5 };

        // set random image of loading page
        int imageId = (int) (Math.random() * imagesLogo.length);
        // Math.random gives a value in [0, 1), so the index runs from 0 to 4. For example 0.93
        // times 5 is 4.65, which truncates to 4.
        mLoadingImage.setImageResource(imagesLogo[imageId]);

        //after 1 sec move to introduction
        mHandler.postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer - intro part 1
             */

            @Override
            public void run() {
                /*
                 * Intent to move to introduction page
                 */
                mIntent = new Intent(LoadingActivity.this, IntroductionPart1Activity.class);
                startActivity(mIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message, including the delayed move to
        // the introduction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
