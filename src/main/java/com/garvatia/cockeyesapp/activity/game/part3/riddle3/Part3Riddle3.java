/*
 * Runs the third riddle of part three, where the player types an answer. An accepted answer adds
 * points to the stored score and opens a correct-answer pop-up, and the return from that pop-up
 * moves the game on to the fourth riddle. A wrong answer clears the field and shows a wrong-answer
 * pop-up. The help and profile icons open their own screens, and onActivityResult uses the request
 * code and the result to decide whether this screen stays open.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle3 extends AppCompatActivity {

    /**
     * Reads and saves the stored score, and a correct answer adds to the value read just before.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private ImageView mProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle3);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mProfile = (ImageView) findViewById(R.id.drawer_profile_image_view);

        ImageView imgHelp = (ImageView) findViewById(R.id.help);
        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Part3Riddle3.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Part3Riddle3Help.class);
                // The help screen is started for a result under request code 2, and
                // onActivityResult decides from that return whether to finish.
                startActivityForResult(intent, 2);
            }
        });

        final EditText edtResponse = (EditText) findViewById(R.id.edit_text_answer);
        ImageView imgSubmit = (ImageView) findViewById(R.id.click_submit_answer_image_view);
        imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trim makes whitespace-only text count as blank, which shows a prompt and
                // clears the field. Any other text must match one of four spellings after trimming
                // and ignoring case, so "  The Tortoise " matches and "tortoises" does not.
                if (edtResponse.getText().toString().trim().equals("")) {
                    Toast.makeText(Part3Riddle3.this, "Please Input Text", Toast.LENGTH_SHORT).show();
                    edtResponse.setText("");
                } else if (edtResponse.getText().toString().trim().equalsIgnoreCase("the tortoise") || edtResponse.getText().toString().trim().equalsIgnoreCase("tortoise") || edtResponse.getText().toString().trim().equalsIgnoreCase("grateful tortoise") || edtResponse.getText().toString().trim().equalsIgnoreCase("the grateful tortoise")) {
                    // The integer resource scores_500 is added to the score read back just before,
                    // then saved.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_500));
                    Intent intent = new Intent(getApplicationContext(), Part3Riddle3CorrectPopUp.class);
                    // Request code 1 identifies the correct-answer pop-up. A cancelled return
                    // leads to Part3Riddle4.
                    startActivityForResult(intent, 1);
                } else {
                    edtResponse.setText("");
                    Intent intent = new Intent(getApplicationContext(), Part3Riddle3WrongPopUp.class);
                    // The wrong-answer pop-up is started without a request code, so its return
                    // never reaches onActivityResult and the riddle stays open.
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled return from the correct pop-up starts the fourth riddle, and the next check
        // also calls finish for it because its request code is not 2.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            startActivity(new Intent(Part3Riddle3.this, Part3Riddle4.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }

        // Only a cancelled return from the help screen keeps this riddle open
        if (requestCode != 2 || resultCode != RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of returning to an earlier riddle.
        moveTaskToBack(true);
    }

}
