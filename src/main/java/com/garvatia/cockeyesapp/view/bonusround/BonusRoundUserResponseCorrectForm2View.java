package com.garvatia.cockeyesapp.view.bonusround;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;

/**
 * Builds one form 2 "correct answer" chat block (Kok Ai answers), appends it to the
 * main layout and returns its next button.
 */
public class BonusRoundUserResponseCorrectForm2View {

    private Context mContext;
    private LinearLayout mMainLayout;

    /**
     * The context must be an Activity, because the inflater is reached through a cast.
     */
    public BonusRoundUserResponseCorrectForm2View(Context myContext, LinearLayout myMainLayout) {
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * The two image arguments must not be null; pass an empty string when there is no image.
     */
    public View initCorrectUserResponseLayoutForm2(String userName, String userResponseCorrectText,
                                                   String stringImageProfile, String stringImageFacebookProfile,
                                                   String mStringKokAiResponseCorrect1) {
        LinearLayout myCorrectResponseLayout = (LinearLayout) ((Activity) mContext).getLayoutInflater().
                inflate(R.layout.bonus_round_user_response_correct_form_2, null);

        // Show chat line sequence
        LinearLayout mGroupUserCorrectResponseChat1 = (LinearLayout) myCorrectResponseLayout.findViewById(R.id.form_2_group_user_response_correct_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat1 = (LinearLayout) myCorrectResponseLayout.findViewById(R.id.form_2_group_kok_ai_response_correct_chat_1);
        ImageView mNextButton = (ImageView) myCorrectResponseLayout.findViewById(R.id.form_2_response_correct_next_image_view);

        // Each group fades in later than the one before, so the lines appear in chat order. The
        // next button fades in with the last line.
        mGroupUserCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_500));
        mGroupKokAiCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1000));
        mNextButton.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1000));
        mMainLayout.addView(myCorrectResponseLayout);

        TextView mUserName = (TextView) myCorrectResponseLayout.findViewById(R.id.form_2_user_response_correct_username_text_view_1);
        TextView mUserResponseCorrectAnswer = (TextView) myCorrectResponseLayout.findViewById(R.id.form_2_user_response_correct_user_correct_answer_text_view);
        ImageView mUserProfileImage = (ImageView) myCorrectResponseLayout.findViewById(R.id.form_2_user_response_correct_user_profile_image_view);
        TextView mKokAiChat1 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_2_kok_ai_response_correct_text_view_1);
        mUserName.setText(userName);
        mUserResponseCorrectAnswer.setText(userResponseCorrectText);
        mKokAiChat1.setText(mStringKokAiResponseCorrect1);

        /** do lookup user profile image */
        if (stringImageProfile.equals("") && stringImageFacebookProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            // The static avatar is set first; a Facebook image loads over it.
            if (stringImageProfile.equals("avatar_owl")) {
                mUserProfileImage.setImageResource(R.mipmap.avatar_owl);
            } else if (stringImageProfile.equals("avatar_girl")) {
                mUserProfileImage.setImageResource(R.mipmap.avatar_girl);
            } else if (stringImageProfile.equals("avatar_tiger")) {
                mUserProfileImage.setImageResource(R.mipmap.avatar_tiger);
            } else if (stringImageProfile.equals("avatar_left_mask")) {
                mUserProfileImage.setImageResource(R.mipmap.avatar_mask_left);
            } else if (stringImageProfile.equals("avatar_right_mask")) {
                mUserProfileImage.setImageResource(R.mipmap.avatar_mask_right);
            }
            if (!stringImageFacebookProfile.equals("")) {
                /** show facebook user profile image */
                Glide.with(mContext).load(stringImageFacebookProfile).into(mUserProfileImage);
            }
        }
        return mNextButton;
    }
}
