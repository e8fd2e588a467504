/*
 * Shows a map screen with a close button and eight pink circle images placed over a bottom layout;
 * tapping a circle opens that circle's own activity (B1 to B8), and tapping the close image
 * finishes this screen. Circle positions are derived from two screen-scaled units, so the layout
 * keeps its proportions across display sizes. initTooltip takes a circle's margins and the display
 * size, and builds a tooltip box, a pointer arrow and a shadow above that circle, replacing any
 * tooltip shown before. The tooltip views are kept in fields because each call must first remove
 * the previous call's views.
 */
package com.garvatia.cockeyesapp.activity.b;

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
import com.garvatia.cockeyesapp.activity.mapentryarticle.b.B1;
import com.garvatia.cockeyesapp.activity.mapentryarticle.b.B2;
import com.garvatia.cockeyesapp.activity.mapentryarticle.b.B3;
import com.garvatia.cockeyesapp.activity.mapentryarticle.b.B4;
import com.garvatia.cockeyesapp.activity.mapentryarticle.b.B5;
import com.garvatia.cockeyesapp.activity.mapentryarticle.b.B6;
import com.garvatia.cockeyesapp.activity.mapentryarticle.b.B7;
import com.garvatia.cockeyesapp.activity.mapentryarticle.b.B8;

public class B extends AppCompatActivity {

    /**
     * Tapping this image closes the activity; the eight circles are added as children of the
     * bottom layout below.
     */
    private ImageView mCloseArea;
    private RelativeLayout mBottomRedAreaLayout;

