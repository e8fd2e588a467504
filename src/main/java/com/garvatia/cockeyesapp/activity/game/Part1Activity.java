/*
 * Runs the first part of the game as a series of screens swapped inside one activity. onCreate
 * reads the stored player name and shows a first note where the player types a reply. Its next
 * arrow replaces that note with a second one, which holds six remotely loaded images and several
 * chat texts, some carrying the player's name. From the second note a profile drawer can be slid
 * in, showing the stored avatar and name and a map hotspot. The second note's next button leads to
 * the first multiple-choice activity, and both that exit and the map exit finish this activity,
 * while one preferences file supplies the name and avatar throughout.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;
import com.garvatia.cockeyesapp.utils.KeyboardAction;

/**
 * Builds every later step inside nested click listeners created in onCreate, so views live in
 * fields or captured final locals. onCreate passes the saved bundle up but never reads it, so a
 * recreated activity starts again at the first note.
 */
public class Part1Activity extends AppCompatActivity {

    /**
     * The main layout is the fixed container from activity_part1; the two note layouts are
     * inflated later and swapped in and out of it, while the profile drawer is added to the second
     * note instead.
     */
    private RelativeLayout mPart1MainLayout, mPart1Note1Layout, mPart1Note2Layout, mProfileLayout;
    private ImageView mPart1Note1ButtonNext, mPart1Note2ButtonNext, mPart1Note2DrawerButton,
    mUserProfile, mCloseProfile, mMapHotSpot;
    private TextView mUserName, mDummyText1, mDummyText2, mDummyText3, mDummyText4, mDummyText5,
    mReplaceUserName1, mReplaceUserName2;
    /**
     * Resource id put on the reply avatar first, so that the stored avatar choice, when present,
     * is applied over it.
     */
    private int avatar_image_id;

    private ImageView mPrologueNarrative1Image1, mPrologueNarrative1Image2, mPrologueNarrative1Image3;
    private ImageView mPrologueNarrative1Image4, mPrologueNarrative1Image5, mPrologueNarrative1Image6;

    /**
     * Loaded once in onCreate and shared by every opening and closing of the profile drawer.
     */
    private Animation animationLeftToRight, animationRightToLeft;
    /**
     * A single LayoutParams instance reused for each inflated view added to a container, making
     * each one fill its parent.
     */
    private RelativeLayout.LayoutParams layoutMatchParent;

    /**
     * Bound to this activity so the soft keyboard can be hidden once the player submits a reply.
     */
    private KeyboardAction mKeyboardAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any lookup, since finding the main container below depends on this layout
        // being in place.
        setContentView(R.layout.activity_part1);

        mKeyboardAction = new KeyboardAction(Part1Activity.this);

        // Final so the anonymous listeners can capture it; name and avatar keys are all read from
        // this one preferences file.
        final SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        // Read once here, so the note texts built from it keep this value, while the profile
        // drawer rereads the name each time it opens. With no stored name the default empty string
        // is substituted.
        final String userName = sharedPre.getString("nameKey", "");


