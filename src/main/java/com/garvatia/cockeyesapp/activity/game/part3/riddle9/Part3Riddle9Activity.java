/*
 * Runs one riddle screen in which the player types an answer and submits it. A trimmed,
 * case-insensitive match of "garage" adds the scores_500 resource to the saved score and overlays
 * a correct-response panel; any other non-empty text overlays an incorrect panel that can be
 * closed. The correct panel's no and close buttons lead to Part3Riddle10Activity and its yes
 * button leads to the bonus round, and each of them first resets the hint tags through
 * CockEyeUserSharedPref. A drawer icon opens the profile screen, and a hint icon starts the hint
 * screen for a result, which onActivityResult uses to decide whether this screen stays open.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle9;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle10.Part3Riddle10Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle9Activity extends AppCompatActivity {

    private RelativeLayout mIncorrectResponseLayout;
    private RelativeLayout mResponseCorrectLayout;
    private RelativeLayout mMainLayout;
    private EditText mEnterYourAnswer;
    private ImageView mCloseResponseCorrect;
    private ImageView mCloseResponseIncorrect;
    private ImageView mSubmitYourAnswer;
    private ImageView mUserImageProfile;
    private ImageView mPart3Riddle9Hint;
    private ImageView mPart3Riddle9DrawerProfile;
    private Button mConfirmYesButton;
    private Button mConfirmNoButton;

    /**
     * Plain "MyCockEye" preferences, read directly for the name and avatar keys; score and
     * hint-tag updates go through mCockEyeUserSharedPref instead.
     */
    private SharedPreferences sharedPre;
    private String mImageProfile;
    private RelativeLayout.LayoutParams layoutMatchParent;
    /**
     * Reassigned each time a correct panel is inflated, so it always points at the latest panel's
     * chat text.
     */
    private TextView mReplaceUserName1;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle9);
        //// init preference
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(Part3Riddle9Activity.this);

        // The name is read once here, but the avatar key is read again on every correct submit.
        sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);

        // Capitalizes the stored name: "pLAYER" becomes "Player", and the "XX" fallback used when
        // the key is absent becomes "Xx". It is final so the submit listener can capture it.
        final String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase() +
                sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();

        mMainLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_9_main_layout);
        mPart3Riddle9DrawerProfile = (ImageView) findViewById(R.id.part_3_riddle_9_drawer_profile_image_view);
        mPart3Riddle9Hint = (ImageView) findViewById(R.id.part_3_riddle_9_hint_image_view);
        mEnterYourAnswer = (EditText) findViewById(R.id.part_3_riddle_9_submit_answer_edit_text);
        mSubmitYourAnswer = (ImageView) findViewById(R.id.part_3_riddle_9_submit_answer_image_view);
        // One params object is shared by every overlay inflated later, so each panel fills the
        // whole main layout.
        layoutMatchParent = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        mSubmitYourAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //// if user not enter the answer
                if (mEnterYourAnswer.getText().toString().equals("")) {
                    // Exactly empty text only shows this toast: no panel is added and the score is
                    // unchanged.
                    Toast.makeText(Part3Riddle9Activity.this, "Please Enter Your Answer !",
                            Toast.LENGTH_LONG).show();
                } else if (mEnterYourAnswer.getText().toString().toLowerCase().trim().equals("garage")) {

                    //// add user score
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                            getResources().getInteger(R.integer.scores_500));

                    //// empty user enter text view
                    mEnterYourAnswer.setText("");

                    //// Show correct response layout
                    mResponseCorrectLayout = (RelativeLayout) getLayoutInflater().inflate(
                            R.layout.part_3_riddle_9_response_correct, null);

                    // The panel is inflated with a null parent, so layout params from its XML root
                    // are not applied; the shared match-parent params are set before it is added
                    // on top of the existing children.
                    mResponseCorrectLayout.setLayoutParams(layoutMatchParent);
                    mMainLayout.addView(mResponseCorrectLayout);

                    //// user name replacement
                    mReplaceUserName1 = (TextView) mResponseCorrectLayout.findViewById(
                            R.id.part3_riddle_9_correct_answer_chat_4);
                    // The resource text is used as a format string, with the capitalized name
                    // filling its specifiers.
                    mReplaceUserName1.setText(String.format(
                            getResources().getString(R.string.part3_riddle_9_correct_answer_chat_4),
                            userName));

                    ///// confirm sharing user NO button
                    mConfirmNoButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_no_button);
                    // The no and close buttons both go to riddle 10, while yes goes to the bonus
                    // round; all three reset the hint tags first.
                    mConfirmNoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //// update tag sub hint to not yet use
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                            //// go to the next question

                            Intent intent = new Intent(Part3Riddle9Activity.this,
                                    Part3Riddle10Activity.class);
                            startActivity(intent);
                            // Called straight after startActivity so the fade replaces the default
                            // transition for this switch.
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            // Finishing keeps this riddle off the back stack once the player moves
                            // on.
                            finish();
                        }
                    });

                    ///// confirm sharing user YES button
                    mConfirmYesButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_yes_button);
                    mConfirmYesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //// update tag sub hint to not yet use
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                            //// go to the bonus round
                            Intent intent = new Intent(Part3Riddle9Activity.this,
                                    Part3Riddle9BonusRound9AActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });

                    //// Show profile image if it is correct response layout
                    mUserImageProfile = (ImageView) mResponseCorrectLayout.findViewById(
                            R.id.user_confirm_profile_image_view);
                    // An empty string is returned when no avatar has been stored.
                    mImageProfile = sharedPre.getString("imageAvatar", "");

                    // An empty value only logs, and a name that matches none of the five checks
                    // also leaves the layout's default image. The stored "avatar_left_mask" and
                    // "avatar_right_mask" map to the mask_left and mask_right mipmaps.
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
                        if (mImageProfile.equals("avatar_left_mask")) {
                            mUserImageProfile.setImageResource(R.mipmap.avatar_mask_left);
                        }
                        if (mImageProfile.equals("avatar_right_mask")) {
                            mUserImageProfile.setImageResource(R.mipmap.avatar_mask_right);
                        }
                    }

                    //// CLOSE BUTTON
                    mCloseResponseCorrect = (ImageView) mResponseCorrectLayout.findViewById(
                            R.id.part_3_riddle_9_response_correct_close_image_view);
                    mCloseResponseCorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //// update tag sub hint to not yet use
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                            //// go to the next question
                            Intent intent = new Intent(Part3Riddle9Activity.this,
                                    Part3Riddle10Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });

                } else {
                    //// empty user enter text view
                    mEnterYourAnswer.setText("");
                    // A fresh incorrect panel is inflated on every wrong submit; panels that are
                    // not closed stay stacked on the main layout.
                    mIncorrectResponseLayout = (RelativeLayout) getLayoutInflater().inflate(
                            R.layout.part_3_riddle_9_response_incorrect, null);
                    // This final local lets the close listener remove exactly this panel, even
                    // after a later wrong submit reassigns the field.
                    final RelativeLayout incorrectLayout = mIncorrectResponseLayout;
                    mIncorrectResponseLayout.setLayoutParams(layoutMatchParent);
                    mMainLayout.addView(mIncorrectResponseLayout);

                    //// Close back button
                    mCloseResponseIncorrect = (ImageView) mIncorrectResponseLayout.findViewById(
                            R.id.part_3_riddle_9_response_incorrect_close_image_view);
                    mCloseResponseIncorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removing the overlay is the only action here; the input was already
                            // cleared when the panel was shown.
                            mMainLayout.removeView(incorrectLayout);
                        }
                    });
                }

            }
        });

        //// profile image drawer
        mPart3Riddle9DrawerProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen is started without finish(), so returning from it lands back
                // on this riddle.
                startActivity(new Intent(Part3Riddle9Activity.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        //// go to the hint
        mPart3Riddle9Hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 2 is the value onActivityResult checks for.
                startActivityForResult(new Intent(Part3Riddle9Activity.this, Part3Riddle9HintActivity.class), 2);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // stay only when the hint (request code 2) returned with result code 0
        if (requestCode != 2 || resultCode != 0) {

            // Result code 0 is Activity.RESULT_CANCELED, which the platform also delivers when the
            // hint screen closes without setting a result. Any other combination finishes this
            // screen: for example, requestCode 2 with RESULT_OK (-1) leads here.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The whole task moves to the background while this activity stays alive, so back never
        // returns to an earlier screen.
        moveTaskToBack(true);
    }
}
