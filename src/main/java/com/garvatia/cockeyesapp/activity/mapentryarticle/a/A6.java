/*
 * Shows an article screen with three pictures, each loaded by Glide from a URL made of the shared
 * base string and that picture's own string resource. After inflating the layout and finding the
 * views, onCreate makes the close button end the activity and starts the loads. It reads the
 * screen size once, then gives each picture a tap listener that builds a fresh MyCustomPopUpImage
 * with that size and the main layout and opens a popup of the same URL. A tap on the popup layout
 * hands it back to the helper for removal.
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

/**
 * All three picture listeners share the two popup fields, so every picture tap overwrites the
 * values from the one before.
 */
public class A6 extends AppCompatActivity {

    /**
     * layout
     */
    private RelativeLayout mA6MainLayout;

    /**
     * image
     */
    private ImageView mA6Image1;
    private ImageView mA6Image2;
    private ImageView mA6Image3;

    /**
     * close button
     */
    private ImageView mCloseArticleMap;

    /**
     * custom popup image
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * Layout returned by the latest initPopUpImageLayout call, used right away to attach the
     * remove listener.
     */
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first; findViewById searches this inflated layout and returns null for views
        // not in it.
        setContentView(R.layout.activity_a6);

        // Passed to every popup helper built below.
        mA6MainLayout = findViewById(R.id.a6_relative_layout);

        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mA6Image1 = findViewById(R.id.a6_image_view_1);
        mA6Image2 = findViewById(R.id.a6_image_view_2);
        mA6Image3 = findViewById(R.id.a6_image_view_3);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each URL here is rebuilt from the same two strings in its tap listener, so the thumbnail
        // and the popup stay on the same picture only if both places change together.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a6_image_1)).into(mA6Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a6_image_2)).into(mA6Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a6_image_3)).into(mA6Image3);

        // Read once, so each popup gets the pixel size from when onCreate ran; the final locals
        // let the anonymous listeners capture it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels; // get width screen
        final int height = displayMetrics.heightPixels; // get height screen

        mA6Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new helper replaces the stored one on every tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A6.this, width, height, mA6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a6_image_1));
                // The field is read when the popup is tapped, so removal uses the helper from the
                // most recent picture tap.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the popup that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Same steps as the first picture, with the second suffix.
        mA6Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(A6.this, width, height, mA6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a6_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Same steps again, with the third suffix.
        mA6Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(A6.this, width, height, mA6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a6_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast holds because this listener sits only on the RelativeLayout
                        // from initPopUpImageLayout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });
    }
}
