/*
 * Shows a map area with six pink circle markers at pixel offsets derived from the screen size,
 * plus a close image that finishes the activity. onCreate builds everything: markers are a
 * fifteenth of the screen width square, placed in units of a twentieth of the screen height and of
 * the marker size, and each opens its own article activity (F1 to F6). initTooltip builds a titled
 * box, a pointer arrow and a shadow above a given circle position, replacing the tooltip from any
 * earlier call. It adds to mTopYellowAreaLayout, so it needs onCreate to have run first.
 */
package com.garvatia.cockeyesapp.activity.f;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.mapentryarticle.f.F1;
import com.garvatia.cockeyesapp.activity.mapentryarticle.f.F2;
import com.garvatia.cockeyesapp.activity.mapentryarticle.f.F3;
import com.garvatia.cockeyesapp.activity.mapentryarticle.f.F4;
import com.garvatia.cockeyesapp.activity.mapentryarticle.f.F5;
import com.garvatia.cockeyesapp.activity.mapentryarticle.f.F6;

public class F extends AppCompatActivity {

    private ImageView mCloseArea;
    private RelativeLayout mTopYellowAreaLayout;
    /**
     * Scratch layout params, reassigned to a fresh instance before every addView, so each marker
     * and the tooltip box keep their own params even though they share this field.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * toolTip, toolTipBottom and toolTipShadow hold the tooltip views currently in the layout, so
     * the next initTooltip call can find and remove them.
     */
    private RelativeLayout toolTip;
    private View toolTipBottom;
    private RelativeLayout.LayoutParams toolTipBottomParams;
    private View toolTipShadow;
    private RelativeLayout.LayoutParams shadowParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_f);

        mTopYellowAreaLayout = (RelativeLayout) findViewById(R.id.top_yellow_area_relative_layout);

        mCloseArea = (ImageView) findViewById(R.id.top_yellow_area_close_image_view);
        // Disabled so tapping the close image plays no click sound; every marker below is set up
        // the same way.
        mCloseArea.setSoundEffectsEnabled(false);

        mCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Marker size and placement come from the display's pixel size, so the markers scale with
        // the screen rather than using fixed positions.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Marker side length, e.g. 1080 px wide gives 72; a block is a twentieth of the height,
        // e.g. 1920 px tall gives 96.
        final int CycleSizeOnF = metrics.widthPixels / 15;
        final int mHeight = metrics.heightPixels;
        final int mBlockRoom = mHeight / 20;

        ImageView pinkCycleF1 = new ImageView(this);
        pinkCycleF1.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(CycleSizeOnF, CycleSizeOnF);
        // Integer division truncates each term: at 1080 x 1920 this is 1152 + 48 + 19 + 16 = 1235
        // from the top, and left is 36 + 72 + 14 = 122.
        params.topMargin = mBlockRoom * 12 + mBlockRoom / 2 + mBlockRoom / 5 + mBlockRoom / 6;
        params.leftMargin = CycleSizeOnF / 2 + CycleSizeOnF + CycleSizeOnF / 5;
        // Margins are measured from the top-left of mTopYellowAreaLayout, so all six markers are
        // positioned relative to that layout, not to the screen.
        mTopYellowAreaLayout.addView(pinkCycleF1, params);
        pinkCycleF1.setSoundEffectsEnabled(false);
        pinkCycleF1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // F is not finished here, so it stays on the back stack and closing F1 returns to
                // this screen.
                Intent intent = new Intent(getApplicationContext(), F1.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleF2 = new ImageView(this);
        pinkCycleF2.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(CycleSizeOnF, CycleSizeOnF);
        params.topMargin = mBlockRoom * 13 + mBlockRoom / 2 + mBlockRoom / 5;
        params.leftMargin = CycleSizeOnF * 6 + CycleSizeOnF / 5;
        mTopYellowAreaLayout.addView(pinkCycleF2, params);
        pinkCycleF2.setSoundEffectsEnabled(false);
        pinkCycleF2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), F2.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleF3 = new ImageView(this);
        pinkCycleF3.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(CycleSizeOnF, CycleSizeOnF);
        params.topMargin = mBlockRoom * 10 + mBlockRoom / 2 + mBlockRoom / 4;
        params.leftMargin = CycleSizeOnF * 6 + CycleSizeOnF / 2 + CycleSizeOnF / 3 + CycleSizeOnF / 5;
        mTopYellowAreaLayout.addView(pinkCycleF3, params);
        pinkCycleF3.setSoundEffectsEnabled(false);
        pinkCycleF3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), F3.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleF4 = new ImageView(this);
        pinkCycleF4.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(CycleSizeOnF, CycleSizeOnF);
        params.topMargin = mBlockRoom * 7 + mBlockRoom / 2 + mBlockRoom / 9;
        params.leftMargin = CycleSizeOnF * 8 + CycleSizeOnF / 2 + CycleSizeOnF / 6 + CycleSizeOnF / 8;
        mTopYellowAreaLayout.addView(pinkCycleF4, params);
        pinkCycleF4.setSoundEffectsEnabled(false);
        pinkCycleF4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), F4.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleF5 = new ImageView(this);
        pinkCycleF5.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(CycleSizeOnF, CycleSizeOnF);
        params.topMargin = mBlockRoom * 9 + mBlockRoom / 4 + mBlockRoom / 7;
        params.leftMargin = CycleSizeOnF * 3 + CycleSizeOnF / 2 + CycleSizeOnF / 5 + CycleSizeOnF / 10;
        mTopYellowAreaLayout.addView(pinkCycleF5, params);
        pinkCycleF5.setSoundEffectsEnabled(false);
        pinkCycleF5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), F5.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleF6 = new ImageView(this);
        pinkCycleF6.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(CycleSizeOnF, CycleSizeOnF);
        // F6 is the highest and furthest right: at 1080 x 1920 it sits 288 + 19 = 307 from the top
        // and 648 + 36 + 18 + 14 = 716 from the left.
        params.topMargin = mBlockRoom * 3 + mBlockRoom / 5;
        params.leftMargin = CycleSizeOnF * 9 + CycleSizeOnF / 2 + CycleSizeOnF / 4 + CycleSizeOnF / 5;
        mTopYellowAreaLayout.addView(pinkCycleF6, params);
        pinkCycleF6.setSoundEffectsEnabled(false);
        pinkCycleF6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), F6.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Draws a tooltip for the circle whose top-left margins are cyclePinkMarginTop and
     * cyclePinkMarginLeft. Every size derives from width, so passing the screen width makes the
     * tooltip match the marker size used in onCreate.
     */
    public void initTooltip(String mTooltipTitle, int cyclePinkMarginTop, int cyclePinkMarginLeft, int width, int height) {
        // Loads the title font from the app assets on every call; a missing asset makes
        // createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(
                getApplicationContext().getAssets(), "fonts/BebasNeue.otf");

        // Same formula as in onCreate, but driven by the width argument instead of the display
        // metrics.
        final int CycleSizeOnF = width / 15;
        final int mWidth = width;
        final int mHeight = height;
        final int mBlockRoom = mHeight / 20;

        // Only one tooltip is shown at a time: on later calls the box, shadow and arrow from the
        // previous call are removed before new views are built.
        if (toolTip == null) {
            toolTip = new RelativeLayout(this);
        } else {
            mTopYellowAreaLayout.removeView(toolTip);
            mTopYellowAreaLayout.removeView(toolTipShadow);
            mTopYellowAreaLayout.removeView(toolTipBottom);
            toolTip = new RelativeLayout(this);
        }

        // 0.9 alpha lets the map show faintly through the box; the arrow gets the same alpha so
        // the two read as one shape.
        toolTip.setBackgroundResource(R.color.tooltip_background);
        toolTip.setAlpha(0.9f);
        // The title gets half the screen width from the left edge, leaving the right part of the
        // two-thirds-wide box for the arrow image.
        RelativeLayout.LayoutParams alignToolTipTitle = new RelativeLayout.LayoutParams(mWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        alignToolTipTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        alignToolTipTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        alignToolTipTitle.setMargins(20, 0, 0, 0);

        TextView textView = new TextView(this);
        textView.setText(mTooltipTitle);
        textView.setLayoutParams(alignToolTipTitle);
        // Long titles are cut to one line with a trailing ellipsis, so the box height never grows
        // past its fixed size.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor(getResources().getString(R.string.tooltip_title_color)));
        // setTextSize with a plain number uses sp units, so the resource value scales with the
        // user's font setting.
        textView.setTextSize(getResources().getInteger(R.integer.tooltip_title_size));
        textView.setTypeface(tf);

        // The arrow image sits at the box's right edge with a 20 px inset, mirroring the title's
        // 20 px left inset.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.setMargins(0, 0, 20, 0);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.tooltip_arrow);
        imageView.setLayoutParams(lp);
        toolTip.addView(textView);
        toolTip.addView(imageView);

        // Box is two thirds of the width and two markers tall, e.g. 720 x 144 at 1080 wide.
        params = new RelativeLayout.LayoutParams(
                mWidth * 2 / 3, CycleSizeOnF * 2);

        // At 1080 wide this is 14 + top - 48 - 144 = top - 178, so the box ends 34 px above the
        // circle's top edge, exactly where the arrow begins.
        int toolTipMarginTop = CycleSizeOnF / 5 + cyclePinkMarginTop
                - (CycleSizeOnF - CycleSizeOnF / 3) - CycleSizeOnF * 2;

        params.topMargin = toolTipMarginTop;

        int toolTipMarginLeft;
        // Horizontal placement has three cases. Near the left edge, the box is pinned 15px in.
        // Once the circle's centre plus half the box width reaches 15px from the right edge, the
        // box's right side is pinned there. Otherwise the box is centred on the circle's centre.
        // At 1080 wide with the circle at 500, that gives 500 - 360 + 36 = 176.
        if (cyclePinkMarginLeft < mWidth * 2 / 3 / 2) {
            toolTipMarginLeft = 15;
        } else {
            // At 1080 wide this right-edge case starts once the circle's left margin reaches 669
            // (360 + 669 + 36 = 1065), and the box then starts at 1065 - 720 = 345.
            if ((mWidth * 2 / 3 / 2 + cyclePinkMarginLeft + CycleSizeOnF / 2) >= (mWidth - 15)) {
                toolTipMarginLeft = (mWidth - 15) - mWidth * 2 / 3;
            } else {
                toolTipMarginLeft = cyclePinkMarginLeft - mWidth * 2 / 3 / 2 + CycleSizeOnF / 2;
            }
        }
        params.leftMargin = toolTipMarginLeft;

        int toolTipBottomMarginTop, toolTipBottomMarginLeft;

        // The arrow starts at the box's bottom edge (top - 34 at 1080 wide) and is 48 px tall, so
        // it overlaps the circle's top by 14 px. Its left edge matches the circle's left edge.
        toolTipBottomMarginTop = CycleSizeOnF / 5 + cyclePinkMarginTop
                - (CycleSizeOnF - CycleSizeOnF / 3);
        toolTipBottomMarginLeft = cyclePinkMarginLeft;

        int toolTipShadowMarginTop;
        // The shadow starts at the same height as the arrow, just under the box. It takes the
        // box's width and left margin, and is CycleSizeOnF / 8 + CycleSizeOnF tall (81 at 1080
        // wide).
        toolTipShadowMarginTop = CycleSizeOnF / 5 + cyclePinkMarginTop
                - (CycleSizeOnF - CycleSizeOnF / 3);


        // One 900 ms decelerating fade-in instance is attached to the box, arrow and shadow, so
        // all three appear together.
        Animation aniFadeIn = new AlphaAnimation(0.0f, 1.0f);
        aniFadeIn.setInterpolator(new DecelerateInterpolator());
        aniFadeIn.setDuration(900);

        Animation aniFadeOut = new AlphaAnimation(1.0f, 0.0f);
        aniFadeOut.setInterpolator(new AccelerateInterpolator());
        aniFadeOut.setStartOffset(1000);
        aniFadeOut.setDuration(1000);

        toolTip.setAnimation(aniFadeIn);

        toolTipBottom = new View(this);
        toolTipBottom.setBackgroundResource(R.mipmap.tooltip_arrow_bottom);
        toolTipBottom.setAlpha(0.9f);

        toolTipBottomParams = new RelativeLayout.LayoutParams(
                CycleSizeOnF, CycleSizeOnF - CycleSizeOnF / 3);
        toolTipBottomParams.topMargin = toolTipBottomMarginTop;
        toolTipBottomParams.leftMargin = toolTipBottomMarginLeft;

        toolTipBottom.setAnimation(aniFadeIn);

        toolTipShadow = new View(this);
        toolTipShadow.setBackgroundResource(R.mipmap.tooltip_shadow);

        shadowParams = new RelativeLayout.LayoutParams(
                mWidth * 2 / 3, CycleSizeOnF / 8 + CycleSizeOnF);
        shadowParams.topMargin = toolTipShadowMarginTop;
        shadowParams.leftMargin = toolTipMarginLeft;

        toolTipShadow.setAnimation(aniFadeIn);

        // Later children draw on top, so the arrow, added last, covers both the shadow and the
        // box.
        mTopYellowAreaLayout.addView(toolTip, params);
        mTopYellowAreaLayout.addView(toolTipShadow, shadowParams);
        mTopYellowAreaLayout.addView(toolTipBottom, toolTipBottomParams);
    }
}