    /**
     * Tooltip box, shadow and arrow from the latest initTooltip call, kept so the next call can
     * remove them from mBottomRedAreaLayout.
     */
    private RelativeLayout toolTip;
    private View toolTipShadow;
    private View toolTipBottom;
    /**
     * Reassigned before every addView in onCreate and again in initTooltip; each view needs its
     * own LayoutParams object, because sharing one would move every view that holds it.
     */
    private RelativeLayout.LayoutParams params;
    private RelativeLayout.LayoutParams shadowParams;
    private RelativeLayout.LayoutParams toolTipBottomParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b);

        mBottomRedAreaLayout = (RelativeLayout) findViewById(R.id.bottom_red_area_relative_layout);
        mCloseArea = (ImageView) findViewById(R.id.bottom_red_area_close_image_view);

        // Turns off the default click sound; every circle below does the same.
        mCloseArea.setSoundEffectsEnabled(false);
        mCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes this activity, and the framework returns to the screen that
                // started it.
                finish();
            }
        });

        // Getting display size
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int displayWidth = displayMetrics.widthPixels;
        final int displayHeight = displayMetrics.heightPixels;

        // imageSize is the circle's side (a fifteenth of the width) and tickSize is a twentieth of
        // the height; every margin below is built from these two units, e.g. 1080x1920 pixels
        // gives imageSize 72 and tickSize 96.
        final int imageSize = displayWidth/15;
        final int tickSize = (displayHeight/20);

        ImageView pinkCycleB1 = new ImageView(this);
        pinkCycleB1.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        // Each fraction truncates on its own under integer division; with tickSize 96 this is
        // 288+48+12+9 = 357 px from the top, and the left margin with imageSize 72 is 216+18+16 =
        // 250 px.
        params.topMargin = 3*(tickSize) + tickSize/2 + tickSize/8 + tickSize/10;
        params.leftMargin = 3*(imageSize) + imageSize/4 + tickSize/6;
        // Children with only margins sit relative to the layout's top-left corner, so topMargin
        // and leftMargin are the circle's absolute position inside mBottomRedAreaLayout.
        mBottomRedAreaLayout.addView(pinkCycleB1, params);
        pinkCycleB1.setSoundEffectsEnabled(false);

        pinkCycleB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts B1 on top of this activity; because this one is not finished, pressing
                // back returns to the map.
                Intent intent = new Intent(getApplicationContext(), B1.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleB2 = new ImageView(this);
        pinkCycleB2.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        // B2 to B8 repeat the B1 pattern, changing only the margin fractions and the target
        // activity.
        params.topMargin = 6*(tickSize) + tickSize/9;
        params.leftMargin = 2*(imageSize) + imageSize/4 + imageSize/5;
        mBottomRedAreaLayout.addView(pinkCycleB2, params);
        pinkCycleB2.setSoundEffectsEnabled(false);

        pinkCycleB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), B2.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleB3 = new ImageView(this);
        pinkCycleB3.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        params.topMargin = 9*(tickSize) + tickSize/2 + tickSize/4 + tickSize/10;
        params.leftMargin = 3*(imageSize) + imageSize/2 + imageSize/4 + imageSize/5;
        mBottomRedAreaLayout.addView(pinkCycleB3, params);
        pinkCycleB3.setSoundEffectsEnabled(false);

        pinkCycleB3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), B3.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleB4 = new ImageView(this);
        pinkCycleB4.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        params.topMargin = 12*(tickSize) + tickSize/2 + tickSize/3 + tickSize/10;
        params.leftMargin = 5*(imageSize) + imageSize/6 + imageSize/8;
        mBottomRedAreaLayout.addView(pinkCycleB4, params);
        pinkCycleB4.setSoundEffectsEnabled(false);

        pinkCycleB4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), B4.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleB5 = new ImageView(this);
        pinkCycleB5.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        params.topMargin = 14*(tickSize) + tickSize/11;
        params.leftMargin = 6*(imageSize) + imageSize/2 + imageSize/3 + imageSize/7;
        mBottomRedAreaLayout.addView(pinkCycleB5, params);
        pinkCycleB5.setSoundEffectsEnabled(false);

        pinkCycleB5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), B5.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleB6 = new ImageView(this);
        pinkCycleB6.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        params.topMargin = 15*(tickSize) + tickSize/3 + tickSize/7;
        params.leftMargin = 8*(imageSize) + imageSize/2 + imageSize/6;
        mBottomRedAreaLayout.addView(pinkCycleB6, params);
        pinkCycleB6.setSoundEffectsEnabled(false);

        pinkCycleB6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), B6.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleB7 = new ImageView(this);
        pinkCycleB7.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        params.topMargin = 14*(tickSize) + tickSize/2 + tickSize/4;
        params.leftMargin = 11*(imageSize) + imageSize/3 + imageSize/10;
        mBottomRedAreaLayout.addView(pinkCycleB7, params);
        pinkCycleB7.setSoundEffectsEnabled(false);

        pinkCycleB7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), B7.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleB8 = new ImageView(this);
        pinkCycleB8.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        params.topMargin = 4*(tickSize) + tickSize/2 + tickSize/4 + tickSize/6;
        params.leftMargin = 5*(imageSize) + imageSize/2 + imageSize/4;
        mBottomRedAreaLayout.addView(pinkCycleB8, params);
        pinkCycleB8.setSoundEffectsEnabled(false);

        pinkCycleB8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), B8.class);
                startActivity(intent);
            }
        });


    }

    /**
     * cyclePinkMarginTop and cyclePinkMarginLeft are a circle's margins in pixels, and
     * displayWidth and displayHeight must be the full display size, since imageSize is derived
     * again from them here.
     */
    public void initTooltip(String mTooltipTitle, int cyclePinkMarginTop, int cyclePinkMarginLeft,
                            int displayWidth, int displayHeight) {

        // The font is loaded from the app assets on every call.
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/BebasNeue.otf");

        final int imageSize = displayWidth/15;
        final int tickSize = (displayHeight/20);

        // On the first call there is nothing to remove; later calls take the previous box, shadow
        // and arrow out of the layout, so only one tooltip is ever shown.
        if(toolTip == null){
            toolTip = new RelativeLayout(this);
        } else {
            mBottomRedAreaLayout.removeView(toolTip);
            mBottomRedAreaLayout.removeView(toolTipShadow);
            mBottomRedAreaLayout.removeView(toolTipBottom);
            toolTip = new RelativeLayout(this);
        }

        toolTip.setBackgroundResource(R.color.tooltip_background);
        // Box and arrow both use 0.9 alpha so they read as one shape.
        toolTip.setAlpha(0.9f);

        // layout params to align the tooltip text to the left of the tooltip box
        RelativeLayout.LayoutParams alignToolTipTitle = new RelativeLayout.LayoutParams(displayWidth/2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        alignToolTipTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        alignToolTipTitle.addRule(RelativeLayout.CENTER_IN_PARENT);

        // setMargins takes raw pixels, so this 20 px inset does not scale with screen density.
        alignToolTipTitle.setMargins(20, 0, 0, 0);

        TextView textView = new TextView(this);
        textView.setText(mTooltipTitle);
        textView.setLayoutParams(alignToolTipTitle);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor(getResources().getString(R.string.tooltip_title_color)));
        textView.setTextSize(getResources().getInteger(R.integer.tooltip_title_size));
        textView.setTypeface(tf);

        // layout params to align the tooltip arrow to the right of the tooltip box
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        lp.setMargins(0, 0, 20, 0);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.tooltip_arrow);
        imageView.setLayoutParams(lp);

        toolTip.addView(textView);
        toolTip.addView(imageView);

        // The box is two thirds of the display wide and two circle sizes tall.
        params = new RelativeLayout.LayoutParams((2*displayWidth)/3, 2*imageSize);

        // The box sits 2*imageSize above the arrow's top, so its bottom edge meets the arrow; with
        // imageSize 72 and top 357, 14+357-48-144 = 179, and the box ends at 179+144 = 323.
        int toolTipMarginTop = imageSize/5 + cyclePinkMarginTop - (imageSize - imageSize/3) - 2*imageSize;
        params.topMargin = toolTipMarginTop;

        int toolTipMarginLeft;

        // With width 1080 the box is 720 wide, half 360: a circle left of 360 pins the box to 15
        // px from the left; a left margin of 700 gives 700+36+360 = 1096 ≥ 1065, so the box is
        // pinned to 1065-720 = 345; a left margin of 500 centres it on the circle at 500-360+36 =
        // 176.
        if(cyclePinkMarginLeft < (2*displayWidth)/3/2) {
            toolTipMarginLeft = 15;
        } else if(cyclePinkMarginLeft + imageSize/2 + (2*displayWidth)/3/2 >= displayWidth-15){
            toolTipMarginLeft = displayWidth-15 - (2*displayWidth)/3;
        } else {
            toolTipMarginLeft = cyclePinkMarginLeft - (2*displayWidth)/3/2 + imageSize/2;
        }
        params.leftMargin = toolTipMarginLeft;

        // The arrow starts just above the circle; with imageSize 72 and top 357 it starts at 323
        // and is 48 px tall, ending at 371.
        int toolTipBottomMarginTop = imageSize/5 + cyclePinkMarginTop - (imageSize - imageSize/3);
        // The arrow keeps the circle's left margin and width, so it points straight down at the
        // circle wherever the box was clamped.
        int toolTipBottomMarginLeft = cyclePinkMarginLeft;

        // The shadow starts where the box ends and shares its left edge and width, so it lies
        // under the box's lower edge, imageSize+imageSize/8 tall.
        int toolTipShadowMarginTop = imageSize/5 + cyclePinkMarginTop - (imageSize - imageSize/3);

        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(900);

        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(1000);
        fadeOut.setDuration(1000);

        // One fade-in Animation is shared by the box, arrow and shadow, so all three fade in
        // together over 900 ms.
        toolTip.setAnimation(fadeIn);

        toolTipBottom = new View(this);
        toolTipBottom.setBackgroundResource(R.mipmap.tooltip_arrow_bottom);
        toolTipBottom.setAlpha(0.9f);
        toolTipBottomParams = new RelativeLayout.LayoutParams(imageSize, imageSize-imageSize/3);
        toolTipBottomParams.topMargin = toolTipBottomMarginTop;
        toolTipBottomParams.leftMargin = toolTipBottomMarginLeft;
        toolTipBottom.setAnimation(fadeIn);

        toolTipShadow = new View(this);
        toolTipShadow.setBackgroundResource(R.mipmap.tooltip_shadow);
        shadowParams = new RelativeLayout.LayoutParams((2*displayWidth)/3, imageSize+imageSize/8);
        shadowParams.topMargin = toolTipShadowMarginTop;
        shadowParams.leftMargin = toolTipMarginLeft;
        toolTipShadow.setAnimation(fadeIn);

        // Children added later are drawn over earlier ones, so the arrow is on top, then the
        // shadow, then the box.
        mBottomRedAreaLayout.addView(toolTip, params);
        mBottomRedAreaLayout.addView(toolTipShadow, shadowParams);
        mBottomRedAreaLayout.addView(toolTipBottom, toolTipBottomParams);

    }
}
