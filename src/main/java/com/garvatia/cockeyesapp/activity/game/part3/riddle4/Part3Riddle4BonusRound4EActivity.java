/*
 * Runs the last bonus question of this set: each non-empty answer is counted and added as a
 * response view in a scrolling list. When the trimmed answer matches "drum and cymbals", ignoring
 * case, the round scores by attempt number, shows a correct-response view and locks submissions.
 * Its next button and the give-up popup's yes button both open Part3Riddle5Activity, and the
 * popup's no button removes the popup. The profile name and pictures come from the "MyCockEye"
 * preferences read in onCreate, and the same values go into every response view.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle5.Part3Riddle5Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm8View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle4BonusRound4EActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Root layout that the give-up popup is placed on.
     */
    private RelativeLayout mMainBonusLayout;
    private ImageView mUserProfileDrawer, mBonusGiveUp, mSubmitAnswerArrow, mGroupUserEnterAnswerUserProfile, mBonusNextButton;
    /**
     * Holds the appended response views and sits inside the scroll view.
     */
    private LinearLayout mBonusShowResponseAnswerLayout;
    private ScrollView mBonusScrollView;
    private EditText mUserEnterAnswerEditText;

    /**
     * Rebuilt on each give-up tap; the no button removes the layout held here, which is the newest
     * one.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private RelativeLayout mGiveUpPopUpLayout;
    private BonusRoundUserResponseCorrectForm8View mBonusRoundUserResponseCorrectForm8View;
    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;
    /**
     * Loaded in onCreate with "" for missing keys and passed to every response view.
     */
    private String mImageProfile, mFacebookImageProfile, UserName;

    /**
     * Number of non-empty attempts, wrong ones included, starting at 0; decides the score band
     * when the answer is right.
     */
    private int mBonusRoundAnswerSubmitCount;
    /**
     * Stays true until a correct answer, then false, which turns the arrow into a no-op that only
     * logs.
     */
    private Boolean mInCorrectAnswerStatus = true;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_part3_riddle1_bonus_round4_e);

        // Only used to update the stored score on a correct answer.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_4_bonus_4_e_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_e_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_e_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_4_bonus_round_4_e_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_4_bonus_4_e_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_4_bonus_4_e_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_e_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_e_user_profile_image_view);

        // All three views route to onClick, which switches on the view id.
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // Reading with "" defaults keeps the equals checks below from ever handling null.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);

        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // Nothing is set when both values are empty; a matching avatar name picks its mipmap, and
        // any other name keeps the layout's image.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                if (mImageProfile.equals("avatar_owl")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }
                if (mImageProfile.equals("avatar_girl")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }
                if (mImageProfile.equals("avatar_tiger")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }
                if (mImageProfile.equals("avatar_left_mask")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }
                if (mImageProfile.equals("avatar_right_mask")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }

            // This Glide load is issued after the avatar resource and aims at the same view, so
            // the remote image ends up replacing the avatar once it arrives.
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Also receives the popup's yes and no clicks, because those buttons are given this
        // listener when the popup is made.
        switch (v.getId()) {
            case R.id.part_3_riddle_4_bonus_4_e_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_4_bonus_4_e_give_up_image_view:

                // Each tap creates and attaches a new popup, and the fields are overwritten to
                // refer to it.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.part_3_riddle_4_bonus_4_e_submit_arrow_image_view:

                // Once answered, the submission logic is bypassed and the tap is only logged.
                if (mInCorrectAnswerStatus) {
                    // An empty or spaces-only field is refused without counting.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        // Incremented before matching, so a wrong try still costs points later.
                        // trim removes only leading and trailing spaces: " Drum and Cymbals "
                        // matches, but "drum  and cymbals" with a double inner space is counted as
                        // wrong.
                        mBonusRoundAnswerSubmitCount++;
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("drum and cymbals")) {

                            // Attempt 1 adds scores_100, 2 adds scores_50, 3 adds scores_20 and 4
                            // adds scores_0; later attempts hit default and add nothing. Each case
                            // reads the stored score and saves the sum.
                            switch (mBonusRoundAnswerSubmitCount){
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
                                default:
                                    break;
                            }

                            mBonusRoundUserResponseCorrectForm8View = new BonusRoundUserResponseCorrectForm8View(this, mBonusShowResponseAnswerLayout);
                            // The raw text, untrimmed, is shown in the reply; the returned view is
                            // cast to ImageView to act as the next button.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm8View.initCorrectUserResponseLayoutForm8(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_4_bonus_round_5_correct_response_text_1), getResources().getString(R.string.part3_riddle_4_bonus_round_5_correct_response_text_2), getResources().getString(R.string.part3_riddle_4_bonus_round_5_correct_response_text_3), getResources().getString(R.string.part3_riddle_4_bonus_round_5_correct_response_text_4));

                            // Posting defers the scroll until after this handler, when the new
                            // response view is in the list, so the view scrolls down to it.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Leads to Riddle 5, the same place the give-up yes button
                                    // goes; finish removes this question from the back stack.
                                    startActivity(new Intent(Part3Riddle4BonusRound4EActivity.this, Part3Riddle5Activity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // Set once the next button is wired, so later arrow taps cannot award
                            // points again.
                            mInCorrectAnswerStatus = false;

                        } else {
                            // Wrong answers add the Form1 view with its single wrong-response
                            // string and leave the question open.
                            mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this, mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_4_bonus_round_5_wrong_response));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                        }
                        // Runs after both outcomes so every counted attempt starts from an empty
                        // field.
                        mUserEnterAnswerEditText.setText("");
                    }

                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;

            case R.id.standard_yes_bonus_round_pop_up:
                // Leaving by giving up goes to Riddle 5 with no change to the score.
                startActivity(new Intent(Part3Riddle4BonusRound4EActivity.this, Part3Riddle5Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                // Takes away only the popup from the latest give-up tap.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back moves the task to the background instead of closing this screen, so the question
        // and its attempt count survive.
        moveTaskToBack(true);
    }
}
