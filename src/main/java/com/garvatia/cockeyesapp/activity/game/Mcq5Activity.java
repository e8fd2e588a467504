/*
 * Runs one four-option multiple-choice question in which A is the right answer and B, C and D are
 * wrong, then hands the player on to Mcq5Activity's successor, Mcq6Activity. Every option click
 * raises a shared try counter and shows that option's response text in one shared view. A wrong
 * option then disables only itself. The right option reveals the result views, disables all four
 * options and adds a try-dependent amount to the score kept by CockEyeUserSharedPref. The next
 * arrow appears only after the right answer and replaces this screen with the following question.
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

public class Mcq5Activity extends AppCompatActivity {

    /**
     * The four option views. Clicks on them drive all of the question's state: the try counter,
     * the response text and, for the right option, the score.
     */
    private TextView mAnswerA;
    private TextView mAnswerB;
    private TextView mAnswerC;
    private TextView mAnswerD;

    /**
     * Starts hidden and is made visible only by the right answer, showing an image that depends on
     * how many tries it took.
     */
    private ImageView mMcqImageStatus;
    private ImageView mMcqNext;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private TextView mCorrect;
    /**
     * One response view shared by all four options, so each click overwrites the text left by the
     * previous one.
     */
    private TextView mResponseAnswer1;


    /**
     * Number of option clicks so far, starting at the int default of 0. Each wrong option can be
     * clicked once and the right one ends the question, so the counter reaches at most 4.
     */
    private int mcqAnswerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mcq5);

        // The answer box
        mAnswerA = (TextView) findViewById(R.id.mc1_5_answer_a_text_view);
        mAnswerB = (TextView) findViewById(R.id.mc1_5_answer_b_text_view);
        mAnswerC = (TextView) findViewById(R.id.mc1_5_answer_c_text_view);
        mAnswerD = (TextView) findViewById(R.id.mc1_5_answer_d_text_view);
        mMcqImageStatus = (ImageView) findViewById(R.id.mcq_answer_status_image_view);
        mCorrect = (TextView) findViewById(R.id.mcq_5_correct);
        mMcqNext = (ImageView) findViewById(R.id.mcq_next_image_view);
        mResponseAnswer1 = (TextView) findViewById(R.id.mcq_5_response_answer_1);


        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);


        // Set OnClick listener.

        // Wrong Answer
        mAnswerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A wrong click still counts as a try, so it pushes a later right answer into a
                // later switch case with a smaller score bonus.
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", ""+mcqAnswerCount);

                mAnswerA.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_5_response_a_1);
                // Color.parseColor needs the string resource to hold a colour string such as
                // #RRGGBB; otherwise it throws IllegalArgumentException.
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

                // Disabled views no longer deliver clicks, so this option can raise the counter at
                // most once.
                mAnswerA.setEnabled(false);

            }
        });

        // Wrong Answer
        mAnswerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", ""+mcqAnswerCount);

                mAnswerB.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerB.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_5_response_b_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));
            }
        });

        // Correct Answer
        mAnswerC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", ""+mcqAnswerCount);

                // C is not disabled on its own here, because every case of the switch below
                // disables all four options.
                mAnswerC.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_5_response_c_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));


                // The status image, next arrow and correct label are shown before the switch, so
                // they appear whichever try this is.
                mMcqImageStatus.setVisibility(View.VISIBLE);
                mMcqNext.setVisibility(View.VISIBLE);
                mCorrect.setVisibility(View.VISIBLE);

                // The counter already includes this click, so it equals the try number. For
                // example, picking B, then D, then C gives 3, which shows the third-try image and
                // adds scores_20. Cases 1 to 4 cover every reachable value, since at most three
                // wrong clicks can come first.
                switch (mcqAnswerCount) {
                    case 1:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_first_try);
                        onDisableAllView(mAnswerA, mAnswerB,mAnswerC, mAnswerD);

                        // Read-add-write on the kept score: the value from onGetUserScore plus the
                        // scores_100 integer resource is passed to onSaveUserScore.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_100));
                        break;
                    case 2:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_second_try);
                        onDisableAllView(mAnswerA, mAnswerB,mAnswerC, mAnswerD);

                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_50));

                        break;
                    case 3:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_third_try);
                        onDisableAllView(mAnswerA, mAnswerB,mAnswerC, mAnswerD);

                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_20));
                        break;
                    case 4:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_fourth_try);
                        onDisableAllView(mAnswerA, mAnswerB,mAnswerC, mAnswerD);


                        // The fourth-try case still runs in full, so the options are locked and
                        // the fourth-try image is shown even though only scores_0 is added.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                        break;

                }


            }
        });


        // Wrong Answer
        mAnswerD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", ""+mcqAnswerCount);

                mAnswerD.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerD.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_5_response_d_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

            }
        });


        mMcqNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the next question with a fade; finish() ends this activity so it does not
                // stay beneath Mcq6Activity.
                Intent mMcq5Intent = new Intent(Mcq5Activity.this, Mcq6Activity.class);
                startActivity(mMcq5Intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();

            }
        });

    }

    /**
     * Disables all four given views so no further clicks reach their listeners. It is called from
     * every case of the right-answer switch, which ends the question.
     */
    public void onDisableAllView(TextView answerA,TextView answerB, TextView answerC, TextView answerD) {
        answerA.setEnabled(false);
        answerB.setEnabled(false);
        answerC.setEnabled(false);
        answerD.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background rather than finishing this activity, so the
        // question, its try count and its result are not discarded by Back.
        moveTaskToBack(true);
    }
}
