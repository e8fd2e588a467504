/*
 * Runs one typed-answer bonus round: the player types a reply, and each non-empty submission is
 * appended to a response list as a wrong-response or correct-response view, then scrolled into
 * sight. onCreate binds the views, makes this activity the single click listener and shows the
 * player's picture from the "MyCockEye" preferences. onClick then routes every tap by view id,
 * including the Yes and No buttons of the give-up popup. An accepted answer adds a score that
 * shrinks with the number of attempts and reveals a next button leading to
 * Part3Riddle7BonusRound7BActivity, while giving up goes to Part3Riddle8Activity instead.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle7;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle8.Part3Riddle8Activity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm1View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

public class Part3Riddle7BonusRound7AActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Reads and writes the running user score; the submit handler adds this round's award to
     * whatever total it already holds.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private RelativeLayout mMainBonusLayout;
    private ImageView mUserProfileDrawer;
    private ImageView mBonusGiveUp;
    /**
     * Counts non-empty submissions only, starting at 0 and held only in this instance; its value
     * at the moment of a correct answer picks the award, so a first-try answer sees 1.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * Filled only when the give-up icon is tapped; the No branch of onClick reads these fields,
     * and its button can only be clicked after that tap has set them.
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
    private RelativeLayout mGiveUpPopUpLayout;
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    private ScrollView mBonusScrollView;
    private LinearLayout mBonusShowResponseAnswerLayout;
    private EditText mUserEnterAnswerEditText;
    private ImageView mSubmitAnswerArrow;
    private ImageView mBonusNextButton;
    private String mImageProfile;
    private String mFacebookImageProfile;
    private ImageView mGroupUserEnterAnswerUserProfile;
    private String UserName;

    /**
     * True until an answer is accepted; afterwards the submit arrow only logs, so the score is not
     * awarded twice and no second next button is added.
     */
    private Boolean mInCorrectAnswerStatus = true;

    private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;
    private BonusRoundUserResponseCorrectForm1View mBonusRoundUserResponseCorrectForm1View;


    /**
     * Binds the layout views, wires the three on-screen click targets to onClick and loads the
     * player's name and picture keys; each key falls back to an empty string when absent, so the
     * later equals checks never see null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round7_a);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_7_bonus_7_a_main_layout);
        mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_a_drawer_profile_image_view);
        mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_a_give_up_image_view);
        mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_7_bonus_round_7_a_scrollview);
        mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_7_bonus_7_a_show_wrong_answer_response);
        mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_7_bonus_7_a_user_response_edit_text);
        mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_a_submit_arrow_image_view);
        mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_7_bonus_7_a_user_profile_image_view);

        mUserProfileDrawer.setOnClickListener(this);
        mBonusGiveUp.setOnClickListener(this);
        mSubmitAnswerArrow.setOnClickListener(this);

        //getting the image of the user
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        UserName = sharedPre.getString("nameKey", "");

        // With neither key set, the profile view keeps whatever image the layout gives it.
        // Otherwise the avatar name is matched against five fixed names, each tested separately,
        // and a name outside them also leaves the layout image. When a Facebook image link is
        // stored as well, Glide is asked to load it into the same view after the avatar resource
        // was set.
        if(!mImageProfile.equals("") || !mFacebookImageProfile.equals("")){

            if(!mImageProfile.equals("")){

                if(mImageProfile.equals("avatar_owl")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }
                if(mImageProfile.equals("avatar_girl")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }
                if(mImageProfile.equals("avatar_tiger")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }
                if(mImageProfile.equals("avatar_left_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }
                if(mImageProfile.equals("avatar_right_mask")){
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }else {
                Log.d("status","image profile is empty");
            }

            // for facebook image profiling
            if(!mFacebookImageProfile.equals("")){

                // need to load the image using the link
                Glide.with(this)
                        .load(mFacebookImageProfile)
                        .into(mGroupUserEnterAnswerUserProfile);

            }else {
                Log.d("status","image profile is empty");
            }


        }else {
            Log.d("status","image profile is empty");
        }

    }

    /**
     * Single dispatcher for this screen: the drawer icon, give-up icon and submit arrow registered
     * in onCreate, plus the popup's Yes and No buttons registered in the give-up branch.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.part_3_riddle_7_bonus_7_a_drawer_profile_image_view :

                Toast.makeText(this,"Drawer Profile is Not Done Yet !",Toast.LENGTH_LONG).show();

                break;
            case R.id.part_3_riddle_7_bonus_7_a_give_up_image_view :

                // Each tap builds a new popup over the main layout and rebinds the Yes and No
                // fields to its buttons, whose clicks come back to this same method.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this,mMainBonusLayout);
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
                mGiveUpPopUpButtonYes = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                mGiveUpPopUpButtonYes.setOnClickListener(this);
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;
            case R.id.part_3_riddle_7_bonus_7_a_submit_arrow_image_view:

                // do this if wrong
                // other wise, show the next bonus round 7b

                // checking the status of correct answer

                if(mInCorrectAnswerStatus){

                    // An empty or whitespace-only field is rejected here and not counted as a
                    // submission.
                    if(mUserEnterAnswerEditText.getText().toString().trim().equals("")){

                        Toast.makeText(this,"Please Enter Your Answer !",Toast.LENGTH_LONG).show();

                    }else{

                        // Incremented before the answer is checked, so the wrong attempts made
                        // before a right one are already counted when the award is chosen.
                        mBonusRoundAnswerSubmitCount++;

                        // Matching trims surrounding spaces and ignores case, so " Thirty Minutes
                        // " is accepted, while other wording such as "30 minutes" goes to the
                        // wrong branch.
                        if(mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("thirty minutes")){

                            // Award by attempt: 1 adds scores_100, 2 adds scores_50, 3 adds
                            // scores_20, 4 adds scores_0. For example, one wrong guess followed by
                            // "thirty minutes" gives a count of 2 and adds scores_50. From the
                            // fifth attempt no case matches and the stored score is left as it is,
                            // though the correct response is still shown.
                            switch (mBonusRoundAnswerSubmitCount){

                                case 1:

                                    // Read-modify-write of the stored total: the current score is
                                    // fetched and the resource integer is added before saving.
                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore()+
                                            getResources().getInteger(R.integer.scores_100)
                                    );

                                    break;

                                case 2:

                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore()+
                                                    getResources().getInteger(R.integer.scores_50)
                                    );

                                    break;

                                case 3:

                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore()+
                                                    getResources().getInteger(R.integer.scores_20)
                                    );

                                    break;

                                case 4:

                                    mCockEyeUserSharedPref.onSaveUserScore(
                                            mCockEyeUserSharedPref.onGetUserScore()+
                                                    getResources().getInteger(R.integer.scores_0)
                                    );

                                    break;

                            }

                            // The correct-response view is appended to the response list with the
                            // raw, untrimmed text still in the field, and its init returns the
                            // view that serves as the next button.
                            mBonusRoundUserResponseCorrectForm1View = new BonusRoundUserResponseCorrectForm1View(this,mBonusShowResponseAnswerLayout);
                            mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm1View.initCorrectUserResponseLayoutForm1(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_7_bonus_round_1_correct_response)
                            );

                            // trigger the scrollview
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The scroll is posted rather than called directly so it runs
                                    // after the newly added response view has been laid out and
                                    // the bottom of the list includes it.
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            // Moving on starts round 7B with a slide animation and finishes this
                            // activity, so it is not kept on the back stack.
                            mBonusNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    startActivity(new Intent(Part3Riddle7BonusRound7AActivity.this, Part3Riddle7BonusRound7BActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
                                    finish();

                                }
                            });

                            // Set only after the next button is wired, closing the submit path for
                            // the rest of this activity's life.
                            mInCorrectAnswerStatus = false;

                        }else{


                            // A wrong answer appends a wrong-response view showing what was typed;
                            // the round stays open and the count keeps its increment for the next
                            // try.
                            mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this,mBonusShowResponseAnswerLayout);
                            mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(
                                    UserName,
                                    mUserEnterAnswerEditText.getText().toString(),
                                    mImageProfile,
                                    mFacebookImageProfile,
                                    getResources().getString(R.string.part3_riddle_7_bonus_round_1_wrong_response));

                            // trigger the scrollview
                            mBonusScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });


                        }

                        // Cleared for both outcomes, and only after the response views have read
                        // the field's text; clearing earlier would hand them an empty answer.
                        mUserEnterAnswerEditText.setText("");

                    }

                }else{

                    Log.d("status","Answer is already correct" + mInCorrectAnswerStatus);

                }

                break;
            case R.id.standard_yes_bonus_round_pop_up :

                // Giving up leaves this round for Part3Riddle8Activity instead of round 7B, with a
                // fade, adds no score and finishes this activity.
                startActivity(new Intent(this, Part3Riddle8Activity.class));
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();

                break;

            case R.id.standard_no_bonus_round_pop_up :

                // No removes only the most recently built popup layout; the round, its attempt
                // count and its open or closed state carry on unchanged.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);

                break;
        }

    }

    /**
     * Back sends the whole task to the background instead of finishing this activity, so it never
     * returns to the previous screen.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
