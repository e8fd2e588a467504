/*
 * Presents the give-up chat panel for riddle 7 of part 3. It fills the user image from the
 * "MyCockEye" preferences, using either a stored avatar name or a Facebook picture URL. It then
 * binds two buttons, each of which runs the same preference update before moving on. Yes starts
 * the riddle 7 bonus round and no starts riddle 8, and either choice finishes the current
 * activity. All setup happens during construction.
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
import com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3Riddle7BonusRound7AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle8.Part3Riddle8Activity;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle7ChatView extends BaseView {

    /**
     * Inflated with a null parent, so it must be added to a container by whoever calls getView.
     */
    private View rootView;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    public GiveUpRiddle7ChatView(Context context) {
        super(context);
        // Relies on BaseView being set up by super(context), because that is where the inflater
        // and activity come from.
        initView();
    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_7, null);
        ImageView mUserProfile = (ImageView)rootView.findViewById(R.id.user_image);

        SharedPreferences mSharedPrefUserImageProfile = getActivity().getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        String mImageProfile = mSharedPrefUserImageProfile.getString("imageAvatar", "");
        String mFacebookImageProfile = mSharedPrefUserImageProfile.getString("facebookImageKey", "");
        // Both preference reads fall back to an empty string, so this branch means neither value
        // was saved and the layout's own image is kept.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("") ){
            Log.d("status", "image profile is empty");
        }else{
            // Five exact names are matched here; anything else leaves the ImageView unchanged.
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
            // Checked after the avatar, so when both are saved the Glide load finishes last and
            // replaces the avatar image.
            if (!mFacebookImageProfile.equals("")){
                Glide.with(getActivity()).load(mFacebookImageProfile).into(mUserProfile);
            }else{
                Log.d("status", "image profile is empty");
            }

        }

        Button mYes = (Button)rootView.findViewById(R.id.yes);
        Button mNo = (Button)rootView.findViewById(R.id.no);
        // A single instance that both click listeners capture through this field.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Made before navigating on both buttons, so the update runs regardless of the
                // answer.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle7BonusRound7AActivity.class));
                // Finishing after starting the next activity removes this screen, so Back from the
                // bonus round does not reopen it.
                getActivity().finish();
            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // Saying no skips the bonus round and opens riddle 8 directly.
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle8Activity.class));
                getActivity().finish();
            }
        });

    }

    /**
     * Returns the panel built during construction, the same view every time.
     */
    public View getView() {
        return rootView;
    }
}
