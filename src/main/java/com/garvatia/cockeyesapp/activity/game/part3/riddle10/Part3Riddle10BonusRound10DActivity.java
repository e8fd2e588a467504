/*
 * Runs the next bonus question screen, where the player types a word, gets a scored reply, and
 * either moves on or gives up. onCreate binds the views and loads the avatar name, Facebook image
 * and user name from the "MyCockEye" preferences to show the player picture. Every tap then goes
 * through the single onClick switch keyed on view id. A non-blank submission raises a try counter,
 * and "black", "goat" or "ram" counts as correct: it adds a score chosen by the counter, shows a
 * five-part correct reply with a next button to Part3Riddle10BonusRound10EActivity, and blocks
 * further answers. The give-up pop-up's yes button leads to Part3Riddle11Activity, and its no
 * button closes the pop-up.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle11.Part3Riddle11Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm9View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle10BonusRound10DActivity extends AppCompatActivity implements View.OnClickListener {

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private RelativeLayout mMainBonusLayout;
    private ScrollView mBonusScrollView;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private ImageView mSubmitAnswerArrow,
            mUserProfileDrawer,
            mBonusGiveUp,
            mGroupUserEnterAnswerUserProfile,
            mBonusNextButton;
    private EditText mUserEnterAnswerEditText;

    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    private BonusRoundUserResponseCorrectForm9View mBonusRoundUserResponseCorrectForm9View;

    /**
     * Starts at 0 and grows with each non-blank submission, whether right or wrong. Its value when
     * a correct word arrives decides the bonus.
     */
    private int mBonusRoundAnswerSubmitCount;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;
    private RelativeLayout mGiveUpPopUpLayout;
    /**
     * Filled once in onCreate and handed to every reply view; a value is "" when its key was never
     * stored.
     */
    private String mImageProfile, mFacebookImageProfile, UserName;
    /**
     * True while no correct word has been given. Once it is set to false, the submit arrow only
     * logs, so the score cannot be added twice.
     */
    private Boolean mInCorrectAnswerStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle10_bonus_round10_d);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout)findViewById(
                R.id.part_3_riddle_10_bonus_10_d_main_layout
        );
        mUserProfileDrawer = (ImageView)findViewById(
                R.id.part_3_riddle_10_bonus_10_d_drawer_profile_image_view
        );
        mBonusGiveUp = (ImageView)findViewById(
                R.id.part_3_riddle_10_bonus_10_d_give_up_image_view
        );
        mBonusScrollView = (ScrollView)findViewById(
                R.id.part_3_riddle_10_bonus_round_10_d_scrollview
        );
        mBonusShowResponseAnswerLayout = (LinearLayout)findViewById(
                R.id.part_3_riddle_10_bonus_10_d_show_wrong_answer_response
        );
        mUserEnterAnswerEditText = (EditText)findViewById(
                R.id.part_3_riddle_10_bonus_10_d_user_response_edit_text
        );
        mSubmitAnswerArrow = (ImageView)findViewById(
                R.id.part_3_riddle_10_bonus_10_d_submit_arrow_image_view
        );
        mGroupUserEnterAnswerUserProfile = (ImageView)findViewById(
                R.id.part_3_riddle_10_bonus_10_d_user_profile_image_view
        );
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);
        // Reads with "" as the default for every key, so the comparisons below work on strings
        // that are never null.
        SharedPreferences sharedPre = getSharedPreferences(
                "MyCockEye", Context.MODE_PRIVATE
        );
        mImageProfile =  sharedPre.getString(
                "imageAvatar","");
        mFacebookImageProfile = sharedPre.getString(
                "facebookImageKey","");
        UserName = sharedPre.getString(
                "nameKey","");
        // When both image values are empty, the picture from the layout is left as it is.
        if(mImageProfile.equals("") && mFacebookImageProfile.equals("")){
            Log.d("status", "image profile is empty");
        } else {
            if (mImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            } else {
                // The names are distinct, so at most one of these independent ifs sets a resource.
                // Any other avatar name leaves the view unchanged.
                if(mImageProfile.equals("avatar_owl")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }if(mImageProfile.equals("avatar_girl")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }if(mImageProfile.equals("avatar_tiger")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }if(mImageProfile.equals("avatar_left_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }if(mImageProfile.equals("avatar_right_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }
            // Checked after the avatar. If both are saved, the Glide load of the Facebook value
            // finishes last and covers the avatar image.
            if(mFacebookImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    /**
     * Routes by view id for the three views wired in onCreate and for the two pop-up buttons wired
     * when give up is tapped.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.part_3_riddle_10_bonus_10_d_drawer_profile_image_view:
                Toast.makeText(
                        this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG
                ).show();
                break;
            case R.id.part_3_riddle_10_bonus_10_d_give_up_image_view:
                // A new pop-up is built on each give-up tap, replacing the stored pop-up, layout
                // and buttons. The no button therefore removes the latest stored layout.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(
                        this, mMainBonusLayout
                );
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.
                        initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(
                        R.id.standard_yes_bonus_round_pop_up
                );
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(
                        R.id.standard_no_bonus_round_pop_up
                );
                // These buttons share this listener, so their ids are handled in this same switch.
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;
            case R.id.part_3_riddle_10_bonus_10_d_submit_arrow_image_view:
                if (mInCorrectAnswerStatus) {
                    // This is checked after trim, so input of only spaces is refused here and uses
                    // up no try.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(
                                this,
                                "Please Enter Your Answer !",
                                Toast.LENGTH_LONG
                        ).show();
                    } else {
                        // Raised before the check, so a correct first attempt sees 1. For example,
                        // one wrong word followed by "ram" sees 2 and earns the case 2 bonus.
                        mBonusRoundAnswerSubmitCount++;
                        // Compares the trimmed text three times, ignoring case, so " Goat " or
                        // "RAM" pass. Any other text, including "black goat", goes to the wrong
                        // branch.
                        if(mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("black") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("goat") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("ram")){
                            // Adds scores_100, scores_50, scores_20 or scores_0 for tries 1 to 4.
                            // From try 5 onward nothing is added, though the reply and next button
                            // still appear.
                            switch (mBonusRoundAnswerSubmitCount) {
                                case 1:
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100)
                                    );
                                    break;
                                case 2:
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50)
                                    );
                                    break;
                                case 3:
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20)
                                    );
                                    break;
                                case 4:
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0)
                                    );
                                    break;
                                default:
                                    break;
                            }
                            mBonusRoundUserResponseCorrectForm9View = new BonusRoundUserResponseCorrectForm9View(
                                    this, mBonusShowResponseAnswerLayout
                            );
                            // Receives the raw, untrimmed text from the box and five reply
                            // strings. The view it returns is cast to ImageView and becomes the
                            // next button.
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm9View.initCorrectUserResponseLayoutForm9(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_4_correct_response_text_1),
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_4_correct_response_text_2),
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_4_correct_response_text_3),
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_4_correct_response_text_4),
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_4_correct_response_text_5)
                            );
                            // The scroll is posted so it runs after layout, once the reply built
                            // above has a size, and it reaches the bottom of the new content.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                            // This is the only way forward after a correct word; finish drops this
                            // screen from the back stack.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(
                                            Part3Riddle10BonusRound10DActivity.this,
                                            Part3Riddle10BonusRound10EActivity.class)
                                    );
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // Set last so that any later tap on the arrow takes the logging
                            // branch.
                            mInCorrectAnswerStatus = false;
                        } else {
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(
                                    this, mBonusShowResponseAnswerLayout
                            );
                            // A wrong word gets a reply with one message string; the try is still
                            // counted and the box is then cleared.
                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    this.getResources().getString(R.string.part3_riddle_10_bonus_round_4_wrong_response)
                            );
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                        }
                        // Runs only after both reply paths have read the typed text, since
                        // clearing it first would pass "" to them.
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;
            // Leaves for riddle 11 without a score and skips the E bonus screen.
            case R.id.standard_yes_bonus_round_pop_up:
                startActivity(new Intent(
                        Part3Riddle10BonusRound10DActivity.this,
                        Part3Riddle11Activity.class)
                );
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            // Assumes the give-up case ran first: this button's listener, the pop-up object and
            // the stored layout are all set only there.
            case R.id.standard_no_bonus_round_pop_up:
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(
                        mGiveUpPopUpLayout
                );
                break;
            default:
                break;
        }
    }

    /**
     * Moves the task to the background rather than going to a previous screen, so back cannot be
     * used to leave or replay this round.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
