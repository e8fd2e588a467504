/*
 * Runs the part 3 riddle 6 answer screen. A submit tap checks the typed answer: a correct one adds
 * points and opens the correct pop-up for a result, and a wrong one opens the wrong pop-up.
 * onActivityResult then uses the request code to choose between moving on to riddle 7, finishing,
 * or staying. Request code 1 belongs to the correct pop-up and 2 to the hint screen, so the
 * listeners and onActivityResult must keep these numbers in step.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle6;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3Riddle7Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle6Activity extends AppCompatActivity {

    private ImageView mProfile;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle6);

        //Init mProfile and Help...
        mProfile = (ImageView) findViewById(R.id.drawer_profile_image_view);

        final ImageView imgHelp = (ImageView) findViewById(R.id.help);

        //Implement OnClick#1
        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Part3Riddle6Activity.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        //Implement OnClick#2
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), Part3Riddle6HintActivity.class);
                // Request code 2 marks the hint screen. onActivityResult keeps this riddle open
                // only when that screen comes back with RESULT_CANCELED, for example when it
                // finishes without setting a result.
                startActivityForResult(mIntent, 2);
            }
        });

        //Init widget edit text and image view...
        final EditText edtResponse = (EditText) findViewById(R.id.edit_text_answer);
        ImageView imgSubmit = (ImageView) findViewById(R.id.click_submit_answer_image_view);

        //Implement OnClick#3
        imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming first means input made only of spaces counts as empty, and the field is
                // then cleared so those spaces are removed too.
                if (edtResponse.getText().toString().trim().equals("")) {
                    Toast.makeText(Part3Riddle6Activity.this, "Please Input Text", Toast.LENGTH_SHORT).show();
                    edtResponse.setText("");

                } else if (edtResponse.getText().toString().trim().equalsIgnoreCase("a vase")
                        || edtResponse.getText().toString().trim().equalsIgnoreCase("vase")
                        || edtResponse.getText().toString().trim().equalsIgnoreCase("flower")
                        || edtResponse.getText().toString().trim().equalsIgnoreCase("flowers")) {

                     /* Add the riddle score to user points */
                    mCockEyeUserSharedPref = new CockEyeUserSharedPref(Part3Riddle6Activity.this);
                    // The answers are compared after trimming and ignoring case, so " Vase " is
                    // accepted. The scores_500 resource is saved before the pop-up opens, so the
                    // points stay even if that pop-up is closed instead of confirmed.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_500));

                    Intent mIntent = new Intent(getApplicationContext(), Part3Riddle6CorrectPopUp.class);
                    // Any return from request 1 finishes this screen, and a cancelled one also
                    // opens riddle 7.
                    startActivityForResult(mIntent, 1);

                } else {
                    edtResponse.setText("");

                    // Started without a request code, so nothing comes back to onActivityResult
                    // and this riddle stays open for another try with an empty field.
                    Intent mIntent = new Intent(getApplicationContext(), Part3Riddle6WrongPopUp.class);
                    startActivity(mIntent);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode 0 is RESULT_CANCELED. The correct pop-up returns it when closed with its
        // close image, because only its Yes and No buttons set RESULT_OK.
        if (requestCode == 1 && resultCode == 0) {
            startActivity(new Intent(this, Part3Riddle7Activity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            finish();
        }

        // Stay only when the hint screen was cancelled
        if (requestCode != 2 || resultCode != 0) {
            // For request 1 this runs whatever the result, so after a cancelled pop-up finish is
            // reached both here and above.
            finish();
        }
    }

    /**
     * When the user press back, move this activity to background.
     */
    @Override
    public void onBackPressed() {
        // Passing true moves the whole task back even though this is not its root activity, so the
        // back key never pops this riddle. It is shown again unchanged when the task is resumed.
        moveTaskToBack(true);
    }
}
