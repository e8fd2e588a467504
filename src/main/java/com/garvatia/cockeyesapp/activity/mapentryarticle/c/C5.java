/*
 * Shows an article screen with one picture, fetched by Glide from the base string followed by the
 * c5_image_1 string. onCreate sets the layout, looks up the views, makes the close control finish
 * the activity, starts the load and measures the screen once. Tapping the picture creates a new
 * MyCustomPopUpImage over the main layout and opens that same URL in a pop-up layout; tapping the
 * pop-up passes it back to the helper to remove it.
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

public class C5 extends AppCompatActivity {

    private ImageView mCloseArticleMap;

    private ImageView mC5Image1;

    private RelativeLayout mC5MainLayout;

    /**
     * Overwritten by every picture tap; they hold only the helper and layout from the latest one.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c5);

        mC5MainLayout = (RelativeLayout) findViewById(R.id.c5_relative_layout);

        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mC5Image1 = (ImageView) findViewById(R.id.c5_image_view_1);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The two strings are joined as is, with no separator added, and the result is the same
        // URL the pop-up opens later.
        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c5_image_1))
                .into(mC5Image1);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mC5Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C5.this, width, height, mC5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c5_image_1));

                // The handler reads mMyCustomPopUpImage at tap time, so it goes through the helper
                // from the latest picture tap.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });
    }
}
