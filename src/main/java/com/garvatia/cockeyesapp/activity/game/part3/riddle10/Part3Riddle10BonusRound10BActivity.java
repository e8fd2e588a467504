/*
 * Runs the second bonus-round screen of riddle 10. The player types answers into a text field;
 * each non-empty submission is compared with a fixed phrase and shown as a row in a scrolling
 * response list. The first correct answer adds a score chosen by the number of tries. A try
 * counter and a lock flag are the only round state. One click handler covers the screen's buttons
 * and the Yes and No buttons of a give-up pop-up, which are wired when that pop-up opens. A
 * correct answer leads to bonus round C, and giving up leads straight to riddle 11.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm11View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm4View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * Acts as its own click listener so that the screen's views and the pop-up's Yes and No buttons
 * all reach one switch on view id.
 */
public class Part3Riddle10BonusRound10BActivity extends AppCompatActivity implements View.OnClickListener {

    //Part 3 - Riddle 10 ( Bonus Round B )
    private RelativeLayout mMainBonusLayout;
    /**
     * Rebuilt on every give-up tap. The No case relies on this field and mGiveUpPopUpLayout having
     * been set by such a tap before it can remove the pop-up.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes,mGiveUpPopUpButtonNo;
    private ImageView mUserProfileDrawer,mBonusGiveUp;
    private ScrollView mBonusScrollView;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private BonusRoundUserResponseWrongForm4View mBonusRoundUserResponseWrongForm4View;
    private BonusRoundUserResponseCorrectForm11View mBonusRoundUserResponseCorrectForm11View;
    private ImageView mBonusNextButton;
    /**
     * Counts non-empty submissions, correct or not, from 0 in each new instance. Its value when
     * the right answer arrives selects the score resource.
     */
    private int mBonusRoundAnswerSubmitCount;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow, mGroupUserEnterAnswerUserProfile;
    private String UserName, mImageProfile, mFacebookImageProfile;
    /**
     * Stays true until the answer matches. Once it is false, the submit arrow only logs and
     * changes nothing.
     */
    private Boolean mInCorrectAnswerStatus = true;

    //Cock Eye User Shared Preference
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below can find their views.
        setContentView(R.layout.activity_part3_riddle10_bonus_round10_b);

