/*
 * Builds a screen whose layout region holds seven pink circle images, each sized and placed from
 * the display's pixel width and height, and each opening its own detail activity when tapped; the
 * close image ends the activity. initTooltip draws a label panel, a downward arrow and a shadow
 * above a given circle position, and fades the three in together. The fields toolTip,
 * toolTipShadow and toolTipBottom hold the current tooltip's views so a later call can remove them
 * before adding new ones. Both methods reuse params as scratch layout parameters.
 */
package com.garvatia.cockeyesapp.activity.d;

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
import com.garvatia.cockeyesapp.activity.mapentryarticle.d.D1;
import com.garvatia.cockeyesapp.activity.mapentryarticle.d.D2;
import com.garvatia.cockeyesapp.activity.mapentryarticle.d.D3;
import com.garvatia.cockeyesapp.activity.mapentryarticle.d.D4;
import com.garvatia.cockeyesapp.activity.mapentryarticle.d.D5;
import com.garvatia.cockeyesapp.activity.mapentryarticle.d.D6;
import com.garvatia.cockeyesapp.activity.mapentryarticle.d.D7;

public class D extends AppCompatActivity {


    /**
     * Container that receives every circle and tooltip view; all margins below are offsets inside
     * it.
     */
    private RelativeLayout mMiddleGreenAreaLayout;
    private ImageView mCloseArea;
    /**
     * params is overwritten for each circle and again in initTooltip; each addView keeps the
     * object it was given, so reassigning the field does not move views already added.
     */
    private RelativeLayout.LayoutParams params, shadowParams;
    /**
     * Null until the first initTooltip call; afterwards it and the two views below hold the
     * tooltip currently shown.
     */
    private RelativeLayout toolTip;
    private View toolTipBottom, toolTipShadow;
    private RelativeLayout.LayoutParams toolTipBottomParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d);

        mMiddleGreenAreaLayout = (RelativeLayout) findViewById(R.id.middle_green_area_relative_layout);
        mCloseArea = (ImageView) findViewById(R.id.middle_green_area_close_image_view);
        // Sound effects are off on every tappable view here, so taps make no system click.
        mCloseArea.setSoundEffectsEnabled(false);
        mCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Get device dimension
        DisplayMetrics metrics = new DisplayMetrics();
        // These are the display's pixel dimensions, not the layout's own size, so all positions
        // scale with the whole screen.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;


        // The screen is split into a 15-unit horizontal grid (row) and a 20-unit vertical grid
        // (col); on a 1080×1920 display row is 72 and col is 96. Each circle is a row×row square.
        int row = width / 15;
        int col = height / 20;

        ImageView pinkCycleD1 = new ImageView(this);
        pinkCycleD1.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        // Each fraction is floored separately by integer division; with col 96 and row 72 this
        // gives topMargin 960+48+24=1032 and leftMargin 72+36+6=114.
        params.topMargin = col*10+col/2+col/4;
        params.leftMargin = row+row/2+row/12;
        mMiddleGreenAreaLayout.addView(pinkCycleD1, params);
        pinkCycleD1.setSoundEffectsEnabled(false);
        pinkCycleD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each circle's listener opens a different activity; apart from that target, the
                // seven blocks differ only in their margins.
                Intent intent = new Intent(getApplicationContext(),D1.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleD2 = new ImageView(this);
        pinkCycleD2.setImageResource(R.mipmap.pink_cycle);
        // A fresh LayoutParams is needed for every circle, since one instance shared among
        // children would give them all the last margins set.
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col*9+col/5+col/8;
        params.leftMargin =  row*3+row/5;
        mMiddleGreenAreaLayout.addView(pinkCycleD2, params);
        pinkCycleD2.setSoundEffectsEnabled(false);
        pinkCycleD2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),D2.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleD3 = new ImageView(this);
        pinkCycleD3.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col*8+col/2+col/3+col/8;
        params.leftMargin =  row*5+row/2+row/3+row/8;
        mMiddleGreenAreaLayout.addView(pinkCycleD3, params);
        pinkCycleD3.setSoundEffectsEnabled(false);
        pinkCycleD3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),D3.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleD4 = new ImageView(this);
        pinkCycleD4.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col*10+col/5;
        params.leftMargin =  row*11+row/2+row/5;
        mMiddleGreenAreaLayout.addView(pinkCycleD4, params);
        pinkCycleD4.setSoundEffectsEnabled(false);
        pinkCycleD4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),D4.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleD5 = new ImageView(this);
        pinkCycleD5.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col*12+col/4+col/5;
        params.leftMargin = row*10+row/4+row/9;
        mMiddleGreenAreaLayout.addView(pinkCycleD5, params);
        pinkCycleD5.setSoundEffectsEnabled(false);
        pinkCycleD5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),D5.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleD6 = new ImageView(this);
        pinkCycleD6.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        // With col 96 and row 72: topMargin 1248+48+24+13=1333, the lowest of the seven circles.
        params.topMargin = col*13+col/2+col/4+col/7;
        params.leftMargin = row*7+row/2;
        mMiddleGreenAreaLayout.addView(pinkCycleD6, params);
        pinkCycleD6.setSoundEffectsEnabled(false);
        pinkCycleD6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),D6.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleD7 = new ImageView(this);
        pinkCycleD7.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col*10+col/2+col/3+col/5;
        params.leftMargin = row*8+row/7;
        mMiddleGreenAreaLayout.addView(pinkCycleD7, params);
        pinkCycleD7.setSoundEffectsEnabled(false);
        pinkCycleD7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),D7.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Places a tooltip above a circle whose top-left margins inside the layout are
     * cyclePinkMarginTop and cyclePinkMarginLeft; row is recomputed from width, so the arrow lines
     * up with the circle only when width and height match the display size used in onCreate.
     */
    public void initTooltip(String mTooltipTitle, int cyclePinkMarginTop, int cyclePinkMarginLeft, int width,int height) {
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/BebasNeue.otf");
        int row = width / 15;
        int col = height / 20;

        if (toolTip == null) {

            toolTip = new RelativeLayout(this);

        } else {
            // Removes the previous tooltip's three views before building replacements, so repeated
            // calls show only one tooltip; on the first call toolTipShadow and toolTipBottom are
            // still null and this branch is skipped.
            mMiddleGreenAreaLayout.removeView(toolTip);
            mMiddleGreenAreaLayout.removeView(toolTipShadow);
            mMiddleGreenAreaLayout.removeView(toolTipBottom);
            toolTip = new RelativeLayout(this);

        }

        toolTip.setBackgroundResource(R.color.tooltip_background);
        toolTip.setAlpha((float) 0.9);

        // TOOLTIP TITLE TEXT VIEW
        RelativeLayout.LayoutParams alignToolTipTitle = new RelativeLayout.LayoutParams(width / 2,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        alignToolTipTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        alignToolTipTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Margins here are raw pixels, not density-scaled.
        alignToolTipTitle.setMargins(20, 0, 0, 0);

        TextView textView = new TextView(this);
        textView.setText(mTooltipTitle);
        textView.setLayoutParams(alignToolTipTitle);
        textView.setMaxLines(1);
        // The title is capped at half the screen width and one line, with overflow ellipsized at
        // the end.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Color.parseColor throws IllegalArgumentException if the resource string is not a valid
        // color.
        textView.setTextColor(Color.parseColor(getResources().getString(R.string.tooltip_title_color)));
        textView.setTextSize(getResources().getInteger(R.integer.tooltip_title_size));
        textView.setTypeface(tf);

        // TOOLTIP LINK IMAGE VIEW
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.setMargins(0, 0, 20, 0);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.tooltip_arrow);
        imageView.setLayoutParams(lp);

        toolTip.addView(textView);
        toolTip.addView(imageView);

        // The panel is two thirds of the screen wide and two row units tall: 720×144 on a
        // 1080-wide display.
        params = new RelativeLayout.LayoutParams(width * 2 / 3, row * 2);

        // The panel's bottom edge lands at the arrow's top: with row 72, top = pinTop + 14 - 48 -
        // 144 = pinTop - 178, so for pinTop 1032 the panel spans 854 to 998.
        params.topMargin = cyclePinkMarginTop+row/5-(row - row / 3)  - row * 2;

        int tooltipMargin;
        // Horizontal placement on a 1080-wide screen (panel 720, half 360, row 72): a circle left
        // of 360 pins the panel at 15; one at 669 or more pins its right edge at 1065; otherwise
        // the panel is centered on the circle's center, e.g. left 500 gives 500-360+36=176.
        if (cyclePinkMarginLeft < width * 2 / 3 / 2) {
            tooltipMargin = 15;

        } else if (cyclePinkMarginLeft + row/2 + (width * 2 / 3 / 2) >= width - 15) {
            tooltipMargin = width - 15 - width * 2 / 3;

        } else {
            tooltipMargin = cyclePinkMarginLeft - width * 2 / 3 / 2 + row/2;
        }

        params.leftMargin = tooltipMargin;

        // The arrow is row wide and row-row/3 tall, so for pinTop 1032 it spans 998 to 1046,
        // touching the panel's bottom and overlapping the circle's top by row/5.
        int bottomArrowMarginTop = cyclePinkMarginTop+row/5-(row-row/3);
        int bottomArrowMarginLeft = cyclePinkMarginLeft;
        // The shadow starts where the panel ends and shares its left edge and width.
        int shadowMarginTop = cyclePinkMarginTop+row/5-(row-row/3);
        int shadowMarginLeft = tooltipMargin;


        // One instance is set on all three views so they fade in together over 900 ms.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(900);

        Animation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setInterpolator(new AccelerateInterpolator());
        animation2.setStartOffset(1000);
        animation2.setDuration(1000);

        toolTip.setAnimation(animation);

        toolTipBottom = new View(this);
        toolTipBottom.setBackgroundResource(R.mipmap.tooltip_arrow_bottom);
        toolTipBottom.setAlpha((float) 0.9);

        toolTipBottomParams = new RelativeLayout.LayoutParams(row, row-row/3);
        toolTipBottomParams.topMargin = bottomArrowMarginTop;
        toolTipBottomParams.leftMargin = bottomArrowMarginLeft;

        toolTipBottom.setAnimation(animation);


        toolTipShadow = new View(this);
        toolTipShadow.setBackgroundResource(R.mipmap.tooltip_shadow);
        shadowParams = new RelativeLayout.LayoutParams(width * 2 / 3, row/8+row);
        shadowParams.topMargin = shadowMarginTop;
        shadowParams.leftMargin = shadowMarginLeft;

        toolTipShadow.setAnimation(animation);


        // Children draw in add order, so the arrow is drawn over the shadow.
        mMiddleGreenAreaLayout.addView(toolTip, params);
        mMiddleGreenAreaLayout.addView(toolTipShadow, shadowParams);
        mMiddleGreenAreaLayout.addView(toolTipBottom, toolTipBottomParams);


    }
}
