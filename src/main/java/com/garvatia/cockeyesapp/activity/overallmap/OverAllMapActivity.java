/*
 * Opens a screen with two image buttons that share one click handler. Tapping the hot-spot map
 * button slides it off to the right, which also hides it. The screen then opens FullMapActivity
 * and closes itself. Tapping the drawer-close button hides that button and shows the map button
 * again.
 */
package com.garvatia.cockeyesapp.activity.overallmap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;

public class OverAllMapActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both fields are bound in onCreate and read in onClick. The click handler switches the
     * visibility of one against the other.
     */
    ImageView mTurnOnHotSopMap,mDrawerClose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_all_map);

        mTurnOnHotSopMap = (ImageView)findViewById(R.id.hot_spot_map_status_over_all_map);
        mDrawerClose = (ImageView)findViewById(R.id.drawer_close_over_all_map);

        mTurnOnHotSopMap.setOnClickListener(this);
        mDrawerClose.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_over_all_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and nothing else happens.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.hot_spot_map_status_over_all_map)
        {
            slideToRight(mTurnOnHotSopMap);

            // slideToRight sets the view to GONE before it returns, so this branch runs on every
            // tap of the map button.
            if(mTurnOnHotSopMap.getVisibility() == View.GONE)
            {
                mDrawerClose.setVisibility(View.VISIBLE);
                startActivity(new Intent(this,FullMapActivity.class));
                finish();
            }

        }
        // This only hides the close button and restores the map button; no activity starts.
        if(v.getId() == R.id.drawer_close_over_all_map)
        {
            mDrawerClose.setVisibility(View.GONE);
            mTurnOnHotSopMap.setVisibility(View.VISIBLE);
        }
    }

    public void slideToRight(View view){
        // The view moves along x from 0 to its own current width. For example, a 120 px wide view
        // shifts 120 px right over the 500 ms.
        TranslateAnimation animate = new TranslateAnimation(0,view.getWidth(),0,0);
        animate.setDuration(500);
        // With fillAfter false the view does not keep the end offset. It is hidden right after the
        // animation starts.
        animate.setFillAfter(false);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }
}
