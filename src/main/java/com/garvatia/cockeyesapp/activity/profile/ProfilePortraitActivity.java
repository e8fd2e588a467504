/*
 * Shows the profile in portrait, reading the score and both image sources through
 * CockEyeUserSharedPref. It picks the avatar the same way as the landscape profile: a bundled
 * image by key, then a Facebook URL loaded with Glide over it. One click handler serves the map
 * button, which opens FullMapActivity with a fade and finishes. It also serves the close button,
 * which only finishes.
 */
package com.garvatia.cockeyesapp.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class ProfilePortraitActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mProfileMapImage,mCloseUserProfile,mUserProfileImage;
    private TextView mUserScore;
    /**
     * The helper is created once in onCreate, and its getters are queried again for each check
     * below.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_portrait);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);

        mUserProfileImage = (ImageView)findViewById(R.id.profile_portrait_image_image_view);
        mUserScore = (TextView)findViewById(R.id.profile_portrait_score_value_text_view);

        mCloseUserProfile = (ImageView)findViewById(R.id.profile_portrat_drawer_close_profile_image_view);
        mProfileMapImage = (ImageView)findViewById(R.id.profile_portrait_map_image_view);

        mCloseUserProfile.setOnClickListener(this);
        mProfileMapImage.setOnClickListener(this);

        mUserScore.setText(String.valueOf(mCockEyeUserSharedPref.onGetUserScore()));


        // When both getters return "", the image view keeps its layout default.
        if(mCockEyeUserSharedPref.onGetLocalImageProfile().equals("") && mCockEyeUserSharedPref.onGetFacebookImageProfile().equals(""))
        {
            Log.d("status","image profile is empty");
        }
        else
        {
            if(mCockEyeUserSharedPref.onGetLocalImageProfile().equals(""))
            {
                Log.d("status","image profile is empty");
            }
            else
            {
                // Each comparison calls the getter again, and the ifs are independent. A key that
                // matches none of the five leaves the image unchanged.
                if(mCockEyeUserSharedPref.onGetLocalImageProfile().equals("avatar_owl"))
                {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_owl);
                }
                if(mCockEyeUserSharedPref.onGetLocalImageProfile().equals("avatar_girl"))
                {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_girl);
                }

                if(mCockEyeUserSharedPref.onGetLocalImageProfile().equals("avatar_tiger"))
                {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_tiger);
                }

                if(mCockEyeUserSharedPref.onGetLocalImageProfile().equals("avatar_left_mask"))
                {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_left);
                }

                if(mCockEyeUserSharedPref.onGetLocalImageProfile().equals("avatar_right_mask"))
                {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_right);
                }

            }

            // The Glide load comes last, so a non-empty Facebook URL takes the place of any
            // bundled avatar.
            if(mCockEyeUserSharedPref.onGetFacebookImageProfile().equals(""))
            {
                Log.d("status","image profile is empty");
            }
            else
            {
                Glide.with(this).load(mCockEyeUserSharedPref.onGetFacebookImageProfile()).into(mUserProfileImage);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from ids other than these two fall through the switch and do nothing.
        switch(v.getId())
        {
            case R.id.profile_portrait_map_image_view:
                startActivity(new Intent(this, FullMapActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing after startActivity removes the profile from the back stack, so back
                // from the map does not return here.
                finish();
                break;
            case R.id.profile_portrat_drawer_close_profile_image_view:
                finish();
                break;
        }

    }
}
