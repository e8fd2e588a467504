/*
 * Shows the second zodiac chat screen, with one chat line rendered from an HTML-formatted string
 * resource. A tap on the next button hands over to the first zodiac riddle.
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

public class ZodiacNarrative2Activity extends AppCompatActivity {
    private ImageView mNextButton;
    private TextView mChatBlue2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_narrative2);
        mChatBlue2 = (TextView) findViewById(R.id.prologue_narrative_chat_blue_2_text_1);
        mNextButton = (ImageView) findViewById(R.id.zodiac_narrative_2_button_next_image_view);

        // render the html markup in the chat string
        mChatBlue2.setText(Html.fromHtml(getResources().getString(R.string.zodiac_narrative_2_blue_chat_2_text_1)), TextView.BufferType.SPANNABLE);

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades into the riddle screen and finishes this one, which removes it from the
                // back stack.
                startActivity(new Intent(ZodiacNarrative2Activity.this, ZodiacRiddle1Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back moves the task behind other apps instead of returning to the previous narrative.
        moveTaskToBack(true);
    }
}
