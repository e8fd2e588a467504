/*
 * Shows five pink circle images in a layout region, placed on a grid derived from the display's
 * pixel size; tapping a circle starts the matching detail activity, and tapping the close image
 * finishes this one. initTooltip builds a fading-in label panel with a pointing arrow and a shadow
 * over a given circle position. The fields toolTip, toolTipShadow and toolTipBottom remember the
 * tooltip on screen so the next call removes it first, and params serves as scratch layout
 * parameters in both methods.
 */
package com.garvatia.cockeyesapp.activity.e;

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
import com.garvatia.cockeyesapp.activity.mapentryarticle.e.E1;
import com.garvatia.cockeyesapp.activity.mapentryarticle.e.E2;
import com.garvatia.cockeyesapp.activity.mapentryarticle.e.E3;
import com.garvatia.cockeyesapp.activity.mapentryarticle.e.E4;
import com.garvatia.cockeyesapp.activity.mapentryarticle.e.E5;

public class E extends AppCompatActivity {


    /**
     * Parent of all circles and tooltip views; margins are measured from its top-left corner.
     */
    private RelativeLayout mMiddleBlueAreaLayout;
    private ImageView mCloseArea;
    private RelativeLayout.LayoutParams params, shadowParams;
    private RelativeLayout toolTip;
    /**
     * Both stay null until initTooltip first runs, which is why the removal branch is guarded by
     * the toolTip check.
     */
    private View toolTipBottom, toolTipShadow;
    private RelativeLayout.LayoutParams toolTipBottomParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e);
        mMiddleBlueAreaLayout = (RelativeLayout) findViewById(R.id.middle_blue_area_relative_layout);
        mCloseArea = (ImageView) findViewById(R.id.middle_blue_area_close_image_view);
        mCloseArea.setSoundEffectsEnabled(false);
        mCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Get device dimension
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;


        // Grid unit sizes: on a 720×1280 display row is 48 and col is 64; circles are row pixels
        // square.
        int row = width / 15;
        int col = height / 20;

        ImageView pinkCycleE1 = new ImageView(this);
        pinkCycleE1.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        // With col 64 and row 48: top 384+16=400, left 288+24+12=324.
        params.topMargin = col*6+col/4;
        params.leftMargin = row* (6) +row/2+row/4;
        mMiddleBlueAreaLayout.addView(pinkCycleE1, params);
        pinkCycleE1.setSoundEffectsEnabled(false);
        pinkCycleE1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),E1.class);
                startActivity(intent);
            }
        });


        ImageView pinkCycleE2 = new ImageView(this);
        pinkCycleE2.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col*9+col/2+col/3+col/6;
        // Integer division floors row/9 on its own; with row 48 it adds 5, giving left 485.
        params.leftMargin =  row* (10)+row/9;
        mMiddleBlueAreaLayout.addView(pinkCycleE2, params);
        pinkCycleE2.setSoundEffectsEnabled(false);
        pinkCycleE2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),E2.class);
                startActivity(intent);
            }
        });


        ImageView pinkCycleE3 = new ImageView(this);
        pinkCycleE3.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col*12+col/2+col/3;
        params.leftMargin =  row* (12)+row/3;
        mMiddleBlueAreaLayout.addView(pinkCycleE3, params);
        pinkCycleE3.setSoundEffectsEnabled(false);
        pinkCycleE3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),E3.class);
                startActivity(intent);
            }
        });


        ImageView pinkCycleE4 = new ImageView(this);
        pinkCycleE4.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col*8+col/4+col/6;
        // With row 48: 96+9+4=109; with col 64 the top is 512+16+10=538.
        params.leftMargin = row* (2) +row/5+row/10;
        mMiddleBlueAreaLayout.addView(pinkCycleE4, params);
        pinkCycleE4.setSoundEffectsEnabled(false);
        pinkCycleE4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),E4.class);
                startActivity(intent);
            }
        });


        ImageView pinkCycleE5 = new ImageView(this);
        pinkCycleE5.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col*6+col/4;
        // E5 shares E1's topMargin, so the two sit on the same horizontal line.
        params.leftMargin = row/2+row/4;
        mMiddleBlueAreaLayout.addView(pinkCycleE5, params);
        pinkCycleE5.setSoundEffectsEnabled(false);
        pinkCycleE5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),E5.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Coordinates are the circle's margins in the layout; width and height are the screen pixel
     * size from which row and col are recomputed, so the arrow lines up only when they match the
     * values used to place the circles.
     */
    public void initTooltip(String mTooltipTitle, int cyclePinkMarginTop, int cyclePinkMarginLeft, int width,int height) {
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/BebasNeue.otf");
        int row = width / 15;
        int col = height / 20;

        if (toolTip == null) {

            toolTip = new RelativeLayout(this);

        } else {
            // All three old views are removed and a new panel is built, so only one tooltip is
            // visible at a time.
            mMiddleBlueAreaLayout.removeView(toolTip);
            mMiddleBlueAreaLayout.removeView(toolTipShadow);
            mMiddleBlueAreaLayout.removeView(toolTipBottom);
            toolTip = new RelativeLayout(this);

        }

        toolTip.setBackgroundResource(R.color.tooltip_background);
        toolTip.setAlpha((float) 0.9);

        // TOOLTIP TITLE TEXT VIEW
        RelativeLayout.LayoutParams alignToolTipTitle = new RelativeLayout.LayoutParams(width / 2,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        alignToolTipTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        alignToolTipTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        alignToolTipTitle.setMargins(20, 0, 0, 0);

        TextView textView = new TextView(this);
        textView.setText(mTooltipTitle);
        textView.setLayoutParams(alignToolTipTitle);
        // One line, at most half the screen wide; longer titles end in an ellipsis.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor(getResources().getString(R.string.tooltip_title_color)));
        textView.setTextSize(getResources().getInteger(R.integer.tooltip_title_size));
        textView.setTypeface(tf);

        // TOOLTIP LINK IMAGE VIEW
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Keeps the link arrow 20 px from the panel's right edge, mirroring the title's left
        // margin.
        lp.setMargins(0, 0, 20, 0);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.tooltip_arrow);
        imageView.setLayoutParams(lp);

        toolTip.addView(textView);
        toolTip.addView(imageView);

        // On a 720-wide screen the panel is 480×96.
        params = new RelativeLayout.LayoutParams(width * 2 / 3, row * 2);

        // With row 48: pinTop + 9 - 32 - 96 = pinTop - 119, so the panel's bottom is at pinTop -
        // 23, exactly the arrow's top.
        params.topMargin = cyclePinkMarginTop+row/5-(row - row / 3)  - row * 2;

        int tooltipMargin;
        // With width 720 (half-panel 240, row 48): a left below 240 gives 15; a left at or above
        // 441 gives 720-15-480=225, so the panel ends 15 px from the right; otherwise it is
        // centered on the circle, e.g. left 324 gives 324-240+24=108.
        if (cyclePinkMarginLeft < width * 2 / 3 / 2) {
            tooltipMargin = 15;

        } else if (cyclePinkMarginLeft + row/2 + (width * 2 / 3 / 2) >= width - 15) {
            tooltipMargin = width - 15 - width * 2 / 3;

        } else {
            tooltipMargin = cyclePinkMarginLeft - width * 2 / 3 / 2 + row/2;
        }

        params.leftMargin = tooltipMargin;

        int bottomArrowMarginTop = cyclePinkMarginTop+row/5-(row-row/3);
        // The arrow keeps the circle's left edge and width, so it points straight down at it
        // wherever the panel was clamped.
        int bottomArrowMarginLeft = cyclePinkMarginLeft;
        // Same top as the arrow: the shadow hangs just below the panel and is row+row/8 tall.
        int shadowMarginTop = cyclePinkMarginTop+row/5-(row-row/3);
        int shadowMarginLeft = tooltipMargin;


        // A shared fade-in set on all three views; the decelerate interpolator slows the fade as
        // it nears full opacity.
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


        // Add order sets drawing order: panel, then shadow, then the arrow on top.
        mMiddleBlueAreaLayout.addView(toolTip, params);
        mMiddleBlueAreaLayout.addView(toolTipShadow, shadowParams);
        mMiddleBlueAreaLayout.addView(toolTipBottom, toolTipBottomParams);


    }
}
