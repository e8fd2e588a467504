/*
 * Runs the bonus round that follows 2A in the same way: onCreate binds views and shows the stored
 * avatar, and onClick handles the profile icon, the give-up pop-up and answer submission. Each
 * non-empty submission raises an attempt counter and is checked against five accepted fish
 * phrases. A correct answer adds a score step chosen by that counter to the total kept by
 * CockEyeUserSharedPref, closes the round and shows a next button leading to
 * Part3Riddle2BonusRound2CActivity. A wrong one adds a reply and leaves the round open, and giving
 * up leads to Part3Riddle3.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm4View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * Registered as the listener for its own views and for the pop-up buttons, so onClick separates
 * them by view id.
 */
public class Part3Riddle2BonusRound2BActivity extends AppCompatActivity implements View.OnClickListener {

    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private RelativeLayout mMainBonus2BLayout;
    private ImageView mUserProfileDrawer;
    private ImageView mBonus2BGiveUp;
    private ScrollView mBonus2BScrollView;
    /**
     * Every correct or wrong response view is constructed around this container, so replies gather
     * in the one area inside the scroll view.
     */
    private LinearLayout mBonusShowResponse1BAnswer;
    /**
     * Filled only by a correct answer, with the view returned from
     * initCorrectUserResponseLayoutForm4; until then it is null.
     */
    private ImageView mBonus2BNextButton;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;
    /**
     * Counts every non-empty submission, and no code in this class resets it, so misses before the
     * correct answer lower the score step.
     */
    private int mBonusRoundAnswerSubmitCount;

    private ImageView mGroupUserEnterAnswerUserProfile;
    /**
     * Read from preferences in onCreate and reused for every response view, keeping replies
     * consistent with the header avatar.
     */
    private String mImageProfile;
    private String mFacebookImageProfile;
    private String UserName;

    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;
    private BonusRoundUserResponseCorrectForm4View mBonusRoundUserResponseCorrectForm4View;

    /**
     * Starts true; the correct answer sets it false, and the submit branch then does nothing but
     * log.
     */
    private Boolean mInCorrectAnswerStatus = true;

