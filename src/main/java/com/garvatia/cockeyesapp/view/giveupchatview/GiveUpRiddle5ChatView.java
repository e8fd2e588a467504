/*
 * Shows the give-up chat panel for riddle 5 of part 3. It inflates its layout, then sets the user
 * picture from the saved avatar name or the Facebook image URL in the "MyCockEye" preferences. Two
 * buttons offer the next step. Each button first calls onUpdateTagHintAllLineToNotYetUse, then
 * starts its target and finishes the current activity: yes goes to the riddle 5 bonus round and no
 * goes to riddle 6. The constructor performs every step, so getView can be called right after
 * construction.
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
import com.garvatia.cockeyesapp.activity.game.part3.riddle5.Part3Riddle5BonusRound5Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle6.Part3Riddle6Activity;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle5ChatView extends BaseView {

    /**
     * Inflated without a parent view, so the caller has to attach what getView returns before the
     * panel is visible.
     */
    private View rootView;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    public GiveUpRiddle5ChatView(Context context) {
        super(context);
        // Runs after super(context), because the inflater and activity used here come from
        // BaseView.
        initView();
    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_5, null);
        ImageView mUserProfile = (ImageView)rootView.findViewById(R.id.user_image);

        SharedPreferences mSharedPrefUserImageProfile = getActivity().getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        String mImageProfile = mSharedPrefUserImageProfile.getString("imageAvatar", "");
        String mFacebookImageProfile = mSharedPrefUserImageProfile.getString("facebookImageKey", "");
        // Both keys default to an empty string, so this branch means no picture was saved and the
        // image from the layout stays.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("") ){
            Log.d("status", "image profile is empty");
        }else{
            // Only five fixed names are recognised; an unknown name falls through every check and
            // changes nothing.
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
            // Because it is checked second, a saved Facebook URL wins over an avatar: Glide's
            // image replaces the resource set above when loading finishes.
            if (!mFacebookImageProfile.equals("")){
                Glide.with(getActivity()).load(mFacebookImageProfile).into(mUserProfile);
            }else{
                Log.d("status", "image profile is empty");
            }

        }

        Button mYes = (Button)rootView.findViewById(R.id.yes);
        Button mNo = (Button)rootView.findViewById(R.id.no);
        // A single helper stored in a field and shared by both listeners.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches make this call before navigating, so the update does not depend on
                // the choice.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle5BonusRound5Activity.class));
                // Started first and finished second, so this screen leaves the back stack and Back
                // from the bonus round skips it.
                getActivity().finish();
            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // Choosing no bypasses the bonus round and moves directly to riddle 6.
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle6Activity.class));
                getActivity().finish();
            }
        });

    }

    /**
     * Returns the panel that was inflated once in the constructor; each call returns the same
     * view.
     */
    public View getView() {
        return rootView;
    }
}
