/*
 * Runs a typed-answer bonus question. onCreate loads the player's name and picture from shared
 * preferences and shows the picture beside the answer box. onClick then handles every tap. A
 * non-empty answer is checked against "4" or "four" and a correct or wrong response view is
 * appended to a list, which scrolls to the bottom. A correct answer adds a score that depends on
 * how many answers were submitted, and its next button opens Part3Riddle7BonusRound7DActivity. The
 * give-up pop-up leads to Part3Riddle8Activity, or it is removed again.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm4View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm6View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle7BonusRound7CActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the most recent correct-response view; each correct submit builds a new one into
     * mBonusShowResponseAnswerLayout.
     */
    private BonusRoundUserResponseCorrectForm4View mBonusRoundUserResponseCorrectForm4View;
    /**
     * Replaced by a new view on every wrong submit, so earlier wrong responses stay in the layout
     * and only the latest is referenced here.
     */
    private BonusRoundUserResponseWrongForm6View mBonusRoundUserResponseWrongForm6View;
    /**
     * Set only when the give-up icon is tapped; the No handler reads it, which works because the
     * No button exists only after that tap built the pop-up.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;

    private RelativeLayout mMainBonusLayout;
    /**
     * The layout returned by the pop-up's init call; it is handed back to the pop-up to remove it
     * when No is tapped.
     */
    private RelativeLayout mGiveUpPopUpLayout;
    /**
     * Container that both response views append into, so the list of answers grows downward inside
     * the scroll view.
     */
    private LinearLayout mBonusShowResponseAnswerLayout;

    private EditText mUserEnterAnswerEditText;

    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;
    private ImageView mSubmitAnswerArrow;

    private ImageView mGroupUserEnterAnswerUserProfile;
    private ImageView mBonusNextButton;

    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    /**
     * These three values come from preferences in onCreate, default to an empty string, and are
     * passed unchanged to every response view.
     */
    private String mImageProfile;
    private String mFacebookImageProfile;
    private String UserName;

    private ScrollView mBonusScrollView;

    /**
     * True until a correct answer is accepted; once false, the submit arrow only logs and no more
     * score can be added.
     */
    private Boolean mInCorrectAnswerStatus=true;

    /**
     * Counts non-empty submits, starting from zero, so the first counted submit makes it 1 and
     * selects the top score case.
     */
    private int mBonusRoundAnswerSubmitCount;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round7_c);

        // Wrapper used to read and write the running user score when a correct answer is given.
        mCockEyeUserSharedPref=new CockEyeUserSharedPref(this);

        mMainBonusLayout=(RelativeLayout)findViewById(R.id.part_3_riddle_7_bonus_7_c_main_layout);

        mUserProfileDrawer =(ImageView)findViewById(R.id.part_3_riddle_7_bonus_7_c_drawer_profile_image_view);
        mBonusGiveUp =(ImageView)findViewById(R.id.part_3_riddle_7_bonus_7_c_give_up_image_view);

        mBonusScrollView =(ScrollView)findViewById(R.id.part_3_riddle_7_bonus_round_7_c_scrollview);

        mBonusShowResponseAnswerLayout =(LinearLayout)findViewById(R.id.part_3_riddle_7_bonus_7_c_show_wrong_answer_response);

        mUserEnterAnswerEditText =(EditText)findViewById(R.id.part_3_riddle_7_bonus_7_c_user_response_edit_text);

        mSubmitAnswerArrow =(ImageView)findViewById(R.id.part_3_riddle_7_bonus_7_c_submit_arrow_image_view);

        mGroupUserEnterAnswerUserProfile =(ImageView)findViewById(R.id.part_3_riddle_7_bonus_7_c_user_profile_image_view);


        //set onClick Event
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);


        //get user data form SharePref.
        final SharedPreferences sharedPre=getSharedPreferences("MyCockEye",Context.MODE_PRIVATE);
        mImageProfile=sharedPre.getString("imageAvatar","");
        mFacebookImageProfile=sharedPre.getString("facebookImageKey","");
        UserName=sharedPre.getString("nameKey","");

        // With both values empty the image view keeps whatever the layout defines.
        if(mImageProfile.equals("") && mFacebookImageProfile.equals("")){
            Log.d("status","image profile is empty");
        }else{
            // Maps known avatar names to mipmap images; any other non-empty name leaves the image
            // unchanged. Note the mask names are reversed in the resource names, for example
            // "avatar_left_mask" selects avatar_mask_left.
            if (!mImageProfile.equals("")){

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
            }else{
                Log.d("status","image profile is empty");
            }

            // When both an avatar name and a Facebook URL are stored, Glide loads the URL into the
            // same view and replaces the avatar set above.
            if (!mFacebookImageProfile.equals("")){
                Glide.with(this)
                        .load(mFacebookImageProfile)
                        .into(mGroupUserEnterAnswerUserProfile);
            }else {
                Log.d("status","image profile is empty");
            }
        }


    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; this one listener serves the three icons registered in onCreate
        // and the two pop-up buttons registered when the pop-up is shown.
        switch (v.getId()){
            case R.id.part_3_riddle_7_bonus_7_c_drawer_profile_image_view:
                Toast.makeText(this,"Drawer Profile is Not Done Yet !",Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_7_bonus_7_c_give_up_image_view:
                //show give up option bonus round pop up
                mStandardBonusRoundGiveUpOptionPopUp =new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                mGiveUpPopUpLayout=mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                mGiveUpPopUpButtonYes =(Button)mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo =(Button)mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                // Registering the activity routes Yes and No back into this switch, to the two
                // cases at the end.
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;
            case R.id.part_3_riddle_7_bonus_7_c_submit_arrow_image_view:
                //validate user input , check answer
                // 1 : show right when fill at right answer.
                //2 : show wrong when fill at wrong answer.
                if(mInCorrectAnswerStatus){
                    // Trimming here means a spaces-only entry is rejected with a toast and never
                    // increments the submit count.
                    if(mUserEnterAnswerEditText.getText().toString().trim().equals("")){
                        Toast.makeText(this,"Please Enter Your Answer !",Toast.LENGTH_LONG).show();
                    }else{

                        //count submitted answers, the bonus score depends on it.
                        mBonusRoundAnswerSubmitCount++;

                        // Accepts "4" or "four" in any letter case, with surrounding spaces
                        // trimmed. The empty check above also trims, so a spaces-only entry never
                        // reaches this point and is not counted as a submit.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("4") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("four") ) {

                            //add bonus score
                            switch (mBonusRoundAnswerSubmitCount){
                                // Score depends on which submit was correct. For example, wrong,
                                // wrong, then "Four" makes the count 3 and adds scores_20. A
                                // correct answer on the fifth or later submit matches no case, and
                                // the stored score stays the same.
                                case 1:
                                    // Read-modify-write of the stored total: the current score is
                                    // fetched, the resource amount added, and the sum saved back.
                                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_100));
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


                            //add right layout.
                            mBonusRoundUserResponseCorrectForm4View = new BonusRoundUserResponseCorrectForm4View(this, mBonusShowResponseAnswerLayout);
                            // The view shows the untrimmed text as typed, which is still in the
                            // box because it is cleared only after this branch. It returns the
                            // next button, which is cast to ImageView.
                            mBonusNextButton=(ImageView) mBonusRoundUserResponseCorrectForm4View.initCorrectUserResponseLayoutForm4(UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_7_bonus_round_3_correct_response_text_1),
                                    getResources().getString(R.string.part3_riddle_7_bonus_round_3_correct_response_text_2));

                            // Posting defers the scroll until after the newly appended view is
                            // laid out; scrolling immediately would stop at the old bottom.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            //go to the next page when the user taps next after a right answer.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the next bonus screen with a slide animation; finish
                                    // removes this screen so it is not returned to.
                                    startActivity(new Intent(Part3Riddle7BonusRound7CActivity.this,Part3Riddle7BonusRound7DActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });

                            // Locks the question so further taps on the arrow cannot add score or
                            // append responses.
                            mInCorrectAnswerStatus=false;

                        } else {

                            //add wrong layout
                            mBonusRoundUserResponseWrongForm6View = new BonusRoundUserResponseWrongForm6View(this, mBonusShowResponseAnswerLayout);
                            // No score change on a wrong answer; only the count was increased,
                            // which lowers the reward for a later correct answer.
                            mBonusRoundUserResponseWrongForm6View.initWrongUserResponseLayoutForm6(UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_7_bonus_round_3_wrong_response_text_1),
                                    getResources().getString(R.string.part3_riddle_7_bonus_round_3_wrong_response_text_2),
                                    getResources().getString(R.string.part3_riddle_7_bonus_round_3_wrong_response_text_3));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                        }

                        // Runs after either response view has copied the text, so the box is empty
                        // for the next attempt.
                        mUserEnterAnswerEditText.setText("");
                    }
                }else{
                    Log.d("status","Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;
            case R.id.standard_yes_bonus_round_pop_up:
                //give up: move to the next riddle
                startActivity(new Intent(this, Part3Riddle8Activity.class));
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                // Removes only the pop-up layout; the question stays open and the submit count is
                // kept.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
            default: break;
        }
    }

    @Override
    public void onBackPressed() {
        // using hide application instead of terminate application.
        moveTaskToBack(true);
    }
}
