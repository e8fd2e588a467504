/*
 * Runs one bonus question screen that asks for a typed answer, grades it, scores by number of
 * tries, and then moves on to Part3Riddle4BonusRound4DActivity. onCreate inflates the layout and
 * calls initView, which binds views, sets click listeners, and loads the player's name and picture
 * from the MyCockEye preferences. onClick handles the give-up popup, whose Yes jumps to
 * Part3Riddle5Activity, and the submit arrow, which appends a correct or wrong response view under
 * the answer list and scrolls to it. The fields mInCorrectAnswerStatus and
 * mBonusRoundAnswerSubmitCount carry the answer state between taps, and the Next view exists only
 * after a correct answer.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm3View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm6View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle4BonusRound4CActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used to read the total score, add this round's award, and save it back in one step when the
     * answer is right.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Assigned only when the give-up icon is tapped; the No button relies on it, so No works only
     * after a give-up tap has built the popup.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;

    private BonusRoundUserResponseCorrectForm3View mBonusRoundUserResponseCorrectForm3View;

    private BonusRoundUserResponseWrongForm6View mBonusRoundUserResponseWrongForm6View;

    private RelativeLayout mMainBonusLayout;

    private RelativeLayout mGiveUpPopUpLayout;

    /**
     * Passed to each response view built on submit; afterwards the scroll view is moved to its
     * bottom so the latest response shows.
     */
    private LinearLayout mBonusShowResponseAnswerLayout;

    private ImageView mUserProfileDrawer;

    private ImageView mBonusGiveUp;

    private ImageView mSubmitAnswerArrow;

    private ImageView mGroupUserEnterAnswerUserProfile;

    /**
     * Set from the value returned by the correct-response view and cast to ImageView; null until a
     * correct answer has been given.
     */
    private ImageView mBonusNextButton;

    private ScrollView mBonusScrollView;

    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    private EditText mUserEnterAnswerEditText;

    /**
     * Picture keys read once in initView, with "" when unset; every response view gets both so
     * each try shows the same picture.
     */
    private String mFacebookImageProfile;
    private String mImageProfile;

    /**
     * Player name from the nameKey preference, "" when unset, shown in each response view.
     */
    private String UserName ;

    /**
     * Starts true and turns false only after a correct answer; while false, submit taps fall
     * through to a log line, so scoring happens at most once.
     */
    private Boolean mInCorrectAnswerStatus = true ;

    /**
     * Number of non-blank tries so far, including the correct one; it chooses the award, e.g. two
     * wrong tries then a correct one gives 3 and adds scores_20.
     */
    private int mBonusRoundAnswerSubmitCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round4_c);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        // initView depends on the layout set just above, because it looks its views up by id.
        initView();

    }

    private void initView() {
        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_4_bonus_4_c_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_c_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_c_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_4_bonus_round_4_c_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_4_bonus_4_c_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_4_bonus_4_c_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_c_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_c_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // Keys that were never saved return "", which the branches below treat as no picture.
        SharedPreferences sharedPre = this.getSharedPreferences("MyCockEye", MODE_PRIVATE);

        //avatar as image resource
        mImageProfile = sharedPre.getString("imageAvatar", "");

        //facebook as image uri
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");

        //userName
        UserName = sharedPre.getString("nameKey", "");

        // check if avatar and facebook are empty
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {

            // No avatar and no Facebook picture: the profile view keeps its layout image.
            Log.d("status", "image profile is empty");

        } else {

            if (mImageProfile.equals("")) {

                Log.d("status", "image profile is empty");

            } else {

                // The saved avatar name must exactly equal one of these five strings to change the
                // image; anything else keeps the layout's image.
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

                // Issued after the avatar image is set, so if both keys are saved the Facebook
                // picture shows once Glide completes the load.
                Glide.with(this)
                        .load(mFacebookImageProfile)
                        .into(mGroupUserEnterAnswerUserProfile);

            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_4_bonus_4_c_drawer_profile_image_view:

                Toast.makeText(Part3Riddle4BonusRound4CActivity.this,"Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_4_bonus_4_c_give_up_image_view:

                // Each give-up tap creates a fresh popup and points its Yes and No buttons back at
                // this onClick.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.standard_yes_bonus_round_pop_up:

                // Yes abandons the round with no award and opens Part3Riddle5Activity; finish
                // takes this screen off the back stack.
                startActivity(new Intent(Part3Riddle4BonusRound4CActivity.this, Part3Riddle5Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();

                break;

            case R.id.standard_no_bonus_round_pop_up:

                // Removes the popup created by the most recent give-up tap.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

            case R.id.part_3_riddle_4_bonus_4_c_submit_arrow_image_view:

                if(mInCorrectAnswerStatus) {

                    // This emptiness test is on the trimmed text, so input of only spaces is
                    // refused and not counted as a try.
                    if (!mUserEnterAnswerEditText.getText().toString().trim().equals("")) {

                        // Incremented before grading, so the first non-blank try counts as 1.
                        mBonusRoundAnswerSubmitCount++ ;

                        // Trimmed and case-insensitive comparison against four phrasings: "A White
                        // Cat" matches, while "white cats" or "the cat" do not.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("cat") ||
                                (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a cat"))||
                                (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("white cat")) ||
                                (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a white cat"))) {


                            // The award steps down with each try: tries 1, 2, 3 and 4 add the
                            // scores_100, scores_50, scores_20 and scores_0 resources; from the
                            // fifth try on no case matches and the total is unchanged.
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


                            mBonusRoundUserResponseCorrectForm3View = new BonusRoundUserResponseCorrectForm3View(Part3Riddle4BonusRound4CActivity.this,mBonusShowResponseAnswerLayout);
                            // Gets the raw typed text, not the trimmed one; the returned view
                            // becomes the Next control wired below.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm3View.initCorrectUserResponseLayoutForm3(UserName,
                                                                                                                                    mUserEnterAnswerEditText.getText().toString(),
                                                                                                                                    mImageProfile,
                                                                                                                                    mFacebookImageProfile,
                                                                                                                                    getResources().getString(R.string.part3_riddle_4_bonus_round_3_correct_response_text_1),
                                                                                                                                    getResources().getString(R.string.part3_riddle_4_bonus_round_3_correct_response_text_2));

                            // Scrolling is posted so it happens after the added response has been
                            // measured and placed; an immediate fullScroll could miss the new
                            // view.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                     mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Next opens the D bonus screen and finishes this one, so Back
                                    // cannot reopen this question.
                                    startActivity(new Intent(Part3Riddle4BonusRound4CActivity.this, Part3Riddle4BonusRound4DActivity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            mInCorrectAnswerStatus = false;

                        } else {

                            // A wrong answer adds a three-part wrong-response view and leaves the
                            // question open.
                            mBonusRoundUserResponseWrongForm6View = new BonusRoundUserResponseWrongForm6View(Part3Riddle4BonusRound4CActivity.this,mBonusShowResponseAnswerLayout);

                            mBonusRoundUserResponseWrongForm6View.initWrongUserResponseLayoutForm6(UserName,
                                                                                                    mUserEnterAnswerEditText.getText().toString(),
                                                                                                    mImageProfile,
                                                                                                    mFacebookImageProfile,
                                                                                                    getResources().getString(R.string.part3_riddle_4_bonus_round_3_wrong_response_text_1),
                                                                                                    getResources().getString(R.string.part3_riddle_4_bonus_round_3_wrong_response_text_2),
                                                                                                    getResources().getString(R.string.part3_riddle_4_bonus_round_3_wrong_response_text_3));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {

                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });


                        }

                        // Runs for every counted try whether right or wrong; the blank-input
                        // branch below does not clear the field.
                        mUserEnterAnswerEditText.setText("");

                    } else {

                        Toast.makeText(Part3Riddle4BonusRound4CActivity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();

                    }

                }else{

                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {

        // The task is moved to the background instead of this screen finishing, so Back does not
        // step back through the riddle screens.
        moveTaskToBack(true);

    }
}
