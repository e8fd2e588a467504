/*
 * Builds one bonus-round chat exchange for a correct answer and appends it to a shared container.
 * It inflates a fixed layout and gives the user's bubble, four alternating Apricot and KokAi
 * bubbles and the Next button each a fade-in animation. It then fills in the texts and the profile
 * picture and returns the Next button. The constructor's Context must be an Activity, because its
 * layout inflater is used. Each call appends one more copy of the exchange.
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

public class BonusRoundUserResponseCorrectForm8View {

    private Context mContext;
    /**
     * Container that every call appends to. No other state is kept between calls, so two calls
     * leave two stacked exchanges.
     */
    private LinearLayout mMainLayout;

    public BonusRoundUserResponseCorrectForm8View(Context myContext, LinearLayout myMainLayout) {
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * Both image strings must be non-null, because each is tested with equals; an empty string
     * means that picture is absent. Returns the Next ImageView, while the inflated layout is
     * already attached to mMainLayout.
     */
    public View initCorrectUserResponseLayoutForm8(String userName, String userResponseWrongText,String stringImageProfile,String stringImageFacebookProfile,
                                                  String mStringApricotResponseWrong1,String mStringKokAiResponseWrong1,
                                                  String mStringApricotResponseWrong2,String mStringKokAiResponseWrong2){
        LinearLayout myCorrectResponseLayout = (LinearLayout)((Activity)mContext).getLayoutInflater().inflate(R.layout.bonus_round_user_response_correct_form_8,null);
        LinearLayout mGroupUserCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_8_group_user_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_8_response_correct_group_apricot_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_8_group_kok_ai_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat2 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_8_response_correct_group_apricot_chat_2);
        LinearLayout mGroupKokAiCorrectResponseChat2 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_8_group_kok_ai_response_correct_chat_2);
        ImageView mNextButton = (ImageView)myCorrectResponseLayout.findViewById(R.id.form_8_response_correct_next_image_view);

        // The animations are attached before the layout joins the container, so each plays when
        // its view is first drawn. Every group gets its own fade resource.
        mGroupUserCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_500));
        mGroupApricotCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1000));
        mGroupKokAiCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1500));
        mGroupApricotCorrectResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_2000));
        mGroupKokAiCorrectResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_2500));
        // The Next button reuses fade_in_2500 from the second KokAi group, so the two fade in on
        // the same resource.
        mNextButton.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_2500));

        mMainLayout.addView(myCorrectResponseLayout);
        TextView mUserName = (TextView)myCorrectResponseLayout.findViewById(R.id.form_8_user_response_correct_username_text_view_1);
        TextView mUserResponseWrongAnswer = (TextView)myCorrectResponseLayout.findViewById(R.id.form_8_user_response_correct_user_correct_answer_text_view);
        ImageView mUserProfileImage = (ImageView) myCorrectResponseLayout.findViewById(R.id.form_8_user_response_correct_user_profile_image_view);

        TextView mApricotChat1 = (TextView)myCorrectResponseLayout.findViewById(R.id.form_8_apricot_response_correct_text_view_1);
        TextView mKokAiChat1 = (TextView)myCorrectResponseLayout.findViewById(R.id.form_8_kok_ai_response_correct_text_view_1);
        TextView mApricotChat2 = (TextView)myCorrectResponseLayout.findViewById(R.id.form_8_apricot_response_correct_text_view_2);
        TextView mKokAiChat2 = (TextView)myCorrectResponseLayout.findViewById(R.id.form_8_kok_ai_response_correct_text_view_2);

        // The texts go to their bubbles in parameter order: Apricot, KokAi, Apricot, KokAi. The
        // user's answer lands in the view whose id names the correct answer.
        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mApricotChat1.setText(mStringApricotResponseWrong1);
        mKokAiChat1.setText(mStringKokAiResponseWrong1);
        mApricotChat2.setText(mStringApricotResponseWrong2);
        mKokAiChat2.setText(mStringKokAiResponseWrong2);

        // If both strings are empty, nothing is set and the layout's own image stays. For example,
        // an avatar of "" with a Facebook URL skips the avatar lookup and reaches the Glide load
        // below.
        if(stringImageProfile.equals("") && stringImageFacebookProfile.equals("")){
            Log.d("status","image profile is empty");
        }else{
            if(stringImageProfile.equals("")){
                Log.d("status","image profile is empty");
            }else{
                // Only these five exact keys map to a mipmap. The keys differ, so at most one
                // branch fires, and any other non-empty key leaves the image unchanged. The key
                // avatar_left_mask maps to avatar_mask_left, and likewise for the right mask.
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
                // Glide fetches the URL in the background and sets the result once ready, so any
                // avatar set above shows until then.
                Glide.with(mContext).load(stringImageFacebookProfile).into(mUserProfileImage);
            }
        }

        return mNextButton;
    }

}
