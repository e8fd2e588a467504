/*
 * Runs one free-text bonus question screen. At creation it loads the player's name and profile
 * picture from shared preferences, then handles submit, give-up and drawer taps through one click
 * handler. Each non-blank submission counts as an attempt. A match against a fixed set of accepted
 * answers adds a score that shrinks with the attempt number, appends a correct-response view and
 * locks further submissions, while a miss appends a wrong-response view. The correct view's next
 * button and the give-up popup's yes button both open Part3Riddle3 and finish this screen; the
 * attempt counter and answered flag live only in fields, so recreation resets them.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * Registers itself as the click listener for its own views and for the popup buttons, so one
 * switch on view ids routes every tap.
 */
public class Part3Riddle2BonusRound2EActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Wrapper used to read and save the running user score when a correct answer is scored.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private ImageView mUserProfileDrawer, mBonus2DGiveUp, mSubmitAnswerArrow, mGroupUserEnterAnswerUserProfile;
    private RelativeLayout mMainBonus2ELayout, mGiveUpPopUpLayout;
    /**
     * Filled from shared preferences in onCreate with empty-string defaults, so later equals
     * checks never see null; also passed to each response view so it can show the player.
     */
    private String mImageProfile, mFacebookImageProfile, UserName;
    private LinearLayout mBonusShowResponse1BAnswer;
    private EditText mUserEnterAnswerEditText;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    private BonusRoundUserResponseCorrectForm4View mBonusRoundUserResponseCorrectForm4View;
    private ImageView mBonus2ENextButton;
    /**
     * Counts non-blank submissions, starting at the int default of zero; its value at the moment
     * of a correct answer picks the score added.
     */
    private int mBonusRoundAnswerSubmitCount;
    /**
     * True while no correct answer has been given; set false after a correct one, which makes
     * later submit taps only log.
     */
    private Boolean mInCorrectAnswerStatus = true;
    private ScrollView mBonus2EScrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round2_e);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        //initialize views
        mMainBonus2ELayout = (RelativeLayout) findViewById(R.id.part_3_riddle_2_bonus_2_e_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_e_drawer_profile_image_view);
        mBonus2DGiveUp = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_e_give_up_image_view);
        mBonus2EScrollView = (ScrollView) findViewById(R.id.part_3_riddle_2_bonus_round_2_e_scrollview);
        mBonusShowResponse1BAnswer = (LinearLayout) findViewById(R.id.part_3_riddle_2_bonus_2_e_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_2_bonus_2_e_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_e_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_e_user_profile_image_view);

        //initialize listeners
        mUserProfileDrawer.setOnClickListener(this);
        mBonus2DGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        //get the stored data from the shared preferences
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        //check if there is no image profile and no facebook profile
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");

        }else {

            //check avatar profile
            if (mImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            }
            else{
                // Only the five listed avatar keys change the image; any other non-empty key
                // leaves the view untouched.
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

            //check if facebook profile is empty
            if (mFacebookImageProfile.equals("")){
                Log.d("status", "image profile is empty");

            }else{
                //display facebook profile
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);

            }

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.part_3_riddle_2_bonus_2_e_give_up_image_view:

                // A new popup and layout are built on every give-up tap; the fields keep only the
                // latest, which the no button later removes.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(Part3Riddle2BonusRound2EActivity.this, mMainBonus2ELayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                //initialize yes and no buttons
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                //initialize listeners
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.part_3_riddle_2_bonus_2_e_drawer_profile_image_view:
                Toast.makeText(Part3Riddle2BonusRound2EActivity.this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_2_bonus_2_e_submit_arrow_image_view:

                // Once a correct answer is recorded, submit taps fall to the else branch and
                // nothing is counted or shown.
                if (mInCorrectAnswerStatus){

                    // An empty or spaces-only field is rejected without counting.
                    if(mUserEnterAnswerEditText.getText().toString().trim().equals("")){
                        Toast.makeText(Part3Riddle2BonusRound2EActivity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                        break;
                    }else{

                        // Counted only after the blank check, so empty taps never lower the score.
                        // Example: a wrong answer makes this 1, and a correct one next makes it 2.
                        mBonusRoundAnswerSubmitCount ++;

                        // The trimmed input is compared case-insensitively with seven accepted
                        // phrases, so " Sneakers " matches while "sneaker" does not.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("sneakers")
                                || mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("sports shoes")
                                || mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("laces")
                                || mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("shoelaces")
                                || mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("modern shoes")
                                || mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("modern footwear")
                                || mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("footwear")){

                            //add the score depending on the number of attempts
                            switch (mBonusRoundAnswerSubmitCount){
                                // A correct first attempt adds the scores_100 resource to the
                                // stored total. With the example above, the second-attempt correct
                                // answer lands on case 2 and adds scores_50 instead.
                                case 1:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100));
                                    break;
                                case 2:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50));
                                    break;
                                case 3:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20));
                                    break;
                                // The fourth attempt adds the scores_0 resource; from the fifth
                                // attempt on the default case adds nothing to the score.
                                case 4:
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                                    break;
                                default:
                                    break;

                            }

                            // Appends the correct-response layout into the response container,
                            // echoing the untrimmed input and the two correct-response strings.
                            mBonusRoundUserResponseCorrectForm4View = new BonusRoundUserResponseCorrectForm4View(Part3Riddle2BonusRound2EActivity.this, mBonusShowResponse1BAnswer);
                            // The init call returns the view that acts as the next button; it is
                            // cast to ImageView and given its listener below.
                            mBonus2ENextButton = (ImageView) mBonusRoundUserResponseCorrectForm4View.initCorrectUserResponseLayoutForm4(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_2_bonus_round_5_correct_response_text_1), getResources().getString(R.string.part3_riddle_2_bonus_round_5_correct_response_text_2));

                            //scroll the scrollview
                            mBonus2EScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonus2EScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            //initialize listener for the next button
                            mBonus2ENextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Opens the next riddle with a fade and finishes this activity
                                    // so the user cannot return to this question.
                                    startActivity(new Intent(Part3Riddle2BonusRound2EActivity.this,Part3Riddle3.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();

                                }
                            });

                            //mark the answer as already correct
                            mInCorrectAnswerStatus = false;

                        }else{

                            //incorrect response
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(Part3Riddle2BonusRound2EActivity.this, mBonusShowResponse1BAnswer);
                            // Each wrong attempt appends another wrong-response view, so the
                            // container keeps a visible history of misses.
                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_2_bonus_round_5_wrong_response));

                            //scroll the scrollview
                            mBonus2EScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonus2EScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                        }

                        //set the edit text view to empty
                        mUserEnterAnswerEditText.setText("");
                        break;
                    }

                }else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                    break;
                }

            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up skips scoring entirely and takes the same path as the next button:
                // open Part3Riddle3 with a fade and finish.
                startActivity(new Intent(Part3Riddle2BonusRound2EActivity.this, Part3Riddle3.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                // Removes only the most recently built popup layout, the one whose buttons fired
                // this click.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
            default:
                break;

        }

    }


    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing this activity, so Back
        // neither leaves the bonus round nor loses its state.
        moveTaskToBack(true);
    }

}
