/*
 * Shows a two-button choice with the player's avatar: Yes opens Part3Riddle3BonusRound3AActivity
 * and No skips to Part3Riddle4. The close icon and both buttons first reset every hint line to not
 * yet used through CockEyeUserSharedPref, then finish this screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle3CorrectPopUp extends AppCompatActivity implements View.OnClickListener{

    private Button mConfirmYesButton;
    private Button mConfirmNoButton;
    private SharedPreferences sharedPre;
    private String mImageProfile;
    private ImageView mUserImageProfile;
    /**
     * Used only to reset the hint lines before the screen is left.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle3_correct_pop_up);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        // The close icon finishes without calling setResult, so the caller receives the default
        // RESULT_CANCELED, unlike with the two buttons.
        ImageView imgClose = findViewById(R.id.close_riddle_1_image_view);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reset all hint lines to not yet used
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                finish();
            }
        });

        // init confirm buttons and profile image
        mConfirmYesButton = findViewById(R.id.user_confirm_yes_button);
        mConfirmNoButton = findViewById(R.id.user_confirm_no_button);
        mUserImageProfile = findViewById(R.id.user_confirm_profile_image_view);

        mConfirmYesButton.setOnClickListener(this);
        mConfirmNoButton.setOnClickListener(this);

        // Only the avatar key is read, so no Facebook image is shown here; an empty or unknown key
        // leaves the layout's default image.
        sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar",""); //Get image

        // check image profile is come or not
        if (mImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {


            // check image profile avatar

            if (mImageProfile.equals("avatar_owl")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_owl);
            }

            if (mImageProfile.equals("avatar_girl")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_girl);
            }

            if (mImageProfile.equals("avatar_tiger")) {

                mUserImageProfile.setImageResource(R.mipmap.avatar_tiger);
            }


            if (mImageProfile.equals("avatar_left_mask")) {

                mUserImageProfile.setImageResource(R.mipmap.avatar_mask_left);
            }

            if (mImageProfile.equals("avatar_right_mask")) {

                mUserImageProfile.setImageResource(R.mipmap.avatar_mask_right);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Yes and No open the next screen themselves, so RESULT_OK has the riddle only finish.
        setResult(RESULT_OK);

        // Both branches start the next screen before finishing, so this screen is gone from the
        // back stack once either choice is made.
        switch (v.getId()){
            case R.id.user_confirm_yes_button:
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                startActivity(new Intent(Part3Riddle3CorrectPopUp.this, Part3Riddle3BonusRound3AActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.user_confirm_no_button:
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                startActivity(new Intent(Part3Riddle3CorrectPopUp.this, Part3Riddle4.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back sends the task to the background rather than closing the screen, so no hint reset
        // or result happens on back.
        moveTaskToBack(true);

    }
}
