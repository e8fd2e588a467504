/*
 * Shows a wrong answer from the user followed by one Apricot reply, appended to a shared
 * container. It inflates a fixed layout and gives the user's bubble and the Apricot bubble
 * separate fade-ins. It then fills in the name, the answer and the reply, sets the profile picture
 * from an avatar key or a Facebook URL, and returns the layout. The constructor's Context is cast
 * to Activity for its inflater.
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

public class BonusRoundUserResponseWrongForm2View {

    private Context mContext;
    private LinearLayout mMainLayout;

    public BonusRoundUserResponseWrongForm2View(Context myContext, LinearLayout myMainLayout) {
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * The single chat parameter, named mStringKokAiChat1, is the text shown in the Apricot bubble.
     * Both image strings must be non-null. The returned layout already has mMainLayout as its
     * parent.
     */
    public View initWrongUserResponseLayoutForm2(String userName, String userResponseWrongText,String stringImage,String stringFacebookImage,String mStringKokAiChat1){
        LinearLayout myWrongResponseLayout = (LinearLayout)((Activity)mContext).getLayoutInflater().inflate(R.layout.bonus_round_user_response_wrong_form_2,null);
        // The user bubble, name, answer and picture views are found under ids that contain
        // response_correct, although this layout is the wrong-answer form.
        LinearLayout mGroupUserWrongResponseChat = (LinearLayout)myWrongResponseLayout.findViewById(R.id.user_apricot_group_user_response_correct_chat_1);
        LinearLayout mGroupApricotWrongResponseChat = (LinearLayout)myWrongResponseLayout.findViewById(R.id.group_user_apricot_chat_1);

        // Both animations are set before addView, so they run when the views first draw.
        mGroupUserWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_500));
        mGroupApricotWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1000));

        mMainLayout.addView(myWrongResponseLayout);
        TextView mUserName = (TextView) myWrongResponseLayout.findViewById(R.id.user_response_correct_username_text_view_1);
        TextView mUserResponseWrongAnswer = (TextView)myWrongResponseLayout.findViewById(R.id.user_response_correct_user_correct_answer_text_view);
        TextView mApricotChat1 = (TextView)myWrongResponseLayout.findViewById(R.id.user_apricot_response_wrong_text_view_1);
        ImageView mUserProfileImage = (ImageView) myWrongResponseLayout.findViewById(R.id.user_response_correct_user_profile_image_view);

        mApricotChat1.setText(mStringKokAiChat1);
        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);

        // When both picture strings are empty, only a log line is written and the XML default
        // image stays.
        if(stringImage.equals("") && stringFacebookImage.equals("")){
            Log.d("status","image profile is empty");
        }else{
            if(stringImage.equals("")){
                Log.d("status","image profile is empty");
            }else{
                // Five exact keys are matched; because they are distinct, at most one
                // setImageResource runs. A key like avatar_left_mask loads the avatar_mask_left
                // resource.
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
                // This asynchronous load wins over any avatar set above once it completes.
                Glide.with(mContext).load(stringFacebookImage).into(mUserProfileImage);
            }
        }
        return myWrongResponseLayout;
    }

}
