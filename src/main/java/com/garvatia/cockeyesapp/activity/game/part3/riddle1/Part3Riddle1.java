/*
 * Shows the first riddle of part three, checks the typed answer and routes the player onward. A
 * correct answer adds a score resource to the stored user score and opens the correct pop-up for a
 * result. onActivityResult then finishes this screen, and starts riddle 2 first when that result
 * is a cancel. A wrong answer clears the field and opens the wrong pop-up without waiting for a
 * result, so the riddle stays open for another try. The help screen is also opened for a result,
 * and only its cancel leaves this screen in place.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle1 extends AppCompatActivity {

    private ImageView mProfile;
    /**
     * Reads and writes the user's running score; it is created in onCreate before any click can
     * use it.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        mProfile = (ImageView) findViewById(R.id.drawer_profile_image_view);
        ImageView imgHelp = (ImageView) findViewById(R.id.help);

        // Initialize Profile Action
        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen opens on top of this riddle without finishing it, so the
                // riddle is still there when the profile closes.
                startActivity(new Intent(Part3Riddle1.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Initialize Help Action
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 2 marks the help screen so onActivityResult can tell it apart from
                // the correct pop-up's code 1.
                final Intent intent = new Intent(getApplicationContext(), Part3Riddle1Help.class);
                startActivityForResult(intent, 2);
            }
        });
        final EditText edtResponse = (EditText) findViewById(R.id.edit_text_answer);
        ImageView imgSubmit = (ImageView) findViewById(R.id.click_submit_answer_image_view);

        imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to an empty string and is rejected here, so it never
                // reaches the answer check.
                if (edtResponse.getText().toString().trim().equals("")) {
                    Toast.makeText(Part3Riddle1.this, "Please Input Text", Toast.LENGTH_SHORT).show();
                    edtResponse.setText("");
                } else {

                    // Input is trimmed and compared ignoring case against five phrasings, so "
                    // Red And White " matches "red and white".
                    if (edtResponse.getText().toString().trim().equalsIgnoreCase("red")
                            || edtResponse.getText().toString().trim().equalsIgnoreCase("red and white")
                            || edtResponse.getText().toString().trim().equalsIgnoreCase("red & white")
                            || edtResponse.getText().toString().trim().equalsIgnoreCase("white & red")
                            || edtResponse.getText().toString().trim().equalsIgnoreCase("white and red")) {
                        // The score is read, increased by the scores_500 integer resource and
                        // written back before the pop-up opens.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_500));
                        Intent intent = new Intent(getApplicationContext(), Part3Riddle1CorrectPopUp.class);
                        // Request code 1 makes onActivityResult finish this screen, opening riddle
                        // 2 when the pop-up was closed.
                        startActivityForResult(intent, 1);
                    } else {
                        edtResponse.setText("");
                        Intent intent = new Intent(getApplicationContext(), Part3Riddle1WrongPopUp.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled correct pop-up moves on to riddle 2; any other result for code 1 still
        // finishes this screen in the check below.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            startActivity(new Intent(Part3Riddle1.this, Part3Riddle2Activity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }

        // Only a cancelled help screen keeps this riddle open
        if (requestCode != 2 || resultCode != RESULT_CANCELED) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so Back does not leave this
        // riddle.
        moveTaskToBack(true);
    }
}
