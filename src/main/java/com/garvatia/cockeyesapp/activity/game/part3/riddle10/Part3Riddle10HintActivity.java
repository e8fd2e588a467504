/*
 * Runs the hint screen for part 3 riddle 10, with three tabs (tips, hints, give up), four hint
 * lines that are unlocked at a cost, and a give-up path. Each line's status and the user score are
 * kept in CockEyeUserSharedPref, so they last beyond this screen. Every change is written there
 * first, and then ChangeHintIcon redraws all four icons from the stored statuses. A line goes from
 * not_yet_use to focus on its first tap; a second tap opens a Yes/No panel, and Yes charges
 * scores_100, marks the line used and opens that line's popup activity. Giving up charges
 * scores_500 and opens GiveUpChatActivity for a result, which this screen passes back to its own
 * caller.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle10;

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
 * The activity is the click listener for every view it registers, so all behaviour goes through
 * the single switch in onClick, keyed by view id.
 */
public class Part3Riddle10HintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Three tab panels; each tab click makes one of them visible and hides the other two.
     */
    private LinearLayout lnTipLayout, lnHintLayout, lnGiveUpLayout;

    /**
     * Icons for the four hint lines, set by ChangeHintIcon from each line's stored status string.
     */
    private ImageView mImageHintLine1, mImageHintLine2, mImageHintLine3, mImageHintLine4;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private ChangeHintIcon mChangeHintIcon;

    /**
     * Tappable rows for the four hint lines; all four are hidden while the Yes/No panel is shown
     * and shown again when it closes.
     */
    private LinearLayout mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4;

    /**
     * Confirmation panel that asks whether to spend points on the focused line.
     */
    private LinearLayout mHintYesNoConfirmLayout;

    /**
     * Label in the confirmation panel that names the line about to be unlocked.
     */
    private TextView mHintLineToUnlock;

    private Button mUnlockHintYesButton, mUnlockHintNoButton;

    /**
     * Holds the hint_line_number_N string of the line whose confirmation is open; it is set on the
     * second tap of a focused line and read by the Yes button to choose which line to unlock. It
     * stays null until some line has reached that step.
     */
    private String mPopUpHintLineDirection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_part3_riddle10_hint);

        // The preference wrapper is the only store of hint statuses and score used here; every
        // branch of onClick reads it fresh instead of caching values in fields.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        mChangeHintIcon = new ChangeHintIcon(this);

        ImageView imgClose = findViewById(R.id.close_image);
        ImageView imgKeepTrying = findViewById(R.id.btn_keep_trying);
        ImageView imgGiveUp = findViewById(R.id.btn_give_up);

        TextView tvTips = findViewById(R.id.tips);
        TextView tvHints = findViewById(R.id.hints);
        TextView tvGiveUp = findViewById(R.id.give_up);

        lnTipLayout = findViewById(R.id.tips_layout);
        lnHintLayout = findViewById(R.id.hints_layout);
        lnGiveUpLayout = findViewById(R.id.give_up_layout);

        // layout, image view, text view for hint line #1-#4
        mLayoutHintLine1 = findViewById(R.id.part_3_riddle_10_hint_line_1);
        mLayoutHintLine2 = findViewById(R.id.part_3_riddle_10_hint_line_2);
        mLayoutHintLine3 = findViewById(R.id.part_3_riddle_10_hint_line_3);
        mLayoutHintLine4 = findViewById(R.id.part_3_riddle_10_hint_line_4);

        mImageHintLine1 = findViewById(R.id.part_3_riddle_10_hint_line_1_image_view);
        mImageHintLine2 = findViewById(R.id.part_3_riddle_10_hint_line_2_image_view);
        mImageHintLine3 = findViewById(R.id.part_3_riddle_10_hint_line_3_image_view);
        mImageHintLine4 = findViewById(R.id.part_3_riddle_10_hint_line_4_image_view);

        mHintYesNoConfirmLayout = findViewById(R.id.part3_riddle10_hint_yes_no_confirm);
        mHintLineToUnlock = findViewById(R.id.part3_riddle10_hint_line_number_text_view);
        mUnlockHintYesButton = findViewById(R.id.part3_riddle10_hint_confirm_yes_button);
        mUnlockHintNoButton = findViewById(R.id.part3_riddle10_hint_confirm_no_button);

        imgClose.setOnClickListener(this);
        imgKeepTrying.setOnClickListener(this);
        imgGiveUp.setOnClickListener(this);

        tvTips.setOnClickListener(this);
        tvHints.setOnClickListener(this);
        tvGiveUp.setOnClickListener(this);

        lnTipLayout.setOnClickListener(this);
        lnHintLayout.setOnClickListener(this);
        lnGiveUpLayout.setOnClickListener(this);

        // hint click
        mLayoutHintLine1.setOnClickListener(this);
        mLayoutHintLine2.setOnClickListener(this);
        mLayoutHintLine3.setOnClickListener(this);
        mLayoutHintLine4.setOnClickListener(this);

        // unlock hint
        mUnlockHintYesButton.setOnClickListener(this);
        mUnlockHintNoButton.setOnClickListener(this);

        // set icon
        mChangeHintIcon.onSetHintIcon(
                mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
    }

    @Override
    public void onClick(View v) {
        // Ids registered in onCreate that have no case here produce no action when clicked.
        switch (v.getId()) {
            case R.id.close_image:
            case R.id.btn_keep_trying:
                // Close and Keep trying both return RESULT_CANCELED with no data, so the caller
                // can tell this apart from the give-up result sent in onActivityResult.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tips:
                // Tab switching only changes visibility; no stored state changes.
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
            case R.id.tips_layout:
                // Opens the tip popup without waiting for a result, so this screen stays
                // underneath unchanged.
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
                break;
            // each hint line is left alone when its status matches none of the checks
            case R.id.part_3_riddle_10_hint_line_1:
                // First tap on an unused line: no points are charged yet. Focus is cleared from
                // the other lines, this line is saved as focus, and the icons are redrawn from the
                // new statuses, which must be saved first so the redraw shows them.
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();                                    // Off focus status of other hint lines
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))) {
                    // Second tap on the focused line: the line number is both shown in the label
                    // and stored for the Yes handler, and all lines are hidden so only the
                    // confirmation panel takes taps.
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);

                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))) {
                    // A line already paid for reopens its popup at no cost; the fade animation
                    // applies to this transition because overridePendingTransition comes right
                    // after startActivity.
                    startActivity(new Intent(this, Part3Riddle10HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_10_hint_line_2:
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
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(this, Part3Riddle10HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_10_hint_line_3:
                if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2, mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3, mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);

                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(this, Part3Riddle10HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_10_hint_line_4:
                if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2, mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3, mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);

                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(this, Part3Riddle10HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;

            case R.id.part3_riddle10_hint_confirm_yes_button:
                // Yes: the stored line number picks the line. Its popup opens, the score drops,
                // and the line is saved as used before the icons are redrawn, so its icon shows
                // the used state. Later taps on the line go to the free reopen branch.
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))) {
                    startActivity(new Intent(this, Part3Riddle10HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    // The new score is the stored score minus the scores_100 integer resource; for
                    // a stored score S it becomes S minus that value, and no lower bound is
                    // applied here.
                    mCockEyeUserSharedPref.onSaveUserScore(
                            mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));

                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));

                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    // Hide the panel and restore the four rows, returning the hint tab to its
                    // normal list.
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);

                    mChangeHintIcon.onVisibleHintAllLine
                            (mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))) {
                    startActivity(new Intent(this, Part3Riddle10HintLine2PopUpActivity.class));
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

                    mChangeHintIcon.onVisibleHintAllLine
                            (mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))) {
                    startActivity(new Intent(this, Part3Riddle10HintLine3PopUpActivity.class));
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

                    mChangeHintIcon.onVisibleHintAllLine
                            (mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))) {
                    startActivity(new Intent(this, Part3Riddle10HintLine4PopUpActivity.class));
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

                    mChangeHintIcon.onVisibleHintAllLine
                            (mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                }
            // No: closes the panel without charging, and the line keeps its focus status, so
            // tapping it again reopens the confirmation.
            case R.id.part3_riddle10_hint_confirm_no_button:
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                mChangeHintIcon.onVisibleHintAllLine
                        (mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                break;
            case R.id.btn_give_up:
                // Give up charges the scores_500 integer resource at once, before the chat opens,
                // so the charge stands whatever the chat returns.
                mCockEyeUserSharedPref.onSaveUserScore(
                        mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_500));
                lnGiveUpLayout.setVisibility(View.GONE);
                Intent giveup_intent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                // The riddle number goes under the key "riddle", and request code 3 must match the
                // check in onActivityResult for the result to be passed back.
                giveup_intent.putExtra("riddle", 10);
                startActivityForResult(giveup_intent, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code used for the give-up chat is handled; the result code is not checked, so
        // any return from the chat closes this screen with RESULT_OK and passes its data intent to
        // the caller.
        if (requestCode == 3) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
