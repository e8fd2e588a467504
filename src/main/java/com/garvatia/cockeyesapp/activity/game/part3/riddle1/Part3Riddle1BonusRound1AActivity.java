/*
 * Runs the first bonus question after riddle 1 of part three as a chat-style exchange. Each
 * non-empty answer is appended to a response layout as a correct or wrong bubble and scrolled into
 * view, and then the input is cleared. A single onClick serves the submit arrow, the give-up icon
 * and the give-up pop-up's yes and no buttons. A correct answer adds a bonus that shrinks as the
 * attempt count grows, then locks further submits and shows a next button leading to bonus round
 * 1B. Giving up skips straight to riddle 2, and the name and picture shown in bubbles come from
 * the MyCockEye preferences read in onCreate.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm1View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

import de.hdodenhof.circleimageview.CircleImageView;

public class Part3Riddle1BonusRound1AActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mBonus1ANextButton;
    private ImageView mSubmitYourAnswer;
    private ImageView mGiveUPButton;

    private RelativeLayout mMainLayout;
    private ScrollView mBonusScrollView;
    private LinearLayout mUserWrongAnswerResponseLayout;
    private RelativeLayout mUserGroupEditTextResponseLayout;

    /**
     * Recreated on each give-up click; the no button removes the layout through this same
     * instance.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    private EditText mUserAnswerEditText;
    private ImageView mUserProfile;
    /**
     * UserName and the two image fields are loaded from preferences in onCreate and passed to each
     * response bubble, so the bubble shows the player's name and picture.
     */
    private String UserName;
    private String mImageProfile;
    private String mFacebookImageProfile;
    /**
     * Counts non-empty submissions. It only ever increases, and when the answer is right it picks
     * the bonus tier.
     */
    private int mBonusRoundAnswerSubmitCount;
    /**
     * Stays true until the first correct answer; afterwards the submit arrow only logs, so the
     * bonus cannot be earned twice.
     */
    private Boolean mInCorrectAnswerStatus = true;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private BonusRoundUserResponseCorrectForm1View mBonusRoundUserResponseCorrectForm1View;
    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round1);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_1_bonus_1_A_main_layout);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_1_bonus_round_1_a_scrollview);
        mUserWrongAnswerResponseLayout = (LinearLayout) findViewById(R.id.part_3_riddle_1_bonus_show_answer_response);
        mUserGroupEditTextResponseLayout = (RelativeLayout) findViewById(R.id.responseContain);

        mUserAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_1_user_response_edit_text);
        mSubmitYourAnswer = (ImageView) findViewById(R.id.part_3_riddle_1_submit_arrow_image_view);
        mUserProfile = (CircleImageView) findViewById(R.id.user_image_2);
        mUserGroupEditTextResponseLayout = (RelativeLayout) findViewById(R.id.responseContain);
        mGiveUPButton = (ImageView) findViewById(R.id.part_3_riddle_1_bonus_give_up_image_view);

        // Only these two views are wired at start; the pop-up buttons get this listener once a
        // give-up pop-up exists.
        mSubmitYourAnswer.setOnClickListener(this);
        mGiveUPButton.setOnClickListener(this);

        // Missing keys default to empty strings, which the checks below treat as no picture.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey","");

        // With neither picture stored, the profile view keeps whatever image its layout sets.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {

                // Only these five names map to a bundled image; any other non-empty value leaves
                // the view unchanged.
                if (mImageProfile.equals("avatar_owl")) {
                    mUserProfile.setImageResource(R.mipmap.avatar_owl);
                }

                if (mImageProfile.equals("avatar_girl")) {
                    mUserProfile.setImageResource(R.mipmap.avatar_girl);
                }

                if (mImageProfile.equals("avatar_tiger")) {
                    mUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }
                if (mImageProfile.equals("avatar_left_mask")) {
                    mUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }
                if (mImageProfile.equals("avatar_right_mask")) {
                    mUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }

            // This runs after the avatar mapping, so a stored Facebook image URL, loaded by Glide
            // into the same view, takes the place of a chosen avatar.
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {

                Glide.with(this).load(mFacebookImageProfile).into(mUserProfile);
            }
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.part_3_riddle_1_bonus_give_up_image_view:

                // The pop-up is built over the main layout, and its yes and no buttons are routed
                // back into this same method.
                mStandardBonusRoundGiveUpOptionPopUp  = new StandardBonusRoundGiveUpOptionPopUp(this, mMainLayout);

                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up skips bonus round 1B and earns no bonus.
                Intent intent = new Intent(Part3Riddle1BonusRound1AActivity.this, Part3Riddle2Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:

                // Uses the pop-up instance stored by the give-up case, whose layout holds this
                // button.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

            case R.id.part_3_riddle_1_submit_arrow_image_view:

                if(mInCorrectAnswerStatus){
                    if (mUserAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        // Incremented only for non-empty input, so a blank submit neither scores
                        // nor uses up an attempt.
                        mBonusRoundAnswerSubmitCount++;

                        // Accepts the trimmed answer as either the digits or the word, ignoring
                        // case, so " Thirty " matches.
                        if (mUserAnswerEditText.getText().toString().trim().equalsIgnoreCase("30")
                                || mUserAnswerEditText.getText().toString().trim().equalsIgnoreCase("thirty")) {
                            // Fewer attempts earn a higher bonus
                            switch (mBonusRoundAnswerSubmitCount) {
                                // Example: wrong, wrong, then right leaves the count at 3 and adds
                                // scores_20. A correct answer on the fifth try or later hits no
                                // case and adds nothing.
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

                            // The bubble is appended to the response layout with the untrimmed
                            // text as typed. The returned view is then used as the next button.
                            mBonusRoundUserResponseCorrectForm1View = new BonusRoundUserResponseCorrectForm1View(this, mUserWrongAnswerResponseLayout);
                            mBonus1ANextButton = (ImageView) mBonusRoundUserResponseCorrectForm1View.initCorrectUserResponseLayoutForm1(
                                    UserName,
                                    mUserAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_1_bonus_round_1_correct_response));

                            // Posting defers the scroll until the new bubble has been laid out, so
                            // FOCUS_DOWN reaches the actual bottom.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            mBonus1ANextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only this button leads on to bonus round 1B.
                                    startActivity(new Intent(Part3Riddle1BonusRound1AActivity.this, Part3Riddle1BonusRound1BActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });

                            // Set after scoring, so later taps of the arrow fall to the logging
                            // branch below.
                            mInCorrectAnswerStatus = false;

                        } else {

                            // A wrong answer changes no score, but the attempt still counts toward
                            // the lower tiers.
                            mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this, mUserWrongAnswerResponseLayout);
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(
                                    UserName,
                                    mUserAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_1_bonus_round_1_wrong_response));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        // Cleared only after both branches have read the text for the bubble.
                        mUserAnswerEditText.setText("");

                    }
                }else{
                    Log.d("status","Answer is already correct"+mInCorrectAnswerStatus);
                }



                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so Back does not leave the
        // bonus round.
        moveTaskToBack(true);
    }
}
