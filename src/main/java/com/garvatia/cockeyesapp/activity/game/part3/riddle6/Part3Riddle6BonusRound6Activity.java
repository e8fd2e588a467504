/*
 * Runs the bonus round after riddle 6. Each non-empty submission is counted and added as a wrong
 * or correct response row under the question, and a correct answer adds points that shrink with
 * the number of attempts. A single onClick serves the profile image, the give-up image, the submit
 * arrow and the give-up pop-up's Yes and No buttons, switching on view id. The attempt counter and
 * mInCorrectAnswerStatus carry over between submits, so only the first correct answer scores,
 * shows a next button to riddle 7, and blocks later submits. Giving up with Yes goes to riddle 7
 * with no points added.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle6;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3Riddle7Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm12View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * This activity is responsible for ...
 * 1. Init bonus round layout ...
 */

public class Part3Riddle6BonusRound6Activity extends AppCompatActivity implements View.OnClickListener {

    //Init Objects...
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private RelativeLayout mMainBonusLayout;
    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;
    private ScrollView mBonusScrollView;
    /**
     * Counts non-empty submissions, starting at 0. It is bumped before the answer is checked, so
     * the first try is already 1 when the score switch runs.
     */
    private int mBonusRoundAnswerSubmitCount;
    /**
     * True while answers are still accepted. It is set false after the first correct answer, and
     * from then on the submit arrow only logs.
     */
    private Boolean mInCorrectAnswerStatus = true;

    private ImageView mGroupUserEnterAnswerUserProfile;
    /**
     * Avatar key read from preferences. It is passed into every response row along with the
     * Facebook image value and the name below.
     */
    private String mImageProfile;
    private String mFacebookImageProfile;
    private String UserName;

    private ImageView mBonusNextButton;
    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;
    private BonusRoundUserResponseCorrectForm12View mBonusRoundUserResponseCorrectForm12View;

    /**
     * Created anew on each give-up tap. The No button removes mGiveUpPopUpLayout through this same
     * object, so both fields must come from the same tap.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round6);

        //Setup user shared preferences...
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_6_bonus_6_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_6_bonus_6_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_6_bonus_6_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_6_bonus_round_6_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_6_bonus_6_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_6_bonus_6_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_6_bonus_6_submit_arrow_image_view);

        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_6_bonus_6_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // Mode 0 is Context.MODE_PRIVATE. Missing keys read as empty strings, which the checks
        // below treat as not set.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", 0);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey","");

        // With neither image stored, the profile view keeps the image given by its layout.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");

        } else {
            //Set profile image to match old user profile image ...
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");

            } else {
                //set avatar profile ...
                if (mImageProfile.equals("avatar_owl")) { mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl); }
                if (mImageProfile.equals("avatar_girl")) { mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl); }
                if (mImageProfile.equals("avatar_tiger")) { mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger); }
                if (mImageProfile.equals("avatar_left_mask")) { mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left); }
                if (mImageProfile.equals("avatar_right_mask")) { mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right); }
            }

            //set facebook image profile ...
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");

            } else {
                // This runs after the avatar step, so when both values are stored the Facebook
                // image is loaded last and replaces the avatar once Glide finishes.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()) {
            case R.id.part_3_riddle_6_bonus_6_drawer_profile_image_view:

                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();

                break;
            case R.id.part_3_riddle_6_bonus_6_give_up_image_view:

                //Initialize Popup...
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                // The returned layout is where the Yes and No buttons are looked up. Both use this
                // activity as their listener, so their taps come back to the cases further down
                // this switch.
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                //initialize popup components...
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;
            case R.id.part_3_riddle_6_bonus_6_submit_arrow_image_view:

                if(mInCorrectAnswerStatus) {

                    // Trimmed, so whitespace-only input is refused and not counted as an attempt.
                    if(mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();

                    } else {

                        // Counted only after the empty check, so refused input never lowers the
                        // score of a later correct answer.
                        mBonusRoundAnswerSubmitCount++;

                        // Matching trims and ignores case, so " Tigers" is also correct.
                        if(mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("tiger")
                                || mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("tigers")) {

                            //add scores to user ...
                            switch(mBonusRoundAnswerSubmitCount) {
                                case 1:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100));
                                    break;
                                case 2:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50));
                                    break;
                                case 3:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20));
                                    break;
                                case 4:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                                    break;
                            }

                            mBonusRoundUserResponseCorrectForm12View = new BonusRoundUserResponseCorrectForm12View(this, mBonusShowResponseAnswerLayout);
                            // The call returns the next button of the added correct row. The
                            // untrimmed typed text is passed, so it is read here, before the field
                            // is cleared further down.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm12View.initCorrectUserResponseLayoutForm12(UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_6_bonus_round_correct_response_text_1),
                                    getResources().getString(R.string.part3_riddle_6_bonus_round_correct_response_text_2),
                                    getResources().getString(R.string.part3_riddle_6_bonus_round_correct_response_text_3),
                                    getResources().getString(R.string.part3_riddle_6_bonus_round_correct_response_text_4),
                                    getResources().getString(R.string.part3_riddle_6_bonus_round_correct_response_text_5),
                                    getResources().getString(R.string.part3_riddle_6_bonus_round_correct_response_text_6)
                            );

                            //auto-go to bottom of the form layout ...
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            //to navigate to next riddle ...
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Part3Riddle6BonusRound6Activity.this, Part3Riddle7Activity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // Set only after the next button is wired, and it makes every later
                            // submit tap fall through to the log branch.
                            mInCorrectAnswerStatus = false;

                        } else {

                            // The wrong path leaves the status true, so the player can try again,
                            // and each wrong answer appends another row to the same layout.
                            mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this, mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_6_bonus_round_wrong_response));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        // Runs for both outcomes, and only after the rows have taken the typed
                        // text.
                        mUserEnterAnswerEditText.setText("");
                    }

                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }

                break;
            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up leaves the stored score unchanged and finishes this round, so riddle 7
                // is reached without bonus points.
                startActivity(new Intent(this, Part3Riddle7Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();

                break;
            case R.id.standard_no_bonus_round_pop_up:

                // Removes the pop-up built by the most recent give-up tap and leaves the round
                // running.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);

                break;
        }
    }

    /**
     * When the user press back, move this activity to background.
     */

    @Override
    public void onBackPressed() {
        // As in the riddle screen, back never finishes this round. A resumed task shows it with
        // its rows and counter kept.
        moveTaskToBack(true);
    }
}
