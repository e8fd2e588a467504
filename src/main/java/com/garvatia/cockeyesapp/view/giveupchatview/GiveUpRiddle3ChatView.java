/*
 * Builds the riddle 3 give-up chat from view_give_up_chat_riddle_3. It shows the player's stored
 * avatar or remote profile image and inserts the saved name into one chat line. initView, run from
 * the constructor, inflates the layout, fills these views and attaches both click handlers, so
 * getView can be called right away. Each button calls onUpdateTagHintAllLineToNotYetUse, starts
 * the next screen and finishes the hosting activity: yes opens Part3Riddle3BonusRound3AActivity
 * and no opens Part3Riddle4.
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
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3BonusRound3AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle3ChatView extends BaseView {
    private View rootView;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    public GiveUpRiddle3ChatView(Context context) {
        super(context);
        // initView needs getLayoutInflater and getActivity from BaseView, so it must come after
        // the super constructor.
        initView();
    }


    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_3, null);

        TextView part3_riddle_3_give_up_chat_7 = (TextView) rootView.findViewById(R.id.part3_riddle_3_give_up_chat_7);

        ImageView userImage = (ImageView) rootView.findViewById(R.id.user_image);
        // Mode 0 is Context.MODE_PRIVATE. Missing keys read as the empty string, so none of the
        // strings below is null.
        SharedPreferences sharedPre = getActivity().getSharedPreferences(
                "MyCockEye", 0);
        String mImageProfile = sharedPre.getString("imageAvatar", "");
        String mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        String userName = sharedPre.getString("nameKey", "");
        // With both image values empty, the layout's default image stays. An avatar value matching
        // none of the five names leaves it unchanged too.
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
                // Glide loads into the same view asynchronously, so when both values are set the
                // remote image ends up shown over the avatar.
                Glide.with(getActivity()).load(mFacebookImageProfile).into(userImage);
            }
        }

        // The single name argument fills the resource's placeholder; an empty stored name formats
        // to an empty string without error.
        part3_riddle_3_give_up_chat_7.setText(String.format(getActivity().getResources()
                        .getString(R.string.part3_riddle_3_give_up_chat_7),userName));
        Button btnYes = (Button) rootView.findViewById(R.id.yes);
        Button btnNo = (Button) rootView.findViewById(R.id.no);

        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                //3

                getActivity().startActivity(new Intent(getActivity(), Part3Riddle3BonusRound3AActivity.class));
                getActivity().finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // 4

                getActivity().startActivity(new Intent(getActivity(), Part3Riddle4.class));
                // Finishing after startActivity removes the chat from the back stack, so back on
                // the next screen does not return here.
                getActivity().finish();
            }
        });
    }

    public View getView() {
        return rootView;
    }

}
