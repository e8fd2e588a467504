/*
 * Shows a wrong answer from the user followed by a KokAi reply and then an Apricot reply, appended
 * to a shared container. It inflates a fixed layout and gives the three bubble groups separate
 * fade-in animations. It then sets the name, the answer and both bot texts, picks the profile
 * picture, and returns the inflated layout. The Context passed in must be an Activity, since it is
 * cast to reach the layout inflater; every call adds one more exchange to mMainLayout.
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

public class BonusRoundUserResponseWrongForm3View {

    private Context mContext;
    private LinearLayout mMainLayout;

    public BonusRoundUserResponseWrongForm3View(Context myContext, LinearLayout myMainLayout) {
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * Both image strings must be non-null, because equals is called on them, and "" marks an
     * absent picture. The two chat texts go to the KokAi and Apricot bubbles in that order.
     */
    public View initWrongUserResponseLayoutForm3(String userName, String userResponseWrongText, String stringImage,
                                                 String stringFacebookImage, String mStringKokAiChat1,String mStringApricotChat1){
        LinearLayout myWrongResponseLayoutForm3 = (LinearLayout)((Activity)mContext).getLayoutInflater().inflate(R.layout.bonus_round_user_response_wrong_form_3,null);
        LinearLayout mGroupUserWrongResponseChat = (LinearLayout)myWrongResponseLayoutForm3.findViewById(R.id.form_3_group_user_response_wrong_chat_1);
        LinearLayout mGroupKokAiWrongResponseChat = (LinearLayout)myWrongResponseLayoutForm3.findViewById(R.id.form_3_group_kok_ai_response_wrong_chat_1);
        LinearLayout mGroupApricotWrongResponseChat = (LinearLayout)myWrongResponseLayoutForm3.findViewById(R.id.form_3_group_user_apricot_chat_1);

        // The user, KokAi and Apricot groups each get their own fade resource, attached before the
        // layout is added so each runs on the first draw.
        mGroupUserWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_500));
        mGroupKokAiWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1000));
        mGroupApricotWrongResponseChat.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fade_in_1500));

        // From here on the layout has a parent. The returned view must not be added anywhere else,
        // or addView throws IllegalStateException.
        mMainLayout.addView(myWrongResponseLayoutForm3);
        TextView mUserName = (TextView) myWrongResponseLayoutForm3.findViewById(R.id.form_3_response_wrong_username_text_view);
        TextView mUserResponseWrongAnswer = (TextView)myWrongResponseLayoutForm3.findViewById(R.id.form_3_response_wrong_show_user_response_text_view);
        ImageView mUserProfileImage = (ImageView) myWrongResponseLayoutForm3.findViewById(R.id.form_3_response_wrong_user_profile_image_view);
        TextView mKokAiChat1 = (TextView)myWrongResponseLayoutForm3.findViewById(R.id.form_3_response_wrong_kok_ai_chat_text_1);
        TextView mApricotChat1 = (TextView)myWrongResponseLayoutForm3.findViewById(R.id.form_3_response_wrong_apricot_chat_text_1);

        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mKokAiChat1.setText(mStringKokAiChat1);
        mApricotChat1.setText(mStringApricotChat1);

        // An empty avatar key together with an empty Facebook string only logs; the image from the
        // XML stays in place.
        if(stringImage.equals("") && stringFacebookImage.equals("")){
            Log.d("status","image profile is empty");
        }else{
            if(stringImage.equals("")){
                Log.d("status","image profile is empty");
            }else{
                // Each if tests one distinct key, so one at most applies. A key outside these
                // five, or differing in case, keeps the current image.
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
                // Glide loads asynchronously and overwrites the view when done, so an avatar set
                // above is visible only until the picture arrives.
                Glide.with(mContext).load(stringFacebookImage).into(mUserProfileImage);
            }
        }
        // Returns the same layout that was added to mMainLayout, not a copy.
        return myWrongResponseLayoutForm3;
    }

}
