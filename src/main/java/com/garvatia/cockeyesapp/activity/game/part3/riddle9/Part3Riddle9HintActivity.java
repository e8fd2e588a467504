/*
 * Runs the hint screen for part 3 riddle 9: three tab panels (tips, hints, give up) that are
 * switched by visibility, plus four hint lines whose state is read from and written to
 * CockEyeUserSharedPref. Each hint line moves through three stored string states: not_yet_use,
 * then focus, then used. A first tap focuses a line, a tap on the focused line asks for
 * confirmation, and confirming deducts scores_100 from the stored score, marks the line used and
 * opens its pop-up. Giving up deducts scores_500 and starts GiveUpChatActivity, whose result this
 * activity hands back to its own caller before finishing. After each hint status write,
 * ChangeHintIcon redraws the four icons from statuses read again from the preferences.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle9;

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
 * Registers itself as the click listener for every button, tab and hint row, so all user input is
 * handled by the single switch on the view id in onClick.
 */
public class Part3Riddle9HintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The three tab panels; the tips, hints and give up labels make exactly one of them VISIBLE
     * and the other two GONE.
     */
    private LinearLayout lnTipLayout, lnHintLayout, lnGiveUpLayout;
    /**
     * Holds the score and the four hint-line statuses; this screen reads them when needed and
     * keeps no copy, so each check sees the last saved value.
     */
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private ChangeHintIcon mChangeHintIcon;

    private LinearLayout mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4;
    /**
     * Icons inside those rows; ChangeHintIcon picks each icon's image from that line's stored
     * status.
     */
    private ImageView mImageHintLine1, mImageHintLine2, mImageHintLine3, mImageHintLine4;

    /**
     * Confirmation panel with yes and no buttons; mHintLineToUnlock names the line that the yes
     * button would unlock.
     */
    private LinearLayout mHintYesNoConfirmLayout;
    private Button mUnlockHintYesButton, mUnlockHintNoButton;
    private TextView mHintLineToUnlock;
    /**
     * Set only when a focused line is tapped, to the same hint_line_number string shown in
     * mHintLineToUnlock; the yes button compares it with the four hint_line_number strings to pick
     * the line to unlock. It stays null until a focused line has been tapped.
     */
    private String mPopUpHintLineDirection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle9_hint);

        // Both helpers take this activity as their context, and both must exist before the icon
        // refresh at the end of onCreate.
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

        mLayoutHintLine1 = findViewById(R.id.part_3_riddle_9_hint_line_1);
        mLayoutHintLine2 = findViewById(R.id.part_3_riddle_9_hint_line_2);
        mLayoutHintLine3 = findViewById(R.id.part_3_riddle_9_hint_line_3);
        mLayoutHintLine4 = findViewById(R.id.part_3_riddle_9_hint_line_4);

        mImageHintLine1 = findViewById(R.id.part_3_riddle_9_hint_line_1_image_view);
        mImageHintLine2 = findViewById(R.id.part_3_riddle_9_hint_line_2_image_view);
        mImageHintLine3 = findViewById(R.id.part_3_riddle_9_hint_line_3_image_view);
        mImageHintLine4 = findViewById(R.id.part_3_riddle_9_hint_line_4_image_view);

        mHintYesNoConfirmLayout = findViewById(R.id.part3_riddle9_hint_yes_no_confirm);
        mHintLineToUnlock = findViewById(R.id.part3_riddle9_hint_line_number_text_view);
        mUnlockHintYesButton = findViewById(R.id.part3_riddle9_hint_confirm_yes_button);
        mUnlockHintNoButton = findViewById(R.id.part3_riddle9_hint_confirm_no_button);


        // Close, keep trying, the three tab labels, the three panels, the four hint rows and the
        // two confirm buttons all route to onClick.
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

        // Draws each icon from its saved status, so reopening the screen shows lines that were
        // already focused or used earlier.
        mChangeHintIcon.onSetHintIcon(
                mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; ids that have no case of their own fall to
        // default and do nothing.
        switch (v.getId()) {
            // Close and keep trying share one branch and return RESULT_CANCELED, unlike a
            // completed give-up, which returns RESULT_OK through onActivityResult.
            case R.id.close_image:
            case R.id.btn_keep_trying:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // The tab labels only change which panel is visible; they change no stored state.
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
            // A tap on the tips panel opens the standard tip pop-up as a plain activity, with no
            // result expected.
            case R.id.tips_layout:
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
                break;
            // The penalty is saved before the chat starts, so it stays in place whatever happens
            // in the chat; for example, a stored score S is saved as S minus the scores_500 value.
            case R.id.btn_give_up:
                mCockEyeUserSharedPref
                        .onSaveUserScore(
                                (mCockEyeUserSharedPref.onGetUserScore() -
                                        getResources().getInteger(R.integer.scores_500)));

                lnGiveUpLayout.setVisibility(View.GONE);
                intent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                // The "riddle" extra tells GiveUpChatActivity that riddle 9 was given up; 3 is the
                // request code that onActivityResult waits for.
                intent.putExtra("riddle", 9);
                startActivityForResult(intent, 3);
                break;
            case R.id.part_3_riddle_9_hint_line_1:
                if (mCockEyeUserSharedPref.onGetHintLine1Status()
                        .equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();

                    mCockEyeUserSharedPref
                            .onSaveTagHintLine1(getResources().getString(R.string.focus));

                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status()
                        .equals(getResources().getString(R.string.focus))) {
                    // A tap on the focused line asks before charging. The label and
                    // mPopUpHintLineDirection get the same hint_line_number_1 text, the rows are
                    // hidden so no other line can be tapped meanwhile, and the yes/no panel
                    // appears.
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);

                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status()
                        .equals(getResources().getString(R.string.used))) {
                    // A line already used just reopens its pop-up with a fade, and no score is
                    // deducted again.
                    startActivity(new Intent(Part3Riddle9HintActivity.this,
                            Part3Riddle9HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // an unknown status is left alone
                break;
            case R.id.part_3_riddle_9_hint_line_2:
                if (mCockEyeUserSharedPref.onGetHintLine2Status()
                        .equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();

                    mCockEyeUserSharedPref
                            .onSaveTagHintLine2(getResources().getString(R.string.focus));

                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status()
                        .equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_2));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_2);

                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status()
                        .equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(Part3Riddle9HintActivity.this,
                            Part3Riddle9HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // an unknown status is left alone
                break;
            case R.id.part_3_riddle_9_hint_line_3:
                if (mCockEyeUserSharedPref.onGetHintLine3Status()
                        .equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();

                    mCockEyeUserSharedPref
                            .onSaveTagHintLine3(getResources().getString(R.string.focus));

                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status()
                        .equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);

                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status()
                        .equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(Part3Riddle9HintActivity.this,
                            Part3Riddle9HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // an unknown status is left alone
                break;
            case R.id.part_3_riddle_9_hint_line_4:
                if (mCockEyeUserSharedPref.onGetHintLine4Status()
                        .equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();

                    mCockEyeUserSharedPref
                            .onSaveTagHintLine4(getResources().getString(R.string.focus));

                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status()
                        .equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);

                    mChangeHintIcon.onGoneHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status()
                        .equals(getResources().getString(R.string.used))) {
                    startActivity(new Intent(Part3Riddle9HintActivity.this,
                            Part3Riddle9HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                // an unknown status is left alone
                break;
            case R.id.part3_riddle9_hint_confirm_yes_button:
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))) {
                    startActivity(new Intent(Part3Riddle9HintActivity.this,
                            Part3Riddle9HintLine1PopUpActivity.class));
                    // overridePendingTransition comes straight after startActivity so that the
                    // fade applies to that pop-up's transition.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref
                            .onSaveUserScore(
                                    (mCockEyeUserSharedPref.onGetUserScore() -
                                            getResources().getInteger(R.integer.scores_100)));

                    mCockEyeUserSharedPref
                            .onSaveTagHintLine1(getResources().getString(R.string.used));

                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);

                    // Hiding the panel and showing the rows undoes what the focused-line tap did,
                    // and leaves the screen ready for another line.
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))) {
                    startActivity(new Intent(Part3Riddle9HintActivity.this,
                            Part3Riddle9HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref
                            .onSaveUserScore(
                                    (mCockEyeUserSharedPref.onGetUserScore() -
                                            getResources().getInteger(R.integer.scores_100)));

                    mCockEyeUserSharedPref
                            .onSaveTagHintLine2(getResources().getString(R.string.used));

                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))) {
                    startActivity(new Intent(Part3Riddle9HintActivity.this,
                            Part3Riddle9HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref
                            .onSaveUserScore(
                                    (mCockEyeUserSharedPref.onGetUserScore() -
                                            getResources().getInteger(R.integer.scores_100)));

                    mCockEyeUserSharedPref
                            .onSaveTagHintLine3(getResources().getString(R.string.used));

                    mChangeHintIcon.onSetHintIcon(
                            mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(
                            mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))) {
                    startActivity(new Intent(Part3Riddle9HintActivity.this,
                            Part3Riddle9HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref
                            .onSaveUserScore(
                                    (mCockEyeUserSharedPref.onGetUserScore() -
                                            getResources().getInteger(R.integer.scores_100)));

                    mCockEyeUserSharedPref
                            .onSaveTagHintLine4(getResources().getString(R.string.used));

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
                // an unknown line falls through and just closes the confirmation
            case R.id.part3_riddle9_hint_confirm_no_button:
                // No only closes the panel and shows the rows again; nothing is saved, so the line
                // stays focused and a later tap on it asks again.
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                mChangeHintIcon.onVisibleHintAllLine(
                        mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4);
                break;
            default:
                break;
        }
    }

    /**
     * Only request code 3 from the give-up chat is handled here. Its data is forwarded as
     * RESULT_OK whatever resultCode the chat returned, and this screen then closes so that its
     * caller receives that data.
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
     * Back finishes without calling setResult, so the caller gets Android's default
     * RESULT_CANCELED, the same as with close and keep trying.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
