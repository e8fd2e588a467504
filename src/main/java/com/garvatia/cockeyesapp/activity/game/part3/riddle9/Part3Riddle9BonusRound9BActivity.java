/*
 * Runs one typed-answer bonus round. Each non-blank submission is counted, and a trimmed,
 * case-insensitive match with "lion" adds a score chosen by that count through
 * CockEyeUserSharedPref. It then appends a correct-response view whose next button opens
 * Part3Riddle9BonusRound9CActivity. A miss appends a wrong-response view instead, and both paths
 * scroll the list to its bottom. All clicks, including those from the give-up popup, go through
 * the one onClick switch, and a flag stops further submissions once the answer is right. The name
 * and picture come from the "MyCockEye" preferences read in onCreate, so onCreate must run before
 * any response view is built.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle9;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle10.Part3Riddle10Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm3View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle9BonusRound9BActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds score storage; it is created in onCreate and used only when a correct answer is
     * scored.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private RelativeLayout mMainBonusLayout;
    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;
    private ScrollView mBonusScrollView;

    /**
     * Rebuilt on every give-up tap, so the No case removes whichever popup and layout these fields
     * hold at that moment.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    /**
     * Container that each response view appends into; the scroll view is moved down after every
     * append.
     */
    private LinearLayout mBonusShowResponseAnswerLayout;
    private BonusRoundUserResponseCorrectForm3View mBonusRoundUserResponseCorrectForm3View;
    /**
     * Returned by the correct-response view and given a listener only on the correct path.
     */
    private ImageView mBonusNextButton;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;

    /**
     * True until the first correct answer; once false, the submit tap only logs, so the score
     * cannot be added twice.
     */
    private Boolean mInCorrectAnswerStatus = true;
    /**
     * Number of non-blank submissions, starting at 0; the first one makes it 1, and its value at
     * the correct answer picks the score tier.
     */
    private int mBonusRoundAnswerSubmitCount;


    /**
     * Read from preferences in onCreate and passed to every response view, so each appended row
     * shows the user's name and picture.
     */
    private String UserName;
    private String mImageProfile;
    private String mFacebookImageProfile;
    private ImageView mGroupUserEnterAnswerUserProfile;


    /**
     * Binds the views, hooks three of them to onClick, and loads the user's picture into the entry
     * row's profile image.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round9_b);

        /**
         * Put SharePreference Variable Here
         */
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        /**
         * Init Main Layout
         */
        mMainBonusLayout = (RelativeLayout)findViewById(R.id.part_3_riddle_9_bonus_9_b_main_layout);

        /**
         * Init User Profile Image View
         */
        mUserProfileDrawer = (ImageView)findViewById(R.id.part_3_riddle_9_bonus_9_b_drawer_profile_image_view);

        /**
         * Init Give Up Button
         */
        mBonusGiveUp = (ImageView)findViewById(R.id.part_3_riddle_9_bonus_9_b_give_up_image_view);

        /**
         * Init Bonus Round Scroll View
         */
        mBonusScrollView = (ScrollView)findViewById(R.id.part_3_riddle_9_bonus_round_9_b_scrollview);

        /**
         * Init Linear Layout For show Response data
         */
        mBonusShowResponseAnswerLayout = (LinearLayout)findViewById(R.id.part_3_riddle_9_bonus_9_b_show_wrong_answer_response);

        /**
         * Init UserEnter Answer Edit Text
         */
        mUserEnterAnswerEditText = (EditText)findViewById(R.id.part_3_riddle_9_bonus_9_b_user_response_edit_text);

        /**
         * Init Submit Answer Arrow
         */
        mSubmitAnswerArrow = (ImageView)findViewById(R.id.part_3_riddle_9_bonus_9_b_submit_arrow_image_view);


        /**
         * Init User Profile Group
         */
        mGroupUserEnterAnswerUserProfile = (ImageView)findViewById(R.id.part_3_riddle_9_bonus_9_b_user_profile_image_view);

        /**
         * Implement onClick
         */
        mUserProfileDrawer.setOnClickListener(this);
        // The drawer icon, give-up icon and submit arrow share this activity as listener, so
        // onClick tells them apart by view id.
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);


        /**
         * Get Data from sharedpreferences
         */
        SharedPreferences sharedPre =getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        // Missing keys give the empty string, which is why the checks below compare with "" rather
        // than null.
        mImageProfile = sharedPre.getString("imageAvatar","");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey","");
        UserName = sharedPre.getString("nameKey","");

        // With neither key set, the profile image keeps whatever the layout gives it.
        if (mImageProfile.equals("")&& mFacebookImageProfile.equals("")){
            Log.d("status","image profile is empty");
        } else {
            if (mImageProfile.equals("")) {
                Log.d("status","image profile is empty");
            } else {
                // These are separate ifs, and at most one can match; a name outside these five
                // leaves the image unchanged.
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

            // Runs after the avatar branch, so when both keys are set the Glide load targets the
            // view that already shows the avatar.
            if(mFacebookImageProfile.equals("")) {
                Log.d("status","image profile is empty");
            } else {

                Glide.with(this) // Activity and context, either one
                        .load(mFacebookImageProfile)
                        .into(mGroupUserEnterAnswerUserProfile);
            }

        }


    }

    /**
     * Dispatches by view id; the popup's yes and no buttons land here too because the give-up case
     * registers this activity on them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.part_3_riddle_9_bonus_9_b_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_9_bonus_9_b_give_up_image_view:
                // A new popup is built on each tap and the fields are overwritten, so later yes or
                // no clicks act on the latest popup.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                /**
                 * Set Button Listener
                 */
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.part_3_riddle_9_bonus_9_b_submit_arrow_image_view:
                // After a correct answer this is false, and every later tap falls through to the
                // log line at the end.
                if (mInCorrectAnswerStatus) {
                    //Not Empty
                    if (!mUserEnterAnswerEditText.getText().toString().trim().equals("")) {

                        // Reached for any text that is not empty once trimmed, so an entry of spaces
                        // only never counts as an attempt.
                        mBonusRoundAnswerSubmitCount=mBonusRoundAnswerSubmitCount+1;

                        // Compares the trimmed text ignoring case, so " Lion " counts as correct.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("lion")) {

                            // The score tier follows the attempt number: the first submission adds
                            // the scores_100 resource, the second scores_50, the third scores_20
                            // and the fourth scores_0. From the fifth on no case matches and the
                            // score stays as it was, though the round still completes.
                            switch(mBonusRoundAnswerSubmitCount) {
                                case 1:
                                    // Reads the stored total, adds the tier value and writes the
                                    // sum back.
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
                            //Init Correct User Response Layout
                            this.mBonusRoundUserResponseCorrectForm3View = new BonusRoundUserResponseCorrectForm3View(this, mBonusShowResponseAnswerLayout);
                            // The untrimmed text is shown as typed, and the returned view is cast
                            // to ImageView and used as the next button.
                            mBonusNextButton = (ImageView) this.mBonusRoundUserResponseCorrectForm3View.initCorrectUserResponseLayoutForm3
                                    (UserName,
                                            mUserEnterAnswerEditText.getText().toString(),
                                            mImageProfile,
                                            mFacebookImageProfile,
                                            getResources().getString(R.string.part3_riddle_9_bonus_round_2_correct_response_text_1),
                                            getResources().getString(R.string.part3_riddle_9_bonus_round_2_correct_response_text_2));

                            /**
                             * Auto Scroll to the Bottom
                             */
                            mBonusScrollView.post(new Runnable()
                            {
                                public void run()
                                {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            /**
                             * Implement Next Button
                             */
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // finish takes this round off the back stack once the next
                                    // bonus round starts.
                                    startActivity(new Intent(Part3Riddle9BonusRound9BActivity.this, Part3Riddle9BonusRound9CActivity.class));
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    finish();
                                }
                            });

                            // Set last, so the response row and next button already exist when
                            // submission closes.
                            mInCorrectAnswerStatus = false;

                        } else {
                            //Init Wrong User Response Layout Form2
                            this.mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(this, mBonusShowResponseAnswerLayout);
                            // A miss adds no score, but the counter was already raised. For
                            // example, a correct answer after two misses is attempt 3 and earns
                            // the scores_20 tier.
                            mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2
                                    (UserName,
                                            mUserEnterAnswerEditText.getText().toString(),
                                            mImageProfile,
                                            mFacebookImageProfile,
                                            getResources().getString(R.string.part3_riddle_9_bonus_round_2_wrong_response));

                            /**
                             * Auto Scroll to the Bottom
                             */
                            mBonusScrollView.post(new Runnable()
                            {
                                public void run()
                                {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                        }

                        //Empty Edit Text Field
                        mUserEnterAnswerEditText.setText("");

                    } else {
                        // The toast is the only effect here; the field keeps its content and the
                        // counter is unchanged.
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("status","Answer is already correct" + mInCorrectAnswerStatus);
                }
                break;

            case R.id.standard_yes_bonus_round_pop_up:
                // Giving up skips straight to riddle 10 with no score added and closes this
                // screen.
                startActivity(new Intent(this, Part3Riddle10Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;
            case R.id.standard_no_bonus_round_pop_up:
                // Reachable only after the give-up case has filled these fields, since the No
                // button exists only inside that popup.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so this round keeps its
        // state and pressing back does not return to an earlier screen.
        this.moveTaskToBack(true);
    }
}
