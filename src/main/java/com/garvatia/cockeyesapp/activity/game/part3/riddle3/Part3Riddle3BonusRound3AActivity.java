/*
 * Runs a free-text bonus round after the third riddle of part three, where each submitted answer
 * is checked against a single word and the exchange is shown as a response view inside a scrolling
 * layout. A correct answer adds a bonus that shrinks with the number of attempts, locks further
 * submissions and provides a next button leading to the second bonus screen. The give-up icon
 * shows a yes/no pop-up whose buttons are handled by the same click handler, and yes skips
 * straight to the fourth riddle. The profile picture and name are read from private shared
 * preferences once at creation.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm3View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle3BonusRound3AActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mMainBonusLayout;

    private EditText mUserEnterAnswerEditText;

    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;
    private ImageView mGroupUserEnterAnswerUserProfile;
    private ImageView mSubmitAnswerArrow;
    private ImageView mBonusNextButton;

    private String mImageProfile;
    private String mFacebookImageProfile;

    private String UserName;

    /**
     * Despite its name, true means the round still accepts answers; it turns false once the right
     * answer is given, after which submits only log.
     */
    private Boolean mInCorrectAnswerStatus = true;
    /**
     * Counts non-blank submissions, wrong and right alike, and its value at the first correct
     * answer picks the bonus.
     */
    private int mBonusRoundAnswerSubmitCount;

    private LinearLayout mBonusShowResponseAnswerLayout;

    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    private BonusRoundUserResponseCorrectForm3View mBonusRoundUserResponseCorrectForm3View;
    private ScrollView mBonusScrollView;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Set on each tap of the give-up icon, then used by the No button to remove the layout it
     * created.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;

    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round3_a);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_3_bonus_3_a_main_layout);

        mUserProfileDrawer = (ImageView)findViewById(R.id.part_3_riddle_3_bonus_3_a_drawer_profile_image_view);
        mBonusGiveUp = (ImageView)findViewById(R.id.part_3_riddle_3_bonus_3_a_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_3_bonus_round_3_a_scrollview);

        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_3_bonus_3_a_show_wrong_answer_response);

        mUserEnterAnswerEditText = (EditText)findViewById(R.id.part_3_riddle_3_bonus_3_a_user_response_edit_text);

        mSubmitAnswerArrow = (ImageView)findViewById(R.id.part_3_riddle_3_bonus_3_a_submit_arrow_image_view);

        mGroupUserEnterAnswerUserProfile = (ImageView)findViewById(R.id.part_3_riddle_3_bonus_3_a_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", MODE_PRIVATE);
        // All three values default to empty strings, which the checks below treat as not set.
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName =  sharedPre.getString("nameKey", "");

        // When both image keys are empty, the picture from the layout is kept.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {

                // The avatar key is compared with five known names, and any other value leaves the
                // layout's picture in place.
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

            // This check runs after the avatar branch, so a stored Facebook image URL is loaded by
            // Glide into the same view, over any avatar set above.
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.part_3_riddle_3_bonus_3_a_drawer_profile_image_view:
                // The drawer icon only shows a toast and opens no screen.
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_3_bonus_3_a_submit_arrow_image_view:

                if (mInCorrectAnswerStatus) {
                    // The check uses the trimmed text, so whitespace-only input is refused and
                    // does not count as an attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        // The count is incremented before the check, so the first attempt is 1;
                        // after two wrong answers, "Riding" makes it 3 and adds scores_20.
                        mBonusRoundAnswerSubmitCount++;
                        // Matching trims and ignores case, so " RIDING " is accepted, while the
                        // response views receive the untrimmed text.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("riding")) {

                            // Fewer attempts earn a higher bonus
                            switch(mBonusRoundAnswerSubmitCount) {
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
                                // From the fifth attempt on, no points are added, yet the answer
                                // still counts as correct.
                                default: break;
                            }

                            mBonusRoundUserResponseCorrectForm3View = new BonusRoundUserResponseCorrectForm3View(this, mBonusShowResponseAnswerLayout);

                            // The returned view is cast to ImageView and used as the next button,
                            // and the two strings fill the correct-response text.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm3View.initCorrectUserResponseLayoutForm3(
                                            UserName,
                                            mUserEnterAnswerEditText.getText().toString(),
                                            mImageProfile,
                                            mFacebookImageProfile,
                                            getResources().getString(R.string.part3_riddle_3_bonus_round_1_correct_response_text_1),
                                            getResources().getString(R.string.part3_riddle_3_bonus_round_1_correct_response_text_2));

                            // Posting defers the scroll until after the pending layout pass, so it
                            // reaches the bottom including the new response.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The next button opens the second bonus screen and finishes
                                    // this one.
                                    startActivity(new Intent(Part3Riddle3BonusRound3AActivity.this, Part3Riddle3BonusRound3BActivity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // Locks the round, so later taps on the submit arrow fall through to
                            // the log branch below.
                            mInCorrectAnswerStatus = false;

                        } else {
                            // A wrong answer only shows the response, but the attempt is already
                            // counted, so a later correct answer earns less.
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(this, mBonusShowResponseAnswerLayout);

                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_3_bonus_round_1_wrong_response));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                        }
                        // The field is cleared after every non-blank submit, right or wrong, once
                        // its text has been passed to the response view.
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }

                break;

            case R.id.part_3_riddle_3_bonus_3_a_give_up_image_view:
                // Each tap builds a fresh pop-up over the main layout and re-fetches its buttons,
                // so these fields always refer to the latest pop-up.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                // Both pop-up buttons are handled by their ids in this same switch.
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.standard_yes_bonus_round_pop_up:
                // Giving up skips the second bonus screen and adds no points.
                startActivity(new Intent(Part3Riddle3BonusRound3AActivity.this, Part3Riddle4.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                // Removes the layout that this same pop-up object returned when it was created.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

                default: break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background, so going back does not leave the round.
        moveTaskToBack(true);
    }

}
