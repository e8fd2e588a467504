/*
 * Shows a wrong answer from the user as a two-bubble exchange in a shared container. It inflates a
 * fixed layout and fades in the user's bubble and one KokAi reply. It then sets the name, the
 * answer and the reply text, applies an avatar or Facebook picture, and returns the whole layout.
 * The constructor's Context must be an Activity for the inflater cast.
 */
package com.garvatia.cockeyesapp.view.bonusround;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;

public class BonusRoundUserResponseWrongForm1View {

    private Context mContext;
    private LinearLayout mMainLayout;

    public BonusRoundUserResponseWrongForm1View(Context myContext, LinearLayout myMainLayout) {
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * Returns the layout that is already added to mMainLayout. Adding it to another parent again
     * would throw IllegalStateException. Both image strings must be non-null.
     */
    public LinearLayout initWrongUserResponseLayoutForm1(String userName, String userResponseWrongText,String stringImage,String stringFacebookImage,String mStringKokAiChat1){
        LinearLayout myWrongResponseLayout = (LinearLayout)((Activity)mContext).getLayoutInflater().inflate(R.layout.bonus_round_user_response_wrong_form_1,null);
        LinearLayout mGroupUserWrongResponseChat = (LinearLayout)myWrongResponseLayout.findViewById(R.id.group_user_response_wrong_chat_1);
        LinearLayout mGroupKokAiWrongResponseChat = (LinearLayout)myWrongResponseLayout.findViewById(R.id.group_kok_ai_response_wrong_chat_1);

        // Two fade resources give the user's bubble and the KokAi reply separate animations,
        // attached before the layout is added so they play on its first draw.
        mGroupUserWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_500));
        mGroupKokAiWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1000));

        mMainLayout.addView(myWrongResponseLayout);
        TextView mUserName = (TextView)myWrongResponseLayout.findViewById(R.id.username_text_view);
        TextView mUserResponseWrongAnswer = (TextView)myWrongResponseLayout.findViewById(R.id.part_3_riddle_1_show_user_response_text_view);
        TextView mKokAiChat1 = (TextView)myWrongResponseLayout.findViewById(R.id.kok_ai_chat_text_1);
        ImageView mUserProfileImage = (ImageView) myWrongResponseLayout.findViewById(R.id.user_image);

        mKokAiChat1.setText(mStringKokAiChat1);
        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);

        // An empty string marks an absent picture; when both are empty, the layout's default image
        // is kept.
        if(stringImage.equals("") && stringFacebookImage.equals("")){
            Log.d("status","image profile is empty");
        }else{
            if(stringImage.equals("")){
                Log.d("status","image profile is empty");
            }else{
                // Exactly five keys map to mipmaps, at most one can match, and unmatched keys
                // leave the image as it was.
                if (stringImage.equals("avatar_owl")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_owl);
                }
                if (stringImage.equals("avatar_girl")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_girl);
                }
                if (stringImage.equals("avatar_tiger")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_tiger);
                }
                if (stringImage.equals("avatar_left_mask")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_left);
                }
                if (stringImage.equals("avatar_right_mask")) {
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_right);
                }
            }
            // A Facebook picture, when present, replaces the avatar
            if(stringFacebookImage.equals("")){
                Log.d("status","image profile is empty");
            }else{
                // Glide sets the picture once it loads, so it overrides any avatar chosen just
                // above.
                Glide.with(mContext).load(stringFacebookImage).into(mUserProfileImage);
            }
        }
        return myWrongResponseLayout;
    }

}
