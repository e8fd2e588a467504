/*
 * Shows the first zodiac chat screen, where six chat lines come from HTML-formatted string
 * resources and are shown as styled text. A tap on the next button moves on to the second zodiac
 * scene. The screen also builds the capitalised player name from the "MyCockEye" preferences,
 * using the same rule as the prologue screen.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;

public class ZodiacNarrative1 extends AppCompatActivity {
    //Declares UI
    private ImageView mButtonNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view id looked up below, because findViewById returns null
        // for a missing id and the later setText calls would then throw.
        setContentView(R.layout.activity_zodiac_narrative1);

        // user name with a capitalised first letter
        SharedPreferences sharedPre = this.getSharedPreferences("MyCockEye", MODE_PRIVATE);
        // Same rule as the prologue: "bOB" becomes "Bob", a missing key gives "Xx", and an empty
        // stored value throws StringIndexOutOfBoundsException.
        String name = sharedPre.getString("nameKey","XX").substring(0,1).toUpperCase()
                +sharedPre.getString("nameKey","XX").substring(1).toLowerCase();

        // init layout references
        mButtonNext = (ImageView) findViewById(R.id.zodiac_narrative_1_button_next_image_view);

        // render the html markup in the chat strings
        TextView tv_zodiac_narrative_1_blue_chat_1_text_1 = (TextView) findViewById(R.id.tv_zodiac_narrative_1_blue_chat_1_text_1);
        TextView tv_zodiac_narrative_1_blue_chat_5_text_1 = (TextView) findViewById(R.id.tv_zodiac_narrative_1_blue_chat_5_text_1);
        TextView tv_zodiac_narrative_1_green_chat_10_text_1 = (TextView) findViewById(R.id.tv_zodiac_narrative_1_green_chat_10_text_1);
        TextView tv_zodiac_narrative_1_green_chat_13_text_1 = (TextView) findViewById(R.id.tv_zodiac_narrative_1_green_chat_13_text_1);
        TextView tv_zodiac_narrative_1_pink_chat_8_text_1 = (TextView) findViewById(R.id.tv_zodiac_narrative_1_pink_chat_8_text_1);
        TextView tv_zodiac_narrative_1_blue_chat_11_text_1 = (TextView) findViewById(R.id.tv_zodiac_narrative_1_blue_chat_11_text_1);


        // Html.fromHtml turns the markup in each resource into spans, and SPANNABLE stores the
        // text as a Spannable so those spans can be changed later without setting the text again.
        tv_zodiac_narrative_1_blue_chat_1_text_1.setText(Html.fromHtml(getResources().getString(R.string.zodiac_narrative_1_blue_chat_1_text_1)),TextView.BufferType.SPANNABLE);
        tv_zodiac_narrative_1_blue_chat_5_text_1.setText(Html.fromHtml(getResources().getString(R.string.zodiac_narrative_1_blue_chat_5_text_1)),TextView.BufferType.SPANNABLE);
        tv_zodiac_narrative_1_green_chat_10_text_1.setText(Html.fromHtml(getResources().getString(R.string.zodiac_narrative_1_green_chat_11_text_1)),TextView.BufferType.SPANNABLE);
        tv_zodiac_narrative_1_green_chat_13_text_1.setText(Html.fromHtml(getResources().getString(R.string.zodiac_narrative_1_green_chat_13_text_1)),TextView.BufferType.SPANNABLE);
        tv_zodiac_narrative_1_pink_chat_8_text_1.setText(Html.fromHtml(getResources().getString(R.string.zodiac_narrative_1_pink_chat_8_text_1)),TextView.BufferType.SPANNABLE);
        tv_zodiac_narrative_1_blue_chat_11_text_1.setText(Html.fromHtml(getResources().getString(R.string.zodiac_narrative_1_blue_chat_11_text_1)),TextView.BufferType.SPANNABLE);


        // Fades to the second zodiac scene and finishes this one, so it is dropped from the back
        // stack.
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZodiacNarrative1.this
                        , ZodiacNarrative2Activity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back hides the whole task instead of leaving the story flow.
        moveTaskToBack(true);
    }
}
