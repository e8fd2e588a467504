/*
 * Shows a full map as a grid of 2400 blank cells sized from the screen dimensions, and turns a
 * tapped cell's index into one of seven area activities using hard-coded index ranges.
 * onGoToAreaByPosition does that lookup; taps outside every range only log. One click handler
 * serves two images: the hot spot image slides out of sight and opens OverAllMapActivity in place
 * of this screen, and the drawer close image hides itself and brings the hot spot image back. Back
 * sends the whole task to the background instead of closing the screen.
 */
package com.garvatia.cockeyesapp.activity.fullmap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.a.A;
import com.garvatia.cockeyesapp.activity.b.B;
import com.garvatia.cockeyesapp.activity.c.C;
import com.garvatia.cockeyesapp.activity.d.D;
import com.garvatia.cockeyesapp.activity.e.E;
import com.garvatia.cockeyesapp.activity.f.F;
import com.garvatia.cockeyesapp.activity.g.G;
import com.garvatia.cockeyesapp.activity.overallmap.OverAllMapActivity;
import com.garvatia.cockeyesapp.adapter.fullmap.fullMapGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class FullMapActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * The strings are all empty; the adapter only needs the list's size, one entry per grid cell.
     */
    List<String> list;
    ImageView mTurnOnHotSopMap;
    ImageView mDrawerClose;
    private fullMapGridViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_map);

        mTurnOnHotSopMap = (ImageView)findViewById(R.id.hot_spot_map_status_full_map);
        mDrawerClose = (ImageView)findViewById(R.id.drawer_close_full_map);

        // The activity itself is the listener for both images; onClick tells them apart by view
        // id.
        mTurnOnHotSopMap.setOnClickListener(this);
        mDrawerClose.setOnClickListener(this);

        mTurnOnHotSopMap.setSoundEffectsEnabled(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Kept as floats so the cell size is not truncated: 1080 / 40 = 27.0 and 1920 / 60 = 32.0.
        float mWidth = metrics.widthPixels;
        float mHeight = metrics.heightPixels;
        float mWidthRoom = mWidth / 40;
        float mHeightRoom = mHeight / 60;

        list = new ArrayList<String>();
        // 2400 = 40 x 60, one cell for each width/40 by height/60 unit passed to the adapter.
        for (int i = 0; i < 2400; i++) {
            list.add("");
        }

        GridView gridView = (GridView) findViewById(R.id.gridview);
        adapter = new fullMapGridViewAdapter(this, list, mWidthRoom, mHeightRoom);
        gridView.setAdapter(adapter);
        gridView.setSoundEffectsEnabled(false);

        // A tapped cell's adapter position is the only input to the area lookup.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onGoToAreaByPosition(position);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_full_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Bounds are exclusive and the areas are tested in order, so the first area that matches wins.
     * A position in no range, such as 63 (between the top yellow area's 61 to 62 and the next
     * area's 64 to 69), only logs "Out of Reach!".
     */
    public void onGoToAreaByPosition(int position) {
        // Example: position 100 falls in 97 < p < 103 and opens F.
        if ( (60 < position && position < 63 ) || (97 < position && position < 103 ) ||
                (137 < position && position < 142 ) || (177 < position && position < 182 ) ||
                (216 < position && position < 222 ) || (255 < position && position < 261 ) ||
                (295 < position && position < 301 ) || (335 < position && position < 340 ) ||
                (375 < position && position < 380 ) || (414 < position && position < 419 ) ||
                (453 < position && position < 459 ) || (492 < position && position < 499 ) ||
                (533 < position && position < 540 ) || (570 < position && position < 580 ) ||
                (610 < position && position < 619 ) || (649 < position && position < 660 ) ||
                (689 < position && position < 698 ) || (728 < position && position < 737 ) ||
                (769 == position ) || (771 < position && position < 777 ) ) {

            Log.d("Status", "Top Yellow Area!");
            // Only this branch logs before navigating; the other areas start their activity
            // silently.
            startActivity(new Intent(this, F.class));
        } else if ( (63 < position && position < 70 ) || (103 < position && position < 111 ) ||
                (142 < position && position < 152 ) || (182 < position && position < 192 ) ||
                (222 < position && position < 232 ) || (262 < position && position < 272 ) ||
                (301 < position && position < 312 ) || (341 < position && position < 351 ) ||
                (381 < position && position < 390 ) || (421 < position && position < 430 ) ||
                (461 < position && position < 470 ) || (500 < position && position < 511 ) ||
                (540 < position && position < 551 ) || (580 < position && position < 589 ) ||
                (620 < position && position < 630 ) || (659 < position && position < 670 ) ||
                (699 < position && position < 710 ) || (739 < position && position < 749 ) ||
                (779 < position && position < 789 ) || (822 < position && position < 829 ) ||
                (865 < position && position < 868 ) ) {

            startActivity(new Intent(this, G.class));
        } else if ( (807 < position && position < 817 ) || (846 < position && position < 857 ) ||
                (886 < position && position < 896 ) || (928 < position && position < 936 ) ||
                (969 < position && position < 974 ) || (1010 < position && position < 1013 ) ) {

            // The D ranges end just before C's (C covers 1005 to 1009 and D covers 1011 to 1012),
            // so position 1010 belongs to neither and falls through to the log.
            startActivity(new Intent(this, D.class));
        } else if ( (859 == position ) || (897 < position && position < 910 ) ||
                (936 < position && position < 950 ) || (976 < position && position < 991 ) ||
                (1015 < position && position < 1031 ) || (1053 < position && position < 1070 ) ||
                (1094 < position && position < 1109 ) || (1136 < position && position < 1149 ) ||
                (1177 < position && position < 1189 ) ) {

            startActivity(new Intent(this, E.class));
        } else if ( (965 < position && position < 969 ) || (1004 < position && position < 1010 ) ||
                (1040 < position && position < 1050 ) || (1121 < position && position < 1133 ) ||
                (1165 < position && position < 1176 ) || (1206 < position && position < 1218 ) ||
                (1248 < position && position < 1258 ) || (1288 < position && position < 1300 ) ||
                (1329 < position && position < 1341 ) || (1369 < position && position < 1383 ) ||
                (1409 < position && position < 1423 ) || (1450 < position && position < 1460 ) ||
                (1493 < position && position < 1500 ) || (1535 < position && position < 1538 ) ) {

            startActivity(new Intent(this, C.class));
        } else if ( (1244 < position && position < 1247 ) || (1284 < position && position < 1289 ) ||
                (1323 < position && position < 1329 ) || (1363 < position && position < 1369 ) ||
                (1403 < position && position < 1409 ) || (1443 < position && position < 1450 ) ||
                (1483 < position && position < 1492 ) || (1523 < position && position < 1533 ) ||
                (1564 < position && position < 1576 ) || (1604 < position && position < 1617 ) ||
                (1644 < position && position < 1657 ) || (1686 < position && position < 1697 ) ||
                (1726 < position && position < 1737 ) || (1766 < position && position < 1777 ) ||
                (1808 < position && position < 1817 ) || (1848 < position && position < 1857 ) ||
                (1889 < position && position < 1898 ) || (1930 < position && position < 1940 ) ||
                (1971 < position && position < 1981 ) || (2012 < position && position < 2022 ) ||
                (2053 < position && position < 2062 ) || (2095 < position && position < 2101 ) ||
                (2126 < position && position < 2140 ) ) {

            startActivity(new Intent(this, A.class));
        } else if ( (1618 < position && position < 1621 ) || (1657 < position && position < 1662 ) ||
                (1697 < position && position < 1704 ) || (1737 < position && position < 1745 ) ||
                (1777 < position && position < 1785 ) || (1817 < position && position < 1826 ) ||
                (1858 < position && position < 1875 ) || (1900 < position && position < 1915 ) ||
                (1940 < position && position < 1955 ) || (1981 < position && position < 1995 ) ||
                (2023 < position && position < 2034 ) || (2066 < position && position < 2073 ) ) {

            startActivity(new Intent(this, B.class));
        } else {
            Log.d("Status", "Out of Reach!");
        }

    }

    @Override
    public void onClick(View v) {
        // Both checks are independent ifs, but a view carries a single id, so at most one branch
        // runs per click.
        if (v.getId() == R.id.hot_spot_map_status_full_map) {
            slideToRight(mTurnOnHotSopMap);
            // slideToRight has just set this view to GONE, so this branch runs on every tap of the
            // hot spot image.
            if (mTurnOnHotSopMap.getVisibility() == View.GONE) {
                mDrawerClose.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, OverAllMapActivity.class));
                // Finishing right after starting OverAllMapActivity replaces this screen, so back
                // from the overall map does not return here.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        }
        if (v.getId() == R.id.drawer_close_full_map) {
            // Restores the hot spot image that a tap hides, so the two images swap visibility.
            mDrawerClose.setVisibility(View.GONE);
            mTurnOnHotSopMap.setVisibility(View.VISIBLE);
        }
    }

    public void slideToRight(View view){
        // Slides the view right by its own width, moving it fully out of its original bounds.
        TranslateAnimation animate = new TranslateAnimation(0,view.getWidth(),0,0);
        animate.setDuration(500);
        animate.setFillAfter(false);
        view.startAnimation(animate);
        // Visibility changes at once instead of when the 500 ms animation ends, which is what
        // makes the GONE check in onClick succeed straight away.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing this activity, so it keeps
        // its state when the user returns.
        moveTaskToBack(true);
    }
}
