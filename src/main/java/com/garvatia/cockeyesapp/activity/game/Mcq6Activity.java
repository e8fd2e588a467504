/*
 * Runs one four-option multiple-choice question in which A is the right answer and B, C and D are
 * wrong, then leads to Mcq7Activity. Each click on an option raises a try counter and writes that
 * option's response into one shared text view. A wrong option then disables itself. The right
 * option shows the status image, correct label and next arrow, locks all four options and adds a
 * bonus chosen by the try number to the score in CockEyeUserSharedPref. The next arrow opens the
 * following question and finishes this one.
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

public class Mcq6Activity extends AppCompatActivity {

    private TextView mAnswerA;
    private TextView mAnswerB;
    private TextView mAnswerC;
    private TextView mAnswerD;

    private ImageView mMcqImageStatus;
    private ImageView mMcqNext;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private TextView mCorrect;
    private TextView mResponseAnswer1;


    /**
     * Try counter shared by all four option listeners, starting at 0. Its highest reachable value
     * is 4: three wrong clicks, each possible once, followed by the right one.
     */
    private int mcqAnswerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain every id looked up below, or findViewById returns null and the
        // first use of that field fails.
        setContentView(R.layout.activity_mcq6);

        // The answer box
        mAnswerA = (TextView) findViewById(R.id.mc1_6_answer_a_text_view);
        mAnswerB = (TextView) findViewById(R.id.mc1_6_answer_b_text_view);
        mAnswerC = (TextView) findViewById(R.id.mc1_6_answer_c_text_view);
        mAnswerD = (TextView) findViewById(R.id.mc1_6_answer_d_text_view);
        mMcqImageStatus = (ImageView) findViewById(R.id.mcq_answer_status_image_view);
        mCorrect = (TextView) findViewById(R.id.mcq_6_correct);
        mMcqNext = (ImageView) findViewById(R.id.mcq_next_image_view);
        mResponseAnswer1 = (TextView) findViewById(R.id.mcq_6_response_answer_1);


        // Score helper used only by the right-answer listener, which reads the current score and
        // saves it back with the bonus added.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);


        // Set OnClick listener.
        // Correct Answer
        mAnswerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counted first, so the switch below sees the try number including this click.
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", ""+mcqAnswerCount);

                mAnswerA.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_6_response_a_1);
                // The colour string resource must parse with Color.parseColor, which throws
                // IllegalArgumentException on an unknown format.
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));


                mMcqImageStatus.setVisibility(View.VISIBLE);
                mMcqNext.setVisibility(View.VISIBLE);
                mCorrect.setVisibility(View.VISIBLE);
                // The case is the number of clicks so far. A on the first click takes case 1 and
                // adds scores_100. Clicking C, then A, gives 2 and adds scores_50. No other value
                // can arrive, since wrong options lock themselves after one click.
                switch (mcqAnswerCount) {
                    case 1:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_first_try);
                        onDisableAllView(mAnswerA,mAnswerB,mAnswerC,mAnswerD);

                        // Adds the scores_100 integer resource to the value from onGetUserScore
                        // and stores the sum through onSaveUserScore.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100));
                        break;
                    case 2:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_second_try);
                        onDisableAllView(mAnswerA,mAnswerB,mAnswerC,mAnswerD);

                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50));
                        break;
                    case 3:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_third_try);
                        onDisableAllView(mAnswerA,mAnswerB,mAnswerC,mAnswerD);

                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20));

                        break;
                    case 4:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_fourth_try);
                        onDisableAllView(mAnswerA,mAnswerB,mAnswerC,mAnswerD);
                        // Even on the fourth try the options are locked and the score is written,
                        // with the scores_0 resource as the bonus.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                        break;
                }

            }
        });

        // Wrong Answer
        mAnswerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", ""+mcqAnswerCount);

                mAnswerB.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                // Only B is locked, so the remaining options stay open for further tries.
                mAnswerB.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_6_response_b_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));
            }
        });

        // Wrong Answer
        mAnswerC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", ""+mcqAnswerCount);

                mAnswerC.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                // Locking C keeps it from being counted as a try more than once.
                mAnswerC.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_6_response_c_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));
            }
        });


        // Wrong Answer
        mAnswerD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", ""+mcqAnswerCount);

                mAnswerD.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                // With B, C and D all locked, only A can still be clicked, so the counter reaches
                // 4 at most.
                mAnswerD.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_6_response_d_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

            }
        });


        // Reachable only after the right answer has made this arrow visible.
        mMcqNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mMcq7Intent = new Intent(Mcq6Activity.this, Mcq7Activity.class);
                startActivity(mMcq7Intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Ends this question after starting Mcq7Activity, so it is not left underneath the
                // next screen.
                finish();

            }
        });

    }


    /**
     * Locks all four options; each case of the right-answer switch calls it so the question takes
     * no further input.
     */
    public void onDisableAllView(TextView answerA, TextView answerB, TextView answerC, TextView answerD) {
        answerA.setEnabled(false);
        answerB.setEnabled(false);
        answerC.setEnabled(false);
        answerD.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of the default finish, so Back does not
        // leave this question.
        moveTaskToBack(true);
    }
}
