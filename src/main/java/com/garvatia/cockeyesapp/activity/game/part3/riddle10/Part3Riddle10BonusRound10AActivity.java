/*
 * Runs one bonus-round riddle screen. The player types answers into a text field; each non-empty
 * submission is checked against a fixed phrase and added as a row to a scrolling response list.
 * The first correct answer adds a score that depends on how many tries it took. State is kept in a
 * try counter and a flag that locks further submissions once the answer is right. One click
 * handler serves both the screen's buttons and the give-up pop-up's Yes and No buttons, and the
 * player leaves either to the next bonus round or, on giving up, straight to riddle 11.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm4View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * Implements View.OnClickListener itself so that every button, including the ones inside the
 * give-up pop-up, goes to the one onClick switch keyed by view id.
 */
public class Part3Riddle10BonusRound10AActivity extends AppCompatActivity implements View.OnClickListener {

    //Part 3 - Riddle 10 ( Bonus Round A )
    private RelativeLayout mMainBonusLayout;
    /**
     * Created anew each time give-up is tapped. The No branch removes the pop-up through this
     * field and mGiveUpPopUpLayout, so both must have been set by that tap first.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes,mGiveUpPopUpButtonNo;
    private ImageView mUserProfileDrawer,mBonusGiveUp;
    private ScrollView mBonusScrollView;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;
    private BonusRoundUserResponseCorrectForm4View mBonusRoundUserResponseCorrectForm4View;
    /**
     * Counts non-empty submissions, wrong ones included, starting at 0 for each new instance. Its
     * value at the moment of the correct answer picks the score.
     */
    private int mBonusRoundAnswerSubmitCount;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow,mBonusNextButton, mGroupUserEnterAnswerUserProfile;
    private String UserName, mImageProfile, mFacebookImageProfile;
    /**
     * True while no correct answer has been given. It is set false once the answer matches, and
     * after that the submit arrow only logs.
     */
    private Boolean mInCorrectAnswerStatus = true;

    //Cock Eye User Shared Preference
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_part3_riddle_10_bonus_round10_a);

        //Cock Eye User Shared Preference
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        //initialization  part 3 riddle 10 bonus round A

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_10_bonus_10_a_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_10_bonus_10_a_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_10_bonus_10_a_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_10_bonus_round_10_a_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_10_bonus_10_a_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_10_bonus_10_a_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_10_bonus_10_a_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_10_bonus_10_a_user_profile_image_view);

        //adding listeners
        mUserProfileDrawer.setOnClickListener(this);
        // Listeners are attached here only for the drawer, give-up and submit views; the Yes and
        // No buttons get theirs later, when the pop-up is built.
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);


        //receive user information
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye",Context.MODE_PRIVATE);
        // Each key defaults to an empty string, so the checks below treat a missing value the same
        // as an empty one.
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
                    // Each of the five known avatar names maps to its own mipmap, and a name that
                    // matches none leaves the image the layout started with. The stored
                    // "avatar_left_mask" and "avatar_right_mask" map to resources whose names put
                    // the words in the other order.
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
                // Glide loads the picture asynchronously into the same view the avatar was set on.
                // When both keys are set, this load is started after the avatar image has already
                // been applied.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);

            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_10_bonus_10_a_drawer_profile_image_view:
                Toast.makeText(this,"Drawer Profile is Not Done Yet !",Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_10_bonus_10_a_give_up_image_view:
                // Yes and No are looked up inside the pop-up layout returned by the init call and
                // given this activity as their listener, so their taps reach the cases further
                // down.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.part_3_riddle_10_bonus_10_a_submit_arrow_image_view:
                // Once the answer is right the flag is false and taps fall to the else branch. No
                // second score can then be added and no new rows are appended.
                if(mInCorrectAnswerStatus) {
                    // This check uses the trimmed text, so input of only spaces is treated as
                    // empty and does not count as a try.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        // The count goes up before the match test, so a correct first try runs the
                        // switch with 1.
                        mBonusRoundAnswerSubmitCount++;
                        // The comparison ignores case and surrounding spaces, so "  A Bird "
                        // matches.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a bird")){

                            // The score is read, increased and saved back. For example, two wrong
                            // tries followed by "a bird" make the count 3, so the value of
                            // scores_20 is added. Counts past 4 match no case and add nothing.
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
                            mBonusRoundUserResponseCorrectForm4View = new BonusRoundUserResponseCorrectForm4View(this,mBonusShowResponseAnswerLayout);
                            // The raw, untrimmed text is passed so the row shows exactly what was
                            // typed. The returned view becomes the next button, and the cast
                            // assumes it is an ImageView.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm4View.initCorrectUserResponseLayoutForm4(UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_10_bonus_round_1_correct_response_text_1)
                                    ,getResources().getString(R.string.part3_riddle_10_bonus_round_1_correct_response_text_2));

                            // Posting delays the scroll until the appended row has been laid out,
                            // so fullScroll reaches the real bottom.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                            // The next button opens bonus round B with a fade and finishes this
                            // screen so it is not left behind.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Part3Riddle10BonusRound10AActivity.this, Part3Riddle10BonusRound10BActivity.class));
                                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                                    finish();
                                }
                            });
                            // The flag is cleared only on the correct path; the wrong path below
                            // leaves it true so the player can keep trying.
                            mInCorrectAnswerStatus =false;
                        } else {


                            //show wrong answer response
                            mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this,mBonusShowResponseAnswerLayout);
                            // A new wrong-response row is appended for each miss, so the list
                            // grows with every wrong try.
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(UserName,mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,getResources().getString(R.string.part3_riddle_10_bonus_round_1_wrong_response));
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                        }

                        // This runs after both branches have read the text for their rows;
                        // clearing it earlier would pass an empty answer into them.
                        mUserEnterAnswerEditText.setText("");


                    }
                }else{
                    Log.d("status","Answer is already correct"+ mInCorrectAnswerStatus);
                }
                break;

            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up skips the remaining bonus rounds and goes straight to riddle 11
                // without adding any score.
                startActivity(new Intent(Part3Riddle10BonusRound10AActivity.this, Part3Riddle11Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;


            case R.id.standard_no_bonus_round_pop_up:

                // The pop-up is removed through the same object and layout that were stored when
                // give-up was tapped.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

        }

    }

    /**
     * Sends the whole task to the background instead of finishing this activity, so the back key
     * never returns to the previous screen.
     */
    @Override
    public void onBackPressed() {
        // disable back button
        moveTaskToBack(true);
    }
}
