/*
 * Runs the eighth riddle of part three. The player types an answer. A match against "tigers" adds
 * the scores_500 resource to the stored score and lays a success panel over the screen. Any other
 * non-empty answer lays a dismissible failure panel over it instead. Both panels are inflated at
 * full size into the main RelativeLayout, and each of the success panel's three buttons first
 * resets the hint tags through CockEyeUserSharedPref, then leaves for bonus round 8A or riddle
 * nine. A hint screen and a profile screen can open on top, and the result the hint returns
 * decides whether this riddle stays open.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle8;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle9.Part3Riddle9Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle8Activity extends AppCompatActivity {

    //Drawer Profile
    private ImageView mPart3Riddle8DrawerProfile;

    // Hint
    private ImageView mPart3Riddle8Hint;

    private EditText mEnterYourAnswer;
    private ImageView mSubmitYourAnswer;

    /**
     * A single MATCH_PARENT LayoutParams is shared by every panel inflated here, so each panel
     * covers the whole main layout.
     */
    private RelativeLayout.LayoutParams layoutMatchParent;

    private RelativeLayout mMainLayout;
    /**
     * Each holds the panel inflated by the latest submission and is reassigned on every new
     * correct or wrong answer.
     */
    private RelativeLayout mResponseCorrectLayout;
    private RelativeLayout mIncorrectResponseLayout;
    private Button mConfirmNoButton;
    private Button mConfirmYesButton;
    private ImageView mCloseResponseCorrect;
    private ImageView mCloseResponseIncorrect;

    // garvatia tool
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    // User Image Profile
    private ImageView mUserImageProfile;
    /**
     * The "MyCockEye" preferences are opened in onCreate, before any click handler can read the
     * avatar key from them.
     */
    private SharedPreferences sharedPre;
    private String mImageProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle8);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        // Preference method
        sharedPre = getSharedPreferences("MyCockEye", 0);

        // Uppercase String
        String capitalizedName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase() +
                sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();

        // Main Layout
        mMainLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_8_main_layout);

        // Drawer Profile
        mPart3Riddle8DrawerProfile = (ImageView) findViewById(R.id.part_3_riddle_8_drawer_profile_image_view);

        // Hint
        mPart3Riddle8Hint = (ImageView) findViewById(R.id.part_3_riddle_8_hint_image_view);
        // User Enter Answer
        mEnterYourAnswer = (EditText) findViewById(R.id.part_3_riddle_8_submit_answer_edit_text);
        mSubmitYourAnswer = (ImageView) findViewById(R.id.part_3_riddle_8_submit_answer_image_view);
        // The params are built once here and reused for every panel, since each inflate below
        // passes a null parent.
        layoutMatchParent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Onclick Submit Answer

        mSubmitYourAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field gets the toast. Input of only spaces passes this
                // check, trims to "" in the next test and so lands in the incorrect branch. The
                // match lowercases then trims, so " Tigers " becomes "tigers" and scores.
                if (mEnterYourAnswer.getText().toString().equals("")) {

                    Toast.makeText(Part3Riddle8Activity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();

                } else if (mEnterYourAnswer.getText().toString().toLowerCase().trim().equals("tigers")) {

                    // save user score
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                            getResources().getInteger(R.integer.scores_500));

                    // The score is saved before the field is cleared. Tapping submit again without
                    // retyping then hits the empty check rather than adding scores_500 a second
                    // time.
                    mEnterYourAnswer.setText("");

                    // With a null root the inflater ignores the panel's own root layout
                    // attributes, which is why the full-size params are set explicitly before the
                    // panel is added.
                    mResponseCorrectLayout = (RelativeLayout) getLayoutInflater().
                            inflate(R.layout.part_3_riddle_8_response_correct, null);
                    mResponseCorrectLayout.setLayoutParams(layoutMatchParent);
                    mMainLayout.addView(mResponseCorrectLayout);

                    // Confirm No Button
                    mConfirmNoButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_no_button);
                    // "No" skips the bonus round and goes straight to riddle nine.
                    mConfirmNoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //Set Tag Text Hint To No Yet Use for Next Game
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                            Intent intent = new Intent(Part3Riddle8Activity.this, Part3Riddle9Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            // Finishing keeps this riddle off the back stack once the player moves
                            // on.
                            finish();
                        }
                    });
                    // Confirm Yes Button
                    mConfirmYesButton = (Button) mResponseCorrectLayout.findViewById(R.id.user_confirm_yes_button);
                    // "Yes" is the only route from this riddle into bonus round 8A.
                    mConfirmYesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //Set Tag Text Hint To No Yet Use for Next Game
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                            Intent intent = new Intent(Part3Riddle8Activity.this, Part3Riddle8BonusRound8AActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    });

                    // User Profile
                    mUserImageProfile = (ImageView) mResponseCorrectLayout.findViewById(R.id.user_confirm_profile_image_view);
                    // The avatar key defaults to "", which the next check treats as "no avatar
                    // chosen" and only logs.
                    mImageProfile = sharedPre.getString("imageAvatar", "");
                    if (mImageProfile.equals("")) {
                        Log.d("status", "image profile is empty");
                    } else {
                        // Image Avatar

                        if (mImageProfile.equals("avatar_owl")) {
                            // Each known key maps to one mipmap. Note that "avatar_left_mask" maps
                            // to avatar_mask_left. A non-empty key that matches none of them
                            // leaves the image the layout already shows.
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

                    // Close Correct Layout User Answer
                    mCloseResponseCorrect = (ImageView) mResponseCorrectLayout
                            .findViewById(R.id.part_3_riddle_8_response_correct_close_image_view);
                    // The close icon behaves exactly like "No": it resets the hint tags, opens
                    // riddle nine and finishes.
                    mCloseResponseCorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //Set Tag Text Hint To No Yet Use for Next Game
                            mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();

                            Intent intent = new Intent(Part3Riddle8Activity.this, Part3Riddle9Activity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();

                        }
                    });
                } else {
                    // If User Answer wrong show Incorrect Page  Response
                    mEnterYourAnswer.setText("");

                    mIncorrectResponseLayout = (RelativeLayout) getLayoutInflater().
                            inflate(R.layout.part_3_riddle_8_response_incorrect, null);
                    // The panel is copied into a final local so the close listener removes this
                    // exact panel, even after a later wrong answer has pointed
                    // mIncorrectResponseLayout at a newer one.
                    final RelativeLayout incorrectLayout = mIncorrectResponseLayout;
                    mIncorrectResponseLayout.setLayoutParams(layoutMatchParent);
                    // Display Response
                    mMainLayout.addView(mIncorrectResponseLayout);

                    mCloseResponseIncorrect = (ImageView) mIncorrectResponseLayout
                            .findViewById(R.id.part_3_riddle_8_response_incorrect_close_image_view);

                    // Closing only removes the panel. The answer field is already cleared, so the
                    // player can try again right away.
                    mCloseResponseIncorrect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Remove Incorrect Response
                            mMainLayout.removeView(incorrectLayout);
                        }
                    });

                }
            }
        });

        // on click drawer profile
        mPart3Riddle8DrawerProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The profile screen opens without finishing this riddle, so returning from it
                // lands back here.
                Intent intent = new Intent(Part3Riddle8Activity.this, ProfileLanscapeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });

        // On click Hint
        mPart3Riddle8Hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Part3Riddle8Activity.this, Part3Riddle8HintActivity.class);
                // Request code 2 is the value onActivityResult checks to decide whether this
                // riddle survives the hint screen.
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // stay only when the hint screen was cancelled
        if (requestCode != 2 || resultCode != RESULT_CANCELED) {
            // With request code 2 and RESULT_OK, for example, the condition is true and this
            // riddle finishes. It stays open only for request code 2 with RESULT_CANCELED, and any
            // other request code also finishes it.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so it
        // never returns to the previous screen.
        moveTaskToBack(true);
    }
}
