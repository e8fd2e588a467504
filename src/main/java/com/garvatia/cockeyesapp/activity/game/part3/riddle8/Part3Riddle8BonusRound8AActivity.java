/*
 * Runs bonus round 8A, where each guess is appended as a response row to a scrolling list by the
 * form-2 bonus-round views. Empty or spaces-only input is refused without counting. Every other
 * submission increments mBonusRoundAnswerSubmitCount, wrong guesses included. A guess equal to
 * "octopus", trimmed and in any case, awards a score resource chosen by that count, then clears
 * mInCorrectAnswerStatus so later submissions are ignored. The correct row supplies a next button
 * to round 8B, and the give-up pop-up can jump straight to riddle nine. All clicks, the pop-up's
 * buttons included, go through the single onClick switch.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle9.Part3Riddle9Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm2View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle8BonusRound8AActivity extends AppCompatActivity implements View.OnClickListener {

    // Main Layout
    private RelativeLayout mMainBonusLayout;

    // Drawer Profile
    private ImageView mUserProfileDrawer;

    // Give Up
    private ImageView mBonusGiveUp;
    /**
     * A give-up pop-up and its buttons are rebuilt on every give-up tap. The fields keep only the
     * most recent one, which is the one "No" removes.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    // Bonus Round Scroll View
    private ScrollView mBonusScrollView;
    /**
     * Container that each correct or wrong response row is appended to, inside mBonusScrollView.
     */
    private LinearLayout mBonusShowResponseAnswerLayout;

    // User Name
    private String UserName;

    // User Profile Image
    private ImageView mGroupUserEnterAnswerUserProfile;
    /**
     * The avatar key and the Facebook image value are read once in onCreate and passed unchanged
     * to every response row.
     */
    private String mImageProfile;
    // Facebook Image
    private String mFacebookImageProfile;

    // User Answer Edit Text
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;

    // Bonus Round Correct Response Form 2 Layout
    private BonusRoundUserResponseCorrectForm2View mBonusRoundUserResponseCorrectForm2View;
    /**
     * View returned by the correct-response layout, which acts as the button leading to round 8B.
     */
    private ImageView mBonusNextButton;

    // Bonus Round Wrong Response Form 2 Layout
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;

    // User Answer Status
    private Boolean mInCorrectAnswerStatus = true;

    // Garvatia Tool
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Starts at 0, so the first counted submission makes it 1. Only the non-empty branch of the
     * submit case increments it, and nothing here resets it.
     */
    private int mBonusRoundAnswerSubmitCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round8_a);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        // Main Layout
        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_8_bonus_8_a_main_layout);

        // Drawer Profile
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_8_bonus_8_a_drawer_profile_image_view);

        // Give Up
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_8_bonus_8_a_give_up_image_view);

        // Bonus Round Scroll View
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_8_bonus_round_8_a_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_8_bonus_8_a_show_wrong_answer_response);

        // User Answer Edit Text
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_8_bonus_8_a_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_8_bonus_8_a_submit_arrow_image_view);

        // User Profile Image View
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_8_bonus_8_a_user_profile_image_view);


        // On click Listener
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // get user profile image from shared preferences
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", 0);
        // Each key defaults to "", and the checks below treat "" as not set.
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // If both values are empty, the image view keeps its layout default.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {

            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {

                // Known avatar keys map to mipmaps, with "avatar_left_mask" mapping to
                // avatar_mask_left. An unmatched key leaves the view unchanged.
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
                // The Glide load is issued after any avatar resource is set, so when both values
                // are present the remote image is what the view is finally asked to show.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One switch serves the activity's own views and the pop-up's buttons, told apart only by
        // view id.
        switch (v.getId()) {

            case R.id.part_3_riddle_8_bonus_8_a_drawer_profile_image_view:
                // The drawer icon here only shows a toast and opens no screen.
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_8_bonus_8_a_give_up_image_view:
                // init standard bonus round give up option pop up
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                // A new pop-up is built on every tap. Tapping give-up twice therefore creates two
                // layouts, while the fields point only at the second.
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                // on click listener
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                // Wiring the pop-up buttons to this activity routes their clicks to the
                // standard_yes and standard_no cases below.
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            case R.id.part_3_riddle_8_bonus_8_a_submit_arrow_image_view:

                // Once a correct answer has been accepted, this flag is false and every further
                // submit only logs.
                if (mInCorrectAnswerStatus) {
                    // Empty or spaces-only text is rejected without counting an attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {

                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        // increment answer submit count by 1
                        mBonusRoundAnswerSubmitCount++;

                        // The answer is trimmed and compared ignoring case, so "  OCTOPUS " is
                        // accepted.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("octopus")) {

                            // The reward falls as attempts rise. If the correct answer comes on
                            // the second counted submission, after one wrong guess, the count is 2
                            // and scores_50 is added. A correct answer on the fifth or a later
                            // submission matches no case, and the score is left unchanged.
                            switch (mBonusRoundAnswerSubmitCount) {

                                case 1:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                                            getResources().getInteger(R.integer.scores_100));
                                    break;
                                case 2:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                                            getResources().getInteger(R.integer.scores_50));
                                    break;
                                case 3:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                                            getResources().getInteger(R.integer.scores_20));
                                    break;
                                case 4:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                                            getResources().getInteger(R.integer.scores_0));
                                    break;
                            }

                            // init layout
                            mBonusRoundUserResponseCorrectForm2View = new BonusRoundUserResponseCorrectForm2View(this, mBonusShowResponseAnswerLayout);
                            // The row receives the raw, untrimmed text the player typed, together
                            // with the name, both image values and the correct-response string.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm2View.initCorrectUserResponseLayoutForm2(
                                    UserName, mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile, mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_8_bonus_round_1_correct_response));

                            // on scroll to bottom
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The scroll is posted so it runs after the new row has been
                                    // laid out. Scrolling immediately would stop above the row
                                    // just added.
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            // The next button is the only way forward from a correct answer. It
                            // slides to round 8B and finishes this round.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent intent = new Intent(Part3Riddle8BonusRound8AActivity.this, Part3Riddle8BonusRound8BActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });

                            // user enter the correct answer, set answer status to false and let user jump to the next page
                            mInCorrectAnswerStatus = false;

                        } else {
                            // init layout
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(this, mBonusShowResponseAnswerLayout);
                            // A wrong guess appends a row but gives no score, and the count
                            // incremented above still counts it toward the lower rewards.
                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(
                                    UserName, mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile, mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_8_bonus_round_1_wrong_response));

                            // on scroll down
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);

                                }
                            });
                        }
                        // make your answer to empty
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    // This log line is the only effect of a submit tap once the round has been
                    // answered correctly.
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }

                break;
            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up skips round 8B and goes straight to riddle nine without changing the
                // score.
                Intent intent = new Intent(Part3Riddle8BonusRound8AActivity.this, Part3Riddle9Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            // "No" removes only the layout from the latest give-up tap and leaves the round's
            // state as it was.
            case R.id.standard_no_bonus_round_pop_up:
                // remove give up pop up
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background rather than leaving the bonus round.
        moveTaskToBack(true);
    }
}
