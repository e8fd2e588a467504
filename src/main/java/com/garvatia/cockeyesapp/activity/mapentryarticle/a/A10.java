/*
 * Shows three images and opens a pop-up for any of them on tap. onCreate inflates the layout,
 * looks up the views, and lets the close view finish the activity. Glide then fills each ImageView
 * from the shared base string joined to that image's string. Each image listener builds a
 * MyCustomPopUpImage with the screen size and the main layout, asks it for a pop-up layout with
 * the same address, and makes a tap on that layout hand it back to onRemovePopUpImage.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.a;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

public class A10 extends AppCompatActivity {
    private RelativeLayout mA10MainLayout;
    /**
     * Holds the most recently created pop-up layout. Each image tap overwrites it.
     */
    private RelativeLayout mPopUpImageLayout;
    /**
     * Replaced on every image tap. Removal listeners read it when tapped, not when they were set,
     * so they use the newest helper.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private ImageView mCloseArticleMap;
    private ImageView mA10Image1;
    private ImageView mA10Image2;
    private ImageView mA10Image3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a10);
        // This is the container passed to every pop-up helper. It must be looked up after
        // setContentView, or findViewById finds nothing.
        mA10MainLayout = (RelativeLayout) findViewById(R.id.a10_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mA10Image1 = (ImageView) findViewById(R.id.a10_image_view_1);
        mA10Image2 = (ImageView) findViewById(R.id.a10_image_view_2);
        mA10Image3 = (ImageView) findViewById(R.id.a10_image_view_3);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the activity and so leaves this screen.
                finish();
            }
        });
        // Each address is the base string followed by the image's own string. The pop-up for the
        // same image builds an identical address.
        Glide.with(A10.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a10_image_1)).into(mA10Image1);
        Glide.with(A10.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a10_image_2)).into(mA10Image2);
        Glide.with(A10.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a10_image_3)).into(mA10Image3);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the default display's pixel size once. That size is reused for every pop-up.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Declared final so the anonymous click listeners can capture the values.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mA10Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a new helper for each tap, given the full screen size and the main
                // layout.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A10.this, width, height, mA10MainLayout);
                // Gets the pop-up layout for the first image. The listener attached next is what
                // removes it on tap.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a10_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mA10Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the first image, but with the second image's string.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A10.this, width, height, mA10MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a10_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mA10Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same again for the third image. This tap also overwrites both shared fields.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A10.this, width, height, mA10MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a10_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });
    }
}
