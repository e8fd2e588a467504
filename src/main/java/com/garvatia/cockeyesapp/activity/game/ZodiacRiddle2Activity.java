/*
 * Runs a number-matching puzzle screen with twelve tappable boxes, each cycling through 1 to 12,
 * and a submit button that scores every box against a fixed expected value. Box taps update a
 * per-box counter and the box text, and set a flag that submit requires; a reset button puts every
 * unsolved box back to 1. Each submit locks newly correct boxes by changing their tag, background
 * and enabled state, and adds them to a running total that lasts across submits. That total and
 * the submit count choose which feedback overlay is laid over the main layout. Twelve correct
 * opens ZodiacNarrative3Activity and finishes this screen, and the score in CockEyeUserSharedPref
 * grows only when this happens within the first three submits.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class ZodiacRiddle2Activity extends AppCompatActivity{

    private ImageView mProfile, mSubmitYourAnswer, mRiddle2Hint;
    /**
     * Each field holds the most recently inflated overlay of its kind. Every qualifying submit
     * inflates a fresh one and overwrites the field, so the dismiss listeners capture a final
     * local copy rather than reading these fields.
     */
    private RelativeLayout mCorrectLessThanThreeLayout, mCorrectMoreThanEightLayout,
                           mMainLayout, mCorrectMoreThanFourLayout, mUserResponseWrongFourTimesInRowLayout;
    private TextView mAnswer1, mAnswer2, mAnswer3, mAnswer4, mAnswer5, mAnswer6, mAnswer7,
                     mAnswer8, mAnswer9, mAnswer10, mAnswer11, mAnswer12, mResetRiddle2;
    /**
     * Buttons found inside the overlays. They are looked up again each time an overlay is
     * inflated, so each field points at the button of the newest overlay of that kind.
     */
    private ImageView mCorrectMoreThanEightNext, mCorrectLessThanThreeNext, mCorrectMoreThanFourNext,
                      mCloseCorrectLessThanThree, mCloseCorrectMoreThanEight, mCloseCorrectMoreThanFour,
                      mUserResponseWrongFourTimesTryAgainImageView;
    protected ImageView mCloseUserResponseWrongFourTime;
    /**
     * Set to 1 by any box tap, and cleared to 0 by reset and by each of the first three submits.
     * While it is 0, submit only shows a toast.
     */
    private int userClickStatus = 0;
    /**
     * Neither counter ever decreases in this activity: reset leaves both alone.
     * mNumberOfCorrectAnswer counts boxes locked so far, so it can only reach 12. mNumberOfSubmit
     * counts submits that passed the click check.
     */
    private int mNumberOfCorrectAnswer = 0, mNumberOfSubmit = 0;
    /**
     * Tag values kept on each answer box. A box is scored only while its tag equals mTagInCorrect,
     * and once scored it is switched to mTagCorrect. The tag therefore records which boxes are
     * already locked, and reset reads it as well.
     */
    private final String mTagCorrect = "Correct", mTagInCorrect = "InCorrect";
    /**
     * A single MATCH_PARENT params object is built once in onCreate and reused for every overlay,
     * so each overlay fills the main RelativeLayout.
     */
    private RelativeLayout.LayoutParams layoutMatchParent;
    /**
     * Created only when all twelve boxes are solved within the first three submits; until then it
     * stays null.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    // Current number (1..12) shown in each answer box
    private int mNumberForBox1 = 1, mNumberForBox2 = 1, mNumberForBox3 = 1,
                mNumberForBox4 = 1, mNumberForBox5 = 1, mNumberForBox6 = 1,
                mNumberForBox7 = 1, mNumberForBox8 = 1, mNumberForBox9 = 1,
                mNumberForBox10 = 1, mNumberForBox11 = 1, mNumberForBox12 = 1;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, because findViewById searches this
        // content view and would return null without it.
        setContentView(R.layout.activity_zodiac_riddle2);

        // find component by id
        mSubmitYourAnswer = (ImageView) findViewById(R.id.click_submit_answer_image_view);
        mProfile = (ImageView) findViewById(R.id.profile_image_view);
        mRiddle2Hint = (ImageView)findViewById(R.id.zodiac_riddle_2_hint_image_view);
        mMainLayout = (RelativeLayout)findViewById(R.id.zodiac_riddle_2_relative_layout);
        mAnswer1 = (TextView)findViewById(R.id.riddle_2_answer_1);
        mAnswer2 = (TextView)findViewById(R.id.riddle_2_answer_2);
        mAnswer3 = (TextView)findViewById(R.id.riddle_2_answer_3);
        mAnswer4 = (TextView)findViewById(R.id.riddle_2_answer_4);
        mAnswer5 = (TextView)findViewById(R.id.riddle_2_answer_5);
        mAnswer6 = (TextView)findViewById(R.id.riddle_2_answer_6);
        mAnswer7 = (TextView)findViewById(R.id.riddle_2_answer_7);
        mAnswer8 = (TextView)findViewById(R.id.riddle_2_answer_8);
        mAnswer9 = (TextView)findViewById(R.id.riddle_2_answer_9);
        mAnswer10 = (TextView)findViewById(R.id.riddle_2_answer_10);
        mAnswer11 = (TextView)findViewById(R.id.riddle_2_answer_11);
        mAnswer12 = (TextView)findViewById(R.id.riddle_2_answer_12);
        // Box taps enable this view and switch it to the "enable" background; reset switches it
        // back and disables it until the next box tap.
        mResetRiddle2 = (TextView)findViewById(R.id.riddle_2_reset_text_view);

        // Listener Section
        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile screen without finishing this one, so returning from the
                // profile finds the puzzle state unchanged.
                Intent ProfileActivity = new Intent(ZodiacRiddle2Activity.this, ProfileLanscapeActivity.class);
                startActivity(ProfileActivity);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        mRiddle2Hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the hint screen with request code 2 and leaves this activity and its box
                // state on the stack.
                startActivityForResult(new Intent(ZodiacRiddle2Activity.this, ZodiacRiddle2HintActivity.class), 2);
            }
        });
        mAnswer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that the user has chosen something, which unlocks the submit button for
                // the next submit.
                userClickStatus = 1;
                // Any tap makes reset usable, even when only one box has changed.
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);
                // Cycles 1 to 12 and wraps: a box showing 12 goes back to 1, and a box at 1 needs
                // ten taps to show 11.
                if(mNumberForBox1 == 12){
                    mNumberForBox1 = 1;
                }else {
                    mNumberForBox1++;
                }
                // Submit compares the displayed text, not the counter, so the counter and the text
                // must change together.
                mAnswer1.setText(String.valueOf(mNumberForBox1));
            }
        });
        // Same handler pattern as box 1, driven by its own counter mNumberForBox2; every box wraps
        // independently.
        mAnswer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox2 == 12){
                    mNumberForBox2 = 1;
                }else {
                    mNumberForBox2++;
                }
                mAnswer2.setText(String.valueOf(mNumberForBox2));
            }
        });
        // Box 3 again keeps its own counter, so tapping one box never changes another.
        mAnswer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox3 == 12){
                    mNumberForBox3 = 1;
                }else {
                    mNumberForBox3++;
                }
                mAnswer3.setText(String.valueOf(mNumberForBox3));
            }
        });
        mAnswer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox4 == 12){
                    mNumberForBox4 = 1;
                }else {
                    mNumberForBox4++;
                }
                mAnswer4.setText(String.valueOf(mNumberForBox4));
            }
        });
        mAnswer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox5 == 12){
                    mNumberForBox5 = 1;
                }else {
                    mNumberForBox5++;
                }
                mAnswer5.setText(String.valueOf(mNumberForBox5));
            }
        });
        mAnswer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox6 == 12){
                    mNumberForBox6 = 1;
                }else {
                    mNumberForBox6++;
                }
                mAnswer6.setText(String.valueOf(mNumberForBox6));
            }
        });
        // Box 7 cycles like the others; once locked as correct it is disabled, so further taps
        // never reach this listener.
        mAnswer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox7 == 12){
                    mNumberForBox7 = 1;
                }else {
                    mNumberForBox7++;
                }
                mAnswer7.setText(String.valueOf(mNumberForBox7));
            }
        });
        mAnswer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox8 == 12){
                    mNumberForBox8 = 1;
                }else {
                    mNumberForBox8++;
                }
                mAnswer8.setText(String.valueOf(mNumberForBox8));
            }
        });
        mAnswer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox9 == 12){
                    mNumberForBox9 = 1;
                }else {
                    mNumberForBox9++;
                }
                mAnswer9.setText(String.valueOf(mNumberForBox9));
            }
        });
        mAnswer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox10 == 12){
                    mNumberForBox10 = 1;
                }else {
                    mNumberForBox10++;
                }
                mAnswer10.setText(String.valueOf(mNumberForBox10));
            }
        });
        mAnswer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox11 == 12){
                    mNumberForBox11 = 1;
                }else {
                    mNumberForBox11++;
                }
                mAnswer11.setText(String.valueOf(mNumberForBox11));
            }
        });
        // Last box. Together with the eleven listeners above, it is one of the only places where
        // the box counters go up.
        mAnswer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userClickStatus = 1;
                mResetRiddle2.setEnabled(true);
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background_enable);

                if(mNumberForBox12 == 12){
                    mNumberForBox12 = 1;
                }else {
                    mNumberForBox12++;
                }
                mAnswer12.setText(String.valueOf(mNumberForBox12));
            }
        });
        mResetRiddle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset receives the twelve box fields themselves, so its parameters and the
                // mAnswer fields it also touches refer to the same views.
                onResetAll12Box(mAnswer1, mAnswer2, mAnswer3, mAnswer4, mAnswer5, mAnswer6, mAnswer7,
                        mAnswer8, mAnswer9, mAnswer10, mAnswer11, mAnswer12);

                // Reset is turned off again after use and comes back only with the next box tap.
                mResetRiddle2.setBackgroundResource(R.mipmap.zodiac_riddle_2_reset_background);
                mResetRiddle2.setEnabled(false);
            }
        });


        // Built once here and shared by all overlays added on later submits.
        layoutMatchParent = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mSubmitYourAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No box was tapped since the last reset or the last counted submit, so the submit
                // is rejected and neither counter changes.
                if (userClickStatus == 0) {
                    Toast.makeText(ZodiacRiddle2Activity.this, "Please Select at Least 1 Box to Submit !",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Counted before scoring. The first accepted submit makes this 1, so the `< 4`
                    // test below covers submits one, two and three.
                    mNumberOfSubmit++;
                    // Correct Answer for 1st Option
                    if (mAnswer1.getText().toString().equals("11") &&
                            mAnswer1.getTag().equals(mTagInCorrect)) {

                        // Reached only when box 1 shows 11 and has not been scored yet. The tag
                        // test keeps a locked box from being counted again on later submits.
                        // Across the twelve checks the expected values are 1 to 12, each used
                        // once.
                        mNumberOfCorrectAnswer++;
                        mAnswer1.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        // Disabling the box stops further taps from changing its value after it
                        // has been scored.
                        mAnswer1.setEnabled(false);
                        // Flipping the tag is what makes reset keep this box locked and what skips
                        // it on later submits.
                        mAnswer1.setTag(mTagCorrect);
                    }

                    // Correct Answer for 2nd Option
                    if (mAnswer2.getText().toString().equals("5") &&
                            mAnswer2.getTag().equals(mTagInCorrect)) {

                        // Box 2 counts once it shows 5; the same count-once rule through the tag
                        // applies to every box.
                        mNumberOfCorrectAnswer++;
                        mAnswer2.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer2.setEnabled(false);
                        mAnswer2.setTag(mTagCorrect);
                    }

                    // Correct Answer for 3rd Option
                    if (mAnswer3.getText().toString().equals("6") &&
                            mAnswer3.getTag().equals(mTagInCorrect)) {

                        mNumberOfCorrectAnswer++;
                        mAnswer3.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer3.setEnabled(false);
                        mAnswer3.setTag(mTagCorrect);
                    }

                    // Correct Answer for 4th Option
                    if (mAnswer4.getText().toString().equals("10") &&
                            mAnswer4.getTag().equals(mTagInCorrect)) {

                        mNumberOfCorrectAnswer++;
                        mAnswer4.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer4.setEnabled(false);
                        mAnswer4.setTag(mTagCorrect);
                    }

                    // Correct Answer for 5th Option
                    if (mAnswer5.getText().toString().equals("4") &&
                            mAnswer5.getTag().equals(mTagInCorrect)) {

                        mNumberOfCorrectAnswer++;
                        mAnswer5.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer5.setEnabled(false);
                        mAnswer5.setTag(mTagCorrect);
                    }

                    // Correct Answer for 6th Option
                    if (mAnswer6.getText().toString().equals("12") &&
                            mAnswer6.getTag().equals(mTagInCorrect)) {

                        // Box 6 expects 12, the one value reached only after eleven taps from the
                        // starting 1.
                        mNumberOfCorrectAnswer++;
                        mAnswer6.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer6.setEnabled(false);
                        mAnswer6.setTag(mTagCorrect);
                    }

                    // Correct Answer for 7th Option
                    if (mAnswer7.getText().toString().equals("8") &&
                            mAnswer7.getTag().equals(mTagInCorrect)) {

                        mNumberOfCorrectAnswer++;
                        mAnswer7.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer7.setEnabled(false);
                        mAnswer7.setTag(mTagCorrect);
                    }

                    // Correct Answer for 8th Option
                    if (mAnswer8.getText().toString().equals("7") &&
                            mAnswer8.getTag().equals(mTagInCorrect)) {

                        mNumberOfCorrectAnswer++;
                        mAnswer8.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer8.setEnabled(false);
                        mAnswer8.setTag(mTagCorrect);
                    }

                    // Correct Answer for 9th Option
                    if (mAnswer9.getText().toString().equals("2") &&
                            mAnswer9.getTag().equals(mTagInCorrect)) {

                        mNumberOfCorrectAnswer++;
                        mAnswer9.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer9.setEnabled(false);
                        mAnswer9.setTag(mTagCorrect);
                    }

                    // Correct Answer for 10th Option
                    if (mAnswer10.getText().toString().equals("9") &&
                            mAnswer10.getTag().equals(mTagInCorrect)) {

                        mNumberOfCorrectAnswer++;
                        mAnswer10.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer10.setEnabled(false);
                        mAnswer10.setTag(mTagCorrect);
                    }

                    // Correct Answer for 11th Option
                    if (mAnswer11.getText().toString().equals("1") &&
                            mAnswer11.getTag().equals(mTagInCorrect)) {

                        // Box 11 expects 1, which matches the box's starting value. It still needs
                        // some box to be tapped before submit is accepted, and it is checked on
                        // every submit while unscored.
                        mNumberOfCorrectAnswer++;
                        mAnswer11.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer11.setEnabled(false);
                        mAnswer11.setTag(mTagCorrect);
                    }

                    // Correct Answer for 12th Option
                    if (mAnswer12.getText().toString().equals("3") &&
                            mAnswer12.getTag().equals(mTagInCorrect)) {

                        // After this last check, mNumberOfCorrectAnswer holds every box locked
                        // over all submits, not just this one. For example, 2 locked on the first
                        // submit and 4 more on the second gives 6.
                        mNumberOfCorrectAnswer++;
                        mAnswer12.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                        mAnswer12.setEnabled(false);
                        mAnswer12.setTag(mTagCorrect);
                    }

                    // check the number of times user submit (below 4 times)
                    if (mNumberOfSubmit < 4) {

                        // Fewer than 3 correct answers: show the less-than-3 popup
                        if (mNumberOfCorrectAnswer < 3) {
                            // Total under 3 within the first three submits. For example, a first
                            // submit with boxes 1 and 2 right gives 2 and shows this overlay.
                            mCorrectLessThanThreeLayout = (RelativeLayout)
                                    getLayoutInflater().inflate(R.layout.zodiac_riddle_2_response_correct_less_than_3, null);
                            // The final copy lets the listeners remove exactly this overlay, even
                            // if a later submit reassigns mCorrectLessThanThreeLayout to a newer
                            // one.
                            final RelativeLayout correctLessThanThreeLayout = mCorrectLessThanThreeLayout;
                            mCorrectLessThanThreeLayout.setLayoutParams(layoutMatchParent);
                            // Added as the last child of the main RelativeLayout, so it is drawn
                            // over the puzzle.
                            mMainLayout.addView(mCorrectLessThanThreeLayout);
                            // find Imageview on Popup View by specific Layout Object
                            mCorrectLessThanThreeNext = (ImageView) mCorrectLessThanThreeLayout
                                    .findViewById(R.id.riddle_2_answer_less_than_3_button_next_image_view);
                            mCorrectLessThanThreeNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both the next and close buttons only remove this overlay.
                                    // Neither touches the counters or the boxes.
                                    mMainLayout.removeView(correctLessThanThreeLayout);
                                }
                            });
                            mCloseCorrectLessThanThree = (ImageView) mCorrectLessThanThreeLayout
                                    .findViewById(R.id.close_riddle_2_answer_less_than_3_button_next_image_view);
                            mCloseCorrectLessThanThree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainLayout.removeView(correctLessThanThreeLayout);
                                }
                            });
                        }
                        // Covers totals 3 to 7. A running total of 6 after the second submit lands
                        // here.
                        if (mNumberOfCorrectAnswer > 2 && mNumberOfCorrectAnswer < 8) {
                            mCorrectMoreThanFourLayout = (RelativeLayout)
                                    getLayoutInflater().inflate(R.layout.zodiac_riddle_2_response_correct_more_than_4, null);
                            final RelativeLayout correctMoreThanFourLayout = mCorrectMoreThanFourLayout;
                            mCorrectMoreThanFourLayout.setLayoutParams(layoutMatchParent);
                            mMainLayout.addView(mCorrectMoreThanFourLayout);
                            // The lookup is made on the overlay just inflated, not the activity,
                            // because the button belongs to that detached layout.
                            mCorrectMoreThanFourNext = (ImageView) mCorrectMoreThanFourLayout
                                    .findViewById(R.id.riddle_2_answer_less_more_than_4_button_next_image_view);
                            mCorrectMoreThanFourNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainLayout.removeView(correctMoreThanFourLayout);
                                }
                            });
                            mCloseCorrectMoreThanFour = (ImageView) mCorrectMoreThanFourLayout
                                    .findViewById(R.id.close_riddle_2_response_correct_more_than_4_image_view);
                            mCloseCorrectMoreThanFour.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainLayout.removeView(correctMoreThanFourLayout);
                                }
                            });
                        }
                        // Covers totals 8 to 11. The three ranges plus the 12 case cover every
                        // total from 0 to 12, so each of the first three submits adds exactly one
                        // overlay or leaves the screen.
                        if (mNumberOfCorrectAnswer > 7 && mNumberOfCorrectAnswer < 12) {
                            mCorrectMoreThanEightLayout = (RelativeLayout)
                                    getLayoutInflater().inflate(R.layout.zodiac_riddle_2_response_correct_more_than_8, null);
                            final RelativeLayout correctMoreThanEightLayout = mCorrectMoreThanEightLayout;
                            mCorrectMoreThanEightLayout.setLayoutParams(layoutMatchParent);
                            mMainLayout.addView(mCorrectMoreThanEightLayout);
                            mCorrectMoreThanEightNext = (ImageView) mCorrectMoreThanEightLayout
                                    .findViewById(R.id.riddle_2_answer_more_than_8_button_next_image_view);
                            mCorrectMoreThanEightNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainLayout.removeView(correctMoreThanEightLayout);
                                }
                            });
                            mCloseCorrectMoreThanEight = (ImageView) mCorrectMoreThanEightLayout
                                    .findViewById(R.id.close_riddle_2_response_correct_more_than_8_image_view);
                            mCloseCorrectMoreThanEight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainLayout.removeView(correctMoreThanEightLayout);
                                }
                            });
                        }

                        // go to next riddle if user score all 12 answer (within the first 3 submits).
                        if (mNumberOfCorrectAnswer == 12) {
                            // Reads the stored score, adds the integer resource
                            // R.integer.scores_500, and writes the sum back. A full solve within
                            // three submits therefore raises the saved score by that amount.
                            mCockEyeUserSharedPref = new CockEyeUserSharedPref(ZodiacRiddle2Activity.this);
                            mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() +
                                    getResources().getInteger(R.integer.scores_500));
                            Intent ZodiacNarrative3Activity = new Intent(ZodiacRiddle2Activity.this,
                                    ZodiacNarrative3Activity.class);
                            startActivity(ZodiacNarrative3Activity);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            // Finishing removes this puzzle from the back stack, so Back from the
                            // narrative screen does not return here.
                            finish();
                        }
                        // Requires a new box tap before the next submit. Only these first three
                        // submits clear the flag.
                        userClickStatus = 0;
                        // Logs the running total after each of the first three submits.
                        Log.d("CorrectAnsNum < 4", "" + mNumberOfCorrectAnswer);
                    } else {    // return wrong 4 times_popup

                        // go to next riddle if user score all 12 answer (on the 4th or a later submit).
                        if (mNumberOfCorrectAnswer == 12) {
                            // A full solve on the fourth or later submit also moves on and
                            // finishes, but skips the score update made in the earlier branch.
                            Intent ZodiacNarrative3Activity = new Intent(ZodiacRiddle2Activity.this,
                                    ZodiacNarrative3Activity.class);
                            startActivity(ZodiacNarrative3Activity);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        } else {
                            // From the fourth submit on, any total under 12 shows this overlay
                            // instead of the range-based ones. For example, 11 correct on the
                            // fourth submit shows this, not the 8 to 11 overlay.
                            mUserResponseWrongFourTimesInRowLayout = (RelativeLayout)
                                    getLayoutInflater().inflate(R.layout.zodiac_riddle_2_user_response_wrong_4_times_in_row, null);
                            // Same capture-by-final-local pattern as the other overlays, so each
                            // overlay's buttons remove only their own view.
                            final RelativeLayout wrongFourTimesLayout = mUserResponseWrongFourTimesInRowLayout;
                            mUserResponseWrongFourTimesInRowLayout.setLayoutParams(layoutMatchParent);
                            mMainLayout.addView(mUserResponseWrongFourTimesInRowLayout);
                            mUserResponseWrongFourTimesTryAgainImageView = (ImageView) mUserResponseWrongFourTimesInRowLayout
                                    .findViewById(R.id.riddle_2_user_response_wrong_4_times_try_again_image_view);
                            mUserResponseWrongFourTimesTryAgainImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainLayout.removeView(wrongFourTimesLayout);
                                }
                            });
                            mCloseUserResponseWrongFourTime = (ImageView) mUserResponseWrongFourTimesInRowLayout
                                    .findViewById(R.id.close_riddle_2_wrong_response_4_times_image_view);
                            mCloseUserResponseWrongFourTime.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainLayout.removeView(wrongFourTimesLayout);
                                }
                            });
                        }
                        // userClickStatus is not cleared in this branch. After the fourth submit
                        // it stays 1 until a reset, so later submits are accepted without a new
                        // tap.
                        Log.d("CorrectAnsNum > 4", "" + mNumberOfCorrectAnswer);
                    }
                }
            }
        });
    }

    // Clear Answer to default
    public void onResetAll12Box(final TextView mBoxAnswer1, final TextView mBoxAnswer2, final TextView mBoxAnswer3,
                                final TextView mBoxAnswer4, final TextView mBoxAnswer5, final TextView mBoxAnswer6,
                                final TextView mBoxAnswer7, final TextView mBoxAnswer8, final TextView mBoxAnswer9,
                                final TextView mBoxAnswer10, final TextView mBoxAnswer11, final TextView mBoxAnswer12)
    {
        // Clearing the flag means submit needs a fresh box tap after a reset. The running total
        // and the submit count are left as they are.
        userClickStatus = 0;
        // Every counter returns to 1, including those of locked boxes. Those boxes are disabled,
        // so their counters are never read or advanced again.
        mNumberForBox1 = 1;
        mNumberForBox2 = 1;
        mNumberForBox3 = 1;
        mNumberForBox4 = 1;
        mNumberForBox5 = 1;
        mNumberForBox6 = 1;
        mNumberForBox7 = 1;
        mNumberForBox8 = 1;
        mNumberForBox9 = 1;
        mNumberForBox10 = 1;
        mNumberForBox11 = 1;
        mNumberForBox12 = 1;

                // The tag decides each box's state. A box scored on an earlier submit keeps its
                // correct background, stays disabled and keeps its text, so reset cannot undo
                // progress.
                if (mBoxAnswer1.getTag().equals(mTagCorrect)){
                    mBoxAnswer1.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer1.setEnabled(false);
                }else{
                    // An unsolved box gets the wrong-answer background, is enabled for tapping,
                    // and shows 1 so its text matches the counter just reset. The view comes from
                    // the parameter and the text from the field; both name the same view in the
                    // reset listener's call.
                    mBoxAnswer1.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer1.setEnabled(true);
                    mAnswer1.setText(String.valueOf(mNumberForBox1));
                }
                if (mBoxAnswer2.getTag().equals(mTagCorrect)){
                    mBoxAnswer2.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer2.setEnabled(false);
                }else{
                    mBoxAnswer2.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer2.setEnabled(true);
                    mAnswer2.setText(String.valueOf(mNumberForBox2));
                }
                if (mBoxAnswer3.getTag().equals(mTagCorrect)){
                    mBoxAnswer3.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer3.setEnabled(false);
                }else{
                    mBoxAnswer3.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer3.setEnabled(true);
                    mAnswer3.setText(String.valueOf(mNumberForBox3));
                }
                if (mBoxAnswer4.getTag().equals(mTagCorrect)){
                    mBoxAnswer4.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer4.setEnabled(false);
                }else{
                    mBoxAnswer4.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer4.setEnabled(true);
                    mAnswer4.setText(String.valueOf(mNumberForBox4));
                }
                if (mBoxAnswer5.getTag().equals(mTagCorrect)){
                    mBoxAnswer5.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer5.setEnabled(false);
                }else{
                    mBoxAnswer5.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer5.setEnabled(true);
                    mAnswer5.setText(String.valueOf(mNumberForBox5));
                }
                // Box 6 follows the same rule. If it was locked, its shown 12 stays while its
                // counter is already back at 1.
                if (mBoxAnswer6.getTag().equals(mTagCorrect)){
                    mBoxAnswer6.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer6.setEnabled(false);
                }else{
                    mBoxAnswer6.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer6.setEnabled(true);
                    mAnswer6.setText(String.valueOf(mNumberForBox6));
                }
                if (mBoxAnswer7.getTag().equals(mTagCorrect)){
                    mBoxAnswer7.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer7.setEnabled(false);
                }else{
                    mBoxAnswer7.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer7.setEnabled(true);
                    mAnswer7.setText(String.valueOf(mNumberForBox7));
                }
                if (mBoxAnswer8.getTag().equals(mTagCorrect)){
                    mBoxAnswer8.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer8.setEnabled(false);
                }else{
                    mBoxAnswer8.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer8.setEnabled(true);
                    mAnswer8.setText(String.valueOf(mNumberForBox8));
                }
                if (mBoxAnswer9.getTag().equals(mTagCorrect)){
                    mBoxAnswer9.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer9.setEnabled(false);
                }else{
                    mBoxAnswer9.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer9.setEnabled(true);
                    mAnswer9.setText(String.valueOf(mNumberForBox9));
                }
                if (mBoxAnswer10.getTag().equals(mTagCorrect)){
                    mBoxAnswer10.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer10.setEnabled(false);
                }else{
                    mBoxAnswer10.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer10.setEnabled(true);
                    mAnswer10.setText(String.valueOf(mNumberForBox10));
                }
                if (mBoxAnswer11.getTag().equals(mTagCorrect)){
                    mBoxAnswer11.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer11.setEnabled(false);
                }else{
                    mBoxAnswer11.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer11.setEnabled(true);
                    mAnswer11.setText(String.valueOf(mNumberForBox11));
                }
                // Last box. After this, every unsolved box shows 1 and is tappable, and every
                // solved box remains disabled.
                if (mBoxAnswer12.getTag().equals(mTagCorrect)){
                    mBoxAnswer12.setBackgroundResource(R.mipmap.zodiac_riddle_2_correct_answer_no_arrow);
                    mBoxAnswer12.setEnabled(false);
                }else{
                    mBoxAnswer12.setBackgroundResource(R.mipmap.zodiac_riddle_2_answer_wrong);
                    mBoxAnswer12.setEnabled(true);
                    mAnswer12.setText(String.valueOf(mNumberForBox12));
                }
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background rather than finishing this activity, so the
        // puzzle and its counters remain when the app is brought forward again.
        moveTaskToBack(true);
    }
}
