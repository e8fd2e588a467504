/*
 * Shows the third zodiac chat screen with one HTML-formatted chat line. A tap on the next button
 * leads into the part three opening page.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.OpeningPageActivity;

public class ZodiacNarrative3Activity extends AppCompatActivity {
    private ImageView mNextButton;
    private TextView mTextFromHtml1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_narrative3);
        mNextButton = (ImageView) findViewById(R.id.zodiac_narrative_3_button_next_image_view);
        mTextFromHtml1 = (TextView) findViewById(R.id.prologue_narrative_chat_green_4_text_1);

        // string html
        mTextFromHtml1.setText(Html.fromHtml((getResources().getString(R.string.zodiac_narrative_3_chat_blue_4_text_1))));

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades to the part three opening page and finishes, so this screen leaves the
                // back stack.
                startActivity(new Intent(ZodiacNarrative3Activity.this, OpeningPageActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back only sends the task to the background and never shows an earlier screen.
        moveTaskToBack(true);
    }
}
