/*
 * Shows a three-thumbnail article screen and enlarges a thumbnail in a popup when it is tapped.
 * The flow is the same as C1's. Each image address is the base string followed by c2_image_N.
 * Glide loads it into thumbnail N, and a tap hands the same address to a new MyCustomPopUpImage
 * together with the screen size and the main layout. A tap on the resulting popup layout removes
 * it, and the close icon finishes the activity.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.c;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

/**
 * C-2
 */

public class C2 extends AppCompatActivity {
    /**
     * Root of activity_c2, passed to each MyCustomPopUpImage that a tap creates.
     */
    private RelativeLayout mC2MainLayout;

    private ImageView mCloseArticleMap;

    /**
     * Thumbnail N is bound to id c2_image_view_N and shows string resource c2_image_N.
     */
    private ImageView mC2Image1;
    private ImageView mC2Image2;
    private ImageView mC2Image3;

    // popUpImage layout
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * These fields hold only the latest popup. Each thumbnail tap overwrites both; the dismiss
     * listener removes the popup that was tapped.
     */
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls, which otherwise return null.
        setContentView(R.layout.activity_c2);

        mC2MainLayout = (RelativeLayout) findViewById(R.id.c2_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mC2Image1 = (ImageView) findViewById(R.id.c2_image_view_1);
        mC2Image2 = (ImageView) findViewById(R.id.c2_image_view_2);
        mC2Image3 = (ImageView) findViewById(R.id.c2_image_view_3);


        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Address = base string + c2_image_N; the tap handlers below rebuild the same string for
        // the popup, so both places change together.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c2_image_1)).into(mC2Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c2_image_2)).into(mC2Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c2_image_3)).into(mC2Image3);

        // Display
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Measured once and captured as final locals by all three tap handlers.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mC2Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new helper replaces the previous one on every tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(C2.this, width, height, mC2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c2_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast holds because this listener is attached only to the
                        // RelativeLayout returned by initPopUpImageLayout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 2 repeats thumbnail 1's steps with c2_image_2.
        mC2Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C2.this, width, height, mC2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c2_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 3 repeats them with c2_image_3.
        mC2Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C2.this, width, height, mC2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c2_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });
    }
}
