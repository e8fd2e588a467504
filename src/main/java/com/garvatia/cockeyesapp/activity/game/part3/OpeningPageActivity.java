/*
 * Shows the part 3 opening page; its next button opens IntroductionPart3Activity with a fade, then
 * this page finishes so it is not left in the back stack. Back moves the whole task to the
 * background rather than closing the page.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.IntroductionPart3Activity;

public class OpeningPageActivity extends AppCompatActivity {

    private ImageView mNextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_page);

        mNextButton = (ImageView) findViewById(R.id.next_button);


        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OpeningPageActivity.this, IntroductionPart3Activity.class));
                // Called right after startActivity, which is where the platform applies it to this
                // screen switch.
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
