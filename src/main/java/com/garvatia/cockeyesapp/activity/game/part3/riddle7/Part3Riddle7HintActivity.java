/*
 * Runs the hint screen for riddle 7 of part 3. Three labels switch between a tip panel, a hint
 * panel and a give-up panel. Each of four hint lines moves through a stored status (not yet used,
 * focus, used), and unlocking a line costs score. Hint statuses and the user score live in
 * CockEyeUserSharedPref, so every click re-reads them, and after any change
 * ChangeHintIcon.onSetHintIcon redraws all four icons from the stored values. Giving up costs
 * score and opens GiveUpChatActivity, whose result comes back through onActivityResult and is
 * handed on to whoever started this screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle7;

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

public class Part3Riddle7HintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The three panels that the tips, hints and give-up labels toggle between, plus the yes/no
     * confirmation that replaces the hint lines while an unlock is pending.
     */
    private LinearLayout lnTipLayout, lnHintLayout, lnGiveUpLayout, mHintYesNoConfirmLayout;
    private ChangeHintIcon mChangeHintIcon;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;

    /**
     * Clickable rows for the four hint lines; onClick picks the branch by which row's id was
     * tapped.
     */
    private LinearLayout mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4;

    /**
     * Icons inside each row; their images are set only through mChangeHintIcon from the stored
     * statuses.
     */
    private ImageView mImageHintLine1, mImageHintLine2, mImageHintLine3, mImageHintLine4;

    private TextView mHintLineToUnlock;
    /**
     * Holds the hint_line_number_N string of the line awaiting confirmation; it is set only in a
     * focus branch and compared against the same resources by the yes button.
     */
    private String mPopUpHintLineDirection;

    private Button mUnlockHintYesButton, mUnlockHintNoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle7_hint);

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
        mLayoutHintLine1 = (LinearLayout) findViewById(R.id.part_3_riddle_7_hint_line_1);
        mLayoutHintLine2 = (LinearLayout) findViewById(R.id.part_3_riddle_7_hint_line_2);
        mLayoutHintLine3 = (LinearLayout) findViewById(R.id.part_3_riddle_7_hint_line_3);
        mLayoutHintLine4 = (LinearLayout) findViewById(R.id.part_3_riddle_7_hint_line_4);
        mImageHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_7_hint_line_1_image_view);
        mImageHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_7_hint_line_2_image_view);
        mImageHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_7_hint_line_3_image_view);
        mImageHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_7_hint_line_4_image_view);

        mHintYesNoConfirmLayout = (LinearLayout) findViewById((R.id.part3_riddle7_hint_yes_no_confirm));
        mHintLineToUnlock = (TextView) findViewById(R.id.part3_riddle7_hint_line_number_text_view);
        mUnlockHintYesButton = (Button) findViewById(R.id.part3_riddle7_hint_confirm_yes_button);
        mUnlockHintNoButton = (Button) findViewById(R.id.part3_riddle7_hint_confirm_no_button);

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

        // Draws the icons from the stored statuses, so lines focused or used in an earlier visit
        // show their state as soon as the screen opens.
        mChangeHintIcon.onSetHintIcon(
                mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_image:
            case R.id.btn_keep_trying:
                // Close and keep trying both return RESULT_CANCELED, so the caller can tell them
                // apart from a give-up, which returns RESULT_OK.
                setResult(Activity.RESULT_CANCELED);
                this.finish();
                break;

            // The three label cases make exactly one panel VISIBLE and the other two GONE, so only
            // one panel shows at a time.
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

            // Tapping the tip panel itself opens StandardTipPopUp without asking for a result and
            // without any score change.
            case R.id.tips_layout:
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
                break;

            case R.id.btn_give_up:
                // Deducts the integer resource scores_500 from the stored score before the chat
                // opens; for example, if that resource held 500, a stored 1200 would become 700.
                mCockEyeUserSharedPref.onSaveUserScore(
                        mCockEyeUserSharedPref.onGetUserScore()
                                - getResources().getInteger(R.integer.scores_500));
                lnGiveUpLayout.setVisibility(View.GONE);
                // The give-up panel is hidden first, and the chat gets riddle = 7 and request code
                // 3, which is the only code onActivityResult acts on.
                intent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                intent.putExtra("riddle", 7);
                startActivityForResult(intent, 3);
                break;

            // Each hint line is left alone when its status matches none of the checks
            case R.id.part_3_riddle_7_hint_line_1:
                // First tap on an unused line only moves focus to it and costs nothing; a second
                // tap on the same line then asks for confirmation.
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))) {
                    // Runs before this line is tagged focus, so whatever it resets happens first
                    // and the new focus tag is the last write.
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))) {
                    // The label text and mPopUpHintLineDirection get the same string, and the yes
                    // button matches on that string to know which line to unlock.
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);
                    // Hides all four rows while the confirmation shows; both the yes and the no
                    // path bring them back with onVisibleHintAllLine.
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))) {
                    // A line already used reopens its popup with a fade, and the score is not
                    // touched again.
                    startActivity(new Intent(this, Part3Riddle7HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;

            case R.id.part_3_riddle_7_hint_line_2:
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
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(this, Part3Riddle7HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;

            case R.id.part_3_riddle_7_hint_line_3:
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
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(this, Part3Riddle7HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;

            case R.id.part_3_riddle_7_hint_line_4:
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
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(this, Part3Riddle7HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;

            case R.id.part3_riddle7_hint_confirm_yes_button:
                // Picks the line to unlock by comparing the remembered direction with each
                // hint_line_number_N string in turn.
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))) {
                    // startActivity only queues the popup, so the score change, the used tag and
                    // the icon redraw below finish before it shows.
                    startActivity(new Intent(this, Part3Riddle7HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Each confirmed unlock costs the integer resource scores_100; the matching
                    // line is tagged used right after, so later taps on it hit the used branch and
                    // cost nothing more.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    // Closes the confirmation and shows the four rows again, the same final state
                    // the no button produces.
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))) {
                    startActivity(new Intent(this, Part3Riddle7HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))) {
                    startActivity(new Intent(this, Part3Riddle7HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))) {
                    startActivity(new Intent(this, Part3Riddle7HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                }

            // If the remembered direction matches none of the four strings, the yes case has no
            // break after its if-chain and falls through to here, so the confirmation still
            // closes.
            case R.id.part3_riddle7_hint_confirm_no_button:
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                break;
        }
    }

    /**
     * Only request code 3, the give-up chat, is handled. Its data is passed back with RESULT_OK
     * whatever resultCode the chat set, and this screen finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3) {
            setResult(Activity.RESULT_OK, data);
            this.finish();
        }
    }

    /**
     * Back sends the whole task to the background instead of finishing, so this screen returns a
     * result only through close, keep trying or give up.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
