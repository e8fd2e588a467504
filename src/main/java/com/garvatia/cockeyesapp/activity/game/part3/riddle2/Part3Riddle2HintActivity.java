/*
 * Drives the hint screen for the second riddle of part three. Three tabs (tips, hints, give up)
 * are switched by visibility, and each of four hint lines moves through stored statuses
 * not_yet_use, focus and used, held in CockEyeUserSharedPref. A first tap on an unused line tags
 * it focus, and a second tap asks for confirmation; confirming charges the score, tags the line
 * used and opens that line's pop-up, while used lines open their pop-up at no cost. Giving up
 * charges a larger amount and opens GiveUpChatActivity, after which this activity returns
 * RESULT_OK with the chat's data to its caller. Icons are redrawn through ChangeHintIcon after
 * each status write so they match the stored values.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle2;

import android.app.Activity;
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
 * Keeps no hint status in fields: each tap re-reads the status from the store, so taps always act
 * on what was last saved.
 */
public class Part3Riddle2HintActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Maps the four status strings onto the four icons and shows or hides the four line rows
     * together.
     */
    private ChangeHintIcon mChangeHintIcon;
    /**
     * Persistent store for the score and for each hint line's status string; the statuses read
     * from it decide every hint-line branch in onClick.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private ImageView mImageHintLine1;
    private ImageView mImageHintLine2;
    private ImageView mImageHintLine3;
    private ImageView mImageHintLine4;

    /**
     * The three tab panels; each tab handler leaves one of them visible and hides the other two.
     */
    private LinearLayout lnTipLayout, lnHintLayout, lnGiveUpLayout;
    private LinearLayout mRiddle2HintLine1;
    private LinearLayout mRiddle2HintLine2;
    private LinearLayout mRiddle2HintLine3;
    private LinearLayout mRiddle2HintLine4;

    /**
     * Confirmation panel that is shown while the line rows are hidden and hidden again when the
     * rows come back.
     */
    private LinearLayout mHintYesNoConfirmLayout;
    private TextView mHintLineToUnlock;
    private Button mUnlockHintYesButton;
    private Button mUnlockHintNoButton;

    /**
     * Which line the confirmation panel is asking about, stored as the same hint_line_number_N
     * string that is put into mHintLineToUnlock, and matched by the yes handler. It is assigned
     * only in the focus branches, so the yes handler relies on one of them having run first.
     */
    private String mPopUpHintLineDirection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle2_hint);

        // Both helpers take this activity as context and are created before the initial icon
        // refresh and any click handler read from them.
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

        mRiddle2HintLine1 = (LinearLayout) findViewById(R.id.part_3_riddle_2_hint_line_1);
        mRiddle2HintLine2 = (LinearLayout) findViewById(R.id.part_3_riddle_2_hint_line_2);
        mRiddle2HintLine3 = (LinearLayout) findViewById(R.id.part_3_riddle_2_hint_line_3);
        mRiddle2HintLine4 = (LinearLayout) findViewById(R.id.part_3_riddle_2_hint_line_4);

        mImageHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_2_hint_line_1_image_view);
        mImageHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_2_hint_line_2_image_view);
        mImageHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_2_hint_line_3_image_view);
        mImageHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_2_hint_line_4_image_view);

        mHintYesNoConfirmLayout = (LinearLayout) findViewById(R.id.part3_riddle2_hint_yes_no_confirm);
        mHintLineToUnlock = (TextView) findViewById(R.id.part3_riddle2_hint_line_number_text_view);
        mUnlockHintYesButton = (Button) findViewById(R.id.part3_riddle2_hint_confirm_yes_button);
        mUnlockHintNoButton = (Button) findViewById(R.id.part3_riddle2_hint_confirm_no_button);

        // One shared listener serves every clickable view, and onClick dispatches on the view id.
        imgClose.setOnClickListener(this);
        imgKeepTrying.setOnClickListener(this);
        imgGiveUp.setOnClickListener(this);
        tvTips.setOnClickListener(this);
        tvHints.setOnClickListener(this);
        tvGiveUp.setOnClickListener(this);
        lnTipLayout.setOnClickListener(this);
        lnHintLayout.setOnClickListener(this);
        lnGiveUpLayout.setOnClickListener(this);
        mRiddle2HintLine1.setOnClickListener(this);
        mRiddle2HintLine2.setOnClickListener(this);
        mRiddle2HintLine3.setOnClickListener(this);
        mRiddle2HintLine4.setOnClickListener(this);
        mUnlockHintYesButton.setOnClickListener(this);
        mUnlockHintNoButton.setOnClickListener(this);

        // Draws each line's icon from its stored status, so a screen reopened after earlier taps
        // shows the focus or used state straight away.
        mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon and keep-trying both leave with RESULT_CANCELED and change no stored
            // state.
            case R.id.close_image:
            case R.id.btn_keep_trying:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            // The tab switches below only change visibility; nothing is saved.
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
            // Tapping the tips panel opens the shared tip pop-up without touching the score.
            case R.id.tips_layout: {
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
            }
            break;
            // Giving up subtracts the scores_500 value from the stored score before the chat
            // opens; no lower bound is applied here, so a small score can drop below zero.
            case R.id.btn_give_up:
                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() -
                        getResources().getInteger(R.integer.scores_500));
                lnGiveUpLayout.setVisibility(View.GONE);
                Intent intent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                // The chat receives riddle number 2 as an int extra, and request code 3 is what
                // onActivityResult checks to pass the outcome up.
                intent.putExtra("riddle", 2);
                startActivityForResult(intent, 3);
                break;
            case R.id.part_3_riddle_2_hint_line_1:
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))) {
                    // Called before this line is tagged focus; all four icons are then redrawn
                    // from the stored statuses so the change shows.
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
                    // Set icon here.
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))) {
                    //show yes/no confirm here.
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                    // The label and the direction field get the same string, so the yes handler
                    // can later tell which line was confirmed.
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);
                    // The rows go through onGoneHintAllLine before the panel is shown; the yes and
                    // no handlers undo this with onVisibleHintAllLine.
                    mChangeHintIcon.onGoneHintAllLine(mRiddle2HintLine1, mRiddle2HintLine2, mRiddle2HintLine3, mRiddle2HintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))) {
                    // A line already paid for reopens its pop-up with no charge and no status
                    // change.
                    startActivity(new Intent(this, Part3Riddle2HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // Any other status is left alone.
                break;
            case R.id.part_3_riddle_2_hint_line_2:
                if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.focus));
                    // Set icon here.
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.focus))) {
                    //show yes/no confirm here.
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_2));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_2);
                    mChangeHintIcon.onGoneHintAllLine(mRiddle2HintLine1, mRiddle2HintLine2, mRiddle2HintLine3, mRiddle2HintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(this, Part3Riddle2HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // Any other status is left alone.
                break;
            case R.id.part_3_riddle_2_hint_line_3:
                if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.focus));
                    // Set icon here.
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.focus))) {
                    //show yes/no confirm here.
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);
                    mChangeHintIcon.onGoneHintAllLine(mRiddle2HintLine1, mRiddle2HintLine2, mRiddle2HintLine3, mRiddle2HintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(this, Part3Riddle2HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // Any other status is left alone.
                break;
            case R.id.part_3_riddle_2_hint_line_4:
                if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.focus));
                    // Set icon here.
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.focus))) {
                    //show yes/no confirm here.
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);
                    mChangeHintIcon.onGoneHintAllLine(mRiddle2HintLine1, mRiddle2HintLine2, mRiddle2HintLine3, mRiddle2HintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(this, Part3Riddle2HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // Any other status is left alone.
                break;
            // The yes handler finds the confirmed line from mPopUpHintLineDirection. The pop-up is
            // started first but only appears after this handler returns, so the score charge and
            // the used tag are already saved by then.
            case R.id.part3_riddle2_hint_confirm_yes_button:
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))) {
                    startActivity(new Intent(this, Part3Riddle2HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Each confirmed hint costs the scores_100 value once, because later taps on a
                    // used line take the free branch and never reach here.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() -
                            getResources().getInteger(R.integer.scores_100));
                    // The line is tagged used before the icon refresh, so the icon shows the paid
                    // state and later taps go to the used branch.
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    // The panel closes and the rows return, so coming back from the pop-up shows
                    // the normal line list.
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mRiddle2HintLine1, mRiddle2HintLine2, mRiddle2HintLine3, mRiddle2HintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))) {
                    startActivity(new Intent(this, Part3Riddle2HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() -
                            getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mRiddle2HintLine1, mRiddle2HintLine2, mRiddle2HintLine3, mRiddle2HintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))) {
                    startActivity(new Intent(this, Part3Riddle2HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() -
                            getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mRiddle2HintLine1, mRiddle2HintLine2, mRiddle2HintLine3, mRiddle2HintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))) {
                    startActivity(new Intent(this, Part3Riddle2HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() -
                            getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mRiddle2HintLine1, mRiddle2HintLine2, mRiddle2HintLine3, mRiddle2HintLine4);
                    break;
                }
                // Any other direction falls through to the next case.
            case R.id.part3_riddle2_hint_confirm_no_button:
                // Reached by the no button, or by falling through from yes when the direction
                // matches no line. Either way it closes the panel and restores the rows without
                // charging or saving anything.
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                mChangeHintIcon.onVisibleHintAllLine(mRiddle2HintLine1, mRiddle2HintLine2, mRiddle2HintLine3, mRiddle2HintLine4);
                break;
            default:
                break;
        }
    }

    /**
     * Only the give-up chat (request code 3) is handled. Whatever result the chat sends, this
     * activity reports RESULT_OK with the chat's data and closes, so the caller always gets
     * RESULT_OK after the chat.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * Back closes without calling setResult, so the caller gets Android's default result,
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
