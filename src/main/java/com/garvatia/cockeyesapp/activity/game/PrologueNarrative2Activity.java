/*
 * Shows the second prologue chat screen, puts the stored player name into two chat lines, and
 * offers a profile drawer that slides in. onCreate reads the name from the "MyCockEye" preferences
 * and wires the next button. It also wires the profile image so that each tap inflates the drawer,
 * which reads the avatar, Facebook image URL and name from the same preferences and then attaches
 * its own close and map handlers. Both ways out fade and finish this activity, while the back key
 * only sends the task to the background.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;

public class PrologueNarrative2Activity extends AppCompatActivity {

    // UI
    private ImageView mNextButton;
    private ImageView mCloseProfile;

    // profile drawer
    private RelativeLayout mUserProfileLayout;
    /**
     * Holds the open button from the main layout at first, then the drawer's avatar image after
     * each drawer open.
     */
    private ImageView mUserProfile;
    private TextView mUserName;
    private ImageView mMapHotSpot;
    private TextView mReplaceUser1;
    private TextView mReplaceUser2;

    // Variable and parameter
    private RelativeLayout mMainLayout;
    /**
     * One match-parent params object is given to every inflated drawer so the drawer covers the
     * whole main layout.
     */
    private RelativeLayout.LayoutParams layoutMatchParent;
    private Animation animationLeftToRight;
    private Animation animationRightToLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prologue_narrative2);

        // parameter
        layoutMatchParent = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        animationLeftToRight = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_right);
        animationRightToLeft = AnimationUtils.loadAnimation(this, R.anim.anim_slide_out_left);

        // UI reference
        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        mUserProfile = (ImageView) findViewById(R.id.profile_drawer_open_image_view);
        mNextButton = (ImageView) findViewById(R.id.part1_note2_button_next_image_view);

        // get user name from shared preferences
        SharedPreferences sharedPre = this.getSharedPreferences("MyCockEye", MODE_PRIVATE);
        // Capitalises the first letter and lowercases the rest, so "aLiCe" becomes "Alice" and a
        // missing key gives "Xx". A stored empty string makes substring(0,1) throw
        // StringIndexOutOfBoundsException, so the saved name must not be empty.
        String userName = sharedPre.getString("nameKey","XX").substring(0,1).toUpperCase()
                +sharedPre.getString("nameKey","XX").substring(1).toLowerCase();

        // put the user name into the chat strings
        mReplaceUser1 = (TextView) findViewById(R.id.prologue_narrative_chat_blue_1_text_1_1);
        // The name follows the resource text with a space, a question mark and a closing curly
        // quote. The whole joined string goes through Html.fromHtml, so markup in the name is
        // parsed too.
        mReplaceUser1.setText(Html.fromHtml(getResources().getString(R.string.prologue_narrative_2_chat_blue_1_text_1)+" "+userName+"?”"), TextView.BufferType.SPANNABLE);
        mReplaceUser2 = (TextView) findViewById(R.id.prologue_narrative_chat_blue_4_text_2);
        // Here the name fills the format placeholder of the resource instead, and no HTML parsing
        // is done.
        mReplaceUser2.setText(String.format(getResources().getString(R.string.prologue_narrative_2_chat_blue_4_text_2),userName));

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrologueNarrative2Activity.this
                        , IntroductionPart2Activity.class));
                // Fades into the next scene, and finish() drops this screen from the back stack.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });

        // user profile layout onClick
        mUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh drawer is inflated on each tap with no parent, so its layout params are
                // set by hand before it is added.
                mUserProfileLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.profile_layout, null);
                mUserProfileLayout.setLayoutParams(layoutMatchParent);
                mUserProfileLayout.setAnimation(animationLeftToRight);
                mMainLayout.addView(mUserProfileLayout);

                mCloseProfile = (ImageView) mUserProfileLayout.findViewById(R.id.drawer_close_profile_image_view);
                // Changing this field does not move the listener, which stays on the original open
                // button.
                mUserProfile = (ImageView) mUserProfileLayout.findViewById(R.id.profile_image_image_view);
                mUserName = (TextView) mUserProfileLayout.findViewById(R.id.profile_name_text_view);
                mMapHotSpot = (ImageView) mUserProfileLayout.findViewById(R.id.profile_map_image_view);

                SharedPreferences sharedPre = PrologueNarrative2Activity.this.getSharedPreferences("MyCockEye", MODE_PRIVATE);
                String mImageProfile = sharedPre.getString("imageAvatar", "");           //mock avatar
                String mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");        //facebook avatar
                String UserName = sharedPre.getString("nameKey", "");

                // show the mock avatar and then the facebook avatar, whichever is set
                if( mImageProfile.equals("") && mFacebookImageProfile.equals("")){
                    Log.d("status" , "image profile is empty");
                } else {
                    if(mImageProfile.equals("")){
                        Log.d("status" , "image profile is empty");
                    } else {
                        if (mImageProfile.equals("avatar_owl")) {
                            mUserProfile.setImageResource(R.mipmap.avatar_owl);
                        }

                        if (mImageProfile.equals("avatar_girl")) {
                            mUserProfile.setImageResource(R.mipmap.avatar_girl);
                        }

                        if (mImageProfile.equals("avatar_tiger")) {
                            mUserProfile.setImageResource(R.mipmap.avatar_tiger);
                        }

                        if (mImageProfile.equals("avatar_left_mask")) {
                            mUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                        }

                        if (mImageProfile.equals("avatar_right_mask")) {
                            mUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                        }
                    }
                    if (mFacebookImageProfile.equals("")){
                        Log.d("status" , "image profile is empty");
                    } else {
                        Glide.with(PrologueNarrative2Activity.this)
                                .load(mFacebookImageProfile)
                                .into(mUserProfile);
                    }
                }

                // An empty name keeps the layout's own text.
                if (UserName.equals("")){
                    Log.d("status" , "username is empty");
                } else {

                    mUserName.setText(UserName);
                }


                mCloseProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUserProfileLayout.setAnimation(animationRightToLeft);
                        // The field keeps the removed drawer until the next open replaces it.
                        mMainLayout.removeView(mUserProfileLayout);
                    }
                });

                mMapHotSpot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hotspot to full map page
                        Intent i = new Intent(PrologueNarrative2Activity.this, FullMapActivity.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        finish();
                    }
                });

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of returning to an earlier screen;
        // true makes this work even when the activity is not the task root.
        moveTaskToBack(true);
    }
}
