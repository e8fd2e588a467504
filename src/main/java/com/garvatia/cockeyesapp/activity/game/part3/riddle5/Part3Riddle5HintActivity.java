/*
 * Runs the riddle 5 help screen, whose three panels (tips, hints and give up) are switched by
 * tapping their tab labels. The screen also tracks four hint lines whose status strings are read
 * from and saved to CockEyeUserSharedPref. On an unused line, a first tap marks it focus and a
 * second tap opens a Yes/No confirmation. Yes subtracts the scores_100 amount, tags the line used
 * and opens that line's pop-up activity. mPopUpHintLineDirection carries the chosen line from the
 * second tap to the Yes button. Giving up subtracts scores_500 and opens GiveUpChatActivity for a
 * result, which onActivityResult hands back to this screen's caller before finishing.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle5;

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
 * One listener, this activity, handles every registered view, and onClick branches on the tapped
 * view's id.
 */
public class Part3Riddle5HintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The three panels, of which the tab handlers keep exactly one visible.
     */
    private LinearLayout lnGiveUpLayout, lnTipLayout, lnHintLayout;
    private Button mUnlockHintYesButton, mUnlockHintNoButton;
    /**
     * The four tappable hint line rows plus the confirmation panel shown in their place while a
     * line awaits Yes or No.
     */
    private LinearLayout mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4, mHintYesNoConfirmLayout;
    /**
     * Icons that ChangeHintIcon redraws from the four stored line statuses after each status
     * change.
     */
    private ImageView mImageHintLine1, mImageHintLine2, mImageHintLine3, mImageHintLine4;
    private ChangeHintIcon mChangeHintIcon;
    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    /**
     * Shows which line is about to be unlocked; set on the focus tap, before the confirmation
     * panel appears.
     */
    private TextView mHintLineToUnlock;
    /**
     * Holds the hint_line_number_N string picked by the last focus tap and stays null until a line
     * in focus state is tapped; the Yes case compares it against the four strings to pick the line
     * to unlock.
     */
    private String mPopUpHintLineDirection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle5_hint);

        // Created before the icons are drawn at the end of onCreate, since that call reads all
        // four statuses from it.
        mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
        mChangeHintIcon = new ChangeHintIcon(this);

        ImageView close = (ImageView) findViewById(R.id.close_image);
        ImageView keepTrying = (ImageView) findViewById(R.id.btn_keep_trying);
        ImageView giveUp = (ImageView) findViewById(R.id.btn_give_up);
        TextView tvTips = (TextView) findViewById(R.id.tips);
        TextView tvHints = (TextView) findViewById(R.id.hints);
        TextView tvGiveUp = (TextView) findViewById(R.id.give_up);

        lnTipLayout = (LinearLayout) findViewById(R.id.tips_layout);
        lnHintLayout = (LinearLayout) findViewById(R.id.hints_layout);
        lnGiveUpLayout = (LinearLayout) findViewById(R.id.give_up_layout);

        mLayoutHintLine1 = (LinearLayout) findViewById(R.id.part_3_riddle_5_hint_line_1);
        mLayoutHintLine2 = (LinearLayout) findViewById(R.id.part_3_riddle_5_hint_line_2);
        mLayoutHintLine3 = (LinearLayout) findViewById(R.id.part_3_riddle_5_hint_line_3);
        mLayoutHintLine4 = (LinearLayout) findViewById(R.id.part_3_riddle_5_hint_line_4);

        mImageHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_5_hint_line_1_image_view);
        mImageHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_5_hint_line_2_image_view);
        mImageHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_5_hint_line_3_image_view);
        mImageHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_5_hint_line_4_image_view);

        mHintYesNoConfirmLayout = findViewById(R.id.part3_riddle5_hint_yes_no_confirm);
        mHintLineToUnlock = findViewById(R.id.part3_riddle5_hint_line_number_text_view);
        mUnlockHintYesButton = findViewById(R.id.part3_riddle5_hint_confirm_yes_button);
        mUnlockHintNoButton = findViewById(R.id.part3_riddle5_hint_confirm_no_button);

        // Every view registered below reaches onClick. The hints_layout and give_up_layout rows
        // have no case of their own, so their taps land in default and do nothing.
        close.setOnClickListener(this);
        keepTrying.setOnClickListener(this);
        giveUp.setOnClickListener(this);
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

        // Draws the icons from the saved statuses so a reopened screen shows lines already in
        // focus or used.
        mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Close and keep trying share one branch and end with RESULT_CANCELED, which is how
            // the caller can tell the player neither gave up nor finished the give-up chat.
            case R.id.close_image:
            case R.id.btn_keep_trying:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // Each tab case makes its own panel visible and sets the other two to GONE, so only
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
            // Tapping inside the tips panel opens the shared tip pop-up without waiting for a
            // result.
            case R.id.tips_layout:
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
                break;
            case R.id.btn_give_up:
                // The score drops as soon as give up is tapped, before the chat starts, so leaving
                // the chat early does not restore it.
                mCockEyeUserSharedPref = new CockEyeUserSharedPref(this);
                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_500));
                lnGiveUpLayout.setVisibility(View.GONE);
                Intent i = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                i.putExtra("riddle", 5);
                // Request code 3 must match the case in onActivityResult, or the chat's result
                // would not be handed on.
                startActivityForResult(i, 3);
                break;
            // An unmatched status in a hint line case is left alone.
            case R.id.part_3_riddle_5_hint_line_1:
                // A line goes from not_yet_use to focus on its first tap. With a status of focus,
                // the next tap opens the confirmation. Once the line is used, every later tap just
                // reopens its pop-up.
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
                    // Statuses are read again after the save so the redraw reflects the new focus
                    // tag.
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);
                    // Hiding all four rows while the confirmation shows means no other line can be
                    // tapped until Yes or No brings them back.
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))) {
                    // A used line opens its pop-up again with no further score change.
                    Intent intentLink = new Intent(this, Part3Riddle5HintLine1PopUpActivity.class);
                    startActivity(intentLink);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_5_hint_line_2:
                if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_2));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_2);
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))) {
                    Intent intentLink = new Intent(this, Part3Riddle5HintLine2PopUpActivity.class);
                    startActivity(intentLink);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_5_hint_line_3:
                if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))) {
                    Intent intentLink = new Intent(this, Part3Riddle5HintLine3PopUpActivity.class);
                    startActivity(intentLink);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_5_hint_line_4:
                if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);
                    mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))) {
                    Intent intentLink = new Intent(this, Part3Riddle5HintLine4PopUpActivity.class);
                    startActivity(intentLink);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part3_riddle5_hint_confirm_yes_button:
                // For the matched line this branch runs in order: open the pop-up, subtract
                // scores_100, tag the line used, redraw the icons, hide the confirmation and show
                // the rows again.
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))) {
                    Intent intentLink = new Intent(this, Part3Riddle5HintLine1PopUpActivity.class);
                    startActivity(intentLink);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // The charge applies once per line, because the used tag saved next sends
                    // every later tap on that line straight to the free pop-up branch.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() -
                            getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))) {
                    Intent intentLink = new Intent(this, Part3Riddle5HintLine2PopUpActivity.class);
                    startActivity(intentLink);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() -
                            getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))) {
                    Intent intentLink = new Intent(this, Part3Riddle5HintLine3PopUpActivity.class);
                    startActivity(intentLink);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() -
                            getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))) {
                    Intent intentLink = new Intent(this, Part3Riddle5HintLine4PopUpActivity.class);
                    startActivity(intentLink);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() -
                            getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);
                    break;
                }
            // Reached by No, and also by falling through from the Yes case when
            // mPopUpHintLineDirection matches none of the four strings; either way the
            // confirmation closes and the rows come back.
            case R.id.part3_riddle5_hint_confirm_no_button:
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                        mLayoutHintLine3, mLayoutHintLine4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3, the give-up chat, is handled; other codes are ignored.
        switch (requestCode) {
            case 3:
                // Reports RESULT_OK whatever resultCode the chat returned, forwarding its data
                // Intent unchanged, then closes this screen.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this screen stays
        // open and its caller gets no result.
        moveTaskToBack(true);
    }
}
