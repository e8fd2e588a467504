/*
 * Shows an article screen with four pictures, each loaded by Glide from a URL made by joining the
 * shared base string with that picture's own string resource. onCreate inflates the layout, finds
 * the views, makes the close button end the activity and starts the four loads. It then reads the
 * screen size once. A tap on any picture builds a fresh MyCustomPopUpImage from that size and the
 * main layout and asks it for a popup of the same URL. A tap on the returned popup layout hands
 * that layout back to the helper for removal.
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
 * The popup helper and popup layout are fields shared by all four picture listeners, so each
 * picture tap overwrites what the previous tap stored.
 */
public class A4 extends AppCompatActivity {

    /**
     * layout
     */
    private RelativeLayout mA4MainLayout;

    /**
     * close button
     */
    private ImageView mCloseArticleMap;

    /**
     * picture
     */
    private ImageView mA4Image1;
    /**
     * If any of these ids is missing from activity_a4, findViewById returns null and the
     * setOnClickListener call on it below throws.
     */
    private ImageView mA4Image2;
    private ImageView mA4Image3;
    private ImageView mA4Image4;

    /**
     * custom popup image
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * Holds the layout from the latest initPopUpImageLayout call; it is read only right after
     * being set, to attach the remove listener.
     */
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which search this inflated layout and would
        // return null without it.
        setContentView(R.layout.activity_a4);

        // Root layout passed to every popup helper built below.
        mA4MainLayout = findViewById(R.id.a4_relative_layout);

        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mA4Image1 = findViewById(R.id.a4_image_view_1);
        mA4Image2 = findViewById(R.id.a4_image_view_2);
        mA4Image3 = findViewById(R.id.a4_image_view_3);
        mA4Image4 = findViewById(R.id.a4_image_view_4);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each URL is base plus a per-picture suffix, and the tap listener for that picture
        // rebuilds the same pair, so both must change together to keep the thumbnail and its popup
        // showing the same picture.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a4_image_1)).into(mA4Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a4_image_2)).into(mA4Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a4_image_3)).into(mA4Image3);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a4_image_4)).into(mA4Image4);

        // The size is read once here, and the final locals let the anonymous listeners capture it,
        // so every popup gets the pixel size the display had when onCreate ran.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels; // get width screen
        final int height = displayMetrics.heightPixels; // get height screen

        mA4Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new helper is built on every tap and stored in the shared field, replacing the
                // one from any earlier tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A4.this, width, height, mA4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a4_image_1));
                // The remove listener reads mMyCustomPopUpImage when the popup is tapped, not when
                // the popup was made, so it calls whichever helper the latest picture tap stored.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the popup that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Same steps as the first picture with the second suffix; the third and fourth listeners
        // below repeat them with their own suffixes.
        mA4Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(A4.this, width, height, mA4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a4_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        mA4Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(A4.this, width, height, mA4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a4_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        mA4Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(A4.this, width, height, mA4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a4_image_4));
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
