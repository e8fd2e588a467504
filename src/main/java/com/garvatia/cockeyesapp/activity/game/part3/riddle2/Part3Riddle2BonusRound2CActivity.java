package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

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
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm4View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm4View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

/**
 * One bonus round screen. The player types an answer and each try is shown as a wrong or correct
 * response. A correct try adds points by attempt number and shows a Next button leading to round
 * 2D.
 */
public class Part3Riddle2BonusRound2CActivity extends AppCompatActivity implements View.OnClickListener
{

    private String mImageProfile;
    private String mFacebookImageProfile;
    private String UserName;
    /**
     * Counts non-empty submissions only. It starts at 0 and is raised before the answer is
     * checked, so the first real try is attempt 1.
     */
    private int mBonusRoundAnswerSubmitCount;

    /**
     * Create Instance Of CockEyeUserSharedPref To Access The Data From It
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Create Instance Of RelativeLayout To Access All The Views Of Main Layout
     */
    private RelativeLayout mMainBonus2CLayout;

    /**
     * Create Instance Of ImageView To Access The Views Of Drawer Arrow Icon
     */
    private ImageView mUserProfileDrawer;

    /**
     * Create Instance Of ImageView To Access The Views Of Give Up Icon
     */
    private ImageView mBonus2CGiveUp;

    /**
     * Create Instance Of Layout To Get The Views Of Show Response Of User Entered Answers
     */
    private LinearLayout mBonusShowResponse1BAnswer;

    /**
     * Create Instance Of EditText To Take User Entered Answer
     */
    private EditText mUserEnterAnswerEditText;

    /**
     * Create Instance Of ImageView And To Submit The User Entered Answer
     */
    private ImageView mSubmitAnswerArrow;

    /**
     * Create Instance Of ImageView To Get The User Profile Image View
     */
    private ImageView mGroupUserEnterAnswerUserProfile;

    /**
     * Create Instance Of StandardOptionPopUp TO Show Yes or No Pop UP Layout !
     */
    private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;

    /**
     * Create Instance Of RelativeLayout For Give Up Pop Up Layout !
     */
    private RelativeLayout mGiveUpPopUpLayout;

    /**
     * Create Instance Of Button For The Give Up Option Button Which Now Has Yes And No Button !
     */
    private Button mGiveUpPopUpButtonYes;
    private Button mGiveUpPopUpButtonNo;

    /**
     * Create Instance Of ScrollView To Scroll Up And Down !
     */
    private ScrollView mBonus2CScrollView;

    /**
     * Create Instance of BonusRoundUserResponseWrongForm4View To Show The Wrong Answer Response !
     */
    private BonusRoundUserResponseWrongForm4View mBonusRoundUserResponseWrongForm4View;

    /**
     * Create Instance of BonusRoundUserResponseCorrectForm4View To Show The Correct Answer Response !
     */
    private BonusRoundUserResponseCorrectForm4View mBonusRoundUserResponseCorrectForm4View;

    /**
     * Create Instance Of ImageView For The Next Button Of The Correct Answer Response
     */
    private ImageView mBonus2CNextButton;

