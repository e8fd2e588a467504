/*
 * Runs part 3 riddle 7: the player types an answer, and tapping the submit image checks it against
 * a fixed set of accepted spellings of 3:30. A wrong answer clears the field and lays an incorrect
 * overlay over the main layout. A correct answer adds a score bonus through CockEyeUserSharedPref
 * and lays a correct overlay whose buttons lead to riddle 8 or to bonus round 7A. All views and
 * listeners are wired once in onCreate, while overlays are inflated anew on each submission. The
 * hint screen is started for a result, and onActivityResult decides whether this activity stays
 * open.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle7;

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
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle8.Part3Riddle8Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle7Activity extends AppCompatActivity {
    /**
     * Root layout that every response overlay is added to and removed from.
     */
    private RelativeLayout mMainLayout;
    private ImageView
            mPart3Riddle7DrawerProfile,
            mPart3Riddle7Hint,
            mSubmitYourAnswer;
    private EditText mEnterYourAnswer;
    private Button
            mConfirmYesButton,
            mConfirmNoButton;
    /**
     * One MATCH_PARENT params object, reused for every overlay so each one fills mMainLayout.
     */
    private RelativeLayout.LayoutParams layoutMatchParent;
    /**
     * Hold the most recently inflated overlays; each submission overwrites them.
     */
    private RelativeLayout
            mResponseCorrectLayout,
            mIncorrectResponseLayout;
    private ImageView
            mCloseResponseCorrect,
            mCloseResponseIncorrect,
            mUserImageProfile;
    /**
     * Avatar key read from sharedPre each time a correct answer is shown.
     */
    private String mImageProfile;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    /**
     * The "MyCockEye" preferences, from which the player name and avatar key are read.
     */
    private SharedPreferences sharedPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle7);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        // Opened in private mode, so only this app reads it; the name and avatar key come from
        // here, not from mCockEyeUserSharedPref.
        sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        String upName = sharedPre.getString("nameKey", "XX");
        // Capitalises the first letter and lowercases the rest, so the default "XX" becomes "Xx";
        // a stored empty name would make substring(0, 1) throw StringIndexOutOfBoundsException.
        upName = upName.substring(0, 1).toUpperCase() +
                upName.substring(1).toLowerCase();

        mMainLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_7_main_layout);
        mPart3Riddle7DrawerProfile = (ImageView) findViewById(R.id.part_3_riddle_7_drawer_profile_image_view);
        mPart3Riddle7Hint = (ImageView) findViewById(R.id.part_3_riddle_7_hint_image_view);
        mEnterYourAnswer = (EditText) findViewById(R.id.part_3_riddle_7_submit_answer_edit_text);
        mSubmitYourAnswer = (ImageView) findViewById(R.id.part_3_riddle_7_submit_answer_image_view);

        // Built before the submit listener is set, because that listener applies it to every
        // overlay it adds.
        layoutMatchParent = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        mSubmitYourAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses the raw text, so input of only spaces passes it, trims to
                // "" and, matching no spelling, lands in the wrong branch. Otherwise an answer
                // counts as correct when its trimmed text equals any listed spelling ignoring
                // case: " 3:30pm " trims to "3:30pm" and matches "3:30PM".
                if (mEnterYourAnswer.getText().toString().equals("")) {
                    Toast.makeText(Part3Riddle7Activity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                } else if (!(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3.30")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3:30")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3.30AM")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3.30PM")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3:30AM")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3:30PM")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3:30")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3.30am")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3:30pm")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3.30 AM")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("3:30 PM")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("half past 3")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("half past three")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("three-thirty")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("three-thirty AM")) &&
                        !(mEnterYourAnswer.getText().toString().trim().equalsIgnoreCase("three-thirty PM"))) {
                    // Clearing the field means the next attempt starts from empty input.
                    mEnterYourAnswer.setText("");
                    // Each wrong submission inflates and adds a fresh overlay. The close handler
                    // removes the overlay it was created with.
                    mIncorrectResponseLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.part_3_riddle_7_response_incorrect, null);
                    // The close listener captures this local rather than the field, because the
                    // next wrong submission reassigns mIncorrectResponseLayout.
                    final RelativeLayout incorrectLayout = mIncorrectResponseLayout;
                    mIncorrectResponseLayout.setLayoutParams(layoutMatchParent);
                    // Added as the last child of mMainLayout, so it draws above the riddle views.
                    mMainLayout.addView(mIncorrectResponseLayout);

                    // Looked up inside the overlay rather than the activity, since the close image
                    // belongs to the inflated layout.
                    mCloseResponseIncorrect = (ImageView) mIncorrectResponseLayout.findViewById(R.id.part_3_riddle_7_response_incorrect_close_image_view);
                    mCloseResponseIncorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the overlay goes; the answer field was already cleared and
                            // nothing else is reset.
                            mMainLayout.removeView(incorrectLayout);
                        }
                    });
                } else {
                    mEnterYourAnswer.setText("");
                    // Reads the current score, adds the scores_500 integer resource and saves the
                    // sum; every correct submission adds it again.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_500));
                    mResponseCorrectLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.part_3_riddle_7_response_correct, null);
                    mResponseCorrectLayout.setLayoutParams(layoutMatchParent);
                    mMainLayout.addView(mResponseCorrectLayout);

                    // No, Yes and the close image each reset the hint tags through
                    // onUpdateTagHintAllLineToNotYetUse before leaving, then call finish so this
                    // riddle leaves the back stack.
                    mConfirmNoButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_no_button);
                    mConfirmNoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                            // No skips the bonus round and goes straight to riddle 8.
                            Intent intent = new Intent(Part3Riddle7Activity.this, Part3Riddle8Activity.class);
                            startActivity(intent);
                            // Called right after startActivity so the fade applies to this
                            // transition.
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });

                    mConfirmYesButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_yes_button);
                    mConfirmYesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                            // Yes leads to bonus round 7A instead of riddle 8.
                            Intent intent = new Intent(Part3Riddle7Activity.this, Part3Riddle7BonusRound7AActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });

                    mUserImageProfile = (ImageView) mResponseCorrectLayout.findViewById(R.id.user_confirm_profile_image_view);
                    // The stored key picks one of five mipmap avatars, for example
                    // "avatar_left_mask" shows avatar_mask_left; an empty or unmatched key leaves
                    // the layout's own image in place.
                    mImageProfile = sharedPre.getString("imageAvatar", "");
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

                    // Closing the correct overlay does the same as No: reset hint tags, open
                    // riddle 8, finish.
                    mCloseResponseCorrect = (ImageView) mResponseCorrectLayout.findViewById(R.id.part_3_riddle_7_response_correct_close_image_view);
                    mCloseResponseCorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                            Intent intent = new Intent(Part3Riddle7Activity.this, Part3Riddle8Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });
                }
            }
        });

        mPart3Riddle7DrawerProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens on top without finish, so leaving it returns to this riddle
                // unchanged.
                startActivity(new Intent(Part3Riddle7Activity.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        mPart3Riddle7Hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is the one onActivityResult accepts; a result with any other
                // request code finishes this activity.
                startActivityForResult(new Intent(Part3Riddle7Activity.this, Part3Riddle7HintActivity.class), 2);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stay only when the hint screen returned with result code 0
        if (requestCode != 2 || resultCode != 0) {
            // Result code 0 is RESULT_CANCELED, which the hint screen returns when it finishes
            // without calling setResult, as on back; RESULT_OK (-1) or any other code closes this
            // riddle.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this activity stays
        // open and unsolved.
        moveTaskToBack(true);
    }
}
