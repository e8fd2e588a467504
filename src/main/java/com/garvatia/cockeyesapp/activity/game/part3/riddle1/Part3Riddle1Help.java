/*
 * Runs the help screen for riddle 1 of part 3, with tips, hints and give-up tabs. Each of four
 * hint lines has a stored tag: not_yet_use, focus or used. A first tap focuses a line; a second
 * tap opens a Yes/No panel. Yes opens that line's pop-up, deducts the scores_100 resource from the
 * score and tags the line used. A used line reopens its pop-up for free. ChangeHintIcon redraws
 * all icons after each tag change. Giving up deducts scores_500 and opens GiveUpChatActivity for a
 * result, which is forwarded to this screen's caller.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle1;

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

public class Part3Riddle1Help extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bodies of the three tabs. Each tab handler in onClick shows one of them and hides the other
     * two.
     */
    private LinearLayout lnTipLayout;
    private LinearLayout lnHintLayout;
    private LinearLayout lnGiveUpLayout;

    /**
     * Tappable rows for the four hints. They are hidden as a group while the confirm panel is up
     * and shown again when it closes.
     */
    private LinearLayout mRiddle1HintLine1;
    private LinearLayout mRiddle1HintLine2;
    private LinearLayout mRiddle1HintLine3;
    private LinearLayout mRiddle1HintLine4;

    /**
     * Icons inside the rows, redrawn by ChangeHintIcon.onSetHintIcon from each line's stored tag.
     */
    private ImageView mImageHintLine1;
    private ImageView mImageHintLine2;
    private ImageView mImageHintLine3;
    private ImageView mImageHintLine4;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private ChangeHintIcon mChangeHintIcon;
    /**
     * Records which line the confirm panel is asking about, as one of the hint_line_number_N
     * strings; the Yes branch compares it against those strings to pick the line. It is assigned
     * only when a focused line is tapped.
     */
    private String mPopUpHintLineDirection;

    /**
     * Panel shown when a focused line is tapped. mHintLineToUnlock displays the line's label, and
     * the two buttons confirm or cancel the unlock.
     */
    private LinearLayout mHintYesNoConfirmLayout;
    private TextView mHintLineToUnlock;
    private Button mUnlockHintYesButton;
    private Button mUnlockHintNoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle1_help);

        // Init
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

        mRiddle1HintLine1 = (LinearLayout) findViewById(R.id.part_3_riddle_1_hint_line_1);
        mRiddle1HintLine2 = (LinearLayout) findViewById(R.id.part_3_riddle_1_hint_line_2);
        mRiddle1HintLine3 = (LinearLayout) findViewById(R.id.part_3_riddle_1_hint_line_3);
        mRiddle1HintLine4 = (LinearLayout) findViewById(R.id.part_3_riddle_1_hint_line_4);

        mImageHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_1_hint_line_1_image_view);
        mImageHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_1_hint_line_2_image_view);
        mImageHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_1_hint_line_3_image_view);
        mImageHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_1_hint_line_4_image_view);

        mHintYesNoConfirmLayout = (LinearLayout) findViewById(R.id.part3_riddle1_hint_yes_no_confirm);
        mHintLineToUnlock = (TextView) findViewById(R.id.part3_riddle1_hint_line_number_text_view);
        mUnlockHintYesButton = (Button) findViewById(R.id.part3_riddle1_hint_confirm_yes_button);
        mUnlockHintNoButton = (Button) findViewById(R.id.part3_riddle1_hint_confirm_no_button);

        // Every view below shares the single onClick, which dispatches on the view id.
        imgClose.setOnClickListener(this);
        imgKeepTrying.setOnClickListener(this);
        imgGiveUp.setOnClickListener(this);

        tvTips.setOnClickListener(this);
        tvHints.setOnClickListener(this);
        tvGiveUp.setOnClickListener(this);

        // The tab bodies get this listener too, but only tips_layout has a case in onClick. Taps
        // on the hints and give-up bodies match no case and do nothing.
        lnTipLayout.setOnClickListener(this);
        lnHintLayout.setOnClickListener(this);
        lnGiveUpLayout.setOnClickListener(this);

        mRiddle1HintLine1.setOnClickListener(this);
        mRiddle1HintLine2.setOnClickListener(this);
        mRiddle1HintLine3.setOnClickListener(this);
        mRiddle1HintLine4.setOnClickListener(this);

        mUnlockHintYesButton.setOnClickListener(this);
        mUnlockHintNoButton.setOnClickListener(this);

        // Draws the icons from the tags already stored, so a line focused or used on an earlier
        // visit shows that state as soon as the screen opens.
        mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
    }

    @Override
    public void onClick(View v) {
        // Shared by the tips and give-up branches; the hint branches build their Intents inline.
        Intent intent;
        switch (v.getId()) {
            // Tab selectors only switch which body is visible; they store no state, so reopening
            // the screen shows the layout's default tab.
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
            // Close and keep trying share one branch and report RESULT_CANCELED to the activity
            // that started this one.
            case R.id.close_image:
            case R.id.btn_keep_trying:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tips_layout:
                // Started with startActivity, so nothing comes back from the tip pop-up and this
                // screen stays open underneath it.
                intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
                break;
            case R.id.btn_give_up:
                // Save user score
                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_500));
                // The deduction above is made before the chat starts and is not undone anywhere
                // here. Nothing clamps it: a score of 300 less a resource value of 500 is saved as
                // -200.
                lnGiveUpLayout.setVisibility(View.GONE);
                intent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                // The extra tells GiveUpChatActivity which riddle is being given up. Request code
                // 3 is the value onActivityResult checks before forwarding the result.
                intent.putExtra("riddle", 1);
                startActivityForResult(intent, 3);
                break;
            /* --------------------------------------------> Finish: Give Up <----------------------------------------------------------*/
            case R.id.part_3_riddle_1_hint_line_1:
                // Each hint line runs the same three-way check on its own tag. not_yet_use moves
                // the line to focus, focus opens the confirm panel, and used reopens the pop-up at
                // no cost. Tags are compared with resource strings, so a stored tag matching none
                // of them makes the tap do nothing.
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))) {
                    // Runs before this line's focus tag is saved, so whatever it updates cannot
                    // overwrite the new tag.
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
                    // Icons are redrawn right after the save, so the screen matches the tags just
                    // written.
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);
                    // The rows are hidden while the panel is up, so no other line can be tapped
                    // until Yes or No closes it.
                    mChangeHintIcon.onGoneHintAllLine(mRiddle1HintLine1, mRiddle1HintLine2,
                            mRiddle1HintLine3, mRiddle1HintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))) {
                    // Hint Line 1 Already Used
                    startActivity(new Intent(Part3Riddle1Help.this, Part3Riddle1HintLine1PopUpActivity.class));
                    // Reaching this branch means the score was already charged when the line was
                    // unlocked, so reopening the pop-up charges nothing.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_1_hint_line_2:
                if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_2));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_2);
                    mChangeHintIcon.onGoneHintAllLine(mRiddle1HintLine1, mRiddle1HintLine2,
                            mRiddle1HintLine3, mRiddle1HintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))) {
                    // Hint Line 2 Already Used
                    startActivity(new Intent(Part3Riddle1Help.this, Part3Riddle1HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_1_hint_line_3:
                if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);
                    mChangeHintIcon.onGoneHintAllLine(mRiddle1HintLine1, mRiddle1HintLine2,
                            mRiddle1HintLine3, mRiddle1HintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))) {
                    // Hint Line 3 Already Used
                    startActivity(new Intent(Part3Riddle1Help.this, Part3Riddle1HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part_3_riddle_1_hint_line_4:
                if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.not_yet_use))) {
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.focus));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.focus))) {
                    mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
                    mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);
                    mChangeHintIcon.onGoneHintAllLine(mRiddle1HintLine1, mRiddle1HintLine2,
                            mRiddle1HintLine3, mRiddle1HintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                    break;
                } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))) {
                    // Hint Line 4 Already Used
                    startActivity(new Intent(Part3Riddle1Help.this, Part3Riddle1HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                }
                break;
            case R.id.part3_riddle1_hint_confirm_yes_button:
                // Yes acts on the line recorded in mPopUpHintLineDirection, not on the last view
                // tapped. It starts the pop-up and deducts the scores_100 resource; for example, a
                // score of 450 with a resource value of 100 is saved as 350. It then tags the line
                // used, so later taps reopen the pop-up free, and redraws the icons. Finally it
                // hides the panel and shows the rows.
                if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))) {
                    // Start Part3Riddle1HintLine1PopUpActivity
                    startActivity(new Intent(Part3Riddle1Help.this, Part3Riddle1HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Save user score
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    // Update Hint Status
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));
                    // Redrawing here shows this line's used icon as soon as the pop-up is
                    // launched.
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    // Hiding the panel and restoring the rows returns the hints tab to its normal
                    // state without another tap.
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mRiddle1HintLine1, mRiddle1HintLine2,
                            mRiddle1HintLine3, mRiddle1HintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))) {
                    // Start Part3Riddle1HintLine2PopUpActivity
                    startActivity(new Intent(Part3Riddle1Help.this, Part3Riddle1HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Save user score
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    // Update Hint Status
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mRiddle1HintLine1, mRiddle1HintLine2,
                            mRiddle1HintLine3, mRiddle1HintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))) {
                    // Start Part3Riddle1HintLine3PopUpActivity
                    startActivity(new Intent(Part3Riddle1Help.this, Part3Riddle1HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Save user score
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    // Update Hint Status
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mRiddle1HintLine1, mRiddle1HintLine2,
                            mRiddle1HintLine3, mRiddle1HintLine4);
                    break;
                } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))) {
                    // Start Part3Riddle1HintLine4PopUpActivity
                    startActivity(new Intent(Part3Riddle1Help.this, Part3Riddle1HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    // Save user score
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    // Update Hint Status
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.used));
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(),
                            mImageHintLine1, mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);
                    mChangeHintIcon.onVisibleHintAllLine(mRiddle1HintLine1, mRiddle1HintLine2,
                            mRiddle1HintLine3, mRiddle1HintLine4);
                    break;
                }
            // When the direction matches none of the four strings, the Yes case has no break and
            // continues into this branch. That path only closes the panel, with no charge and no
            // tag change.
            case R.id.part3_riddle1_hint_confirm_no_button:
                // Visible/Gone hint icon
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                // No leaves the line's tag at focus, so tapping the same line again reopens the
                // panel.
                mChangeHintIcon.onVisibleHintAllLine(mRiddle1HintLine1, mRiddle1HintLine2,
                        mRiddle1HintLine3, mRiddle1HintLine4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3, the give-up chat, is handled. Its data is passed on under RESULT_OK
        // whatever result code the chat returned, and this screen then finishes. The hint and tip
        // pop-ups are started without a request code, so they never arrive here.
        if (requestCode == 3) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves the task to the background instead of finishing, so the back key never sets a
        // result for the caller.
        moveTaskToBack(true);
    }
}
