/*
 * Runs one bonus-round riddle screen. onCreate binds the views and reads the player's avatar name,
 * Facebook image URL and user name from the "MyCockEye" preferences, then shows that picture
 * beside the answer box. onClick handles every tap. The give-up icon builds a yes/no pop-up whose
 * buttons come back through the same onClick. The submit arrow checks the typed answer, appends a
 * correct or wrong response bubble to the scrolling answer list, and adds points through
 * CockEyeUserSharedPref based on how many tries were used. A correct answer reveals a next button
 * leading to Part3Riddle1BonusRound1EActivity, while giving up jumps to Part3Riddle2Activity.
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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm6View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm2View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle1BonusRound1DActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once in onCreate, each is the empty string when its key is unset. They are handed to
     * every response view so each bubble carries the player's name and picture.
     */
    private String mImageProfile, mFacebookImageProfile, UserName;
    private BonusRoundUserResponseWrongForm2View mBonusRoundUserResponseWrongForm2View;
    private BonusRoundUserResponseCorrectForm6View mBonusRoundUserResponseCorrectForm6View;
    /**
     * Stays true until the first correct answer. After that, submit taps only log, so this screen
     * instance adds score at most once.
     */
    private Boolean mInCorrectAnswerStatus = true;

    /**
     * mGiveUpPopUpLayout is the layout returned by the pop-up helper, and mMainBonus1DLayout is
     * the root view the helper is given as its parent.
     */
    private RelativeLayout mGiveUpPopUpLayout,mMainBonus1DLayout;
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private Button mGiveUpPopUpButtonYes, mGiveUpPopUpButtonNo;

    /**
     * Counts non-blank submits, the correct one included, and starts at zero in each new instance.
     * For example, wrong, wrong, right leaves it at 3.
     */
    private int mBonusRoundAnswerSubmitCount;

    private ImageView mUserProfileDrawer;
    private ImageView mBonus1DGiveUp, mBonus1DNextButton,mSubmitAnswerArrow,mGroupUserEnterAnswerUserProfile;
    private ScrollView mBonus1DScrollView;
    private LinearLayout mBonusShowResponse1DAnswer;
    private EditText mUserEnterAnswerEditText;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round1_d);

        mMainBonus1DLayout = findViewById(R.id.part_3_riddle_1_bonus_d_main_layout);
        mUserProfileDrawer = findViewById(R.id.part_3_riddle_1_d_bonus_user_profile_image_view);
        mBonus1DGiveUp = findViewById(R.id.part_3_riddle_1_d_bonus_give_up_image_view);
        mBonus1DScrollView = findViewById(R.id.part_3_riddle_1_bonus_round_1_d_scrollview);
        mBonusShowResponse1DAnswer = findViewById(R.id.part_3_riddle_1_d_bonus_show_response_answer);
        mUserEnterAnswerEditText = findViewById(R.id.part_3_riddle_1_d_user_response_edit_text);
        mSubmitAnswerArrow = findViewById(R.id.part_3_riddle_1_d_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = findViewById(R.id.part_3_riddle_1_d_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonus1DGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        SharedPreferences sharedPre = getSharedPreferences("MyCockEye",MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar","");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey","");
        UserName = sharedPre.getString("nameKey","");

        // With both values empty nothing is set, so the image view keeps whatever the layout gives
        // it.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status","image profile is empty");

        } else {
            if (mImageProfile.equals("")) {
                Log.d("status","image profile is empty");
            } else {

                // Only these five avatar names map to a bundled mipmap. Any other non-empty value
                // leaves the layout's image in place.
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
            // This check runs whether or not an avatar was set. When both values exist, the Glide
            // request targets the same view after setImageResource, so the loaded picture replaces
            // the avatar once it arrives.
            if (mFacebookImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
            }
        }

        // Used only by the submit branch to read and write the running score.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

    }

    @Override
    public void onClick(View v) {

        // The pop-up's Yes and No buttons also land in this switch, because this activity is their
        // listener.
        switch (v.getId()){
            case R.id.part_3_riddle_1_d_bonus_user_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;
            case R.id.part_3_riddle_1_d_bonus_give_up_image_view:
                // Each give-up tap creates a new pop-up object and layout. The fields keep only
                // the latest one, which is the one the No case removes.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonus1DLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);
                break;

            case R.id.standard_yes_bonus_round_pop_up:
                // Giving up skips bonus round E entirely and adds no score.
                startActivity(new Intent(Part3Riddle1BonusRound1DActivity.this, Part3Riddle2Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                break;

            case R.id.standard_no_bonus_round_pop_up:
                // Depends on the give-up case having already filled both fields, which holds
                // because the No button exists only after that case runs.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
                break;

            case R.id.part_3_riddle_1_d_submit_arrow_image_view:

                if (mInCorrectAnswerStatus) {

                    // On blank input the break leaves the switch before the counter increment and
                    // the field clear, so the try is not counted and the text stays.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                        break;
                    }

                    // Whitespace-only text is stopped by the empty check above, so it costs no try.
                    mBonusRoundAnswerSubmitCount++;

                    // The answer is trimmed and compared ignoring case, so " SANDY " is accepted.
                    if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("sandy")) {

                        // Fewer attempts earn a higher score
                        switch (mBonusRoundAnswerSubmitCount) {
                            // Each case reads the stored total and saves it plus an integer
                            // resource. A first-try hit adds scores_100, and a fourth try adds
                            // scores_0. From the fifth try on no case matches and the total is
                            // left unchanged.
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

                        // The bubble is appended inside mBonusShowResponse1DAnswer. The init call
                        // returns a view that is cast to ImageView and used as the next button.
                        mBonusRoundUserResponseCorrectForm6View = new BonusRoundUserResponseCorrectForm6View(this,mBonusShowResponse1DAnswer);
                        // The untrimmed text is echoed back, so any surrounding spaces the player
                        // typed appear in the bubble.
                        mBonus1DNextButton = (ImageView) mBonusRoundUserResponseCorrectForm6View.initCorrectUserResponseLayoutForm6(UserName, mUserEnterAnswerEditText.getText().toString(),
                                mImageProfile, mFacebookImageProfile,
                                getResources().getString(R.string.part3_riddle_1_bonus_round_4_correct_response_text_1),
                                getResources().getString(R.string.part3_riddle_1_bonus_round_4_correct_response_text_2),
                                getResources().getString(R.string.part3_riddle_1_bonus_round_4_correct_response_text_3));

                        // post defers the scroll until after the new bubble is laid out, so the
                        // scroll reaches the real bottom and not the old one.
                        mBonus1DScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBonus1DScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });

                        // The next button opens round E with a slide animation. finish() then
                        // takes this screen off the back stack.
                        mBonus1DNextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(Part3Riddle1BonusRound1DActivity.this, Part3Riddle1BonusRound1EActivity.class));
                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                finish();
                            }

                        });

                        // Set only after the next button is wired. From here on, submits neither
                        // score nor append bubbles.
                        mInCorrectAnswerStatus = false;

                    } else {
                        // Each miss appends a new wrong-response bubble, so the list grows by one
                        // per wrong try.
                        mBonusRoundUserResponseWrongForm2View = new BonusRoundUserResponseWrongForm2View(this, mBonusShowResponse1DAnswer);
                        mBonusRoundUserResponseWrongForm2View.initWrongUserResponseLayoutForm2(UserName, mUserEnterAnswerEditText.getText().toString(),
                                mImageProfile, mFacebookImageProfile,
                                getResources().getString(R.string.part3_riddle_1_bonus_round_4_wrong_response));
                        mBonus1DScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mBonus1DScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }

                    // Cleared after either outcome so the box is empty for the next try.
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
        // Back sends the whole task to the background instead of finishing. This screen, its
        // counter and its bubbles remain when the app is reopened.
        moveTaskToBack(true);
    }
}
