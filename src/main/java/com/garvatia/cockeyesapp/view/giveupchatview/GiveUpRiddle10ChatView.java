/*
 * Builds the riddle 10 give-up chat from view_give_up_chat_riddle_10. It shows the player's stored
 * avatar or remote profile image and fills one chat line with the saved name. The constructor does
 * all the work through initView, so getView returns a fully wired tree as soon as the object
 * exists. Each button first calls onUpdateTagHintAllLineToNotYetUse, then starts the next screen
 * and finishes the hosting activity: yes opens Part3Riddle10BonusRound10AActivity and no opens
 * Part3Riddle11Activity.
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
import com.garvatia.cockeyesapp.activity.game.part3.riddle10.Part3Riddle10BonusRound10AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle11.Part3Riddle11Activity;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle10ChatView extends BaseView {
    private View rootView;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    public GiveUpRiddle10ChatView(Context context) {
        // initView calls getLayoutInflater and getActivity, both inherited from BaseView, so it
        // runs only after the super constructor has completed.
        super(context);
        initView();
    }

    private void initView() {
        // Inflated with no parent; the caller attaches the tree it gets from getView.
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_10, null);

        TextView part3_riddle_10_give_up_chat_10 = (TextView) rootView.findViewById(R.id.part3_riddle_10_give_up_chat_10);

        ImageView userImage = (ImageView) rootView.findViewById(R.id.user_image);
        // Mode 0 is Context.MODE_PRIVATE. A missing key reads as the empty string, so the equals
        // checks below are made on a non-null value.
        SharedPreferences sharedPre = getActivity().getSharedPreferences(
                "MyCockEye", 0);
        String mImageProfile = sharedPre.getString("imageAvatar", "");
        String mFacebookImageProfile = sharedPre.getString("facebookImageKey", "");
        String userName = sharedPre.getString("nameKey", "");
        // With neither image stored, the layout's default image stays. An avatar value that
        // matches none of the five names also leaves the view unchanged.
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
                // Glide loads asynchronously into the same view, so when both values are set the
                // remote image replaces the avatar once it arrives.
                Glide.with(getActivity()).load(mFacebookImageProfile).into(userImage);
            }
        }

        part3_riddle_10_give_up_chat_10.setText(String.format(getActivity().getResources()
                        .getString(R.string.part3_riddle_10_give_up_chat_10),userName));
        Button btnYes = (Button) rootView.findViewById(R.id.yes);
        Button btnNo = (Button) rootView.findViewById(R.id.no);
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // 10

                getActivity().startActivity(new Intent(getActivity(), Part3Riddle10BonusRound10AActivity.class));
                // Finishing right after startActivity removes this screen from the back stack, so
                // pressing back on the next screen does not reopen the chat.
                getActivity().finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // 11
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle11Activity.class));
                getActivity().finish();
            }
        });
    }

    public View getView() {
        return rootView;
    }

}
