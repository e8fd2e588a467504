/*
 * Runs a later typed-answer bonus question of the same riddle, following the same flow as the 1B
 * screen. The profile image and name come from shared preferences once in onCreate, and one click
 * listener handles the header icons, the submit arrow and the give-up popup's buttons. Each
 * non-empty submission raises an attempt count and appends a correct or wrong reply to a scrolling
 * list; only the first correct one adds points, scaled by that count, and shows a next button to
 * Part3Riddle1BonusRound1DActivity. Confirming give-up goes to Part3Riddle2Activity instead.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm6View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle1BonusRound1CActivity extends AppCompatActivity implements View.OnClickListener {
    private String mImageProfile;
    private String mFacebookImageProfile;
    private String UserName;
    private RelativeLayout mMainBonus1CLayout;
    private ImageView mUserProfileDrawer, mGroupUserEnterAnswerUserProfile, mBonus1CGiveUp, mSubmitAnswerArrow, mBonus1CNextButton;
    private EditText mUserEnterAnswerEditText;
    private ScrollView mBonus1CScrollView;
    private LinearLayout mBonusShowResponse1CAnswer;
    /**
     * True until the accepted answer is entered; afterwards further submissions only produce a log
     * line and cannot add points again.
     */
    private Boolean mInCorrectAnswerStatus = true;
    /**
     * Filled in by the give-up branch of onClick; the No branch depends on them, so it works only
     * after the popup has been opened.
     */
    private RelativeLayout mGiveUpPopUpLayout;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private BonusRoundUserResponseCorrectForm6View mBonusRoundUserResponseCorrectForm6View;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    /**
     * Starts at 0 and rises on every non-blank submission, including wrong ones, so it holds the
     * attempt number of the correct answer.
     */
    private int mBonusRoundAnswerSubmitCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round1_c);

        mMainBonus1CLayout = findViewById(R.id.part_3_riddle_1_bonus_c_main_layout);

        mUserProfileDrawer = findViewById(R.id.part_3_riddle_1_c_bonus_user_profile_image_view);
        mBonus1CGiveUp = findViewById(R.id.part_3_riddle_1_c_bonus_give_up_image_view);

        mBonus1CScrollView = findViewById(R.id.part_3_riddle_1_bonus_round_1_c_scrollview);
        mBonusShowResponse1CAnswer = findViewById(R.id.part_3_riddle_1_c_bonus_show_response_answer);
        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_1_c_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_1_c_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = findViewById(R.id.part_3_riddle_1_c_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonus1CGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // Mode 0 is Context.MODE_PRIVATE; each key defaults to an empty string when absent.
        SharedPreferences sharedPre = this.getSharedPreferences("MyCockEye", 0);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // When both image sources are empty, the view keeps its layout image.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Any key other than these five leaves the layout image in place.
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

            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // The Facebook image is loaded asynchronously into the same view and takes
                // precedence over an avatar set above once it arrives.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

    }

    @Override
    public void onClick(View v) {
        // The popup's Yes and No ids are handled here as well, because the give-up branch
        // registers this activity as their listener.
        switch (v.getId()) {
            case R.id.part_3_riddle_1_c_bonus_user_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_1_c_bonus_give_up_image_view:
                // A new popup is created on each tap and the fields are overwritten, so No closes
                // only the one most recently opened.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonus1CLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            case R.id.standard_yes_bonus_round_pop_up:
                // Yes leaves the bonus questions for the second riddle, and finish keeps this
                // screen off the back stack.
                startActivity(new Intent(Part3Riddle1BonusRound1CActivity.this, Part3Riddle2Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
            case R.id.part_3_riddle_1_c_submit_arrow_image_view:
                if (mInCorrectAnswerStatus) {
                    // Input that is empty after trimming shows a toast and does not raise the
                    // attempt count.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        mBonusRoundAnswerSubmitCount++;
                        // Only one phrase is accepted: outer whitespace and letter case are
                        // ignored, so "Rubbing His Sword On It " passes, but any change in wording
                        // or inner spacing counts as wrong.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("rubbing his sword on it")) {
                            // Tier by attempt number: 1 adds the scores_100 integer resource, 2
                            // scores_50, 3 scores_20, 4 scores_0, and 5 or more adds nothing.
                            // Example: one wrong try then the right phrase gives count 2 and adds
                            // scores_50.
                            switch (mBonusRoundAnswerSubmitCount) {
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
                            mBonusRoundUserResponseCorrectForm6View = new BonusRoundUserResponseCorrectForm6View(this, mBonusShowResponse1CAnswer);
                            // This reply takes three response strings; the returned view is the
                            // next button, cast to ImageView before a listener is attached.
                            mBonus1CNextButton = (ImageView) mBonusRoundUserResponseCorrectForm6View.initCorrectUserResponseLayoutForm6(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_1_bonus_round_3_correct_response_text_1), getResources().getString(R.string.part3_riddle_1_bonus_round_3_correct_response_text_2), getResources().getString(R.string.part3_riddle_1_bonus_round_3_correct_response_text_3));
                            // The scroll is posted so it runs after the new reply is laid out and
                            // fullScroll reaches the true bottom.
                            mBonus1CScrollView.post(new Runnable() {
                                public void run() {
                                    mBonus1CScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                            // Besides giving up, this button is the only way forward from the
                            // screen; it opens the next bonus question with a slide animation and
                            // finishes this one.
                            mBonus1CNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Part3Riddle1BonusRound1CActivity.this, Part3Riddle1BonusRound1DActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });
                            mInCorrectAnswerStatus = false;
                        } else {
                            // A wrong answer appends a reply with one wrong-response string and,
                            // through the already raised count, lowers the tier of a later correct
                            // answer.
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(this, mBonusShowResponse1CAnswer);
                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_1_bonus_round_3_wrong_response));
                            mBonus1CScrollView.post(new Runnable() {
                                public void run() {
                                    mBonus1CScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });


                        }
                        // Cleared only after both reply views have read the entered text.
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background rather than finishing this activity, so the
        // question stays open.
        moveTaskToBack(true);
    }
}
