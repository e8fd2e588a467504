/*
 * Runs riddle 2 of part 3. The player types an answer, and a tap on submit checks it against a
 * fixed set of accepted words. A correct answer adds a bonus to the stored score and lays a
 * correct-response panel over the main layout. That panel's three buttons reset the hint flags and
 * then lead to riddle 3 or to the bonus round. A wrong answer lays an incorrect panel on top,
 * which the player can dismiss. The profile icon opens the profile screen. The hint icon opens the
 * hint screen and waits for a result that can close this activity.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle2Activity extends AppCompatActivity {
    /**
     * mMainLayout is the screen's root. The other two hold the most recently inflated correct and
     * incorrect overlays added on top of it.
     */
    private RelativeLayout mMainLayout, mResponseCorrectLayout, mIncorrectResponseLayout;
    /**
     * One match-parent params object, created in onCreate and set on every overlay so each one
     * covers the whole main layout.
     */
    private RelativeLayout.LayoutParams layoutMatchParent;
    private ImageView mPart3Riddle2DrawerProfile, mPart3Riddle2Hint, mSubmitYourAnswer, mCloseResponseIncorrect, mCloseResponseCorrect;
    /**
     * Wrapper over stored user data. Here it reads and saves the score and resets the hint-line
     * flags.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private EditText mEnterYourAnswer;
    private String part3Riddle2UserAnswer;
    private SharedPreferences sharedPre;
    private ImageView mUserImageProfile;
    private Button mConfirmNoButton, mConfirmYesButton;
    private String mImageProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle2);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        sharedPre = getSharedPreferences("MyCockEye", 0);
        // First letter upper case, the rest lower case, so the default "XX" gives "Xx". It is
        // final because the correct-answer branch formats it into the chat text.
        final String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase()+sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();

        mMainLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_2_main_layout);
        mPart3Riddle2DrawerProfile = (ImageView) findViewById(R.id.part_3_riddle_2_drawer_profile_image_view);
        mPart3Riddle2Hint = (ImageView) findViewById(R.id.part_3_riddle_2_hint_image_view);
        mEnterYourAnswer = (EditText) findViewById(R.id.part_3_riddle_2_submit_answer_edit_text);
        mSubmitYourAnswer = (ImageView) findViewById(R.id.part_3_riddle_2_submit_answer_image_view);
        part3Riddle2UserAnswer = mEnterYourAnswer.getText().toString().toLowerCase().trim();
        layoutMatchParent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        mSubmitYourAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means whitespace-only input counts as empty. Setting the text to
                // "" clears any spaces left in the field.
                if (mEnterYourAnswer.getText().toString().trim().equals("")) {
                    Toast.makeText(Part3Riddle2Activity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    mEnterYourAnswer.setText("");

                } else
                if (mEnterYourAnswer.getText().toString().toLowerCase().trim().equals("white")|| mEnterYourAnswer.getText().toString().toLowerCase().trim().equals("green")
                        || mEnterYourAnswer.getText().toString().toLowerCase().trim().equals("snakes")|| mEnterYourAnswer.getText().toString().toLowerCase().trim().equals("snake")
                        || mEnterYourAnswer.getText().toString().toLowerCase().trim().equals("serpent")|| mEnterYourAnswer.getText().toString().toLowerCase().trim().equals("watersnake")) {
                    // Reached when the lowercased, trimmed input is one of six accepted words, so
                    // " Snake " and "WHITE" both pass. The amount from the scores_500 integer
                    // resource is added to the saved score before the overlay appears.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_500));
                    mEnterYourAnswer.setText("");
                    // The overlay is inflated with a null parent, so its root has no layout params
                    // from a parent. layoutMatchParent is set on it before addView.
                    mResponseCorrectLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.part_3_riddle_2_response_correct,null);
                    TextView part3_riddle_2_correct_answer_chat_3 = (TextView)mResponseCorrectLayout.findViewById(R.id.part3_riddle_2_correct_answer_chat_3);
                    // The format string receives the name twice, once for each of two
                    // placeholders.
                    part3_riddle_2_correct_answer_chat_3.setText(String.format(getResources().getString(R.string.part3_riddle_2_correct_answer_chat_3),userName,userName));
                    mResponseCorrectLayout.setLayoutParams(layoutMatchParent);
                    mMainLayout.addView(mResponseCorrectLayout);

                    mCloseResponseCorrect = (ImageView) mResponseCorrectLayout.findViewById(R.id.part_3_riddle_2_response_correct_close_image_view);
                    mCloseResponseCorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every exit from the correct overlay resets all hint lines to
                            // not-yet-used, so the next screen starts with its hint flags cleared.
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                            Intent intent = new Intent(Part3Riddle2Activity.this,Part3Riddle3.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();

                        }
                    });
                    // The No button takes the same path as the close image: reset the hints and go
                    // on to riddle 3.
                    mConfirmNoButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_no_button);
                    mConfirmNoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                            Intent intent = new Intent(Part3Riddle2Activity.this, Part3Riddle3.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });
                    // The Yes button goes to the bonus round instead of riddle 3, after the same
                    // hint reset.
                    mConfirmYesButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_yes_button);
                    mConfirmYesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                            startActivity(new Intent(Part3Riddle2Activity.this, Part3Riddle2BonusRound2AActivity.class));
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });
                    mUserImageProfile = (ImageView) mResponseCorrectLayout.findViewById(R.id.user_confirm_profile_image_view);

                    // With an empty default, a missing avatar key only logs a message and leaves
                    // the image the layout already shows.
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
                }
                else {
                    mEnterYourAnswer.setText("");
                    // A new overlay is inflated on each wrong answer. The close handler removes
                    // the overlay it was created with.
                    mIncorrectResponseLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.part_3_riddle_2_response_incorrect,null);
                    final RelativeLayout incorrectLayout = mIncorrectResponseLayout;
                    mIncorrectResponseLayout.setLayoutParams(layoutMatchParent);
                    mMainLayout.addView(mIncorrectResponseLayout);
                    // The close image is looked up inside the newly inflated overlay, so each
                    // incorrect overlay gets its own handler.
                    mCloseResponseIncorrect = (ImageView) mIncorrectResponseLayout.findViewById(R.id.part_3_riddle_2_response_incorrect_close_image_view);
                    mCloseResponseIncorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMainLayout.removeView(incorrectLayout);

                        }
                    });

                }
            }
        });

        mPart3Riddle2DrawerProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens without finish, so this riddle stays on the stack beneath it.
                startActivity(new Intent(Part3Riddle2Activity.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        mPart3Riddle2Hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 marks the hint screen, so onActivityResult can tell its result
                // apart.
                startActivityForResult(new Intent(Part3Riddle2Activity.this, Part3Riddle2HintActivity.class), 2);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For the hint screen, any result other than RESULT_CANCELED closes this riddle; for
        // example, RESULT_OK finishes it, while a cancel keeps the player here. Any other request
        // code finishes the activity outright.
        if (requestCode == 2) {
            if (resultCode != RESULT_CANCELED) {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // riddle is still on top when the app is resumed.
        moveTaskToBack(true);
    }
}
