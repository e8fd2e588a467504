/*
 * Builds the bonus-round panel for a correct answer that has six companion lines instead of five.
 * It inflates its own layout, staggers fade-ins over seven chat groups and the next button,
 * appends the panel to the given parent layout, sets the name, the answer and the six chat lines,
 * then chooses the profile picture. The next button is returned for the caller to wire up. Because
 * the context is cast to Activity, passing any other kind of Context throws ClassCastException.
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

public class BonusRoundUserResponseCorrectForm11View {

    private Context mContext;
    private LinearLayout mMainLayout;

    /**
     * Every panel built is added to mMainLayout, so calling initCorrectUserResponseLayoutForm11
     * more than once stacks several panels in it.
     */
    public BonusRoundUserResponseCorrectForm11View(Context myContext, LinearLayout myMainLayout) {
        this.mContext = myContext;
        this.mMainLayout = myMainLayout;
    }

    /**
     * The six chat strings fill the lines in argument order, alternating KokAi, Apricot, KokAi,
     * Apricot, KokAi, Apricot, so here KokAi speaks first. Neither image string may be null,
     * because equals is called on each one.
     */
    public View initCorrectUserResponseLayoutForm11(String userName, String userResponseWrongText, String stringImageProfile, String stringImageFacebookProfile,
                                                    String mStringKokAiResponseCorrect1, String mStringApricotResponseCorrect1,
                                                    String mStringKokAiResponseCorrect2, String mStringApricotResponseCorrect2,
                                                    String mStringKokAiResponseCorrect3, String mStringApricotResponseCorrect3) {

        LayoutInflater layInf = ((Activity)mContext).getLayoutInflater();
        // Inflating with a null root drops the root element's layout_ attributes; the panel gets
        // default LinearLayout parameters when added.
        LinearLayout myCorrectResponseLayout = (LinearLayout) layInf.inflate(R.layout.bonus_round_user_response_correct_form_11, null);

        // Show chat line sequence
        LinearLayout mGroupUserCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_11_group_user_response_correct_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_11_group_kok_ai_response_correct_chat_1);
        LinearLayout mGroupApricotCorrectResponseChat1 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_11_response_correct_group_apricot_chat_1);
        LinearLayout mGroupKokAiCorrectResponseChat2 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_11_group_kok_ai_response_correct_chat_2);
        LinearLayout mGroupApricotCorrectResponseChat2 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_11_response_correct_group_apricot_chat_2);
        LinearLayout mGroupKokAiCorrectResponseChat3 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_11_group_kok_ai_response_correct_chat_3);
        LinearLayout mGroupApricotCorrectResponseChat3 = (LinearLayout)myCorrectResponseLayout.findViewById(R.id.form_11_response_correct_group_apricot_chat_3);

        ImageView mNextButton = (ImageView) myCorrectResponseLayout.findViewById(R.id.form_11_response_correct_next_image_view);

        // Animations are only attached here and begin once the panel is drawn. Each of the seven
        // groups gets its own fade-in resource in chat order, and the next button shares the last
        // one, fade_in_3500, so it shows up with the final Apricot line.
        mGroupUserCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_500));
        mGroupKokAiCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1000));
        mGroupApricotCorrectResponseChat1.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_1500));
        mGroupKokAiCorrectResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2000));
        mGroupApricotCorrectResponseChat2.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_2500));
        mGroupKokAiCorrectResponseChat3.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_3000));
        mGroupApricotCorrectResponseChat3.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_3500));
        mNextButton.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in_3500));

        // Adding the panel before its text is set is harmless, because the text is in place before
        // the next draw on the UI thread.
        mMainLayout.addView(myCorrectResponseLayout);

        TextView mUserName = (TextView) myCorrectResponseLayout.findViewById(R.id.form_11_user_response_correct_username_text_view_1);
        TextView mUserResponseWrongAnswer = (TextView) myCorrectResponseLayout.findViewById(R.id.form_11_user_response_correct_user_correct_answer_text_view);
        ImageView mUserProfileImage = (ImageView) myCorrectResponseLayout.findViewById(R.id.form_11_user_response_correct_user_profile_image_view);
        TextView mKokAiChat1 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_11_kok_ai_response_correct_text_view_1);
        TextView mApricotChat1 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_11_apricot_response_correct_text_view_1);
        TextView mKokAiChat2 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_11_kok_ai_response_correct_text_view_2);
        TextView mApricotChat2 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_11_apricot_response_correct_text_view_2);
        TextView mKokAiChat3 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_11_kok_ai_response_correct_text_view_3);
        TextView mApricotChat3 = (TextView) myCorrectResponseLayout.findViewById(R.id.form_11_apricot_response_correct_text_view_3);

        mUserName.setText(userName);
        mUserResponseWrongAnswer.setText(userResponseWrongText);
        mKokAiChat1.setText(mStringKokAiResponseCorrect1);
        mApricotChat1.setText(mStringApricotResponseCorrect1);
        mKokAiChat2.setText(mStringKokAiResponseCorrect2);
        mApricotChat2.setText(mStringApricotResponseCorrect2);
        mKokAiChat3.setText(mStringKokAiResponseCorrect3);
        mApricotChat3.setText(mStringApricotResponseCorrect3);

        // If both strings are empty, the layout's own picture stays. A recognised avatar name sets
        // the matching mipmap, and an unrecognised one changes nothing; note that
        // "avatar_right_mask" maps to avatar_mask_right. A non-empty remote image string is then
        // loaded into the same view and, once loaded, replaces any avatar. Example: "" for the
        // avatar with a remote string set shows only the loaded image, and "avatar_owl" with ""
        // shows the owl.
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
                // The load runs in the background and is bound to the lifecycle of the Activity
                // context passed to with(), so the picture may appear after the panel is already
                // showing.
                Glide
                        .with(mContext)
                        .load(stringImageFacebookProfile)
                        .into(mUserProfileImage);
            }
        }

        // The inflated panel itself is not returned; callers get only the next button.
        return mNextButton;

    }
}
