/*
 * Builds one chat block shown after a wrong bonus-round answer. It inflates a layout, gives its
 * three chat groups fade-in animations, appends it to the host LinearLayout, fills in the user
 * name, the wrong answer and the Apricot and KokAi lines, then picks a profile picture. The
 * constructor only stores the Context and host. Each call appends a new block to that same host,
 * so repeated calls stack blocks in call order.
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

public class BonusRoundUserResponseWrongForm4View {
    private Context mContext;
    private LinearLayout mMainLayout;

    /**
     * The Context must be an Activity, because the inflater is later taken from it by a cast.
     */
    public BonusRoundUserResponseWrongForm4View(Context myContext, LinearLayout myMainLayout){
        mContext = myContext;
        mMainLayout = myMainLayout;
    }

    /**
     * Returns a block that is already a child of mMainLayout, so callers must not add it to
     * another parent. stringImage and stringFacebookImage must be non-null, since equals is called
     * on them; an empty string means no picture of that kind.
     */
    public View initWrongUserResponseLayoutForm4(String userName, String userResponseWrongText,String stringImage
            ,String stringFacebookImage,String mStringApricotChat1,String mStringKokAiChat1){

        // Inflated with no parent, so layout attributes on the XML root are not applied; addView
        // below gives it the host's default params.
        LinearLayout myWrongResponseLayoutForm4 = (LinearLayout) ((Activity) mContext)
                .getLayoutInflater().inflate(R.layout.bonus_round_user_response_wrong_form_4, null);

        // set the animation for chat group
        LinearLayout mGroupUserWrongResponseChat              = (LinearLayout) myWrongResponseLayoutForm4.findViewById(R.id.form_4_group_user_response_wrong_chat_1);
        LinearLayout mGroupApricotWrongResponseChat      = (LinearLayout) myWrongResponseLayoutForm4.findViewById(R.id.form_4_group_user_apricot_chat_1);
        LinearLayout mGroupKokAiWrongResponseChat      = (LinearLayout) myWrongResponseLayoutForm4.findViewById(R.id.form_4_group_kok_ai_response_wrong_chat_1);

        // The user, Apricot and KokAi groups get fade_in_500, fade_in_1000 and fade_in_1500 in
        // that order. They are set before addView, so they are already attached when the block is
        // first drawn.
        mGroupUserWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_500));
        mGroupApricotWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1000));
        mGroupKokAiWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1500));

        mMainLayout.addView(myWrongResponseLayoutForm4);

        TextView mUserName                          = (TextView) myWrongResponseLayoutForm4.findViewById(R.id.form_4_response_wrong_username_text_view);
        TextView mUserResponseWrongAnswer           = (TextView) myWrongResponseLayoutForm4.findViewById(R.id.form_4_response_wrong_show_user_response_text_view);
        ImageView mUserProfileImage                 = (ImageView)  myWrongResponseLayoutForm4.findViewById(R.id.form_4_response_wrong_user_profile_image_view);
        TextView mApricotChat1                      = (TextView) myWrongResponseLayoutForm4.findViewById(R.id.form_4_response_wrong_apricot_chat_text_1);
        TextView mKokAiChat1                        = (TextView) myWrongResponseLayoutForm4.findViewById(R.id.form_4_response_wrong_kok_ai_chat_text_1);

        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mApricotChat1.setText(mStringApricotChat1);
        mKokAiChat1.setText(mStringKokAiChat1);

        // With both strings empty nothing is set, and the image view keeps what the layout gives
        // it.
        if(stringImage.equals("") && stringFacebookImage.equals("")){
            Log.d("status", "image profile is empty");
        }
        else {
            if(stringImage.equals("")){
                Log.d("status", "image profile is empty");
            }
            else {
                // These are independent checks, and an unknown name such as "avatar_cat" sets
                // nothing. The key "avatar_left_mask" maps to avatar_mask_left.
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
            }else{
                // This runs after the avatar checks. With stringImage "avatar_owl" and a non-empty
                // URL, the owl is set first, then Glide replaces it with the loaded image.
                Glide.with(mContext).load(stringFacebookImage).into(mUserProfileImage);
            }
        }

        return myWrongResponseLayoutForm4;
    }


}
