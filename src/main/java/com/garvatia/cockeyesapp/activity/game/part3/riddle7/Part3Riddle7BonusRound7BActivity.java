/*
 * Runs the second typed-answer bonus round of the riddle 7 chain, reached from round 7A's next
 * button. onCreate binds the views, makes this activity the one click listener and shows the
 * player's picture from the "MyCockEye" preferences, and onClick routes every tap by view id,
 * including the give-up popup's Yes and No buttons. Each non-empty submission appends a
 * wrong-response or correct-response view to a response list and scrolls to it. An accepted answer
 * adds a score that drops with the attempt count and reveals a next button leading to
 * Part3Riddle7BonusRound7CActivity, while giving up goes to Part3Riddle8Activity.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm2View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle7BonusRound7BActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Gives access to the stored running score, which the submit handler increases by this round's
     * award.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private RelativeLayout mMainBonusLayout;
    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;

    /**
     * Number of non-empty submissions in this instance, starting at 0; the value when the right
     * answer arrives selects the award.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * Set when the give-up icon is tapped; the No branch uses them, and its button exists only
     * once that tap has filled them.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    private ScrollView mBonusScrollView;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;
    private ImageView mBonusNextButton;
    private String mImageProfile;
    private String mFacebookImageProfile;
    private ImageView mGroupUserEnterAnswerUserProfile;
    private String UserName;

    /**
     * True while no answer has been accepted; once false, further taps on the submit arrow only
     * log, so neither the award nor the next button can repeat.
     */
    private Boolean mInCorrectAnswerStatus = true;

    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    private BonusRoundUserResponseCorrectForm2View mBonusRoundUserResponseCorrectForm2View;

    /**
     * Binds the layout views, wires the three on-screen click targets to onClick and reads the
     * name and picture keys, each defaulting to an empty string so the equals checks below never
     * receive null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round7_b);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_7_bonus_7_b_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_b_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_b_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_7_bonus_round_7_b_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_7_bonus_7_b_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_7_bonus_7_b_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_b_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_b_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        //getting the image of the user
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // If neither key is set, the profile view keeps the layout's image. An avatar name is
        // compared with five fixed names one by one, and an unknown name changes nothing. A stored
        // Facebook image link is then handed to Glide for the same view, after any avatar resource
        // has been set.
        if(!mImageProfile.equals("") || !mFacebookImageProfile.equals("")){

            if(!mImageProfile.equals("")){

                if(mImageProfile.equals("avatar_owl")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }
                if(mImageProfile.equals("avatar_girl")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }
                if(mImageProfile.equals("avatar_tiger")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }
                if(mImageProfile.equals("avatar_left_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }
                if(mImageProfile.equals("avatar_right_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }else {
                Log.d("status","image profile is empty");
            }

            // for facebook image profiling
            if(!mFacebookImageProfile.equals("")){

                // need to load the image using the link
                Glide.with(this)
                        .load(mFacebookImageProfile)
                        .into(mGroupUserEnterAnswerUserProfile);

            }else {
                Log.d("status","image profile is empty");
            }


        }else {
            Log.d("status","image profile is empty");
        }

    }

    /**
     * Handles the drawer icon, give-up icon and submit arrow from onCreate, and the popup's Yes
     * and No buttons once the give-up branch has registered them.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.part_3_riddle_7_bonus_7_b_drawer_profile_image_view :

                Toast.makeText(this,"Drawer Profile is Not Done Yet !",Toast.LENGTH_LONG).show();

                break;
            case R.id.part_3_riddle_7_bonus_7_b_give_up_image_view :

                // A new popup is built over the main layout on every tap, and the Yes and No
                // fields are pointed at its buttons, which report back to this method.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;
            case R.id.part_3_riddle_7_bonus_7_b_submit_arrow_image_view:

                // do this if wrong
                // other wise, show the next bonus round 7c

                // checking the status of correct answer

                if(mInCorrectAnswerStatus){

                    // An empty or spaces-only field is refused and uses up no attempt.
                    if(mUserEnterAnswerEditText.getText().toString().trim().equals("")){

                        Toast.makeText(this,"Please Enter Your Answer !",Toast.LENGTH_LONG).show();

                    }else{

                        // Counted before the check, so earlier wrong attempts are already included
                        // when the award is picked.
                        mBonusRoundAnswerSubmitCount++;

                        // Both the digit and the word are accepted, after trimming and ignoring
                        // case, so " TWO " passes, while "2.0" or "two times" goes to the wrong
                        // branch.
                        if(mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("2")
                                || mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("two")){

                            // Attempt 1 adds scores_100, 2 adds scores_50, 3 adds scores_20 and 4
                            // adds scores_0. For example, two wrong replies followed by "2" give a
                            // count of 3 and add scores_20. A correct answer on attempt 5 or later
                            // matches no case, so the score stays as it was while the correct
                            // response is still shown.
                            switch (mBonusRoundAnswerSubmitCount){

                                case 1:

                                    // The award is added to the score read from storage and the
                                    // sum is saved back.
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore()+
                                                    getResources().getInteger(R.integer.scores_100)
                                    );

                                    break;

                                case 2:

                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore()+
                                                    getResources().getInteger(R.integer.scores_50)
                                    );

                                    break;

                                case 3:

                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore()+
                                                    getResources().getInteger(R.integer.scores_20)
                                    );

                                    break;

                                case 4:

                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore()+
                                                    getResources().getInteger(R.integer.scores_0)
                                    );

                                    break;

                            }

                            // Appends the correct-response view with the untrimmed typed text; its
                            // init returns the view that acts as the next button.
                            mBonusRoundUserResponseCorrectForm2View = new BonusRoundUserResponseCorrectForm2View(this,mBonusShowResponseAnswerLayout);
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm2View.initCorrectUserResponseLayoutForm2(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_7_bonus_round_2_correct_response)
                            );

                            // trigger the scrollview
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted so the scroll happens after the new response view has
                                    // been measured, letting the bottom of the list include it.
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            // Continues to round 7C with a slide animation and finishes this
                            // activity, so it is not kept on the back stack.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    startActivity(new Intent(Part3Riddle7BonusRound7BActivity.this, Part3Riddle7BonusRound7CActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
                                    finish();

                                }
                            });

                            // Flipped only after the next button is set up, ending submissions for
                            // this activity.
                            mInCorrectAnswerStatus = false;

                        }else{


                            // A wrong answer adds a wrong-response view with the typed text; the
                            // round stays open and the attempt already counted remains.
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(this,mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_7_bonus_round_2_wrong_response));

                            // trigger the scrollview
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });


                        }

                        // Emptied after either outcome, and only once the response views have
                        // taken the field's text; emptying first would pass them a blank answer.
                        mUserEnterAnswerEditText.setText("");

                    }

                }else{

                    Log.d("status","Answer is already correct" + mInCorrectAnswerStatus);

                }

                break;
            case R.id.standard_yes_bonus_round_pop_up :

                // Giving up leads to Part3Riddle8Activity instead of round 7C with a fade, adds no
                // score and finishes this activity.
                startActivity(new Intent(this, Part3Riddle8Activity.class));
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();

                break;

            case R.id.standard_no_bonus_round_pop_up :

                // Removes only the popup layout built by the most recent give-up tap; the round
                // and its count are unaffected.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);

                break;
        }

    }

    /**
     * Back moves the whole task to the background rather than finishing this activity, so round 7A
     * or earlier screens are not reached this way.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