    /**
     * Rebuilt whenever the give-up icon is tapped; the No case removes the pop-up most recently
     * stored here.
     */
    private RelativeLayout mGiveUpPopUpLayout;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round2_b);

        // Gives the score read and write used when the answer is accepted.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonus2BLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_2_bonus_2_b_main_layout);

        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_b_drawer_profile_image_view);
        mBonus2BGiveUp = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_b_give_up_image_view);

        mBonus2BScrollView = (ScrollView) findViewById(R.id.part_3_riddle_2_bonus_round_2_b_scrollview);

        mBonusShowResponse1BAnswer = (LinearLayout) findViewById(R.id.part_3_riddle_2_bonus_2_b_show_wrong_answer_response);

        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_2_bonus_2_b_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_b_submit_arrow_image_view);

        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_b_user_profile_image_view);

        // The pop-up buttons and the next button are created later, so only these three views can
        // be wired now.
        mUserProfileDrawer.setOnClickListener(this);
        mBonus2BGiveUp.setOnClickListener(this);

        mSubmitAnswerArrow.setOnClickListener(this);

        // Retrieve User Avatar and Check !
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);

        // An absent key yields an empty string, and each image source below is used only when its
        // value is non-empty.
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // With neither source set, the avatar view keeps whatever the layout gave it.
        if (mImageProfile.equals("") &&
                mFacebookImageProfile.equals("")) {

            Log.d("status", "image profile is empty");
        } else {

            if (mImageProfile.equals("")) {

                Log.d("status", "image profile is empty");
            } else {

                // Exactly these five stored names pick a built-in avatar; any other non-empty name
                // changes nothing.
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

            // Runs after the built-in avatar check, and Glide fills the same view, so when both
            // sources exist the loaded remote image ends up shown.
            if (mFacebookImageProfile.equals("")) {

                Log.d("status", "image profile is empty");
            } else {

                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both the screen's views and the pop-up's Yes and No buttons, which reuse this
        // listener.
        switch (v.getId()) {

            case R.id.part_3_riddle_2_bonus_2_b_drawer_profile_image_view:

                // Will Do Drawer Profile Later !

                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_2_bonus_2_b_give_up_image_view:

                // Each tap on the give-up icon builds a new pop-up on the main layout.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonus2BLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                // The pop-up buttons are found within the pop-up's own layout rather than the
                // content view.
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up jumps to Part3Riddle3, skipping Part3Riddle2BonusRound2CActivity, and
                // finish removes this screen from the back stack.
                startActivity(new Intent(Part3Riddle2BonusRound2BActivity.this, Part3Riddle3.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:

                // Depends on the pop-up stored when the give-up icon was tapped, which is the only
                // way this button comes to exist.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

            case R.id.part_3_riddle_2_bonus_2_b_submit_arrow_image_view:

                // After the correct answer the round is closed, and a later tap here only writes a
                // log line.
                if (mInCorrectAnswerStatus) {

                    // An empty or spaces-only field is refused, and it does not count as a try.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {

                        Toast.makeText(Part3Riddle2BonusRound2BActivity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        // Raised before the comparison, so a first-try answer sees 1 and each miss
                        // shifts a later correct answer to a lower step.
                        mBonusRoundAnswerSubmitCount++;

                        // Only these five phrases pass after trimming and ignoring case, so "FISH"
                        // and "Fish-Woman" are accepted but "a fish" or "fish  woman" with two
                        // spaces are not.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("fish") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("fish woman") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("fish with human face") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("fish with human head") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("fish-woman")) {

                            // Example: a first-try answer gives 1 and adds scores_100, one miss
                            // before it gives 2 and scores_50; on the fifth or a later try no case
                            // matches and the total is unchanged.
                            switch (mBonusRoundAnswerSubmitCount) {

                                case 1:

                                    // Adds the resource value to the stored total and saves the
                                    // result.
                                    mCockEyeUserSharedPref.onSaveUserScore
                                            (mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100));
                                    break;

                                case 2:

                                    mCockEyeUserSharedPref.onSaveUserScore
                                            (mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50));
                                    break;

                                case 3:

                                    mCockEyeUserSharedPref.onSaveUserScore
                                            (mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20));
                                    break;

                                case 4:

                                    mCockEyeUserSharedPref.onSaveUserScore
                                            (mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                                    break;
                            }

                            mBonusRoundUserResponseCorrectForm4View =
                                    new BonusRoundUserResponseCorrectForm4View(Part3Riddle2BonusRound2BActivity.this, mBonusShowResponse1BAnswer);
                            // This correct-response form takes two text strings and returns the
                            // next button as a View, cast here; the reply shows the text as typed,
                            // without trimming.
                            mBonus2BNextButton = (ImageView) mBonusRoundUserResponseCorrectForm4View.initCorrectUserResponseLayoutForm4
                                    (UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile
                                            , mFacebookImageProfile, getResources().getString(R.string.part3_riddle_2_bonus_round_2_correct_response_text_1)
                                            , getResources().getString(R.string.part3_riddle_2_bonus_round_2_correct_response_text_2));

                            // Deferred with post so the scroll happens after the new reply is in
                            // the layout and the bottom includes it.
                            mBonus2BScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonus2BScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            // The player moves on only by tapping this button; finishing stops
                            // back from reopening this round.
                            mBonus2BNextButton.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    startActivity(new Intent(Part3Riddle2BonusRound2BActivity.this, Part3Riddle2BonusRound2CActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });

                            // Set once the correct reply and its next button are in place,
                            // blocking further submissions.
                            mInCorrectAnswerStatus = false;

                        } else {

                            // Each miss appends a one-string wrong reply and leaves the round open
                            // for another try.
                            mBonusRoundUserResponseWrongForm1View =
                                    new BonusRoundUserResponseWrongForm1View(Part3Riddle2BonusRound2BActivity.this, mBonusShowResponse1BAnswer);
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1
                                    (UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile
                                            , mFacebookImageProfile, getResources().getString(R.string.part3_riddle_2_bonus_round_2_wrong_response));

                            mBonus2BScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonus2BScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        // Emptied whether the answer was right or wrong, after the reply has
                        // already used the text.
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
        // Back sends the task to the background rather than leaving this screen for the previous
        // one.
        moveTaskToBack(true);
    }
}
