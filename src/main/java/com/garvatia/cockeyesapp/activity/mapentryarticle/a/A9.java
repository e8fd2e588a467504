/*
 * Shows an article screen with two pictures, each loaded by Glide from the shared base string
 * joined with a per-picture string resource. The close button ends the activity. A tap on either
 * picture builds a fresh MyCustomPopUpImage from the screen size and the main layout and asks it
 * for a popup of the same URL. A tap on that popup layout hands it back to the helper for removal.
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
 * The two picture listeners write the same popup fields, so each picture tap overwrites the
 * previous tap's helper and layout.
 */
public class A9 extends AppCompatActivity {

    /**
     * layout
     */
    private RelativeLayout mA9MainLayout;

    /**
     * image
     */
    private ImageView mA9Image1;
    private ImageView mA9Image2;

    /**
     * close button
     */
    private ImageView mCloseArticleMap;

    /**
     * custom popup image
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * Set by each picture tap and read straight away to attach the remove listener.
     */
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before the lookups, which search this layout and return null otherwise.
        setContentView(R.layout.activity_a9);

        mA9MainLayout = findViewById(R.id.a9_relative_layout);

        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mA9Image1 = findViewById(R.id.a9_image_view_1);
        mA9Image2 = findViewById(R.id.a9_image_view_2);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each base and suffix pair is built again in the matching tap listener, so a URL change
        // must be made in both places.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a9_image_1)).into(mA9Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a9_image_2)).into(mA9Image2);

        // Read once; the final locals let both listeners capture the size, so popups use the value
        // from onCreate.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels; // get width screen
        final int height = displayMetrics.heightPixels; // get height screen

        mA9Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces any helper stored by an earlier tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A9.this, width, height, mA9MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a9_image_1));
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
        mA9Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(A9.this, width, height, mA9MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a9_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast holds because this listener is attached only to the
                        // RelativeLayout returned by initPopUpImageLayout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });
    }
}
