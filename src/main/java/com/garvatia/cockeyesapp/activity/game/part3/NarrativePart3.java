/*
 * Shows the part 3 narrative page; tapping its next image opens NarrativePart3Chat1 with a fade
 * and finishes this page, and back moves the whole task to the background.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;

public class NarrativePart3 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_narrative_part3);


        ImageView btnNext=(ImageView)findViewById(R.id.narrative_part3_button_next_image_view);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),NarrativePart3Chat1.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                // Finishing right after the start keeps this page out of the back stack.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
