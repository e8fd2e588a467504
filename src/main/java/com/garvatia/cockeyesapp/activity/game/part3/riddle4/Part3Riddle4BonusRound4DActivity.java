/*
 * Runs one bonus-round question screen: the player types an answer, taps the arrow, and each
 * non-empty attempt is added as a response view to a scrolling list. When the trimmed text matches
 * "red", ignoring case, the round adds points that shrink with the attempt count, shows a
 * correct-response view whose next button opens Part3Riddle4BonusRound4EActivity, and locks
 * further submissions. The give-up icon builds a confirmation popup: yes skips ahead to
 * Part3Riddle5Activity and no removes the popup. The player's name and pictures are read once from
 * the "MyCockEye" preferences in onCreate and reused by every response view.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle5.Part3Riddle5Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm8View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm4View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle4BonusRound4DActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Root layout that the give-up popup is attached to.
     */
    private RelativeLayout mMainBonusLayout;
    private ImageView mUserProfileDrawer, mBonusGiveUp, mSubmitAnswerArrow, mGroupUserEnterAnswerUserProfile, mBonusNextButton;
    /**
     * Container inside the scroll view that each correct or wrong response view is added to.
     */
    private LinearLayout mBonusShowResponseAnswerLayout;
    private ScrollView mBonusScrollView;
    private EditText mUserEnterAnswerEditText;

    /**
     * Popup helper and its views are replaced on every give-up tap, so the no button removes
     * whichever popup layout was built last.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private RelativeLayout mGiveUpPopUpLayout;
    private BonusRoundUserResponseCorrectForm8View mBonusRoundUserResponseCorrectForm8View;
    private BonusRoundUserResponseWrongForm4View mBonusRoundUserResponseWrongForm4View;
    /**
     * Read once in onCreate with "" as the default, then passed unchanged into each response view
     * so it shows the same name and picture as the input row.
     */
    private String mImageProfile, mFacebookImageProfile, UserName;

    /**
     * Counts non-empty submissions, wrong ones included, starting at 0; its value at the correct
     * answer picks the score band.
     */
    private int mBonusRoundAnswerSubmitCount;
    /**
     * True while the question is still open; it turns false after a correct answer so later arrow
     * taps do nothing but log.
     */
    private Boolean mInCorrectAnswerStatus = true;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_part3_riddle1_bonus_round4_d);

        // Used only to read and save the running score when the answer is correct.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_4_bonus_4_d_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_d_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_d_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_4_bonus_round_4_d_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_4_bonus_4_d_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_4_bonus_4_d_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_d_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_d_user_profile_image_view);

        // These three views share this activity as their listener; onClick tells them apart by
        // view id.
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // The "" defaults mean the equals checks below never see null when a key is absent.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);

        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // With both values empty no picture is set; a known avatar name picks its mipmap, and an
        // unknown name leaves the layout's default image.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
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

            // The Glide request runs after any avatar resource has been set and targets the same
            // view, so once it loads, the remote picture replaces the avatar.
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for the header icons, the arrow, and the popup's yes and no buttons,
        // which are registered here each time the popup is built.
        switch (v.getId()) {
            case R.id.part_3_riddle_4_bonus_4_d_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_4_bonus_4_d_give_up_image_view:

                // A new popup is built on every tap and attached to the main layout; the fields
                // then point at this newest one.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.part_3_riddle_4_bonus_4_d_submit_arrow_image_view:

                // After a correct answer this branch is skipped and the tap is only logged.
                if (mInCorrectAnswerStatus) {
                    // An empty or whitespace-only entry is rejected and not counted.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        // Counted before the check, so wrong attempts lower the reward. For
                        // example, "blue" makes the count 1 and is wrong; a blank entry is refused
                        // and leaves it at 1; then " RED " makes it 2, matches after trimming and
                        // ignoring case, and adds scores_50.
                        mBonusRoundAnswerSubmitCount++;
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("red")) {

                            // Attempts 1 to 4 add scores_100, scores_50, scores_20 and scores_0;
                            // from the fifth attempt on, the default case adds nothing. Each case
                            // reads the stored score and saves it plus the resource integer.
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
                                default:
                                    break;
                            }


                            mBonusRoundUserResponseCorrectForm8View = new BonusRoundUserResponseCorrectForm8View(this, mBonusShowResponseAnswerLayout);
                            // Shows the raw, untrimmed text, read before the field is cleared
                            // below; the view returned by the form is cast to ImageView and used
                            // as the next button.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm8View.initCorrectUserResponseLayoutForm8(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_4_bonus_round_4_correct_response_text_1), getResources().getString(R.string.part3_riddle_4_bonus_round_4_correct_response_text_2), getResources().getString(R.string.part3_riddle_4_bonus_round_4_correct_response_text_3), getResources().getString(R.string.part3_riddle_4_bonus_round_4_correct_response_text_4));

                            // Posted to the message queue so the scroll runs after this click
                            // handler, once the new response view has been added, bringing it into
                            // sight.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the next bonus question; finish drops this screen from
                                    // the back stack, and the fade transition is set right after
                                    // startActivity so it applies to this change.
                                    startActivity(new Intent(Part3Riddle4BonusRound4DActivity.this, Part3Riddle4BonusRound4EActivity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });
                            // Set after the next button is wired, so any further arrow tap falls
                            // into the log branch and cannot score a second time.
                            mInCorrectAnswerStatus = false;

                        } else {
                            // A wrong attempt appends the Form4 view with its two wrong-response
                            // strings; the question stays open for more tries.
                            mBonusRoundUserResponseWrongForm4View = new BonusRoundUserResponseWrongForm4View(this, mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm4View.initWrongUserResponseLayoutForm4(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_4_bonus_round_4_wrong_response_text_1), getResources().getString(R.string.part3_riddle_4_bonus_round_4_wrong_response_text_2));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                        }
                        // Cleared after either outcome so the next attempt starts empty; blank
                        // entries never get here and keep what was typed.
                        mUserEnterAnswerEditText.setText("");
                    }

                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;

            case R.id.standard_yes_bonus_round_pop_up:
                // Giving up skips question E and goes to Riddle 5 without changing the score.
                startActivity(new Intent(Part3Riddle4BonusRound4DActivity.this, Part3Riddle5Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                // Removes only the popup layout built by the most recent give-up tap.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the player cannot
        // step back to the previous screen and this round keeps its state.
        moveTaskToBack(true);
    }
}
