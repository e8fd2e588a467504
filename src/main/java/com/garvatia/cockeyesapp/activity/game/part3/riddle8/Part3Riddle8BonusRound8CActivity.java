/*
 * Drives another bonus round with the same flow as its 8B sibling. It loads the player's name and
 * picture from the "MyCockEye" preferences and accepts typed answers. It scores a right answer by
 * how many non-blank tries it took. A correct answer appends a correct-response view whose next
 * button opens Part3Riddle8BonusRound8DActivity. A wrong one appends a two-text wrong-response
 * view. The give-up pop-up leads to Part3Riddle9Activity without scoring. mInCorrectAnswerStatus
 * and mBonusRoundAnswerSubmitCount are the state carried between submits, and once a correct
 * answer lands no further one is scored.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm2View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm4View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle8BonusRound8CActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mBonusGiveUp, mSubmitAnswerArrow, mUserProfileDrawer, mBonusNextButton, mGroupUserEnterAnswerUserProfile;
    private EditText mUserEnterAnswerEditText;
    private RelativeLayout mMainBonusLayout, mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    /**
     * True until a correct answer is taken. After that, the submit case only logs, which keeps the
     * score from being added twice.
     */
    private Boolean mInCorrectAnswerStatus = true;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private BonusRoundUserResponseWrongForm4View mBonusRoundUserResponseWrongForm4View;
    private BonusRoundUserResponseCorrectForm2View mBonusRoundUserResponseCorrectForm2View;
    private ScrollView mBonusScrollView;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    /**
     * Starts at 0 and rises once per non-blank submit, wrong or right. The correct branch uses it
     * as the attempt number.
     */
    private int mBonusRoundAnswerSubmitCount;
    /**
     * Read once in onCreate and handed to each response view built on submit.
     */
    private String UserName, mImageProfile, mFacebookImageProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round8_c);

        // Score store read and written only when a correct answer is scored.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = findViewById(R.id.part_3_riddle_8_bonus_8_c_main_layout);
        mUserProfileDrawer = findViewById(R.id.part_3_riddle_8_bonus_8_c_drawer_profile_image_view);
        mBonusGiveUp = findViewById(R.id.part_3_riddle_8_bonus_8_c_give_up_image_view);
        mBonusScrollView=findViewById(R.id.part_3_riddle_8_bonus_round_8_c_scrollview);
        mBonusShowResponseAnswerLayout=findViewById(R.id.part_3_riddle_8_bonus_8_c_show_wrong_answer_response);
        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_8_bonus_8_c_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_8_bonus_8_c_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile=findViewById(R.id.part_3_riddle_8_bonus_8_c_user_profile_image_view);

        // The give-up pop-up's buttons are wired later, when the pop-up is created.
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        //获取用户的名字和头像
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        // Absent keys come back as "", which the checks below read as no picture chosen.
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // If both are empty, the profile view keeps the image from the layout.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Only these five stored keys set an image. An unknown value leaves the default
                // picture.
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
                // Loaded after the avatar checks, and Glide sets the image when the load
                // completes, so a Facebook URL wins over a stored avatar.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);

            }


        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_8_bonus_8_c_drawer_profile_image_view:
                Toast.makeText(Part3Riddle8BonusRound8CActivity.this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_8_bonus_8_c_give_up_image_view:
                //代表玩家放弃该题，选择跳过
                mStandardBonusRoundGiveUpOptionPopUp=new StandardBonusRoundGiveUpOptionPopUp(Part3Riddle8BonusRound8CActivity.this,mMainBonusLayout);
                // A new pop-up is made on every give-up tap and these fields are overwritten, so
                // No removes the latest one.
                mGiveUpPopUpLayout= mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes=mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo= mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                // Yes and No are handled by the cases just below in this same method.
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            // Jumps past the remaining bonus rounds to riddle 9 with no score. finish() drops this
            // screen from the back stack.
            case R.id.standard_yes_bonus_round_pop_up:
                startActivity(new Intent(Part3Riddle8BonusRound8CActivity.this, Part3Riddle9Activity.class));
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                // Just hides the pop-up. The player can keep answering with the same attempt
                // count.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
            case R.id.part_3_riddle_8_bonus_8_c_submit_arrow_image_view:
                //答对时按提交次数加分，答对之后不再接受新的答案
                if (mInCorrectAnswerStatus) {
                    // An empty or spaces-only field is refused, and it does not count as an
                    // attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(Part3Riddle8BonusRound8CActivity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        // Raised before the answer check, so the first correct try scores under
                        // case 1. Example: one wrong try, then "A Lotus", gives a count of 2 and
                        // adds R.integer.scores_50.
                        mBonusRoundAnswerSubmitCount++;
                        // Only the ends are trimmed and case is ignored, so " A LOTUS " matches,
                        // but "lotus" alone or "a  lotus" with two spaces does not.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a lotus")) {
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
                                // From the fifth attempt on, a correct answer still opens the next
                                // button but adds nothing.
                                default:
                                    break;
                            }
                            //在第八题的第三个bonus round当且仅当当前submit答案正确的时候才会出现一个next button.
                            mBonusRoundUserResponseCorrectForm2View = new BonusRoundUserResponseCorrectForm2View(Part3Riddle8BonusRound8CActivity.this, mBonusShowResponseAnswerLayout);
                            // Uses the untrimmed text before the field is cleared further down.
                            // The returned view becomes the next button.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm2View.initCorrectUserResponseLayoutForm2(UserName,mUserEnterAnswerEditText.getText().toString(), mImageProfile,
                                    mFacebookImageProfile,getResources().getString(R.string.part3_riddle_8_bonus_round_3_correct_response));
                            // Posted so scrolling waits until the new row is laid out and counted
                            // in the scroll height.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // finish() keeps this screen out of the back stack after
                                    // moving on.
                                    startActivity(new Intent(Part3Riddle8BonusRound8CActivity.this, Part3Riddle8BonusRound8DActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });
                            // Flipped only after the correct view and next button are set up.
                            // Later submits go to the log branch.
                            mInCorrectAnswerStatus = false;

                        } else {
                            //用户的回答在Part3_Riddle_8 Bonus Round 3中答错了
                            mBonusRoundUserResponseWrongForm4View = new BonusRoundUserResponseWrongForm4View(Part3Riddle8BonusRound8CActivity.this, mBonusShowResponseAnswerLayout);
                            // Each wrong try adds one more row to the response layout, built from
                            // two wrong-response strings. The attempt count stays raised.
                            mBonusRoundUserResponseWrongForm4View.initWrongUserResponseLayoutForm4(UserName,mUserEnterAnswerEditText.getText().toString(), mImageProfile,mFacebookImageProfile,getResources().getString(R.string.part3_riddle_8_bonus_round_3_wrong_response_text_1),getResources().getString(R.string.part3_riddle_8_bonus_round_3_wrong_response_text_2));
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                        }
                        // Shared by both branches, so every attempt starts from an empty field.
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
        // Moves the whole task to the background rather than finishing, so Back does not go to an
        // earlier screen and this screen's state is kept.
        moveTaskToBack(true);
    }
}
