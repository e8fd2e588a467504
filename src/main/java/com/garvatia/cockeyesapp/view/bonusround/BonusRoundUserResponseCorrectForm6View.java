/*
 * Builds one animated chat block for a correct bonus-round answer, with a user bubble followed by
 * Apricot, KokAi and Apricot replies, and returns its next button. The method inflates the block,
 * schedules a separate fade-in for every bubble and the button, adds the block to the container
 * captured at construction, writes the texts, then sets the profile picture from an avatar name, a
 * remote image address, or both. Each call adds one more block.
 */
package com.garvatia.cockeyesapp.view.bonusround;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;

public class BonusRoundUserResponseCorrectForm6View {

    /**
     * Has to be an Activity: the method casts it to reach the layout inflater, and any other
     * Context throws ClassCastException.
     */
    private Context mContext;
    /**
     * Target container; successive calls append blocks here and none are removed.
     */
    private LinearLayout mMainLayout;

    public BonusRoundUserResponseCorrectForm6View(Context myContext, LinearLayout myMainLayout){
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * The three reply strings land in the Apricot, KokAi and Apricot bubbles in that order; the
     * two image strings must be non-null, with an empty string meaning no picture.
     */
    public View initCorrectUserResponseLayoutForm6(String userName, String userResponseWrongText,
                                                   String stringImageProfile, String stringImageFacebookProfile,
                                                   String mStringApricotResponseWrong1,
                                                   String mStringKokAiResponseWrong1,
                                                   String mStringApricotResponseWrong2){
        // Inflating without a parent skips the root's layout_ attributes; addView then supplies
        // the container's default parameters.
        LinearLayout myCorrectResponseLayout =
                (LinearLayout)((Activity)mContext).getLayoutInflater().
                        inflate(R.layout.bonus_round_user_response_correct_form_6, null);
        LinearLayout mGroupUserCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_6_group_user_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_6_response_correct_group_apricot_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_6_group_kok_ai_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat2 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_6_response_correct_group_apricot_chat_2);
        ImageView mNextButton =
                (ImageView)myCorrectResponseLayout.findViewById(R.id.form_6_response_correct_next_image_view);
        // A distinct Animation per view, since one instance carries its own timing; the button
        // reads the same resource as the fourth bubble into a new instance.
        Animation fadeInChat1Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_500);
        Animation fadeInChat2Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1000);
        Animation fadeInChat3Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1500);
        Animation fadeInChat4Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2000);
        Animation fadeInNextButtonAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2000);
        // Assigned before addView, so each fade waits for the block's first drawn frame instead of
        // starting now.
        mGroupUserCorrectResponseChat1.setAnimation(fadeInChat1Animation);
        mGroupApricotCorrectResponseChat1.setAnimation(fadeInChat2Animation);
        mGroupKokAiCorrectResponseChat1.setAnimation(fadeInChat3Animation);
        mGroupApricotCorrectResponseChat2.setAnimation(fadeInChat4Animation);
        mNextButton.setAnimation(fadeInNextButtonAnimation);
        mMainLayout.addView(myCorrectResponseLayout);
        TextView mUserName =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_6_user_response_correct_username_text_view_1);
        TextView mUserResponseWrongAnswer =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_6_user_response_correct_user_correct_answer_text_view);
        ImageView mUserProfileImage =
                (ImageView)myCorrectResponseLayout.findViewById(R.id.form_6_user_response_correct_user_profile_image_view);
        TextView mApricotChat1 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_6_apricot_response_correct_text_view_1);
        TextView mKokAiChat1 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_6_kok_ai_response_correct_text_view_1);
        TextView mApricotChat2 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_6_apricot_response_correct_text_view_2);
        // userResponseWrongText is written into the view whose id names the correct answer.
        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mApricotChat1.setText(mStringApricotResponseWrong1);
        mKokAiChat1.setText(mStringKokAiResponseWrong1);
        mApricotChat2.setText(mStringApricotResponseWrong2);

        /** do lookup user profile image */
        if (stringImageProfile.equals("") && stringImageFacebookProfile.equals("")){
            // Neither source given: nothing is loaded and the inflated picture stays.
            Log.d("status", "image profile is empty");
        }else{
            // The two sources are handled one after the other, so a lone avatar or a lone address
            // is enough.
            if (stringImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            }else{
                /** show static user profile image */
                if (stringImageProfile.equals("avatar_owl")){
                    // Independent ifs over five fixed names; at most one applies, and an unmatched
                    // name changes nothing. The mask names map to mask_left and mask_right.
                    mUserProfileImage.setImageResource(R.mipmap.avatar_owl);
                }
                if (stringImageProfile.equals("avatar_girl")){
                    mUserProfileImage.setImageResource(R.mipmap.avatar_girl);
                }
                if (stringImageProfile.equals("avatar_tiger")){
                    mUserProfileImage.setImageResource(R.mipmap.avatar_tiger);
                }
                if (stringImageProfile.equals("avatar_left_mask")){
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_left);
                }
                if (stringImageProfile.equals("avatar_right_mask")){
                    mUserProfileImage.setImageResource(R.mipmap.avatar_mask_right);
                }
            }
            if (stringImageFacebookProfile.equals("")){
                // If an avatar was set and an address is also present, Glide's asynchronous load
                // overwrites the avatar once the image arrives; for example, avatar_tiger plus an
                // address ends on the downloaded picture.
                Log.d("status", "image profile is empty");
            }else{
                /** show facebook user profile image */
                Glide.with(mContext).load(stringImageFacebookProfile).
                        into(mUserProfileImage);
            }
        }
        // Returned for the caller to handle taps; no listener is attached here.
        return mNextButton;
    }
}
