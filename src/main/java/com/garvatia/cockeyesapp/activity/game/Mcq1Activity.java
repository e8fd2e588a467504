/*
 * Runs a four-option multiple-choice question in which option A is the only one that ends the
 * question. Every tap on an option counts as one try in mcqAnswerCount. A wrong option shows its
 * own response text and disables itself. Option A reveals the status image, the correct label and
 * the Next button, adds a score bonus chosen by the try count, and disables all options. Score and
 * step are kept through CockEyeUserSharedPref, so points add to the total from earlier screens;
 * Next opens Mcq2Activity.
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

public class Mcq1Activity extends AppCompatActivity {

    private TextView mAnswerA, mAnswerB, mAnswerC, mAnswerD;
    private ImageView mMcqImageStatus, mMcqNext;
    private TextView mCorrect, mResponseAnswer;
    /**
     * Taps so far, starting at 0; each wrong option disables itself after one tap, so the count
     * when A is chosen lies between 1 and 4, matching the switch cases.
     */
    private int mcqAnswerCount;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq1);

        //Initialise
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        mAnswerA = (TextView) findViewById(R.id.mc1_1_answer_a_text_view);
        mAnswerB = (TextView) findViewById(R.id.mc1_1_answer_b_text_view);
        mAnswerC = (TextView) findViewById(R.id.mc1_1_answer_c_text_view);
        mAnswerD = (TextView) findViewById(R.id.mc1_1_answer_d_text_view);
        mMcqImageStatus = (ImageView) findViewById(R.id.mcq_answer_status_image_view);
        mMcqNext = (ImageView) findViewById(R.id.mcq_next_image_view);
        mCorrect = (TextView) findViewById(R.id.mcq_1_correct);
        mResponseAnswer = (TextView) findViewById(R.id.mcq_1_response_answer_1);

        mAnswerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves "Mcq2Activity" as the step, while the three wrong options save
                // "Mcq1Activity".
                mCockEyeUserSharedPref.onSaveActivityStep("Mcq2Activity");
                mcqAnswerCount++;
                Log.d("Clicked Counted", "" + mcqAnswerCount);
                // Only this option makes Next, the status image and the correct label visible, so
                // the question can be left forward only after A is chosen.
                mMcqNext.setVisibility(View.VISIBLE);
                mMcqImageStatus.setVisibility(View.VISIBLE);
                mCorrect.setVisibility(View.VISIBLE);
                mResponseAnswer.setText(R.string.mcq_1_answer_a_response);
                mResponseAnswer.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));
                mAnswerA.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                // The try count picks the reward: tapping C, then D, then A gives a count of 3, so
                // the third-try image is shown and the value of the scores_20 integer resource is
                // added.
                switch (mcqAnswerCount) {
                    case 1:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_first_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        // Reads the stored total, adds the resource value and saves the sum, so
                        // the score accumulates across questions rather than being replaced.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100));
                        break;
                    case 2:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_second_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50));
                        break;
                    case 3:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_third_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20));
                        break;
                    case 4:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_fourth_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                        break;

                }
            }
        });

        mAnswerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wrong option: it keeps the saved step on this question, replaces any earlier
                // response text with its own and disables only itself, leaving the other options
                // open.
                mCockEyeUserSharedPref.onSaveActivityStep("Mcq1Activity");
                mcqAnswerCount++;
                Log.d("Clicked Counted", "" + mcqAnswerCount);
                mResponseAnswer.setText(R.string.mcq_1_answer_b_response);
                // Color.parseColor throws IllegalArgumentException if the string resource does not
                // hold valid color text.
                mResponseAnswer.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));
                mAnswerB.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerB.setEnabled(false);
            }
        });

        mAnswerC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onSaveActivityStep("Mcq1Activity");
                mcqAnswerCount++;
                Log.d("Clicked Counted", "" + mcqAnswerCount);
                mResponseAnswer.setText(R.string.mcq_1_answer_c_response);
                mResponseAnswer.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));
                mAnswerC.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerC.setEnabled(false);
            }
        });

        mAnswerD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onSaveActivityStep("Mcq1Activity");
                mcqAnswerCount++;
                Log.d("Clicked Counted", "" + mcqAnswerCount);
                mResponseAnswer.setText(R.string.mcq_1_answer_d_response);
                mResponseAnswer.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));
                mAnswerD.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerD.setEnabled(false);
            }
        });

        mMcqNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Mcq1Activity.this, Mcq2Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing after starting Mcq2Activity keeps this question off the back stack.
                finish();
            }
        });
    }

    /**
     * Disables all four given options; called when the correct option is chosen, so no later tap
     * can raise the try count or add to the score a second time.
     */
    public void onDisableAllView(TextView answerA, TextView answerB, TextView answerC, TextView answerD) {
        answerA.setEnabled(false);
        answerB.setEnabled(false);
        answerC.setEnabled(false);
        answerD.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task behind other apps instead of finishing, so the question is
        // kept as it was when the user returns.
        moveTaskToBack(true);
    }
}
