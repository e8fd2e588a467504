/*
 * Runs the bonus round 3C riddle screen in the same way as round 3B, with one accepted answer, a
 * three-text correct row, and round 3D as the next screen. onCreate loads the stored name and
 * picture and wires the clicks, and onClick routes the submit arrow, the give-up icon, the popup
 * buttons and the drawer icon. Each non-empty submission adds a right or wrong row and clears the
 * input. The first right answer stores a score based on the try count and stops further scoring.
 * The give-up popup either skips to Part3Riddle4 or closes.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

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
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseCorrectForm6View;
import com.garvatia.cockeyesapp.view.bonusround.BonusRoundUserResponseWrongForm1View;
import com.garvatia.cockeyesapp.view.bonusround.StandardBonusRoundGiveUpOptionPopUp;

// part 3 riddle 3 bonus round 3 c
public class Part3Riddle3BonusRound3CActivity extends AppCompatActivity implements View.OnClickListener
{
	/**
	 * The parent layout that each give-up popup is built on.
	 */
	private RelativeLayout mMainBonusLayout;
	private ScrollView mBonusScrollView;
	
	//layout
	private BonusRoundUserResponseWrongForm1View mBonusRoundUserResponseWrongForm1View;
	private BonusRoundUserResponseCorrectForm6View mBonusRoundUserResponseCorrectForm6View;
	private StandardBonusRoundGiveUpOptionPopUp mStandardBonusRoundGiveUpOptionPopUp;
	
	//layout drawer
	private ImageView mUserProfileDrawer;
	
	//variables
	private CockEyeUserSharedPref mCockEyeUserSharedPref;
	private ImageView mBonusGiveUp;
	/**
	 * Response rows are added here in order, and mBonusScrollView scrolls to show the newest one.
	 */
	private LinearLayout mBonusShowResponseAnswerLayout;
	private ImageView mSubmitAnswerArrow;
	private EditText mUserEnterAnswerEditText;
	private ImageView mGroupUserEnterAnswerUserProfile;
	
	//popup give up layout
	private RelativeLayout mGiveUpPopUpLayout;
	
	//popup give up layout buttons
	private Button mGiveUpPopUpButtonYes;
	private Button mGiveUpPopUpButtonNo;
	
	//string
	private String mImageProfile;
	/**
	 * The stored name and picture strings, loaded in onCreate and passed to every response row.
	 */
	private String UserName;
	private String mFacebookImageProfile;
	
	//boolean
	private Boolean mInCorrectAnswerStatus = true;
	
	/**
	 * The number of non-empty submissions on this screen. It starts at 0 for each new instance of
	 * the activity.
	 */
	private int mBonusRoundAnswerSubmitCount;
	
	private ImageView mBonusNextButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_part3_riddle1_bonus_round3_c);
		
		mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
		mMainBonusLayout = (RelativeLayout) findViewById(R.id.part_3_riddle_3_bonus_3_c_main_layout);
		mUserProfileDrawer = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_c_drawer_profile_image_view);
		mBonusGiveUp = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_c_give_up_image_view);
		mBonusScrollView = (ScrollView) findViewById(R.id.part_3_riddle_3_bonus_round_3_c_scrollview);
		mBonusShowResponseAnswerLayout = (LinearLayout) findViewById(R.id.part_3_riddle_3_bonus_3_c_show_wrong_answer_response);
		mUserEnterAnswerEditText = (EditText) findViewById(R.id.part_3_riddle_3_bonus_3_c_user_response_edit_text);
		mSubmitAnswerArrow = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_c_submit_arrow_image_view);
		mGroupUserEnterAnswerUserProfile = (ImageView) findViewById(R.id.part_3_riddle_3_bonus_3_c_user_profile_image_view);
		
		//set on click
		mUserProfileDrawer.setOnClickListener(this);
		mBonusGiveUp.setOnClickListener(this);
		mSubmitAnswerArrow.setOnClickListener(this);
		
		//get sharepref image profile and name
		SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
		mImageProfile = sharedPre.getString("imageAvatar", "");
		mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
		UserName = sharedPre.getString("nameKey", "");
		
		if (mImageProfile.equals("") && mFacebookImageProfile.equals(""))
		{
			Log.d("status", "image profile is empty");
		}
		else
		{
			// local image avatar (regular user)
			if (mImageProfile.equals(""))
			{
				Log.d("status", "image profile is empty");
			}
			else
			{
				// A value matching none of the five names leaves the layout's default image.
				if (mImageProfile.equals("avatar_owl"))
				{
					mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_owl);
				}
				if (mImageProfile.equals("avatar_girl"))
				{
					mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_girl);
				}
				if (mImageProfile.equals("avatar_tiger"))
				{
					mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_tiger);
				}
				if (mImageProfile.equals("avatar_left_mask"))
				{
					mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_left);
				}
				if (mImageProfile.equals("avatar_right_mask"))
				{
					mGroupUserEnterAnswerUserProfile.setImageResource(R.mipmap.avatar_mask_right);
				}
			}
			
			// from facebook image (fb user)
			if (mFacebookImageProfile.equals(""))
			{
				Log.d("status", "image profile is empty");
			}
			else
			{
				// This Glide load runs after any avatar was set, so when both keys are present the
				// loaded image wins.
				Glide.with(this).load(mFacebookImageProfile).into(mGroupUserEnterAnswerUserProfile);
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.part_3_riddle_3_bonus_3_c_drawer_profile_image_view:
				Toast.makeText(this, "Drawer Profile is Not Done Yet !", Toast.LENGTH_LONG).show();
				break;
			case R.id.part_3_riddle_3_bonus_3_c_give_up_image_view:
				// A new popup is created on every tap, and the stored references always point at
				// the latest one.
				mStandardBonusRoundGiveUpOptionPopUp = new StandardBonusRoundGiveUpOptionPopUp(this, mMainBonusLayout);
				mGiveUpPopUpLayout = mStandardBonusRoundGiveUpOptionPopUp.initStandardBonusRoundGiveUpOptionPopUpLayout();
				
				mGiveUpPopUpButtonYes = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_yes_bonus_round_pop_up);
				mGiveUpPopUpButtonNo = (Button) mGiveUpPopUpLayout.findViewById(R.id.standard_no_bonus_round_pop_up);
				
				// The yes and no buttons reuse this listener, so their ids must stay in the switch
				// below.
				mGiveUpPopUpButtonYes.setOnClickListener(this);
				mGiveUpPopUpButtonNo.setOnClickListener(this);
				break;
			
			case R.id.part_3_riddle_3_bonus_3_c_submit_arrow_image_view:
				
				if (mInCorrectAnswerStatus)
				{
					// The empty check is on the trimmed text, so whitespace-only input is refused
					// and not counted as an attempt.
					if (mUserEnterAnswerEditText.getText().toString().trim().equals(""))
					{
						Toast.makeText(this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
					}
					else
					{
						// The count goes up for every non-empty try, right or wrong, before the
						// check.
						mBonusRoundAnswerSubmitCount = mBonusRoundAnswerSubmitCount + 1;
						
						// The answer is trimmed and matched ignoring case, so "FOWL " is accepted,
						// but no other spelling is.
						if (mUserEnterAnswerEditText.getText().toString().trim().equalsIgnoreCase("fowl"))
						{
							// Score example: a right answer on the first try adds scores_100, and
							// on the fourth try adds scores_0. From the fifth try on, the default
							// case leaves the score unchanged.
							switch (mBonusRoundAnswerSubmitCount)
							{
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
							
							mBonusRoundUserResponseCorrectForm6View = new BonusRoundUserResponseCorrectForm6View(this, mBonusShowResponseAnswerLayout);
							// The Form6 row takes three response texts and returns the next button
							// that the listener below is attached to.
							mBonusNextButton = (ImageView) mBonusRoundUserResponseCorrectForm6View.initCorrectUserResponseLayoutForm6(UserName, mUserEnterAnswerEditText.getText().toString()
									, mImageProfile, mFacebookImageProfile, getResources().getString(R.string.part3_riddle_3_bonus_round_3_correct_response_text_1)
									, getResources().getString(R.string.part3_riddle_3_bonus_round_3_correct_response_text_2)
									, getResources().getString(R.string.part3_riddle_3_bonus_round_3_correct_response_text_3));
							
							//move scroll down
							mBonusScrollView.post(new Runnable()
							{
								@Override
								public void run()
								{
									mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
								}
							});
							
							mBonusNextButton.setOnClickListener(new View.OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
									// This leads to round 3D and finishes this screen.
									startActivity(new Intent(Part3Riddle3BonusRound3CActivity.this, Part3Riddle3BonusRound3DActivity.class));
									overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
									finish();
								}
							});
							
							// Locks the screen so that later taps on the arrow cannot score again.
							mInCorrectAnswerStatus = false;
						}
						else
						{
							mBonusRoundUserResponseWrongForm1View = new BonusRoundUserResponseWrongForm1View(this, mBonusShowResponseAnswerLayout);
							mBonusRoundUserResponseWrongForm1View.initWrongUserResponseLayoutForm1(UserName, mUserEnterAnswerEditText.getText().toString(), mImageProfile, mFacebookImageProfile
									, getResources().getString(R.string.part3_riddle_3_bonus_round_3_wrong_response));
							
							//move scroll down
							mBonusScrollView.post(new Runnable()
							{
								@Override
								public void run()
								{
									mBonusScrollView.fullScroll(ScrollView.FOCUS_DOWN);
								}
							});
						}
						
						//clear edit text
						mUserEnterAnswerEditText.setText("");
					}
				}
				else
				{
					Log.d("status", "Answer is already correct" + mInCorrectAnswerStatus);
				}
				
				break;
			case R.id.standard_yes_bonus_round_pop_up:
				// Giving up skips the remaining bonus rounds and adds no score.
				startActivity(new Intent(this, Part3Riddle4.class));
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				finish();
				break;
			case R.id.standard_no_bonus_round_pop_up:
				// Only the popup from the most recent give-up tap is removed.
				mStandardBonusRoundGiveUpOptionPopUp.onRemoveStandardBonusRoundGiveUpOptionPopUpLayout(mGiveUpPopUpLayout);
				break;
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// Back sends the task to the background rather than closing this screen.
		moveTaskToBack(true);
	}
}
