/*
 * Runs one bonus question screen: the player types an answer, it is checked against a fixed set of
 * accepted phrases, and the score grows by an amount that falls with the number of tries. onCreate
 * wires the views and loads the player's name and picture keys from the "MyCockEye" preferences.
 * onClick then dispatches on view id for submitting, the give-up popup and its two buttons. The
 * attempt counter, the answer lock and the popup objects are fields shared across clicks. Both the
 * Next button shown after a correct answer and the popup's Yes button start Part3Riddle9Activity
 * and finish this screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle8;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle9.Part3Riddle9Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm10View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm3View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle8BonusRound8DActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Score store; its stored total is read and then written back with the bonus added when a
     * correct answer is accepted.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private ImageView mUserProfileDrawer;

    /**
     * Starts at 0 and is raised only for non-blank submissions, before the comparison, so the
     * first real try counts as 1; nothing in this screen resets it.
     */
    private int mBonusRoundAnswerSubmitCount;
    private EditText mUserEnterAnswerEditText;

    private RelativeLayout mMainBonusLayout;
    /**
     * Player name from preferences, passed to every response view so each entry is shown with the
     * player's name.
     */
    private String UserName;
    /**
     * True while answers are still accepted; set to false once a correct answer is scored, which
     * makes later submit taps only log.
     */
    private Boolean mInCorrectAnswerStatus = true;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private BonusRoundUserResponseCorrectForm10View mBonusRoundUserResponseCorrectForm10View;
    private BonusRoundUserResponseWrongForm3View mBonusRoundUserResponseWrongForm3View;
    private ImageView mSubmitAnswerArrow;
    private ScrollView mBonusScrollView;
    private ImageView mBonusGiveUp;
    private ImageView mBonusNextButton;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;
    /**
     * Rebuilt on each give-up tap and kept so the No branch can remove the layout it created.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private ImageView mGroupUserEnterAnswerUserProfile;
    /**
     * Avatar key and remote picture address read in onCreate; both are also handed to the response
     * views so they can show the player's picture.
     */
    private String mImageProfile;
    private String mFacebookImageProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round8_d);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_8_bonus_8_d_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_8_bonus_8_d_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_8_bonus_8_d_give_up_image_view);

        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_8_bonus_round_8_d_scrollview);

        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_8_bonus_8_d_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_8_bonus_8_d_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_8_bonus_8_d_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_8_bonus_8_d_user_profile_image_view);

        // Only these three views are wired here; the popup buttons and the Next button get their
        // listeners later in onClick, once those views exist.
        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        // Missing keys come back as the empty string, which the checks below treat as "no
        // picture", leaving the layout's default image.
        SharedPreferences sharedPre = getSharedPreferences ("MyCockEye", MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar","");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey","");
        UserName = sharedPre.getString("nameKey","");
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        }
        else {
            if (mImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Each known avatar key maps to one image resource, for example "avatar_owl" to
                // R.mipmap.avatar_owl; a key outside these five leaves the image unchanged.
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

            // Checked after the avatar, so when both are set, Glide loads the remote picture into
            // the same view and it takes the avatar's place once loaded.
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // One listener serves the screen's own views and the popup's Yes and No buttons, so every
        // id handled here must be unique across both layouts.
        switch (v.getId()){

            case R.id.part_3_riddle_8_bonus_8_d_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_8_bonus_8_d_give_up_image_view:
                // The popup is laid over the main layout, and its layout is stored so the No
                // branch can hand it back for removal.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,
                        mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                // The buttons are looked up inside the popup's own layout, then routed back to
                // this same onClick by id.
                mGiveUpPopUpButtonYes = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.part_3_riddle_8_bonus_8_d_submit_arrow_image_view:
                // After a correct answer this branch only logs, so the score cannot be added
                // twice.
                if(mInCorrectAnswerStatus) {
                    // This empty check uses the trimmed text, so input of only spaces is refused
                    // and not counted as an attempt.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {
                        // Raised for right and wrong answers alike, so each wrong try lowers the
                        // score a later correct answer earns.
                        mBonusRoundAnswerSubmitCount++;
                        // Trimmed text is compared ignoring case, so "  The Map of Australia " is
                        // accepted, while "Australia" alone matches none of the nine phrases.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("map of australia") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("a map of australia") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("the map of australia") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("the australian continent") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("australian continent") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("continent of australia") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("the continent of australia") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("shape of australia") ||
                                mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("the shape of australia")) {

                            // Fewer attempts earn a higher score
                            switch (mBonusRoundAnswerSubmitCount) {
                                // Tries 1 to 4 add scores_100, scores_50, scores_20 and scores_0
                                // to the saved total; a count of 5 or more matches no case and
                                // leaves the score unchanged.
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

                            // The raw, untrimmed text is shown back as typed, together with the
                            // five correct-response strings; the returned view becomes the Next
                            // button.
                            mBonusRoundUserResponseCorrectForm10View = new BonusRoundUserResponseCorrectForm10View(this, mBonusShowResponseAnswerLayout);
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm10View.initCorrectUserResponseLayoutForm10
                                    (UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile,
                                            getResources().getString(R.string.part3_riddle_8_bonus_round_4_correct_response_text_1),
                                            getResources().getString(R.string.part3_riddle_8_bonus_round_4_correct_response_text_2),
                                            getResources().getString(R.string.part3_riddle_8_bonus_round_4_correct_response_text_3),
                                            getResources().getString(R.string.part3_riddle_8_bonus_round_4_correct_response_text_4),
                                            getResources().getString(R.string.part3_riddle_8_bonus_round_4_correct_response_text_5));

                            // Posting defers the scroll until after the new response view is laid
                            // out, so fullScroll reaches the real bottom including it.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });

                            // Finishing after the fade transition removes this screen, so
                            // returning from riddle 9 does not show the bonus round again.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(Part3Riddle8BonusRound8DActivity.this, Part3Riddle9Activity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });
                            // Set only after scoring and wiring Next, so the lock applies to every
                            // later submit tap.
                            mInCorrectAnswerStatus = false;
                        }

                        else {

                            // A wrong try adds a new response view with the two wrong-response
                            // strings and leaves the score alone.
                            mBonusRoundUserResponseWrongForm3View = new BonusRoundUserResponseWrongForm3View(this, mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm3View.initWrongUserResponseLayoutForm3
                                    (UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile,
                                            getResources().getString(R.string.part3_riddle_8_bonus_round_4_wrong_response_text_1),
                                            getResources().getString(R.string.part3_riddle_8_bonus_round_4_wrong_response_text_2));

                            // Same deferred scroll as the correct branch, so the newest
                            // wrong-answer view is brought into sight once it has been laid out.
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                        }
                        // Cleared only after both response views have read the text, for either
                        // outcome, so the field is empty for the next try.
                        mUserEnterAnswerEditText.setText("");
                    }
                } else {
                    Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;

            // Giving up moves on to riddle 9 with no score added, whatever the attempt count.
            case R.id.standard_yes_bonus_round_pop_up:
                startActivity(new Intent(this, Part3Riddle9Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                // Removes the layout made by the most recent give-up tap, using the popup object
                // stored with it.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }

    // Back sends the app to the background instead of leaving the round
    @Override
    public void onBackPressed() {
        // The activity is not finished here, so its attempt count and answer lock are as they were
        // when the user comes back, unless the system has destroyed it meanwhile.
        moveTaskToBack(true);
    }
}
