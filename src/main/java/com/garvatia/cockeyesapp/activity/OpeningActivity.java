/*
 * Shows the opening page and picks the next screen when its next image is tapped, using the
 * private preferences file MyCockEye. Without a stored nameKey it opens LoginActivity, otherwise
 * LoadingActivity. Each path uses a fade transition and then finishes this screen.
 */
package com.garvatia.cockeyesapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.login.LoadingActivity;
import com.garvatia.cockeyesapp.activity.login.LoginActivity;

public class OpeningActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);

        ImageView nextButton = (ImageView) findViewById(R.id.next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences garvatiaUser = getSharedPreferences("MyCockEye", Context.MODE_PRIVATE);
                // A missing nameKey and a stored empty string both read as empty here, so both
                // send the user to login.
                if (garvatiaUser.getString("nameKey", "").equals("")){
                    Log.d("Status", "Not Sign Up Yet !");
                    startActivity(new Intent(OpeningActivity.this, LoginActivity.class));
                    OpeningActivity.this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                    finish();
                } else {
                    startActivity(new Intent(OpeningActivity.this, LoadingActivity.class));
                    OpeningActivity.this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                    finish();
                }
                    }
        });
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so this screen is not
        // closed by it.
        moveTaskToBack(true);
    }
}
