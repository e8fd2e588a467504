/*
 * Builds the give-up chat panel for riddle 8 of part 3. It reads the "MyCockEye" preferences to
 * show either the chosen avatar or the Facebook picture in the user image. Two buttons then lead
 * on. Both make the same CockEyeUserSharedPref call, start their next screen and finish the
 * current activity: yes goes to the riddle 8 bonus round and no goes to riddle 9. The constructor
 * does all of this, so the panel is ready when getView returns it.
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
import com.garvatia.cockeyesapp.activity.game.part3.riddle8.Part3Riddle8BonusRound8AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle9.Part3Riddle9Activity;
import com.garvatia.cockeyesapp.view.BaseView;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;

public class GiveUpRiddle8ChatView extends BaseView {

    /**
     * No parent is given at inflation, so the panel shows only after the caller attaches it.
     */
    private View rootView;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    public GiveUpRiddle8ChatView(Context context) {
        super(context);
        // Placed after super(context), because it needs the inflater and activity that BaseView
        // exposes.
        initView();
    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_8, null);
        ImageView mUserProfile = (ImageView)rootView.findViewById(R.id.user_image);

        SharedPreferences mSharedPrefUserImageProfile = getActivity().getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
        String mImageProfile = mSharedPrefUserImageProfile.getString("imageAvatar", "");
        String mFacebookImageProfile = mSharedPrefUserImageProfile.getString("facebookImageKey", "");
        // Both keys default to an empty string, so this case means no picture is saved and the
        // layout's image is left as is.
        if (mImageProfile.equals("") && mFacebookImageProfile.equals("") ){
            Log.d("status", "image profile is empty");
        }else{
            // Only the five names tested below change the image; other stored values have no
            // effect.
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
            // Since this runs after the avatar branch, a saved Facebook URL overrides the avatar
            // once Glide finishes loading.
            if (!mFacebookImageProfile.equals("")){
                Glide.with(getActivity()).load(mFacebookImageProfile).into(mUserProfile);
            }else{
                Log.d("status", "image profile is empty");
            }

        }

        Button mYes = (Button)rootView.findViewById(R.id.yes);
        Button mNo = (Button)rootView.findViewById(R.id.no);
        // One helper kept in a field and used by both listeners.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(getActivity());
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons make this update before leaving the screen.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle8BonusRound8AActivity.class));
                // Called after startActivity so this screen is removed and Back from the bonus
                // round does not come back to it.
                getActivity().finish();
            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                // Declining goes straight to riddle 9, with no bonus round.
                getActivity().startActivity(new Intent(getActivity(), Part3Riddle9Activity.class));
                getActivity().finish();
            }
        });

    }

    /**
     * Returns the panel that the constructor built; repeated calls return the same view.
     */
    public View getView() {
        return rootView;
    }
}
