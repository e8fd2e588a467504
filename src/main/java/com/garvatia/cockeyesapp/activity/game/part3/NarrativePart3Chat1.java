/*
 * Runs the first chat of part 3: it reads the player's name and picture choice from the app's
 * private shared preferences, puts the name into formatted story lines and lets the player type
 * one reply. Submitting a non-empty reply hides the input area, shows the reply under the player's
 * name and fills a follow-up line with the name. The next image opens Part3Riddle1 with a fade and
 * finishes this screen whether or not a reply was sent.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle1.Part3Riddle1;

public class NarrativePart3Chat1 extends AppCompatActivity{
    /**
     * Key of the chosen built-in avatar, empty when none was stored.
     */
    private String mImageProfile;
    /**
     * Image location string handed to Glide, empty when none was stored.
     */
    private String mFacebookImageProfile;
    private int avatar_image_id;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_narrative_part3_chat1);


        SharedPreferences sharedPre =getSharedPreferences("MyCockEye",Context.MODE_PRIVATE);
        // A missing name defaults to empty, so every formatted line then shows an empty name in
        // its placeholder.
        final String userName = sharedPre.getString("nameKey","");
        mImageProfile=sharedPre.getString("imageAvatar","");

        TextView tv_part3_chat_1_text11_text=(TextView)findViewById(R.id.part3_chat_1_text11_text);
        final TextView username=(TextView)findViewById(R.id.username);
        final TextView user_response=(TextView)findViewById(R.id.user_response);
        final TextView tv_part3_chat_1_text20_text=(TextView)findViewById(R.id.tv_part3_chat_1_text20_text);

        String incidentInfo=getResources().getString(R.string.part3_chat_1_text11_text);
        // The string resource holds a format placeholder that receives the stored name.
        tv_part3_chat_1_text11_text.setText(String.format(incidentInfo,userName));

        final RelativeLayout relResponseContain=(RelativeLayout)findViewById(R.id.responseContain);
        final LinearLayout show_user_response=(LinearLayout)findViewById(R.id.show_user_response);

        final EditText edtResponse=(EditText)findViewById(R.id.edt_user_response);


        final ImageView userImage = (ImageView)findViewById(R.id.user_image);
        mFacebookImageProfile=sharedPre.getString("facebookImageKey","");

        // When both picture strings are empty the layout's default image is left as it is.
        if(mImageProfile.equals("") && mFacebookImageProfile.equals("")){
            Log.d("status","image profile is empty");
        }else {

            if(mImageProfile.equals("")){
                Log.d("status","image profile is empty");
            }else {
                // Only these five keys map to mipmap resources; any other non-empty key also
                // leaves the default image.
                if(mImageProfile.equals("avatar_owl")){
                    userImage.setImageResource(R.mipmap.avatar_owl);}
                if(mImageProfile.equals("avatar_girl")){
                    userImage.setImageResource(R.mipmap.avatar_girl);}
                if(mImageProfile.equals("avatar_tiger")){
                    userImage.setImageResource(R.mipmap.avatar_tiger);}
                if(mImageProfile.equals("avatar_left_mask")){
                    userImage.setImageResource(R.mipmap.avatar_mask_left);}
                if(mImageProfile.equals("avatar_right_mask")){
                    userImage.setImageResource(R.mipmap.avatar_mask_right);}
            }
            if(mFacebookImageProfile.equals("")){
                Log.d("status","image profile is empty");
            }else {
                // The Glide load is issued after any avatar resource is set, so when both strings
                // are present the loaded image replaces the avatar once it arrives.
                Glide.with(this)
                        .load(mFacebookImageProfile)
                        .into(userImage);
            }
        }


        final ImageView imgArrowResponse=(ImageView)findViewById(R.id.arrow_response);

        final ImageView buttonNext = (ImageView) findViewById(R.id.button_next_image_view);



        imgArrowResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty field is rejected with a toast; any other text, spaces
                // included, is accepted.
                if (edtResponse.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Your Response !",
                            Toast.LENGTH_LONG).show();
                } else {

                    // Swaps the input area for the shown reply, so the typed text appears as a
                    // sent message.
                    relResponseContain.setVisibility(View.GONE);
                    show_user_response.setVisibility(View.VISIBLE);
                    username.setText(userName);
                    user_response.setText(edtResponse.getText().toString());
                    String text = getResources().getString(R.string.part3_chat_1_text20_text);
                    // The follow-up line is formatted only here, after a reply, so until then it
                    // keeps its layout default.
                    tv_part3_chat_1_text20_text.setText(String.format(text,userName));

                }
            }

        });


        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Part3Riddle1.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of returning to the narrative page, which
        // was already finished.
        moveTaskToBack(true);
    }

}
