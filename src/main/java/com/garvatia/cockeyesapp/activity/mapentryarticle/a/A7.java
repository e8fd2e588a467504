/*
 * Shows an article screen with one picture loaded by Glide from the base string joined with its
 * own string resource. A close button ends the activity. Tapping the picture builds a
 * MyCustomPopUpImage from the screen size and the main layout and opens a popup of the same URL,
 * and tapping that popup hands it back to the helper to remove.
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

public class A7 extends AppCompatActivity {

    /**
     * layout
     */
    private RelativeLayout mA7MainLayout;

    /**
     * image
     */
    private ImageView mA7Image1;

    /**
     * close button
     */
    private ImageView mCloseArticleMap;

    /**
     * custom popup image
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * Set on each picture tap and read at once to attach the remove listener.
     */
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below search this layout, so it has to be set first or they return null.
        setContentView(R.layout.activity_a7);

        mA7MainLayout = findViewById(R.id.a7_relative_layout);

        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mA7Image1 = findViewById(R.id.a7_image_view_1);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The same base and suffix pair is built again in the tap listener; both must change
        // together.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a7_image_1)).into(mA7Image1);

        // Read once; the final locals let the listener capture the size, so the popup uses the
        // value from onCreate.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels; // get width screen
        final int height = displayMetrics.heightPixels; // get height screen

        mA7Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new helper and replaces the stored one.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A7.this, width, height, mA7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a7_image_1));
                // The field is read when the popup is tapped, so removal goes through the helper
                // from the latest picture tap.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the popup that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });
    }
}
