/*
 * Builds the riddle 2 give-up chat from view_give_up_chat_riddle_2. It displays the player's
 * stored avatar or remote profile image and formats one chat line with the saved name. Everything
 * is done in the constructor through initView, leaving getView to return the finished tree. Both
 * buttons call onUpdateTagHintAllLineToNotYetUse before starting the next screen and finishing the
 * hosting activity: yes opens Part3Riddle2BonusRound2AActivity and no opens Part3Riddle3.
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
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2BonusRound2AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle2ChatView extends BaseView {
    private View rootView;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private String mImageProfile;
    private String mFacebookImageProfile;
    private String userName;

    public GiveUpRiddle2ChatView(Context context) {
        // initView relies on getLayoutInflater and getActivity inherited from BaseView, so it is
        // called only after super(context).
        super(context);
        initView();
    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_2, null);

        TextView part3_riddle_2_give_up_chat_5 = (TextView) rootView.findViewById(R.id.part3_riddle_2_give_up_chat_5);

        ImageView userImage = (ImageView) rootView.findViewById(R.id.user_image);

        // Mode 0 is Context.MODE_PRIVATE. Each lookup defaults to the empty string, so the checks
        // below compare against a non-null value even on first launch.
        SharedPreferences sharedPre = getActivity().getSharedPreferences(
                "MyCockEye", 0);
        mImageProfile = sharedPre.getString("imageAvatar", "");
        mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        userName = sharedPre.getString("nameKey", "");

        // No stored image at all leaves the layout's default. An avatar name not among the five
        // listed is ignored the same way.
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
                // This asynchronous load targets the same view, so a remote image overrides any
                // avatar resource once it arrives.
                Glide.with(getActivity()).load(mFacebookImageProfile).into(userImage);
            }
        }

        // The name is passed twice so a resource with two placeholders shows it in both; with only
        // one, String.format ignores the second argument.
        part3_riddle_2_give_up_chat_5.setText(String.format(getActivity().getResources()
                .getString(R.string.part3_riddle_2_give_up_chat_5),userName,userName));

        Button btnYes = (Button) rootView.findViewById(R.id.yes);
        Button btnNo = (Button) rootView.findViewById(R.id.no);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle2BonusRound2AActivity.class));
                // Calling finish after startActivity keeps this chat out of the back stack.
                getActivity().finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle3.class));
                getActivity().finish();
            }
        });
    }

    public View getView() {
        return rootView;
    }

}
