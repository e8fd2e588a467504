/*
 * Presents one multiple-choice question with four answer views. Each tap on an answer shows that
 * answer's response text and raises one shared try counter. Only the handler for answer D closes
 * the question: it uses the counter to pick a status image, adds an award to the user's stored
 * score, disables all answers and shows the next button. That button opens the following narrative
 * screen and closes this one. Pressing back sends the whole task to the background instead.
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

public class Mcq7Activity extends AppCompatActivity {

    private TextView mAnswerA, mAnswerB, mAnswerC, mAnswerD, mCorrect;
    private ImageView mMcqImageStatus ,mMcqNext;
    private TextView mResponseAnswer1;

    /**
     * Try counter shared by all four listeners. It starts at 0 as a field default and is never
     * reset, so it counts every answer tap made in this activity instance.
     */
    private int mcqAnswerCount;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq7);

        mAnswerA = (TextView)findViewById(R.id.mc1_7_answer_a_text_view);
        mAnswerB = (TextView)findViewById(R.id.mc1_7_answer_b_text_view);
        mAnswerC = (TextView)findViewById(R.id.mc1_7_answer_c_text_view);
        mAnswerD = (TextView)findViewById(R.id.mc1_7_answer_d_text_view);

        mMcqImageStatus = (ImageView)findViewById(R.id.mcq_answer_status_image_view);
        mCorrect = (TextView)findViewById(R.id.mcq_7_correct);
        mMcqNext = (ImageView)findViewById(R.id.mcq_next_image_view);

        mResponseAnswer1 = (TextView)findViewById(R.id.mcq_7_response_answer_1);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);


        mAnswerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is raised before anything else, so the tap that reaches D is also
                // counted as a try.
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                mAnswerA.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                // Disabling A stops its listener from firing again, so A can add at most one try.
                mAnswerA.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                // A, B and C all write into the same response view, so the latest tap replaces the
                // earlier text and colour.
                mResponseAnswer1.setText(R.string.mcq_7_response_a_1);
                // The colour comes from a string resource and is parsed with Color.parseColor.
                // That call throws IllegalArgumentException if the string is not a valid colour,
                // and A is the only answer that uses the pink value.
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));
            }
        });

        mAnswerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                mAnswerB.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerB.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_7_response_b_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

            }
        });

        mAnswerC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                mAnswerC.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerC.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_7_response_c_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

            }
        });

        mAnswerD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcqAnswerCount = mcqAnswerCount + 1;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                // D is not disabled here. The onDisableAllView call in each switch case does that
                // instead.
                mAnswerD.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_7_response_d_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

                mMcqImageStatus.setVisibility(View.VISIBLE);
                mMcqNext.setVisibility(View.VISIBLE);
                mCorrect.setVisibility(View.VISIBLE);

                // Score depends on how many tries it took to reach the correct answer
                switch (mcqAnswerCount) {
                    case 1:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_first_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);

                        // The stored total is read, the award from an integer resource is added,
                        // and the sum is written back. Every case follows this same read-add-write
                        // pattern.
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

                        // Even a fourth-try answer goes through the save, adding whatever scores_0
                        // holds.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_0));
                        break;
                }
            }
        });


        mMcqNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button is only made visible by D's handler, so this runs only after the
                // question has been answered.
                startActivity(new Intent(Mcq7Activity.this, PrologueNarrative2Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // finish removes this screen from the back stack, so the question cannot be
                // reached again from the next screen.
                finish();
            }
        });
    }

    /**
     * Turns off all four answer views at once, so none of their listeners can fire after the
     * question is settled.
     */
    public void onDisableAllView(TextView answerA, TextView answerB, TextView answerC, TextView answerD) {
        answerA.setEnabled(false);
        answerB.setEnabled(false);
        answerC.setEnabled(false);
        answerD.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Passing true lets the task move back even when this is not its root activity. The
        // activity stays alive with its counter and views as they were, rather than being
        // finished.
        moveTaskToBack(true);
    }
}
