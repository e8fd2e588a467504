/*
 * Runs one typed-answer bonus question of the third part's first riddle. Each non-empty submission
 * is appended to a scrolling reply list as a correct or wrong response, and a correct one adds
 * points that shrink with the number of tries. The avatar and display name are read once from
 * shared preferences in onCreate and reused in every reply. onClick is the single listener for the
 * header icons, the submit arrow and the give-up popup's buttons, which it wires up only when the
 * popup opens. A correct answer locks submission and exposes a next button to
 * Part3Riddle1BonusRound1CActivity, while confirming give-up jumps to Part3Riddle2Activity.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle1BonusRound1BActivity extends AppCompatActivity implements View.OnClickListener {
    private String mImageProfile;
    private String mFacebookImageProfile;
    private String UserName;
    private RelativeLayout mMainBonus1BLayout;
    private ImageView mUserProfileDrawer, mGroupUserEnterAnswerUserProfile, mBonus1BGiveUp, mSubmitAnswerArrow, mBonus1BNextButton;
    private EditText mUserEnterAnswerEditText;
    private ScrollView mBonus1BScrollView;
    private LinearLayout mBonusShowResponse1BAnswer;
    /**
     * Stays true until a correct answer is accepted; once false the submit arrow only logs, so
     * points are awarded at most once per visit to this screen.
     */
    private Boolean mInCorrectAnswerStatus = true;
    /**
     * Set only when the give-up icon is tapped; the No handler reads them, so it relies on that
     * tap having happened first.
     */
    private RelativeLayout mGiveUpPopUpLayout;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private BonusRoundUserResponseCorrectForm3View mBonusRoundUserResponseCorrectForm3View;
    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    /**
     * Counts non-empty submissions, right or wrong, starting at 0; its value when a correct answer
     * arrives picks the score tier.
     */
    private int mBonusRoundAnswerSubmitCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round1_b);

        mMainBonus1BLayout = findViewById(R.id.part_3_riddle_1_bonus_b_main_layout);

        mUserProfileDrawer = findViewById(R.id.part_3_riddle_1_b_bonus_user_profile_image_view);
        mBonus1BGiveUp = findViewById(R.id.part_3_riddle_1_b_bonus_give_up_image_view);

        mBonus1BScrollView = findViewById(R.id.part_3_riddle_1_b_bonus_round_1_a_scrollview);
        mBonusShowResponse1BAnswer = findViewById(R.id.part_3_riddle_1_b_bonus_show_response_answer);
        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_1_b_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_1_b_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = findViewById(R.id.part_3_riddle_1_b_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonus1BGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // Mode 0 is Context.MODE_PRIVATE; missing keys fall back to empty strings, so the equals
        // checks below compare strings rather than meeting null.
        SharedPreferences sharedPre = this.getSharedPreferences("MyCockEye", 0);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // With neither an avatar key nor a Facebook image URL saved, the profile view keeps the
        // image the layout gives it.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Only these five keys map to a mipmap; any other non-empty key leaves the layout
                // image in place.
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

            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Glide loads asynchronously into the same view, so a stored Facebook image
                // replaces any avatar set above once the load finishes.
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

    }

    @Override
    public void onClick(View v) {
        // Ids of the popup's Yes and No buttons arrive here too, because opening the popup
        // registers this activity as their listener.
        switch (v.getId()) {
            case R.id.part_3_riddle_1_b_bonus_user_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_1_b_bonus_give_up_image_view:
                // Each tap builds a fresh popup over the main layout and overwrites the stored
                // popup and button fields, so No removes only the latest one.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonus1BLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            case R.id.standard_yes_bonus_round_pop_up:
                // Giving up skips the remaining bonus questions; finish drops this screen so the
                // new activity does not sit on top of it.
                startActivity(new Intent(Part3Riddle1BonusRound1BActivity.this, Part3Riddle2Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
            case R.id.part_3_riddle_1_b_submit_arrow_image_view:
                if (mInCorrectAnswerStatus) {
                    // Blank or whitespace-only input is rejected with a toast and does not count
                    // as an attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        mBonusRoundAnswerSubmitCount++;
                        // Trimmed input is compared case-insensitively with four accepted forms,
                        // so " Twelve " or "DOZEN" pass, while inner spacing must match exactly,
                        // so "a  dozen" with two spaces fails.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("12") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("twelve") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a dozen") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("dozen")) {
                            // Right on the first submission adds the integer resource scores_100,
                            // second scores_50, third scores_20, fourth scores_0; from the fifth
                            // on no case matches and the stored score is unchanged. Example:
                            // wrong, wrong, correct leaves the count at 3 and adds scores_20 to
                            // the stored total.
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
                            mBonusRoundUserResponseCorrectForm3View = new BonusRoundUserResponseCorrectForm3View(this, mBonusShowResponse1BAnswer);
                            // The reply is built from the name, the raw untrimmed field text, both
                            // avatar sources and two response strings; the returned view serves as
                            // the next button, hence the cast.
                            mBonus1BNextButton = (ImageView) mBonusRoundUserResponseCorrectForm3View.initCorrectUserResponseLayoutForm3(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_1_bonus_round_2_correct_response_1), getResources().getString(R.string.part3_riddle_1_bonus_round_2_correct_response_2));
                            // Posting defers the scroll until the new reply has been laid out, so
                            // fullScroll reaches the real bottom rather than the old one.
                            mBonus1BScrollView.post(new Runnable() {
                                public void run() {
                                    mBonus1BScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                            mBonus1BNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Part3Riddle1BonusRound1BActivity.this, Part3Riddle1BonusRound1CActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });
                            mInCorrectAnswerStatus = false;
                        } else {
                            // A wrong answer only adds a reply with the wrong-response string; the
                            // count has already risen, lowering the tier a later correct answer
                            // earns.
                            mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this, mBonusShowResponse1BAnswer);
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_1_bonus_round_2_wrong_response));
                            mBonus1BScrollView.post(new Runnable() {
                                public void run() {
                                    mBonus1BScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                        }
                        // Cleared after either outcome, which is why both replies read the field
                        // text before this point.
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this screen stays
        // open and no earlier question can be reached.
        moveTaskToBack(true);
    }
}
