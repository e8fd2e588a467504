/*
 * Runs part 3 riddle 10 as two questions shown in turn on one screen, with i marking the current
 * one. Each submit grades the trimmed answer case-insensitively against that question. A match
 * adds points to the stored score and opens a correct pop-up for result; a miss clears the field
 * and opens a wrong pop-up. When a correct pop-up returns, onActivityResult either switches to
 * question 2 or, after question 2, starts riddle 11.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle11.Part3Riddle11Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle10Activity extends AppCompatActivity {

    private ImageView mProfile;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * The current question is 1 or 2. It only rises in onActivityResult after the first correct
     * pop-up returns, so question 2's answers are not accepted until that pop-up closes.
     */
    private int i = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_part3_riddle10);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mProfile = (ImageView) findViewById(R.id.drawer_profile_image_view);
        ImageView imgHelp = (ImageView) findViewById(R.id.help);

        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Part3Riddle10Activity.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // THIS IS for the HELP
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start the Part 3 Riddle 10 Hint Activity for result...

                Intent intent = new Intent(getApplicationContext(), Part3Riddle10HintActivity.class);
                // Request code 2 marks the hint screen, setting it apart from the correct pop-ups,
                // which use 1.
                startActivityForResult(intent, 2);
            }
        });

        final EditText edtResponse = (EditText) findViewById(R.id.edit_text_answer);
        ImageView imgSubmit = (ImageView) findViewById(R.id.click_submit_answer_image_view);

        imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // IF THE EDITTEXT IS EMPTY
                if(edtResponse.getText().toString().trim().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "Please Input Text", Toast.LENGTH_SHORT).show();
                    edtResponse.setText("");
                }
                else
                {
                    // The first question accepts a single answer, trimmed and case-insensitive, so
                    // " KsitiGarbha " passes. Clearing the field leaves it blank for question 2.
                    if(i == 1 && edtResponse.getText().toString().trim().equalsIgnoreCase("ksitigarbha"))
                    {
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_250));
                        edtResponse.setText("");
                        Intent intent = new Intent(getApplicationContext(), Part3Riddle10CorrectPopUp.class);
                        startActivityForResult(intent, 1);
                    }
                    else if (i == 2 && (edtResponse.getText().toString().trim().equalsIgnoreCase("5th") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("Fifth") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("5th court") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("Fifth court") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("the 5th court") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("the fifth court") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("5th court of hell") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("Fifth court of hell") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("the 5th court of hell") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("the fifth court of hell") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("court number 5") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("court 5") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("five") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("5") ||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("number 5")))
                    {
                        // Reached when the trimmed input equals any listed wording, ignoring case:
                        // "The Fifth Court" matches "the fifth court", and " 5 " matches "5".
                        // Unlike question 1, the field is not cleared here.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_250));
                        Intent intent = new Intent(getApplicationContext(), Part3Riddle10CorrectPopUp2.class);
                        startActivityForResult(intent, 1);
                    }
                    else
                    {
                        // A wrong answer adds no points. Its pop-up starts without a result, so
                        // onActivityResult never runs and i is unchanged.
                        edtResponse.setText("");
                        Intent intent;
                        if(i == 1)
                        {
                            intent = new Intent(getApplicationContext(), Part3Riddle10WrongPopUp.class);
                        }
                        else
                        {
                            intent = new Intent(getApplicationContext(), Part3Riddle10WrongPopUp2.class);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    // TO GET RESULT FROM OTHER ACTIVITY THAT START FOR RESULT
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from either correct pop-up, and i tells which one returned.
        if(requestCode == 1)
        {
            // After the first correct pop-up returns, with any result code, the screen moves to
            // question 2. The early return skips the finish check below.
            if(i == 1)
            {
                // First question answered: show the second one
                i++;
                TextView text1 = (TextView) findViewById(R.id.text1);
                text1.setText(getResources().getString(R.string.part3_riddle_10_question_2));
                return;
            }
            else if (resultCode == RESULT_CANCELED)
            {
                // Before starting riddle 11, onUpdateTagHintAllLineToNotYetUse is called on the
                // preferences helper.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                Intent intent = new Intent(getApplicationContext(), Part3Riddle11Activity.class);
                startActivity(intent);
                finish();
            }
        }


        // Stay only when the hint screen was cancelled
        if(requestCode != 2 || resultCode != 0)
        {
            // Only a hint screen returning 0 (RESULT_CANCELED) keeps this screen open. A hint
            // screen returning any other code, or the second correct pop-up returning anything,
            // finishes it here.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background rather than finishing, so the current question
        // number is kept.
        this.moveTaskToBack(true);
    }
}
