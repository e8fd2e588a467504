/*
 * Runs the next bonus round, 3E, with the same flow as the round before it. onCreate loads the
 * player's name and image strings from the "MyCockEye" preferences and shows the profile image.
 * One onClick handles the drawer, the give-up pop-up, its Yes/No buttons and answer submission.
 * Every non-empty submission adds a response view, a wrong-answer form built from three text
 * resources or a correct-answer form, to a scrolling list. The first case-insensitive match with
 * the expected answer adds a score that depends on how many tries it took, locks input and sets up
 * a next button that opens round 3F.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm4View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm5View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * Holds the per-screen state that onClick relies on across taps: the lock flag, the attempt count
 * and the current pop-up.
 */
public class Part3Riddle3BonusRound3EActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;

    private RelativeLayout mMainBonusLayout;

    // scrollView
    private ScrollView mBonusScrollView;

    // User Response
    private LinearLayout mBonusShowResponseAnswerLayout;
    private BonusRoundUserResponseWrongForm5View mBonusRoundUserResponseWrongForm5View;
    private BonusRoundUserResponseCorrectForm4View mBonusRoundUserResponseCorrectForm4View;

    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;

    private ImageView mBonusNextButton;
    private ImageView mGroupUserEnterAnswerUserProfile;

    private String mImageProfile;
    private String mFacebookImageProfile;
    private String UserName;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Stays true until a submission matches. After that the submit case only logs, so the score is
     * added once at most.
     */
    private Boolean mInCorrectAnswerStatus = true;
    /**
     * Counts only non-blank submissions, because blank ones return early with a toast.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * Set when give-up is tapped and read when No is tapped. No can only be tapped on a pop-up
     * that has been built, so the field is filled by then.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round3_e);

        // Gives access to the stored running score that a correct answer adds to.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_3_bonus_3_e_main_layout);

        // Menu
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_e_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_e_give_up_image_view);


        // SCROLLVIEW
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_3_bonus_round_3_e_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_3_bonus_3_e_show_wrong_answer_response);


        //Submit Answer
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_3_bonus_3_e_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_e_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_e_user_profile_image_view);


        // Invoke Action
        mUserProfileDrawer.setOnClickListener(Part3Riddle3BonusRound3EActivity.this);
        mBonusGiveUp.setOnClickListener(Part3Riddle3BonusRound3EActivity.this);
        mSubmitAnswerArrow.setOnClickListener(Part3Riddle3BonusRound3EActivity.this);


        // Reads the avatar name, the image URL string and the display name. Missing keys become
        // "", which the checks below treat as "not set".
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // When both strings are present the avatar is set first and the image loaded from the URL
        // string replaces it when ready. When both are empty, the layout's image is kept.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            // Set Image Mine Profile
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Each avatar name is compared in turn. An unknown name matches none of them and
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
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Glide fetches the image from this string and puts it in the same view, after any
                // avatar set above.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }

    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id. The pop-up's Yes and No buttons reach this method through the
        // listeners registered in the give-up case.
        switch (v.getId()) {

            case R.id.part_3_riddle_3_bonus_3_e_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_3_bonus_3_e_give_up_image_view:

                // Show Pop up Give Up Option / Standard
                mStandardBonusRoundGiveUpOptionPopUp = 
                    new StandardBonusRoundGiveUpOptionPopUp(Part3Riddle3BonusRound3EActivity.this, mMainBonusLayout);
                // Each tap builds a fresh pop-up on mMainBonusLayout, and the returned root is
                // kept for the later removal.
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(Part3Riddle3BonusRound3EActivity.this);
                mGiveUpPopUpButtonNo.setOnClickListener(Part3Riddle3BonusRound3EActivity.this);


                break;
            case R.id.part_3_riddle_3_bonus_3_e_submit_arrow_image_view:

                // Blocks every further submission once the correct answer has been accepted.
                if (mInCorrectAnswerStatus) {

                    // The emptiness test runs on trimmed text, so input of only spaces counts as
                    // no try.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        // Counted before comparing, so a correct answer on the first try sees 1.
                        mBonusRoundAnswerSubmitCount++;

                        // The answer is trimmed and compared with equalsIgnoreCase, so extra outer
                        // spaces and any letter case still match.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("white tiger")) {

                            // ------- Calculate Scores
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


                            // CORRECT Answer
                            mBonusRoundUserResponseCorrectForm4View =
                                    new BonusRoundUserResponseCorrectForm4View(Part3Riddle3BonusRound3EActivity.this,
                                            mBonusShowResponseAnswerLayout);
                            // The correct form gets the untrimmed text and this round's two
                            // response strings. Its return value is the next button, cast to
                            // ImageView.
                            mBonusNextButton = (ImageView)
                                    mBonusRoundUserResponseCorrectForm4View.
                                            initCorrectUserResponseLayoutForm4(UserName,
                                                    mUserEnterAnswerEditText.getText().toString(),
                                                    mImageProfile, mFacebookImageProfile,
                                                    getResources()
                                                            .getString(R.string.part3_riddle_3_bonus_round_5_correct_response_text_1),
                                                    getResources()
                                                            .getString(R.string.part3_riddle_3_bonus_round_5_correct_response_text_2));


                            // Re-Scroll to the LayoutShow
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                            // Wired only on a correct answer. It opens round 3F with a fade and
                            // finishes this activity so it drops off the back stack.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent bonusRound3F = new Intent(Part3Riddle3BonusRound3EActivity.this,
                                            Part3Riddle3BonusRound3FActivity.class);
                                    startActivity(bonusRound3F);
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // Set status answer
                            mInCorrectAnswerStatus = false;

                        } else {

                            // Wrong Answer
                            mBonusRoundUserResponseWrongForm5View =
                                    new BonusRoundUserResponseWrongForm5View
                                            (Part3Riddle3BonusRound3EActivity.this, mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm5View.
                                    initWrongUserResponseLayoutForm5(UserName,
                                            mUserEnterAnswerEditText.getText().toString(),
                                            mImageProfile, mFacebookImageProfile,
                                            getResources()
                                                    .getString(R.string.part3_riddle_3_bonus_round_5_wrong_response_text_1),
                                            getResources()
                                                    .getString(R.string.part3_riddle_3_bonus_round_5_wrong_response_text_2),
                                            getResources()
                                                    .getString(R.string.part3_riddle_3_bonus_round_5_wrong_response_text_3));

                            // Re-Scroll to the LayoutShow
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                        }

                        // Runs on both paths after the forms have copied the text, so the next try
                        // starts from an empty field.
                        mUserEnterAnswerEditText.setText("");

                    }
                } else {
                    // Reached only after a correct answer. Nothing else changes.
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;
            case R.id.standard_yes_bonus_round_pop_up:
                // Yes on the pop-up leaves every remaining bonus round, goes to Part3Riddle4 and
                // finishes this screen without changing the score.
                Intent part3Riddle4 = new Intent(this,Part3Riddle4.class);
                startActivity(part3Riddle4);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                // Dismisses the pop-up by removing the layout saved on the most recent give-up
                // tap.
                mStandardBonusRoundGiveUpOptionPopUp
                        .onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The task moves to the background and this activity is not finished, so Back never shows
        // the previous round again.
        moveTaskToBack(true);
    }
}
