/*
 * Runs bonus round 11A. The player types an answer, and each non-empty submission adds a wrong or
 * correct response view to a scrolling layout, built from the player's name, images and stored
 * text resources. A count of submissions decides the score added when the answer is first correct.
 * After that, a flag blocks further submissions and a Next button leads to bonus round 11B. A
 * give-up image opens a Yes/No pop-up: Yes skips to the riddle 12 intro and No removes the pop-up.
 * Every click goes through the single onClick switch, keyed on view id.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Intro;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm7View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle11BonusRound11AActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Passed as the layout argument when the give-up pop-up helper is created.
     */
    private RelativeLayout mMainBonusLayout;
    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;
    private ScrollView mBonusScrollView;
    private ImageView mGroupUserEnterAnswerUserProfile;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;

    //this variable is used for get and save user profile image resource
    private String mImageProfile;
    /**
     * Loaded with Glide when non-empty, and it is applied after the avatar resource.
     */
    private String mFacebookImageProfile;

    //this variable is used for get and save user name
    private String UserName;

    /**
     * Counts non-empty submissions, starting at 0 and never reset while the activity lives; its
     * value at the moment of a correct answer picks the reward.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * Handed to each response view helper, which receives one response per submission inside the
     * scroll view.
     */
    private LinearLayout mBonusShowResponseAnswerLayout;

    //bonus round user response form 1 wrong answer view
    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;

    //bonus round user response form 7 correct answer view
    private BonusRoundUserResponseCorrectForm7View mBonusRoundUserResponseCorrectForm7View;
    /**
     * Returned by the correct-response view, so it is only set once the answer is correct.
     */
    private ImageView mBonusNextButton;

    //check in correct status of user answer
    //if status is true the user has not answered correctly yet and can still submit
    //if status is false the answer is already correct
    //if status is false the user will be not able to submit answer
    private Boolean mInCorrectAnswerStatus = true;

    //variable of bonus round standard give up option pop up
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    /**
     * Looked up inside the freshly built pop-up layout and replaced each time the give-up image is
     * tapped.
     */
    private Button mGiveUpPopUpButtonYes,mGiveUpPopUpButtonNo;
    private RelativeLayout mGiveUpPopUpLayout;

    //variable of user score
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11_bonus_round11_a);

        //initialize all UI
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_11_bonus_11_a_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_11_bonus_11_a_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_11_bonus_11_a_give_up_image_view);

        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_11_bonus_round_11_a_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_11_bonus_11_a_show_wrong_answer_response);

        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_11_bonus_11_a_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_11_bonus_11_a_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_11_bonus_11_a_user_profile_image_view);

        // The three fixed views share this activity's onClick; the pop-up buttons are registered
        // later, when the pop-up is built.
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        //get user profile image resource name from share preference
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", MODE_PRIVATE);
        // Missing keys fall back to empty strings, which the checks below treat as having no
        // image.
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        //check whether image profile and facebook image profile are both empty
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {

            if (mImageProfile.equals(""))
                Log.d("status", "image profile is empty");
            else {
                if (mImageProfile.equals("avatar_owl"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);

                if (mImageProfile.equals("avatar_girl"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);

                if (mImageProfile.equals("avatar_tiger"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);

                if (mImageProfile.equals("avatar_left_mask"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);

                if (mImageProfile.equals("avatar_right_mask"))
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
            }
            //if user plays with facebook image profile is not empty
            if (mFacebookImageProfile.equals(""))
                Log.d("status", "image profile is empty");
            else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }

    }

    //set on click listener to all view
    @Override
    public void onClick(View v) {

        // The Yes and No ids only reach this switch after the give-up case has attached this
        // listener to the pop-up buttons.
        switch (v.getId()) {

            case R.id.part_3_riddle_11_bonus_11_a_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.standard_yes_bonus_round_pop_up:
                // Giving up goes straight to the riddle 12 intro, skips bonus round 11B and adds
                // no score. finish() removes this round from the back stack.
                Intent intent = new Intent(this, Part3Riddle12Intro.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

            case R.id.part_3_riddle_11_bonus_11_a_give_up_image_view:

                // A new pop-up helper and layout are built on every tap, overwriting these fields,
                // so No always removes the most recently built pop-up.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.part_3_riddle_11_bonus_11_a_submit_arrow_image_view:

                if (mInCorrectAnswerStatus){

                    // An empty or whitespace-only field is rejected and not counted as an
                    // attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    }

                    else {
                        // The count is incremented before the answer is checked, so the first
                        // attempt is 1. For example, two wrong answers followed by a correct one
                        // land in case 3.
                        mBonusRoundAnswerSubmitCount += 1;

                        // The comparison is trimmed and case-insensitive, so " A Black Swan "
                        // matches, but "black swan" without the article does not.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a black swan")) {

                            // Attempts 1 to 4 add the resources scores_100, scores_50, scores_20
                            // and scores_0. From the fifth attempt on no case matches, and the
                            // score is left unchanged.
                            switch (mBonusRoundAnswerSubmitCount) {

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

                            mBonusRoundUserResponseCorrectForm7View = new BonusRoundUserResponseCorrectForm7View(this,mBonusShowResponseAnswerLayout);
                            // The untrimmed text is passed, so the view shows exactly what was
                            // typed. This call must come before the field is cleared below.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm7View.initCorrectUserResponseLayoutForm7(UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_11_bonus_round_1_correct_response_text_1),
                                    getResources().getString(R.string.part3_riddle_11_bonus_round_1_correct_response_text_2),
                                    getResources().getString(R.string.part3_riddle_11_bonus_round_1_correct_response_text_3),
                                    getResources().getString(R.string.part3_riddle_11_bonus_round_1_correct_response_text_4));

                            //auto scroll to bottom
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posting defers the scroll until after the new response view
                                    // has been laid out, so FOCUS_DOWN reaches the real bottom.
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Next is the only way forward after a correct answer, because
                                    // the flag set below blocks any more submissions.
                                    startActivity(new Intent(Part3Riddle11BonusRound11AActivity.this, Part3Riddle11BonusRound11BActivity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // From here on, taps on the arrow only log a message and add no more
                            // views or score.
                            mInCorrectAnswerStatus = false;

                        } else {

                            //show bonus round user response form 1 wrong answer layout
                            mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this, mBonusShowResponseAnswerLayout);
                            // Each wrong answer adds another response view and none is removed, so
                            // the list grows with every miss.
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_11_bonus_round_1_wrong_response));

                            //auto scroll to bottom
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        // The field is cleared only after both branches have read its text. An
                        // empty submission skips this step, so any spaces typed stay in the field.
                        mUserEnterAnswerEditText.setText("");
                    }
                }
                else {

                    Log.d("status","Answer is already correct" + mInCorrectAnswerStatus);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // bonus round and its state are kept, and riddle 11 cannot be reached this way.
        moveTaskToBack(true);
    }
}
