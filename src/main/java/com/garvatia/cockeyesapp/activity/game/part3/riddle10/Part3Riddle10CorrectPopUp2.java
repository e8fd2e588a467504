/*
 * Shows the follow-up to a correct riddle 10 answer. The screen greets the player by a capitalised
 * name and shows their chosen avatar, then asks whether to play bonus round 10A. Yes opens
 * Part3Riddle10BonusRound10AActivity and No opens Part3Riddle11Activity. Both buttons call
 * onUpdateTagHintAllLineToNotYetUse first and then finish, while the close icon only finishes and
 * leaves the default canceled result.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle11.Part3Riddle11Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle10CorrectPopUp2 extends AppCompatActivity implements View.OnClickListener {


    private Button mConfirmYesButton, mConfirmNoButton;
    private ImageView mUserImageProfile;
    private String mImageProfile;
    private SharedPreferences sharedPre;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle10_correct_pop_up2);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);

        // The first letter is upper-cased and the rest lower-cased, so a stored "xYZ" becomes
        // "Xyz", and the default "XX" used when the key is missing becomes "Xx".
        String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase() +
                sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();

        TextView part3_riddle_10_correct_answer_2_chat_4= (TextView)findViewById(R.id.part3_riddle_10_correct_answer_2_chat_4);
        // The formatted name is put into the chat string resource through String.format.
        part3_riddle_10_correct_answer_2_chat_4.setText(String.format(getResources().getString(R.string.part3_riddle_10_correct_answer_2_chat_4),userName));

        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);

        // On close Icon click finish activity

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        mConfirmYesButton = findViewById(R.id.user_confirm_yes_button);
        mConfirmNoButton = findViewById(R.id.user_confirm_no_button);
        mUserImageProfile = findViewById(R.id.user_confirm_profile_image_view);

        mConfirmYesButton.setOnClickListener(this);
        mConfirmNoButton.setOnClickListener(this);

        // Only the avatar key is read here; a Facebook picture is not used on this screen.
        mImageProfile = sharedPre.getString("imageAvatar", "");
        if (mImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            // Only these five values set a picture; any other non-empty value keeps the layout's
            // image.
            if ( mImageProfile.equals("avatar_owl")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_owl);
            }
            if (  mImageProfile.equals("avatar_girl")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_girl);
            }
            if ( mImageProfile.equals("avatar_tiger")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_tiger);
            }
            if (  mImageProfile.equals("avatar_left_mask")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_mask_left);
            }
            if ( mImageProfile.equals("avatar_right_mask")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_mask_right);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Yes and No open the next screen themselves, so RESULT_OK has the riddle only finish.
        setResult(RESULT_OK);
        switch (v.getId()) {
            case R.id.user_confirm_yes_button:
                // The same onUpdateTagHintAllLineToNotYetUse call runs on both branches, so the
                // stored hint state is updated whichever choice the player makes.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                startActivity(new Intent(Part3Riddle10CorrectPopUp2.this, Part3Riddle10BonusRound10AActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.user_confirm_no_button:
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                startActivity(new Intent(Part3Riddle10CorrectPopUp2.this, Part3Riddle11Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of closing the popup, so the player has to
        // choose Yes, No or close.
        moveTaskToBack(true);
    }
}
