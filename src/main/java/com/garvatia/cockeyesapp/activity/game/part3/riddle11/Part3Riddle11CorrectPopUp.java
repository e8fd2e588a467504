/*
 * Shows the confirmation screen that follows a correct answer to riddle 11, with the player's
 * avatar read from the "MyCockEye" preferences. Yes leads to the bonus round activity and No leads
 * to the riddle 12 intro. The close icon, Yes and No all reset every hint line tag through
 * onUpdateTagHintAllLineToNotYetUse before they finish. Back does not close the screen; it moves
 * the whole task to the background.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Intro;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

/**
 * Part3Riddle11CorrectPopUp class
 */
public class Part3Riddle11CorrectPopUp extends AppCompatActivity implements View.OnClickListener {

    // Declaring Variable
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private Button mConfirmYesButton;
    private Button mConfirmNoButton;
    private ImageView mUserImageProfile;
    /**
     * Avatar key from the imageAvatar preference, read once in onCreate.
     */
    private String mImageProfile;
    private SharedPreferences sharedPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11_correct_pop_up);

        // Initializing object
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        // Find Close Image View
        final ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);

        // Click Event
        imgClose.setOnClickListener(new View.OnClickListener() {
            // Closing resets the hint tags but calls no setResult, so the caller receives
            // Android's default RESULT_CANCELED, not the RESULT_OK that Yes and No set.
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                finish();
            }
        });

        // Find yes, no button
        mConfirmYesButton = (Button) findViewById(R.id.user_confirm_yes_button);
        mConfirmNoButton = (Button) findViewById(R.id.user_confirm_no_button);
        mUserImageProfile = (ImageView) findViewById(R.id.user_confirm_profile_image_view);

        // Set Click Event
        mConfirmYesButton.setOnClickListener(this);
        mConfirmNoButton.setOnClickListener(this);

        // Get Image Profile
        sharedPre = getSharedPreferences("MyCockEye", 0);
        // The "" default means a missing key behaves the same as an empty saved value.
        mImageProfile = sharedPre.getString("imageAvatar", "");

        // With no avatar saved, the image view keeps whatever its layout defines and only a debug
        // line is logged.
        if (mImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {

            // Set Image Profile
            if (mImageProfile.equals("avatar_owl")) {
                // The five keys are tested separately and at most one can match; an unknown key
                // also leaves the layout's image in place.
                mUserImageProfile.setImageResource(R.mipmap.avatar_owl);
            }

            if (mImageProfile.equals("avatar_girl")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_girl);
            }

            if (mImageProfile.equals("avatar_tiger")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_tiger);
            }

            if (mImageProfile.equals("avatar_left_mask")) {
                // The stored key avatar_left_mask maps to the mipmap avatar_mask_left, and the
                // right mask works the same way, so the preference value and the resource name
                // differ.
                mUserImageProfile.setImageResource(R.mipmap.avatar_mask_left);
            }

            if (mImageProfile.equals("avatar_right_mask")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_mask_right);
            }

        }

    }

    // Click Event
    @Override
    public void onClick(View v) {
        // Yes and No open the next screen themselves, so RESULT_OK has the riddle only finish.
        setResult(RESULT_OK);
        // The result is set before the switch, so both buttons finish with RESULT_OK.
        switch (v.getId()) {

            // Confirm yes button
            case R.id.user_confirm_yes_button:

                // Update Hint All Line To Not Yet Use
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                // Start Part3Riddle11BonusRound11AActivity and finish CorrectPopUp
                Intent intentUserConfirmYes = new Intent(this, Part3Riddle11BonusRound11AActivity.class);
                // The bonus round is started before finish(), so it opens with the fade pair in
                // place of this popup.
                startActivity(intentUserConfirmYes);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            // Confirm no button
            case R.id.user_confirm_no_button:

                // Update Hint All Line To Not Yet Use
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                // Start Part3Riddle12Intro and finish CorrectPopUp
                Intent intentUserConfirm = new Intent(this, Part3Riddle12Intro.class);
                // No skips the bonus round and goes straight to the riddle 12 intro, with the same
                // fade and finish.
                startActivity(intentUserConfirm);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back keeps the popup open, so the player has to leave through close, Yes or No.
        moveTaskToBack(true);
    }

}
