/*
 * Runs the chat-style intro before riddle 12 of part 3. It reads the player's name and avatar key
 * from the "MyCockEye" preferences, fills two chat lines with the name, and lets the player type
 * one reply. Tapping the arrow shows that reply as a chat bubble with the avatar and name, in
 * place of the input box. Tapping next opens Part3Riddle12Activity and closes this screen. The
 * reply is only shown; it is not saved or checked.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle12;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;

public class Part3Riddle12Intro extends AppCompatActivity{
    /**
     * Drawable id chosen in onCreate from the stored avatar key. It stays 0 when the key matches
     * none of the five known values.
     */
    private int avatar_image_id;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle12_intro);

        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", 0);
        // First letter upper case, the rest lower case, so the default "XX" gives "Xx". It is
        // final so that the arrow listener below can read it.
        final String userName = sharedPre.getString("nameKey", "XX").substring(0, 1).toUpperCase()+sharedPre.getString("nameKey", "XX").substring(1).toLowerCase();
        String userAvatar = sharedPre.getString("imageAvatar","avatar_owl");

        // These are separate ifs rather than else-ifs, but the five keys are distinct, so at most
        // one matches. Because the default is "avatar_owl", a missing key shows the owl.
        if(userAvatar.equals("avatar_owl")){
            avatar_image_id = R.mipmap.avatar_owl;
        }
        if(userAvatar.equals("avatar_girl")){
            avatar_image_id = R.mipmap.avatar_girl;
        }
        if(userAvatar.equals("avatar_tiger")){
            avatar_image_id = R.mipmap.avatar_tiger;
        }
        if(userAvatar.equals("avatar_left_mask")){
            avatar_image_id = R.mipmap.avatar_mask_left;
        }
        if(userAvatar.equals("avatar_right_mask")){
            avatar_image_id = R.mipmap.avatar_mask_right;
        }

        // These views are final because the anonymous arrow listener captures them.
        final RelativeLayout relResponseContain = (RelativeLayout) findViewById(R.id.responseContain);
        final LinearLayout show_user_response = (LinearLayout)findViewById(R.id.show_user_response);
        final EditText edtResponse = (EditText)findViewById(R.id.edt_user_response);
        final ImageView userImage = (ImageView)findViewById(R.id.user_image);
        ImageView imgArrowResponse = (ImageView)findViewById(R.id.arrow_response);
        final TextView username = (TextView)findViewById(R.id.username);
        final TextView user_response = (TextView)findViewById(R.id.user_response);

        TextView part3_riddle_12_intro_chat_text_3 = (TextView) findViewById(R.id.part3_riddle_12_intro_chat_text_3);
        TextView part3_riddle_12_intro_chat_text_13 = (TextView) findViewById(R.id.part3_riddle_12_intro_chat_text_13);

        part3_riddle_12_intro_chat_text_3.setText(String.format(getResources().getString(R.string.part3_riddle_12_intro_chat_text_3),userName));
        part3_riddle_12_intro_chat_text_13.setText(String.format(getResources().getString(R.string.part3_riddle_12_intro_chat_text_13),userName));

        ImageView buttonNext = (ImageView)findViewById(R.id.button_next_image_view);

        imgArrowResponse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only a completely empty field is rejected. Whitespace-only text passes and is
                // shown as it is.
                if(edtResponse.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"Please Enter Your Response !",Toast.LENGTH_LONG).show();
                }else {
                    // Swapping visibility replaces the input row with the bubble, so the player
                    // answers once. Nothing in this activity shows the input row again.
                    relResponseContain.setVisibility(View.GONE);
                    show_user_response.setVisibility(View.VISIBLE);
                    userImage.setImageResource(avatar_image_id);
                    username.setText(userName);
                    user_response.setText(edtResponse.getText().toString());
                }

            }
        });

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Part3Riddle12Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // finish keeps the intro off the back stack, so back from the riddle does not come
                // here.
                finish();
            }
        });
    }

}
