/*
 * Runs one bonus question screen where the player types an answer, gets a scored reply, and moves
 * on. onCreate binds the views, reads the saved avatar name, Facebook image and user name from the
 * "MyCockEye" preferences, and shows the player picture. Every tap then goes through the single
 * onClick switch keyed on view id. Each non-blank submission raises a try counter; a correct
 * answer of "3" adds a score chosen by that counter, shows a correct reply with a next button
 * leading to Part3Riddle10BonusRound10DActivity, and locks further submissions. Giving up opens a
 * confirm pop-up whose yes button jumps to Part3Riddle11Activity.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle11.Part3Riddle11Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm5View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm3View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle10BonusRound10CActivity extends AppCompatActivity implements View.OnClickListener {

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private RelativeLayout mMainBonusLayout;
    private ScrollView mBonusScrollView;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private ImageView mSubmitAnswerArrow,
            mUserProfileDrawer,
            mBonusGiveUp,
            mGroupUserEnterAnswerUserProfile,
            mBonusNextButton;
    private EditText mUserEnterAnswerEditText;

    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private BonusRoundUserResponseWrongForm3View mBonusRoundUserResponseWrongForm3View;
    private BonusRoundUserResponseCorrectForm5View mBonusRoundUserResponseCorrectForm5View;

    /**
     * Counts non-blank submissions, right or wrong, starting from 0. Its value at the moment of a
     * correct answer picks the score bonus, so every wrong try lowers the reward.
     */
    private int mBonusRoundAnswerSubmitCount;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private RelativeLayout mGiveUpPopUpLayout;
    /**
     * Read once in onCreate and passed to every reply view. Each one is "" when its preference key
     * was never saved.
     */
    private String mImageProfile, mFacebookImageProfile, UserName;
    /**
     * Stays true until the first correct answer. After that it is false for the rest of the
     * screen, so later taps on the arrow only log and change nothing.
     */
    private Boolean mInCorrectAnswerStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle10_bonus_round10_c);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout)findViewById(
                R.id.part_3_riddle_10_bonus_10_c_main_layout
        );
        mUserProfileDrawer = (ImageView)findViewById(
                R.id.part_3_riddle_10_bonus_10_c_drawer_profile_image_view
        );
        mBonusGiveUp = (ImageView)findViewById(
                R.id.part_3_riddle_10_bonus_10_c_give_up_image_view
        );
        mBonusScrollView = (ScrollView)findViewById(
                R.id.part_3_riddle_10_bonus_round_10_c_scrollview
        );
        mBonusShowResponseAnswerLayout = (LinearLayout)findViewById(
                R.id.part_3_riddle_10_bonus_10_c_show_wrong_answer_response
        );
        mUserEnterAnswerEditText = (EditText)findViewById(
                R.id.part_3_riddle_10_bonus_10_c_user_response_edit_text
        );
        mSubmitAnswerArrow = (ImageView)findViewById(
                R.id.part_3_riddle_10_bonus_10_c_submit_arrow_image_view
        );
        mGroupUserEnterAnswerUserProfile = (ImageView)findViewById(
                R.id.part_3_riddle_10_bonus_10_c_user_profile_image_view
        );
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);
        // Each value defaults to "" when its key is absent, so the equals checks below never see
        // null.
        SharedPreferences sharedPre = getSharedPreferences(
                "MyCockEye", Context.MODE_PRIVATE
        );
        mImageProfile =  sharedPre.getString(
                "imageAvatar","");
        mFacebookImageProfile = sharedPre.getString(
                "facebookImageKey","");
        UserName =  sharedPre.getString(
                "nameKey","");
        // With neither image saved, the layout's own picture stays. Otherwise the avatar and the
        // Facebook image are each handled on their own below.
        if(mImageProfile.equals("") && mFacebookImageProfile.equals("")){
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            } else {
                // These are separate ifs rather than else-ifs, but the names all differ, so at
                // most one matches. An avatar name not listed here sets no image.
                if(mImageProfile.equals("avatar_owl")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }if(mImageProfile.equals("avatar_girl")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }if(mImageProfile.equals("avatar_tiger")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }if(mImageProfile.equals("avatar_left_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }if(mImageProfile.equals("avatar_right_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }
            // Runs after the avatar step, so when both values are saved the Glide load from the
            // Facebook value is applied last and replaces the avatar picture once it completes.
            if(mFacebookImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    /**
     * Serves the drawer icon, give-up icon and submit arrow registered in onCreate, plus the two
     * pop-up buttons registered in the give-up case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.part_3_riddle_10_bonus_10_c_drawer_profile_image_view:
                Toast.makeText(
                        this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG
                ).show();
                break;
            case R.id.part_3_riddle_10_bonus_10_c_give_up_image_view:
                // Each tap on give up builds a new pop-up over the main layout and overwrites the
                // pop-up and button fields. As a result, the no button later removes only the most
                // recently stored layout.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(
                        this, mMainBonusLayout
                );
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.
                        initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(
                        R.id.standard_yes_bonus_round_pop_up
                );
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(
                        R.id.standard_no_bonus_round_pop_up
                );
                // The pop-up buttons reuse this same listener, which is why their ids have cases
                // further down this switch.
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            case R.id.part_3_riddle_10_bonus_10_c_submit_arrow_image_view:
                if (mInCorrectAnswerStatus) {
                    // This test runs on the trimmed text, so whitespace-only input is treated as
                    // empty and does not count as a try.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(
                                this,
                                "Please Enter Your Answer !",
                                Toast.LENGTH_LONG
                        ).show();
                    } else {
                        // Incremented before the answer is checked, so the first try is 1. For
                        // example, wrong, wrong, then "3" gives a count of 3 and the case 3 bonus.
                        mBonusRoundAnswerSubmitCount++;
                        // Spaces around the answer are accepted; ignoring case makes no difference
                        // for a digit.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("3")) {
                            // Adds a resource integer to the stored score: scores_100 on try 1,
                            // scores_50 on try 2, scores_20 on try 3, and scores_0 on try 4. From
                            // the fifth try on, the default branch adds nothing, but the correct
                            // reply is still shown.
                            switch (mBonusRoundAnswerSubmitCount) {
                                case 1:
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100)
                                    );
                                    break;
                                case 2:
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50)
                                    );
                                    break;
                                case 3:
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20)
                                    );
                                    break;
                                case 4:
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0)
                                    );
                                    break;
                                default:
                                    break;
                            }
                            // Passes the untrimmed text still in the box, along with the profile
                            // data and three reply strings. The view returned is cast to ImageView
                            // and used as the next button.
                            mBonusRoundUserResponseCorrectForm5View = new BonusRoundUserResponseCorrectForm5View(
                                    this, mBonusShowResponseAnswerLayout
                            );
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm5View.initCorrectUserResponseLayoutForm5(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_3_correct_response_text_1),
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_3_correct_response_text_2),
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_3_correct_response_text_3)
                            );
                            // Posting defers the scroll until after the current layout pass, so
                            // the reply built just above has been measured and the scroll reaches
                            // it.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                            // After a correct answer, only this button leaves the screen; finish
                            // keeps this screen off the back stack.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(
                                            Part3Riddle10BonusRound10CActivity.this,
                                            Part3Riddle10BonusRound10DActivity.class)
                                    );
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // Set last so that any later tap on the arrow falls to the else branch
                            // that only logs.
                            mInCorrectAnswerStatus = false;
                        } else {
                            mBonusRoundUserResponseWrongForm3View = new BonusRoundUserResponseWrongForm3View(
                                    this, mBonusShowResponseAnswerLayout
                            );
                            mBonusRoundUserResponseWrongForm3View.initWrongUserResponseLayoutForm3(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_3_wrong_response_text_1),
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_3_wrong_response_text_2)
                            );
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                        }
                        // Cleared only after the reply view has read the text, on both paths.
                        // Clearing it earlier would pass "" to the reply.
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;
            // Jumps straight to riddle 11, skipping the next bonus screen and adding no score.
            case R.id.standard_yes_bonus_round_pop_up:
                startActivity(new Intent(
                        Part3Riddle10BonusRound10CActivity.this,
                        Part3Riddle11Activity.class)
                );
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            // Relies on the give-up case having run first, since that is the only place the pop-up
            // object and layout are set and this button gets its listener.
            case R.id.standard_no_bonus_round_pop_up:
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(
                        mGiveUpPopUpLayout
                );
                break;
            default:
                break;
        }
    }

    /**
     * Sends the whole task to the background instead of returning to an earlier screen, so back
     * never closes or leaves this round.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
