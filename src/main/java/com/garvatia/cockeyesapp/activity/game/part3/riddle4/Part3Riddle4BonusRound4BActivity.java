/*
 * Runs one bonus question screen: it shows the player's picture, checks typed answers, adds a
 * score that depends on how many tries were needed, and lets the player give up. initView is
 * called once from onCreate. It binds the views, reads the player's name and picture keys from the
 * MyCockEye preferences, and routes three taps to onClick. In onClick, the submit case grades the
 * trimmed text, appends a correct or wrong response view, and scrolls to it. After a correct
 * answer the returned Next view leads to Part3Riddle4BonusRound4CActivity, while the give-up
 * popup's Yes leads to Part3Riddle5Activity; both exits finish this screen.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle4BonusRound4BActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Reads and saves the running total score; the submit case adds to it at most once per screen,
     * on the correct answer.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Set only by the give-up tap and used again by the No tap to remove the popup, so No depends
     * on give-up having run first; each give-up tap replaces it with a new popup object.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;

    private BonusRoundUserResponseCorrectForm3View mBonusRoundUserResponseCorrectForm3View;

    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;

    private RelativeLayout mMainBonusLayout;

    private RelativeLayout mGiveUpPopUpLayout;

    /**
     * The submit case hands this layout to every response view it builds, then scrolls the scroll
     * view to its bottom so the newest response is visible.
     */
    private LinearLayout mBonusShowResponseAnswerLayout;

    private ImageView mUserProfileDrawer;

    private ImageView mBonusGiveUp;

    private ImageView mSubmitAnswerArrow;

    private ImageView mGroupUserEnterAnswerUserProfile;

    /**
     * Not taken from this layout: it is the value returned by the correct-response view, so it
     * exists only after a correct answer.
     */
    private ImageView mBonusNextButton;

    private ScrollView mBonusScrollView;

    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    private EditText mUserEnterAnswerEditText;

    /**
     * Both picture keys are read once in initView with an empty-string default and passed to every
     * response view, so each try shows the same picture.
     */
    private String mFacebookImageProfile;
    private String mImageProfile;

    /**
     * Player name from the nameKey preference, empty when unset, passed to each response view.
     */
    private String UserName ;

    /**
     * True while the question is still open; set false after the correct answer so later submit
     * taps only log and the score cannot be added twice.
     */
    private Boolean mInCorrectAnswerStatus = true ;

    /**
     * Counts non-blank tries, the correct one included, and picks the score step; for example, a
     * wrong try then a correct one gives 2 and adds scores_50.
     */
    private int mBonusRoundAnswerSubmitCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round4_b);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        // initView must run after setContentView, since its findViewById calls need the inflated
        // layout.
        initView();
    }

    private void initView() {
        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_4_bonus_4_b_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_b_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_b_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_4_bonus_round_4_b_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_4_bonus_4_b_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_4_bonus_4_b_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_b_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_4_bonus_4_b_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // A missing key yields an empty string, which the checks below treat as not set.
        SharedPreferences sharedPre = this.getSharedPreferences("MyCockEye", MODE_PRIVATE);

        //avatar as image resource
        mImageProfile = sharedPre.getString("imageAvatar", "");

        //facebook as image uri
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");

        //userName
        UserName = sharedPre.getString("nameKey", "");

        // check if avatar and facebook are empty
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {

            // With neither picture saved, the profile view keeps whatever image the layout gives
            // it.
            Log.d("status", "image profile is empty");

        } else {

            if (mImageProfile.equals("")) {

                Log.d("status", "image profile is empty");

            } else {

                // Only these five avatar names map to images; any other saved value leaves the
                // layout's image in place.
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

                // This load starts after the avatar resource is set, so when both are saved the
                // Facebook picture replaces the avatar once Glide finishes.
                Glide.with(this)
                        .load(mFacebookImageProfile)
                        .into(mGroupUserEnterAnswerUserProfile);

            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_3_riddle_4_bonus_4_b_drawer_profile_image_view:

                Toast.makeText(Part3Riddle4BonusRound4BActivity.this,"Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_4_bonus_4_b_give_up_image_view:

                // A new popup is built on each give-up tap, and its Yes and No buttons are routed
                // back into this same onClick.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up skips the rest of this round and goes to Part3Riddle5Activity with no
                // score added; finish removes this screen from the back stack.
                startActivity(new Intent(Part3Riddle4BonusRound4BActivity.this, Part3Riddle5Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();

                break;

            case R.id.standard_no_bonus_round_pop_up:

                // Removes the popup built by the latest give-up tap.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

            case R.id.part_3_riddle_4_bonus_4_b_submit_arrow_image_view:

                if(mInCorrectAnswerStatus) {

                    // This check uses the trimmed text, so whitespace-only input is not counted
                    // as a try and gets the prompt below instead.
                    if (!mUserEnterAnswerEditText.getText().toString().trim().equals("")) {

                        // Counted before grading so that the first try is case 1 in the switch
                        // below.
                        mBonusRoundAnswerSubmitCount++ ;

                        // Matching is on trimmed text and ignores case: " Birds " matches, "a
                        // bird" does not.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("bird") ||
                                (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("birds"))) {


                            // Tries 1 to 4 add the scores_100, scores_50, scores_20 and scores_0
                            // resources in turn to the saved total; a correct answer on the fifth
                            // try or later matches no case and adds nothing.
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

                            // The untrimmed text is shown as typed, and the call's return value is
                            // cast to ImageView and used as the Next control.
                            mBonusRoundUserResponseCorrectForm3View = new BonusRoundUserResponseCorrectForm3View(Part3Riddle4BonusRound4BActivity.this,mBonusShowResponseAnswerLayout);

                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm3View.initCorrectUserResponseLayoutForm3(UserName,
                                                                                                    mUserEnterAnswerEditText.getText().toString(),
                                                                                                    mImageProfile,
                                                                                                    mFacebookImageProfile,
                                                                                                    getResources().getString(R.string.part3_riddle_4_bonus_round_2_correct_response_text_1),
                                                                                                    getResources().getString(R.string.part3_riddle_4_bonus_round_2_correct_response_text_2));

                            // Posted so the scroll runs after the new response view has been laid
                            // out; scrolling at once could stop short of it.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Next opens the C bonus screen; finish keeps this screen off
                                    // the back stack.
                                    startActivity(new Intent(Part3Riddle4BonusRound4BActivity.this, Part3Riddle4BonusRound4CActivity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            mInCorrectAnswerStatus = false;

                        } else {

                            // On a wrong answer a wrong-response view is added and the question
                            // stays open for another try.
                            mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(Part3Riddle4BonusRound4BActivity.this,mBonusShowResponseAnswerLayout);

                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName,
                                                                                                    mUserEnterAnswerEditText.getText().toString(),
                                                                                                    mImageProfile,
                                                                                                    mFacebookImageProfile,
                                                                                                    getResources().getString(R.string.part3_riddle_4_bonus_round_2_wrong_response));

                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {

                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });


                        }

                        // Cleared after every counted try, right or wrong; blank input skips this
                        // branch and keeps whatever was typed.
                        mUserEnterAnswerEditText.setText("");

                    } else {

                        Toast.makeText(Part3Riddle4BonusRound4BActivity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();

                    }

                }else{

                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Sends the whole task to the background instead of finishing, so Back does not return to
        // an earlier riddle screen.
        moveTaskToBack(true);

    }
}
