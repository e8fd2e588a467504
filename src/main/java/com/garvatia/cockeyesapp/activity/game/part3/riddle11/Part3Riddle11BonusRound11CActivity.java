/*
 * Runs the next bonus question of riddle 11, part 3, where several phrasings of one answer are
 * accepted. Each submission is trimmed and compared, ignoring case, against a fixed list of
 * thirteen answers. A match adds a score that depends on the attempt number, shows a four-text
 * correct response and offers a next button to riddle 12. Anything else adds a wrong response to
 * the same scrolling area. onCreate finds the views and loads the player's name and pictures from
 * the "MyCockEye" preferences, and onClick handles the submit arrow and the give-up popup. The
 * submit count and answered flag persist between taps, and giving up leads to the riddle 12 intro
 * instead.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Intro;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm7View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * The activity is its own click listener, so the screen's buttons and the popup's yes and no
 * buttons are all told apart by view id in onClick.
 */
public class Part3Riddle11BonusRound11CActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mUserProfileDrawer,mBonusGiveUp;
    //Correct Or Wrong Response
    private BonusRoundUserResponseCorrectForm7View mBonusRoundUserResponseCorrectForm7View;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    /**
     * Handed as the host to every correct and wrong response view built on submit, and the scroll
     * view is moved to the bottom after each one.
     */
    private   LinearLayout  mBonusShowResponseAnswerLayout;
    /**
     * Taken from the view that the correct response returns, so it exists only after a correct
     * answer; its click opens the riddle 12 activity.
     */
    private ImageView mBonusNextButton;
    private ScrollView mBonusScrollView;
    //Relative Layout
    private RelativeLayout mMainBonusLayout;
    //Bonus Round Give Up Confirmation
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    /**
     * Holds the popup from the latest give-up tap; the no button removes this layout, and another
     * give-up tap replaces the reference.
     */
    private RelativeLayout mGiveUpPopUpLayout;
    /**
     * These buttons are found inside the popup layout rather than the activity layout, and they
     * report back to this onClick by their ids.
     */
    private Button mGiveUpPopUpButtonYes,mGiveUpPopUpButtonNo;
    //Edit Text Layout
    private EditText mUserEnterAnswerEditText;
    /**
     * Each tap on this arrow triggers one submission of the text field below.
     */
    private ImageView mSubmitAnswerArrow;
    //User Profile
    private ImageView mGroupUserEnterAnswerUserProfile;
    //Cock Eye User Shared Pref
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    //Stays True Until The User Gives The Correct Answer
    private Boolean mInCorrectAnswerStatus = true;
    //User Name And Profile Images From Pref
    private String  UserName,mImageProfile,mFacebookImageProfile;
    //User Answer Submit Count
    private int  mBonusRoundAnswerSubmitCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11_bonus_round11_c);
        // Used only for the score read and write on a correct answer, and built before any click
        // can arrive.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(Part3Riddle11BonusRound11CActivity.this);
        //Layout
        mMainBonusLayout = (RelativeLayout)findViewById(R.id.part_3_riddle_11_bonus_11_c_main_layout);
        //Drawer Profile
        mUserProfileDrawer = (ImageView)findViewById(R.id.part_3_riddle_11_bonus_11_c_drawer_profile_image_view);
        //Give Up Button
        mBonusGiveUp = (ImageView)findViewById(R.id.part_3_riddle_11_bonus_11_c_give_up_image_view);
        //Scroll View
        mBonusScrollView = (ScrollView)findViewById(R.id.part_3_riddle_11_bonus_round_11_c_scrollview);
        //Answer Layout
        mBonusShowResponseAnswerLayout = (LinearLayout)findViewById(R.id.part_3_riddle_11_bonus_11_c_show_wrong_answer_response);
        //Main Edit Text Layout
        mUserEnterAnswerEditText = (EditText)findViewById(R.id.part_3_riddle_11_bonus_11_c_user_response_edit_text);
        //Main Arrow
        mSubmitAnswerArrow = (ImageView)findViewById(R.id.part_3_riddle_11_bonus_11_c_submit_arrow_image_view);
        //User Profile
        mGroupUserEnterAnswerUserProfile = (ImageView)findViewById(R.id.part_3_riddle_11_bonus_11_c_user_profile_image_view);
        //Set On Clicker
        mUserProfileDrawer.setOnClickListener(Part3Riddle11BonusRound11CActivity.this);
        mBonusGiveUp.setOnClickListener(Part3Riddle11BonusRound11CActivity.this);
        // Only these three views are wired here; the popup buttons get their listener later, each
        // time a popup is built.
        mSubmitAnswerArrow.setOnClickListener(Part3Riddle11BonusRound11CActivity.this);
        //////////////////////////////////////////////////////////////////SET USER AVATAR///////////////////////////////////////
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        //Get The Image Profile
        mImageProfile = sharedPre.getString("imageAvatar", "");
        //Get The Facebook Image Profile
        mFacebookImageProfile  = sharedPre.getString("facebookImageKey","");
        //Get The User Name Profile
        UserName = sharedPre.getString("nameKey", "");
        //Check What Is Image Profile

        if(mImageProfile.equals("")&&mFacebookImageProfile.equals("")){
            // With neither an avatar nor a Facebook picture stored, the profile view keeps the
            // image the layout gives it.
            Log.d("status", "image profile is empty");
        }else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Each known avatar key maps to one mipmap. A key that matches none of the five
                // leaves the view unchanged, and the two mask keys map to the drawables
                // avatar_mask_left and avatar_mask_right.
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
                // This runs after the avatar step, so when both values are stored, the Facebook
                // picture loaded by Glide replaces the avatar in the same view.
                Glide.with(Part3Riddle11BonusRound11CActivity.this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }

    }

    @Override
    public void onClick(View v) {
            // Every click on this screen lands here, and an id that no case lists does nothing.
            switch (v.getId()){
                case R.id.part_3_riddle_11_bonus_11_c_drawer_profile_image_view:
                    // The drawer profile image only shows a toast and opens nothing.
                    Toast.makeText(Part3Riddle11BonusRound11CActivity.this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                    break;

                //Give Up Action
                case R.id.part_3_riddle_11_bonus_11_c_give_up_image_view:
                    //Bonus Round Give Up Option PopUp
                    mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(Part3Riddle11BonusRound11CActivity.this,mMainBonusLayout);
                    //Set Object
                    mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                    //Set Object
                    mGiveUpPopUpButtonYes = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                    //Set Object
                    mGiveUpPopUpButtonNo = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                    //Set On Clicker
                    mGiveUpPopUpButtonYes.setOnClickListener(Part3Riddle11BonusRound11CActivity.this);
                    // Sending both popup buttons to this listener is what makes the standard_yes
                    // and standard_no cases below reachable.
                    mGiveUpPopUpButtonNo.setOnClickListener(Part3Riddle11BonusRound11CActivity.this);
                    break;

                // Submit flow: refuse blank input, count the attempt, judge it, build the matching
                // response view, then clear the field; the field is cleared only after the
                // response view has read its text.
                case R.id.part_3_riddle_11_bonus_11_c_submit_arrow_image_view:
                    // Check User Think is Correct or Not
                    if(mInCorrectAnswerStatus) {
                        // An empty or spaces-only field is refused and not counted.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                            // A blank or spaces-only field is refused before the count is raised,
                            // so it costs the player no points.
                            Toast.makeText(Part3Riddle11BonusRound11CActivity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                        } else {
                            //Add Answer Submit Count
                            mBonusRoundAnswerSubmitCount++;
                            // The wrong branch runs only when the trimmed text differs from all
                            // thirteen answers, so any single match counts as correct. For
                            // example, " The Tiger " becomes "The Tiger", matches "the tiger"
                            // ignoring case, and goes to the correct branch. "tigers" or "tiger
                            // god" with two spaces matches nothing and is wrong. The last entry is
                            // compared exactly as written.
                            if (!mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("tiger")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("tiger god")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a tiger")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("the tiger")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a tiger god")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("the tiger god")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("tiger spirit")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a tiger spirit")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("the tiger spirit")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("god of tigers")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("the god of tigers")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("hu ye")&&
                                    !mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("虎爷")){
                                //Wrong Answer Form 2 View
                                mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(Part3Riddle11BonusRound11CActivity.this, mBonusShowResponseAnswerLayout);
                                //Init Layout
                                mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile,mFacebookImageProfile, getResources().getString(R.string.part3_riddle_11_bonus_round_3_wrong_response));
                                //Always Scroll To Bottom (Show Response Text)
                                mBonusScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The scroll is posted rather than called at once, so it
                                        // happens after the new wrong response is laid out;
                                        // scrolling straight away could stop short of it.
                                        mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                    }
                                });
                            }else{
                                        // The reward falls with each attempt because the count is
                                        // kept across taps. For example, two wrong tries followed
                                        // by "Tiger God" give a count of 3, so scores_20 is added
                                        // to the stored score. A fifth or later attempt matches no
                                        // case and adds nothing, though the correct response is
                                        // still shown.
                                        switch (mBonusRoundAnswerSubmitCount) {

                                            // The first attempt earns the largest reward,
                                            // scores_100, added to the stored total.
                                            case 1:
                                                //Save User First 100 Scores
                                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100));
                                                break;
                                            case 2:
                                                //Save User First 50 Scores
                                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50));
                                                break;
                                            case 3:
                                                //Save User First 20 Scores
                                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20));
                                                break;
                                            // A fourth attempt still earns a correct response, but
                                            // it adds scores_0.
                                            case 4:
                                                //Save User First 0 Scores
                                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                                                break;
                                        }

                                        //--Correct Layout--//
                                        // Correct Form
                                        mBonusRoundUserResponseCorrectForm7View = new BonusRoundUserResponseCorrectForm7View(Part3Riddle11BonusRound11CActivity.this, mBonusShowResponseAnswerLayout);
                                        //Init Layout
                                        mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm7View.initCorrectUserResponseLayoutForm7(UserName, mUserEnterAnswerEditText.getText().toString(),mImageProfile,mFacebookImageProfile,
                                                getResources().getString(R.string.part3_riddle_11_bonus_round_3_correct_response_text_1),
                                                getResources().getString(R.string.part3_riddle_11_bonus_round_3_correct_response_text_2),
                                                getResources().getString(R.string.part3_riddle_11_bonus_round_3_correct_response_text_3),
                                                getResources().getString(R.string.part3_riddle_11_bonus_round_3_correct_response_text_4));
                                        //Always Scroll To Bottom (Show Response Of Correct Answer Text)
                                        mBonusScrollView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This is the same deferred scroll as the wrong
                                                // path, so the correct response and its next button
                                                // come into view.
                                                mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                            }
                                        });
                                        //Move to Next Activity
                                        mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The correct path opens the riddle 12 activity
                                                // itself, whereas giving up goes to the riddle 12
                                                // intro; finishing this activity removes it from the
                                                // back stack.
                                                startActivity(new Intent(Part3Riddle11BonusRound11CActivity.this, Part3Riddle12Activity.class));
                                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                                finish();
                                            }
                                        });

                                        //User Is On Correct Answer
                                        mInCorrectAnswerStatus = false;
                                    }

                            //Clear Text In The Edit Text
                            mUserEnterAnswerEditText.setText("");
                        }
                        //Is Correct Answer
                    }else{
                        // Reached on any submit after the correct answer, so the count is not
                        // raised, no score is added again and the field is left as typed.
                        Log.d("status","Answer is already correct"+ mInCorrectAnswerStatus);
                    }
                    break;

                // Giving up goes straight to the riddle 12 intro and adds no score.
                case R.id.standard_yes_bonus_round_pop_up:
                    startActivity(new Intent(Part3Riddle11BonusRound11CActivity.this, Part3Riddle12Intro.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                    break;
                case R.id.standard_no_bonus_round_pop_up:
                    // Removes the popup built by the latest give-up tap, using the layout
                    // reference kept from that tap.
                    mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                    break;
            }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of closing this activity, so the
        // player cannot step back into round 11B this way.
        moveTaskToBack(true);
    }
}
