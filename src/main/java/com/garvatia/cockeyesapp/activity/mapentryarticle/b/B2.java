/*
 * Shows an article screen with five pictures, each loaded into its thumbnail view from the shared
 * base string plus that picture's own string resource. A tap on any thumbnail reuses the screen
 * width and height taken once in onCreate, builds a MyCustomPopUpImage helper around the root
 * layout and requests a pop-up layout for the same URL. The five tap handlers differ only in which
 * view and which string they use. Each pop-up is dismissed by tapping it, which hands the layout
 * back to the helper, and the close icon finishes the activity.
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

public class B2 extends AppCompatActivity {

    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * Holds only the layout from the latest tap; earlier pop-ups are reached through the view
     * argument of their own click listener, not through this field.
     */
    private RelativeLayout mPopUpImageLayout;

    /**
     * Root of the inflated layout; every helper is given this same view, and it is kept as a field
     * so the listeners can reach it.
     */
    private RelativeLayout mB2MainLayout;
    private ImageView mCloseArticleMap, mB2Image1, mB2Image2, mB2Image3, mB2Image4, mB2Image5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b2);

        mB2MainLayout = findViewById(R.id.b2_relative_layout);
        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mB2Image1 = findViewById(R.id.b2_image_view_1);
        mB2Image2 = findViewById(R.id.b2_image_view_2);
        mB2Image3 = findViewById(R.id.b2_image_view_3);
        mB2Image4 = findViewById(R.id.b2_image_view_4);
        mB2Image5 = findViewById(R.id.b2_image_view_5);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity, so the previous screen on the back stack shows again.
                B2.this.finish();
            }
        });

        // Each view gets its own Glide request tied to this activity's lifecycle; the URL is the
        // base plus the picture string with no separator inserted.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_1)).into(mB2Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_2)).into(mB2Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_3)).into(mB2Image3);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_4)).into(mB2Image4);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_5)).into(mB2Image5);

        /**
         * Get Screen Size
         */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics in place; widthPixels and heightPixels below are then read from it
        // in pixels, not dp.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mB2Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B2.this, width, height, mB2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_1));

                // The listener goes on the returned layout as a whole, so the pop-up itself is the
                // tap target that dismisses it.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Mirrors the first handler with the b2_image_2 string; the string given to the pop-up
        // must match the one loaded into this thumbnail above, or the enlarged picture will
        // differ.
        mB2Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B2.this, width, height, mB2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_2));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        mB2Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B2.this, width, height, mB2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_3));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        mB2Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B2.this, width, height, mB2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_4));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        mB2Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overwrites the shared helper field, so if an earlier pop-up is still open and
                // tapped later, its removal goes through this newer helper with that earlier
                // layout as the argument.
                mMyCustomPopUpImage = new MyCustomPopUpImage(B2.this, width, height, mB2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b2_image_5));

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
