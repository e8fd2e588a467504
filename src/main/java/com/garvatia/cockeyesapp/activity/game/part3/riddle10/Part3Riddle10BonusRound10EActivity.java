/*
 * Runs one free-text bonus question as a scrolling chat. The player types an answer, which is
 * checked against a fixed set of accepted spellings. A correct or wrong response bubble is added
 * to the chat, and on a correct answer the score stored through CockEyeUserSharedPref grows by an
 * amount that shrinks as the number of attempts rises. onCreate binds the views and picks the
 * player's picture from the "MyCockEye" preferences, while onClick handles every tap, including
 * those on the give-up popup's buttons. Between taps, mInCorrectAnswerStatus and
 * mBonusRoundAnswerSubmitCount carry the state, and both giving up and the Next button of a
 * correct response open Part3Riddle11Activity and finish this screen.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm3View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm3View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle10BonusRound10EActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mUserProfileDrawer, mGroupUserEnterAnswerUserProfile, mSubmitAnswerArrow, mBonusGiveUp;
    private RelativeLayout mMainBonusLayout;
    private ImageView mBonusNextButton;
    private String UserName, mImageProfile, mFacebookImageProfile;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private ScrollView mBonusScrollView;
    private BonusRoundUserResponseCorrectForm3View mBonusRoundUserResponseCorrectForm3View;
    private BonusRoundUserResponseWrongForm3View mBonusRoundUserResponseWrongForm3View;
    private EditText mUserEnterAnswerEditText;
    /**
     * Stays true until a correct answer is accepted; once it is false the submit arrow only logs,
     * so the score for this question can be added at most once.
     */
    private Boolean mInCorrectAnswerStatus = true;
    /**
     * Counts every non-empty submission, wrong ones included, and on a correct answer selects
     * which score tier is added.
     */
    private int mBonusRoundAnswerSubmitCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle10_bonus_round10_e);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = findViewById(R.id.part_3_riddle_10_bonus_10_e_main_layout);
        mUserProfileDrawer = findViewById(R.id.part_3_riddle_10_bonus_10_e_drawer_profile_image_view);
        mBonusGiveUp = findViewById(R.id.part_3_riddle_10_bonus_10_e_give_up_image_view);
        mBonusScrollView = findViewById(R.id.part_3_riddle_10_bonus_round_10_e_scrollview);
        mBonusShowResponseAnswerLayout = findViewById(R.id.part_3_riddle_10_bonus_10_e_show_wrong_answer_response);
        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_10_bonus_10_e_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_10_bonus_10_e_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = findViewById(R.id.part_3_riddle_10_bonus_10_e_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // The name and picture keys are read once here and handed to each response view built in
        // onClick; a missing key gives an empty string rather than null.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // When neither picture key is set, the profile view keeps the image given by the layout.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Only these five stored values set a picture, and "avatar_left_mask" maps to the
                // avatar_mask_left resource; any other non-empty value leaves the layout's image
                // in place.
                if ( mImageProfile.equals("avatar_owl")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }
                if (  mImageProfile.equals("avatar_girl")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }
                if ( mImageProfile.equals("avatar_tiger")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }
                if (  mImageProfile.equals("avatar_left_mask")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }
                if ( mImageProfile.equals("avatar_right_mask")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // The Facebook picture is loaded after the avatar step and into the same view, so
                // when both keys are set it replaces the avatar once Glide finishes loading.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The Yes and No buttons of the give-up popup are also handled here, because the give-up
        // branch registers this activity as their click listener.
        switch (v.getId()) {
            case R.id.part_3_riddle_10_bonus_10_e_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_10_bonus_10_e_give_up_image_view:
                // Each tap on the give-up icon builds a fresh popup over mMainBonusLayout and
                // overwrites these fields, so No always removes the most recently created popup
                // layout.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            // Giving up moves on to riddle 11 without adding any score, and finish() keeps this
            // screen off the back stack.
            case R.id.standard_yes_bonus_round_pop_up:
                startActivity(new Intent(Part3Riddle10BonusRound10EActivity.this, Part3Riddle11Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
            case R.id.part_3_riddle_10_bonus_10_e_submit_arrow_image_view:

                if (mInCorrectAnswerStatus){
                    // The empty check uses the trimmed text, so whitespace-only input is refused
                    // and not counted as an attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")){
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        mBonusRoundAnswerSubmitCount++;
                        // The text is trimmed and compared without regard to case, so " Four Times
                        // " is accepted while "4x" is not.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("4") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("four") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("4 times") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("four times")){
                            // The tier comes from the attempt count: two wrong tries followed by a
                            // right one give a count of 3 and add scores_20. From the fifth try on
                            // no case matches, so nothing is added, but the correct response is
                            // still shown.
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

                            mBonusRoundUserResponseCorrectForm3View = new BonusRoundUserResponseCorrectForm3View(this, mBonusShowResponseAnswerLayout);
                            // The response echoes the raw, untrimmed text, so it has to be read
                            // before the field is cleared further down. The view returned by the
                            // form is cast to ImageView and serves as the Next button.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm3View.initCorrectUserResponseLayoutForm3(UserName, mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_10_bonus_round_5_correct_response_text_1), getResources().getString(R.string.part3_riddle_10_bonus_round_5_correct_response_text_2));
                            // Posting the scroll delays it until the new response has been laid
                            // out, so fullScroll reaches the real bottom, including the bubble
                            // just added.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            // Next is the only way forward after a correct answer, because later
                            // submits are ignored.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Part3Riddle10BonusRound10EActivity.this, Part3Riddle11Activity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            mInCorrectAnswerStatus = false;

                        } else {
                            // A wrong answer only adds a response bubble; the count has already
                            // been raised, which lowers the tier that a later correct answer
                            // earns.
                            mBonusRoundUserResponseWrongForm3View = new BonusRoundUserResponseWrongForm3View(this, mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm3View.initWrongUserResponseLayoutForm3(UserName, mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_10_bonus_round_5_wrong_response_text_1),
                                    getResources().getString(R.string.part3_riddle_10_bonus_round_5_wrong_response_text_2));
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                        // The field is cleared after both outcomes, so each attempt starts from an
                        // empty field.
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
        // Back sends the whole task to the background instead of finishing this activity, so it
        // does not return the player to the earlier screen.
        moveTaskToBack(true);
    }
}
