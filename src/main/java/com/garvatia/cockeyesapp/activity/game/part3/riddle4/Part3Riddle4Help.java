/*
 * Runs the riddle-four help screen, which has three tabs (tips, hints, give up) and four paid hint
 * lines whose status is read from and written to the shared CockEyeUserSharedPref store. Each hint
 * line moves through string states: the first tap on a not_yet_use line marks it focus, a second
 * tap asks for confirmation, and Yes charges the score, marks it used and opens that line's
 * pop-up. A line already used opens its pop-up again at no cost. Giving up charges a larger
 * amount, launches the give-up chat with request code 3, and onActivityResult then passes that
 * chat's data back to the caller with RESULT_OK.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle4;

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
 * One listener, this activity, handles every click on the screen and picks the action by view id.
 */
public class Part3Riddle4Help extends AppCompatActivity implements View.OnClickListener {

    /**
     * The three tab panels, of which at most one is left VISIBLE by the tab-label cases.
     */
    private LinearLayout lnTipLayout, lnHintLayout, lnGiveUpLayout;

    // [BEGIN add code hint]
    private LinearLayout mHintYesNoConfirmLayout;
    /**
     * The four hint rows and their icons, which ChangeHintIcon redraws from the stored status of
     * each line.
     */
    private LinearLayout mLayoutHintLine1, mLayoutHintLine2, mLayoutHintLine3, mLayoutHintLine4;
    private TextView mHintLineToUnlock;
    private ImageView mImageHintLine1, mImageHintLine2, mImageHintLine3, mImageHintLine4;
    private Button mUnlockHintYesButton, mUnlockHintNoButton;

    /**
     * Set only by a second tap on a focused hint line and read by the Yes button to know which
     * line to unlock and charge for.
     */
    private String mPopUpHintLineDirection;

