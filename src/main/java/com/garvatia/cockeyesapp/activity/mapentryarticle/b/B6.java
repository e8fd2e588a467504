/*
 * Shows an article page from layout activity_b6 with three images, each loaded by Glide from the
 * base resource joined to its own image resource. Tapping any of them builds a new
 * MyCustomPopUpImage from this activity, the display size and the main layout, then requests a
 * popup layout for that image's URL. All three listeners write the same two popup fields, and a
 * tap on a popup layout passes that layout to whichever helper the field holds at that moment. The
 * close icon simply finishes the activity.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.b;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

public class B6 extends AppCompatActivity {
    private RelativeLayout mB6MainLayout;
    /**
     * Each of the three image views has its own tap listener below; the close view only finishes
     * the activity.
     */
    private ImageView mCloseArticleMap, mB6Image1, mB6Image2, mB6Image3;
    /**
     * The layout from the most recent tap of any image; each listener overwrites it.
     */
    private RelativeLayout mPopUpImageLayout;
    /**
     * Replaced on each tap by any of the three listeners, so removing an older popup goes through
     * the newest helper rather than the one that created it.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b6);

        mB6MainLayout = (RelativeLayout) findViewById(R.id.b6_relative_layout);

        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mB6Image1 = (ImageView) findViewById(R.id.b6_image_view_1);
        mB6Image2 = (ImageView) findViewById(R.id.b6_image_view_2);
        mB6Image3 = (ImageView) findViewById(R.id.b6_image_view_3);
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each URL is base plus image name with no separator added: base "a/" and "c.jpg" give
        // "a/c.jpg", so base must carry the trailing separator. Glide.with(this) binds the loads
        // to this activity's lifecycle.
        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.b6_image_1))
                .into(mB6Image1);

        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.b6_image_2))
                .into(mB6Image2);

        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.b6_image_3))
                .into(mB6Image3);


        // Fetched once and captured as finals by all three listeners; on a 1440 by 2560 display
        // each helper gets width 1440 and height 2560.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        // Builds a new helper per tap and asks it for a popup of the same URL used by Glide above,
        // so the two resource lookups must stay identical.
        mB6Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B6.this, width, height, mB6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b6_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    // Removes the layout this listener was set on; the clicked view is that layout.
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });
        // Differs from the first listener only in the image resource; it writes the same shared
        // fields.
        mB6Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B6.this, width, height, mB6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b6_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Third copy of the same flow for b6_image_3; a tap here replaces the helper and layout
        // fields set by the other two images.
        mB6Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B6.this, width, height, mB6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b6_image_3));
                // The clicked view is the layout this listener was set on, which is why the cast
                // to RelativeLayout holds.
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
