/*
 * Runs a bonus round in which free-text answers are added as response entries to a scrolling list.
 * Every non-empty submission is counted, and a trimmed, case-insensitive match of "he died in a
 * plane crash" awards points that shrink with that count. A correct answer also adds an entry
 * whose next button leads to Part3Riddle9BonusRound9BActivity and clears mInCorrectAnswerStatus,
 * so later submits are only logged. A wrong answer adds a wrong entry and leaves the round open. A
 * give-up icon adds a yes/no popup whose buttons come back into the same onClick: yes skips to
 * Part3Riddle10Activity, and no removes the popup.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle9;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle10.Part3Riddle10Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm3View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * A single onClick dispatches on view id for the drawer, give-up and submit views, and also for
 * the popup buttons that are wired up later.
 */
public class Part3Riddle9BonusRound9AActivity extends AppCompatActivity implements View.OnClickListener {

    //// init view
    private RelativeLayout mMainBonusLayout;
    private RelativeLayout mGiveUpPopUpLayout;
    /**
     * A new popup helper is created on every give-up tap, and the no case uses whichever instance
     * and layout were created last.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;

    private ImageView mBonusGiveUp;
    private ImageView mSubmitAnswerArrow;
    private ImageView mBonusNextButton;
    private ImageView mUserProfileDrawer;
    private ImageView mGroupUserEnterAnswerUserProfile;
    private ScrollView mBonusScrollView;
    private LinearLayout mBonusShowResponseAnswerLayout;

    private EditText mUserEnterAnswerEditText;

    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    //// init class
    private BonusRoundUserResponseCorrectForm3View mBonusRoundUserResponseCorrectForm3View;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private String mImageProfile;
    private String mFacebookImageProfile;
    private String UserName;
    /**
     * Starts at 0, is incremented only for non-empty submissions (right or wrong), and is never
     * reset, so it selects the score tier.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * True while answers are still accepted; it is set to false after the first correct answer.
     */
    private Boolean mInCorrectAnswerStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round9_a);
        //// init preference
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        //// init view
        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_9_bonus_9_a_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_9_bonus_9_a_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_9_bonus_9_a_agive_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_9_bonus_round_9_a_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_9_bonus_9_a_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_9_bonus_9_a_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_9_bonus_9_a_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_9_bonus_9_a_user_profile_image_view);

        //// init onclic listener
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);


        //// init user profile
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        // The Facebook image URL is empty when none has been stored.
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        // Unlike the riddle screen, the name is passed on raw, without being capitalized, and
        // defaults to an empty string.
        UserName = sharedPre.getString("nameKey", "");

        //// Show user profile image
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {

            //// show group user profile image
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {

                // Only these five avatar names change the image; the left and right mask keys map
                // to the mask_left and mask_right mipmaps.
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

            //// show group Facebook user profile image
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Glide loads the URL asynchronously into the same view, so when both keys are set
                // the Facebook image replaces the avatar that was set just above.
                Glide.with(this)
                        .load(mFacebookImageProfile)
                        .into(mGroupUserEnterAnswerUserProfile);
            }
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            //// User Profile Drawer
            case R.id.part_3_riddle_9_bonus_9_a_drawer_profile_image_view:
                // The drawer icon only shows a toast on this screen.
                Toast.makeText(Part3Riddle9BonusRound9AActivity.this, "Drawer Profile is Not Done Yet !",
                        Toast.LENGTH_LONG).show();
                break;

            //// Give Up Button
            case R.id.part_3_riddle_9_bonus_9_a_agive_up_image_view:
                //// Pop up dialog YES, NO
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(
                        Part3Riddle9BonusRound9AActivity.this, mMainBonusLayout);
                // The helper returns the popup layout, and the yes and no buttons are looked up
                // inside it.
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                //// Pop up dialog YES button
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                //// Pop up dialog NO button
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                //// pop up button yes & no on click listener
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                // Both popup buttons route back to this activity's onClick, which handles them in
                // the last two cases.
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.part_3_riddle_9_bonus_9_a_submit_arrow_image_view:

                if (mInCorrectAnswerStatus) {

                    //// check user enter answer
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(Part3Riddle9BonusRound9AActivity.this,
                                "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        // The count is incremented before the compare, so a correct first try sees
                        // 1.
                        mBonusRoundAnswerSubmitCount++;

                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("he died in a plane crash")) {
                            // Example: two wrong answers and then a correct one give a count of 3,
                            // which adds scores_20. Case 4 adds scores_0, and a correct answer on
                            // the fifth or a later try matches no case, so the score is unchanged
                            // but the correct entry is still shown.
                            switch (mBonusRoundAnswerSubmitCount) {

                                case 1:
                                    //// update user score
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() +
                                                    getResources().getInteger(R.integer.scores_100));
                                    break;
                                case 2:

                                    //// update user score
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() +
                                                    getResources().getInteger(R.integer.scores_50));
                                    break;
                                case 3:

                                    //// update user score
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() +
                                                    getResources().getInteger(R.integer.scores_20));
                                    break;

                                case 4:

                                    //// update user score
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() +
                                                    getResources().getInteger(R.integer.scores_0));
                                    break;
                            }

                            //// user get correct answer .
                            mBonusRoundUserResponseCorrectForm3View = new BonusRoundUserResponseCorrectForm3View(
                                    Part3Riddle9BonusRound9AActivity.this,
                                    mBonusShowResponseAnswerLayout);

                            // The returned view is cast to ImageView and used as the next button.
                            // The raw input text is passed before the field is cleared below.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm3View.initCorrectUserResponseLayoutForm3(
                                    UserName, mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile, mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_9_bonus_round_1_correct_response_text_1),
                                    getResources().getString(R.string.part3_riddle_9_bonus_round_1_correct_response_text_2));

                            //// 130 focuses and scrolls to the very LAST field.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted so the scroll runs after the new entry has been laid
                                    // out; scrolling immediately would stop at the old bottom.
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            //// next bonus round button
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                // The next button is the only way forward after a correct answer,
                                // because the submit arrow then only logs.
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Part3Riddle9BonusRound9AActivity.this,
                                            Part3Riddle9BonusRound9BActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            //// answer is correct, ignore further submits
                            mInCorrectAnswerStatus = false;

                        } else {

                            //// user get wrong answer.
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(
                                    Part3Riddle9BonusRound9AActivity.this,
                                    mBonusShowResponseAnswerLayout);
                            // Each wrong submit builds a new helper on the same response
                            // container, with the untrimmed text the player typed.
                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(
                                    UserName, mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile, mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_9_bonus_round_1_wrong_response));

                            //// 130 focuses and scrolls to the very LAST field.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                        //// clear user enter text
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    // Once the answer is correct, taps only log, and the input field is left as it
                    // is.
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;

            //// Yes Button Give UP Pop Up Option
            case R.id.standard_yes_bonus_round_pop_up:
                //// go to the next riddle
                Intent intent = new Intent(Part3Riddle9BonusRound9AActivity.this,
                        Part3Riddle10Activity.class);
                // Giving up skips the rest of the bonus rounds without changing the score.
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            //// No Button Give UP Pop Up Option
            case R.id.standard_no_bonus_round_pop_up:
                // Removes the popup layout through the most recently created helper.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // As on the riddle screen, back sends the task to the background instead of leaving this
        // round.
        moveTaskToBack(true);
    }
}
