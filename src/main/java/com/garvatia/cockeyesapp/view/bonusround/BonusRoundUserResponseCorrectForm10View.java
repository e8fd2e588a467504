/*
 * Builds one chat panel shown after a correct answer in a bonus round. It inflates a layout, gives
 * each chat group and the next button a fade-in animation, appends the panel to the parent layout
 * passed in, fills in the user's name, their answer and five chat lines, then picks the profile
 * picture. The next button is returned so the caller can attach its own click handling. The stored
 * context is cast to Activity, so it must be one.
 */
package com.garvatia.cockeyesapp.view.bonusround;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;

public class BonusRoundUserResponseCorrectForm10View {

    private Context mContext;
    private LinearLayout mMainLayout;

    /**
     * mMainLayout receives every panel this object builds, so each call to
     * initCorrectUserResponseLayoutForm10 appends one more panel below the ones already there.
     */
    public BonusRoundUserResponseCorrectForm10View(Context myContext, LinearLayout myMainLayout) {
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * The five chat strings fill the lines in argument order, alternating Apricot, KokAi, Apricot,
     * KokAi, Apricot. Both image strings must be non-null, since equals is called on each of them.
     */
    public View initCorrectUserResponseLayoutForm10(String userName, String userResponseWrongText, String stringImageProfile, String stringImageFacebookProfile,
                                                    String mStringApricotResponseWrong1, String mStringKokAiResponseWrong1,
                                                    String mStringApricotResponseWrong2, String mStringKokAiResponseWrong2,
                                                    String mStringApricotResponseWrong3) {

        LayoutInflater layInf = ((Activity)mContext).getLayoutInflater();
        // With a null root the layout_ attributes of the inflated root element are ignored, and
        // addView later gives the panel default LinearLayout parameters.
        LinearLayout myCorrectResponseLayout = (LinearLayout) layInf.inflate(R.layout.bonus_round_user_response_correct_form_10, null);

        // Show chat line sequence
        LinearLayout mGroupUserCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_10_group_user_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_10_response_correct_group_apricot_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_10_group_kok_ai_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat2 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_10_response_correct_group_apricot_chat_2);
        LinearLayout mGroupKokAiCorrectResponseChat2 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_10_group_kok_ai_response_correct_chat_2);
        LinearLayout mGroupApricotCorrectResponseChat3 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_10_response_correct_group_apricot_chat_3);

        ImageView mNextButton = (ImageView) myCorrectResponseLayout.findViewById(R.id.form_10_response_correct_next_image_view);

        // setAnimation only attaches each animation, which starts once the view is drawn after
        // being added. Every group gets its own fade-in resource, in chat order, and the next
        // button reuses the last group's so it appears with the final line.
        mGroupUserCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_500));
        mGroupApricotCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1000));
        mGroupKokAiCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1500));
        mGroupApricotCorrectResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2000));
        mGroupKokAiCorrectResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2500));
        mGroupApricotCorrectResponseChat3.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_3000));
        mNextButton.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_3000));

        // The panel is attached before its text is set; the text still shows because both happen
        // before the next draw on the UI thread.
        mMainLayout.addView(myCorrectResponseLayout);

        TextView mUserName = (TextView) myCorrectResponseLayout.findViewById(R.id.form_10_user_response_correct_username_text_view_1);
        TextView mUserResponseWrongAnswer = (TextView) myCorrectResponseLayout.findViewById(R.id.form_10_user_response_correct_user_correct_answer_text_view);
        ImageView mUserProfileImage = (ImageView) myCorrectResponseLayout.findViewById(R.id.form_10_user_response_correct_user_profile_image_view);
        TextView mApricotChat1 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_10_apricot_response_correct_text_view_1);
        TextView mKokAiChat1 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_10_kok_ai_response_correct_text_view_1);
        TextView mApricotChat2 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_10_apricot_response_correct_text_view_2);
        TextView mKokAiChat2 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_10_kok_ai_response_correct_text_view_2);
        TextView mApricotChat3 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_10_apricot_response_correct_text_view_3);

        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mApricotChat1.setText(mStringApricotResponseWrong1);
        mKokAiChat1.setText(mStringKokAiResponseWrong1);
        mApricotChat2.setText(mStringApricotResponseWrong2);
        mKokAiChat2.setText(mStringKokAiResponseWrong2);
        mApricotChat3.setText(mStringApricotResponseWrong3);

        // If both image strings are empty, the picture from the layout is kept. A known avatar
        // name is mapped to its mipmap, and any other name leaves the picture unchanged;
        // "avatar_left_mask" maps to avatar_mask_left. If the remote image string is non-empty, it
        // is loaded into the same view afterwards and replaces the avatar. Example: "avatar_tiger"
        // with "" shows the tiger, and with both strings set the tiger shows first and then the
        // loaded image.
        if (stringImageProfile.equals("") && stringImageFacebookProfile.equals("")) {
            Log.d("status", "image profile is empty");
        } else {
            if (stringImageProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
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

            if (stringImageFacebookProfile.equals("")) {
                Log.d("status", "image profile is empty");
            } else {
                // Glide loads in the background and binds the request to the lifecycle of the
                // context passed to with(), here the hosting Activity.
                Glide
                        .with(mContext)
                        .load(stringImageFacebookProfile)
                        .into(mUserProfileImage);
            }
        }

        // Only the button is returned, not the panel, so the caller cannot reach the panel's text
        // views through this value.
        return mNextButton;

    }
}
