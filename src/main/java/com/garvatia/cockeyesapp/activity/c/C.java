/*
 * Shows a screen of nine identical pink circle images on a yellow area, plus a close image that
 * ends the screen. Circle positions come from the display size: one fifteenth of the width (row)
 * and one twentieth of the height (col) act as grid units, and each circle is added to the yellow
 * RelativeLayout with its own margins. Tapping a circle starts an explicit Intent for the matching
 * class C1 through C9. initTooltip draws a titled box, a pointer arrow and a shadow above a given
 * circle position, replacing any earlier set, and fades them in together.
 */
package com.garvatia.cockeyesapp.activity.c;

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
import com.garvatia.cockeyesapp.activity.mapentryarticle.c.C1;
import com.garvatia.cockeyesapp.activity.mapentryarticle.c.C2;
import com.garvatia.cockeyesapp.activity.mapentryarticle.c.C3;
import com.garvatia.cockeyesapp.activity.mapentryarticle.c.C4;
import com.garvatia.cockeyesapp.activity.mapentryarticle.c.C5;
import com.garvatia.cockeyesapp.activity.mapentryarticle.c.C6;
import com.garvatia.cockeyesapp.activity.mapentryarticle.c.C7;
import com.garvatia.cockeyesapp.activity.mapentryarticle.c.C8;
import com.garvatia.cockeyesapp.activity.mapentryarticle.c.C9;

public class C extends AppCompatActivity {

