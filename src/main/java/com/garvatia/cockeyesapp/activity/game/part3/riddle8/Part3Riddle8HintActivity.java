/*
 * Shows the help screen for riddle 8, with three tabs (tips, hints, give up) and four hint lines.
 * Each hint line's state is kept in CockEyeUserSharedPref as one of the tag strings not_yet_use,
 * focus or used. onCreate routes every clickable view to the single onClick, which tells them
 * apart by view id. A hint line goes from not_yet_use to focus on its first tap and asks for
 * confirmation on its second; after yes it is tagged used, the scores_100 resource is taken off
 * the score, and its pop-up activity opens. Giving up takes scores_500 off the score and opens
 * GiveUpChatActivity, whose result onActivityResult hands back to this screen's caller.
 */
package com.garvatia.cockeyesapp.activity.game.part3.riddle8;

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
 * Being its own View.OnClickListener means each registered view lands in onClick, so a new
 * clickable view needs both a setOnClickListener call in onCreate and a matching case in the
 * switch.
 */
public class Part3Riddle8HintActivity extends AppCompatActivity implements View.OnClickListener{
  //Initialize
  private LinearLayout lnTipLayout,lnHintLayout,lnGiveUpLayout;
  /**
   * Rows for the four hint lines; tapping one runs that line's state step in onClick, and all four
   * are hidden together while the confirmation panel is showing.
   */
  private LinearLayout mLayoutHintLine1;
  private LinearLayout mLayoutHintLine2;
  private LinearLayout mLayoutHintLine3;
  private LinearLayout mLayoutHintLine4;
  /**
   * Per-line icons, redrawn by ChangeHintIcon.onSetHintIcon from the stored tags after every tag
   * change.
   */
  private ImageView mImageHintLine1;
  private ImageView mImageHintLine2;
  private ImageView mImageHintLine3;
  private ImageView mImageHintLine4;
  /**
   * Yes/no panel, made visible only by a tap on a focused line and hidden again by either button.
   */
  private LinearLayout mHintYesNoConfirmLayout;
  private TextView mHintLineToUnlock;
  private Button mUnlockHintYesButton;
  private Button mUnlockHintNoButton;
  /**
   * Holds the hint_line_number_N string of the line awaiting confirmation; it is set by the focus
   * branch and read by the yes button to pick which line to unlock.
   */
  private String mPopUpHintLineDirection;
  /**
   * Persistent store for the score and the four hint tags, so a line's state outlives this
   * activity.
   */
  private CockEyeUserSharedPref mCockEyeUserSharedPref;
  private ChangeHintIcon mChangeHintIcon;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_part3_riddle8_hint);


    //Shared preference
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

    mLayoutHintLine1 = findViewById(R.id.part_3_riddle_8_hint_line_1);
    mLayoutHintLine2 = findViewById(R.id.part_3_riddle_8_hint_line_2);
    mLayoutHintLine3 = findViewById(R.id.part_3_riddle_8_hint_line_3);
    mLayoutHintLine4 = findViewById(R.id.part_3_riddle_8_hint_line_4);
    mImageHintLine1 = findViewById(R.id.part_3_riddle_8_hint_line_1_image_view);
    mImageHintLine2 = findViewById(R.id.part_3_riddle_8_hint_line_2_image_view);
    mImageHintLine3 = findViewById(R.id.part_3_riddle_8_hint_line_3_image_view);
    mImageHintLine4 = findViewById(R.id.part_3_riddle_8_hint_line_4_image_view);
    mHintYesNoConfirmLayout = findViewById(R.id.part3_riddle8_hint_yes_no_confirm);
    mHintLineToUnlock = findViewById(R.id.part3_riddle8_hint_line_number_text_view);
    mUnlockHintYesButton = findViewById(R.id.part3_riddle8_hint_confirm_yes_button);
    mUnlockHintNoButton = findViewById(R.id.part3_riddle8_hint_confirm_no_button);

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

    // Draws the icons from the saved tags at startup, so a line used in an earlier visit already
    // shows as used when the screen reopens.
    mChangeHintIcon.onSetHintIcon(
            mCockEyeUserSharedPref.onGetHintLine1Status(),mImageHintLine1,
            mCockEyeUserSharedPref.onGetHintLine2Status(),mImageHintLine2,
            mCockEyeUserSharedPref.onGetHintLine3Status(),mImageHintLine3,
            mCockEyeUserSharedPref.onGetHintLine4Status(),mImageHintLine4
    );
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Close and keep trying both return RESULT_CANCELED explicitly before finishing.
      case R.id.close_image:
      case R.id.btn_keep_trying:
        setResult(RESULT_CANCELED);
        finish();
        break;
      // Tab handlers: each makes its own panel visible and hides the other two.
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
      // Tapping inside the tips panel opens the shared tip pop-up; no score or tag changes.
      case R.id.tips_layout:
        Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
        startActivity(intent);
        break;
      case R.id.btn_give_up:
        // The score is lowered and saved before the chat opens, so it stays lowered whatever
        // GiveUpChatActivity returns.
        mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()-getResources().getInteger(R.integer.scores_500));
        lnGiveUpLayout.setVisibility(View.GONE);
        Intent i = new Intent(getApplicationContext(), GiveUpChatActivity.class);
        i.putExtra("riddle", 8);
        // Request code 3 is the value onActivityResult checks to forward the give-up result.
        startActivityForResult(i,3);
        break;
      case R.id.part_3_riddle_8_hint_line_1:
        // First tap on an untouched line: the line becomes the focused one, and nothing is charged
        // yet.
        if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.not_yet_use))){
          // Called before this line's focus tag is saved, so that the reset cannot clear the tag
          // written just after it.
          mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
          mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.focus));
          mChangeHintIcon.onSetHintIcon(
                  mCockEyeUserSharedPref.onGetHintLine1Status(),mImageHintLine1,
                  mCockEyeUserSharedPref.onGetHintLine2Status(),mImageHintLine2,
                  mCockEyeUserSharedPref.onGetHintLine3Status(),mImageHintLine3,
                  mCockEyeUserSharedPref.onGetHintLine4Status(),mImageHintLine4
          );
          break;
        } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.focus))){
          mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_1));
          mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_1);
          mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
          mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
          break;
        } else if (mCockEyeUserSharedPref.onGetHintLine1Status().equals(getResources().getString(R.string.used))){
          //Page Direction
          Intent intentPart3Riddle8HintLine1PopUpActivity = new Intent(this,Part3Riddle8HintLine1PopUpActivity.class);
          startActivity(intentPart3Riddle8HintLine1PopUpActivity);
          overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
          break;
        }
        //Left alone when no status matches
        break;
      case R.id.part_3_riddle_8_hint_line_2:
        if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.not_yet_use))){
          mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
          mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.focus));
          mChangeHintIcon.onSetHintIcon(
                  mCockEyeUserSharedPref.onGetHintLine1Status(),mImageHintLine1,
                  mCockEyeUserSharedPref.onGetHintLine2Status(),mImageHintLine2,
                  mCockEyeUserSharedPref.onGetHintLine3Status(),mImageHintLine3,
                  mCockEyeUserSharedPref.onGetHintLine4Status(),mImageHintLine4
          );
          break;
        } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.focus))){
          mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_2));
          mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_2);
          mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
          mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
          break;
        } else if (mCockEyeUserSharedPref.onGetHintLine2Status().equals(getResources().getString(R.string.used))){
          //Page Direction
          Intent intentPart3Riddle8HintLine2PopUpActivity = new Intent(this,Part3Riddle8HintLine2PopUpActivity.class);
          startActivity(intentPart3Riddle8HintLine2PopUpActivity);
          overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
          break;
        }
        //Left alone when no status matches
        break;
      case R.id.part_3_riddle_8_hint_line_3:
        if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.not_yet_use))){
          mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
          mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.focus));
          mChangeHintIcon.onSetHintIcon(
                  mCockEyeUserSharedPref.onGetHintLine1Status(),mImageHintLine1,
                  mCockEyeUserSharedPref.onGetHintLine2Status(),mImageHintLine2,
                  mCockEyeUserSharedPref.onGetHintLine3Status(),mImageHintLine3,
                  mCockEyeUserSharedPref.onGetHintLine4Status(),mImageHintLine4
          );
          break;
        } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.focus))){
          mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_3));
          mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_3);
          mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
          mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
          break;
        } else if (mCockEyeUserSharedPref.onGetHintLine3Status().equals(getResources().getString(R.string.used))){
          //Page Direction
          Intent intentPart3Riddle8HintLine3PopUpActivity = new Intent(this,Part3Riddle8HintLine3PopUpActivity.class);
          startActivity(intentPart3Riddle8HintLine3PopUpActivity);
          overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
          break;
        }
        //Left alone when no status matches
        break;
      case R.id.part_3_riddle_8_hint_line_4:
        if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.not_yet_use))){
          mCockEyeUserSharedPref.onUpdateHintFocusStatusOff();
          mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.focus));
          mChangeHintIcon.onSetHintIcon(
                  mCockEyeUserSharedPref.onGetHintLine1Status(),mImageHintLine1,
                  mCockEyeUserSharedPref.onGetHintLine2Status(),mImageHintLine2,
                  mCockEyeUserSharedPref.onGetHintLine3Status(),mImageHintLine3,
                  mCockEyeUserSharedPref.onGetHintLine4Status(),mImageHintLine4
          );
          break;
        } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.focus))){
          mHintLineToUnlock.setText(getResources().getString(R.string.hint_line_number_4));
          mPopUpHintLineDirection = getResources().getString(R.string.hint_line_number_4);
          mChangeHintIcon.onGoneHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
          mHintYesNoConfirmLayout.setVisibility(View.VISIBLE);
          break;
        } else if (mCockEyeUserSharedPref.onGetHintLine4Status().equals(getResources().getString(R.string.used))){
          //Page Direction
          Intent intentPart3Riddle8HintLine4PopUpActivity = new Intent(this,Part3Riddle8HintLine4PopUpActivity.class);
          startActivity(intentPart3Riddle8HintLine4PopUpActivity);
          overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
          break;
        }
        //Left alone when no status matches
        break;
      // Confirms the unlock of the line named in mPopUpHintLineDirection.
      case R.id.part3_riddle8_hint_confirm_yes_button:
        // The pending line is found by comparing against the same string resources the focus
        // branches stored.
        if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_1))){
          //Page Direction
          Intent intentPart3Riddle8HintLine1PopUpActivity = new Intent(this,Part3Riddle8HintLine1PopUpActivity.class);
          startActivity(intentPart3Riddle8HintLine1PopUpActivity);
          overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

          //Deduct user score and save it
          mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()-getResources().getInteger(R.integer.scores_100));

          //Mark hint as used
          mCockEyeUserSharedPref.onSaveTagHintLine1(getResources().getString(R.string.used));

          //Setup Icon
          mChangeHintIcon.onSetHintIcon(
                  mCockEyeUserSharedPref.onGetHintLine1Status(),mImageHintLine1,
                  mCockEyeUserSharedPref.onGetHintLine2Status(),mImageHintLine2,
                  mCockEyeUserSharedPref.onGetHintLine3Status(),mImageHintLine3,
                  mCockEyeUserSharedPref.onGetHintLine4Status(),mImageHintLine4
          );
          // Hiding the panel and restoring the four rows undoes the swap made by the focus branch.
          mHintYesNoConfirmLayout.setVisibility(View.GONE);
          mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
          break;
        } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_2))){
          //Page Direction
          Intent intentPart3Riddle8HintLine2PopUpActivity = new Intent(this,Part3Riddle8HintLine2PopUpActivity.class);
          startActivity(intentPart3Riddle8HintLine2PopUpActivity);
          overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

          //Deduct user score and save it
          mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()-getResources().getInteger(R.integer.scores_100));

          //Mark hint as used
          mCockEyeUserSharedPref.onSaveTagHintLine2(getResources().getString(R.string.used));

          //Setup Icon
          mChangeHintIcon.onSetHintIcon(
                  mCockEyeUserSharedPref.onGetHintLine1Status(),mImageHintLine1,
                  mCockEyeUserSharedPref.onGetHintLine2Status(),mImageHintLine2,
                  mCockEyeUserSharedPref.onGetHintLine3Status(),mImageHintLine3,
                  mCockEyeUserSharedPref.onGetHintLine4Status(),mImageHintLine4
          );
          mHintYesNoConfirmLayout.setVisibility(View.GONE);
          mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
          break;
        } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_3))){
          //Page Direction
          Intent intentPart3Riddle8HintLine3PopUpActivity = new Intent(this,Part3Riddle8HintLine3PopUpActivity.class);
          startActivity(intentPart3Riddle8HintLine3PopUpActivity);
          overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

          //Deduct user score and save it
          mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()-getResources().getInteger(R.integer.scores_100));

          //Mark hint as used
          mCockEyeUserSharedPref.onSaveTagHintLine3(getResources().getString(R.string.used));

          //Setup Icon
          mChangeHintIcon.onSetHintIcon(
                  mCockEyeUserSharedPref.onGetHintLine1Status(),mImageHintLine1,
                  mCockEyeUserSharedPref.onGetHintLine2Status(),mImageHintLine2,
                  mCockEyeUserSharedPref.onGetHintLine3Status(),mImageHintLine3,
                  mCockEyeUserSharedPref.onGetHintLine4Status(),mImageHintLine4
          );
          mHintYesNoConfirmLayout.setVisibility(View.GONE);
          mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
          break;
        } else if (mPopUpHintLineDirection.equals(getResources().getString(R.string.hint_line_number_4))){
          //Page Direction
          Intent intentPart3Riddle8HintLine4PopUpActivity = new Intent(this,Part3Riddle8HintLine4PopUpActivity.class);
          startActivity(intentPart3Riddle8HintLine4PopUpActivity);
          overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

          //Deduct user score and save it
          mCockEyeUserSharedPref.onSaveUserScore(mCockEyeUserSharedPref.onGetUserScore()-getResources().getInteger(R.integer.scores_100));

          //Mark hint as used
          mCockEyeUserSharedPref.onSaveTagHintLine4(getResources().getString(R.string.used));

          //Setup Icon
          mChangeHintIcon.onSetHintIcon(
                  mCockEyeUserSharedPref.onGetHintLine1Status(),mImageHintLine1,
                  mCockEyeUserSharedPref.onGetHintLine2Status(),mImageHintLine2,
                  mCockEyeUserSharedPref.onGetHintLine3Status(),mImageHintLine3,
                  mCockEyeUserSharedPref.onGetHintLine4Status(),mImageHintLine4
          );
          mHintYesNoConfirmLayout.setVisibility(View.GONE);
          mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
          break;
        }
        //Falls through when no hint line matches
      case R.id.part3_riddle8_hint_confirm_no_button:
        // Dismisses the confirmation without charging or changing any tag, so the line stays
        // focused and another tap asks again.
        mHintYesNoConfirmLayout.setVisibility(View.GONE);
        mChangeHintIcon.onVisibleHintAllLine(mLayoutHintLine1,mLayoutHintLine2,mLayoutHintLine3,mLayoutHintLine4);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the give-up chat result is forwarded: its data goes to this screen's caller with
    // RESULT_OK, whatever resultCode the chat returned, and this screen closes.
    if (requestCode == 3) {
      setResult(RESULT_OK, data);
      finish();
    }
  }
  @Override
  public void onBackPressed() {
    // Finishes without calling setResult, so the caller gets the Android default of
    // RESULT_CANCELED with no data.
    finish();
  }
}
