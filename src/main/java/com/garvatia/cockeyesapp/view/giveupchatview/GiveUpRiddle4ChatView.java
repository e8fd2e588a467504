/*
 * Builds the give-up chat panel for riddle 4 in part 3. It inflates its layout and fills the user
 * image from the avatar name or the Facebook picture URL stored in the "MyCockEye" preferences. It
 * then wires the yes and no buttons. Each button runs the same CockEyeUserSharedPref update, opens
 * its next screen and finishes the current activity: yes leads to the riddle 4 bonus round and no
 * leads to riddle 5. All the work happens in the constructor, so the panel is complete by the time
 * getView is called.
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
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4BonusRound4AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle5.Part3Riddle5Activity;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle4ChatView extends BaseView {

    /**
     * Inflated with no parent, so the panel appears only after the caller adds the view returned
     * by getView to its own hierarchy.
     */
    private View rootView;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    public GiveUpRiddle4ChatView(Context context) {
        super(context);
        // Must run after super(context), because inflation and the preference reads use the
        // inflater and activity that BaseView provides.
        initView();
    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_4, null);
        ImageView mUserProfile = (ImageView)rootView.findViewById(R.id.user_image);

        SharedPreferences mSharedPrefUserImageProfile = getActivity().getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        String mImageProfile = mSharedPrefUserImageProfile.getString("imageAvatar", "");
        String mFacebookImageProfile = mSharedPrefUserImageProfile.getString("facebookImageKey", "");
        // Both reads default to an empty string, so both being empty means neither key was saved
        // and the layout's own image is left in place.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("") ){
            Log.d("status", "image profile is empty");
        }else{
            // Only the five names checked below map to images; any other stored name leaves the
            // image unchanged.
            if (!mImageProfile.equals("")){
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
            }else{
                Log.d("status", "image profile is empty");
            }
            // This check runs after the avatar check, so when both values exist the Glide load is
            // started last and its picture replaces the avatar once it arrives.
            if (!mFacebookImageProfile.equals("")){
                Glide.with(getActivity()).load(mFacebookImageProfile).into(mUserProfile);
            }else{
                Log.d("status", "image profile is empty");
            }

        }

        Button mYes = (Button)rootView.findViewById(R.id.yes);
        Button mNo = (Button)rootView.findViewById(R.id.no);
        // Kept in a field so that both click listeners use the one helper created here.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button runs this same update before leaving, so it happens whichever answer
                // the player picks.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle4BonusRound4AActivity.class));
                // Finishing after starting the next activity removes this screen from the back
                // stack, so Back from the bonus round does not return here.
                getActivity().finish();
            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // Declining skips the bonus round and goes straight on to riddle 5.
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle5Activity.class));
                getActivity().finish();
            }
        });

    }

    /**
     * Returns the panel built in the constructor, and it is the same instance on every call.
     */
    public View getView() {
        return rootView;
    }
}
