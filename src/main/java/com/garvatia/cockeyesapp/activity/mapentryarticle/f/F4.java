/*
 * Shows an article screen with three network images, any of which can be opened in a pop-up.
 * onCreate sets the layout, looks up the views, loads each thumbnail with Glide and measures the
 * screen once. It then gives each image a tap handler. Each tap builds a new MyCustomPopUpImage in
 * the shared field and asks it for a pop-up layout for the same address as the thumbnail. That
 * layout gets a dismiss handler, which reads the field again when it is tapped.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.f;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

public class F4 extends AppCompatActivity {

    private RelativeLayout mF4MainLayout;
    private ImageView mCloseArticleMap;
    private ImageView mF4Image1;
    private ImageView mF4Image2;
    private ImageView mF4Image3;

    private MyCustomPopUpImage mMyCustomPopUpImage;
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the lookups below, because findViewById searches the
        // inflated views. Each id must exist in activity_f4 with the cast type, or the cast or
        // setOnClickListener calls fail.
        setContentView(R.layout.activity_f4);

        // The root layout is handed to every pop-up helper created below.
        mF4MainLayout = (RelativeLayout) findViewById(R.id.f4_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mF4Image1 = (ImageView) findViewById(R.id.f4_image_view_1);
        mF4Image2 = (ImageView) findViewById(R.id.f4_image_view_2);
        mF4Image3 = (ImageView) findViewById(R.id.f4_image_view_3);


        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this screen, so the activity that started it shows again.
                finish();
            }
        });

        // Glide.with(this) ties the request to this activity's lifecycle. The address is the base
        // string followed by the image string with nothing between them, so base "B" and path "p"
        // give "Bp".
        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f4_image_1))
                .into(mF4Image1);

        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f4_image_2))
                .into(mF4Image2);

        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f4_image_3))
                .into(mF4Image3);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // These are measured once and declared final so the anonymous listeners can capture them.
        // Every pop-up here gets the size from when onCreate ran.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mF4Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap replaces the helper in the field, so the field holds the helper of the
                // most recent tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(F4.this, width, height, mF4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f4_image_1));
                // The dismiss handler goes on the layout the helper returned, so tapping that
                // layout removes it.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v1);
                    }
                });
            }
        });

        mF4Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(F4.this, width, height, mF4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f4_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v2);
                    }
                });
            }
        });

        mF4Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(F4.this, width, height, mF4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f4_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v3) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v3);
                    }
                });
            }
        });
    }
}
