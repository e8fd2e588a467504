/*
 * Runs one bonus-round screen. It shows the player's avatar or remote profile picture, checks
 * typed answers against a fixed list of accepted phrasings, and appends a wrong or correct
 * response row to a scrolling list. It also awards a score that shrinks as the number of tries
 * grows. Setup happens once in onCreate; after that, every tap is routed through the single
 * onClick switch, including the give-up popup's Yes and No buttons. The submit counter and the
 * answer-open flag are the state shared across taps. A correct answer closes the flag and exposes
 * a Next button, while giving up jumps to Part3Riddle8Activity without adding any score.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle7;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle8.Part3Riddle8Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm1View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * Registers itself as the listener for its own views and for the popup buttons, so every tap it
 * handles ends up in onClick, chosen by view id.
 */
public class Part3Riddle7BonusRound7DActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Name and the two picture values are read once in onCreate and passed unchanged into every
     * response row this screen adds.
     */
    private String UserName;
    private String mImageProfile;
    private String mFacebookImageProfile;

    /**
     * Comes from the correct-response row, so it stays null until the first accepted answer.
     */
    private ImageView mBonusNextButton;

    private ImageView mSubmitAnswerArrow;

    private ImageView mGroupUserEnterAnswerUserProfile;
    private EditText mUserEnterAnswerEditText;

    /**
     * Counts only non-empty submissions, because the empty check returns before the increment; its
     * value at the moment of a correct answer picks the score tier.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * Stays true while answers are still accepted and is switched off once after a correct one, so
     * later taps on the arrow only log.
     */
    private Boolean mInCorrectAnswerStatus = true;

    private BonusRoundUserResponseCorrectForm1View mBonusRoundUserResponseCorrectForm1View;

    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;

    private RelativeLayout mMainBonusLayout;

    /**
     * The popup and its layout are kept in fields so the No button can later remove the same
     * layout that the last give-up tap created.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;
    private RelativeLayout mGiveUpPopUpLayout;

    private ScrollView mBonusScrollView;
    private LinearLayout mBonusShowResponseAnswerLayout;

    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round7_d);

        // Score reads and writes go through this helper, while the profile values below are read
        // straight from the preferences file.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        mMainBonusLayout = findViewById(R.id.part_3_riddle_7_bonus_7_d_main_layout);
        mUserProfileDrawer = findViewById(R.id.part_3_riddle_7_bonus_7_d_drawer_profile_image_view);
        mBonusGiveUp = findViewById(R.id.part_3_riddle_7_bonus_7_d_give_up_image_view);
        mBonusScrollView = findViewById(R.id.part_3_riddle_7_bonus_round_7_d_scrollview);
        mBonusShowResponseAnswerLayout = findViewById(R.id.part_3_riddle_7_bonus_7_d_show_wrong_answer_response);
        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_7_bonus_7_d_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_7_bonus_7_d_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = findViewById(R.id.part_3_riddle_7_bonus_7_d_user_profile_image_view);


        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // Each read defaults to an empty string, so a missing key gives "" rather than null, and
        // the equals checks below never see null.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar","");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey","");
        UserName = sharedPre.getString("nameKey","");

        // Nothing is loaded when both picture keys are empty, and the layout's own image stays in
        // place.
        if( mImageProfile.equals("") && mFacebookImageProfile.equals(""))
        {
            Log.d("status","image profile is empty");
        }
        else
        {
            if(mImageProfile.equals(""))
            {
                Log.d("status","image profile is empty");
            }
            else
            {
                // Only these five names map to a bundled image; any other non-empty value matches
                // no branch and leaves the default image.
                if(mImageProfile.equals("avatar_owl"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }
                if(mImageProfile.equals("avatar_girl"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }
                if(mImageProfile.equals("avatar_tiger"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }
                if(mImageProfile.equals("avatar_left_mask"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }
                if(mImageProfile.equals("avatar_right_mask"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }
            // This check runs even when an avatar was just set. The Glide request targets the same
            // view, so when both keys are filled the loaded remote picture replaces the avatar.
            if(mFacebookImageProfile.equals(""))
            {
                Log.d("status","image profile is empty");
            }
            else
            {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.part_3_riddle_7_bonus_7_d_drawer_profile_image_view:
                // Shows a long toast and does nothing else.
                Toast.makeText(this,"Drawer Profile is Not Done Yet !",Toast.LENGTH_LONG).show();

                break;
            case R.id.part_3_riddle_7_bonus_7_d_give_up_image_view:
                // A new popup object is built on every give-up tap and overwrites the fields, so
                // No always removes the most recently created layout.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                // Make a Button to the Inflated LayOut
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                // Set the OnClickListener to the Created Buttons in the Inflated LayOut
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.part_3_riddle_7_bonus_7_d_submit_arrow_image_view:

                // Once a correct answer has been given, this flag sends further taps to the log
                // branch, so the score cannot be added a second time.
                if(mInCorrectAnswerStatus)
                {
                    // Reject an empty answer
                    if(mUserEnterAnswerEditText.getText().toString().trim().equals(""))
                    {
                        Toast.makeText(this,"Please Enter Your Answer !",Toast.LENGTH_LONG).show();
                        return;
                    }

                    // For example, an empty try, then a wrong one, then a correct one leaves the
                    // count at 2, which is the 50 tier.
                    mBonusRoundAnswerSubmitCount++;

                    // Each comparison trims and ignores case, so " Broken Mirror " is accepted;
                    // any of the 26 listed phrasings counts as correct, and everything else is
                    // treated as wrong.
                    if(!mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("glass") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("mirror") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("pieces of glass") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("pieces of mirror") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("broken glass") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("broken mirror") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("shards of glass") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("shards of mirror") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("glass shards") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("mirror shards") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("glass pieces") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("mirror pieces") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("glass tiles") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("mirror tiles") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("mirrored tiles") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("glass mosaic") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("mirror mosaic") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("tiles made of glass") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("small mirrors") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("tiny mirrors") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("pieces of colored glass") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("pieces of coloured glass") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("colored glass") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("coloured glass") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("colored glass pieces") && !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("coloured glass pieces"))
                    {
                        // Dynamically Add New Wrong Response Form Layout
                        mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(this,mBonusShowResponseAnswerLayout);
                        // The row shows the raw, untrimmed text, and it is built before the field
                        // is cleared further down.
                        mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName,mUserEnterAnswerEditText.getText().toString(),mImageProfile,mFacebookImageProfile,getResources().getString(R.string.part3_riddle_7_bonus_round_4_wrong_response));

                        // Posting the scroll lets it run after the new row has been laid out, so
                        // fullScroll reaches the real bottom, including that row.
                        mBonusScrollView.post(new Runnable() {
                            @Override
                            public void run() {

                                mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                    else
                    {
                        // To Make Condition Based on the Score of User
                        switch (mBonusRoundAnswerSubmitCount)
                        {
                            // Only counts 1 to 4 have a case; a correct answer on the fifth or a
                            // later counted try matches none, and the score is left unchanged.
                            case 1:
                                // Score = 100% * Max Score Per Riddle
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_100));
                                break;

                            case 2:
                                // Score = 50% * Max Score Per Riddle
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_50));
                                break;

                            case 3:
                                // Score = 20% * Max Score Per Riddle
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_20));
                                break;

                            case 4:
                                // Score = 0% * Max Score Per Riddle
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_0));
                                break;

                        }
                        // Dynamically Add New Correct Response Form Layout
                        mBonusRoundUserResponseCorrectForm1View = new BonusRoundUserResponseCorrectForm1View(this,mBonusShowResponseAnswerLayout);
                        // The returned view is cast to ImageView and used as the Next control.
                        // Like the wrong row, it reads the text before the clear that follows.
                        mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm1View.initCorrectUserResponseLayoutForm1(UserName,mUserEnterAnswerEditText.getText().toString(),mImageProfile,mFacebookImageProfile,getResources().getString(R.string.part3_riddle_7_bonus_round_4_correct_response));

                        mBonusScrollView.post(new Runnable() {
                            @Override
                            public void run() {

                                mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                        // Next opens the following bonus activity and finishes this one, so going
                        // back cannot return to an answered round.
                        mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(Part3Riddle7BonusRound7DActivity.this,Part3Riddle7BonusRound7EActivity.class));
                                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
                                finish();
                            }
                        });

                        // To Stop submitting another answer to avoid being multiple submit
                        // in order to manage the process of moving to Next Bonus
                        mInCorrectAnswerStatus = false;
                    }

                    // Runs after both wrong and correct rows but not after the empty-answer
                    // return, so whitespace the player typed stays in the field.
                    mUserEnterAnswerEditText.setText("");
                }
                else
                {
                    Log.d("status","Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;
            // Reached only through the popup button that the give-up case wired to this listener.
            // It skips the remaining bonus and awards no score.
            case R.id.standard_yes_bonus_round_pop_up:
                startActivity(new Intent(this,Part3Riddle8Activity.class));
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                // Removes the popup layout through the same popup object that created it; the
                // round keeps its count and flag as they were.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Passing true sends the whole task to the background instead of finishing this activity,
        // so Back never returns to an earlier screen or ends the round.
        moveTaskToBack(true);
    }
}
