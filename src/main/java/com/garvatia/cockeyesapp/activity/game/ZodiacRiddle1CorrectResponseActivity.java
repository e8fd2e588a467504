/*
 * Shows a fixed correct-answer screen from its layout, with no logic or listeners of its own.
 */
package com.garvatia.cockeyesapp.activity.game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvatia.cockeyesapp.R;

public class ZodiacRiddle1CorrectResponseActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zodiac_riddle1_correct_response);
	}
}
