/*
 * Runs the fourth question, in which option B counts as correct and earns a bonus that depends on
 * how many tries came first. Every option click adds one to mcqAnswerCount. Options A, C and D
 * disable themselves and show one or three feedback lines, so each adds at most one try. Clicking
 * B shows the status image, the correct text and the next button, picks an image and bonus from
 * the counter, disables all four options and adds the bonus to the score in CockEyeUserSharedPref.
 * The next button opens Mcq5Activity and closes this screen.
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

public class Mcq4Activity extends AppCompatActivity {

    //Widgets
    private TextView mResponseAnswer1;
    /**
     * This screen has only three feedback views, which all four options share and overwrite.
     */
    private TextView mResponseAnswer2;
    private TextView mResponseAnswer3;
    private TextView mAnswerA;
    private TextView mAnswerB;
    private TextView mAnswerC;
    private TextView mAnswerD;
    /**
     * These three views are made visible only by option B's handler.
     */
    private TextView mCorrect;
    private ImageView mMcqImageStatus;
    private ImageView mMcqNext;

    //Initialize
    private int mcqAnswerCount;
    /**
     * Touched only in option B's handler, to add the bonus to the stored score.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Create Activity
     * @param savedInstanceState has a @link {@Bundle}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before findViewById, which looks views up in this layout.
        setContentView(R.layout.activity_mcq4);

        mAnswerA = (TextView) findViewById(R.id.mc1_4_answer_a_text_view);
        mAnswerB = (TextView) findViewById(R.id.mc1_4_answer_b_text_view);
        mAnswerC = (TextView) findViewById(R.id.mc1_4_answer_c_text_view);
        mAnswerD = (TextView) findViewById(R.id.mc1_4_answer_d_text_view);
        mMcqImageStatus = (ImageView) findViewById(R.id.mcq_answer_status_image_view);
        mCorrect = (TextView) findViewById(R.id.mcq_4_correct);
        mMcqNext = (ImageView) findViewById(R.id.mcq_next_image_view);
        mResponseAnswer1 = (TextView) findViewById(R.id.mcq_4_response_answer_1);
        mResponseAnswer2 = (TextView) findViewById(R.id.mcq_4_response_answer_2);
        mResponseAnswer3 = (TextView) findViewById(R.id.mcq_4_response_answer_3);

        //Initialize CockEyeUserSharedPref
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        /*
        Checking Answers logic
         */
        mAnswerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //increase answer
                mcqAnswerCount++;
                // Every click is a try. The field is not restored from the Bundle, so a recreated
                // screen counts from zero.
                Log.d("Clicked Counted", mcqAnswerCount + "");

                // A shows one line, so lines two and three are hidden in case C filled them
                // earlier.
                mResponseAnswer2.setVisibility(View.GONE);
                mResponseAnswer3.setVisibility(View.GONE);
                mAnswerA.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                // Disabled so repeat clicks on A cannot raise the count. The count stays at 4 or
                // less when B is chosen.
                mAnswerA.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_4_response_a_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));

            }
        });
        mAnswerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //increase answer
                mcqAnswerCount++;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                // Shown only here, so moving to the next question requires the correct answer.
                mMcqImageStatus.setVisibility(View.VISIBLE);
                mMcqNext.setVisibility(View.VISIBLE);
                mCorrect.setVisibility(View.VISIBLE);

                // B gives a single line, so the extra lines left by C are hidden.
                mResponseAnswer2.setVisibility(View.GONE);
                mResponseAnswer3.setVisibility(View.GONE);
                // B stays enabled at this point. The switch below disables it along with the
                // others.
                mAnswerB.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_4_response_b_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

                // The count is 1 plus the number of wrong options tried before. For example, C
                // then D then B gives 3, which selects the third-try image and adds scores_20.
                switch (mcqAnswerCount) {
                    case 1:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_first_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        // Reads the current total, adds the integer resource and saves the sum,
                        // building on earlier questions' scores.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()
                                + getResources().getInteger(R.integer.scores_100));
                        break;
                    case 2:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_second_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()
                                + getResources().getInteger(R.integer.scores_50));
                        break;
                    case 3:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_third_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()
                                + getResources().getInteger(R.integer.scores_20));
                        break;
                    // Reached only after A, C and D were all tried. The update still runs, adding
                    // scores_0.
                    case 4:
                        mMcqImageStatus.setImageResource(R.mipmap.prologue_narrative_mcq_answer_fourth_try);
                        onDisableAllView(mAnswerA, mAnswerB, mAnswerC, mAnswerD);
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()
                                + getResources().getInteger(R.integer.scores_0));
                        break;
                }

            }
        });
        mAnswerC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //increase answer
                mcqAnswerCount++;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                mResponseAnswer2.setVisibility(View.GONE);
                mResponseAnswer3.setVisibility(View.GONE);
                mAnswerC.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                // After this, C cannot add another try.
                mAnswerC.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_4_response_c_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));

                // C is the only wrong option here that shows three lines. A and D hide the extra
                // lines again if clicked later.
                mResponseAnswer2.setVisibility(View.VISIBLE);
                mResponseAnswer2.setText(R.string.mcq_4_response_c_2);
                mResponseAnswer2.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

                mResponseAnswer3.setVisibility(View.VISIBLE);
                mResponseAnswer3.setText(R.string.mcq_4_response_c_3);
                mResponseAnswer3.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_pink)));

            }
        });
        mAnswerD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //increase answer
                mcqAnswerCount++;
                Log.d("Clicked Counted", mcqAnswerCount + "");

                // Clears lines two and three, which C may have shown, before D's single line is
                // set.
                mResponseAnswer2.setVisibility(View.GONE);
                mResponseAnswer3.setVisibility(View.GONE);
                mAnswerD.setBackgroundResource(R.mipmap.prologue_narrative_mcq_background_selected);
                mAnswerD.setEnabled(false);

                mResponseAnswer1.setVisibility(View.VISIBLE);
                mResponseAnswer1.setText(R.string.mcq_4_response_d_1);
                mResponseAnswer1.setTextColor(Color.parseColor(getResources().getString(R.string.response_answer_mcq_1_blue)));

            }
        });

        mMcqNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Next Mcq 5
                Intent intent = new Intent(Mcq4Activity.this, Mcq5Activity.class);
                // The fade passed to overridePendingTransition applies only because it is called
                // right after startActivity.
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing drops this question from the back stack, so its score cannot be earned
                // twice by returning.
                finish();

            }
        });
    }

    //Disable all answers once the correct one is picked
    public void onDisableAllView(TextView answerA, TextView answerB,
                                 TextView answerC, TextView answerD) {
        // Both callers in this class pass the four option fields. Disabling them stops further
        // clicks from counting.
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
        // Sends the task to the background rather than finishing, so back does not lead to the
        // previous question.
        moveTaskToBack(true);
    }
}
