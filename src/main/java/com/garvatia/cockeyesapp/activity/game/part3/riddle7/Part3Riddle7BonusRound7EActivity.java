/*
 * Runs one bonus-round question screen where the player types an answer and submits it with an
 * arrow. Each non-blank submission is counted and compared with a fixed answer, and a correct or
 * wrong response view is appended to the response layout. A correct answer adds a score that
 * shrinks with the number of tries, stops further checking, and shows a next button that opens
 * Part3Riddle8Activity. A give-up pop-up offers the same move to the next riddle or can be
 * dismissed. The profile strings read in onCreate are passed to every response view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle8.Part3Riddle8Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm4View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle7BonusRound7EActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mUserProfileDrawer, mBonusGiveUp, mSubmitAnswerArrow,
            mGroupUserEnterAnswerUserProfile, mBonusNextButton;
    private EditText mUserEnterAnswerEditText;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private ScrollView mBonusScrollView;
    private RelativeLayout mGiveUpPopUpLayout, mMainBonusLayout;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private BonusRoundUserResponseCorrectForm4View mBonusRoundUserResponseCorrectForm4View;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;

    /**
     * Filled once in onCreate from the "MyCockEye" preferences, defaulting to the empty string
     * when a key is missing, and then handed unchanged to each response view.
     */
    private String mImageProfile, UserName, mFacebookImageProfile;
    /**
     * True while answers are still being checked; it turns false after the first correct answer,
     * and later taps on the arrow only log.
     */
    private Boolean mInCorrectAnswerStatus = true;
    /**
     * Starts at 0 and is incremented before each check, so the first non-blank attempt is counted
     * as 1 when the score is picked.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * Used only to read and write the running user score when a correct answer is scored.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round7_e);

        //Init User SharedPref
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_7_bonus_7_e_main_layout);

        //Init widgets
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_e_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_e_give_up_image_view);

        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_7_bonus_round_7_e_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_7_bonus_7_e_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_7_bonus_7_e_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_e_submit_arrow_image_view);

        //Image view that shows the user's profile picture
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_e_user_profile_image_view);

        //Init widget OnClick
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);

        mSubmitAnswerArrow.setOnClickListener(this);

        //This function is used to Get and Set User Profile from SharePreferences
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        this.mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        this.UserName = sharedPre.getString("nameKey", "");

        // With neither source set, the view keeps whatever image the layout gives it.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {

            Log.d("status", "image profile is empty");

        } else {

            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Only these five exact names map to a drawable; any other non-empty value leaves
                // the layout image in place.
                if (mImageProfile.equals("avatar_owl"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                if (mImageProfile.equals("avatar_girl"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                if (mImageProfile.equals("avatar_tiger"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                if (mImageProfile.equals("avatar_left_mask"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                if (mImageProfile.equals("avatar_right_mask"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
            }

            // When both values are set, the avatar resource is applied first and the Glide load
            // then replaces it once the remote image arrives.
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(Part3Riddle7BonusRound7EActivity.this).load(mFacebookImageProfile)
                        .into(mGroupUserEnterAnswerUserProfile);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // One listener serves the drawer icon, the give-up icon, the submit arrow and the pop-up's
        // Yes and No buttons, so they are told apart by view id.
        switch (v.getId()) {

            case R.id.part_3_riddle_7_bonus_7_e_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_7_bonus_7_e_give_up_image_view:
                //Give Up Section Setup pop-up layout
                mStandardBonusRoundGiveUpOptionPopUp =
                        new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                // Each tap builds a new pop-up and overwrites the stored layout and button
                // references, so the No handler removes the layout from the most recent tap.
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                // The Yes and No buttons route back into this same method, where their ids are
                // handled by the last two cases.
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.part_3_riddle_7_bonus_7_e_submit_arrow_image_view:

                if (mInCorrectAnswerStatus) {
                    // This empty check uses the trimmed text, so whitespace-only input is refused
                    // and uses up no try.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(Part3Riddle7BonusRound7EActivity.this, "Please Enter Your Answer !",
                                Toast.LENGTH_LONG).show();
                    } else {

                        // Blank input returns before this line, so only real attempts count. In
                        // both branches below the edit text is cleared afterwards, after the
                        // response views have read its raw text.
                        mBonusRoundAnswerSubmitCount++;

                        // Trailing and leading spaces and letter case are ignored. For example,
                        // after two wrong tries, " Self-Preservation" makes the count 3, matches,
                        // and adds the scores_20 value.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("self-preservation")) {

                            //Checking the Count Time for Submit amount
                            switch (mBonusRoundAnswerSubmitCount) {

                                //User Submit First Round
                                case 1:
                                    // Reads the stored score, adds the resource value and saves
                                    // the sum back.
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                                            getResources().getInteger(R.integer.scores_100));
                                    break;

                                //User Submit Seconds Round
                                case 2:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                                            getResources().getInteger(R.integer.scores_50));
                                    break;

                                //User Submit Third Round
                                case 3:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                                            getResources().getInteger(R.integer.scores_20));
                                    break;

                                //User Submit Forth Round
                                case 4:
                                    // A correct answer on the fifth or later try matches no case
                                    // and leaves the stored score unchanged.
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                                            getResources().getInteger(R.integer.scores_0));
                                    break;
                            }

                            mBonusRoundUserResponseCorrectForm4View = new BonusRoundUserResponseCorrectForm4View(Part3Riddle7BonusRound7EActivity.this, mBonusShowResponseAnswerLayout);
                            // The untrimmed text is shown, so the player's answer appears as
                            // typed. The view returns the next button, which this activity wires
                            // below.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm4View.initCorrectUserResponseLayoutForm4(UserName, mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_7_bonus_round_5_correct_response_text_1), getResources().getString(R.string.part3_riddle_7_bonus_round_5_correct_response_text_2));

                            // Posting defers the scroll until the newly added response view has
                            // been laid out, so FOCUS_DOWN reaches its bottom.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The activity is finished after starting the next riddle, so
                                    // back navigation does not return to this bonus screen.
                                    startActivity(new Intent(Part3Riddle7BonusRound7EActivity.this, Part3Riddle8Activity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });

                            // Set after the correct view and next button exist; from now on, later
                            // submissions skip the empty check and the scoring.
                            mInCorrectAnswerStatus = false;

                        } else {
                            // A wrong answer still used up a try, because the counter was already
                            // incremented, so the next correct answer scores lower.
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(Part3Riddle7BonusRound7EActivity.this, mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName, mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_7_bonus_round_5_wrong_response));

                            // Same deferred scroll as in the correct branch, keeping the newest
                            // response in view.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        //Clear Text in the edit text
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    // Reached on any arrow tap after a correct answer, including blank input.
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }

                break;

            //User Deciding on go to Next Riddle
            case R.id.standard_yes_bonus_round_pop_up:
                // Giving up moves on without changing the score, and any earlier wrong tries are
                // left as they were.
                startActivity(new Intent(this, Part3Riddle8Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            //User Deciding on Back to Continue Bonus Round/Riddle
            case R.id.standard_no_bonus_round_pop_up:
                // Relies on the pop-up and layout stored by the give-up case, which must have run
                // first for this button to exist.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the back key never
        // returns to an earlier riddle screen.
        this.moveTaskToBack(true);
    }
}
