/*
 * Shows the closing chat screen; tapping the next image opens Congrat with a fade and finishes
 * this screen, and back presses move the whole task to the background instead of leaving.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.Congrat;

public class EpilogueChatActivity extends AppCompatActivity {

    private ImageView mButtonNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epilogue_chat);

        mButtonNext = (ImageView) findViewById(R.id.button_next_image_view);

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EpilogueChatActivity.this, Congrat.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing after the start keeps this screen out of the back stack, so it is not
                // left lying beneath Congrat.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
