/*
 * Hint screen for the first zodiac riddle, started from the riddle screen. Three labels act as
 * tabs that switch which of three panels is visible, and one click handler routes every registered
 * view by its id. Close and keep-trying end the screen and return to the riddle. Tapping the tips
 * panel opens a separate tip pop-up.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.StandardTipPopUp;

/**
 * The activity is its own click listener for all nine views wired up in onCreate.
 */
public class ZodiacRiddle1HintActivity extends AppCompatActivity implements View.OnClickListener {
	private LinearLayout lnTipLayout;
	private LinearLayout lnHintLayout;
	private LinearLayout lnGiveUpLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zodiac_riddle1_hint);

		ImageView imgClose = (ImageView) findViewById(R.id.close_image);
		ImageView imgKeepTyring = (ImageView) findViewById(R.id.btn_keep_trying);
		ImageView imgGiveUp = (ImageView) findViewById(R.id.btn_give_up);

		imgClose.setOnClickListener(this);
		imgKeepTyring.setOnClickListener(this);
		imgGiveUp.setOnClickListener(this);

		TextView tvTips = (TextView) findViewById(R.id.tips);
		TextView tvHints = (TextView) findViewById(R.id.hints);
		TextView tvGiveUp = (TextView) findViewById(R.id.give_up);

		tvTips.setOnClickListener(this);
		tvHints.setOnClickListener(this);
		tvGiveUp.setOnClickListener(this);

		lnTipLayout = (LinearLayout) findViewById(R.id.tips_layout);
		lnHintLayout = (LinearLayout) findViewById(R.id.hints_layout);
		lnGiveUpLayout = (LinearLayout) findViewById(R.id.give_up_layout);

		lnTipLayout.setOnClickListener(this);
		lnHintLayout.setOnClickListener(this);
		lnGiveUpLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. Ids with no case here do nothing.
		switch (v.getId()) {
			case R.id.close_image:
			// Falls through from close_image, so both views just finish and return to the riddle.
			case R.id.btn_keep_trying:
				finish();
				break;

			// Each tab case sets all three panels, so exactly one is VISIBLE and the others are
			// GONE after any tab tap.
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

			case R.id.tips_layout:
				// Started with the application context rather than this activity.
				Intent intent = new Intent(getApplicationContext(), StandardTipPopUp.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back just finishes, returning to the riddle screen below.
		finish();
	}
}
