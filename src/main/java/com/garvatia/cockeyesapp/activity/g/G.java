/*
 * Builds a screen whose pink area holds nine tappable circle images, placed at positions derived
 * from the display size in pixels, and a close image that ends the activity. Each circle starts
 * one of G1 to G8, and two of them start G8. initTooltip draws a tooltip above a given circle
 * position: a title bar, a downward pointer and a shadow. It keeps these views in fields so that
 * the next call can remove them before adding new ones, which leaves at most one tooltip showing
 * at a time.
 */
package com.garvatia.cockeyesapp.activity.g;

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
import com.garvatia.cockeyesapp.activity.mapentryarticle.g.G1;
import com.garvatia.cockeyesapp.activity.mapentryarticle.g.G2;
import com.garvatia.cockeyesapp.activity.mapentryarticle.g.G3;
import com.garvatia.cockeyesapp.activity.mapentryarticle.g.G4;
import com.garvatia.cockeyesapp.activity.mapentryarticle.g.G5;
import com.garvatia.cockeyesapp.activity.mapentryarticle.g.G6;
import com.garvatia.cockeyesapp.activity.mapentryarticle.g.G7;
import com.garvatia.cockeyesapp.activity.mapentryarticle.g.G8;

public class G extends AppCompatActivity {
    /**
     * Parent for every circle and tooltip view this class adds; each child is placed by top and
     * left pixel margins inside it.
     */
    private RelativeLayout mTopPinkAreaLayout;
    private ImageView mCloseArea;

    /* Layout Param */
    private RelativeLayout.LayoutParams params;
    /**
     * Layout params of the most recent tooltip pointer and shadow; each initTooltip call replaces
     * them.
     */
    private RelativeLayout.LayoutParams toolTipBottomParams;
    private RelativeLayout.LayoutParams shadowParams;

