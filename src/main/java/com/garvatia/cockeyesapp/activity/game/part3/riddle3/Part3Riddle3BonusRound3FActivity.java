/*
 * Runs one free-text bonus question: the player types an answer, taps the arrow, and each
 * submission is added to a scrolling list as a correct or wrong response bubble built by the
 * bonus-round view helpers. A correct answer adds points that shrink with the number of tries,
 * shows a next button and locks further submissions. The give-up icon opens a pop-up whose Yes
 * also moves on to Part3Riddle4. The avatar key, Facebook image and name read in onCreate are
 * reused for every bubble, so onCreate must run before any click is handled.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm6View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle3BonusRound3FActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Parent layout that the give-up pop-up is attached to.
     */
    private RelativeLayout mMainBonusLayout;
    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;
    /**
     * Avatar key from the "MyCockEye" preferences, empty when none was chosen; it is passed
     * unchanged to each response bubble.
     */
    private String mImageProfile;
    /**
     * Facebook image location from the same preferences; it is loaded with Glide here and also
     * handed to each bubble.
     */
    private String mFacebookImageProfile;

    // define give up option pop up
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    /**
     * Layout returned by the most recently built pop-up; the No button removes exactly this
     * layout, so it is replaced each time the pop-up is opened.
     */
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    // Define User Response Layout
    private ScrollView mBonusScrollView;
    /**
     * Container inside the scroll view that the response helpers append bubbles to.
     */
    private LinearLayout mBonusShowResponseAnswerLayout;

    // define user response form 1
    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;

    // define User Enter Answer Field
    private String UserName;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;
    private ImageView mGroupUserEnterAnswerUserProfile;

    /**
     * Created only on a correct answer; it supplies the next button.
     */
    private BonusRoundUserResponseCorrectForm6View mBonusRoundUserResponseCorrectForm6View;

    private ImageView mBonusNextButton;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    /**
     * True while the question is still open; set to false after the first correct answer, so later
     * arrow taps only log and add neither score nor bubbles.
     */
    private Boolean mInCorrectAnswerStatus = true;

    /**
     * Number of non-empty submissions so far, wrong and correct alike; it picks the score tier
     * when the answer is correct.
     */
    private int mBonusRoundAnswerSubmitCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round3_f);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = findViewById(R.id.part_3_riddle_3_bonus_3_f_main_layout);
        mUserProfileDrawer = findViewById(R.id.part_3_riddle_3_bonus_3_f_drawer_profile_image_view);
        mBonusGiveUp = findViewById(R.id.part_3_riddle_3_bonus_3_f_give_up_image_view);

        // Init  Bonus Round User Response Layout
        mBonusScrollView = findViewById(R.id.part_3_riddle_3_bonus_round_3_f_scrollview);
        mBonusShowResponseAnswerLayout = findViewById(R.id.part_3_riddle_3_bonus_3_f_show_wrong_answer_response);

        // init User Enter Answer Layout
        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_3_bonus_3_f_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_3_bonus_3_f_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = findViewById(R.id.part_3_riddle_3_bonus_3_f_user_profile_image_view);


        // Only these three views use this class as listener at start; the pop-up buttons are
        // registered later, when the pop-up is built.
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        SharedPreferences sharedPre;
        sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // check image profile is come or not
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            // check image profile avatar
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Each of the five known avatar keys maps to one mipmap; a key that matches none
                // of them leaves the image unchanged.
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

            // check image profile facebook
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }


    }

    @Override
    public void onClick(View v) {
        // One switch serves the three screen icons and the two pop-up buttons, all routed here by
        // view id.
        switch (v.getId()){

            case R.id.part_3_riddle_3_bonus_3_f_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_3_bonus_3_f_give_up_image_view:

                // A new pop-up is built on every tap of the give-up icon, and its Yes and No
                // buttons are wired back into this same onClick.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                // get button from pop up
                mGiveUpPopUpButtonYes = mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.part_3_riddle_3_bonus_3_f_submit_arrow_image_view:

                if (mInCorrectAnswerStatus){

                    // Check Edit Text empty or Not
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")){
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        // Display correct or wrong response layout

                        mBonusRoundAnswerSubmitCount++;

                        // The input is trimmed and compared, ignoring case, against both orders of
                        // the two colours, so " Yellow AND red " passes while any other wording
                        // counts as wrong.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("red and yellow") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("yellow and red")){
                            // Tries 1 to 4 add the resources scores_100, scores_50, scores_20 and
                            // scores_0 to the stored score by reading it and saving the sum. From
                            // the fifth try on no case matches, so the score stays as it was.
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

                            // The bubble shows the raw typed text, not the trimmed copy used for
                            // the check, together with the three correct-response strings.
                            mBonusRoundUserResponseCorrectForm6View = new BonusRoundUserResponseCorrectForm6View(this,mBonusShowResponseAnswerLayout);

                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm6View.initCorrectUserResponseLayoutForm6(UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_3_bonus_round_6_correct_response_text_1),
                                    getResources().getString(R.string.part3_riddle_3_bonus_round_6_correct_response_text_2),
                                    getResources().getString(R.string.part3_riddle_3_bonus_round_6_correct_response_text_3));

                            // Scrolling is posted so it runs after the new bubble has been laid
                            // out; calling fullScroll at once could stop short of it.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });


                            // The next button opens Part3Riddle4 and finishes this screen, so back
                            // navigation cannot return to the question.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(Part3Riddle3BonusRound3FActivity.this, Part3Riddle4.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // Cleared only here, after the correct bubble and the next button
                            // exist.
                            mInCorrectAnswerStatus = false;
                        } else {
                            // Every wrong answer adds another bubble, so the list grows by one per
                            // miss while the question stays open.
                            mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this,mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(UserName,
                                    mUserEnterAnswerEditText.getText().toString(), mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_3_bonus_round_6_wrong_response));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        // reset edit text to empty
                        mUserEnterAnswerEditText.setText("");
                    }


                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }

                break;


            // Giving up opens Part3Riddle4 without changing the score, and finishing removes this
            // question from the back stack.
            case R.id.standard_yes_bonus_round_pop_up:

                startActivity(new Intent(Part3Riddle3BonusRound3FActivity.this, Part3Riddle4.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                // No removes only the layout stored from the latest opening of the pop-up.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back sends the whole task to the background instead of finishing this activity, so the
        // question is still showing when the player returns.
        moveTaskToBack(true);

    }
}
