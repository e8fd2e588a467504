/*
 * Runs the riddle 12 answer screen, where typed text is trimmed and compared case-insensitively
 * against a fixed list of accepted phrases. A correct answer adds the scores_500 resource value to
 * the stored score once per screen state, calls onUpdateTagHintAllLineToNotYetUse and opens the
 * epilogue chat for a result. A wrong answer clears the field and opens a wrong-answer pop-up. The
 * help image opens the hint screen for a result, and onActivityResult moves on to the epilogue
 * from either path.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle12;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.EpilogueChatActivity;
import com.garvatia.cockeyesapp.activity.profile.ProfileLanscapeActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class Part3Riddle12Activity extends AppCompatActivity {

    private ImageView mProfile;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    /**
     * True once a correct answer has added its score. It is restored in onCreate and written in
     * onSaveInstanceState, so after a rotation a second correct submission adds nothing. A freshly
     * launched screen starts at false.
     */
    private boolean mScoreSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle12);
        // A null bundle means a fresh start. getBoolean returns false when the key is absent, so
        // the flag starts false either way.
        mScoreSaved = savedInstanceState != null && savedInstanceState.getBoolean("score_saved");
        mProfile  = findViewById(R.id.drawer_profile_image_view);
        ImageView imgHelp = findViewById(R.id.help);
        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Part3Riddle12Activity.this, ProfileLanscapeActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Part3Riddle12Activity.this.getApplicationContext(), Part3Riddle12HintActivity.class);
                // request code 2: hint screen
                startActivityForResult(intent,2);
            }
        });
        final EditText edtResponse = findViewById(R.id.edit_text_answer);
        ImageView imgSubmit = findViewById(R.id.click_submit_answer_image_view);
        imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, so it gets a toast and a cleared field
                // but no wrong-answer pop-up.
                if (edtResponse.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(), "Please Input Text", Toast.LENGTH_SHORT).show();
                    edtResponse.setText("");
                }else if (edtResponse.getText().toString().trim().equalsIgnoreCase("a book")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("a scroll")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the book")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the scriptures")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("book")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("books")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("two books")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("pair of books")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("a pair of books")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the books")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the two books")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the pair of books")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("sutra")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the sutra")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("two sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("buddhist sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the buddhist sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("two buddhist sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the two buddhist sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("a pair of buddhist sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("diamond sutra")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the diamond sutra")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("the diamond sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("two diamond sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("a pair of diamond sutras")||
                        edtResponse.getText().toString().trim().equalsIgnoreCase("金刚经")){

                    // Reached only when the trimmed text matches a listed phrase ignoring case;
                    // for example " The Diamond Sutra " matches "the diamond sutra". The Chinese
                    // entry has no case and must match exactly.
                    mCockEyeUserSharedPref = new CockEyeUserSharedPref(Part3Riddle12Activity.this);
                    // Adds the scores_500 value to the stored total, only on the first correct
                    // submission of this screen.
                    if (!mScoreSaved) {
                        mScoreSaved = true;
                        // Reads the stored total, adds the resource value and writes the sum back.
                        // If scores_500 holds 500, a stored 1200 becomes 1700.
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() + getResources().getInteger(R.integer.scores_500));
                    }
                    // Runs on every correct submission, not only the first, before the epilogue
                    // opens.
                    mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                    Intent intent = new Intent(Part3Riddle12Activity.this.getApplicationContext(), EpilogueChatActivity.class);
                    // request code 1: epilogue screen
                    startActivityForResult(intent,1);
                }else {
                    // Clearing the field before the pop-up opens leaves an empty answer box when
                    // the player returns.
                    edtResponse.setText("");
                    Intent intent = new Intent(Part3Riddle12Activity.this.getApplicationContext(), Part3Riddle12WrongPopUp.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the epilogue started with code 1, whatever its result, starts another
        // EpilogueChatActivity with a fade. This screen itself is not finished.
        if (requestCode == 1){
            Intent intent = new Intent(getApplicationContext(), EpilogueChatActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        // The hint screen leads on to the epilogue only when it returns RESULT_OK. Unlike the code
        // 1 path, this one finishes this screen, so it leaves the back stack.
        if (resultCode == Activity.RESULT_OK && requestCode == 2){
            Intent intent = new Intent(getApplication(), EpilogueChatActivity.class);
            startActivity(intent);
            finish();
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate. Without it, the flag resets after a configuration
        // change and the score could be added twice.
        outState.putBoolean("score_saved", mScoreSaved);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the back button
        // never returns to earlier screens from here.
        moveTaskToBack(true);
    }
}
