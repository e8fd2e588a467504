/*
 * Builds one animated chat block for a correct bonus-round answer and returns its next button. The
 * method inflates the block and gives the user bubble, the two reply bubbles and the button
 * separate fade-ins. It then appends the block to the container given at construction, fills the
 * texts, and picks the profile picture from a built-in avatar name, a remote image address, or
 * both. Each call appends another block.
 */
package com.garvatia.cockeyesapp.view.bonusround;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;

public class BonusRoundUserResponseCorrectForm4View {

    /**
     * Must be an Activity, because the method casts it to get the layout inflater; any other
     * Context throws ClassCastException.
     */
    private Context mContext;
    private LinearLayout mMainLayout;

    public BonusRoundUserResponseCorrectForm4View(Context myContext, LinearLayout myMainLayout){
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * Both image arguments must be non-null since equals is called on them; an empty string means
     * that picture is absent.
     */
    public View initCorrectUserResponseLayoutForm4(String userName, String userResponseWrongText,
                                                   String stringImageProfile, String stringImageFacebookProfile,
                                                   String mStringApricotResponseWrong1,
                                                   String mStringKokAiResponseWrong1){
        // Inflated with no parent, so the root's layout_ attributes are ignored and addView later
        // applies the container's default layout parameters.
        LinearLayout myCorrectResponseLayout =
                (LinearLayout)((Activity)mContext).getLayoutInflater().
                        inflate(R.layout.bonus_round_user_response_correct_form_4, null);
        LinearLayout mGroupUserCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_4_group_user_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_4_response_correct_group_apricot_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_4_group_kok_ai_response_correct_chat_1);
        ImageView mNextButton =
                (ImageView)myCorrectResponseLayout.findViewById(R.id.form_4_response_correct_next_image_view);
        // One Animation object per view, because each instance holds its own timing; the button
        // loads the third bubble's resource as a new object.
        Animation fadeInChat1Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_500);
        Animation fadeInChat2Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1000);
        Animation fadeInChat3Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1500);
        Animation fadeInNextButtonAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1500);
        // setAnimation only schedules the fade; because it is set before addView, each fade begins
        // on the block's first drawn frame instead of immediately.
        mGroupUserCorrectResponseChat1.setAnimation(fadeInChat1Animation);
        mGroupApricotCorrectResponseChat1.setAnimation(fadeInChat2Animation);
        mGroupKokAiCorrectResponseChat1.setAnimation(fadeInChat3Animation);
        mNextButton.setAnimation(fadeInNextButtonAnimation);
        mMainLayout.addView(myCorrectResponseLayout);
        TextView mUserName =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_4_user_response_correct_username_text_view_1);
        TextView mUserResponseWrongAnswer =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_4_user_response_correct_user_correct_answer_text_view);
        ImageView mUserProfileImage =
                (ImageView)myCorrectResponseLayout.findViewById(R.id.form_4_user_response_correct_user_profile_image_view);
        TextView mApricotChat1 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_4_apricot_response_correct_text_view_1);
        TextView mKokAiChat1 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_4_kok_ai_response_correct_text_view_1);
        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mApricotChat1.setText(mStringApricotResponseWrong1);
        mKokAiChat1.setText(mStringKokAiResponseWrong1);

        /** do lookup user profile image */
        if (stringImageProfile.equals("") && stringImageFacebookProfile.equals("")){
            // Both empty: nothing is set, and the image view keeps what the inflated layout gives
            // it.
            Log.d("status", "image profile is empty");
        }else{
            if (stringImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            }else{
                /** show static user profile image */
                if (stringImageProfile.equals("avatar_owl")){
                    // Separate ifs, at most one can match; a name outside these five leaves the
                    // picture as inflated, and the two mask names map to mask_left and mask_right
                    // resources.
                    mUserProfileImage.setImageResource(R.mipmap.avatar_owl);
                }
                if (stringImageProfile.equals("avatar_girl")){
                    mUserProfileImage.setImageResource(R.mipmap.avatar_girl);
                }
                if (stringImageProfile.equals("avatar_tiger")){
                    mUserProfileImage.setImageResource(R.mipmap.avatar_tiger);
                }
                if (stringImageProfile.equals("avatar_left_mask")){
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_left);
                }
                if (stringImageProfile.equals("avatar_right_mask")){
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_right);
                }
            }
            if (stringImageFacebookProfile.equals("")){
                // With both strings set, the avatar is applied first and Glide's asynchronous load
                // replaces it when the remote image arrives, so avatar_owl plus an address ends on
                // the downloaded picture.
                Log.d("status", "image profile is empty");
            }else{
                /** show facebook user profile image */
                Glide.with(mContext).load(stringImageFacebookProfile).
                        into(mUserProfileImage);
            }
        }
        // No click listener is attached here; the caller must wire the returned button.
        return mNextButton;
    }
}
