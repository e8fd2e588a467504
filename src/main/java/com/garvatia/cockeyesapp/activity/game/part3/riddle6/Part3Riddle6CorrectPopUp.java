/*
 * Shows the pop-up after riddle 6 is solved. It offers the bonus round through Yes, riddle 7
 * directly through No, and a close image. Yes and No set RESULT_OK and start the next screen
 * themselves. The close image finishes without a result, which the riddle screen reads as
 * RESULT_CANCELED and answers by opening riddle 7. Each of these three exits first calls
 * onUpdateTagHintAllLineToNotYetUse on the shared preference helper.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle6;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3Riddle7Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle6CorrectPopUp extends AppCompatActivity implements View.OnClickListener {
    private SharedPreferences sharedPre;
    private Button mConfirmYesButton;
    private Button mConfirmNoButton;
    private String mImageProfile;
    private ImageView mUserImageProfile;
    //Init for Shared Preferences ...
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle6_correct_pop_up);

        //Setup user shared preferences...
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        //Init widget closing image view
        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);

        //Implement OnClick
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the result stays RESULT_CANCELED and the waiting riddle
                // screen opens riddle 7 after this finishes.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                finish();
            }
        });

        mConfirmYesButton = (Button) findViewById(R.id.user_confirm_yes_button);
        mConfirmNoButton = (Button) findViewById(R.id.user_confirm_no_button);
        mUserImageProfile = (ImageView) findViewById(R.id.user_confirm_profile_image_view);

        mConfirmYesButton.setOnClickListener(this);
        mConfirmNoButton.setOnClickListener(this);

        // Only the avatar key is read, so a stored Facebook image is not shown here. An empty or
        // unrecognised key leaves the layout image.
        sharedPre = getSharedPreferences("MyCockEye", 0);
        mImageProfile = sharedPre.getString("imageAvatar", "");

        if (mImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            //set avatar profile ...
            if (mImageProfile.equals("avatar_owl")) { mUserImageProfile.setImageResource(R.mipmap.avatar_owl); }
            if (mImageProfile.equals("avatar_girl")) { mUserImageProfile.setImageResource(R.mipmap.avatar_girl); }
            if (mImageProfile.equals("avatar_tiger")) { mUserImageProfile.setImageResource(R.mipmap.avatar_tiger); }
            if (mImageProfile.equals("avatar_left_mask")) { mUserImageProfile.setImageResource(R.mipmap.avatar_mask_left); }
            if (mImageProfile.equals("avatar_right_mask")) { mUserImageProfile.setImageResource(R.mipmap.avatar_mask_right); }
        }
    }

    @Override
    public void onClick(View v) {
        // Yes and No open the next screen themselves, so RESULT_OK has the riddle only finish.
        setResult(RESULT_OK);
        // Only the Yes and No buttons use this listener, so every tap reaching this switch matches
        // one of the two cases.
        switch (v.getId()) {
            case R.id.user_confirm_yes_button:

                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // The bonus round is started from here, not from the riddle screen, which only
                // finishes on RESULT_OK. The bonus round then leads on to riddle 7.
                startActivity(new Intent(this, Part3Riddle6BonusRound6Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();

                break;
            case R.id.user_confirm_no_button:

                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // Same target as the close image, but opened here. The RESULT_OK set above keeps
                // the riddle screen from opening riddle 7 a second time.
                startActivity(new Intent(this, Part3Riddle7Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();

                break;
        }
    }
}
