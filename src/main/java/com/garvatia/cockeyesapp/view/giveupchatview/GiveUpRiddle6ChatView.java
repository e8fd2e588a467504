/*
 * Builds the give-up chat panel for riddle 6 of part 3. The panel's user image comes from a saved
 * avatar name or a Facebook picture URL in the "MyCockEye" preferences. Two buttons run the same
 * CockEyeUserSharedPref update and then replace the current activity. Yes opens the riddle 6 bonus
 * round and no opens riddle 7. Everything is set up in the constructor before getView hands the
 * panel out.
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
import com.garvatia.cockeyesapp.activity.game.part3.riddle6.Part3Riddle6BonusRound6Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle7.Part3Riddle7Activity;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle6ChatView extends BaseView {

    /**
     * Has no parent after inflation, so it is displayed only once the caller adds the result of
     * getView.
     */
    private View rootView;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    public GiveUpRiddle6ChatView(Context context) {
        super(context);
        // Depends on BaseView being initialised first, since it uses BaseView's inflater and
        // activity.
        initView();
    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_6, null);
        ImageView mUserProfile = (ImageView)rootView.findViewById(R.id.user_image);

        SharedPreferences mSharedPrefUserImageProfile = getActivity().getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        String mImageProfile = mSharedPrefUserImageProfile.getString("imageAvatar", "");
        String mFacebookImageProfile = mSharedPrefUserImageProfile.getString("facebookImageKey", "");
        // An empty string is the default for both keys, so this case means nothing was stored and
        // the layout's default picture remains.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("") ){
            Log.d("status", "image profile is empty");
        }else{
            // Maps only the five names below to mipmap resources; any other value leaves the image
            // as it was.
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
            // Runs after the avatar branch, so if both are set the Glide request is issued last
            // and the remote picture overwrites the avatar when it loads.
            if (!mFacebookImageProfile.equals("")){
                Glide.with(getActivity()).load(mFacebookImageProfile).into(mUserProfile);
            }else{
                Log.d("status", "image profile is empty");
            }

        }

        Button mYes = (Button)rootView.findViewById(R.id.yes);
        Button mNo = (Button)rootView.findViewById(R.id.no);
        // Stored in a field so both listeners share this one helper.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call is made on both paths, ahead of navigation.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle6BonusRound6Activity.class));
                // Calling finish after startActivity drops this screen from the back stack, so
                // Back from the bonus round skips it.
                getActivity().finish();
            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // Declining moves straight on to riddle 7 without the bonus round.
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle7Activity.class));
                getActivity().finish();
            }
        });

    }

    /**
     * Returns the panel created in the constructor; it is not rebuilt on later calls.
     */
    public View getView() {
        return rootView;
    }
}
