/*
 * Builds a four-message chat block for a wrong bonus-round answer: the user's reply, a KokAi line,
 * an Apricot line, then a second KokAi line. One call inflates the layout and gives each group its
 * own fade-in animation. It then appends the block to the host LinearLayout stored by the
 * constructor and fills in the texts. Last, it chooses between a bundled avatar and a URL image
 * for the profile picture.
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

public class BonusRoundUserResponseWrongForm5View {

    private Context mContext;
    private LinearLayout mMainLayout;

    /**
     * The Context must be an Activity, because the method casts it to get a layout inflater.
     */
    public BonusRoundUserResponseWrongForm5View(Context myContext, LinearLayout myMainLayout){
        mContext = myContext;
        mMainLayout = myMainLayout;
    }

    /**
     * The three chat strings fill, in order, the first KokAi line, the Apricot line and the second
     * KokAi line. The two image strings must be non-null because equals is called on them, and ""
     * stands for absent. The returned block is already attached to mMainLayout.
     */
    public View initWrongUserResponseLayoutForm5(String userName, String userResponseWrongText, String stringImage
            , String stringFacebookImage, String mStringKokAiResponseWrong1, String mStringApricotResponseWrong1, String mStringKokAiResponseWrong2){

        // No parent is given, so the XML root's layout attributes are dropped; addView later
        // applies the host's default params.
        LinearLayout myWrongResponseLayoutForm5 = (LinearLayout) ((Activity) mContext)
                .getLayoutInflater().inflate(R.layout.bonus_round_user_response_wrong_form_5, null);

        // set the animation for chat group
        LinearLayout mGroupUserWrongResponseChat              = (LinearLayout) myWrongResponseLayoutForm5.findViewById(R.id.form_5_group_user_response_wrong_chat_1);
        LinearLayout mGroupKokAiWrongResponseChat1            = (LinearLayout) myWrongResponseLayoutForm5.findViewById(R.id.form_5_group_kok_ai_response_wrong_chat_1);
        LinearLayout mGroupApricotWrongResponseChat1          = (LinearLayout) myWrongResponseLayoutForm5.findViewById(R.id.form_5_group_apricot_response_wrong_chat_1);
        LinearLayout mGroupKokAiWrongResponseChat2            = (LinearLayout) myWrongResponseLayoutForm5.findViewById(R.id.form_5_group_kok_ai_response_wrong_chat_2);

        // Animation resources are matched to groups in display order: user fade_in_500, first
        // KokAi fade_in_1000, Apricot fade_in_1500, second KokAi fade_in_2000. They are attached
        // before the block joins the host.
        mGroupUserWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_500));
        mGroupKokAiWrongResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1000));
        mGroupApricotWrongResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1500));
        mGroupKokAiWrongResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_2000));

        mMainLayout.addView(myWrongResponseLayoutForm5);

        TextView mUserName                      = (TextView) myWrongResponseLayoutForm5.findViewById(R.id.form_3_response_wrong_username_text_view);
        TextView mUserResponseWrongAnswer       = (TextView) myWrongResponseLayoutForm5.findViewById(R.id.form_5_response_wrong_show_user_response_text_view);
        ImageView mUserProfileImage             = (ImageView)  myWrongResponseLayoutForm5.findViewById(R.id.form_5_response_wrong_user_profile_image_view);
        TextView mKokAiChatWrong1               = (TextView) myWrongResponseLayoutForm5.findViewById(R.id.form_5_response_wrong_kok_ai_chat_text_1);
        TextView mApricotChatWrong1             = (TextView) myWrongResponseLayoutForm5.findViewById(R.id.form_5_response_wrong_apricot_chat_text_1);
        TextView mKokAiChatWrong2               = (TextView) myWrongResponseLayoutForm5.findViewById(R.id.form_5_response_wrong_kok_ai_chat_text_2);

        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mKokAiChatWrong1.setText(mStringKokAiResponseWrong1);
        mApricotChatWrong1.setText(mStringApricotResponseWrong1);
        mKokAiChatWrong2.setText(mStringKokAiResponseWrong2);


        // Both empty means only a log line, and the profile image keeps its layout default.
        if(stringImage.equals("") && stringFacebookImage.equals("")){
            Log.d("status", "image profile is empty");
        }
        else {
            // An empty stringImage skips only the avatar lookup; a non-empty stringFacebookImage
            // is still loaded below.
            if(stringImage.equals("")){
                Log.d("status", "image profile is empty");
            }
            else {
                // Exact, case-sensitive matches on five keys. For example, "avatar_right_mask"
                // selects avatar_mask_right, while "Avatar_Owl" matches nothing and leaves the
                // image unchanged.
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
                // Placed after the avatar branch, so when both strings are set the Glide result
                // takes over the same ImageView once it loads.
                Glide.with(mContext).load(stringFacebookImage).into(mUserProfileImage);
            }
        }
        return myWrongResponseLayoutForm5;
    }

}
