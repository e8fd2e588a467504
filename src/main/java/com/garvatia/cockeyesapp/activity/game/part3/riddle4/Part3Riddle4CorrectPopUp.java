package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle5.Part3Riddle5Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

/**
 * Offers the bonus round. Yes opens Part3Riddle4BonusRound4AActivity, no opens
 * Part3Riddle5Activity, and close opens neither. Every exit first resets all hint lines to not yet
 * used.
 */
public class Part3Riddle4CorrectPopUp extends AppCompatActivity implements View.OnClickListener {

    private Button mConfirmYesButton, mConfirmNoButton;
    private ImageView mUserImageProfile;

    // [user shared preferences]
    private SharedPreferences sharedPre;
    private String mImageProfile;
    // [END user shared preferences]

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle4_correct_pop_up);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(Part3Riddle4CorrectPopUp.this);

        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // [onUpdateTagHintAllLineToNotYetUse]
                // used for update all hint line to not yet use when the pop up activity is closed.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                // Close only finishes, so the user returns to whatever screen launched this
                // pop-up.
                finish();
            }
        });

        mConfirmYesButton = (Button) findViewById(R.id.user_confirm_yes_button);
        mConfirmNoButton = (Button) findViewById(R.id.user_confirm_no_button);
        mUserImageProfile = (ImageView) findViewById(R.id.user_confirm_profile_image_view);

        mConfirmYesButton.setOnClickListener(this);
        mConfirmNoButton.setOnClickListener(this);

        // [get data users that save in local]
        sharedPre = getSharedPreferences("MyCockEye", MODE_PRIVATE);
        // [user shared preferences]
        mImageProfile = sharedPre.getString("imageAvatar","");

        // An empty string is the default when "imageAvatar" was never saved. The image view then
        // keeps the image from the layout.
        if(mImageProfile.equals(""))
        {
            Log.d("status","image profile is empty");

        }else{
            // Only these five stored names change the image, and any other value leaves the layout
            // default. The two mask names differ from their resource names (avatar_left_mask shows
            // avatar_mask_left).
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
    public void onClick(View view) {
        // Yes and No open the next screen themselves, so RESULT_OK has the riddle only finish.
        setResult(RESULT_OK);
        switch (view.getId()){
            case R.id.user_confirm_yes_button:
                // [onUpdateTagHintAllLineToNotYetUse]
                // used for update all hint line to not yet use when the pop up activity is closed.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                // The hint reset runs before the next screen starts. finish() keeps back from
                // returning here.
                startActivity(new Intent(this, Part3Riddle4BonusRound4AActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.user_confirm_no_button:
                // [onUpdateTagHintAllLineToNotYetUse]
                // used for update all hint line to not yet use when the pop up activity is closed.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                startActivity(new Intent(this, Part3Riddle5Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
        }
    }
}
