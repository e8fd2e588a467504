/*
 * Hint screen for a riddle, with three tabs (tips, hints and give up) that are switched by
 * visibility, and four hint lines whose status is stored through CockEyeUserSharedPref. Each hint
 * line moves through the string states not_yet_use, focus and used. A first tap focuses the line,
 * a second tap asks for confirmation, and Yes charges the score, marks the line used and opens its
 * pop-up. mPopUpHintLineDirection remembers which line is waiting between the focusing tap and the
 * Yes tap. Giving up deducts a larger amount and starts GiveUpChatActivity for a result, which is
 * passed back to this screen's caller as RESULT_OK; closing the screen instead returns
 * RESULT_CANCELED.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle3;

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

public class Part3Riddle3Help extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tab bodies. Each of the tips, hints and give_up labels shows one of them and hides the other
     * two.
     */
    private LinearLayout lnTipLayout;
    private LinearLayout lnHintLayout;
    private LinearLayout lnGiveUpLayout;
    /**
     * Rows for the four hint lines. Each row is a click target, and all four are hidden together
     * while the Yes/No confirmation is on screen.
     */
    private LinearLayout mLayoutHintLine1;
    private LinearLayout mLayoutHintLine2;
    private LinearLayout mLayoutHintLine3;
    private LinearLayout mLayoutHintLine4;
    /**
     * Icons inside the four rows. mChangeHintIcon redraws them from freshly read statuses after
     * every status change.
     */
    private ImageView mImageHintLine1;
    private ImageView mImageHintLine2;
    private ImageView mImageHintLine3;
    private ImageView mImageHintLine4;
    /**
     * Confirmation panel shown in place of the rows when a focused line is tapped. Yes or No hides
     * it and brings the rows back.
     */
    private LinearLayout mHintYesNoConfirmLayout;
    private Button mUnlockHintYesButton, mUnlockHintNoButton;
    /**
     * Store for the user score and the four hint line statuses. Statuses are read from it each
     * time they are needed rather than kept here, so onCreate sees whatever earlier visits saved.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    /**
     * Helper that takes each status together with its icon to draw them, and hides or shows the
     * four rows as a group.
     */
    private ChangeHintIcon mChangeHintIcon;
    /**
     * Holds the hint_line_number_N string of the line waiting for confirmation. It has to be a
     * field because one click sets it and a later Yes click reads it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private String mPopUpHintLineDirection;
    /**
     * Label telling the user which line the confirmation panel refers to.
     */
    private TextView mHintLineToUnlock;

    /**
     * Looks up all views and routes every click to onClick. It then draws the hint icons from the
     * stored statuses, so lines focused or used on an earlier visit show that state at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle3_help);

        //object
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        mChangeHintIcon = new ChangeHintIcon(this);
        ImageView imgClose = (ImageView) findViewById(R.id.close_image);
        ImageView imgKeepTrying = (ImageView) findViewById(R.id.btn_keep_trying);
        ImageView imgGiveUp = (ImageView) findViewById(R.id.btn_give_up);
        TextView tvTips = (TextView) findViewById(R.id.tips);
        TextView tvHints = (TextView) findViewById(R.id.hints);
        TextView tvGiveUp = (TextView) findViewById(R.id.give_up);
        lnTipLayout = (LinearLayout) findViewById(R.id.tips_layout);
        lnHintLayout = (LinearLayout) findViewById(R.id.hints_layout);
        lnGiveUpLayout = (LinearLayout) findViewById(R.id.give_up_layout);
        mLayoutHintLine1 = (LinearLayout) findViewById(R.id.part_3_riddle_3_hint_line_1);
        mLayoutHintLine2 = (LinearLayout) findViewById(R.id.part_3_riddle_3_hint_line_2);
        mLayoutHintLine3 = (LinearLayout) findViewById(R.id.part_3_riddle_3_hint_line_3);
        mLayoutHintLine4 = (LinearLayout) findViewById(R.id.part_3_riddle_3_hint_line_4);
        mImageHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_3_hint_line_1_image_view);
        mImageHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_3_hint_line_2_image_view);
        mImageHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_3_hint_line_3_image_view);
        mImageHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_3_hint_line_4_image_view);
        mHintYesNoConfirmLayout = (LinearLayout) findViewById(R.id.part3_riddle3_hint_yes_no_confirm);
        mHintLineToUnlock = (TextView) findViewById(R.id.part3_riddle3_hint_line_number_text_view);
        mUnlockHintYesButton = (Button) findViewById(R.id.part3_riddle3_hint_confirm_yes_button);
        mUnlockHintNoButton = (Button) findViewById(R.id.part3_riddle3_hint_confirm_no_button);

        //setClick
        imgClose.setOnClickListener(this);
        imgKeepTrying.setOnClickListener(this);
        imgGiveUp.setOnClickListener(this);
        tvTips.setOnClickListener(this);
        tvHints.setOnClickListener(this);
        tvGiveUp.setOnClickListener(this);
        lnTipLayout.setOnClickListener(this);
        lnHintLayout.setOnClickListener(this);
        lnGiveUpLayout.setOnClickListener(this);
        mLayoutHintLine1.setOnClickListener(this);
        mLayoutHintLine2.setOnClickListener(this);
        mLayoutHintLine3.setOnClickListener(this);
        mLayoutHintLine4.setOnClickListener(this);
        mUnlockHintYesButton.setOnClickListener(this);
        mUnlockHintNoButton.setOnClickListener(this);
        //Hint Line Icon Check
        mChangeHintIcon.onSetHintIcon(
                mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
    }

    /**
     * Click Interface
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. hints_layout and give_up_layout have click listeners
        // but no case of their own, so clicks on them reach default and do nothing.
        switch (v.getId()) {
            // Leaving without giving up reports RESULT_CANCELED, which lets the caller tell this
            // apart from the RESULT_OK sent after the give-up chat.
            case R.id.close_image:
            case R.id.btn_keep_trying:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // Each tab label shows its own body and hides the other two, so after any tab click
            // exactly one body is visible.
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
            // Tapping the tips body opens the shared tip pop-up, and nothing is deducted.
            case R.id.tips_layout:
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
                break;
            // Give up subtracts the integer resource scores_500 from the stored score and saves it
            // before the chat starts, so the charge is already recorded whatever that screen later
            // returns. The request code 3 used here is the one onActivityResult checks.
            case R.id.btn_give_up:
                mCockEyeUserSharedPref.onSaveUserScore(
                        mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_500));
                lnGiveUpLayout.setVisibility(View.GONE);
                Intent riddleIntent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                // The chat screen receives 3 under the key riddle, the same number used as the
                // request code.
                riddleIntent.putExtra("riddle", 3);
                startActivityForResult(riddleIntent, 3);
                break;
            // An unmatched hint status is left alone
            case R.id.part_3_riddle_3_hint_line_1:
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))) {
                    // Called before the new tag is saved, so whatever it resets is done before
                    // this line becomes focus and cannot undo that tag.
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);
                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1,
                            mLayoutHintLine2,
                            mLayoutHintLine3,
                            mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))) {
                    Intent intentHintLine1 = new Intent(this, Part3Riddle3HintLine1PopUpActivity.class);
                    startActivity(intentHintLine1);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_3_hint_line_2:
                if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_2));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_2);
                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1,
                            mLayoutHintLine2,
                            mLayoutHintLine3,
                            mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))) {
                    Intent intentHintLine2 = new Intent(this, Part3Riddle3HintLine2PopUpActivity.class);
                    startActivity(intentHintLine2);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_3_hint_line_3:
                if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);
                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1,
                            mLayoutHintLine2,
                            mLayoutHintLine3,
                            mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))) {
                    Intent intentHintLine3 = new Intent(this, Part3Riddle3HintLine3PopUpActivity.class);
                    startActivity(intentHintLine3);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_3_hint_line_4:
                if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);
                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1,
                            mLayoutHintLine2,
                            mLayoutHintLine3,
                            mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))) {
                    Intent intentHintLine4 = new Intent(this, Part3Riddle3HintLine4PopUpActivity.class);
                    startActivity(intentHintLine4);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;

            case R.id.part3_riddle3_hint_confirm_yes_button:
                // Yes Button for Hint Line 1
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))) {
                    Intent intentHintLine1 = new Intent(this, Part3Riddle3HintLine1PopUpActivity.class);
                    startActivity(intentHintLine1);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(
                            mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    // Tagging the line used takes it out of focus, so the next tap on it opens the
                    // pop-up without asking again or charging.
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    // The panel is hidden before the rows are shown again, the same order the No
                    // button uses.
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1,
                            mLayoutHintLine2,
                            mLayoutHintLine3,
                            mLayoutHintLine4);
                    break;
                    // Yes Button for Hint Line 2
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))) {
                    Intent intentHintLine2 = new Intent(this, Part3Riddle3HintLine2PopUpActivity.class);
                    startActivity(intentHintLine2);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(
                            mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1,
                            mLayoutHintLine2,
                            mLayoutHintLine3,
                            mLayoutHintLine4);
                    break;
                    // Yes Button for Hint Line 3
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))) {
                    Intent intentHintLine3 = new Intent(this, Part3Riddle3HintLine3PopUpActivity.class);
                    startActivity(intentHintLine3);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(
                            mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1,
                            mLayoutHintLine2,
                            mLayoutHintLine3,
                            mLayoutHintLine4);
                    break;
                    // Yes Button for Hint Line 4
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))) {
                    Intent intentHintLine4 = new Intent(this, Part3Riddle3HintLine4PopUpActivity.class);
                    startActivity(intentHintLine4);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(
                            mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1,
                            mLayoutHintLine2,
                            mLayoutHintLine3,
                            mLayoutHintLine4);
                    break;
                }
            // If Yes matches none of the four strings, its case has no break and control carries
            // on here, which only hides the panel and restores the rows.
            case R.id.part3_riddle3_hint_confirm_no_button:
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                mChangeHintIcon.onVisibleHintAllLine(
                        mLayoutHintLine1,
                        mLayoutHintLine2,
                        mLayoutHintLine3,
                        mLayoutHintLine4);
                break;
            default:
                break;
        }
    }

    /**
     * Only request code 3, the give-up chat, is handled. Its data is forwarded with RESULT_OK
     * whatever resultCode the chat returned, and this screen finishes so the caller receives the
     * result directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Back neither finishes this screen nor sets a result. moveTaskToBack(true) sends the whole
     * task to the background and leaves this activity on top of it.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
