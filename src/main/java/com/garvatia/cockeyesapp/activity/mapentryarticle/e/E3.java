/*
 * Shows an article screen with two thumbnails, each loaded by Glide from the base string joined
 * with e3_image_1 or e3_image_2, and a close control that finishes the activity. onCreate binds
 * views, starts both loads, measures the display once and sets a tap handler per thumbnail. A tap
 * creates a new MyCustomPopUpImage and asks it for a layout for that thumbnail's string. It then
 * makes a tap on the layout return it to the helper, which is held in a field shared by both
 * handlers.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.e;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

public class E3 extends AppCompatActivity {

    private RelativeLayout mE3MainLayout;
    private ImageView mCloseArticleMap;
    /**
     * Thumbnail n pairs with resource e3_image_n for both its load and its pop-up.
     */
    private ImageView mE3Image1, mE3Image2;
    private RelativeLayout mPopUpImageLayout;
    /**
     * Shared by both tap handlers and overwritten on each tap, so a removal always goes to the
     * helper from the most recent tap.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the lookups below; without it they return null and the listener calls
        // throw.
        setContentView(R.layout.activity_e3);

        mE3MainLayout = findViewById(R.id.e3_relative_layout);

        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mE3Image1 = findViewById(R.id.e3_image_view_1);
        mE3Image2 = findViewById(R.id.e3_image_view_2);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                E3.this.finish();
            }
        });

        // Glide.with(E3.this) binds the load to this activity's lifecycle; the result arrives
        // asynchronously.
        Glide.with(E3.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e3_image_1))
                .into(mE3Image1);
        Glide.with(E3.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e3_image_2))
                .into(mE3Image2);

        // Read once, in physical pixels; both handlers reuse these captured values.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mE3Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the first thumbnail builds a fresh helper from base plus e3_image_1.
                mMyCustomPopUpImage = new MyCustomPopUpImage(E3.this, width, height, mE3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e3_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        mE3Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the first handler, but for base plus e3_image_2.
                mMyCustomPopUpImage = new MyCustomPopUpImage(E3.this, width, height, mE3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e3_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

    }

}
