/*
 * Shows the pop-up after riddle 1 of part 3 is answered correctly. It greets the player by the
 * name stored in the "MyCockEye" preferences and shows their chosen avatar. It then offers a
 * choice: Yes opens Part3Riddle1BonusRound1AActivity and No opens Part3Riddle2Activity. Both
 * buttons, like the close icon, first call the same hint-tag update on CockEyeUserSharedPref and
 * then finish this screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle1CorrectPopUp extends AppCompatActivity implements View.OnClickListener {

    private TextView mReplaceUserName1;
    private TextView mReplaceUserName2;
    private Button mConfirmYesButton;
    private Button mConfirmNoButton;
    private ImageView mUserImageProfile;
    private String mImageProfile;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private SharedPreferences sharedPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_correct_pop_up);

        sharedPre = getSharedPreferences("MyCockEye", 0);
        // Capitalises the stored name: the first character goes to upper case and the rest to
        // lower case, so "jOHN" becomes "John". With no stored name, the default "XX" becomes
        // "Xx".
        String userName = sharedPre.getString("nameKey", "XX").substring(0, 1)
                .toUpperCase() + sharedPre.getString("nameKey", "XX").substring(1)
                .toLowerCase();
        mReplaceUserName1 = (TextView) findViewById(R.id.part_3_riddle_1_replace_username_text_view_1);
        mReplaceUserName2 = (TextView) findViewById(R.id.part_3_riddle_1_replace_username_text_view_2);
        // String.format fills the placeholders in each resource template. Extra arguments are
        // ignored, so the template decides how many times the name actually appears.
        mReplaceUserName1.setText(String.format(getResources().getString(R.string
                .part3_riddle_1_correct_answer_chat_4), userName));
        mReplaceUserName2.setText(String.format(getResources().getString(R.string
                .part3_riddle_1_correct_answer_chat_7), userName, userName));

        ImageView imgClose = (ImageView) findViewById(R.id.close_riddle_1_image_view);
        // The listener reads mCockEyeUserSharedPref, which is only assigned further down in
        // onCreate. This works because a click can only arrive after onCreate has returned.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                finish();
            }
        });

        mConfirmYesButton = (Button) findViewById(R.id.user_confirm_yes_button);
        mConfirmNoButton = (Button) findViewById(R.id.user_confirm_no_button);

        mUserImageProfile = (ImageView) findViewById(R.id.user_confirm_profile_image_view);
        mConfirmYesButton.setOnClickListener(this);
        mConfirmNoButton.setOnClickListener(this);

        // Init
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        // Retrieve user profile image from shared preferences
        mImageProfile = sharedPre.getString("imageAvatar", "");

        // An empty value means no avatar was stored, so the view keeps the image set in the
        // layout. A non-empty value that matches none of the checks below also leaves it
        // unchanged.
        if (mImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("avatar_owl")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_owl);
            }

            if (mImageProfile.equals("avatar_girl")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_girl);
            }

            if (mImageProfile.equals("avatar_tiger")) {
                mUserImageProfile.setImageResource(R.mipmap.avatar_tiger);
            }

            // The stored keys and drawable names are not in the same order here:
            // "avatar_left_mask" maps to avatar_mask_left, and "avatar_right_mask" maps to
            // avatar_mask_right.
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
        // Both branches run the same hint-tag update before starting the next screen with a fade
        // and finishing. Only the target activity differs.
        switch (v.getId()) {
            case R.id.user_confirm_yes_button:
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                startActivity(new Intent(Part3Riddle1CorrectPopUp.this, Part3Riddle1BonusRound1AActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.user_confirm_no_button:
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                startActivity(new Intent(Part3Riddle1CorrectPopUp.this, Part3Riddle2Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of closing this screen, so pressing
        // back cannot skip the Yes/No choice.
        moveTaskToBack(true);
    }
}
