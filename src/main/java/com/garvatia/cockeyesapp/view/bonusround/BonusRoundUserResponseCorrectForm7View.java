/*
 * Builds the longest of these correct-answer chat blocks: a user bubble followed by alternating
 * KokAi and Apricot replies, two of each, plus a next button that is returned. The method inflates
 * the block and gives each of the six views its own fade-in. It then appends the block to the
 * container stored at construction, fills the five texts, and picks the profile picture from a
 * built-in avatar name and a remote image address. The context must be an Activity, and every call
 * appends another block.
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

public class BonusRoundUserResponseCorrectForm7View {

    /**
     * Cast to Activity for its layout inflater, so passing any other Context throws
     * ClassCastException; also used to load animations and by Glide.
     */
    private Context mContext;
    /**
     * Every built block is appended here; none are removed, so calling twice shows two blocks.
     */
    private LinearLayout mMainLayout;

    public BonusRoundUserResponseCorrectForm7View(Context myContext, LinearLayout myMainLayout){
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * The four reply strings fill KokAi, Apricot, KokAi and Apricot bubbles in that order; both
     * image strings must be non-null because equals is called on them, and an empty one means
     * absent.
     */
    public View initCorrectUserResponseLayoutForm7(String userName, String userResponseWrongText,
                                                   String stringImageProfile, String stringImageFacebookProfile,
                                                   String mStringKokAiResponseCorrect1,
                                                   String mStringApricotResponseCorrect1,
                                                   String mStringKokAiResponseCorrect2,
                                                   String mStringApricotResponseCorrect2){
        // No parent at inflation, so the root's layout_ attributes are dropped and the container's
        // default layout parameters apply once addView runs.
        LinearLayout myCorrectResponseLayout =
                (LinearLayout)((Activity)mContext).getLayoutInflater().
                        inflate(R.layout.bonus_round_user_response_correct_form_7, null);
        LinearLayout mGroupUserCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_7_group_user_response_correct_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_7_group_kok_ai_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_7_response_correct_group_apricot_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat2 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_7_group_kok_ai_response_correct_chat_2);
        LinearLayout mGroupApricotCorrectResponseChat2 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_7_response_correct_group_apricot_chat_2);
        ImageView mNextButton =
                (ImageView)myCorrectResponseLayout.findViewById(R.id.form_7_response_correct_next_image_view);
        // Five bubbles get five different fade resources, each loaded separately because an
        // Animation instance holds its own timing state; the button loads the fifth resource again
        // as a new object.
        Animation fadeInChat1Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_500);
        Animation fadeInChat2Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1000);
        Animation fadeInChat3Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1500);
        Animation fadeInChat4Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2000);
        Animation fadeInChat5Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2500);
        Animation fadeInNextButtonAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2500);
        // setAnimation only schedules; since this precedes addView, every fade starts on the
        // block's first drawn frame.
        mGroupUserCorrectResponseChat1.setAnimation(fadeInChat1Animation);
        mGroupKokAiCorrectResponseChat1.setAnimation(fadeInChat2Animation);
        mGroupApricotCorrectResponseChat1.setAnimation(fadeInChat3Animation);
        mGroupKokAiCorrectResponseChat2.setAnimation(fadeInChat4Animation);
        mGroupApricotCorrectResponseChat2.setAnimation(fadeInChat5Animation);
        mNextButton.setAnimation(fadeInNextButtonAnimation);
        mMainLayout.addView(myCorrectResponseLayout);
        TextView mUserName =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_7_user_response_correct_username_text_view_1);
        TextView mUserResponseWrongAnswer =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_7_user_response_correct_user_correct_answer_text_view);
        ImageView mUserProfileImage =
                (ImageView)myCorrectResponseLayout.findViewById(R.id.form_7_user_response_correct_user_profile_image_view);
        TextView mKokAiChat1 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_7_kok_ai_response_correct_text_view_1);
        TextView mApricotChat1 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_7_apricot_response_correct_text_view_1);
        TextView mKokAiChat2 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_7_kok_ai_response_correct_text_view_2);
        TextView mApricotChat2 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_7_apricot_response_correct_text_view_2);
        // The wrong-text argument goes into the view whose id names the correct answer; writing
        // the texts after addView still shows them, because the block has not been drawn yet.
        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mKokAiChat1.setText(mStringKokAiResponseCorrect1);
        mApricotChat1.setText(mStringApricotResponseCorrect1);
        mKokAiChat2.setText(mStringKokAiResponseCorrect2);
        mApricotChat2.setText(mStringApricotResponseCorrect2);

        /** do lookup user profile image */
        if (stringImageProfile.equals("") && stringImageFacebookProfile.equals("")){
            // With both strings empty nothing is loaded, and the image view keeps the content from
            // the inflated layout.
            Log.d("status", "image profile is empty");
        }else{
            // Avatar and address are evaluated separately, so each can set the picture on its own.
            if (stringImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            }else{
                /** show static user profile image */
                if (stringImageProfile.equals("avatar_owl")){
                    // Plain ifs over five exact names; at most one matches, and any other value,
                    // such as a misspelled name, leaves the picture unchanged.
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
                // An address triggers a load even after an avatar was set; Glide fills the view
                // asynchronously, so the remote image ends up replacing the avatar.
                Log.d("status", "image profile is empty");
            }else{
                /** show facebook user profile image */
                Glide.with(mContext).load(stringImageFacebookProfile).
                        into(mUserProfileImage);
            }
        }
        // The caller receives the button and must attach its own handler; none is set here.
        return mNextButton;
    }
}