    /* Tooltip Layout */
    private RelativeLayout toolTip;
    /**
     * Pointer and shadow are kept beside toolTip so a later initTooltip call can remove all three
     * before drawing new ones.
     */
    private View toolTipBottom;
    private View toolTipShadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g);
        mTopPinkAreaLayout = (RelativeLayout) findViewById(R.id.top_pink_area_relative_layout);
        mCloseArea = (ImageView)findViewById(R.id.top_pink_area_close_image_view);

        mCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity, so the user returns to whatever started it.
                finish();
            }
        });

        // Reads the display size in pixels; every size and margin below is a fraction of it, so
        // the layout scales with the screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;
        // The width is split into 15 units and the height into 20. A 1080x1920 display gives 72
        // and 96, and each circle is a 72 px square.
        int cycleSizeWidth = displayWidth / 15;
        int cycleSizeHeight = displayHeight / 20;


        // 1st cycle.
        ImageView pinkCycle1 = new ImageView(this);
        pinkCycle1.setImageResource(R.mipmap.pink_cycle);
        // A new params object is needed for each circle because addView keeps the object it is
        // given, so changing one shared instance would move circles already added.
        params = new RelativeLayout.LayoutParams(cycleSizeWidth , cycleSizeWidth);
        // Each fraction is truncated on its own. With 96 and 72 this is 192+12=204 px down and
        // 432+36=468 px across.
        params.topMargin = (cycleSizeHeight*2) + (cycleSizeHeight/8);
        params.leftMargin = (cycleSizeWidth*6)+(cycleSizeWidth/2);
        mTopPinkAreaLayout.addView(pinkCycle1, params);
        // Turns off the system click sound on tap; the later circles do the same.
        pinkCycle1.setSoundEffectsEnabled(false);

        // Click Event
        pinkCycle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent for G1 puts that activity on top of this one, so pressing
                // back returns here.
                Intent intent = new Intent(getApplicationContext(), G1.class);
                startActivity(intent);
            }
        });

        // 2nd cycle.
        ImageView pinkCycle2 = new ImageView(this);
        pinkCycle2.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(cycleSizeWidth , cycleSizeWidth);
        // Example: 288+32+16=336 px down and 936+4=940 px across, which places this circle near
        // the right edge of a 1080 px screen.
        params.topMargin = (cycleSizeHeight * 3) + (cycleSizeHeight/3) + (cycleSizeHeight/6);
        params.leftMargin = (cycleSizeWidth *13) + (cycleSizeWidth/15);
        mTopPinkAreaLayout.addView(pinkCycle2, params);
        pinkCycle2.setSoundEffectsEnabled(false);

        // Click Event
        pinkCycle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), G2.class);
                startActivity(intent);
            }
        });

        // 3rd cycle.
        ImageView pinkCycle3 = new ImageView(this);
        pinkCycle3.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(cycleSizeWidth , cycleSizeWidth);
        // Example: 672+6=678 px down and 720+36+24=780 px across.
        params.topMargin = (cycleSizeHeight * 7) + (cycleSizeHeight/16);
        params.leftMargin = (cycleSizeWidth*10) + (cycleSizeWidth/2) + (cycleSizeWidth/3);
        mTopPinkAreaLayout.addView(pinkCycle3, params);
        pinkCycle3.setSoundEffectsEnabled(false);

        // Click Event
        pinkCycle3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), G3.class);
                startActivity(intent);
            }
        });

        // 4th cycle
        ImageView pinkCycle4 = new ImageView(this);
        pinkCycle4.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(cycleSizeWidth , cycleSizeWidth);
        // Example: 864+19=883 px down and 648+4=652 px across.
        params.topMargin = (cycleSizeHeight * 9) + (cycleSizeHeight/5);
        params.leftMargin = (cycleSizeWidth*9) + (cycleSizeWidth/15);
        mTopPinkAreaLayout.addView(pinkCycle4, params);
        pinkCycle4.setSoundEffectsEnabled(false);

        // Click Event
        pinkCycle4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), G4.class);
                startActivity(intent);
            }
        });

        // 5th cycle
        ImageView pinkCycle5 = new ImageView(this);
        pinkCycle5.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(cycleSizeWidth , cycleSizeWidth);
        // Example: 1248+48+5=1301 px down and 648+36=684 px across.
        params.topMargin = (cycleSizeHeight * 13) + (cycleSizeHeight/2) + (cycleSizeHeight/18);
        params.leftMargin = (cycleSizeWidth*9) + (cycleSizeWidth /2);
        mTopPinkAreaLayout.addView(pinkCycle5, params);
        pinkCycle5.setSoundEffectsEnabled(false);

        // Click Event
        pinkCycle5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), G5.class);
                startActivity(intent);
            }
        });

        // 6th cycle
        ImageView pinkCycle6 = new ImageView(this);
        pinkCycle6.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(cycleSizeWidth , cycleSizeWidth);
        // Example: 1152+48+16=1216 px down and 360+18=378 px across.
        params.topMargin = (cycleSizeHeight * 12) + (cycleSizeHeight/2) + (cycleSizeHeight/6);
        params.leftMargin = (cycleSizeWidth *5) + (cycleSizeWidth /4);
        mTopPinkAreaLayout.addView(pinkCycle6, params);
        pinkCycle6.setSoundEffectsEnabled(false);

        // Click Event
        pinkCycle6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), G6.class);
                startActivity(intent);
            }
        });

        // 7th cycle
        ImageView pinkCycle7 = new ImageView(this);
        pinkCycle7.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(cycleSizeWidth , cycleSizeWidth);
        // Example: 960+48+16+10=1034 px down and 36+72+24=132 px across.
        params.topMargin = (cycleSizeHeight * 10) + (cycleSizeHeight /2) + (cycleSizeHeight/6) + (cycleSizeHeight /9);
        params.leftMargin = (cycleSizeWidth/2) + (cycleSizeWidth *1) + (cycleSizeWidth/3);
        mTopPinkAreaLayout.addView(pinkCycle7, params);
        pinkCycle7.setSoundEffectsEnabled(false);

        // Click Event
        pinkCycle7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), G7.class);
                startActivity(intent);
            }
        });

        // 8th cycle
        ImageView pinkCycle8 = new ImageView(this);
        pinkCycle8.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(cycleSizeWidth , cycleSizeWidth);
        // The top margin adds fractions of the circle width to seven height units:
        // 672+36+24+14=746 px.
        params.topMargin = (cycleSizeHeight * 7) + (cycleSizeWidth /2) + (cycleSizeWidth /3) + (cycleSizeWidth /5);
        params.leftMargin = (cycleSizeWidth*4) + (cycleSizeWidth/6);
        mTopPinkAreaLayout.addView(pinkCycle8, params);
        pinkCycle8.setSoundEffectsEnabled(false);

        // Click Event
        pinkCycle8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), G8.class);
                startActivity(intent);
            }
        });

        // Second cycle that also opens G8
        ImageView pinkCycle8_2 = new ImageView(this);
        pinkCycle8_2.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(cycleSizeWidth , cycleSizeWidth);
        // Example: 1344+48+19=1411 px down and 18+72=90 px across.
        params.topMargin = (cycleSizeHeight * 14) + (cycleSizeHeight/2) + (cycleSizeHeight/5);
        params.leftMargin = (cycleSizeWidth /4) + (cycleSizeWidth *1);
        mTopPinkAreaLayout.addView(pinkCycle8_2, params);
        pinkCycle8_2.setSoundEffectsEnabled(false);

        // Click Event
        pinkCycle8_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same activity as the eighth circle, so G8 can be reached from two
                // places.
                Intent intent = new Intent(getApplicationContext(), G8.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Takes the title text, the target circle's top and left margins in pixels, and the display
     * width and height. It recomputes the same 15 and 20 units as onCreate, so the circle margins
     * it is given must come from those units to line up.
     */
    public void initTooltip(String mTooltipTitle, int cyclePinkMarginTop, int cyclePinkMarginLeft, int width, int height) {
        // The font is loaded again from the assets folder on every call.
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/BebasNeue.otf");
        int cycleSizeWidth = width / 15;
        int cycleSizeHeight = height / 20;

        // The first call only creates the bar. Later calls take the previous bar, shadow and
        // pointer out of the parent before new ones are built.
        if(toolTip == null) { // Creating brand-new View
            toolTip = new RelativeLayout(this);
        } else { // Remove existing Design + Current View
            mTopPinkAreaLayout.removeView(toolTip);
            mTopPinkAreaLayout.removeView(toolTipShadow);
            mTopPinkAreaLayout.removeView(toolTipBottom);

            // Reset Layout
            toolTip = new RelativeLayout(this);
        }
        toolTip.setBackgroundResource(R.color.tooltip_background);
        toolTip.setAlpha(0.9f);

        // TextView
        RelativeLayout.LayoutParams alignToolTipTitle = new RelativeLayout.LayoutParams(width / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        alignToolTipTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        alignToolTipTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        alignToolTipTitle.setMargins(20, 0, 0, 0);
        TextView textView = new TextView(this);
        textView.setText(mTooltipTitle);
        textView.setLayoutParams(alignToolTipTitle);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The colour comes from a string resource; Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it recognises.
        textView.setTextColor(Color.parseColor(this.getResources().getString(R.string.tooltip_title_color)));
        // The one-argument setTextSize reads the resource integer as scaled sp units.
        textView.setTextSize(this.getResources().getInteger(R.integer.tooltip_title_size));
        textView.setTypeface(tf);

        // Places the arrow image against the right edge of the bar, centred vertically, with a 20
        // px inset.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.setMargins(0, 0, 20, 0);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.tooltip_arrow);
        imageView.setLayoutParams(lp);

        toolTip.addView(textView);
        toolTip.addView(imageView);

        // On a 1080 px wide display the bar is 720x144 px: two thirds of the width, and two circle
        // widths high.
        int tooltipWidth = (width * 2 / 3);
        int tooltipHeight = (cycleSizeWidth * 2);

        // Setting Layout + Animation + Handling etc..
        params = new RelativeLayout.LayoutParams(tooltipWidth, tooltipHeight);
        // The bar ends where the pointer begins. For a circle at 204 with a 72 px unit, the
        // pointer top is 204+14-48=170, and the bar top is 170-144=26.
        int toolTipMarginTop =  cyclePinkMarginTop + (cycleSizeWidth / 5) - (cycleSizeWidth - (cycleSizeWidth / 3)) - (cycleSizeWidth * 2);
        params.topMargin = toolTipMarginTop;
        int toolTipMarginLeft = 0;

        // Keeps the 2/3-width tooltip on screen. With width 1080 the half-width is 360: left of
        // 360 pins it 15 px from the left edge, and a circle (size 72) at 672 or more pins it 15 px
        // from the right edge (margin 345).
        if(cyclePinkMarginLeft < ((width*2 / 3)/2)) { // Left Edge Event
            toolTipMarginLeft = 15; // Padding Applied
        } else if((cyclePinkMarginLeft + (cycleSizeWidth / 2) + ((width * 2 / 3) / 2)) >= (width - 15)) { // Right Edge Event
            int RIGHT_PADDING = 15;
            toolTipMarginLeft = width - RIGHT_PADDING - (width * 2 / 3); // Padding Applied
        } else { // Normal Event
            // The bar is centred over the circle. For a circle at 468 the margin is
            // 468-360+36=144, so the bar spans 144 to 864, centred on 504.
            toolTipMarginLeft = (cyclePinkMarginLeft - ((width * 2 / 3) / 2)) + (cycleSizeWidth / 2);
        }
        params.leftMargin = toolTipMarginLeft;

        // The pointer is 48 px tall (72-24), so in the example it spans 170 to 218 and overlaps
        // the top 14 px of the circle.
        int toolTipBottomMarginTop = cyclePinkMarginTop + (cycleSizeWidth / 5) - (cycleSizeWidth - (cycleSizeWidth / 3));
        // The pointer is one circle width wide with the same left margin, so it sits in the
        // circle's column whatever edge case moved the bar.
        int toolTipBottomMarginLeft = cyclePinkMarginLeft;
        // The shadow's top is the pointer's top, not the bar's, so it starts 144 px lower than the
        // bar in the example.
        int toolTipShadowMarginTop = cyclePinkMarginTop + (cycleSizeWidth / 5) - (cycleSizeWidth - (cycleSizeWidth / 3));
        // One fade-in object, 900 ms and slowing toward the end, is given to all three views so
        // they appear together.
        Animation tooltipFadeIn = new AlphaAnimation(0, 1);
        tooltipFadeIn.setInterpolator(new DecelerateInterpolator());
        tooltipFadeIn.setDuration(900);

        Animation tooltipFadeOut = new AlphaAnimation(1, 0);
        tooltipFadeOut.setInterpolator(new AccelerateInterpolator());
        tooltipFadeOut.setStartOffset(1000);
        tooltipFadeOut.setDuration(1000);

        // tooltip view + animation
        toolTip.setAnimation(tooltipFadeIn);

        // tooltip bottom + animation
        toolTipBottom = new View(this);
        toolTipBottom.setBackgroundResource(R.mipmap.tooltip_arrow_bottom);
        toolTipBottom.setAlpha(0.9f);
        toolTipBottomParams = new RelativeLayout.LayoutParams(cycleSizeWidth, cycleSizeWidth - (cycleSizeWidth / 3));
        toolTipBottomParams.topMargin = toolTipBottomMarginTop;
        toolTipBottomParams.leftMargin = toolTipBottomMarginLeft;
        toolTipBottom.setAnimation(tooltipFadeIn);

        // tooltip shadow + animation
        toolTipShadow = new View(this);
        toolTipShadow.setBackgroundResource(R.mipmap.tooltip_shadow);
        // The shadow is as wide as the bar and 9/8 of a circle width high: 720x81 px for a 72 px
        // unit.
        shadowParams = new RelativeLayout.LayoutParams(width * 2 / 3, cycleSizeWidth / 8 + cycleSizeWidth);

        shadowParams.topMargin = toolTipShadowMarginTop;
        // The shadow uses the bar's left margin, so it follows the same edge clamping as the bar.
        shadowParams.leftMargin = toolTipMarginLeft;
        toolTipShadow.setAnimation(tooltipFadeIn);

        // Children are drawn in the order they are added: the shadow over the bar, then the
        // pointer over both.
        mTopPinkAreaLayout.addView(toolTip, params);
        mTopPinkAreaLayout.addView(toolTipShadow, shadowParams);
        mTopPinkAreaLayout.addView(toolTipBottom, toolTipBottomParams);
    }
}
