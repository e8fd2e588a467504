package com.garvatia.cockeyesapp.activity.game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvatia.cockeyesapp.R;

/**
 * Closing screen, opened by the epilogue at the end of the story.
 */
public class Congrat extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrat);
    }
}
