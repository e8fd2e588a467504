package com.garvatia.cockeyesapp.activity.game.part3.riddle5;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle6.Part3Riddle6Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm10View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * Bonus round 5 of part 3, riddle 5. This activity is the click listener for its own views and
 * also for the yes and no buttons of the give-up pop-up, which are told apart by id in onClick.
 */
public class Part3Riddle5BonusRound5Activity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mMainBonusLayout;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    //declare the user profile image in button
    private ImageView mUserProfileDrawer;

    //bonus give up option image view
    private ImageView mBonusGiveUp;

    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;

    private RelativeLayout mGiveUpPopUpLayout;

    private Button mGiveUpPopUpButtonYes;

    private Button mGiveUpPopUpButtonNo;

    //make a main scroll view to scroll the page
    private ScrollView mBonusScrollView;

    //layout that shows the user responses
    private LinearLayout mBonusShowResponseAnswerLayout;

    //correct response bonus round form 10 view
    private BonusRoundUserResponseCorrectForm10View mBonusRoundUserResponseCorrectForm10View;

    //next button shown after the correct answer
    private ImageView mBonusNextButton;

    //make a user response wrong form 1 view
    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;

    //declare the user response edit text to enter the answer
    private EditText mUserEnterAnswerEditText;

    //submit arrow button
    private ImageView mSubmitAnswerArrow;

    //true until the user has entered the correct answer
    private Boolean mInCorrectAnswerStatus = true;

    //can declare how much time user is submitting the answer if we didnt get proper answer
    private int mBonusRoundAnswerSubmitCount;

    //declare the group user enter answer user profile
    private ImageView mGroupUserEnterAnswerUserProfile;
    /**
     * Avatar key read from shared preferences; "" means no avatar was chosen.
     */
    private String mImageProfile;
    //name get from shared preference
    private String UserName;

    //pass the facebook image profile to show the user profile
    private String mFacebookImageProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round5);

        // Holds the running score that a correct answer adds to.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = findViewById(R.id.part_3_riddle_5_bonus_5_main_layout);
        mUserProfileDrawer = findViewById(R.id.part_3_riddle_5_bonus_5_drawer_profile_image_view);
        mBonusGiveUp = findViewById(R.id.part_3_riddle_5_bonus_5_give_up_image_view);
        mBonusScrollView = findViewById(R.id.part_3_riddle_5_bonus_round_5_scrollview);

        //layout holding the user response answers
        mBonusShowResponseAnswerLayout = findViewById(R.id.part_3_riddle_5_bonus_5_show_wrong_answer_response);

        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_5_bonus_5_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_5_bonus_5_submit_arrow_image_view);

        mGroupUserEnterAnswerUserProfile = findViewById(R.id.part_3_riddle_5_bonus_5_user_profile_image_view);


        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // Keys missing from this file read as "", which every check below treats as "not set".
        SharedPreferences share = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = share.getString("imageAvatar", "");
        mFacebookImageProfile = share.getString("facebookImageKey", "");
        UserName = share.getString("nameKey","");

        // With neither an avatar key nor a Facebook image, the image set in the layout stays.
        if(mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if(mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                //check avatar image profile
                if(mImageProfile.equals("avatar_owl")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }
                if(mImageProfile.equals("avatar_girl")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }
                if(mImageProfile.equals("avatar_tiger")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }
                if(mImageProfile.equals("avatar_left_mask")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }
                if(mImageProfile.equals("avatar_right_mask")) {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }


            // Runs after the avatar branch and loads into the same image view, so when both values
            // are set the Facebook image is the one shown.
            if(mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                //check if the user facebook image profile is not null the show the facebook image profile
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_5_bonus_5_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_5_bonus_5_give_up_image_view:
                //initilize the standard bonus round give up option pop-up
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            case R.id.part_3_riddle_5_bonus_5_submit_arrow_image_view:

                // Once the correct answer has been accepted, further taps only log, so the score
                // cannot be added twice and no second correct response or next button is added.
                if(mInCorrectAnswerStatus) {

                    // This empty check uses the trimmed text, so an all-space entry is refused
                    // and not counted as an attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        //count the bonus round and increase the number according to the bonus round
                        mBonusRoundAnswerSubmitCount++;

                        //check the Answer is True or not
                        if(mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("hermit crab woman")) {
                            // The score added falls with the attempt number: 1 adds scores_100, 2
                            // adds scores_50, 3 adds scores_20 and 4 adds scores_0. From the fifth
                            // attempt on, the default leaves the saved score unchanged. Each case
                            // reads the saved total and writes back the sum.
                            switch (mBonusRoundAnswerSubmitCount) {
                                //the score depends on the number of attempts
                                case 1 :
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100));
                                    break;
                                case 2 :
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50));
                                    break;
                                case 3 :
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20));
                                    break;
                                case 4 :
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                                    break;
                                default:
                                    break;
                            }

                            //show the correct user response layout
                            mBonusRoundUserResponseCorrectForm10View = new BonusRoundUserResponseCorrectForm10View(this, mBonusShowResponseAnswerLayout);

                            //add the correct Riddle response and get the next button
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm10View.initCorrectUserResponseLayoutForm10(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_5_bonus_round_correct_response_text_1),
                                    getResources().getString(R.string.part3_riddle_5_bonus_round_correct_response_text_2),
                                    getResources().getString(R.string.part3_riddle_5_bonus_round_correct_response_text_3),
                                    getResources().getString(R.string.part3_riddle_5_bonus_round_correct_response_text_4),
                                    getResources().getString(R.string.part3_riddle_5_bonus_round_correct_response_text_5)
                            );

                            //make a schoolview auto scrolling the page
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            // Wired only after a correct answer, because the next button comes
                            // from the correct response view.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Part3Riddle5BonusRound5Activity.this, Part3Riddle6Activity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    // Finished so that leaving riddle 6 does not come back to this
                                    // bonus round.
                                    finish();
                                }
                            });

                            //if its correct make a status to get the next one
                            mInCorrectAnswerStatus = false;
                        } else {

                            //show the bonus round wrong form 1 user response
                            mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this, mBonusShowResponseAnswerLayout);

                            //add the wrong riddle response
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_5_bonus_round_wrong_response)
                            );

                            //make a schoolview auto scrolling the page
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                        // Cleared after every non-empty submission, whether it was right or wrong.
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    //here the answer is correct for this bonus round so just show the msg no need to proceed anymore
                    //with this bonus round
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus.toString());
                }
                break;
            // Giving up moves on to riddle 6 the same way the next button does, but adds nothing
            // to the score.
            case R.id.standard_yes_bonus_round_pop_up:
                startActivity(new Intent(Part3Riddle5BonusRound5Activity.this, Part3Riddle6Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                // The no button exists only after the give-up case has run, so the pop-up field is
                // set by the time this runs.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of returning to the previous screen,
        // and this activity is not finished.
        moveTaskToBack(true);
    }
}
