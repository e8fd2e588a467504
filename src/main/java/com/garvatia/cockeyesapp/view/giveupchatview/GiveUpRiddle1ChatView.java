/*
 * Builds the riddle 1 give-up chat from view_give_up_chat_riddle_1. It shows the player's stored
 * avatar or remote profile image and writes the saved name into one chat line. The constructor
 * runs initView, which inflates the layout, reads the preferences into fields, fills the views and
 * wires both buttons, so getView returns a ready tree at once. Each button calls
 * onUpdateTagHintAllLineToNotYetUse, starts the next screen and finishes the hosting activity: yes
 * opens Part3Riddle1BonusRound1AActivity and no opens Part3Riddle2Activity.
 */
package com.garvatia.cockeyesapp.view.giveupchatview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle1.Part3Riddle1BonusRound1AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2Activity;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle1ChatView extends BaseView {
    private View rootView;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * These three fields are filled once, from preferences during construction, and nothing in
     * this class updates them afterwards.
     */
    private String mImageProfile;
    private String mFacebookImageProfile;
    private String userName;

    public GiveUpRiddle1ChatView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_1, null);

        ImageView userImage = (ImageView) rootView.findViewById(R.id.user_image);
        TextView part3_riddle_1_give_up_chat_8 = (TextView) rootView.findViewById(R.id.part3_riddle_1_give_up_chat_8);
        Button btnYes = (Button) rootView.findViewById(R.id.yes);
        Button btnNo = (Button) rootView.findViewById(R.id.no);

        // Mode 0 is Context.MODE_PRIVATE. An absent key yields the empty string, so later equals
        // calls always have a non-null receiver.
        SharedPreferences sharedPre = getActivity().getSharedPreferences(
                "MyCockEye", 0);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        userName = sharedPre.getString("nameKey", "");

        // If both image values are empty, the layout's default image is kept. An avatar value
        // outside the five known names likewise changes nothing.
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
                // Glide fills the same view asynchronously, so the remote image wins over an
                // avatar set just above once it loads.
                Glide.with(getActivity()).load(mFacebookImageProfile).into(userImage);
            }
        }

        // userName is passed twice, so up to two placeholders in the resource each get the name;
        // String.format ignores an unused extra argument.
        part3_riddle_1_give_up_chat_8.setText(String.format(getActivity().getResources()
                        .getString(R.string.part3_riddle_1_give_up_chat_8),userName,userName));

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle1BonusRound1AActivity.class));
                // Finishing after startActivity drops this chat from the back stack, so the player
                // cannot return to it with back.
                getActivity().finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle2Activity.class));
                getActivity().finish();
            }
        });
    }

    public View getView() {
        return rootView;
    }

}
