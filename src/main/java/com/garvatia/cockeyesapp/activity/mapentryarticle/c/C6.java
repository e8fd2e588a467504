/*
 * Shows an article screen with two pictures, each loaded by Glide from the base string joined with
 * its own string, c6_image_1 or c6_image_2. onCreate sets the layout, finds the views, lets the
 * close control finish the activity, starts both loads and reads the screen size once. Tapping
 * either picture builds a new MyCustomPopUpImage over the main layout and opens that picture's URL
 * in a pop-up layout; tapping the pop-up hands it back to the helper for removal. Both tap
 * handlers share the two pop-up fields, which keep only the latest helper and layout.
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

public class C6 extends AppCompatActivity {

    private ImageView mCloseArticleMap;

    /**
     * Root layout passed to each pop-up helper.
     */
    private RelativeLayout mC6MainLayout;

    private ImageView mC6Image1;
    private ImageView mC6Image2;

    /**
     * Shared by both tap handlers and overwritten on each tap.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c6);

        mC6MainLayout = (RelativeLayout) findViewById(R.id.c6_relative_layout);

        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mC6Image1 = (ImageView) findViewById(R.id.c6_image_view_1);
        mC6Image2 = (ImageView) findViewById(R.id.c6_image_view_2);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c6_image_1))
                .into(mC6Image1);

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c6_image_2))
                .into(mC6Image2);

        // The pixel size is read once; the final locals are captured by both tap handlers below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mC6Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C6.this, width, height, mC6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c6_image_1));

                // Set only on the returned RelativeLayout, which is what makes the cast in the
                // inner handler hold.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Same steps as the first picture, with c6_image_2 for the URL.
        mC6Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C6.this, width, height, mC6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c6_image_2));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read at tap time, so this goes through the helper created
                        // by the latest picture tap, which may be the other picture's.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

    }
}
