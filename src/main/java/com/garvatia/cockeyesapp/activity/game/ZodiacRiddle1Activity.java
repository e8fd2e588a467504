/*
 * Runs the first zodiac riddle: the player types an answer, and a submit tap checks it against a
 * fixed word. Each result is drawn as a full-screen overlay inflated into the main layout, not as
 * a new screen. A correct answer adds to the stored score and leads to the second riddle. Wrong
 * answers show a retry overlay until the submit count reaches four, then a different overlay. The
 * user name read once in onCreate is filled into the text of each overlay.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.utils.KeyboardAction;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class ZodiacRiddle1Activity extends AppCompatActivity {

	private RelativeLayout mMainLayout;

	private ImageView mProfile;
	private ImageView mRiddle1Hint;
	private EditText mYourAnswer;
	private ImageView mClickForAnswer;

	private String UserName;
	private CockEyeUserSharedPref mCockEyeUserSharedPref;

	/**
	 * The input is trimmed and lower-cased before it is compared, so " Zodiac " matches but
	 * "zodiacs" does not.
	 */
	private final String zodiacRiddle1Answer = "zodiac";

	/**
	 * Counts every non-empty submission, right or wrong, and is never reset. Once it reaches 4,
	 * every later wrong answer takes the four-times branch.
	 */
	private int mNumberOfSubmitClicked = 0;

	private RelativeLayout mCorrectResponseLayout;
	private RelativeLayout.LayoutParams layoutMatchParent;
	private ImageView mRiddleNext;
	private ImageView mCloseRiddle1;

	private KeyboardAction mKeyboardAction;

	private RelativeLayout mIncorrectResponseLayout;
	private ImageView mCloseResponseIncorrect;
	private TextView mTextWithUsername2;
	private TextView mTextWithUsername;

	private ImageView mCloseZodiacRiddle1ResponseWrong4TimesInRow;
	private TextView mReplaceUser1;
	private TextView mReplaceUser2;
	private RelativeLayout mUserResponseWrongFourTimesInRowLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zodiac_riddle1);

		mKeyboardAction = new KeyboardAction(this);

		mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);

		mProfile = (ImageView) findViewById(R.id.profile);
		mYourAnswer = (EditText) findViewById(R.id.edit_text_answer);
		mRiddle1Hint = (ImageView) findViewById(R.id.zodiac_riddle_1_hint_image_view);
		mClickForAnswer = (ImageView) findViewById(R.id.click_submit_answer_image_view);

		mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
		UserName = mCockEyeUserSharedPref.onGetUserName();

		// One match-parent params object is reused for each overlay, so every overlay covers the
		// whole main layout.
		layoutMatchParent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		mProfile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ZodiacRiddle1Activity.this, ProfileLanscapeActivity.class));
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		mRiddle1Hint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the hint screen for a result with request code 2; this screen stays under
				// it on the back stack.
				startActivityForResult(new Intent(ZodiacRiddle1Activity.this, ZodiacRiddle1HintActivity.class), 2);
			}
		});

		mClickForAnswer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only an exactly empty field is rejected here, without counting. Text made only
				// of spaces passes this check and counts as an attempt.
				if (mYourAnswer.getText().toString().equals("")) {
					Toast.makeText(ZodiacRiddle1Activity.this, "Please Enter Your Answer !", Toast.LENGTH_LONG).show();
				} else {
					mNumberOfSubmitClicked += 1;
					mKeyboardAction.hideSoftKeyboard();
					if (mYourAnswer.getText().toString().trim().toLowerCase().equals(zodiacRiddle1Answer)) {
						// Each correct submission adds the value of the scores_200 integer
						// resource to the score held in shared preferences.
						mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()
								+ getResources().getInteger(R.integer.scores_200));
						mCorrectResponseLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.zodiac_riddle_1_correct_response, null);
						mCorrectResponseLayout.setLayoutParams(layoutMatchParent);
						mMainLayout.addView(mCorrectResponseLayout);

						mTextWithUsername = (TextView) mCorrectResponseLayout.findViewById(R.id.text_with_user_name);
						mTextWithUsername.setText(String.format(getResources().getString(R.string.zodiac_correct_response_kok_ai_3), UserName));

						mRiddleNext = (ImageView) mCorrectResponseLayout.findViewById(R.id.riddle_1_button_next_image_view);
						// Next and close do the same thing: both open riddle 2 and finish this
						// activity, so back from riddle 2 does not return here.
						mRiddleNext.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(ZodiacRiddle1Activity.this, ZodiacRiddle2Activity.class));
								overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
								finish();
							}
						});

						mCloseRiddle1 = (ImageView) mCorrectResponseLayout.findViewById(R.id.close_riddle_1_image_view);
						mCloseRiddle1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(new Intent(ZodiacRiddle1Activity.this, ZodiacRiddle2Activity.class));
								overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
								finish();
							}
						});
					} else {
						// The counter has already been incremented, so the 1st, 2nd and 3rd wrong
						// submits (counts 1 to 3) get the retry overlay. The 4th wrong submit
						// (count 4) goes to the else branch.
						if (mNumberOfSubmitClicked < 4) {
							mIncorrectResponseLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.zodiac_riddle_1_incorrect_response, null);
							// The field is replaced on every wrong answer, so the close handler
							// keeps this final local copy. That way each close button removes its
							// own overlay, not the newest one.
							final RelativeLayout incorrectLayout = mIncorrectResponseLayout;
							mIncorrectResponseLayout.setLayoutParams(layoutMatchParent);
							mMainLayout.addView(mIncorrectResponseLayout);
							mCloseResponseIncorrect = (ImageView) mIncorrectResponseLayout.findViewById(R.id.close_riddle_1_incorrect_image_view);
							mCloseResponseIncorrect.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									mMainLayout.removeView(incorrectLayout);
								}
							});

							mTextWithUsername2 = (TextView) mIncorrectResponseLayout.findViewById(R.id.text_with_user_1);
							mTextWithUsername2.setText(String.format(getResources().getString(R.string.zodiac_incorrect_response_apricot_2), UserName));

						} else {
							// Takes off the last retry overlay, if it is still shown, before the
							// four-times overlay is stacked on top.
							mMainLayout.removeView(mIncorrectResponseLayout);

							mUserResponseWrongFourTimesInRowLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.zodiac_riddle_1_incorrect_response_4_times_in_row, null);
							// Captured for the same reason as the retry overlay: the field changes
							// on each later wrong answer.
							final RelativeLayout wrongFourTimesLayout = mUserResponseWrongFourTimesInRowLayout;
							mUserResponseWrongFourTimesInRowLayout.setLayoutParams(layoutMatchParent);
							mMainLayout.addView(mUserResponseWrongFourTimesInRowLayout);

							mCloseZodiacRiddle1ResponseWrong4TimesInRow = (ImageView) mUserResponseWrongFourTimesInRowLayout.findViewById(R.id.close_riddle_1_incorrect_times_in_row_image_view);
							mCloseZodiacRiddle1ResponseWrong4TimesInRow.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									mMainLayout.removeView(wrongFourTimesLayout);
								}
							});

							mReplaceUser1 = (TextView) mUserResponseWrongFourTimesInRowLayout.findViewById(R.id.replace_user_name_text_view_1);
							mReplaceUser1.setText(String.format(getResources().getString(R.string.zodiac_riddle_1_response_wrong_4_times_text_3), UserName));

							mReplaceUser2 = (TextView) mUserResponseWrongFourTimesInRowLayout.findViewById(R.id.replace_user_name_text_view_2);
							mReplaceUser2.setText(String.format(getResources().getString(R.string.zodiac_riddle_1_response_wrong_4_times_text_10), UserName));
						}
					}

					// The field is cleared after every non-empty submission, right or wrong.
					mYourAnswer.setText("");
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back sends the whole task to the background instead of finishing, so this riddle cannot
		// be left by going back.
		moveTaskToBack(true);
	}
}
