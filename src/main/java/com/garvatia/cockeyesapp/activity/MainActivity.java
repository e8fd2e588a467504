/*
 * Acts as the launch router. On create it reads the saved activity step from
 * CockEyeUserSharedPref. When that step is an empty string it builds the opening menu; otherwise
 * it passes the step to RememberUiStep and closes itself. In the menu, the map and game images
 * each open their screen with a fade transition and finish this one, while the credits text and
 * its overlay toggle the overlay's visibility. Back closes the overlay first when it is showing,
 * then ends the activity.
 */
package com.garvatia.cockeyesapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.noticemap.NoticeMapActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.RememberUiStep;

public class MainActivity extends AppCompatActivity {

    private ImageView mOpeningGameButton, mOpeningMapButton;
    private TextView mCredits;

    private Animation fadeOut , fadeIn;

    /**
     * Length of fadeIn in milliseconds: 2500 ms, or 2.5 s.
     */
    private final long fadeDuration = 2500L;

    private RememberUiStep mRememberUiStep;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private String classname;

    private View mCreditsProducerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are built from this activity before the step is read, because the else
        // branch below needs mRememberUiStep to act on it.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(MainActivity.this);
        mRememberUiStep = new RememberUiStep(MainActivity.this);
            classname = mCockEyeUserSharedPref.onGetActivityStep();
            Log.d("class", classname);
            if (mCockEyeUserSharedPref.onGetActivityStep().equals("")){
                setContentView(R.layout.activity_main);
                mOpeningGameButton = (ImageView) findViewById(R.id.game_image_view);
                mOpeningMapButton = (ImageView) findViewById(R.id.opening_page_map_image_view);
                mCreditsProducerLayout = (RelativeLayout) findViewById(R.id.credits_relative_layout);
                mCredits = (TextView) findViewById(R.id.credits_text_view);

                // Sound is turned off for the map image, the credits text and the overlay; the
                // game image keeps the default click sound.
                mOpeningMapButton.setSoundEffectsEnabled(false);
                mCredits.setSoundEffectsEnabled(false);
                mCreditsProducerLayout.setSoundEffectsEnabled(false);

                mOpeningMapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting the map, applying the fade pair and then finishing removes the
                        // menu from the back stack, so Back from the map does not return here.
                        startActivity(new Intent(MainActivity.this, NoticeMapActivity.class));
                        MainActivity.this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                        finish();
                    }
                });

                fadeIn = new AlphaAnimation(0.0f,1.0f);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(fadeDuration);

                mOpeningGameButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), OpeningActivity.class);
                        startActivity(intent);
                        MainActivity.this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                        finish();
                    }
                });

                mCredits.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The overlay is shown on top of the menu and stays until it is tapped or
                        // Back is pressed.
                        mCreditsProducerLayout.setVisibility(View.VISIBLE);
                    }
                });

                mCreditsProducerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCreditsProducerLayout.setVisibility(View.GONE);
                    }
                });
            } else {
                // No layout is set in this branch; the saved step decides which screen takes over,
                // and finishing drops this screen from the back stack, as the buttons above do.
                mRememberUiStep.onGoToRememberUiStep(mCockEyeUserSharedPref.onGetActivityStep());
                finish();
            }
        }

    @Override
    public void onBackPressed() {
        // Back acts as a close button for an open credits overlay; only when the overlay is hidden
        // or gone does it finish the activity.
        if (mCreditsProducerLayout.getVisibility() == View.VISIBLE){
            mCreditsProducerLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
