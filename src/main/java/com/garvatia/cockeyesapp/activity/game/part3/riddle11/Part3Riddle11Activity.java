/*
 * Runs the riddle 11 screen. It checks a typed answer against a fixed set of accepted phrases. On
 * a match it adds a reward to the stored user score and shows a correct-answer pop-up; otherwise
 * it clears the field and shows a wrong-answer pop-up. The correct pop-up and the hint pop-up are
 * both started for a result, and onActivityResult uses the request code and result code to decide
 * whether to move on to riddle 12, stay here or close. The profile image opens the profile screen,
 * and Back returns to riddle 10.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle10.Part3Riddle10Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle11Activity extends AppCompatActivity {

    private ImageView mProfile;

    /**
     * Only created when a correct answer is submitted, so it is null until then.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11);

        //initialize
        //Get Drawer
        mProfile = (ImageView) findViewById(R.id.drawer_profile_image_view);

        ImageView imgHelp = (ImageView) findViewById(R.id.help);

        // The profile screen is started without finishing this activity, so this activity stays on
        // the back stack beneath it.
        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Part3Riddle11Activity.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show popup hint riddle 11
                Intent intent = new Intent(getApplicationContext(), Part3Riddle11HintActivity.class);
                // Request code 2 marks the hint pop-up; onActivityResult keeps this screen open
                // only when that pop-up comes back with result code 0.
                startActivityForResult(intent, 2);
            }
        });

        final EditText edtResponse = (EditText) findViewById(R.id.edit_text_answer);

        ImageView imgSubmit = (ImageView) findViewById(R.id.click_submit_answer_image_view);

        imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming first makes a field holding only spaces count as empty, and resetting
                // the field removes those spaces.
                if (edtResponse.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(),"Please Input Text",Toast.LENGTH_SHORT).show();

                    edtResponse.setText("");
                }
                else {
                    // The trimmed text is compared case-insensitively with each accepted phrase,
                    // so "  The Origin " matches "the origin", while near misses such as "origins"
                    // count as wrong.
                    if (
                            edtResponse.getText().toString().trim().equalsIgnoreCase("beginning")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("start")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("origin")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("journey to the west")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("monkey god")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("the beginning")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("the origin")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("at the start")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("at the beginning")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("at the origin")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("where we started")||
                            edtResponse.getText().toString().trim().equalsIgnoreCase("starting point"))
                    {
                        mCockEyeUserSharedPref =new CockEyeUserSharedPref(Part3Riddle11Activity.this);

                        // The current stored score is read and saved back increased by the integer
                        // resource scores_500.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()+ getResources().getInteger(R.integer.scores_500));
                        Intent intent = new Intent(getApplicationContext(),Part3Riddle11CorrectPopUp.class);
                        // Request code 1 sends onActivityResult on to riddle 12 when the pop-up
                        // was closed.
                        startActivityForResult(intent,1);
                    }
                    else
                    {
                        // The field is cleared and the wrong pop-up is started without a result,
                        // so closing it simply shows this screen again for another try.
                        edtResponse.setText("");
                        Intent intent = new Intent(getApplicationContext(),Part3Riddle11WrongPopUp.class);
                        startActivity(intent);
                    }
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A closed correct-answer pop-up moves on; its Yes and No open the next screen.
        if (requestCode == 1 && resultCode == 0){
            Intent intent2 = new Intent(this,Part3Riddle12Activity.class);
            startActivity(intent2);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }

        // Result code 0 is Activity.RESULT_CANCELED, which a pop-up returns when it finishes
        // without setting a result. Only a hint pop-up closed that way keeps this screen open.
        // Every other case finishes it, including request code 1, where finish() was already
        // called just above.
        if(requestCode == 2 && resultCode == 0) {

        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed() finishes this activity. Riddle 10 is then started as a
        // new screen, so Back always leads to the previous riddle.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), Part3Riddle10Activity.class);
        startActivity(intent);
    }
}
