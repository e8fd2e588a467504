/*
 * Runs one four-option question in which only option C counts as correct, and awards points based
 * on how many tries it took. Every option click adds one to the counter mcqAnswerCount. The wrong
 * options A, B and D each disable themselves and show feedback lines, so each of them can add at
 * most one try. Clicking C reveals the feedback, the status image, the correct text and the next
 * button. It then uses the counter to choose an image and a score bonus, disables all options and
 * adds the bonus to the total held by CockEyeUserSharedPref. The next button replaces this screen
 * with Mcq4Activity.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Mcq3Activity extends AppCompatActivity {

    //Widgets
    private TextView mResponseAnswer1;
    /**
     * The feedback views mResponseAnswer1 to 3 are reused by every option, and each click
     * overwrites their text, colour and visibility.
     */
    private TextView mResponseAnswer2;
    private TextView mResponseAnswer3;
    /**
     * Only option C shows this view, and C ends the question, so no wrong option needs to hide it.
     */
    private TextView mResponseAnswer4;
    private TextView mAnswerA;
    private TextView mAnswerB;
    private TextView mAnswerC;
    private TextView mAnswerD;
    /**
     * The correct text, status image and next button are made visible only in option C's handler.
     */
    private TextView mCorrect;
    private ImageView mMcqImageStatus;
    private ImageView mMcqNext;

    //Initialize
    private int mcqAnswerCount;
    /**
     * Used only in option C's handler, where it reads the running score and saves the new total.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Create Activity
     * @param savedInstanceState has a @link {@Bundle}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_mcq3);

        mAnswerA = (TextView) findViewById(R.id.mc1_3_answer_a_text_view);
        mAnswerB = (TextView) findViewById(R.id.mc1_3_answer_b_text_view);
        mAnswerC = (TextView) findViewById(R.id.mc1_3_answer_c_text_view);
        mAnswerD = (TextView) findViewById(R.id.mc1_3_answer_d_text_view);
        mMcqImageStatus = (ImageView) findViewById(R.id.mcq_answer_status_image_view);
        mMcqNext = (ImageView) findViewById(R.id.mcq_next_image_view);
        mCorrect = (TextView) findViewById(R.id.mcq_3_correct);
        mResponseAnswer1 = (TextView) findViewById(R.id.mcq_3_response_answer_1);
        mResponseAnswer2 = (TextView) findViewById(R.id.mcq_3_response_answer_2);
        mResponseAnswer3 = (TextView) findViewById(R.id.mcq_3_response_answer_3);
        mResponseAnswer4 = (TextView) findViewById(R.id.mcq_3_response_answer_4);

        //Initialize CockEyeUserSharedPref
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(Mcq3Activity.this);

        /*
        Checking Answers logic
         */
        mAnswerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //increase answer
                mcqAnswerCount++;
                // Each click counts as one try, right or wrong. The counter is a plain field that
                // is not put in the Bundle, so a recreated activity counts again from zero.
                Log.d("Clicked Counted", mcqAnswerCount + "");

                mAnswerA.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                // A disabled view no longer delivers onClick, so this option can add only one try.
                // That keeps the count between 1 and 4 when C is reached.
                mAnswerA.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_3_response_a_1);
                // Color.parseColor throws IllegalArgumentException if the string resource is not a
                // colour such as #RRGGBB.
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));

                mResponseAnswer2.setVisibility(View.VISIBLE);
                mResponseAnswer2.setText(R.string.mcq_3_response_a_2);
                mResponseAnswer2.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

                mResponseAnswer3.setVisibility(View.VISIBLE);
                mResponseAnswer3.setText(R.string.mcq_3_response_a_3);
                mResponseAnswer3.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));

            }
        });
        mAnswerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //increase answer
                mcqAnswerCount++;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                mAnswerB.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerB.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_3_response_b_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));
                // B gives a single feedback line, so the second and third lines are hidden in case
                // A or D filled them earlier.
                mResponseAnswer2.setVisibility(View.GONE);
                mResponseAnswer3.setVisibility(View.GONE);

            }
        });
        mAnswerC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //increase answer
                mcqAnswerCount++;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                // C does not disable itself here. Each switch case below disables all four
                // options, including C.
                mAnswerC.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);

                //Visibility next button, score status and correct text view
                mMcqNext.setVisibility(View.VISIBLE);
                // These views become visible only here, so the next button is reachable only after
                // the correct answer.
                mMcqImageStatus.setVisibility(View.VISIBLE);
                mCorrect.setVisibility(View.VISIBLE);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_3_response_c_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));

                mResponseAnswer2.setVisibility(View.VISIBLE);
                mResponseAnswer2.setText(R.string.mcq_3_response_c_2);
                mResponseAnswer2.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

                mResponseAnswer3.setVisibility(View.VISIBLE);
                mResponseAnswer3.setText(R.string.mcq_3_response_c_3);
                mResponseAnswer3.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));

                mResponseAnswer4.setVisibility(View.VISIBLE);
                mResponseAnswer4.setText(R.string.mcq_3_response_c_4);
                mResponseAnswer4.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

                // The count equals 1 plus the number of wrong options already tried. For example,
                // A then D then C gives 3, which selects the third-try image and adds scores_20.
                // Fewer tries select a larger bonus resource.
                switch (mcqAnswerCount) {
                    case 1:
                        //with correct image
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_first_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        // The total is updated as read, add the integer resource, then save. The
                        // new score therefore builds on whatever earlier questions stored.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()
                                + getResources().getInteger(R.integer.scores_100));
                        break;
                    case 2:
                        //with correct image
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_second_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()
                                + getResources().getInteger(R.integer.scores_50));
                        break;
                    case 3:
                        //With Correct image
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_third_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()
                                + getResources().getInteger(R.integer.scores_20));
                        break;
                    case 4:
                        //With Correct image
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_fourth_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        // A count of 4 means A, B and D were all tried first. The update still
                        // runs, adding the scores_0 resource.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()
                                + getResources().getInteger(R.integer.scores_0));
                        break;
                }
            }
        });
        mAnswerD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //increase answer
                mcqAnswerCount++;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                mAnswerD.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerD.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_3_response_d_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

                mResponseAnswer2.setVisibility(View.VISIBLE);
                mResponseAnswer2.setText(R.string.mcq_3_response_d_2);
                mResponseAnswer2.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));

                mResponseAnswer3.setVisibility(View.VISIBLE);
                mResponseAnswer3.setText(R.string.mcq_3_response_d_3);
                mResponseAnswer3.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

            }
        });

        mMcqNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Next Mcq 4
                Intent intent = new Intent(Mcq3Activity.this, Mcq4Activity.class);
                // overridePendingTransition must be called right after startActivity to apply the
                // fade to this switch.
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing removes this question from the back stack, so leaving forward does not
                // let the user return to answer it again.
                finish();

            }
        });
    }

    //Disable all answers once the correct one is picked
    public void onDisableAllView(TextView answerA, TextView answerB,
                                 TextView answerC, TextView answerD) {
        // Every call in this class passes the four option fields. Disabling them stops any further
        // counting or scoring on this screen.
        answerA.setEnabled(false);
        answerB.setEnabled(false);
        answerC.setEnabled(false);
        answerD.setEnabled(false);
    }

    /**
     * Action when you back pressed
     */
    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of going back, so back never returns to
        // an earlier question. With true, this works even when this activity is not the task root.
        moveTaskToBack(true);
    }

}
