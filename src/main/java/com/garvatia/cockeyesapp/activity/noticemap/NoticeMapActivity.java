/*
 * Shows a notice panel over the map screen and moves on to FullMapActivity once the user taps one
 * of the hot-spot buttons. At start-up, the string stored under creditKey in the MyCockEye
 * preferences decides whether the notice is shown: "OFF" or absent shows it, and any other value
 * hides it. The do-not-show image toggles that stored value. Every tap goes through the single
 * onClick, which picks a branch by view id. slideToRight animates a view away and hides it, and a
 * delayed post on mHandler opens the map, with onDestroy clearing any pending post.
 */
package com.garvatia.cockeyesapp.activity.noticemap;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.fullmap.FullMapActivity;

public class NoticeMapActivity extends AppCompatActivity implements View.OnClickListener {
    SharedPreferences sharedPre;
    /**
     * Delay in milliseconds between tapping hot_spot_map_status and opening the full map.
     */
    private static int SPLASH_TIME_OUT = 1000;
    private static int SPLASH_TIME_OUT_FAST = 10;
    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread.
     */
    private final Handler mHandler = new Handler();
    private Intent mIntent;
    ImageView mTurnOnHotSopMap, mStausTurnOnHotSopMap;
    RelativeLayout mStartMap, mNoticeMessage;
    ImageView mDrawerClose, mNoticePageShowMessageImage;
    public static final String Credit = "creditKey";
    private Animation fadeOut;

    private final long fadeDuration = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_map);
        mStartMap = (RelativeLayout) findViewById(R.id.start_map_relative_layout);
        mNoticeMessage = (RelativeLayout) findViewById(R.id.notice_map_message_linear_layout);
        mStausTurnOnHotSopMap = (ImageView) findViewById(R.id.hot_spot_map_status);
        mNoticePageShowMessageImage = (ImageView) findViewById(R.id.do_not_show_this_image_view);
        mNoticeMessage.setOnClickListener(this);
        mStausTurnOnHotSopMap.setOnClickListener(this);
        mNoticePageShowMessageImage.setOnClickListener(this);

        mTurnOnHotSopMap = (ImageView) findViewById(R.id.hot_spot_map_status_over_all_map);
        mDrawerClose = (ImageView) findViewById(R.id.drawer_close_over_all_map);
        mTurnOnHotSopMap.setOnClickListener(this);
        mDrawerClose.setOnClickListener(this);

        sharedPre = getSharedPreferences("MyCockEye", MODE_PRIVATE);

        // Defaults to "OFF" when the key was never written, so a first launch shows the notice.
        String tCredit = sharedPre.getString(Credit, "OFF");

        // display image onto notice over all map page
        // slide out image visibility on load over all map
        if (tCredit.equals("OFF")) {
            mNoticeMessage.setVisibility(View.VISIBLE);
            // The tag mirrors the stored value, and the checkbox branch of onClick reads it to
            // decide which way to toggle.
            mNoticePageShowMessageImage.setTag("OFF");
        } else {
            mNoticeMessage.setVisibility((View.GONE));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_notice_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void slideToRight(View view) {
        // Moves the view to the right by its own current width, starting from where it is.
        TranslateAnimation animate = new TranslateAnimation(0, view.getWidth(), 0, 0);
        animate.setDuration(500);
        animate.setFillAfter(false);
        view.startAnimation(animate);
        // Visibility becomes GONE at once rather than when the animation ends, so callers see GONE
        // as soon as this returns.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The id checks are separate ifs, but each tests a different id, so one tap runs at most
        // one branch.
        if (v.getId() == R.id.notice_map_message_linear_layout) {
            slideToRight(mNoticeMessage);
            slideToRight(mStausTurnOnHotSopMap);
            // slideToRight has just set both views to GONE, so this test passes on every tap and
            // the close control appears immediately.
            if (mNoticeMessage.getVisibility() == View.GONE && mStausTurnOnHotSopMap.getVisibility() == View.GONE) {
                mDrawerClose.setVisibility(View.VISIBLE);
            }

        }

        // This is the hot-spot button inside the notice; it hides the notice and both hot-spot
        // buttons, then opens the map after a delay.
        if (v.getId() == R.id.hot_spot_map_status) {
            slideToRight(mNoticeMessage);
            slideToRight(mTurnOnHotSopMap);
            slideToRight(mStausTurnOnHotSopMap);
            if (mNoticeMessage.getVisibility() == View.GONE && mTurnOnHotSopMap.getVisibility() == View.GONE) {
                mDrawerClose.setVisibility(View.VISIBLE);
                // Posted rather than run directly so the map opens SPLASH_TIME_OUT (1000) ms
                // later; if the activity is destroyed first, onDestroy removes the post.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIntent = new Intent(NoticeMapActivity.this, FullMapActivity.class);
                        startActivity(mIntent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        // Finishing takes this screen off the back stack, so pressing back from
                        // the map does not return to the notice.
                        finish();

                    }
                }, SPLASH_TIME_OUT);
            }
        }

        // This is the hot-spot button over the map, which opens the full map at once with no
        // delay.
        if (v.getId() == R.id.hot_spot_map_status_over_all_map) {
            slideToRight(mTurnOnHotSopMap);
            if (mTurnOnHotSopMap.getVisibility() == View.GONE) {
                mDrawerClose.setVisibility(View.VISIBLE);
                startActivity(new Intent(this, FullMapActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();

            }
        }
        // Hides the close control again and restores the hot-spot button that an earlier slide
        // hid.
        if (v.getId() == R.id.drawer_close_over_all_map) {
            mDrawerClose.setVisibility(View.GONE);
            mTurnOnHotSopMap.setVisibility(View.VISIBLE);
        }

        if (v.getId() == R.id.do_not_show_this_image_view) {
            // Requires a non-null tag, which onCreate sets when the notice is shown. "OFF"
            // switches to the checked icon and stores "ON"; any other tag switches back and stores
            // "OFF".
            if (mNoticePageShowMessageImage.getTag().equals("OFF")) {
                mNoticePageShowMessageImage.setImageResource(R.mipmap.do_not_show_this_again_icon_checked);
                mNoticePageShowMessageImage.setTag("ON");
                SharedPreferences.Editor tEditor = sharedPre.edit();
                tEditor.putString(Credit, "ON");
                // apply writes in the background without blocking the UI thread, and the stored
                // value takes effect on the next onCreate.
                tEditor.apply();
            } else {
                mNoticePageShowMessageImage.setImageResource(R.mipmap.do_not_show_this_again_icon);
                mNoticePageShowMessageImage.setTag("OFF");
                SharedPreferences.Editor tEditor = sharedPre.edit();
                tEditor.putString(Credit, "OFF");
                tEditor.apply();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the pending map launch so it cannot start an activity from a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
