/*
 * Builds a four-message chat block for a wrong bonus-round answer in the order user, Apricot,
 * KokAi, Apricot. It inflates the layout and attaches a fade-in animation per group. It then adds
 * the block to the host LinearLayout given to the constructor, sets the name, the answer and the
 * three bot texts, and finally resolves the profile image from an avatar key and/or a URL. Every
 * call adds a further block below the earlier ones in the same host.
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

public class BonusRoundUserResponseWrongForm6View {

    private Context mContext;
    private LinearLayout mMainLayout;

    /**
     * Only stores references. The Context has to be an Activity, since the inflater is obtained
     * through a cast.
     */
    public BonusRoundUserResponseWrongForm6View(Context myContext, LinearLayout myMainLayout) {
        mContext = myContext;
        mMainLayout = myMainLayout;
    }

    /**
     * The bot strings map positionally to first Apricot, KokAi, then second Apricot. Neither image
     * string may be null, because equals is called on both, and "" is treated as no image. The
     * caller gets back a view that already has mMainLayout as parent.
     */
    public View initWrongUserResponseLayoutForm6(String userName, String userResponseWrongText, String stringImage
            , String stringFacebookImage, String mStringApricotResponseWrong1, String mStringKokAiResponseWrong1, String mStringApricotResponseWrong2) {
        // Inflating without a root means the XML root's layout attributes are ignored and the
        // host's default LinearLayout params apply once added.
        LinearLayout myWrongResponseLayoutForm6 = (LinearLayout) ((Activity) mContext)
                .getLayoutInflater().inflate(R.layout.bonus_round_user_response_wrong_form_6, null);

        // set the animation for chat group
        LinearLayout mGroupUserWrongResponseChat              = (LinearLayout) myWrongResponseLayoutForm6.findViewById(R.id.form_6_group_user_response_wrong_chat_1);
        LinearLayout mGroupApricotWrongResponseChat1          = (LinearLayout) myWrongResponseLayoutForm6.findViewById(R.id.form_6_group_apricot_response_wrong_chat_1);
        LinearLayout mGroupKokAiWrongResponseChat1            = (LinearLayout) myWrongResponseLayoutForm6.findViewById(R.id.form_6_group_kok_ai_response_wrong_chat_1);
        LinearLayout mGroupApricotWrongResponseChat2          = (LinearLayout) myWrongResponseLayoutForm6.findViewById(R.id.form_6_group_apricot_response_wrong_chat_2);

        // Groups receive fade_in_500, fade_in_1000, fade_in_1500 and fade_in_2000 in on-screen
        // order: user, Apricot, KokAi, second Apricot. They are set before addView so they are in
        // place for the first draw.
        mGroupUserWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_500));
        mGroupApricotWrongResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1000));
        mGroupKokAiWrongResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1500));
        mGroupApricotWrongResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_2000));

        // Once added, the block stays in mMainLayout; nothing in this class removes it.
        mMainLayout.addView(myWrongResponseLayoutForm6);

        TextView mUserName                          = (TextView) myWrongResponseLayoutForm6.findViewById(R.id.form_6_response_wrong_username_text_view);
        TextView mUserResponseWrongAnswer           = (TextView) myWrongResponseLayoutForm6.findViewById(R.id.form_6_response_wrong_show_user_response_text_view);
        ImageView mUserProfileImage                 = (ImageView)  myWrongResponseLayoutForm6.findViewById(R.id.form_6_response_wrong_user_profile_image_view);
        TextView mApricotResponseWrong1             = (TextView) myWrongResponseLayoutForm6.findViewById(R.id.form_6_response_wrong_apricot_chat_text_1);
        TextView mKokAiResponseWrong1               = (TextView) myWrongResponseLayoutForm6.findViewById(R.id.form_6_response_wrong_kok_ai_chat_text_1);
        TextView mApricotResponseWrong2             = (TextView) myWrongResponseLayoutForm6.findViewById(R.id.form_6_response_wrong_apricot_chat_text_2);

        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mApricotResponseWrong1.setText(mStringApricotResponseWrong1);
        mKokAiResponseWrong1.setText(mStringKokAiResponseWrong1);
        mApricotResponseWrong2.setText(mStringApricotResponseWrong2);

        // The outer check only saves work when both are empty; each string is tested again inside.
        if(stringImage.equals("") && stringFacebookImage.equals("")){
            Log.d("status", "image profile is empty");
        }
        else {
            if(stringImage.equals("")){
                Log.d("status", "image profile is empty");
            }
            else {
                // Each key is compared separately, and a value outside the five keys leaves the
                // image view as inflated. Tracing "avatar_left_mask": only the fourth check
                // passes, setting avatar_mask_left.
                if(stringImage.equals("avatar_owl")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_owl);
                }

                if(stringImage.equals("avatar_girl")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_girl);
                }

                if(stringImage.equals("avatar_tiger")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_tiger);
                }

                if(stringImage.equals("avatar_left_mask")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_left);
                }

                if(stringImage.equals("avatar_right_mask")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_right);
                }
            }

            if(stringFacebookImage.equals("")){
                Log.d("status", "image profile is empty");
            }
            else{
                // Because this follows the avatar checks, a non-empty URL wins. For example,
                // "avatar_tiger" plus a URL shows the tiger until Glide finishes loading, then the
                // URL image.
                Glide.with(mContext).load(stringFacebookImage).into(mUserProfileImage);
            }
        }
        return myWrongResponseLayoutForm6;
    }

}
