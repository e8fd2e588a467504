/*
 * Builds the riddle 11 give-up chat from view_give_up_chat_riddle_11 and shows the player's stored
 * avatar or remote profile image; unlike the riddle 10 chat, no text is filled in. All setup
 * happens in the constructor through initView, and getView returns that one inflated tree. Both
 * buttons call onUpdateTagHintAllLineToNotYetUse, start the next screen and finish the hosting
 * activity: yes opens Part3Riddle11BonusRound11AActivity and no opens Part3Riddle12Activity.
 */
package com.garvatia.cockeyesapp.view.giveupchatview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle11.Part3Riddle11BonusRound11AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle12.Part3Riddle12Activity;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle11ChatView extends BaseView {
    private View rootView;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;


    public GiveUpRiddle11ChatView(Context context) {
        // initView uses getLayoutInflater and getActivity from BaseView, so it must follow
        // super(context).
        super(context);
        initView();

    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_11, null);

        ImageView userImage = (ImageView) rootView.findViewById(R.id.user_image);
        // Mode 0 is Context.MODE_PRIVATE. Both keys default to the empty string, so the
        // comparisons below never see null.
        SharedPreferences sharedPre = getActivity().getSharedPreferences(
                "MyCockEye", 0);
        String mImageProfile = sharedPre.getString("imageAvatar", "");
        String mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");

        // The avatar names are checked with independent ifs; at most one can match, and an unknown
        // value leaves the layout's image in place.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("")) {
            Log.d("status", "image profile is empty");
        }else{
            if(mImageProfile.equals("")){
                Log.d("status", "image profile is empty");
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
                if(mImageProfile.equals("avatar_left_mask")){
                    userImage.setImageResource(R.mipmap.avatar_mask_left);
                }
                if(mImageProfile.equals("avatar_right_mask")){
                    userImage.setImageResource(R.mipmap.avatar_mask_right);
                }
            }

            if(mFacebookImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            }else{
                // The remote image is loaded asynchronously into the same view, so it replaces any
                // avatar set above when both values are present.
                Glide.with(getActivity()).load(mFacebookImageProfile).into(userImage);
            }
        }

        Button btnYes = (Button) rootView.findViewById(R.id.yes);
        Button btnNo = (Button) rootView.findViewById(R.id.no);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // 11
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle11BonusRound11AActivity.class));
                // Finishing here keeps the give-up chat off the back stack once the next screen is
                // running.
                getActivity().finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // 12
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle12Activity.class));
                getActivity().finish();
            }
        });
    }

    public View getView() {
        return rootView;
    }

}
