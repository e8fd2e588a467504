/*
 * Shows the give-up chat panel for riddle 9 of part 3. It sets the user image from the avatar name
 * or Facebook picture URL saved in the "MyCockEye" preferences. It also connects two buttons, each
 * of which runs the same preference update, opens the next screen and finishes the current
 * activity. Yes opens the riddle 9 bonus round and no opens riddle 10. Construction does all the
 * setup, and getView then returns the finished panel.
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
import com.garvatia.cockeyesapp.activity.game.part3.riddle10.Part3Riddle10Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle9.Part3Riddle9BonusRound9AActivity;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle9ChatView extends BaseView {

    /**
     * Inflated without a parent, so the caller must add the view from getView before it can be
     * seen.
     */
    private View rootView;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    public GiveUpRiddle9ChatView(Context context) {
        super(context);
        // Runs once BaseView is constructed, because it needs BaseView's inflater and activity.
        initView();
    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_9, null);
        ImageView mUserProfile = (ImageView)rootView.findViewById(R.id.user_image);

        SharedPreferences mSharedPrefUserImageProfile = getActivity().getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        String mImageProfile = mSharedPrefUserImageProfile.getString("imageAvatar", "");
        String mFacebookImageProfile = mSharedPrefUserImageProfile.getString("facebookImageKey", "");
        // Empty is the default for both reads, so reaching this branch means nothing was saved and
        // the layout's picture stays.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("") ){
            Log.d("status", "image profile is empty");
        }else{
            // Recognises exactly five avatar names; any other name leaves the current image
            // untouched.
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
            // Runs after the avatar check, so with both values present Glide's picture replaces
            // the avatar when the load completes.
            if (!mFacebookImageProfile.equals("")){
                Glide.with(getActivity()).load(mFacebookImageProfile).into(mUserProfile);
            }else{
                Log.d("status", "image profile is empty");
            }

        }

        Button mYes = (Button)rootView.findViewById(R.id.yes);
        Button mNo = (Button)rootView.findViewById(R.id.no);
        // Held in a field so both listeners reach this same helper.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made on both the yes and the no path, before any navigation.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle9BonusRound9AActivity.class));
                // Finishing after the new activity starts takes this screen off the back stack, so
                // Back from the bonus round skips it.
                getActivity().finish();
            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // Choosing no skips the bonus round and continues to riddle 10.
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle10Activity.class));
                getActivity().finish();
            }
        });

    }

    /**
     * Returns the panel inflated in the constructor; the same instance is returned on every call.
     */
    public View getView() {
        return rootView;
    }
}
