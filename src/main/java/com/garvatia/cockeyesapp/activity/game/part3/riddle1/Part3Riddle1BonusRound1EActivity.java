/*
 * Runs the next bonus-round riddle screen, laid out and driven like round D. onCreate binds the
 * views, reads the avatar name, Facebook image URL and user name from "MyCockEye" preferences, and
 * sets the player's picture. onClick handles the drawer, give-up, pop-up and submit taps in one
 * switch. A correct submit scores by try count, appends a two-text correct bubble and exposes a
 * next button. Both the next button and giving up lead to Part3Riddle2Activity, so the only
 * difference between them is whether points were added.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm3View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle1BonusRound1EActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Empty strings when unset. They are passed into every response bubble for the player's name
     * and picture.
     */
    private String mImageProfile, mFacebookImageProfile, UserName;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    private BonusRoundUserResponseCorrectForm3View mBonusRoundUserResponseCorrectForm3View;

    /**
     * Goes false after the first accepted answer, which turns later submits into log-only taps, so
     * scoring happens once per instance.
     */
    private Boolean mInCorrectAnswerStatus = true;

    /**
     * mMainBonus1DLayout keeps its round D name but is bound to this screen's root view, and it
     * serves as the parent given to the give-up pop-up.
     */
    private RelativeLayout mGiveUpPopUpLayout,mMainBonus1DLayout;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;

    /**
     * Incremented once per non-blank submit, both right and wrong. It starts from zero whenever
     * this activity is created.
     */
    private int mBonusRoundAnswerSubmitCount;

    private ImageView mUserProfileDrawer;
    private ImageView mBonus1EGiveUp, mBonus1ENextButton,mSubmitAnswerArrow,mGroupUserEnterAnswerUserProfile;
    private ScrollView mBonus1EScrollView;
    private LinearLayout mBonusShowResponse1EAnswer;
    private EditText mUserEnterAnswerEditText;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round1_e);

        // The root layout is only used as the parent handed to the give-up pop-up.
        mMainBonus1DLayout = findViewById(R.id.part_3_riddle_1_bonus_e_main_layout);
        mUserProfileDrawer = findViewById(R.id.part_3_riddle_1_e_bonus_user_profile_image_view);
        mBonus1EGiveUp = findViewById(R.id.part_3_riddle_1_e_bonus_give_up_image_view);
        mBonus1EScrollView = findViewById(R.id.part_3_riddle_1_bonus_round_1_e_scrollview);
        mBonusShowResponse1EAnswer = findViewById(R.id.part_3_riddle_1_e_bonus_show_response_answer);
        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_1_e_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_1_e_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = findViewById(R.id.part_3_riddle_1_e_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonus1EGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        SharedPreferences sharedPre = getSharedPreferences("MyCockEye",MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar","");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey","");
        UserName = sharedPre.getString("nameKey","");

        // With neither value set the image view is left at its layout default.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status","image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status","image profile is empty");
            } else {

                // The if-chain recognises just five avatar names. An unknown name sets no image.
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

            // This is checked separately from the avatar branch. If both exist, the Glide load
            // into the same view replaces the avatar once the image arrives.
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }

        // Handles the stored score for the submit branch only.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

    }

    @Override
    public void onClick(View v) {

        // Pop-up buttons reach this switch because their click listener is this activity.
        switch (v.getId()){
            case R.id.part_3_riddle_1_e_bonus_user_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_1_e_bonus_give_up_image_view:
                // A fresh pop-up object and layout are built on each give-up tap. The fields
                // remember only the most recent one for the No case to remove.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonus1DLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.standard_yes_bonus_round_pop_up:
                // Giving up leaves for riddle 2 with the score untouched, using the same fade
                // transition as the next button.
                startActivity(new Intent(Part3Riddle1BonusRound1EActivity.this, Part3Riddle2Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                // Works only after the give-up case has set both fields. The No button cannot be
                // tapped before that.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

            case R.id.part_3_riddle_1_e_submit_arrow_image_view:

                if (mInCorrectAnswerStatus) {

                    // Blank or whitespace input shows a toast and breaks out of the switch,
                    // skipping the counter and the clear.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                        break;
                    }

                    // Whitespace-only text is stopped by the empty check above, so it costs no try.
                    mBonusRoundAnswerSubmitCount++;

                    // After trimming, " 8:04 " matches, but "08:04" or "8.04" do not, since the
                    // comparison is an exact string match apart from case.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("8:04")) {

                        // Fewer attempts earn a higher score
                        switch (mBonusRoundAnswerSubmitCount) {
                            // Reads the saved total, adds a resource integer chosen by try number,
                            // and saves it back. For example, a second-try hit adds scores_50, and
                            // tries beyond the fourth match no case and add nothing.
                            case 1:
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_100));
                                break;
                            case 2:
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_50));
                                break;
                            case 3:
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_20));
                                break;
                            case 4:
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_0));
                                break;
                        }

                        // This bubble takes two response texts where round D's form took three. It
                        // is added into mBonusShowResponse1EAnswer.
                        mBonusRoundUserResponseCorrectForm3View = new BonusRoundUserResponseCorrectForm3View(this,mBonusShowResponse1EAnswer);
                        // The cast to ImageView assumes the init call returns the next button. The
                        // typed text is shown untrimmed.
                        mBonus1ENextButton = (ImageView) mBonusRoundUserResponseCorrectForm3View.initCorrectUserResponseLayoutForm3(UserName, mUserEnterAnswerEditText.getText().toString(),
                                mImageProfile, mFacebookImageProfile,
                                getResources().getString(R.string.part3_riddle_1_bonus_round_5_correct_response_text_1),
                                getResources().getString(R.string.part3_riddle_1_bonus_round_5_correct_response_text_2));

                        // Scrolling is posted so it runs after the appended bubble is measured,
                        // reaching the true bottom of the list.
                        mBonus1EScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBonus1EScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });

                        // The next button ends the riddle-1 bonus chain by opening
                        // Part3Riddle2Activity and finishing this screen.
                        mBonus1ENextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(Part3Riddle1BonusRound1EActivity.this, Part3Riddle2Activity.class));
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                finish();
                            }

                        });

                        // Set after the next button's listener is in place. Later submit taps only
                        // reach the log branch below.
                        mInCorrectAnswerStatus = false;

                    } else {
                        // A new wrong-response bubble is added for every miss, one per counted
                        // try.
                        mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(this, mBonusShowResponse1EAnswer);
                        mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName, mUserEnterAnswerEditText.getText().toString(),
                                mImageProfile, mFacebookImageProfile,
                                getResources().getString(R.string.part3_riddle_1_bonus_round_5_wrong_response));

                        mBonus1EScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBonus1EScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }

                    // Runs after both outcomes, clearing the box for another attempt.
                    mUserEnterAnswerEditText.setText("");
                } else {
                    Log.d("status","Answer is already correct"+mInCorrectAnswerStatus);
                }
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back moves the task to the background instead of closing this screen, so its state
        // survives until the activity is destroyed.
        moveTaskToBack(true);
    }
}
