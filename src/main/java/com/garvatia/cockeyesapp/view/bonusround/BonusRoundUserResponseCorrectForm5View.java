/*
 * Builds one animated chat block for a correct bonus-round answer, with a user bubble followed by
 * KokAi, Apricot and KokAi replies, and returns its next button. The single method inflates the
 * block, assigns each bubble and the button its own fade-in, attaches the block to the container
 * held since construction, writes the texts and then chooses the profile picture from an avatar
 * name and a remote image address. Repeated calls stack further blocks in that container.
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

public class BonusRoundUserResponseCorrectForm5View {

    /**
     * Cast to Activity for the layout inflater, so it must be one; it also drives animation
     * loading and the Glide request.
     */
    private Context mContext;
    /**
     * Receives every block this class builds; nothing here removes earlier ones.
     */
    private LinearLayout mMainLayout;

    public BonusRoundUserResponseCorrectForm5View(Context myContext, LinearLayout myMainLayout){
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * The three reply strings fill the KokAi, Apricot and KokAi bubbles in that order; neither
     * image string may be null, and an empty one counts as absent.
     */
    public View initCorrectUserResponseLayoutForm5(String userName, String userResponseWrongText,
                                                   String stringImageProfile, String stringImageFacebookProfile,
                                                   String mStringKokAiResponseCorrect1,
                                                   String mStringApricotResponseCorrect1,
                                                   String mStringKokAiResponseCorrect2){
        // A null root means the root's layout_ attributes are not applied; the container's
        // defaults take over when addView runs.
        LinearLayout myCorrectResponseLayout =
                (LinearLayout)((Activity)mContext).getLayoutInflater().
                        inflate(R.layout.bonus_round_user_response_correct_form_5, null);
        LinearLayout mGroupUserCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_5_group_user_response_correct_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_5_group_kok_ai_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat1 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_5_response_correct_group_apricot_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat2 =
                (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_5_group_kok_ai_response_correct_chat_2);
        ImageView mNextButton =
                (ImageView)myCorrectResponseLayout.findViewById(R.id.form_5_response_correct_next_image_view);
        // Four fade resources for four bubbles, each loaded as its own Animation because an
        // instance keeps its own start time; the button reuses the fourth resource in a fresh
        // instance.
        Animation fadeInChat1Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_500);
        Animation fadeInChat2Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1000);
        Animation fadeInChat3Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1500);
        Animation fadeInChat4Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2000);
        Animation fadeInNextButtonAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2000);
        // Animations are scheduled before the block is attached, so all start with its first drawn
        // frame rather than at this call.
        mGroupUserCorrectResponseChat1.setAnimation(fadeInChat1Animation);
        mGroupKokAiCorrectResponseChat1.setAnimation(fadeInChat2Animation);
        mGroupApricotCorrectResponseChat1.setAnimation(fadeInChat3Animation);
        mGroupKokAiCorrectResponseChat2.setAnimation(fadeInChat4Animation);
        mNextButton.setAnimation(fadeInNextButtonAnimation);
        mMainLayout.addView(myCorrectResponseLayout);
        TextView mUserName =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_5_user_response_correct_username_text_view_1);
        TextView mUserResponseWrongAnswer =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_5_user_response_correct_user_correct_answer_text_view);
        ImageView mUserProfileImage =
                (ImageView)myCorrectResponseLayout.findViewById(R.id.form_5_user_response_correct_user_profile_image_view);
        TextView mKokAiChat1 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_5_kok_ai_response_correct_text_view_1);
        TextView mApricotChat1 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_5_apricot_response_correct_text_view_1);
        TextView mKokAiChat2 =
                (TextView)myCorrectResponseLayout.findViewById(R.id.form_5_kok_ai_response_correct_text_view_2);
        // The wrong-text argument goes into the view whose id names the correct answer; the texts
        // are written after addView and still show, since this all runs before the next frame is
        // drawn.
        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mKokAiChat1.setText(mStringKokAiResponseCorrect1);
        mApricotChat1.setText(mStringApricotResponseCorrect1);
        mKokAiChat2.setText(mStringKokAiResponseCorrect2);

        /** do lookup user profile image */
        if (stringImageProfile.equals("") && stringImageFacebookProfile.equals("")){
            // No picture source at all: the image view keeps its inflated content.
            Log.d("status", "image profile is empty");
        }else{
            // Avatar and remote address are checked independently, so either alone sets a picture.
            if (stringImageProfile.equals("")){
                Log.d("status", "image profile is empty");
            }else{
                /** show static user profile image */
                if (stringImageProfile.equals("avatar_owl")){
                    // Only exact matches of these five names change the image; for instance
                    // "avatar_Owl" differs in case and leaves it untouched.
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
                // When an address is given it is loaded even if an avatar was just set; Glide
                // fills the view asynchronously, so the downloaded image ends up replacing the
                // avatar.
                Log.d("status", "image profile is empty");
            }else{
                /** show facebook user profile image */
                Glide.with(mContext).load(stringImageFacebookProfile).
                        into(mUserProfileImage);
            }
        }
        // The caller gets the button to attach its own handler; none is set here.
        return mNextButton;
    }
}
