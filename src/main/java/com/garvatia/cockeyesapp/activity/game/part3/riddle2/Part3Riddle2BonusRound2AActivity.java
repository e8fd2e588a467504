/*
 * Runs one typed-answer bonus round. onCreate binds the views, sends taps to the single onClick
 * handler and shows the player's avatar from the "MyCockEye" preferences. Each non-empty
 * submission is counted, compared with the accepted answers and answered by a response view built
 * on the response container, after which the scroll view is pushed to the bottom. A correct answer
 * adds a score that depends on the attempt count through CockEyeUserSharedPref, closes the round
 * and yields a next button leading to Part3Riddle2BonusRound2BActivity. A give-up pop-up offers
 * Part3Riddle3 instead, and the back key sends the whole task to the background.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm1View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm4View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * The activity is its own click listener, so every tappable view, including pop-up buttons created
 * later, is told apart by id in onClick.
 */
public class Part3Riddle2BonusRound2AActivity extends AppCompatActivity implements View.OnClickListener {

    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private RelativeLayout mMainBonus2ALayout;
    private ImageView mUserProfileDrawer;
    private ImageView mBonus2AGiveUp;
    private ScrollView mBonus2AScrollView;
    /**
     * Handed to every correct and wrong response view as the place its reply is shown, so all
     * submissions share one scrolling area.
     */
    private LinearLayout mBonusShowResponse1BAnswer;
    /**
     * Assigned only when an answer is accepted, from the view that
     * initCorrectUserResponseLayoutForm1 returns; it stays null before that.
     */
    private ImageView mBonus2ANextButton;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;
    /**
     * Counts non-empty submissions, right and wrong alike, and nothing in this class resets it, so
     * its value at the moment of a correct answer picks the score step.
     */
    private int mBonusRoundAnswerSubmitCount;

    private ImageView mGroupUserEnterAnswerUserProfile;
    /**
     * These three values are read once in onCreate and passed on to every response view, so each
     * reply shows the same name and images as the header.
     */
    private String mImageProfile;
    private String mFacebookImageProfile;
    private String UserName;

    private BonusRoundUserResponseWrongForm4View mBonusRoundUserResponseWrongForm4View;
    private BonusRoundUserResponseCorrectForm1View mBonusRoundUserResponseCorrectForm1View;

    /**
     * True while the round is open; the first correct answer sets it false, after which the submit
     * arrow only writes a log line.
     */
    private Boolean mInCorrectAnswerStatus = true;

