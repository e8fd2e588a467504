/*
 * Runs one riddle screen: the submit tap trims and lower-cases the typed answer and compares it
 * with seven accepted strings. A match adds an integer-resource score through
 * CockEyeUserSharedPref and stacks a full-size overlay showing the saved avatar. Each of that
 * overlay's three buttons calls onUpdateTagHintAllLineToNotYetUse and then leaves for the bonus
 * round or Part3Riddle6Activity. A miss stacks a dismissable overlay instead. The hint screen is
 * opened for result with request code 2, and onActivityResult keeps this screen only when that
 * request returns result 0.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle5;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle6.Part3Riddle6Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle5Activity extends AppCompatActivity {
    /**
     * Overlay views are looked up again on every inflation, so these fields point at the most
     * recently added overlay.
     */
    private ImageView mPart3Riddle5DrawerProfile, mPart3Riddle5Hint, mSubmitYourAnswer,
            mUserImageProfile, mCloseResponseCorrect, mCloseResponseIncorrect;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private EditText mEnterYourAnswerEditText;

    private SharedPreferences sharedPre;
    private String mImageProfile;

    /**
     * One params instance is applied to every overlay so each fills mMainLayout.
     */
    private RelativeLayout.LayoutParams layoutMatchParent;
    private RelativeLayout mMainLayout, mResponseCorrectLayout, mIncorrectResponseLayout;
    private Button mConfirmYesButton, mConfirmNoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle5);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        layoutMatchParent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mMainLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_5_main_layout);

        mPart3Riddle5DrawerProfile = (ImageView) findViewById(R.id.part_3_riddle_5_drawer_profile_image_view);
        mPart3Riddle5Hint = (ImageView) findViewById(R.id.part_3_riddle_5_hint_image_view);
        mEnterYourAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_5_submit_answer_edit_text);
        mSubmitYourAnswer = (ImageView) findViewById(R.id.part_3_riddle_5_submit_answer_image_view);

        mPart3Riddle5DrawerProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Part3Riddle5Activity.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        mPart3Riddle5Hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is the only code onActivityResult treats as a hint return; change
                // both places together.
                startActivityForResult(new Intent(Part3Riddle5Activity.this, Part3Riddle5HintActivity.class), 2);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        mSubmitYourAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty after trim, so three spaces show the toast
                // and the field is cleared.
                if (mEnterYourAnswerEditText.getText().toString().trim().equals("")) {
                    Toast.makeText(Part3Riddle5Activity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    mEnterYourAnswerEditText.setText("");
                } else if (mEnterYourAnswerEditText.getText().toString().toLowerCase().trim().equals("aw")
                        || mEnterYourAnswerEditText.getText().toString().toLowerCase().trim().equals("hu")
                        || mEnterYourAnswerEditText.getText().toString().toLowerCase().trim().equals("胡")
                        || mEnterYourAnswerEditText.getText().toString().toLowerCase().trim().equals("family name")
                        || mEnterYourAnswerEditText.getText().toString().toLowerCase().trim().equals("signature")
                        || mEnterYourAnswerEditText.getText().toString().toLowerCase().trim().equals("surname")
                        || mEnterYourAnswerEditText.getText().toString().toLowerCase().trim().equals("last name")) {
                    // Reached only on an exact match after trim and lower-casing, so "  Surname "
                    // matches but "surnames" does not. The score is read, raised by scores_500 and
                    // written back.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                            getResources().getInteger(R.integer.scores_500));
                    // With the field cleared, a second submit tap without retyping hits the
                    // empty-answer branch rather than scoring again.
                    mEnterYourAnswerEditText.setText("");

                    // Inflating with a null parent drops the root's layout_ attributes, which is
                    // why match-parent params are set explicitly next.
                    mResponseCorrectLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.part_3_riddle_5_response_correct, null);
                    mResponseCorrectLayout.setLayoutParams(layoutMatchParent);

                    // Added as the last child, the overlay draws above the riddle views it covers.
                    mMainLayout.addView(mResponseCorrectLayout);

                    mConfirmYesButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_yes_button);
                    mConfirmYesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Yes goes to the bonus round; No and close go to
                            // Part3Riddle6Activity, and all three make this call first.
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                            Intent intent = new Intent(Part3Riddle5Activity.this, Part3Riddle5BonusRound5Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            // Finishing drops the riddle from the back stack, so returning from
                            // the next screen does not land here.
                            finish();
                        }
                    });

                    mConfirmNoButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_no_button);
                    mConfirmNoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                            Intent intent = new Intent(Part3Riddle5Activity.this, Part3Riddle6Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });

                    mUserImageProfile = (ImageView) mResponseCorrectLayout.findViewById(R.id.user_confirm_profile_image_view);

                    // The avatar name is read directly from the MyCockEye preferences file; a
                    // missing key yields the empty default.
                    sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
                    mImageProfile = sharedPre.getString("imageAvatar", "");
                    // With no saved name the image keeps what the overlay layout sets; the same
                    // holds for any name not among the five below.
                    if (mImageProfile.equals("")) {
                        Log.d("status", "image profile is empty");
                    } else {
                        // The names are distinct, so at most one of these checks sets the image;
                        // avatar_left_mask maps to resource avatar_mask_left.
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

                    // Closing the correct overlay behaves the same as the No button.
                    mCloseResponseCorrect = (ImageView) mResponseCorrectLayout.findViewById(R.id.part_3_riddle_5_response_correct_close_image_view);
                    mCloseResponseCorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                            Intent intent = new Intent(Part3Riddle5Activity.this, Part3Riddle6Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });
                } else {
                    mEnterYourAnswerEditText.setText("");

                    mIncorrectResponseLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.part_3_riddle_5_response_incorrect, null);
                    // The final copy lets the listener remove this exact overlay even after a
                    // later wrong answer reassigns mIncorrectResponseLayout.
                    final RelativeLayout incorrectLayout = mIncorrectResponseLayout;
                    mIncorrectResponseLayout.setLayoutParams(layoutMatchParent);

                    mMainLayout.addView(mIncorrectResponseLayout);

                    mCloseResponseIncorrect = (ImageView) mIncorrectResponseLayout.findViewById(R.id.part_3_riddle_5_response_incorrect_close_image_view);
                    mCloseResponseIncorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removing the overlay uncovers the riddle with an empty field, ready
                            // for another try.
                            mMainLayout.removeView(incorrectLayout);
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 0 is Activity.RESULT_CANCELED, returned when the hint sets no result; any other
        // result or request code finishes this riddle.
        if (requestCode == 2 && resultCode == 0) {
            // Hint closed normally: stay on this riddle.
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Passing true lets the task go to the background from this activity, which stays alive
        // instead of being finished.
        moveTaskToBack(true);
    }
}