        //Cock Eye User Shared Preference
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        //initialization  part 3 riddle 10 bonus round B

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_10_bonus_10_b_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_10_bonus_10_b_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_10_bonus_10_b_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_10_bonus_round_10_b_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_10_bonus_10_b_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_10_bonus_10_b_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_10_bonus_10_b_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_10_bonus_10_b_user_profile_image_view);

        //adding listeners
        mUserProfileDrawer.setOnClickListener(this);
        // Only these three views are wired now; the pop-up buttons are wired in onClick when
        // give-up builds them.
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);


        //receive user information
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye",Context.MODE_PRIVATE);
        // Missing keys come back as empty strings, which the checks below treat as "not set".
        mImageProfile = sharedPre.getString("imageAvatar","");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey","");
        UserName = sharedPre.getString("nameKey","");
        if(mImageProfile.equals("")&& mFacebookImageProfile.equals("")){
            Log.d("status","image profile is empty");

        } else{

            if(mImageProfile.equals("")){
                Log.d("status","image profile is empty");
            }else{
                // check each user image with saved
                if(mImageProfile.equals("avatar_owl")){
                    // Five avatar names are recognised, each mapped to its own mipmap; any other
                    // name keeps the layout's initial image. The two mask names map to resources
                    // whose words are in the reverse order.
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }
                if (mImageProfile.equals("avatar_girl")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }
                if(mImageProfile.equals("avatar_tiger")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }
                if (mImageProfile.equals("avatar_left_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);

                }
                if(mImageProfile.equals("avatar_right_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }

            if(mFacebookImageProfile.equals("")){
                Log.d("status","image profile is empty");

            }else{
                // Glide fills the same view asynchronously. With both keys set, this load starts
                // only after the avatar resource has been applied.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);

            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_10_bonus_10_b_drawer_profile_image_view:
                Toast.makeText(this,"Drawer Profile is Not Done Yet !",Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_10_bonus_10_b_give_up_image_view:
                // The Yes and No buttons are found inside the layout the pop-up returns and
                // pointed at this activity, so their taps reach the cases near the end of the
                // switch.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.part_3_riddle_10_bonus_10_b_submit_arrow_image_view:

                // After a correct answer this is false, so extra taps cannot add score again or
                // append more rows.
                if(mInCorrectAnswerStatus) {
                // This check is on the trimmed text, so input of only spaces is treated as empty
                // and does not count as a try.
                if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                } else {
                    // The count is raised before matching, so the first non-empty try reaches the
                    // switch as 1.
                    mBonusRoundAnswerSubmitCount++;
                    // Matching trims the input and ignores case, so " An OX" counts as correct.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("an ox")) {

                        // The stored score is read, increased by the chosen resource and written
                        // back. For example, one wrong try and then "an ox" gives count 2, which
                        // adds scores_50. A fifth or later try matches no case and adds nothing.
                        switch (mBonusRoundAnswerSubmitCount) {
                            case 1:
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+getResources().getInteger(R.integer.scores_100));
                                break;

                            case 2:
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+getResources().getInteger(R.integer.scores_50));
                                break;

                            case 3:
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+getResources().getInteger(R.integer.scores_20));
                                break;
                            case 4:
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+getResources().getInteger(R.integer.scores_0));

                                break;


                        }
                        mBonusRoundUserResponseCorrectForm11View = new BonusRoundUserResponseCorrectForm11View(this,mBonusShowResponseAnswerLayout);
                        // Six response strings are passed, along with the untrimmed input so the
                        // row echoes what was typed. The returned view is cast to ImageView and
                        // used as the next button.
                        mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm11View.initCorrectUserResponseLayoutForm11(UserName,
                                mUserEnterAnswerEditText.getText().toString(),
                                mImageProfile,
                                mFacebookImageProfile,
                                getResources().getString(R.string.part3_riddle_10_bonus_round_2_correct_response_text_1)
                                ,getResources().getString(R.string.part3_riddle_10_bonus_round_2_correct_response_text_2)
                                ,getResources().getString(R.string.part3_riddle_10_bonus_round_2_correct_response_text_3)
                                ,getResources().getString(R.string.part3_riddle_10_bonus_round_2_correct_response_text_4)
                                ,getResources().getString(R.string.part3_riddle_10_bonus_round_2_correct_response_text_5)
                                ,getResources().getString(R.string.part3_riddle_10_bonus_round_2_correct_response_text_6));

                        // The scroll is posted so it runs after the new row is measured, which
                        // lets fullScroll reach the true bottom.
                        mBonusScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                        // Next moves on to bonus round C with a fade and finishes this screen.
                        mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(Part3Riddle10BonusRound10BActivity.this, Part3Riddle10BonusRound10CActivity.class));
                                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                                finish();
                            }
                        });
                        // Only the correct path clears the flag, so wrong answers leave the round
                        // open for more tries.
                        mInCorrectAnswerStatus =false;
                    } else {


                        //show wrong answer response
                        mBonusRoundUserResponseWrongForm4View = new BonusRoundUserResponseWrongForm4View(this,mBonusShowResponseAnswerLayout);
                        // Each miss appends another wrong-response row, built from two strings
                        // plus the raw input.
                        mBonusRoundUserResponseWrongForm4View.initWrongUserResponseLayoutForm4(UserName,mUserEnterAnswerEditText.getText().toString(),
                                mImageProfile,
                                mFacebookImageProfile,getResources().getString(R.string.part3_riddle_10_bonus_round_2_wrong_response_text_1)
                        ,getResources().getString(R.string.part3_riddle_10_bonus_round_2_wrong_response_text_2));

                        mBonusScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });

                    }

                    // Clearing happens after both branches have read the text for their rows;
                    // doing it first would hand them an empty answer.
                    mUserEnterAnswerEditText.setText("");


                }
                }else
                {
                    Log.d("status","Answer is already correct" + mInCorrectAnswerStatus);

                }
                break;

            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up skips round C and any later rounds, going to riddle 11 with no score
                // added.
                startActivity(new Intent(Part3Riddle10BonusRound10BActivity.this, Part3Riddle11Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;


            case R.id.standard_no_bonus_round_pop_up:

                // The pop-up is taken down using the object and layout saved by the give-up tap.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

        }

    }

    /**
     * Moves the whole task to the background rather than finishing, so the back key never returns
     * to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        // disable back button
        moveTaskToBack(true);
    }
}
