/*
 * Shows the user's profile in landscape. The avatar key, Facebook image URL and name come from the
 * "MyCockEye" SharedPreferences, and the score comes from CockEyeUserSharedPref. A stored avatar
 * key picks a bundled image, and a non-empty Facebook URL is then loaded over it with Glide. The
 * close button finishes the screen, and the map button opens FullMapActivity with a fade. The
 * achievements and settings buttons only show toasts. Back sends the whole task to the background
 * instead of finishing.
 */
package com.garvatia.cockeyesapp.activity.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class ProfileLanscapeActivity extends AppCompatActivity {

    private ImageView mUserProfile,mProfileMap,mCloseProfile,mUserSetting,mUserAchievements;
    private TextView mUserName,mUserScore,mUserRiddleSolved,mUserHintSolved;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_lanscape);

        mCloseProfile = (ImageView)findViewById(R.id.close_image);
        mProfileMap = (ImageView)findViewById(R.id.profile_map_image_view);
        mUserProfile = (ImageView)findViewById(R.id.profile_image_image_view);
        mUserName = (TextView)findViewById(R.id.profile_name_text_view);
        mUserScore = (TextView)findViewById(R.id.profile_score_value_text_view);
        mUserRiddleSolved = (TextView)findViewById(R.id.profile_score_riddle_text_view);
        mUserHintSolved = (TextView)findViewById(R.id.profile_score_hint_text_view);
        mUserAchievements = (ImageView)findViewById(R.id.profile_achievements_image_view);
        mUserSetting = (ImageView)findViewById(R.id.profile_setting_image_view);

        // Mode 0 is Context.MODE_PRIVATE. Each key defaults to "", so a missing value reads as
        // empty, and the checks below treat that as unset.
        SharedPreferences sharedPre = getSharedPreferences("MyCockEye",0);
        String mImageProfile = sharedPre.getString("imageAvatar","");
        String mFacebookImageProfile = sharedPre.getString("facebookImageKey","");
        String UserName = sharedPre.getString("nameKey","");

        // When neither image source is set, the view keeps whatever image the layout gives it.
        if(mImageProfile.equals("") && mFacebookImageProfile.equals(""))
        {
            Log.d("status","image profile is empty");
        }
        else
        {

            if(mImageProfile.equals(""))
            {
                Log.d("status","image profile is empty");
            }
            else
            {
                // These ifs are independent, so an unrecognised key leaves the image unchanged.
                // The key "avatar_left_mask" maps to the avatar_mask_left resource, and
                // "avatar_right_mask" maps to avatar_mask_right.
                if(mImageProfile.equals("avatar_owl"))
                {
                    mUserProfile.setImageResource(R.mipmap.avatar_owl);
                }
                if(mImageProfile.equals("avatar_girl"))
                {
                    mUserProfile.setImageResource(R.mipmap.avatar_girl);
                }

                if(mImageProfile.equals("avatar_tiger"))
                {
                    mUserProfile.setImageResource(R.mipmap.avatar_tiger);
                }

                if(mImageProfile.equals("avatar_left_mask"))
                {
                    mUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                }

                if(mImageProfile.equals("avatar_right_mask"))
                {
                    mUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                }

            }

            // This runs after the avatar choice, so when both values are set, the Glide load
            // replaces the bundled avatar once it finishes.
            if(mFacebookImageProfile.equals(""))
            {
                Log.d("status","image profile is empty");
            }
            else
            {
                Glide.with(this).load(mFacebookImageProfile).into(mUserProfile);
            }

        }

        // An empty name leaves the text view with its layout text.
        if(UserName.equals(""))
        {
            Log.d("status","username is empty");
        }
        else
        {
            mUserName.setText(UserName);
        }

        mCloseProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProfileMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fade pair replaces the default transition. Finishing afterwards keeps this
                // profile screen out of the back stack.
                startActivity(new Intent(ProfileLanscapeActivity.this, FullMapActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });
        mUserAchievements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a long toast is shown; no screen opens.
                Toast.makeText(ProfileLanscapeActivity.this,"Achievements",Toast.LENGTH_LONG).show();
            }
        });
        mUserSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a long toast is shown; no screen opens.
                Toast.makeText(ProfileLanscapeActivity.this,"Setting",Toast.LENGTH_LONG).show();
            }
        });


        // The score is the stored one; the riddle and hint lines are fixed text.
        mUserScore.setText(String.valueOf(new CockEyeUserSharedPref(this).onGetUserScore()));
        mUserRiddleSolved.setText("2 Riddles Solved");
        mUserHintSolved.setText("4 Hint Used");

    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) moves the whole task behind other apps. This activity stays alive
        // and does not return to any earlier screen.
        moveTaskToBack(true);
    }
}
