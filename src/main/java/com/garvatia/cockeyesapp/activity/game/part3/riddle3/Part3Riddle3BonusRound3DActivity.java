/*
 * Runs one text-answer bonus round, 3D, in the third riddle. onCreate binds the views and loads
 * the player's name and profile images from the "MyCockEye" preferences. The shared onClick then
 * handles four things: the drawer button, the give-up pop-up and its Yes/No buttons, and answer
 * submission. Each non-empty submission adds a wrong or correct response view to the scrolling
 * list. The first correct one adds a score that depends on the attempt count, locks further input
 * and sets up a next button that opens round 3E. Giving up skips to Part3Riddle4 instead.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle3BonusRound3DActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;

    private RelativeLayout mMainBonusLayout;

    // scrollView
    private ScrollView mBonusScrollView;

    // User Response
    private LinearLayout mBonusShowResponseAnswerLayout;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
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
     * True while no correct answer has been accepted; the submit branch only runs while it holds.
     * It starts as true, so unboxing it in the if never meets null.
     */
    private Boolean mInCorrectAnswerStatus = true;
    /**
     * Counts non-empty submissions, starting from the default 0. The score switch reads it once a
     * submission matches.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * The pop-up helper and the layout it returns are replaced on each give-up tap. The No button
     * later removes whichever layout was stored last.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round3_d);

        // Wrapper used to read the running score and save it back after a correct answer.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_3_bonus_3_d_main_layout);

        // Menu
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_d_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_d_give_up_image_view);


        // SCROLLVIEW
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_3_bonus_round_3_d_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_3_bonus_3_d_show_wrong_answer_response);


        //Submit Answer
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_3_bonus_3_d_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_d_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_d_user_profile_image_view);


        // Invoke Action
        mUserProfileDrawer.setOnClickListener(Part3Riddle3BonusRound3DActivity.this);
        mBonusGiveUp.setOnClickListener(Part3Riddle3BonusRound3DActivity.this);
        mSubmitAnswerArrow.setOnClickListener(Part3Riddle3BonusRound3DActivity.this);


        // Every key defaults to "", so a missing entry reads as empty and the equals calls below
        // never get null.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // Nothing is set if both image strings are empty, and the layout's own image stays.
        // Otherwise each non-empty string is applied in turn.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            // Set Image Mine Profile
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Only these five names map to a mipmap. Any other non-empty value leaves the view
                // as it was.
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
                // This image load starts after the avatar is set, so when both strings are present
                // the loaded image replaces the avatar once it arrives.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }

    }

    @Override
    public void onClick(View v) {

        // This one listener serves the three top views and the two pop-up buttons wired up below,
        // so their ids must stay distinct.
        switch (v.getId()) {

            case R.id.part_3_riddle_3_bonus_3_d_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_3_bonus_3_d_give_up_image_view:

                // Show Pop up Give Up Option / Standard
                mStandardBonusRoundGiveUpOptionPopUp = 
                    new StandardBonusRoundGiveUpOptionPopUp(Part3Riddle3BonusRound3DActivity.this, mMainBonusLayout);
                // Builds the pop-up over mMainBonusLayout and returns its root, where the Yes and
                // No buttons are then looked up.
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                // Routing both buttons back to this activity makes them land in the last two cases
                // of this switch.
                mGiveUpPopUpButtonYes.setOnClickListener(Part3Riddle3BonusRound3DActivity.this);
                mGiveUpPopUpButtonNo.setOnClickListener(Part3Riddle3BonusRound3DActivity.this);


                break;
            case R.id.part_3_riddle_3_bonus_3_d_submit_arrow_image_view:

                // Once an answer has been accepted, further taps only log. This stops a second
                // score or a second correct view.
                if (mInCorrectAnswerStatus) {

                    // An empty field, or one of spaces alone, is rejected and not counted as an
                    // attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        // The count goes up before the match check, so the first try counts as 1
                        // and wrong tries raise it too.
                        mBonusRoundAnswerSubmitCount++;

                        // Leading and trailing spaces and letter case are ignored when matching
                        // the expected answer.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("abcde")) {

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
                                    new BonusRoundUserResponseCorrectForm4View(Part3Riddle3BonusRound3DActivity.this,
                                            mBonusShowResponseAnswerLayout);
                            // The raw, untrimmed text is passed on for display. The view this call
                            // returns is cast to ImageView and serves as the next button.
                            mBonusNextButton = (ImageView)
                                    mBonusRoundUserResponseCorrectForm4View.
                                            initCorrectUserResponseLayoutForm4(UserName,
                                                    mUserEnterAnswerEditText.getText().toString(),
                                                    mImageProfile, mFacebookImageProfile,
                                                    getResources().getString(R.string.part3_riddle_3_bonus_round_4_correct_response_text_1),
                                                    getResources().getString(R.string.part3_riddle_3_bonus_round_4_correct_response_text_2));


                            // Re-Scroll to the LayoutShow
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                            // This button only exists after a correct answer. It opens round 3E
                            // and finishes this screen, so Back cannot return here.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent bonusRound3E = new Intent(Part3Riddle3BonusRound3DActivity.this,
                                            Part3Riddle3BonusRound3EActivity.class);
                                    startActivity(bonusRound3E);
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // Set status answer
                            mInCorrectAnswerStatus = false;

                        } else {

                            // Wrong Answer
                            mBonusRoundUserResponseWrongForm2View =
                                    new BonusRoundUserResponseWrongForm2View(Part3Riddle3BonusRound3DActivity.this,
                                            mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm2View.
                                    initWrongUserResponseLayoutForm2(UserName,
                                            mUserEnterAnswerEditText.getText().toString(),
                                            mImageProfile, mFacebookImageProfile,
                                            getResources().getString(R.string.part3_riddle_3_bonus_round_4_wrong_response));

                            // Re-Scroll to the LayoutShow
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                        }

                        // The field is cleared only after both response views have read its text,
                        // because clearing first would show an empty answer.
                        mUserEnterAnswerEditText.setText("");

                    }
                } else {
                    // String concatenation appends the flag, which is false on this path.
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;
            case R.id.standard_yes_bonus_round_pop_up:
                // Giving up skips the remaining bonus rounds and goes straight to Part3Riddle4,
                // adding no score.
                Intent part3Riddle4 = new Intent(this,Part3Riddle4.class);
                startActivity(part3Riddle4);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                // Removes only the layout stored on the last give-up tap.
                mStandardBonusRoundGiveUpOptionPopUp
                        .onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this screen, so the
        // user cannot step back into earlier rounds.
        moveTaskToBack(true);
    }

}
