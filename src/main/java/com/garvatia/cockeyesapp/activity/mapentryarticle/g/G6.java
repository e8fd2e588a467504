/*
 * Shows an article page with two network images, a close button that finishes the activity, and a
 * tap-to-enlarge overlay for each image. Each image URL is the base string resource joined to a
 * per-image string resource. Glide.with(this) loads that URL into the matching ImageView, which
 * ties the request to this activity's lifecycle. The display's pixel size is read once in
 * onCreate. On every thumbnail tap that size goes, with the root layout, to a fresh
 * MyCustomPopUpImage, and tapping the overlay it returns passes that overlay to
 * onRemovePopUpImage.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.g;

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
 * Show bt clicking on G6 icon on map
 */
public class G6 extends AppCompatActivity {
    /**
     * The root layout is handed to each pop-up helper; the pop-up field holds only the overlay
     * built by the latest tap.
     */
    private RelativeLayout mG6MainLayout, mPopUpImageLayout;
    private ImageView mCloseArticleMap, mG6Image1, mG6Image2;
    /**
     * Replaced on every thumbnail tap, and an overlay's tap handler reads this field when it
     * fires, so it always reaches the most recently created helper.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g6);
        mG6MainLayout = (RelativeLayout) findViewById(R.id.g6_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mG6Image1 = (ImageView) findViewById(R.id.g6_image_view_1);
        mG6Image2 = (ImageView) findViewById(R.id.g6_image_view_2);

        // setonclickListener on close button
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                G6.this.finish();
            }
        });

        //downloading image
        Glide.with(this).
                load(getResources().getString(R.string.base) + getResources().getString(R.string.g6_image_1)) // image url
                .into(mG6Image1); // imageview object

        //downloading image
        Glide.with(this).
                load(getResources().getString(R.string.base) + getResources().getString(R.string.g6_image_2))      // image url
                .into(mG6Image2);  // imageview object

        // Measured once here rather than per tap; the values are in pixels and describe the
        // default display at the time the activity was created.
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Kept as final locals so the anonymous click listeners below can capture them.
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        // Overlay pop up image
        // setonclickListener on small image.
        mG6Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get images
                mMyCustomPopUpImage = new MyCustomPopUpImage(G6.this, width, height, mG6MainLayout);

                // The overlay gets the same URL as the thumbnail, base plus g6_image_1, so the
                // enlarged view shows the image already loaded above.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.g6_image_1));

                // Attached anew on each tap because each tap returns a new overlay layout.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This removes the pop-up this listener was attached to; the clicked view
                        // is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }

        });

        // setonclickListener on small image.
        mG6Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get images
                mMyCustomPopUpImage = new MyCustomPopUpImage(G6.this, width, height, mG6MainLayout);

                // Same flow as the first thumbnail, with g6_image_2 as the URL suffix.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.g6_image_2));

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
