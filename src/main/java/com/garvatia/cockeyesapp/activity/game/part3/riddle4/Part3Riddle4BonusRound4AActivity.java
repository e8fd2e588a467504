/*
 * Runs a bonus round as a chat: each non-blank answer is added as a correct or wrong response row
 * under the user's name and picture, and the scroll view then jumps to the bottom. The first
 * correct answer adds a score that shrinks with the number of tries, stops further checking and
 * shows a next button leading to bonus round 4B. The give-up icon builds a Yes/No pop-up whose Yes
 * jumps to riddle 5 and whose No removes it. The name and picture come from the MyCockEye shared
 * preferences, read once in onCreate and reused for every response row.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle5.Part3Riddle5Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm4View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm3View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle4BonusRound4AActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mMainBonusLayout;
    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;
    private ScrollView mBonusScrollView;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;
    private ImageView mBonusNextButton;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private ImageView mGroupUserEnterAnswerUserProfile;
    /**
     * Avatar key from preferences, empty when none is stored; passed to every response view
     * together with the Facebook image.
     */
    private String mImageProfile;
    private String mFacebookImageProfile;
    /**
     * Name shown on each response row; empty string when the preference is missing.
     */
    private String UserName;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private BonusRoundUserResponseCorrectForm4View mBonusRoundUserResponseCorrectForm4View;
    private BonusRoundUserResponseWrongForm3View mBonusRoundUserResponseWrongForm3View;

    /**
     * Recreated on each give-up tap; the No handler uses the latest one together with
     * mGiveUpPopUpLayout to remove it.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    /**
     * Counts non-blank submissions only, picks the reward when the answer is right, and is never
     * reset while this activity lives.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * True until the first correct answer; afterwards submit taps only log, so the reward and next
     * button are added once.
     */
    private Boolean mInCorrectAnswerStatus = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round4_a);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        mMainBonusLayout = (RelativeLayout)findViewById(R.id.part_3_riddle_4_bonus_4_a_main_layout);
        mUserProfileDrawer = (ImageView)findViewById(R.id.part_3_riddle_4_bonus_4_a_drawer_profile_image_view);
        mBonusGiveUp = (ImageView)findViewById(R.id.part_3_riddle_4_bonus_4_a_give_up_image_view);
        mBonusScrollView = (ScrollView)findViewById(R.id.part_3_riddle_4_bonus_round_4_a_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout)findViewById(R.id.part_3_riddle_4_bonus_4_a_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText)findViewById(R.id.part_3_riddle_4_bonus_4_a_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView)findViewById(R.id.part_3_riddle_4_bonus_4_a_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView)findViewById(R.id.part_3_riddle_4_bonus_4_a_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // Read once here, so a name or picture changed elsewhere while this screen is open is not
        // reflected.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye",MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey","");
        UserName = sharedPre.getString("nameKey", "");

        // With both keys empty, the image set in the layout stays.
        if(mImageProfile.equals("")&&mFacebookImageProfile.equals("")){
            Log.d("status", "image profile is empty");
        }
        else{
            if(mImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            }
            else{
                // A key matching none of these five names leaves the layout's image. The checks
                // are separate ifs, but at most one can match a given string.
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
            }
            // The Facebook image is checked after the avatar, so when both are set the Glide load
            // targets the same view and ends up replacing the avatar.
            if(mFacebookImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            }
            else{
                Glide.with(this).load(mFacebookImageProfile)
                        .into(mGroupUserEnterAnswerUserProfile);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.part_3_riddle_4_bonus_4_a_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !",Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_4_bonus_4_a_give_up_image_view:
                // Each tap builds a new pop-up inside the main layout and wires its Yes and No
                // buttons back to this same onClick, where the last two cases handle them.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            case R.id.part_3_riddle_4_bonus_4_a_submit_arrow_image_view:
                if(mInCorrectAnswerStatus){
                    // This checks the trimmed text, so spaces alone are refused here and count as
                    // no try.
                    if(mUserEnterAnswerEditText.getText().toString().trim().equals("")){
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    }
                    else{
                        // Incremented before the check, so the first real try counts as 1.
                        mBonusRoundAnswerSubmitCount++;
                        if(mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("crane")){
                            // Example: blank, then "owl", then "Crane" counts as tries 1 and 2, so
                            // the scores_50 resource is added. A fifth or later try matches no
                            // case and adds nothing, though the answer is still accepted.
                            switch (mBonusRoundAnswerSubmitCount){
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
                            // The correct view is added to the response layout, and its init
                            // returns the view that serves as the next button.
                            mBonusRoundUserResponseCorrectForm4View = new BonusRoundUserResponseCorrectForm4View(this,mBonusShowResponseAnswerLayout);
                            mBonusNextButton = (ImageView)mBonusRoundUserResponseCorrectForm4View.initCorrectUserResponseLayoutForm4(UserName,mUserEnterAnswerEditText.getText().toString(),mImageProfile,mFacebookImageProfile,getResources().getString(R.string.part3_riddle_4_bonus_round_1_correct_response_text_1),getResources().getString(R.string.part3_riddle_4_bonus_round_1_correct_response_text_2));

                            // Posting the scroll lets it run after the new row is laid out;
                            // scrolling immediately could stop short of the row just added.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Part3Riddle4BonusRound4AActivity.this, Part3Riddle4BonusRound4BActivity.class));
                                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                                    finish();
                                }
                            });
                            // Cleared last so later submit taps skip checking and the score is not
                            // added twice.
                            mInCorrectAnswerStatus = false;
                        }
                        else{
                            mBonusRoundUserResponseWrongForm3View = new BonusRoundUserResponseWrongForm3View(this,mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm3View.initWrongUserResponseLayoutForm3(UserName,mUserEnterAnswerEditText.getText().toString(),mImageProfile,mFacebookImageProfile,getResources().getString(R.string.part3_riddle_4_bonus_round_1_wrong_response_text_1),getResources().getString(R.string.part3_riddle_4_bonus_round_1_wrong_response_text_2));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                        // Cleared only after the row is built, since both branches display the raw
                        // untrimmed text as typed.
                        mUserEnterAnswerEditText.setText("");
                    }
                }
                else{
                    Log.d("status", "Answer is already correct"+mInCorrectAnswerStatus);
                }
                break;
            // Yes skips the rest of the bonus round with no score added and goes straight to
            // riddle 5.
            case R.id.standard_yes_bonus_round_pop_up:
                startActivity(new Intent(this, Part3Riddle5Activity.class));
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                this.finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                // Removes the layout captured when this pop-up was built; this case can only fire
                // after a give-up tap has set both fields.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back hides the task instead of finishing, so it cannot be used to leave the bonus round.
        moveTaskToBack(true);
    }
}
