/*
 * Builds a screen of three images. After inflating the layout it looks up the views, has Glide
 * fill each ImageView from the shared base string plus that image's own string, and wires the
 * taps. Tapping the close view ends the activity. Tapping an image builds a MyCustomPopUpImage
 * from the screen size and the main layout and gets a pop-up layout for the same address; a tap on
 * that layout passes it back for removal. The screen size is read once, before any listener can
 * run.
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

public class A1 extends AppCompatActivity {
    private RelativeLayout mA1MainLayout;
    /**
     * Holds only the latest pop-up layout, because every image tap overwrites it.
     */
    private RelativeLayout mPopUpImageLayout;
    /**
     * A new helper is stored here on every image tap. The removal listeners read this field when
     * they fire, so they call whichever helper was created last.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private ImageView mCloseArticleMap;
    private ImageView mA1Image1;
    private ImageView mA1Image2;
    private ImageView mA1Image3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a1);
        // This is the parent layout handed to every pop-up helper. Lookups succeed only after
        // setContentView above has inflated the layout.
        mA1MainLayout = (RelativeLayout) findViewById(R.id.a1_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mA1Image1 = (ImageView) findViewById(R.id.a1_image_view_1);
        mA1Image2 = (ImageView) findViewById(R.id.a1_image_view_2);
        mA1Image3 = (ImageView) findViewById(R.id.a1_image_view_3);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the previous one.
                finish();
            }
        });
        // Each address is the base string plus one per-image string. The same address is passed to
        // the matching pop-up, so the thumbnail and the pop-up show one image.
        Glide.with(A1.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a1_image_1)).into(mA1Image1);
        Glide.with(A1.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a1_image_2)).into(mA1Image2);
        Glide.with(A1.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a1_image_3)).into(mA1Image3);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the default display's size in pixels, which every pop-up
        // receives.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // These are final so the anonymous listeners below can capture them.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mA1Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a fresh helper on each tap, sized to the whole screen and given the main
                // layout.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A1.this, width, height, mA1MainLayout);
                // The returned layout gets its own listener next; without it, nothing shown here
                // removes the pop-up.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a1_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mA1Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as image 1, using the second image's string.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A1.this, width, height, mA1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a1_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mA1Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps again for the third image. It replaces the fields set by any earlier
                // tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A1.this, width, height, mA1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a1_image_3));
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
