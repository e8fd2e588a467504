/*
 * Draws a map screen with eleven pink circle markers placed by code at fixed fractions of the
 * display size. Each marker, when tapped, opens its matching activity, A1 to A11, on top of this
 * one. onCreate sets the layout, wires the close image to finish, measures the display and adds
 * every marker to mBottomDarkGreenAreaLayout with its own absolute margins. initTooltip builds a
 * titled box with an arrow and a shadow above a given marker position, clamped to the screen's
 * sides, and swaps out any tooltip it drew before. It reuses the shared fields params, toolTip,
 * toolTipBottom and toolTipShadow between calls.
 */
package com.garvatia.cockeyesapp.activity.a;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A1;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A10;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A11;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A2;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A3;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A4;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A5;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A6;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A7;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A8;
import com.garvatia.cockeyesapp.activity.mapentryarticle.a.A9;

public class A extends AppCompatActivity {

    private RelativeLayout mBottomDarkGreenAreaLayout;
    private ImageView mCloseArea;
    /**
     * params gets a fresh object for every marker and for the tooltip box; the other two hold the
     * arrow and shadow layout of the latest initTooltip call.
     */
    private RelativeLayout.LayoutParams params,  toolTipBottomParams, shadowParams;
    /**
     * Null until initTooltip first runs; after that it marks that a tooltip, arrow and shadow are
     * in the layout and must be removed before new ones are added.
     */
    private RelativeLayout toolTip;
    private View toolTipBottom, toolTipShadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a);
        mBottomDarkGreenAreaLayout = (RelativeLayout) findViewById(R.id.bottom_dark_greeen_area_relative_layout);
        mCloseArea = (ImageView)findViewById(R.id.bottom_dark_green_area_close_image_view);

        mCloseArea.setSoundEffectsEnabled(false);
        mCloseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only finishes this screen, returning to the previous activity on the
                // back stack.
                finish();
            }
        });

        // Metrics come from the default display, not from the layout, so every marker position
        // scales with the full screen size in pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = (metrics.heightPixels);

        // row is one fifteenth of the width and col one twentieth of the height, both rounded
        // down; on a 1080 x 1920 display row is 72 and col is 96, and row is also each marker's
        // side.
        int row = width/15;
        int col = height/20;

        //A1 point
        ImageView pinkCycleA1 = new ImageView(this);
        pinkCycleA1.setImageResource(R.mipmap.pink_cycle);
        // A new LayoutParams is made for each marker because addView keeps the object it is given;
        // changing one shared object would move the markers already added.
        params = new RelativeLayout.LayoutParams(row,row);
        // With row 72 and col 96 the first marker is a 72 px square sitting 1536 px down and 792
        // px across.
        params.topMargin = col*16;
        params.leftMargin = row*11;

        mBottomDarkGreenAreaLayout.addView(pinkCycleA1 , params);
        pinkCycleA1.setSoundEffectsEnabled(false);
        // A1 opens on top without finishing this screen, so Back from it comes back to the map.
        pinkCycleA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A1.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA2 = new ImageView(this);
        pinkCycleA2.setImageResource(R.mipmap.pink_cycle);
        params  = new RelativeLayout.LayoutParams(row,row);
        // Small fractions of a unit fine-tune the position and are each rounded down on their own:
        // col/18 is 5 and row/10 is 7 at 1080 x 1920, giving 1541 down and 583 across.
        params.topMargin = (col*16)+(col/18);
        params.leftMargin = (row*8)+(row/10);

        mBottomDarkGreenAreaLayout.addView(pinkCycleA2 , params);
        pinkCycleA2.setSoundEffectsEnabled(false);
        pinkCycleA2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A2.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA3 = new ImageView(this);
        pinkCycleA3.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row,row);
        params.topMargin = (col*13)+(col/6);
        params.leftMargin = (row*8)+(row/3);

        mBottomDarkGreenAreaLayout.addView(pinkCycleA3 , params);
        pinkCycleA3.setSoundEffectsEnabled(false);
        pinkCycleA3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A3.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA4 = new ImageView(this);
        pinkCycleA4.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row,row);
        // Three terms add up here: 96*11 + 24 + 10 gives 1090 px down at 1080 x 1920.
        params.topMargin = (col*11)+(col/4)+(col/9);
        params.leftMargin = row*5;

        mBottomDarkGreenAreaLayout.addView(pinkCycleA4 , params);
        pinkCycleA4.setSoundEffectsEnabled(false);
        pinkCycleA4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A4.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA5 = new ImageView(this);
        pinkCycleA5.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row,row);
        params.topMargin = (col*9)+(col/5) + (col/10);
        params.leftMargin = (row*6)+(row/4)+(row/5);

        mBottomDarkGreenAreaLayout.addView(pinkCycleA5 , params);
        pinkCycleA5.setSoundEffectsEnabled(false);
        pinkCycleA5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A5.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA6 = new ImageView(this);
        pinkCycleA6.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row,row);
        params.topMargin = (col*8)+(col/3)+(col/11);
        // Four rounded-down parts give the left edge: 360 + 36 + 24 + 8 = 428 px at width 1080.
        params.leftMargin = (row*5)+(row/2)+(row/3)+(row/9);

        mBottomDarkGreenAreaLayout.addView(pinkCycleA6 , params);
        pinkCycleA6.setSoundEffectsEnabled(false);
        pinkCycleA6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A6.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA7 = new ImageView(this);
        pinkCycleA7.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row,row);
        params.topMargin = (col*11) + (col/4)+(col/6);
        params.leftMargin = (row*10)+(row/4);

        mBottomDarkGreenAreaLayout.addView(pinkCycleA7 , params);
        pinkCycleA7.setSoundEffectsEnabled(false);
        pinkCycleA7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A7.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA8 = new ImageView(this);
        pinkCycleA8.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row,row);
        params.topMargin = (col*8)+(col/2)+(col/4)+(col/9);
        params.leftMargin = (row*12)+(row/4);

        mBottomDarkGreenAreaLayout.addView(pinkCycleA8 , params);
        pinkCycleA8.setSoundEffectsEnabled(false);
        pinkCycleA8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A8.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA9 = new ImageView(this);
        pinkCycleA9.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row,row);
        params.topMargin = (col*7)+(col/6);
        // This marker subtracts a fraction instead of adding one: 648 - 9 = 639 px across at width
        // 1080.
        params.leftMargin = (row*9)-(row/8);

        mBottomDarkGreenAreaLayout.addView(pinkCycleA9 , params);
        pinkCycleA9.setSoundEffectsEnabled(false);
        pinkCycleA9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A9.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA10 = new ImageView(this);
        pinkCycleA10.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row,row);
        params.topMargin = (col*3)+(col/5);
        params.leftMargin = (row*4)+(row/10);

        mBottomDarkGreenAreaLayout.addView(pinkCycleA10 , params);
        pinkCycleA10.setSoundEffectsEnabled(false);
        pinkCycleA10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A10.class);
                startActivity(intent);
            }
        });

        ImageView pinkCycleA11 =new ImageView(this);
        pinkCycleA11.setImageResource(R.mipmap.pink_cycle);
        params = new RelativeLayout.LayoutParams(row,row);
        params.topMargin = (col*2) + (col/4);
        params.leftMargin = (row*5);

        mBottomDarkGreenAreaLayout.addView(pinkCycleA11 , params);
        pinkCycleA11.setSoundEffectsEnabled(false);
        pinkCycleA11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), A11.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a tooltip for one marker, given the marker's top and left margins and the screen width
     * and height in pixels. The width is used to rebuild the same row unit that onCreate uses.
     */
    public void initTooltip(String mTooltipTitle , int cyclePinkMarginTop , int cyclePinkMarginLeft , int width , int height){
        // The font is loaded from the asset on every call.
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets() , "fonts/BebasNeue.otf");
        int toolTipMarginTop, toolTipMarginLeft;
        int toolTipBottomMarginLeft, toolTipBottomMarginTop;
        int toolTipShadowMarginTop;

        int row = width/15;
        int col = height/20;

        // Only one tooltip is kept: a later call removes the box, shadow and arrow of the previous
        // call before building new ones, and the first call has nothing to remove.
        if (toolTip == null){
            toolTip = new RelativeLayout(this);
        } else {
            mBottomDarkGreenAreaLayout.removeView(toolTip);
            mBottomDarkGreenAreaLayout.removeView(toolTipShadow);
            mBottomDarkGreenAreaLayout.removeView(toolTipBottom);
            toolTip = new RelativeLayout(this);
        }

        toolTip.setBackgroundResource(R.color.tooltip_background);
        toolTip.setAlpha(0.9f);

        RelativeLayout.LayoutParams alignToolTipTitle = new RelativeLayout.LayoutParams(
                width/2 ,
                (ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        alignToolTipTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        alignToolTipTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The title takes half the screen width, sits 20 px from the box's left and stays on one
        // line, ending in an ellipsis when too long.
        alignToolTipTitle.setMargins(20 , 0 , 0 ,0);

        TextView textView = new TextView(this);
        textView.setText(mTooltipTitle);
        textView.setLayoutParams(alignToolTipTitle);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor(getResources().getString(R.string.tooltip_title_color)));
        textView.setTextSize(getResources().getInteger(R.integer.tooltip_title_size));
        textView.setTypeface(tf);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The arrow image is pinned 20 px from the box's right edge and vertically centred, like
        // the title.
        lp.setMargins(0 , 0 , 20 , 0);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.tooltip_arrow);
        imageView.setLayoutParams(lp);

        toolTip.addView(textView);
        toolTip.addView(imageView);

        // The box is two thirds of the screen wide and two row units tall, 720 x 144 at width
        // 1080.
        params = new RelativeLayout.LayoutParams((width*2)/3 , (row*2));
        // The arrow's top is the marker's top minus two thirds of row, plus row/5, and the box
        // sits 2*row above that. For a marker at 1541 with row 72, the arrow top is 14 + 1541 - 48
        // = 1507 and the box top is 1507 - 144 = 1363, so the box ends where the arrow starts.
        toolTipMarginTop = (row/5)+(cyclePinkMarginTop - (row-(row/3))) - row*2;
        params.topMargin = toolTipMarginTop;

        // The box's left edge stays 15 px inside the screen and is otherwise centred on the
        // marker. With width 1080 the box is 720 wide: a marker left under 360 gives 15; a marker
        // left where left + 36 + 360 is 1065 or more gives 345; a marker left of 583 gives
        // 583 - 360 + 36 = 259.
        if ( cyclePinkMarginLeft < ((width*2)/3)/2){
            toolTipMarginLeft = 15;
        } else if ((cyclePinkMarginLeft + (row/2) + ((width*2/3)/2)) >= width-15) {
            toolTipMarginLeft = width - 15 - ((width*2)/3);
        } else{
            toolTipMarginLeft = cyclePinkMarginLeft - ((width*2)/3)/2 + (row/2);
        }
        params.leftMargin = toolTipMarginLeft ;

        // The arrow is one row wide, the same as a marker, so a left margin equal to the marker's
        // places it directly above it.
        toolTipBottomMarginLeft = (cyclePinkMarginLeft);
        toolTipBottomMarginTop  = (row/5)+(cyclePinkMarginTop- (row-(row/3)));
        // The shadow shares the arrow's top and the box's left and width, so it runs along under
        // the box's lower edge; it is row + row/8 tall, 81 px when row is 72.
        toolTipShadowMarginTop = (row/5)+(cyclePinkMarginTop- (row-(row/3)));

        // A single 900 ms fade-in is set on the box, arrow and shadow so the three appear
        // together.
        Animation fadeIn = new AlphaAnimation(0.0f,1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(900L);

        Animation fadeOut = new AlphaAnimation(1.0F,0.0F);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(1000L);
        fadeOut.setDuration(1000L);

        toolTip.setAnimation(fadeIn);

        // arrow below the tool tip
        toolTipBottom = new View(this);
        toolTipBottom.setBackgroundResource(R.mipmap.tooltip_arrow_bottom);
        // The arrow uses the box's 0.9 alpha so both look like one shape; the shadow keeps full
        // opacity.
        toolTipBottom.setAlpha(0.9f);
        toolTipBottomParams = new RelativeLayout.LayoutParams(row,row-(row/3));
        toolTipBottomParams.topMargin = toolTipBottomMarginTop;
        toolTipBottomParams.leftMargin = toolTipBottomMarginLeft;
        toolTipBottom.setAnimation(fadeIn);

        // shadow for tool tip
        toolTipShadow = new View(this);
        toolTipShadow.setBackgroundResource(R.mipmap.tooltip_shadow);
        shadowParams = new RelativeLayout.LayoutParams(((width*2)/3),(row/8)+row);
        shadowParams.topMargin = toolTipShadowMarginTop;
        shadowParams.leftMargin = toolTipMarginLeft;
        toolTipShadow.setAnimation(fadeIn);

        // Adding order sets drawing order: the box first, then the shadow, then the arrow on top
        // of both.
        mBottomDarkGreenAreaLayout.addView(toolTip ,params);
        mBottomDarkGreenAreaLayout.addView(toolTipShadow ,shadowParams);
        mBottomDarkGreenAreaLayout.addView(toolTipBottom ,toolTipBottomParams);
    }
}
