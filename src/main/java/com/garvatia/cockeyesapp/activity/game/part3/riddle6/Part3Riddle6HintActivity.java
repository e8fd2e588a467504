/*
 * Runs the hint screen for part 3 riddle 6, where tips, hints and give-up panels are switched by
 * tabs. Each of the four hint lines steps through a status kept in CockEyeUserSharedPref. A first
 * tap moves a not_yet_use line to focus. A second tap opens a yes/no confirmation, and yes charges
 * the scores_100 amount, marks the line used and opens that line's popup activity, which later
 * taps open with no charge. Giving up charges the scores_500 amount and opens GiveUpChatActivity,
 * whose result this screen passes back to its own caller.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle6;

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

public class Part3Riddle6HintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tab panels for tips, hints and give up; the tab cases in onClick show one of them and hide
     * the other two.
     */
    private LinearLayout lnTipLayout;
    private LinearLayout lnHintLayout;
    private LinearLayout lnGiveUpLayout;
    /**
     * Store for the score and the four hint line statuses; statuses are read from it afresh on
     * each icon refresh instead of being cached in this activity.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    private LinearLayout mLayoutHintLine1;
    private LinearLayout mLayoutHintLine2;
    private LinearLayout mLayoutHintLine3;
    private LinearLayout mLayoutHintLine4;
    /**
     * Icons for the four rows, set by mChangeHintIcon from each line's stored status.
     */
    private ImageView mImageHintLine1;
    private ImageView mImageHintLine2;
    private ImageView mImageHintLine3;
    private ImageView mImageHintLine4;

    /**
     * Yes/no confirmation shown in place of the rows before a focused line is charged and
     * revealed; mHintLineToUnlock names the pending line.
     */
    private LinearLayout mHintYesNoConfirmLayout;
    private TextView mHintLineToUnlock;
    private Button mUnlockHintYesButton;
    private Button mUnlockHintNoButton;
    /**
     * The pending line, held as one of the four hint_line_number strings; each branch that shows
     * the confirmation sets it first, and the yes button matches it against the same strings to
     * choose which line to charge.
     */
    private String mPopUpHintLineDirection;

    private ChangeHintIcon mChangeHintIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout: findViewById returns null for a
        // missing id, and the setOnClickListener calls would then throw.
        setContentView(R.layout.activity_part3_riddle6_hint);

        // Both helpers are created before listeners are attached and before the initial icon
        // refresh, which uses them.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        mChangeHintIcon = new ChangeHintIcon(this);

        ImageView imgClose = (ImageView) findViewById(R.id.close_image);
        ImageView imgKeepTrying = (ImageView) findViewById(R.id.btn_keep_trying);
        ImageView imgGiveUp = (ImageView) findViewById(R.id.btn_give_up);

        TextView tvTips = (TextView)findViewById(R.id.tips);
        TextView tvHints = (TextView)findViewById(R.id.hints);
        TextView tvGiveUp = (TextView)findViewById(R.id.give_up);

        // Kept in fields because the tab cases in onClick toggle their visibility.
        lnTipLayout = (LinearLayout) findViewById(R.id.tips_layout);
        lnHintLayout = (LinearLayout) findViewById(R.id.hints_layout);
        lnGiveUpLayout = (LinearLayout) findViewById(R.id.give_up_layout);

        // Rows and icons are kept in fields since every refresh passes all four of each to
        // mChangeHintIcon.
        mLayoutHintLine1 = (LinearLayout) findViewById(R.id.part_3_riddle_6_hint_line_1);
        mLayoutHintLine2 = (LinearLayout) findViewById(R.id.part_3_riddle_6_hint_line_2);
        mLayoutHintLine3 = (LinearLayout) findViewById(R.id.part_3_riddle_6_hint_line_3);
        mLayoutHintLine4 = (LinearLayout) findViewById(R.id.part_3_riddle_6_hint_line_4);

        mImageHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_6_hint_line_1_image_view);
        mImageHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_6_hint_line_2_image_view);
        mImageHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_6_hint_line_3_image_view);
        mImageHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_6_hint_line_4_image_view);

        mHintYesNoConfirmLayout = (LinearLayout) findViewById(R.id.part3_riddle6_hint_yes_no_confirm);
        mHintLineToUnlock = (TextView) findViewById(R.id.part3_riddle6_hint_line_number_text_view);
        mUnlockHintYesButton = (Button) findViewById(R.id.part3_riddle6_hint_confirm_yes_button);
        mUnlockHintNoButton = (Button) findViewById(R.id.part3_riddle6_hint_confirm_no_button);

        // One listener serves every view and onClick switches on the id, so hints_layout and
        // give_up_layout, which have no case there, ignore taps.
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

        // set hint line icon value
        mChangeHintIcon.onSetHintIcon(
                mCockEyeUserSharedPref.onGetHintLine1Status(),
                mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(),
                mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(),
                mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(),
                mImageHintLine4);

    }

    @Override
    public void onClick(View v) {
        // Hint line taps follow each line's stored status: not_yet_use becomes focus, a focused
        // line asks for confirmation, yes makes it used, and a used line reopens its popup.
        switch (v.getId()) {
            case R.id.close_image:
            case R.id.btn_keep_trying:
                // 0 is RESULT_CANCELED, which the caller can tell apart from the RESULT_OK (-1)
                // that onActivityResult sends after a give-up.
                setResult(0);
                // Finishing right after setResult delivers that result code to the caller.
                finish();
                break;
            case R.id.tips:
                // Each tab shows its own panel and hides the other two, so after any tab tap
                // exactly one panel is visible.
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
                // change Layout to standard tip popup
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                // Started without a request code, so this screen stays open underneath and gets no
                // result back.
                startActivity(intent);
                break;

            case R.id.btn_give_up:
                mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
                // No floor is applied here: for example, a stored 300 minus a scores_500 of 500
                // would save -200.
                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_500));
                // This screen is not finished here; onActivityResult closes it once the chat
                // finishes.
                lnGiveUpLayout.setVisibility(View.GONE);
                intent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                intent.putExtra("riddle",6);
                // Request code 3 is the one onActivityResult checks; the riddle extra tells the
                // chat this is riddle 6.
                startActivityForResult(intent,3);
                break;
            case R.id.part_3_riddle_6_hint_line_1:
                // First tap on an unused line: the focus-off update runs first, then this line is
                // tagged focus; nothing is charged yet.
                if(mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))){
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
                    // All four statuses are re-read and passed together, so each icon shows the
                    // store as it stands after the update.
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(),
                            mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(),
                            mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(),
                            mImageHintLine4);
                    break;
                } else if(mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))){
                    // Second tap on the focused line: remember it as pending, hide the rows and
                    // show the yes/no confirmation in their place.
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if(mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))){
                    // A used line opens its popup again with no charge.
                    startActivity(new Intent(this, Part3Riddle6HintLine1PopUpActivity.class));
                    // Fade animations replace the default transition into the popup.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // an unknown status is left alone
                break;
            case R.id.part_3_riddle_6_hint_line_2:
                if(mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.not_yet_use))){
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(),
                            mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(),
                            mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(),
                            mImageHintLine4);
                    break;

                } else if(mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.focus))){
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_2));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_2);
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;

                } else if(mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))){
                    startActivity(new Intent(this, Part3Riddle6HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // an unknown status is left alone
                break;
            case R.id.part_3_riddle_6_hint_line_3:
                if(mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.not_yet_use))){
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(),
                            mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(),
                            mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(),
                            mImageHintLine4);
                    break;

                } else if(mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.focus))){
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;

                } else  if(mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))){
                    startActivity(new Intent(this, Part3Riddle6HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // an unknown status is left alone
                break;
            case R.id.part_3_riddle_6_hint_line_4:
                if(mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.not_yet_use))){
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(),
                            mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(),
                            mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(),
                            mImageHintLine4);
                    break;

                } else if(mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.focus))){
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;

                } else  if(mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))){
                    startActivity(new Intent(this, Part3Riddle6HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // an unknown status is left alone
                break;

            case R.id.part3_riddle6_hint_confirm_yes_button:
                // The four hint_line_number strings are compared in order, so they must all differ
                // or an earlier branch would catch a later line.
                if(mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))){
                    // startActivity only queues the launch, so the score and status writes below
                    // still run within this click before the popup appears.
                    startActivity(new Intent(this, Part3Riddle6HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Charge for the reveal: for example, a stored 1000 minus a scores_100 of 100
                    // saves 900.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    // Marking the line used sends later taps on it to the no-charge used branch
                    // instead of this charge.
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(),
                            mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(),
                            mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(),
                            mImageHintLine4);
                    // Close the confirmation and bring the rows back, as the no button does.
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
                    break;
                }  else if(mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))){
                    startActivity(new Intent(this, Part3Riddle6HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(),
                            mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(),
                            mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(),
                            mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
                    break;
                }  else if(mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))){
                    startActivity(new Intent(this, Part3Riddle6HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(),
                            mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(),
                            mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(),
                            mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
                    break;
                }  else if(mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))){
                    startActivity(new Intent(this, Part3Riddle6HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(),
                            mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(),
                            mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(),
                            mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
                    break;
                }
                // no matching hint line: close the confirmation like the no button

            case R.id.part3_riddle6_hint_confirm_no_button:
                // Declining writes no status or score, so the pending line keeps whatever status
                // it had.
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the give-up chat's request code is handled; -1 is RESULT_OK, and the chat's data
        // intent is handed on to this screen's caller before it closes.
        if(requestCode == 3){
            setResult(-1,data);
            finish();
        }
    }
}
