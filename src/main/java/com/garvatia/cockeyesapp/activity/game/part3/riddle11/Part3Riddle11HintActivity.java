/*
 * Runs the riddle 11 help screen, where the tips, hints and give-up labels switch which of three
 * containers is visible. The four hint lines are unlocked through statuses stored in
 * CockEyeUserSharedPref. A line's first tap moves it from not_yet_use to focus, the next tap opens
 * the yes/no panel, and Yes marks the line used and charges the scores_100 integer resource;
 * tapping a used line later reopens its popup at no cost. ChangeHintIcon redraws the four icons
 * from the stored statuses after each change and hides or restores the line rows around the panel.
 * Giving up charges scores_500 and starts GiveUpChatActivity for a result that is passed on to
 * this screen's caller.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.GiveUpChatActivity;
import com.garvatia.cockeyesapp.activity.game.part3.StandardTipPopUp;
import com.garvatia.cockeyesapp.view.CockEyeUserSharedPref;
import com.garvatia.cockeyesapp.view.hint.ChangeHintIcon;

/**
 * Part3Riddle11HintActivity class
 */
public class Part3Riddle11HintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tab containers; each tab label tap makes one of them visible and sets the other two to GONE.
     */
    private LinearLayout lnTipLayout;
    private LinearLayout lnHintLayout;
    private LinearLayout lnGiveUpLayout;

    // Declare Hint Image View
    private ImageView mImageHintLine1;
    /**
     * Icon per hint line; onSetHintIcon receives each line's stored status together with its icon
     * view.
     */
    private ImageView mImageHintLine2;
    private ImageView mImageHintLine3;
    private ImageView mImageHintLine4;
    /**
     * Clickable rows for the four lines. All four are hidden while the confirmation panel is up
     * and are shown again when Yes or No closes it.
     */
    private LinearLayout mLayoutHintLine1;
    private LinearLayout mLayoutHintLine2;
    private LinearLayout mLayoutHintLine3;
    private LinearLayout mLayoutHintLine4;
    /**
     * Yes/no panel that stands in place of the line rows while a focused line waits for
     * confirmation.
     */
    private LinearLayout mHintYesNoConfirmLayout;
    private TextView mHintLineToUnlock;
    /**
     * Holds the hint_line_number_N string of the line waiting for confirmation. It is set only
     * when a focused line is tapped, and the Yes handler compares it with the four strings to
     * decide which line to unlock.
     */
    private String mPopUpHintLineDirection;

    private Button mUnlockHintYesButton;
    private Button mUnlockHintNoButton;

    // Declaring the CockEye Shared Pref Class
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private ChangeHintIcon mChangeHintIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle11_hint);

        // Set the Object of CockEye Shared Pref Class
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        // Both helpers have to exist before the last step of onCreate, which passes all four
        // stored statuses to onSetHintIcon. A line focused or used on an earlier visit therefore
        // shows that state when the screen opens again.
        mChangeHintIcon = new ChangeHintIcon(this);

        // Find view by id for close, keep trying and give up
        ImageView imgClose = (ImageView) findViewById(R.id.close_image);
        ImageView imgKeepTrying = (ImageView) findViewById(R.id.btn_keep_trying);
        ImageView imgGiveUp = (ImageView) findViewById(R.id.btn_give_up);
        TextView tvTips = (TextView) findViewById(R.id.tips);
        TextView tvHints = (TextView) findViewById(R.id.hints);
        TextView tvGiveUp = (TextView) findViewById(R.id.give_up);

        // Declare tip, hint and give Up layout for find view by id
        lnTipLayout = (LinearLayout) findViewById(R.id.tips_layout);
        lnHintLayout = (LinearLayout) findViewById(R.id.hints_layout);
        lnGiveUpLayout = (LinearLayout) findViewById(R.id.give_up_layout);

        // Find view by id on Hint Layout
        mLayoutHintLine1 = (LinearLayout) findViewById(R.id.part_3_riddle_11_hint_line_1);
        mLayoutHintLine2 = (LinearLayout) findViewById(R.id.part_3_riddle_11_hint_line_2);
        mLayoutHintLine3 = (LinearLayout) findViewById(R.id.part_3_riddle_11_hint_line_3);
        mLayoutHintLine4 = (LinearLayout) findViewById(R.id.part_3_riddle_11_hint_line_4);

        // Find view by id for Hint Image View
        mImageHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_11_hint_line_1_image_view);
        mImageHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_11_hint_line_2_image_view);
        mImageHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_11_hint_line_3_image_view);
        mImageHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_11_hint_line_4_image_view);

        // Find view by id for Unlock Hint (Confirm Yes No) Button
        mHintYesNoConfirmLayout = (LinearLayout) findViewById(R.id.part3_riddle11_hint_yes_no_confirm);
        mHintLineToUnlock = (TextView) findViewById(R.id.part3_riddle11_hint_line_number_text_view);
        mUnlockHintYesButton = (Button) findViewById(R.id.part3_riddle11_hint_confirm_yes_button);
        mUnlockHintNoButton = (Button) findViewById(R.id.part3_riddle11_hint_confirm_no_button);

        // Attach click listener to views
        imgClose.setOnClickListener(this);
        imgKeepTrying.setOnClickListener(this);
        imgGiveUp.setOnClickListener(this);
        tvTips.setOnClickListener(this);
        tvHints.setOnClickListener(this);
        tvGiveUp.setOnClickListener(this);
        // The tips container opens StandardTipPopUp through the tips_layout case. The hint and
        // give-up containers get listeners below, but no case in onClick matches their ids, so a
        // click on them that no child handles does nothing.
        lnTipLayout.setOnClickListener(this);

        // Set Click Event for Hint Layout
        lnHintLayout.setOnClickListener(this);
        lnGiveUpLayout.setOnClickListener(this);
        // All four rows lead into the same per-line sequence in onClick, each using its own status
        // getter, tag setter and popup activity.
        mLayoutHintLine1.setOnClickListener(this);
        mLayoutHintLine2.setOnClickListener(this);
        mLayoutHintLine3.setOnClickListener(this);
        mLayoutHintLine4.setOnClickListener(this);

        // Set Click Event for Unlock Hint (Confirm Yes No) Button
        mUnlockHintYesButton.setOnClickListener(this);
        mUnlockHintNoButton.setOnClickListener(this);

        // Set Hint Icon
        mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
    }

    @Override
    public void onClick(View v) {

        // The first matching case runs, and every case ends in break except the Yes case, which
        // falls into No when no line number matches.
        switch (v.getId()) {

            // Close keep trying image view
            case R.id.close_image:
            // Close and Keep trying share one exit that returns RESULT_CANCELED, unlike the
            // give-up path, which returns RESULT_OK through onActivityResult.
            case R.id.btn_keep_trying:
                setResult(RESULT_CANCELED);
                finish();
                break;

            // The three tab labels each show their own container and hide the others; for example,
            // tapping hints leaves tips and give-up GONE.
            case R.id.tips:
                lnTipLayout.setVisibility(View.VISIBLE);
                lnHintLayout.setVisibility(View.GONE);
                lnGiveUpLayout.setVisibility(View.GONE);
                break;

            case R.id.hints:
                lnTipLayout.setVisibility(View.GONE);
                lnHintLayout.setVisibility(View.VISIBLE);
                lnGiveUpLayout.setVisibility(View.GONE);
                break;

            case R.id.give_up:
                lnTipLayout.setVisibility(View.GONE);
                lnHintLayout.setVisibility(View.GONE);
                lnGiveUpLayout.setVisibility(View.VISIBLE);
                break;

            // Set Display Tip Pop Up
            case R.id.tips_layout:
                // The tip popup is started without asking for a result, so this help screen stays
                // open beneath it.
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
                break;

            // Set Action for Give Up Layout
            case R.id.btn_give_up:
                // Save user score
                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_500));
                // By this point scores_500 has already been subtracted from the saved score,
                // before the chat opens and whatever it returns. The subtraction here sets no
                // lower limit.
                lnGiveUpLayout.setVisibility(View.GONE);
                intent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                // The riddle number travels as the "riddle" int extra.
                intent.putExtra("riddle", 11); // For GiveUpChatActivity
                // Request code 3 is the code onActivityResult checks before it closes this screen.
                startActivityForResult(intent, 3);
                break;

            // Set Action for Hint Line 1,2,3,4 Layout
            case R.id.part_3_riddle_11_hint_line_1:
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))) {
                    // Set Focus All To NotFocus
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    // Set Hint Line 1 to Focus
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
                    // Update Hint Icon
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else {
                    // Show Pop Up Yes or No
                    if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))) {
                        mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                        mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);
                        mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                        mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                        // With the rows GONE no other line can be tapped until Yes or No restores
                        // them, so only one line can be waiting for confirmation at a time.
                        break;
                    } else {
                        // Show Pop Up Hint Line 1
                        if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))) {
                            // An already used line reopens its popup with no charge and no change
                            // to its status.
                            Intent intentUserConfirmStart = new Intent(this, Part3Riddle11HintLine1PopUpActivity.class);
                            startActivity(intentUserConfirmStart);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            break;
                        }
                    }
                }
                // Any other status is left alone
                break;

            case R.id.part_3_riddle_11_hint_line_2:
                if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.not_yet_use))) {
                    // Set Focus All To NotFocus
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    // Set Hint Line 2 to Focus
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.focus));
                    // Update Hint Icon
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else {
                    // Show Pop Up Yes or No
                    if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.focus))) {
                        mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_2));
                        mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_2);
                        mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                        mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        // Show Pop Up Hint Line 2
                        if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))) {
                            Intent intentUserConfirmStart = new Intent(this, Part3Riddle11HintLine2PopUpActivity.class);
                            startActivity(intentUserConfirmStart);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            break;
                        }
                    }
                }
                // Any other status is left alone
                break;

            case R.id.part_3_riddle_11_hint_line_3:
                if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.not_yet_use))) {
                    // Set Focus All To NotFocus
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    // Set Hint Line 3 to Focus
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.focus));
                    // Update Hint Icon
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else {
                    // Show Pop Up Yes or No
                    if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.focus))) {
                        mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
                        mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);
                        mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                        mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        // Show Pop Up Hint Line 3
                        if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))) {
                            Intent intentUserConfirmStart = new Intent(this, Part3Riddle11HintLine3PopUpActivity.class);
                            startActivity(intentUserConfirmStart);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            break;
                        }
                    }
                }
                // Any other status is left alone
                break;

            case R.id.part_3_riddle_11_hint_line_4:
                if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.not_yet_use))) {
                    // Set Focus All To NotFocus
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    // Set Hint Line 4 to Focus
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.focus));
                    // Update Hint Icon
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else {
                    // Show Pop Up Yes or No
                    if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.focus))) {
                        mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
                        mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);
                        mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                        mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        // Show Pop Up Hint Line 4
                        if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))) {
                            Intent intentUserConfirmStart = new Intent(this, Part3Riddle11HintLine4PopUpActivity.class);
                            startActivity(intentUserConfirmStart);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            break;
                        }
                    }
                }
                // Any other status is left alone
                break;

            // Set OnClick Event for Unlock Hint (Confirm Yes No) Button
            case R.id.part3_riddle11_hint_confirm_yes_button:

                // Set Action for Unlock Hint Yes Button
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))) {
                    Intent intentUserConfirmStart = new Intent(this, Part3Riddle11HintLine1PopUpActivity.class);
                    startActivity(intentUserConfirmStart);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Set Score
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    // Set Hint Line 1 to Used
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));
                    // Update Hint Icon
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    // Hide Unlock Button
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    // Visible All Hint Line Icon
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else {
                    if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))) {
                        Intent intentUserConfirmStart = new Intent(this, Part3Riddle11HintLine2PopUpActivity.class);
                        startActivity(intentUserConfirmStart);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        // Set Score
                        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                        // Set Hint Line 2 to Used
                        mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.used));
                        // Update Hint Icon
                        mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                        // Hide Unlock Button
                        mHintYesNoConfirmLayout.setVisibility(View.GONE);
                        // Visible All Hint Line Icon
                        mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                        break;
                    } else {
                        if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))) {
                            Intent intentUserConfirmStart = new Intent(this, Part3Riddle11HintLine3PopUpActivity.class);
                            startActivity(intentUserConfirmStart);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            // Set Score
                            mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                            // Set Hint Line 3 to Used
                            mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.used));
                            // Update Hint Icon
                            mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                                    mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                                    mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                                    mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                            // Hide Unlock Button
                            mHintYesNoConfirmLayout.setVisibility(View.GONE);
                            // Visible All Hint Line Icon
                            mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                            break;
                        } else {
                            if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))) {
                                Intent intentUserConfirmStart = new Intent(this, Part3Riddle11HintLine4PopUpActivity.class);
                                startActivity(intentUserConfirmStart);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                // Set Score
                                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                                // Set Hint Line 4 to Used
                                mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.used));
                                // Update Hint Icon
                                mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                                        mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                                        mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                                        mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                                // Hide Unlock Button
                                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                                // Visible All Hint Line Icon
                                mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                                break;
                            }
                        }
                    }
                }
                // Any other direction falls through to the next case

            // Set Action for Unlock Hint No Button
            case R.id.part3_riddle11_hint_confirm_no_button:
                // Hide Unlock Button
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                // Visible All Hint Line Icon
                mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                // No only closes the panel, and the score is not touched. The line keeps its focus
                // status, so tapping it again brings the panel back.
                break;
        }
    }


    /**
     * A return from the give-up chat, request code 3, closes this screen with RESULT_OK and passes
     * the chat's data Intent on to the caller; resultCode is not checked, and other request codes
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