    private CockEyeUserSharedPref mCockEyeUserSharedPref;
    private ChangeHintIcon mChangeHintIcon;
    // [END add code hint]

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part3_riddle4_help);
        // Built before the icons are drawn at the end of onCreate, because that drawing reads each
        // line's saved status through this object.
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

        // [BEGIN add code hint]
        mLayoutHintLine1 = (LinearLayout) findViewById(R.id.part_3_riddle_4_hint_line_1);
        // The line-1 row was looked up just above; these three complete the set that
        // onGoneHintAllLine and onVisibleHintAllLine hide and show together.
        mLayoutHintLine2 = (LinearLayout) findViewById(R.id.part_3_riddle_4_hint_line_2);
        mLayoutHintLine3 = (LinearLayout) findViewById(R.id.part_3_riddle_4_hint_line_3);
        mLayoutHintLine4 = (LinearLayout) findViewById(R.id.part_3_riddle_4_hint_line_4);
        mImageHintLine1 = (ImageView) findViewById(R.id.part_3_riddle_4_hint_line_1_image_view);
        mImageHintLine2 = (ImageView) findViewById(R.id.part_3_riddle_4_hint_line_2_image_view);
        mImageHintLine3 = (ImageView) findViewById(R.id.part_3_riddle_4_hint_line_3_image_view);
        mImageHintLine4 = (ImageView) findViewById(R.id.part_3_riddle_4_hint_line_4_image_view);

        // The Yes/No confirmation block stays hidden until a focused line is tapped again, and
        // while it shows, the hint rows are hidden.
        mHintYesNoConfirmLayout = (LinearLayout) findViewById(R.id.part3_riddle4_hint_yes_no_confirm);
        mHintLineToUnlock = (TextView) findViewById(R.id.part3_riddle4_hint_line_number_text_view);
        mUnlockHintYesButton = (Button) findViewById(R.id.part3_riddle4_hint_confirm_yes_button);
        mUnlockHintNoButton = (Button) findViewById(R.id.part3_riddle4_hint_confirm_no_button);
        // [END add code hint]

        imgClose.setOnClickListener(this);
        imgKeepTrying.setOnClickListener(this);
        imgGiveUp.setOnClickListener(this);

        tvTips.setOnClickListener(this);
        tvHints.setOnClickListener(this);
        tvGiveUp.setOnClickListener(this);

        // The panels get this listener too, but only tips_layout has a case in onClick, so taps on
        // the hint or give-up panel as a whole do nothing.
        lnTipLayout.setOnClickListener(this);
        lnHintLayout.setOnClickListener(this);
        lnGiveUpLayout.setOnClickListener(this);

        // [BEGIN add code line hint to open pop up image]
        mLayoutHintLine1.setOnClickListener(this);
        // All four rows share one handler, and the row's id selects which line's status is read
        // and changed.
        mLayoutHintLine2.setOnClickListener(this);
        mLayoutHintLine3.setOnClickListener(this);
        mLayoutHintLine4.setOnClickListener(this);

        mUnlockHintYesButton.setOnClickListener(this);
        mUnlockHintNoButton.setOnClickListener(this);
        // [END add code line hint to open pop up image]

        // [BEGIN code control set line hint icon]
        mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
        // [END code control set line hint icon]
    }

    /**
     * Every branch ends in break or finishes the activity, except an unmatched Yes, which falls
     * through into the No case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing and Keep Trying share one path and return RESULT_CANCELED, unlike the
            // give-up path, which returns RESULT_OK through onActivityResult.
            case R.id.close_image:
            case R.id.btn_keep_trying:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;

            // Tapping a tab label shows its panel and hides the other two.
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

            // [BEGIN show tips]
            case R.id.tips_layout:
                // The intent variable declared here is in scope for the whole switch block, so the
                // give-up case reuses it by assignment.
                Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
                startActivity(intent);
                break;
            // [END show tips]

            case R.id.btn_give_up:
                // [BEGIN get score from shared preferences]
                mCockEyeUserSharedPref = new CockEyeUserSharedPref(Part3Riddle4Help.this);
                // [END get score from shared preferences]

                // to reduce user score when user give up
                mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_500));

                // The score has just been lowered by the scores_500 resource value. For example, a
                // score of 800 with a resource value of 500 saves 300. The subtraction has no
                // floor here, so a smaller score is saved as a negative number.
                lnGiveUpLayout.setVisibility(View.GONE);
                intent = new Intent(getApplicationContext(), GiveUpChatActivity.class);
                intent.putExtra("riddle", 4);
                // Request code 3 is the value that onActivityResult checks to forward the chat's
                // result.
                startActivityForResult(intent, 3);
                break;

            // [BEGIN code control click event hint]
            case R.id.part_3_riddle_4_hint_line_1:
                // First tap on an unused line: it is only highlighted as focus, and no score is
                // charged yet.
                if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getString(R.string.not_yet_use))){

                    // Runs before this line is tagged, so the focus reset cannot overwrite the new
                    // focus tag.
                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getString(R.string.focus));

                    // All four icons are redrawn, because the reset above may have changed another
                    // line's status as well as this one.
                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;

                }else{

                    // Second tap on the focused line: ask for confirmation before charging.
                    if(mCockEyeUserSharedPref.onGetHintLine1Status().equals(getString(R.string.focus))){
                        mHintLineToUnlock.setText(getString(R.string.hint_line_number_1));
                        mPopUpHintLineDirection = getString(R.string.hint_line_number_1);

                        // The rows are hidden while the confirmation shows, so no other line can
                        // be tapped until Yes or No restores them.
                        mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                                mLayoutHintLine3, mLayoutHintLine4);

                        mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                        break;

                    }else if(mCockEyeUserSharedPref.onGetHintLine1Status().equals(getString(R.string.used))){

                        // A line already paid for reopens its pop-up with no score change. This
                        // activity is not finished, so it stays beneath the pop-up.
                        startActivity(new Intent(this, Part3Riddle4HintLine1PopUpActivity.class));
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        break;
                    }

                }
                // no matching status: left alone
                break;

            case R.id.part_3_riddle_4_hint_line_2:
                if(mCockEyeUserSharedPref.onGetHintLine2Status().equals(getString(R.string.not_yet_use))){

                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getString(R.string.focus));

                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;

                }else{

                    if(mCockEyeUserSharedPref.onGetHintLine2Status().equals(getString(R.string.focus))){
                        mHintLineToUnlock.setText(getString(R.string.hint_line_number_2));
                        mPopUpHintLineDirection = getString(R.string.hint_line_number_2);

                        mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                                mLayoutHintLine3, mLayoutHintLine4);

                        mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                        break;

                    }else if(mCockEyeUserSharedPref.onGetHintLine2Status().equals(getString(R.string.used))){

                        startActivity(new Intent(this, Part3Riddle4HintLine2PopUpActivity.class));
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        break;
                    }

                }
                // no matching status: left alone
                break;

            case R.id.part_3_riddle_4_hint_line_3:
                if(mCockEyeUserSharedPref.onGetHintLine3Status().equals(getString(R.string.not_yet_use))){

                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getString(R.string.focus));

                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;

                }else{

                    if(mCockEyeUserSharedPref.onGetHintLine3Status().equals(getString(R.string.focus))){
                        mHintLineToUnlock.setText(getString(R.string.hint_line_number_3));
                        mPopUpHintLineDirection = getString(R.string.hint_line_number_3);

                        mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                                mLayoutHintLine3, mLayoutHintLine4);

                        mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                        break;

                    }else if(mCockEyeUserSharedPref.onGetHintLine3Status().equals(getString(R.string.used))){

                        startActivity(new Intent(this, Part3Riddle4HintLine3PopUpActivity.class));
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        break;
                    }
                }
                // no matching status: left alone
                break;

            case R.id.part_3_riddle_4_hint_line_4:
                if(mCockEyeUserSharedPref.onGetHintLine4Status().equals(getString(R.string.not_yet_use))){

                    mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getString(R.string.focus));

                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);
                    break;

                }else{

                    if(mCockEyeUserSharedPref.onGetHintLine4Status().equals(getString(R.string.focus))){
                        mHintLineToUnlock.setText(getString(R.string.hint_line_number_4));
                        mPopUpHintLineDirection = getString(R.string.hint_line_number_4);

                        mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                                mLayoutHintLine3, mLayoutHintLine4);

                        mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
                        break;

                    }else if(mCockEyeUserSharedPref.onGetHintLine4Status().equals(getString(R.string.used))){

                        startActivity(new Intent(this, Part3Riddle4HintLine4PopUpActivity.class));
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        break;
                    }
                }
                // no matching status: left alone
                break;

            // Yes matches the remembered line against the four hint_line_number strings. Each
            // match opens the pop-up, charges, marks the line used and restores the rows.
            case R.id.part3_riddle4_hint_confirm_yes_button:
                if(mPopUpHintLineDirection.equals(getString(R.string.hint_line_number_1))){

                    // The pop-up starts first, but the rest of this branch still runs in this
                    // click, because startActivity returns at once.
                    startActivity(new Intent(this, Part3Riddle4HintLine1PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    // Charges the scores_100 resource value. With a score of 300 and a value of
                    // 100, 200 is saved.
                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    // Marked used so that later taps on this row take the free reopen path.
                    mCockEyeUserSharedPref.onSaveTagHintLine1(getString(R.string.used));

                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);

                    // The confirmation is hidden before the rows are shown again, which returns
                    // the screen to its list state.
                    mHintYesNoConfirmLayout.setVisibility(View.GONE);

                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);
                    break;

                }else if(mPopUpHintLineDirection.equals(getString(R.string.hint_line_number_2))){

                    startActivity(new Intent(this, Part3Riddle4HintLine2PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine2(getString(R.string.used));

                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.GONE);

                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);
                    break;

                }else if(mPopUpHintLineDirection.equals(getString(R.string.hint_line_number_3))){

                    startActivity(new Intent(this, Part3Riddle4HintLine3PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine3(getString(R.string.used));

                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.GONE);

                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);
                    break;

                }else if(mPopUpHintLineDirection.equals(getString(R.string.hint_line_number_4))){

                    startActivity(new Intent(this, Part3Riddle4HintLine4PopUpActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore() - getResources().getInteger(R.integer.scores_100));
                    mCockEyeUserSharedPref.onSaveTagHintLine4(getString(R.string.used));

                    mChangeHintIcon.onSetHintIcon(mCockEyeUserSharedPref.onGetHintLine1Status(), mImageHintLine1,
                            mCockEyeUserSharedPref.onGetHintLine2Status(), mImageHintLine2,
                            mCockEyeUserSharedPref.onGetHintLine3Status(), mImageHintLine3,
                            mCockEyeUserSharedPref.onGetHintLine4Status(), mImageHintLine4);

                    mHintYesNoConfirmLayout.setVisibility(View.GONE);

                    mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                            mLayoutHintLine3, mLayoutHintLine4);
                    break;

                }
                // no matching hint line: falls through to hide the confirm layout

            case R.id.part3_riddle4_hint_confirm_no_button:
                // No charges nothing and changes no tag, so the line stays focus and the next tap
                // on it shows the confirmation again.
                mHintYesNoConfirmLayout.setVisibility(View.GONE);
                mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1, mLayoutHintLine2,
                        mLayoutHintLine3, mLayoutHintLine4);
                break;
        }
    }

    // [BEGIN handle back code value from give up chat activity]
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than 3 is ignored, and this screen stays open.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            // The chat's own resultCode is not checked. Its data is passed on with RESULT_OK, and
            // this screen closes, so the caller sees a give-up result.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
    // [END handle back code value from give up chat activity]
}