    /**
     * Parent of every circle and tooltip view; it is assigned in onCreate, so initTooltip relies
     * on onCreate having run first.
     */
    private RelativeLayout mMiddleYellowAreaLayout;
    private ImageView mCloseArea;
    /**
     * Current tooltip box; null until the first initTooltip call, which is how that method knows
     * there is nothing to remove yet.
     */
    private RelativeLayout toolTip;
    /**
     * Kept, like the shadow below, only so the next initTooltip call can remove it from the yellow
     * area.
     */
    private View toolTipBottom;
    private View toolTipShadow;
    /**
     * Reassigned to a new LayoutParams for every circle and for the tooltip box, so each view
     * keeps the instance it was added with and later reassignments do not move earlier views.
     */
    private RelativeLayout.LayoutParams params;
    private RelativeLayout.LayoutParams toolTipBottomParams;
    private RelativeLayout.LayoutParams shadowParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_c);

        mMiddleYellowAreaLayout = (RelativeLayout) findViewById(R.id.middle_yellow_area_relative_layout);
        mCloseArea = (ImageView) findViewById(R.id.middle_yellow_area_close_image_view);
        // Turns off the system click sound; every circle below does the same.
        mCloseArea.setSoundEffectsEnabled(false);

        mCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Screen size in pixels; all margins below are plain pixel values derived from it.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Grid units: at 1080×1920, row = 72 and col = 96; integer division drops any remainder.
        int row = width / 15;
        int col = height / 20;

        ImageView pinkCycleC1 = new ImageView(this);
        pinkCycleC1.setImageResource(R.mipmap.pink_cycle);
        // Each circle is a row×row square, so its size follows the screen width only, 72×72 px in
        // the example.
        params = new RelativeLayout.LayoutParams(row, row);
        // At 1080×1920: top = 480 + 12 = 492, left = 216 + 36 = 252.
        params.topMargin = col * 5 + col / 8;
        params.leftMargin = row * 3 + row / 2;
        mMiddleYellowAreaLayout.addView(pinkCycleC1, params);
        pinkCycleC1.setSoundEffectsEnabled(false);
        pinkCycleC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the application context rather than the activity to build the explicit
                // Intent.
                Intent intent = new Intent(getApplicationContext(), C1.class);
                startActivity(intent);
            }
        });
        ImageView pinkCycleC2 = new ImageView(this);
        pinkCycleC2.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        // Fractions of row and col are summed to fine-tune the spot; at 1080×1920 top = 480 + 48 +
        // 24 + 18 = 570 and left = 360 + 36 + 12 + 10 = 418.
        params.topMargin = col * 5 + col / 2 + row / 3 + row / 4;
        params.leftMargin = row * 5 + row / 2 + row / 6 + row / 7;
        mMiddleYellowAreaLayout.addView(pinkCycleC2, params);
        pinkCycleC2.setSoundEffectsEnabled(false);
        pinkCycleC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), C2.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleC3 = new ImageView(this);
        pinkCycleC3.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col * 7 + col / 2 + col / 3 + col / 8;
        params.leftMargin = row * 4 + row / 2;
        mMiddleYellowAreaLayout.addView(pinkCycleC3, params);
        pinkCycleC3.setSoundEffectsEnabled(false);
        pinkCycleC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), C3.class);
                startActivity(intent);
            }
        });


        ImageView pinkCycleC4 = new ImageView(this);
        pinkCycleC4.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        // Whole grid units only: 864 px from the top at height 1920.
        params.topMargin = col * 9;
        params.leftMargin = row * 5 + row / 3 + row / 5;
        mMiddleYellowAreaLayout.addView(pinkCycleC4, params);
        pinkCycleC4.setSoundEffectsEnabled(false);
        pinkCycleC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), C4.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleC5 = new ImageView(this);
        pinkCycleC5.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col * 10 + col / 4 + col / 7;
        params.leftMargin = row * 4 + row / 2 + row / 4;
        mMiddleYellowAreaLayout.addView(pinkCycleC5, params);
        pinkCycleC5.setSoundEffectsEnabled(false);
        pinkCycleC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), C5.class);
                startActivity(intent);
            }
        });


        ImageView pinkCycleC6 = new ImageView(this);
        pinkCycleC6.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col * 10 + col / 2 + col / 3 + col / 5;
        params.leftMargin = row * 3 + row / 10;
        mMiddleYellowAreaLayout.addView(pinkCycleC6, params);
        pinkCycleC6.setSoundEffectsEnabled(false);
        pinkCycleC6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), C6.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleC7 = new ImageView(this);
        pinkCycleC7.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col * 12 + col / 2 + col / 3 + col / 8;
        params.leftMargin = row * 6 + row / 2 + row / 3 + row / 8;
        mMiddleYellowAreaLayout.addView(pinkCycleC7, params);
        pinkCycleC7.setSoundEffectsEnabled(false);
        pinkCycleC7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), C7.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleC8 = new ImageView(this);
        pinkCycleC8.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col * 11 + col / 2 + col / 3 + col / 8;
        params.leftMargin = row * 10 + row / 2 + row / 4 + row / 8;
        mMiddleYellowAreaLayout.addView(pinkCycleC8, params);
        pinkCycleC8.setSoundEffectsEnabled(false);
        pinkCycleC8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), C8.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleC9 = new ImageView(this);
        pinkCycleC9.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row, row);
        params.topMargin = col * 8 + col / 2;
        params.leftMargin = row * 8 + row / 6;
        mMiddleYellowAreaLayout.addView(pinkCycleC9, params);
        pinkCycleC9.setSoundEffectsEnabled(false);
        pinkCycleC9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), C9.class);
                startActivity(intent);
            }
        });
    }


    /**
     * cyclePinkMarginTop and cyclePinkMarginLeft are the target circle's margins in the same pixel
     * space, and width and height are the screen size, turned into row the same way as onCreate so
     * the tooltip lines up with the circles.
     */
    public void initTooltip(String mTooltipTitle, int cyclePinkMarginTop, int cyclePinkMarginLeft, int width, int height) {
        Typeface tf = Typeface.createFromAsset(this.getApplicationContext().getAssets(),
                "fonts/BebasNeue.otf");
        int row = width / 15;
        int col = height / 20;
        // On later calls the previous box, shadow and arrow are removed first, so at most one
        // tooltip set is shown at a time.
        if (toolTip == null) {
            toolTip = new RelativeLayout(this);
        } else {
            mMiddleYellowAreaLayout.removeView(toolTip);
            mMiddleYellowAreaLayout.removeView(toolTipShadow);
            mMiddleYellowAreaLayout.removeView(toolTipBottom);
            toolTip = new RelativeLayout(this);
        }
        toolTip.setBackgroundResource(R.color.tooltip_background);
        toolTip.setAlpha(0.9f);
        // Title takes half the screen width, is vertically centred, and sits 20 px from the box's
        // left edge.
        RelativeLayout.LayoutParams alignToolTipTitle = new RelativeLayout.LayoutParams(width / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        alignToolTipTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        alignToolTipTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        alignToolTipTitle.setMargins(20, 0, 0, 0);
        TextView textView = new TextView(this);
        textView.setText(mTooltipTitle);
        textView.setLayoutParams(alignToolTipTitle);
        // Long titles stay on one line and end in an ellipsis instead of growing the box.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Color.parseColor throws IllegalArgumentException if the resource string is not a colour
        // it recognises.
        textView.setTextColor(Color.parseColor(getResources().getString(
                R.string.tooltip_title_color)));
        textView.setTextSize(getResources().getInteger(
                R.integer.tooltip_title_size));
        textView.setTypeface(tf);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Arrow image pinned to the right edge, 20 px in, and vertically centred like the title.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.setMargins(0, 0, 20, 0);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.tooltip_arrow);
        imageView.setLayoutParams(lp);
        toolTip.addView(textView);
        toolTip.addView(imageView);
        // Box is two thirds of the screen wide and two rows tall: 720×144 px at width 1080.
        params = new RelativeLayout.LayoutParams(width * 2 / 3, row * 2);
        // Places the box so its bottom meets the arrow top: with row = 72 and circle top 492, 14 +
        // 492 − 48 − 144 = 314, and the 144 px box ends at 458.
        int toolTipMarginTop = row / 5 + cyclePinkMarginTop - (row - row / 3) - row * 2;
        params.topMargin = toolTipMarginTop;
        int toolTipMarginLeft;
        // Keeps the box on screen. With width 1080 the half box is 360: a circle left below 360
        // pins the box at 15; a circle left of 669 or more pins it at 1080 − 15 − 720 = 345;
        // otherwise it is centred on the circle, so left 500 gives 500 − 360 + 36 = 176.
        if (cyclePinkMarginLeft < width * 2 / 3 / 2) {
            toolTipMarginLeft = 15;
        } else if (cyclePinkMarginLeft + row / 2 + width * 2 / 3 / 2 >= width - 15) {
            toolTipMarginLeft = width - 15 - width * 2 / 3;
        } else {
            toolTipMarginLeft = cyclePinkMarginLeft - width * 2 / 3 / 2 + row / 2;
        }
        params.leftMargin = toolTipMarginLeft;
        // Arrow is row − row/3 tall (48 px), so from 458 it reaches 506 and overlaps the circle
        // top at 492 by row/5; its left edge matches the circle's.
        int toolTipBottomMarginTop = row / 5 + cyclePinkMarginTop - (row - row / 3);
        int toolTipBottomMarginLeft = cyclePinkMarginLeft;
        // Shadow starts at the same height as the arrow, just under the box.
        int toolTipShadowMarginTop = row / 5 + cyclePinkMarginTop - (row - row / 3);

        // One 900 ms decelerating fade from transparent to opaque.
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(900);
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(1000);
        fadeOut.setDuration(1000);

        // The same fadeIn instance is set on box, arrow and shadow so the three fade together.
        toolTip.setAnimation(fadeIn);
        toolTipBottom = new View(this);
        toolTipBottom.setBackgroundResource(R.mipmap.tooltip_arrow_bottom);
        toolTipBottom.setAlpha(0.9f);
        toolTipBottomParams = new RelativeLayout.LayoutParams(row, row - row / 3);
        toolTipBottomParams.topMargin = toolTipBottomMarginTop;
        toolTipBottomParams.leftMargin = toolTipBottomMarginLeft;
        toolTipBottom.setAnimation(fadeIn);
        toolTipShadow = new View(this);
        toolTipShadow.setBackgroundResource(R.mipmap.tooltip_shadow);
        // Shadow matches the box width and is row + row/8 tall, 81 px when row is 72.
        shadowParams = new RelativeLayout.LayoutParams(width * 2 / 3, row / 8 + row);
        shadowParams.topMargin = toolTipShadowMarginTop;
        shadowParams.leftMargin = toolTipMarginLeft;
        toolTipShadow.setAnimation(fadeIn);
        // Later children of a RelativeLayout draw over earlier ones, so this order puts the arrow
        // above the shadow and both above the box.
        mMiddleYellowAreaLayout.addView(toolTip, params);

        mMiddleYellowAreaLayout.addView(toolTipShadow, shadowParams);
        mMiddleYellowAreaLayout.addView(toolTipBottom, toolTipBottomParams);
    }

}
