/*
 * Shows an article page from layout activity_b5 with two images, each loaded by Glide from a URL
 * made of the base resource plus its own image resource. Tapping either image creates a new
 * MyCustomPopUpImage bound to this activity, the display size and the main layout, and asks it for
 * a popup layout of that same URL. Both image listeners write the same two popup fields, and
 * tapping a popup layout hands that layout to the helper held in the field at that moment.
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

public class B5 extends AppCompatActivity {
    private RelativeLayout mB5MainLayout;
    private ImageView mCloseArticleMap, mB5Image1, mB5Image2;
    /**
     * Holds the layout from the latest tap of either image; both listeners overwrite it.
     */
    private RelativeLayout mPopUpImageLayout;
    /**
     * Shared by both image listeners and replaced on each tap, so a popup tapped after a newer one
     * was opened is removed through the newer helper.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5);

        mB5MainLayout = (RelativeLayout) findViewById(R.id.b5_relative_layout);

        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mB5Image1 = (ImageView) findViewById(R.id.b5_image_view_1);
        mB5Image2 = (ImageView) findViewById(R.id.b5_image_view_2);
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The URL is base and image name concatenated with nothing between them, so base "a/" with
        // "b.jpg" loads "a/b.jpg"; Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.b5_image_1))
                .into(mB5Image1);

        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.b5_image_2))
                .into(mB5Image2);


        // Computed once so both listeners can capture the same final values; a 720 by 1280 display
        // hands 720 and 1280 to every helper.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        mB5Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh helper is built on each tap, even when an earlier one has not been
                // removed.
                mMyCustomPopUpImage = new MyCustomPopUpImage(B5.this, width, height, mB5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b5_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    // Removes the popup that was tapped; the clicked view is its layout.
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });
        // Same steps as the first image, with only the image resource changed; the popup URL must
        // stay equal to the one Glide loads above.
        mB5Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B5.this, width, height, mB5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b5_image_2));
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