    /**
     * The pop-up fields are replaced on each tap of the give-up icon, and the No button removes
     * whichever pop-up and layout were stored last.
     */
    private RelativeLayout mGiveUpPopUpLayout;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round2_a);

        // Used here only for the read-add-write of the running score on a correct answer.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonus2ALayout = (RelativeLayout) findViewById(R.id.part_3_riddle_2_bonus_2_a_main_layout);

        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_a_drawer_profile_image_view);
        mBonus2AGiveUp = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_a_give_up_image_view);

        mBonus2AScrollView = (ScrollView) findViewById(R.id.part_3_riddle_2_bonus_round_2_a_scrollview);

        mBonusShowResponse1BAnswer = (LinearLayout) findViewById(R.id.part_3_riddle_2_bonus_2_a_show_wrong_answer_response);

        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_2_bonus_2_a_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_a_submit_arrow_image_view);

        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_2_bonus_2_a_user_profile_image_view);

        // Only these three views get listeners in onCreate; the pop-up buttons and the next button
        // are wired when they are created.
        mUserProfileDrawer.setOnClickListener(this);
        mBonus2AGiveUp.setOnClickListener(this);

        mSubmitAnswerArrow.setOnClickListener(this);

        // Retrieve User Avatar and Check !
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);

        // Each value defaults to an empty string when its key is absent, and the checks below skip
        // any image source that comes back empty.
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // When both sources are empty nothing is loaded, and the layout's own image stays in
        // place.
        if (mImageProfile.equals("") &&
                mFacebookImageProfile.equals("")) {

            Log.d("status", "image profile is empty");
        } else {

            if (mImageProfile.equals("")) {

                Log.d("status", "image profile is empty");
            } else {

                // The built-in avatar names are matched one by one, and a name outside these five
                // leaves the view unchanged.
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

            // This is checked even after a built-in avatar was set: Glide loads the remote image
            // into the same view afterwards, so when both are stored the remote picture replaces
            // the built-in one once it arrives.
            if (mFacebookImageProfile.equals("")) {

                Log.d("status", "image profile is empty");
            } else {

                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids from the give-up pop-up arrive here too, because those buttons register this same
        // listener.
        switch (v.getId()) {

            case R.id.part_3_riddle_2_bonus_2_a_drawer_profile_image_view:

                // Will Do Drawer Profile Later !

                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_2_bonus_2_a_give_up_image_view:

                // A fresh pop-up is built over the main layout on every tap of the give-up icon.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonus2ALayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                // The buttons are looked up inside the pop-up's layout, not in the activity's
                // content view.
                mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up goes straight to Part3Riddle3 rather than to the next bonus screen,
                // and finishing keeps this screen off the back stack.
                startActivity(new Intent(Part3Riddle2BonusRound2AActivity.this, Part3Riddle3.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:

                // This case uses the pop-up stored by the give-up case; the No button it answers
                // exists only once that pop-up has been created.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

            case R.id.part_3_riddle_2_bonus_2_a_submit_arrow_image_view:

                // Once an answer has been accepted, further taps on the arrow change nothing but
                // the log.
                if (mInCorrectAnswerStatus) {

                    // An empty or whitespace-only field is refused here, and it does not count as
                    // a try.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {

                        Toast.makeText(Part3Riddle2BonusRound2AActivity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        // Incremented before the answer is checked, so the first try counts as 1
                        // and each wrong try moves a later correct answer down one score step.
                        mBonusRoundAnswerSubmitCount++;

                        // The trimmed text is compared ignoring case, so " Six " and "6" both pass
                        // while "6." or "six!" do not.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("6") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("six")) {

                            // Example: wrong, wrong, then right leaves the count at 3, so the
                            // scores_20 resource is added to the stored total; a correct answer on
                            // the fifth or a later try matches no case and adds nothing.
                            switch (mBonusRoundAnswerSubmitCount) {

                                case 1:

                                    // Reads the saved total, adds the resource value and writes
                                    // the sum back.
                                    mCockEyeUserSharedPref.onSaveUserScore
                                            (mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100));
                                    break;

                                case 2:

                                    mCockEyeUserSharedPref.onSaveUserScore
                                            (mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50));
                                    break;

                                case 3:

                                    mCockEyeUserSharedPref.onSaveUserScore
                                            (mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20));
                                    break;

                                case 4:

                                    mCockEyeUserSharedPref.onSaveUserScore
                                            (mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                                    break;
                            }

                            mBonusRoundUserResponseCorrectForm1View =
                                    new BonusRoundUserResponseCorrectForm1View(Part3Riddle2BonusRound2AActivity.this, mBonusShowResponse1BAnswer);
                            // The response view builds the reply and returns its next button, cast
                            // to ImageView here; the untrimmed text is shown as the player typed
                            // it.
                            mBonus2ANextButton = (ImageView) mBonusRoundUserResponseCorrectForm1View.initCorrectUserResponseLayoutForm1
                                    (UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile
                                            , mFacebookImageProfile, getResources().getString(R.string.part3_riddle_2_bonus_round_1_correct_response));

                            // Posted so the scroll runs after the new response has been added and
                            // laid out; scrolling at once could stop short of it.
                            mBonus2AScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonus2AScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            // The next screen starts only when the player taps this button, and
                            // finishing means back cannot return to this solved round.
                            mBonus2ANextButton.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    startActivity(new Intent(Part3Riddle2BonusRound2AActivity.this, Part3Riddle2BonusRound2BActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    finish();
                                }
                            });

                            // Set after the response and next button exist, which closes the round
                            // to any further submission.
                            mInCorrectAnswerStatus = false;

                        } else {

                            // Every miss adds its own wrong response built from the two
                            // wrong-response strings, while the round stays open.
                            mBonusRoundUserResponseWrongForm4View =
                                    new BonusRoundUserResponseWrongForm4View(Part3Riddle2BonusRound2AActivity.this, mBonusShowResponse1BAnswer);
                            mBonusRoundUserResponseWrongForm4View.initWrongUserResponseLayoutForm4
                                    (UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile
                                            , mFacebookImageProfile, getResources().getString(R.string.part3_riddle_2_bonus_round_1_wrong_response_text_1)
                                            , getResources().getString(R.string.part3_riddle_2_bonus_round_1_wrong_response_text_2));

                            mBonus2AScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonus2AScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }

                        // Cleared after either outcome, once the response view has already taken
                        // the typed text.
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
        // Back moves the whole task to the background instead of finishing this screen and
        // returning to the previous one.
        moveTaskToBack(true);
    }
}
