/*
 * Runs riddle 4 of part 3 by checking a typed answer against one word. A correct answer adds a
 * score from resources and opens the correct pop-up for a result, a wrong one clears the field and
 * opens the wrong pop-up, and a blank one only shows a toast. The help screen is also opened for a
 * result, and onActivityResult uses the request code (1 for the correct pop-up, 2 for help) to
 * move on to riddle 5, stay, or close. Back sends the whole task to the background instead of
 * finishing.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle5.Part3Riddle5Activity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle4 extends AppCompatActivity{

    private ImageView mProfile;
    /**
     * Reads and writes the stored user score; only the correct branch changes it.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle4);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        mProfile = (ImageView)findViewById(R.id.drawer_profile_image_view);
        ImageView imgHelp = (ImageView)findViewById(R.id.help);
        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Part3Riddle4.this, ProfileLanscapeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Part3Riddle4Help.class);
                // Request code 2 marks the help screen, so onActivityResult can keep this riddle
                // open when help comes back cancelled.
                startActivityForResult(intent, 2);
            }
        });

        final EditText edtResponse = (EditText)findViewById(R.id.edit_text_answer);
        ImageView imgSubmit = (ImageView) findViewById(R.id.click_submit_answer_image_view);

        imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes input of only spaces count as empty. The next check also
                // ignores case and surrounding spaces, so " Black " is accepted.
                if(edtResponse.getText().toString().trim().equals("")){
                    Toast.makeText(Part3Riddle4.this, "Please Input Text", Toast.LENGTH_SHORT).show();
                    edtResponse.setText("");
                }
                else if(edtResponse.getText().toString().trim().equalsIgnoreCase("black")){
                    // The stored score is read, increased by the scores_500 resource and saved
                    // back before the correct pop-up opens.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_500));

                    Intent intent = new Intent(getApplicationContext(), Part3Riddle4CorrectPopUp.class);
                    startActivityForResult(intent, 1);
                }
                else{
                    edtResponse.setText("");
                    Intent intent = new Intent(getApplicationContext(), Part3Riddle4WrongPopUp.class);
                    // Started without a request code, so closing the wrong pop-up sends no result
                    // back and the riddle stays open for another try.
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled correct pop-up advances to riddle 5; its Yes and No open the next screen.
        if (requestCode == 1 && resultCode == 0){
            Intent intent = new Intent(Part3Riddle4.this, Part3Riddle5Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }

        // Stay only when the help screen was cancelled
        if(requestCode != 2 || resultCode != 0){
            // A non-cancelled result from the correct pop-up or from help closes this riddle
            // without starting another screen.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) hides the whole task instead of finishing, so back never returns to
        // the previous screen.
        moveTaskToBack(true);
    }
}
