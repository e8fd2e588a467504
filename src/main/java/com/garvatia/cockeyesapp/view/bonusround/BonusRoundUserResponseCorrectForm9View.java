/*
 * Builds one bonus-round chat exchange for a correct answer in five bot bubbles and appends it to
 * a shared container. It inflates a fixed layout and gives the user's bubble, the KokAi, Apricot,
 * KokAi, Apricot, KokAi bubbles and the Next button their own fade-in animations. It then fills in
 * every text and the profile picture and returns the Next button. The constructor's Context is
 * cast to Activity to reach its layout inflater, so any other Context type fails with a
 * ClassCastException. Repeated calls stack further copies in the same container.
 */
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

public class BonusRoundUserResponseCorrectForm9View {

    private Context mContext;
    /**
     * Parent that receives each inflated exchange. This and mContext are the only state, and both
     * are fixed at construction.
     */
    private LinearLayout mMainLayout;

    public BonusRoundUserResponseCorrectForm9View(Context myContext, LinearLayout myMainLayout) {
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * Takes five bot texts in display order, starting and ending with KokAi. Both image strings
     * must be non-null, since equals is called on them; "" stands for no picture.
     */
    public View initCorrectUserResponseLayoutForm9(String userName, String userResponseWrongText,String stringImageProfile,String stringImageFacebookProfile,
                                                   String mStringKokAiResponseCorrect1,String mStringApricotResponseCorrect1,
                                                   String mStringKokAiResponseCorrect2,String mStringApricotResponseCorrect2,
                                                   String mStringKokAiResponseCorrect3){
        LinearLayout myCorrectResponseLayout = (LinearLayout)((Activity)mContext).getLayoutInflater().inflate(R.layout.bonus_round_user_response_correct_form_9,null);
        LinearLayout mGroupUserCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_9_group_user_response_correct_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_9_group_kok_ai_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_9_response_correct_group_apricot_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat2 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_9_group_kok_ai_response_correct_chat_2);
        LinearLayout mGroupApricotCorrectResponseChat2 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_9_response_correct_group_apricot_chat_2);
        LinearLayout mGroupKokAiCorrectResponseChat3 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_9_group_kok_ai_response_correct_chat_3);
        ImageView mNextButton = (ImageView)myCorrectResponseLayout.findViewById(R.id.form_9_response_correct_next_image_view);

        // Each of the six groups gets a distinct fade resource. Attaching them before addView
        // means they play on the first draw after the layout is added.
        mGroupUserCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_500));
        mGroupKokAiCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1000));
        mGroupApricotCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1500));
        mGroupKokAiCorrectResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_2000));
        mGroupApricotCorrectResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_2500));
        mGroupKokAiCorrectResponseChat3.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_3000));
        // The Next button shares fade_in_3000 with the last KokAi group, so it fades in together
        // with the final bubble.
        mNextButton.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_3000));

        mMainLayout.addView(myCorrectResponseLayout);
        TextView mUserName = (TextView)myCorrectResponseLayout.findViewById(R.id.form_9_user_response_correct_username_text_view_1);
        TextView mUserResponseWrongAnswer = (TextView)myCorrectResponseLayout.findViewById(R.id.form_9_user_response_correct_user_correct_answer_text_view);
        ImageView mUserProfileImage = (ImageView) myCorrectResponseLayout.findViewById(R.id.form_9_user_response_correct_user_profile_image_view);

        TextView mKokAiChat1 = (TextView)myCorrectResponseLayout.findViewById(R.id.form_9_kok_ai_response_correct_text_view_1);
        TextView mApricotChat1 = (TextView)myCorrectResponseLayout.findViewById(R.id.form_9_apricot_response_correct_text_view_1);
        TextView mKokAiChat2 = (TextView)myCorrectResponseLayout.findViewById(R.id.form_9_kok_ai_response_correct_text_view_2);
        TextView mApricotChat2 = (TextView)myCorrectResponseLayout.findViewById(R.id.form_9_apricot_response_correct_text_view_2);
        TextView mKokAiChat3 = (TextView)myCorrectResponseLayout.findViewById(R.id.form_9_kok_ai_response_correct_text_view_3);

        // Texts are set after addView; this still works because the lookups run on the inflated
        // layout itself, not on the container.
        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mKokAiChat1.setText(mStringKokAiResponseCorrect1);
        mApricotChat1.setText(mStringApricotResponseCorrect1);
        mKokAiChat2.setText(mStringKokAiResponseCorrect2);
        mApricotChat2.setText(mStringApricotResponseCorrect2);
        mKokAiChat3.setText(mStringKokAiResponseCorrect3);

        // The case of both strings empty only logs and keeps the image from the layout XML. An
        // empty avatar with a non-empty Facebook string logs once in the next branch and then
        // still loads the Facebook picture.
        if(stringImageProfile.equals("") && stringImageFacebookProfile.equals("")){
            Log.d("status","image profile is empty");
        }else{
            if(stringImageProfile.equals("")){
                Log.d("status","image profile is empty");
            }else{
                // These are independent ifs over distinct keys, so at most one matches. An unknown
                // key such as avatar_cat changes nothing. The mask keys map to resources named in
                // the other order, for example avatar_right_mask to avatar_mask_right.
                if (stringImageProfile.equals("avatar_owl")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_owl);
                }
                if (stringImageProfile.equals("avatar_girl")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_girl);
                }
                if (stringImageProfile.equals("avatar_tiger")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_tiger);
                }
                if (stringImageProfile.equals("avatar_left_mask")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_left);
                }
                if (stringImageProfile.equals("avatar_right_mask")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_right);
                }
            }
            // A Facebook picture, when present, replaces the avatar
            if(stringImageFacebookProfile.equals("")){
                Log.d("status","image profile is empty");
            }else{
                // The load is asynchronous, so any avatar resource chosen above is displayed first
                // and then overwritten once the picture arrives.
                Glide.with(mContext).load(stringImageFacebookProfile).into(mUserProfileImage);
            }
        }

        // Only the button is returned; the exchange layout stays reachable through the container.
        return mNextButton;
    }

}