    /**
     * Stays true until a correct answer is accepted. After that every submit tap is only logged,
     * so the score is added at most once per instance of this screen.
     */
    private Boolean mInCorrectAnswerStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_bonus_round2_c);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        // Assign RelativeLayout Instance mMainBonus2CLayout To Object With The Main Layout View.
        mMainBonus2CLayout = (RelativeLayout)findViewById(R.id.part_3_riddle_2_bonus_2_c_main_layout);

        // Assign drawer profile ImageView Instance mUserProfileDrawer Object With The Drawer Icon View.
        mUserProfileDrawer = (ImageView)findViewById(R.id.part_3_riddle_2_bonus_2_c_drawer_profile_image_view);

        // Assign Give Up ImageView Instance mBonus2CGiveUp Object With The Give Up Icon View.
        mBonus2CGiveUp = (ImageView)findViewById(R.id.part_3_riddle_2_bonus_2_c_give_up_image_view);

        // Assign Scroll View Instance mBonus2CScrollView To Object With The ScrollView View Of This Round.
        mBonus2CScrollView = (ScrollView)findViewById(R.id.part_3_riddle_2_bonus_round_2_c_scrollview);

        // Assign Layout View Instance mBonusShowResponse1BAnswer To Object With The Layout Which Shows Response Of User Entered Any Answer.
        mBonusShowResponse1BAnswer = (LinearLayout)findViewById(R.id.part_3_riddle_2_bonus_2_c_show_wrong_answer_response);


        //Assign EditText Instance mUserEnterAnswerEditText To Object With The EditText View.
        mUserEnterAnswerEditText = (EditText)findViewById(R.id.part_3_riddle_2_bonus_2_c_user_response_edit_text);

        // Assign mSubmitAnswerArrow  ImageView To Object With The Arrow Icon Of mSubmit Answer Arrow ID TO Hit Answer And Reply To User !
        mSubmitAnswerArrow = (ImageView)findViewById(R.id.part_3_riddle_2_bonus_2_c_submit_arrow_image_view);

        // Assign mGroupUserEnterAnswerUserProfile ImageView To Object With The User Profile Image View.
        mGroupUserEnterAnswerUserProfile = (ImageView)findViewById(R.id.part_3_riddle_2_bonus_2_c_user_profile_image_view);

        // Call This Mehod To Handle All Click
        mUserProfileDrawer.setOnClickListener(this);

        // Call This Method To Handle All Click
        mBonus2CGiveUp.setOnClickListener(this);

        // Call This Method To Handle User Enter Answer Click Options
        mSubmitAnswerArrow.setOnClickListener(this);


        /**
         *
         * Getting Username ,ImageProfile And Facebook From SharedPreference
         * Checking With Empty Value And If They Are Not Equal To Empty,Then Show The Profile Image
         */
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", MODE_PRIVATE);
        // Keys that were never written come back as empty strings, and the checks below treat
        // those as "no image".
        mImageProfile = sharedPre.getString("imageAvatar","");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey","");
        UserName = sharedPre.getString("nameKey","");

        // With neither image stored, the view keeps whatever image the layout gives it.
        if(mImageProfile.equals("") && mFacebookImageProfile.equals(""))
        {
            Log.d("status","image profile is empty");
        }
        else
        {
            if(mImageProfile.equals(""))
            {
                Log.d("status","image profile is empty");
            }
            else
            {
                // Only these five names set an avatar. Any other non-empty value leaves the layout
                // image in place.
                if(mImageProfile.equals("avatar_owl"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
                }
                if(mImageProfile.equals("avatar_girl"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
                }
                if(mImageProfile.equals("avatar_tiger"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }
                if(mImageProfile.equals("avatar_left_mask"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }
                if(mImageProfile.equals("avatar_right_mask"))
                {
                    mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }
            }

            // This is checked after the avatar, so when both are stored the Facebook picture that
            // Glide loads replaces the avatar in the same view.
            if(mFacebookImageProfile.equals(""))
            {
                Log.d("status","image profile is empty");
            }
            else {
                Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);

            }
        }

    }


    /**
     * Create onClick Method To Listen onClick of All Children
     */
    @Override
    public void onClick(View v)
    {
        // Handles this screen's icons and also the give-up popup's Yes and No buttons, which are
        // registered with this same listener.
        switch (v.getId())
        {
            case R.id.part_3_riddle_2_bonus_2_c_drawer_profile_image_view:
                Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
                break;

            case R.id.part_3_riddle_2_bonus_2_c_give_up_image_view:

                // A fresh popup is built on every tap of the give-up icon. The fields keep only
                // the latest popup and its layout, and the No case later works on those.
                mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(Part3Riddle2BonusRound2CActivity.this, mMainBonus2CLayout);
                /**
                 * Call This Method To Get The Give Up Game Pop Up When Give Up Icon Clicked !
                 */
                mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();

                /**
                 * Call This method To Get The Give Up Yes And No Button Working
                 */
                // Anchor Give Up Yes and No Buttons Of mGiveUpPopUpLayout For Further onClick
                mGiveUpPopUpButtonYes = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
                mGiveUpPopUpButtonNo = (Button)mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);

                // Call This Method To onClick Of Yes Button Of Give Up
                mGiveUpPopUpButtonYes.setOnClickListener(this);

                // Call This Method To onClick Of No Button Of Give Up
                mGiveUpPopUpButtonNo.setOnClickListener(this);

                break;

            case R.id.part_3_riddle_2_bonus_2_c_submit_arrow_image_view:

                if(mInCorrectAnswerStatus)
                {
                    // At First Check With EditText Value ,If It Has Nothing Then Display Please Enter Your Answer !
                    if (mUserEnterAnswerEditText.getText().toString().trim().equals(""))
                    {
                        // An empty or spaces-only field is rejected, and it is not counted as a try.
                        Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
                    } else {

                        /**
                         * Now Start Working With User Entered Answer Response
                         * Check If It Is Correct Or In Correct
                         */
                        mBonusRoundAnswerSubmitCount++;

                        // The match is trimmed and ignores case, so " Scissors " is accepted. The
                        // text shown back to the player stays as typed.
                        if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("scissors"))
                        {

                    /*
                     * create switch to check with mBonusRoundAnswerSubmitCount
                     * on which attempt the correct answer was submitted
                     * each case adds the points from the integer.xml file
                     */

                            switch (mBonusRoundAnswerSubmitCount) {

                                // Attempts 1 to 4 read the stored score and save it back, raised
                                // by the matching integer resource. A correct answer on attempt 5
                                // or later matches no case and leaves the score unchanged.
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

                            /*
                             * Create Instance of BonusRoundUserResponseCorrectForm4View
                             * Pass Context Of Bonus 2+C Activity class
                             */
                            mBonusRoundUserResponseCorrectForm4View = new BonusRoundUserResponseCorrectForm4View(Part3Riddle2BonusRound2CActivity.this, mBonusShowResponse1BAnswer);
                            /*
                             * BonusRoundUserResponseCorrectForm4View Returns The Next Button
                             * Assign Instance mBonus2CNextButton Of ImageView with Calling BonusRoundUserResponseCorrectForm4View.initCorrectUserResponseLayoutForm4() Method
                             * */
                            mBonus2CNextButton = (ImageView) mBonusRoundUserResponseCorrectForm4View.initCorrectUserResponseLayoutForm4(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile,getResources().getString(R.string.part3_riddle_2_bonus_round_3_correct_response_text_1), getResources().getString(R.string.part3_riddle_2_bonus_round_3_correct_response_text_2));

                            // Posted so the scroll runs after the new response view is laid out.
                            // Scrolling at once would stop at the old bottom.
                            mBonus2CScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonus2CScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                            // This button comes from the correct-response view, so it exists only
                            // after a correct answer.
                            mBonus2CNextButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    startActivity(new Intent(Part3Riddle2BonusRound2CActivity.this, Part3Riddle2BonusRound2DActivity.class));
                                    // Must follow startActivity to apply to that transition.
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    // Finishing keeps this solved round off the back stack.
                                    finish();

                                }
                            });

                            // Set last, after the score and the response view. Later submits go to
                            // the else branch and add nothing.
                            mInCorrectAnswerStatus = false;

                        }
                        else
                        {

                            /*
                             * Create Instance of BonusRoundUserResponseWrongForm4View
                             * Pass Context Of Bonus 2+C Round Activity class
                             */
                            mBonusRoundUserResponseWrongForm4View = new BonusRoundUserResponseWrongForm4View(Part3Riddle2BonusRound2CActivity.this, mBonusShowResponse1BAnswer);

                            mBonusRoundUserResponseWrongForm4View.initWrongUserResponseLayoutForm4(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile,getResources().getString(R.string.part3_riddle_2_bonus_round_3_wrong_response_text_1), getResources().getString(R.string.part3_riddle_2_bonus_round_3_wrong_response_text_2));

                            mBonus2CScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBonus2CScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });

                        }

                        // Must stay after both response views, which read the field's text. It
                        // runs for right and wrong answers alike.
                        mUserEnterAnswerEditText.setText("");
                    }
                }
                else
                {
                    // Reached on any submit tap after a correct answer. No attempt is counted.
                    Log.d("status", "Answer is already correct"+mInCorrectAnswerStatus);
                }


                break;


            case R.id.standard_yes_bonus_round_pop_up:

                // Giving up jumps straight to Part3Riddle3, skipping round 2D and adding no
                // points.
                startActivity(new Intent(Part3Riddle2BonusRound2CActivity.this, Part3Riddle3.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();

                break;

            case R.id.standard_no_bonus_round_pop_up:

                // Uses the layout from the most recent give-up tap. These buttons only exist after
                // such a tap, so the popup field is set by then.
                mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);

                break;

        }
    }

    /**
     * Pressing Back Moves The App To The Background Instead Of Leaving This Activity
     */
    @Override
    public void onBackPressed()
    {
        // The activity is not finished, so the attempt count and solved flag are still in place
        // when the player returns.
        moveTaskToBack(true);
    }

}
