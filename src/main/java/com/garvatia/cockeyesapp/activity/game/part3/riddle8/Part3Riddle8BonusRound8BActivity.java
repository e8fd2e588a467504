/*
 * Runs one bonus-round screen. It shows the player's avatar or Facebook picture from the
 * "MyCockEye" preferences, takes typed answers, and adds a score that shrinks as the number of
 * attempts grows. Each non-blank submit raises mBonusRoundAnswerSubmitCount. A right answer
 * appends a correct-response view whose returned next button leads to
 * Part3Riddle8BonusRound8CActivity. A wrong answer appends a wrong-response view and lets the
 * player try again. The give-up pop-up jumps straight to Part3Riddle9Activity with no score.
 * mInCorrectAnswerStatus is shared between submits: once it turns false, later submits are only
 * logged.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle8;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle9.Part3Riddle9Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm5View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle8BonusRound8BActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mBonusGiveUp, mSubmitAnswerArrow, mUserProfileDrawer, mBonusNextButton, mGroupUserEnterAnswerUserProfile;
    private EditText mUserEnterAnswerEditText;
    private RelativeLayout mMainBonusLayout, mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    /**
     * Stays true until a correct answer is accepted. The submit branch tests it first, so a second
     * correct submit cannot add score again.
     */
    private Boolean mInCorrectAnswerStatus = true;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    private BonusRoundUserResponseCorrectForm5View mBonusRoundUserResponseCorrectForm5View;
    private ScrollView mBonusScrollView;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    /**
     * Counts non-blank submits on this screen, starting at 0. The correct branch switches on it to
     * pick the score, so its value there is the attempt number that got it right.
     */
    private int mBonusRoundAnswerSubmitCount;
    /**
     * Filled once in onCreate and passed to every response view, so each appended row shows the
     * same name and picture.
     */
    private String UserName,mImageProfile,mFacebookImageProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round8_b);

        // Holds the running score, which the correct-answer branch reads and writes back with the
        // bonus added.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = findViewById(R.id.part_3_riddle_8_bonus_8_b_main_layout);
        mUserProfileDrawer = findViewById(R.id.part_3_riddle_8_bonus_8_b_drawer_profile_image_view);
        mBonusGiveUp = findViewById(R.id.part_3_riddle_8_bonus_8_b_give_up_image_view);
        mBonusScrollView=findViewById(R.id.part_3_riddle_8_bonus_round_8_b_scrollview);
        mBonusShowResponseAnswerLayout=findViewById(R.id.part_3_riddle_8_bonus_8_b_show_wrong_answer_response);
        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_8_bonus_8_b_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_8_bonus_8_b_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile=findViewById(R.id.part_3_riddle_8_bonus_8_b_user_profile_image_view);

        // Only these three views are wired here. The pop-up's Yes and No buttons get this listener
        // later, when the pop-up is built.
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        //获取用户的名字和头像
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        // Missing keys fall back to "", which the checks below treat as no picture set.
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // With neither picture stored, the view keeps whatever image the layout gives it.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Only these five keys map to images. Any other non-empty value leaves the
                // layout's default picture.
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
            if (mFacebookImageProfile.equals("")) {

                Log.d("status", "image profile is empty");
            } else {
                // This runs after the avatar checks, and Glide fills the view when its load
                // finishes, so a stored Facebook URL takes the place of a chosen avatar.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);

            }


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_8_bonus_8_b_drawer_profile_image_view:
                Toast.makeText(Part3Riddle8BonusRound8BActivity.this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_8_bonus_8_b_give_up_image_view:
                //代表玩家放弃该题，选择跳过
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(Part3Riddle8BonusRound8BActivity.this, mMainBonusLayout);
                // Each give-up tap builds a fresh pop-up over mMainBonusLayout and overwrites
                // these fields, so the No branch acts on the most recent pop-up.
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                // Both pop-up buttons route back into this same onClick and are handled by the two
                // cases below.
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            // Giving up skips the rest of this riddle's bonus rounds and adds no score. finish()
            // takes this screen off the back stack.
            case R.id.standard_yes_bonus_round_pop_up:
                startActivity(new Intent(Part3Riddle8BonusRound8BActivity.this, Part3Riddle9Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                // Only removes the pop-up. The attempt count and answer state are left as they
                // were.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
            case R.id.part_3_riddle_8_bonus_8_b_submit_arrow_image_view:
                //答对时按提交次数加分，答对之后不再接受新的答案
                if (mInCorrectAnswerStatus) {
                    // An empty or spaces-only field is rejected here, and it does not use up an
                    // attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(Part3Riddle8BonusRound8BActivity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        // Counted before the answer is checked, so a first-try correct answer sees
                        // 1. Example: wrong, wrong, then "Two" gives a count of 3 and adds
                        // R.integer.scores_20.
                        mBonusRoundAnswerSubmitCount++;
                        // Trimmed and compared case-insensitively, so " TWO " and "2" both match,
                        // while "2.0" does not.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("2") || mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("two")) {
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
                                // A fifth or later attempt still gets the correct view and next
                                // button, but no score is added.
                                default:
                                    break;
                            }
                            //在第八题的第二个bonus round当且仅当当前submit答案正确的时候才会出现一个next button.
                            mBonusRoundUserResponseCorrectForm5View = new BonusRoundUserResponseCorrectForm5View(Part3Riddle8BonusRound8BActivity.this, mBonusShowResponseAnswerLayout);
                            // Reads the raw, untrimmed text, so this must run before the field is
                            // cleared below. The returned view is used as the next button.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm5View.initCorrectUserResponseLayoutForm5(UserName,mUserEnterAnswerEditText.getText().toString(), mImageProfile,
                                    mFacebookImageProfile,getResources().getString(R.string.part3_riddle_8_bonus_round_2_correct_response_text_1), getResources().getString(R.string.part3_riddle_8_bonus_round_2_correct_response_text_2),
                                    getResources().getString(R.string.part3_riddle_8_bonus_round_2_correct_response_text_3));
                            // Posted so the scroll runs after the new row is laid out, and the
                            // bottom then includes it.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // finish() keeps this screen off the back stack once the
                                    // player moves on.
                                    startActivity(new Intent(Part3Riddle8BonusRound8BActivity.this, Part3Riddle8BonusRound8CActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });
                            // Set only after the view and its listener are in place. From here on,
                            // submit just logs.
                            mInCorrectAnswerStatus = false;

                        } else {
                            //用户的回答在Part3_Riddle_8 Bonus Round 2中答错了
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(Part3Riddle8BonusRound8BActivity.this, mBonusShowResponseAnswerLayout);
                            // Each wrong try appends another row to mBonusShowResponseAnswerLayout
                            // and keeps the raised count, so the next correct answer scores lower.
                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName,mUserEnterAnswerEditText.getText().toString(), mImageProfile,mFacebookImageProfile,getResources().getString(R.string.part3_riddle_8_bonus_round_2_wrong_response));
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                        }
                        // Runs after both branches, so the next attempt starts from an empty
                        // field.
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so Back never returns to
        // the previous screen. The count and answer state survive if the player comes back.
        moveTaskToBack(true);
    }
}
