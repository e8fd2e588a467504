/*
 * Runs the hint screen for part 3 riddle 12, with three panels (tips, hints, give up) and four
 * hint lines whose status is read from and written to CockEyeUserSharedPref. The four hint lines
 * follow the same tap sequence: a first tap on an unused line focuses it, a second tap asks for
 * confirmation, and Yes charges points, marks the line used and opens that line's pop-up. Later
 * taps on a used line open its pop-up at no cost. Giving up charges a larger amount, resets every
 * line to unused and opens GiveUpChatActivity; that activity's result is passed back to whoever
 * started this screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle12;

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

public class Part3Riddle12HintActivity extends AppCompatActivity
    implements View.OnClickListener {

    /**
     * The three panels switched by the tips, hints and give-up labels; each label click makes its
     * own panel visible and hides the other two.
     */
    private LinearLayout lnTipLayout;
    private LinearLayout lnHintLayout;
    private LinearLayout lnGiveUpLayout;

    /**
     * Helper that redraws the four line icons from their statuses, and hides or shows all four
     * line rows while the confirmation box is open.
     */
    private ChangeHintIcon mChangeHintIcon;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Icon views whose images are redrawn from each line's stored status after any status change.
     */
    private ImageView mImageHintLine1;
    private ImageView mImageHintLine2;
    private ImageView mImageHintLine3;
    private ImageView mImageHintLine4;
    private LinearLayout mLayoutHintLine1;
    private LinearLayout mLayoutHintLine2;
    private LinearLayout mLayoutHintLine3;
    private LinearLayout mLayoutHintLine4;

    /**
     * Confirmation box, with the line number text and the Yes/No buttons, shown on the second tap
     * of a focused line.
     */
    private LinearLayout mHintYesNoConfirmLayout;
    private TextView mHintLineToUnlock;
    private Button mUnlockHintYesButton;
    private Button mUnlockHintNoButton;

    /**
     * Holds the hint_line_number_N string of the line waiting for confirmation. The Yes button
     * compares it by string equality to pick which line to unlock, so the four strings must differ
     * or the first match wins. It is only set when a focused line is tapped.
     */
    private String mPopUpHintLineDirection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before the findViewById calls below, or each lookup returns
        // null.
        setContentView(R.layout.activity_part3_riddle12_hint);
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

        mLayoutHintLine1 = (LinearLayout) findViewById(R.id.part_3_riddle_12_hint_line_1);
        mLayoutHintLine2 = (LinearLayout) findViewById(R.id.part_3_riddle_12_hint_line_2);
        mLayoutHintLine3 = (LinearLayout) findViewById(R.id.part_3_riddle_12_hint_line_3);
        mLayoutHintLine4 = (LinearLayout) findViewById(R.id.part_3_riddle_12_hint_line_4);

        mImageHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_12_hint_line_1_image_view);
        mImageHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_12_hint_line_2_image_view);
        mImageHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_12_hint_line_3_image_view);
        mImageHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_12_hint_line_4_image_view);

        mHintYesNoConfirmLayout = (LinearLayout) findViewById(R.id.part3_riddle12_hint_yes_no_confirm);
        mHintLineToUnlock = (TextView) findViewById(R.id.part3_riddle12_hint_line_number_text_view);
        mUnlockHintYesButton = (Button) findViewById(R.id.part3_riddle12_hint_confirm_yes_button);
        mUnlockHintNoButton = (Button) findViewById(R.id.part3_riddle12_hint_confirm_no_button);

        // Every view below sends its clicks to this activity's onClick, which tells them apart by
        // view id.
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

        // Draws the icons from the stored statuses before any tap, so lines focused or used on an
        // earlier visit show that state when the screen opens.
        mChangeHintIcon.onSetHintIcon(
                mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
    }

    @Override
    public void onClick(View v) {
        // The Tips, Hints and Give Up labels switch panels, the line rows step through the unlock
        // states, and Yes/No resolve the confirmation box.
        switch (v.getId()) {
            // A tap on the tips panel itself, not on its label, opens the shared StandardTipPopUp.
            case R.id.tips_layout: {
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
                break;
            }
            // Close and Keep Trying both leave with RESULT_CANCELED, so the caller can tell them
            // apart from the RESULT_OK sent after giving up.
            case R.id.close_image:
            case R.id.btn_keep_trying: {
                setResult(RESULT_CANCELED);
                finish();
                break;
            }
            case R.id.btn_give_up: {
                // The give-up cost, the scores_500 integer resource, is taken from the score at
                // once, before the chat screen opens or returns. No check keeps the score from
                // going below zero.
                int score = mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_500);
                mCockEyeUserSharedPref.onSaveUserScore(score);
                // Resets the stored status of all four lines. After giving up, earlier unlocks no
                // longer count as used, and icons drawn later show every line as not used.
                mCockEyeUserSharedPref.onUpdateTagHintAllLineToNotYetUse();
                lnGiveUpLayout.setVisibility(View.GONE);
                Intent intent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                intent.putExtra("riddle",12);
                // Request code 3 is the value onActivityResult checks to forward the chat's result
                // and close this screen.
                startActivityForResult(intent,3);
                break;
            }
            // Tab labels: each shows its own panel and hides the other two, so exactly one panel
            // stays visible after a label tap.
            case R.id.tips: {
                lnTipLayout.setVisibility(View.VISIBLE);
                lnHintLayout.setVisibility(View.GONE);
                lnGiveUpLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.hints: {
                lnTipLayout.setVisibility(View.GONE);
                lnHintLayout.setVisibility(View.VISIBLE);
                lnGiveUpLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.give_up: {
                lnTipLayout.setVisibility(View.GONE);
                lnHintLayout.setVisibility(View.GONE);
                lnGiveUpLayout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.part_3_riddle_12_hint_line_1:
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))) {
                    // Clears the focus on any other line first, so at most one line is focused at
                    // a time. A second tap elsewhere moves the focus and does not unlock anything.
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    // Only the status changes here; no points are charged until Yes is pressed.
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                }
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))) {
                    // Stores the line id for the Yes handler, and shows the same text in the box
                    // so the player sees which line is being unlocked.
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);
                    // Hides every line row while the box is up, so another line cannot be tapped
                    // until Yes or No closes the box.
                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                }
                // A line that is already used reopens its pop-up with no charge, because only the
                // Yes handler deducts points.
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))) {
                    Intent intent = new Intent(Part3Riddle12HintActivity.this, Part3Riddle12HintLine1PopUpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // left alone
                break;
            case R.id.part_3_riddle_12_hint_line_2:
                if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                }
                if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_2));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_2);
                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                }
                if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))) {
                    Intent intent = new Intent(Part3Riddle12HintActivity.this, Part3Riddle12HintLine2PopUpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // left alone
                break;
            case R.id.part_3_riddle_12_hint_line_3:
                if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                }
                if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);
                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                }
                if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))) {
                    Intent intent = new Intent(Part3Riddle12HintActivity.this, Part3Riddle12HintLine3PopUpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // left alone
                break;
            case R.id.part_3_riddle_12_hint_line_4:
                if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                }
                if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);
                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                }
                if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))) {
                    Intent intent = new Intent(Part3Riddle12HintActivity.this, Part3Riddle12HintLine4PopUpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // left alone
                break;
            // Unlocks the line named in mPopUpHintLineDirection. Each branch opens the pop-up,
            // charges points, marks the line used, redraws the icons and closes the box.
            case R.id.part3_riddle12_hint_confirm_yes_button:
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))) {
                    // The pop-up is started first, but the lines that follow still run in this
                    // same click, so the charge and the used mark are saved whatever the player
                    // does in the pop-up.
                    Intent intent = new Intent(Part3Riddle12HintActivity.this, Part3Riddle12HintLine1PopUpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Takes the scores_100 integer resource off the stored score. For example, a
                    // score of 1000 falls to 1000 minus that value, and it does so only once per
                    // line, because the next line writes used.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    // Marking the line used sends later taps on it to the free pop-up branch, and
                    // onUpdateHintFocusStatusOff calls made after this point do not return it to
                    // the focus state.
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    // Closes the box and shows the rows again, the same as the No button does.
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                }
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))) {
                    Intent intent = new Intent(Part3Riddle12HintActivity.this, Part3Riddle12HintLine2PopUpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                }
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))) {
                    Intent intent = new Intent(Part3Riddle12HintActivity.this, Part3Riddle12HintLine3PopUpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                }
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))) {
                    Intent intent = new Intent(Part3Riddle12HintActivity.this, Part3Riddle12HintLine4PopUpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                }
                // falls through
            case R.id.part3_riddle12_hint_confirm_no_button:
                // Runs for No, and for Yes when mPopUpHintLineDirection matches none of the four
                // line strings. It only closes the box and restores the rows, so the focused line
                // keeps its focus and no points are charged.
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                mChangeHintIcon.onVisibleHintAllLine(
                        mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                break;
            // Views with no case here, such as the hints and give-up panels themselves, do nothing
            // when tapped.
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the give-up request is handled. Whatever the chat returns is passed on as RESULT_OK
        // along with its data, whatever resultCode was, and this screen closes so the caller gets
        // the result right away.
        if(requestCode == 3) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