        //define layout params
        layoutMatchParent = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        animationLeftToRight = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_right);
        animationRightToLeft = AnimationUtils.loadAnimation(this, R.anim.anim_slide_out_left);

        //find id layouts to display current protocol
        mPart1MainLayout = (RelativeLayout) findViewById(R.id.part1_relative_layout);

        // Inflated with a null parent, so the root's XML layout parameters are not applied;
        // setLayoutParams before addView supplies match-parent sizing instead.
        mPart1Note1Layout = (RelativeLayout)getLayoutInflater().inflate(R.layout.part1_note1, null);

        TextView txtOnlyStupid = (TextView) mPart1Note1Layout.findViewById(R.id.only_stupid_text);
        TextView txtDontPretend = (TextView) mPart1Note1Layout.findViewById(R.id.dont_pretend);

        final RelativeLayout relResponseContain = (RelativeLayout) mPart1Note1Layout.findViewById(R.id.responseContain);
        final LinearLayout show_user_response = (LinearLayout) mPart1Note1Layout.findViewById(R.id.show_user_response);
        final TextView username = (TextView) mPart1Note1Layout.findViewById(R.id.username);
        final TextView user_response = (TextView) mPart1Note1Layout.findViewById(R.id.user_response);
        final EditText edtResponse = (EditText) mPart1Note1Layout.findViewById(R.id.edt_user_response);
        ImageView imgArrowResponse = (ImageView) mPart1Note1Layout.findViewById(R.id.arrow_response);
        final ImageView userImage = (ImageView) mPart1Note1Layout.findViewById(R.id.user_image);

        // The only_stupid and dont_pretend resources are format patterns into which the stored
        // name is substituted.
        txtOnlyStupid.setText(String.format(getResources().getString(R.string.only_stupid), userName));
        txtDontPretend.setText(String.format(getResources().getString(R.string.dont_pretend), userName));
        imgArrowResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is rejected with a toast; a reply of just spaces
                // passes and is shown as typed.
                if(edtResponse.getText().toString().equals("")){
                    Toast.makeText(Part1Activity.this, "Please Enter Your Response !", Toast.LENGTH_LONG).show();
                }else{
                    // On a valid reply the input row is hidden and a row showing avatar, name and
                    // the typed text takes its place, so the reply is given once per inflated
                    // note.
                    mKeyboardAction.hideSoftKeyboard();
                    relResponseContain.setVisibility(View.GONE);
                    show_user_response.setVisibility(View.VISIBLE);
                    userImage.setImageResource(avatar_image_id);
                    username.setText(userName);
                    user_response.setText(edtResponse.getText().toString());


                    // The avatar keys are read at click time rather than in onCreate, so a value
                    // saved since the activity started is used.
                    String mImageProfile = sharedPre.getString("imageAvatar", "");
                    String mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
                    // With both keys empty the image stays as set above. Otherwise a custom avatar
                    // name is matched against five known values, and an unmatched name leaves the
                    // earlier image. A non-empty photo URL is then loaded into the same view. For
                    // example imageAvatar "avatar_girl" with an empty photo key shows avatar_girl;
                    // with both set, avatar_girl shows until Glide delivers the remote picture
                    // over it.
                    if(mImageProfile.equals("")&&mFacebookImageProfile.equals("")){
                        Log.d("status","image profile is empty");
                    }else{
                        if(mImageProfile.equals("")){
                            Log.d("status","image profile is empty");
                        }else{
                            if(mImageProfile.equals("avatar_owl")){
                                userImage.setImageResource(R.mipmap.avatar_owl);
                            }
                            if(mImageProfile.equals("avatar_girl")){
                                userImage.setImageResource(R.mipmap.avatar_girl);
                            }
                            if(mImageProfile.equals("avatar_tiger")){
                                userImage.setImageResource(R.mipmap.avatar_tiger);
                            }
                            // The stored names for the two masks differ from their resource names:
                            // "avatar_left_mask" maps to avatar_mask_left.
                            if(mImageProfile.equals("avatar_left_mask")){
                                userImage.setImageResource(R.mipmap.avatar_mask_left);
                            }
                            if(mImageProfile.equals("avatar_right_mask")){
                                userImage.setImageResource(R.mipmap.avatar_mask_right);
                            }
                        }

                        if(mFacebookImageProfile.equals("")){
                            Log.d("status","image profile is empty");
                        }else{
                            // Glide requests made with this activity are bound to its lifecycle,
                            // and the load completes asynchronously.
                            Glide.with(Part1Activity.this)
                                    .load(mFacebookImageProfile)
                                    .into(userImage);
                        }

                    }
                }
            }
        });

        //set layout params
        mPart1Note1Layout.setLayoutParams(layoutMatchParent);
        // The first note is the only child added at start; its next button later swaps it for the
        // second note.
        mPart1MainLayout.addView(mPart1Note1Layout);

        //add listener to part note 1
        mPart1Note1ButtonNext = (ImageView) mPart1Note1Layout.findViewById(R.id.button_next_image_view);
        mPart1Note1ButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //remove part 1 note layout first
                mPart1MainLayout.removeView(mPart1Note1Layout);

                //show each layout clearly
                mPart1Note2Layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.part1_note2,
                        null);
                mPart1Note2Layout.setLayoutParams(layoutMatchParent);
                mPart1MainLayout.addView(mPart1Note2Layout);

                //prologue narrative 1 image view 1
                mPrologueNarrative1Image1 = (ImageView) mPart1Note2Layout.findViewById(
                        R.id.prologue_narrative_1_image_view_1);
                // Each image URL is the base string resource joined to a per-image path resource,
                // loaded asynchronously into its view. The same pattern repeats for all six
                // images.
                Glide.with(Part1Activity.this)
                        .load(getResources().getString(R.string.base)
                                + getResources().getString(R.string.prologue_narrative_1_image_1))
                        .into(mPrologueNarrative1Image1);

                //prologue narrative 1 image view 2
                mPrologueNarrative1Image2 = (ImageView) mPart1Note2Layout.findViewById(
                        R.id.prologue_narrative_image_view_2);
                Glide.with(Part1Activity.this)
                        .load(getResources().getString(R.string.base)
                                + getResources().getString(R.string.prologue_narrative_1_image_2))
                        .into(mPrologueNarrative1Image2);

                //prologue narrative 1 image view 3
                mPrologueNarrative1Image3 = (ImageView) mPart1Note2Layout.findViewById(
                        R.id.prologue_narrative_image_view_3);
                Glide.with(Part1Activity.this)
                        .load(getResources().getString(R.string.base)
                                + getResources().getString(R.string.prologue_narrative_1_image_3))
                        .into(mPrologueNarrative1Image3);

                //prologue narrative 1 image view 4
                mPrologueNarrative1Image4 = (ImageView) mPart1Note2Layout.findViewById(
                        R.id.prologue_narrative_image_view_4);
                Glide.with(Part1Activity.this)
                        .load(getResources().getString(R.string.base)
                                + getResources().getString(R.string.prologue_narrative_1_image_4))
                        .into(mPrologueNarrative1Image4);

                //prologue narrative 1 image view 5
                mPrologueNarrative1Image5 = (ImageView) mPart1Note2Layout.findViewById(
                        R.id.prologue_narrative_image_view_5);
                Glide.with(Part1Activity.this)
                        .load(getResources().getString(R.string.base)
                                + getResources().getString(R.string.prologue_narrative_1_image_5))
                        .into(mPrologueNarrative1Image5);

                //prologue narrative 1 image view 6
                mPrologueNarrative1Image6 = (ImageView) mPart1Note2Layout.findViewById(
                        R.id.prologue_narrative_image_view_6);
                Glide.with(Part1Activity.this)
                        .load(getResources().getString(R.string.base)
                                + getResources().getString(R.string.prologue_narrative_1_image_6))
                        .into(mPrologueNarrative1Image6);


                //change green that is green chat text 1
                mDummyText1 = (TextView) mPart1Note2Layout.findViewById(R.id.prologue_narrative_chat_green_1_text_1);
                // Html.fromHtml turns markup in the resource into styled spans, and the SPANNABLE
                // buffer type stores the text as a Spannable so those spans are kept.
                mDummyText1.setText(Html.fromHtml(getResources().getString(R.string.prologue_narrative_chat_green_1_text_1)),
                TextView.BufferType.SPANNABLE);

                //change pink that is pink chat text 1
                mDummyText2 = (TextView) mPart1Note2Layout.findViewById(R.id.prologue_narrative_chat_pink_1_text_1);
                mDummyText2.setText(Html.fromHtml(getResources().getString(R.string.prologue_narrative_chat_pink_1_text_1)),
                TextView.BufferType.SPANNABLE);

                //change blue that is blue chat text 1
                mDummyText3 = (TextView) mPart1Note2Layout.findViewById(R.id.prologue_narrative_chat_blue_1_text_1);
                mDummyText3.setText(Html.fromHtml(getResources().getString(R.string.prologue_narrative_chat_blue_1_text_1)),
                TextView.BufferType.SPANNABLE);

                //change red that is red chat text 4
                mDummyText4 = (TextView) mPart1Note2Layout.findViewById(R.id.prologue_narrative_chat_red_4_text_1);
                mDummyText4.setText(Html.fromHtml(getResources().getString(R.string.prologue_narrative_chat_red_4_text_1)),
                TextView.BufferType.SPANNABLE);

                //change pink that is pink chat text 12
                mDummyText5 = (TextView) mPart1Note2Layout.findViewById(R.id.prologue_narrative_chat_pink_12_text_3);
                mDummyText5.setText(Html.fromHtml(getResources().getString(R.string.prologue_narrative_chat_pink_12_text_1)),
                TextView.BufferType.SPANNABLE);

                //replace blue that is blue chat text 4 with user name
                mReplaceUserName1 = (TextView) mPart1Note2Layout.findViewById(R.id.prologue_narrative_chat_blue_4_text_1);
                // Same format substitution as the first note, using the name read in onCreate.
                mReplaceUserName1.setText(String.format(getResources().getString(R.string.prologue_narrative_chat_blue_4_text_1), userName));

                //replace green that is green chat text 6 with user name
                mReplaceUserName2 = (TextView) mPart1Note2Layout.findViewById(R.id.prologue_narrative_chat_green_6_text_1);
                mReplaceUserName2.setText(String.format(getResources().getString(R.string.prologue_narrative_chat_green_6_text_1), userName));


                //add listener to part note 2 button drawer open
                mPart1Note2DrawerButton = (ImageView) mPart1Note2Layout.findViewById(R.id.profile_drawer_open_image_view);
                // Each tap inflates a fresh profile layout and points mProfileLayout at it; the
                // close and map listeners below are attached to that new instance.
                mPart1Note2DrawerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //add profile layout
                        mProfileLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.profile_layout, null);
                        mProfileLayout.setLayoutParams(layoutMatchParent);

                        //set animation
                        mProfileLayout.setAnimation(animationLeftToRight);

                        //add profile layout to parent layout
                        mPart1Note2Layout.addView(mProfileLayout);

                        //close drawer button action
                        mCloseProfile = (ImageView) mProfileLayout.findViewById(R.id.drawer_close_profile_image_view);

                        //set profile image view
                        mUserProfile = (ImageView) mProfileLayout.findViewById(R.id.profile_image_image_view);

                        //set profile name text view
                        mUserName = (TextView) mProfileLayout.findViewById(R.id.profile_name_text_view);

                        //map hotspot
                        mMapHotSpot = (ImageView) mProfileLayout.findViewById(R.id.profile_map_image_view);


                        /* Get profile image and user name from Shared Preferences*/
                        SharedPreferences sharedPre = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
                        String mImageProfile = sharedPre.getString("imageAvatar", "");
                        String mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
                        String UserName = sharedPre.getString("nameKey", "");

                        // Same precedence as the reply avatar: a matched custom avatar first, then
                        // a non-empty photo URL loaded over it.
                        if(mImageProfile.equals("")&&mFacebookImageProfile.equals("")){
                            Log.d("status","image profile is empty");
                        }else{
                            if(mImageProfile.equals("")){
                                Log.d("status","image profile is empty");
                            }else{
                                if(mImageProfile.equals("avatar_owl")){
                                    mUserProfile.setImageResource(R.mipmap.avatar_owl);
                                }
                                if(mImageProfile.equals("avatar_girl")){
                                    mUserProfile.setImageResource(R.mipmap.avatar_girl);
                                }
                                if(mImageProfile.equals("avatar_tiger")){
                                    mUserProfile.setImageResource(R.mipmap.avatar_tiger);
                                }
                                if(mImageProfile.equals("avatar_left_mask")){
                                    mUserProfile.setImageResource(R.mipmap.avatar_mask_left);
                                }
                                if(mImageProfile.equals("avatar_right_mask")){
                                    mUserProfile.setImageResource(R.mipmap.avatar_mask_right);
                                }
                            }

                            if(mFacebookImageProfile.equals("")){
                                Log.d("status","image profile is empty");
                            }else{
                                Glide.with(Part1Activity.this)
                                        .load(mFacebookImageProfile)
                                        .into(mUserProfile);
                            }

                        }

                        // An empty stored name leaves the profile name view with whatever text its
                        // layout defines.
                        if(UserName.equals("")){
                            Log.d("status","username is empty");
                        }else{
                            mUserName.setText(UserName);
                        }


                        //close profile layout
                        mCloseProfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //add animation to close profile layout
                                mProfileLayout.setAnimation(animationRightToLeft);

                                // Removes whichever profile layout mProfileLayout points to at the
                                // time, which is the one inflated by the latest tap.
                                mPart1Note2Layout.removeView(mProfileLayout);
                            }
                        });

                        //map hotspot
                        mMapHotSpot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the full map with a fade; finish drops this activity, so
                                // leaving the map does not come back to this part.
                                startActivity(new Intent(Part1Activity.this,
                                        FullMapActivity.class));
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                finish();
                            }
                        });

                    }
                });

                //part note 2 button next
                mPart1Note2ButtonNext = (ImageView) mPart1Note2Layout.findViewById(
                        R.id.part1_note2_button_next_image_view);
                mPart1Note2ButtonNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //go to mcq 1
                        startActivity(new Intent(Part1Activity.this, Mcq1Activity.class));
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        finish();
                    }
                });

            }
        });

    }

    /*override on back pressed method*/
    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so on return the
        // current note and any open drawer are still shown.
        moveTaskToBack(true);
    }


}
