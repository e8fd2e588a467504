/*
 * Shows an article screen with three pictures, each fetched into its own thumbnail view from a URL
 * made by joining the shared base string to that picture's string resource. Tapping a thumbnail
 * builds a MyCustomPopUpImage helper from this activity, the screen size measured once in onCreate
 * and the root layout. It then asks that helper for a pop-up layout of the same URL. Tapping the
 * pop-up layout passes it back to the helper for removal, and the close icon finishes the
 * activity.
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

public class B1 extends AppCompatActivity {

    /**
     * Replaced on every thumbnail tap, so it refers to the helper from the latest tap; the removal
     * listeners read it when they fire, not when they were attached.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private RelativeLayout mPopUpImageLayout;

    private RelativeLayout mB1MainLayout;
    private ImageView mCloseArticleMap, mB1Image1, mB1Image2, mB1Image3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before the findViewById calls, which search this inflated layout and would
        // return null without it.
        setContentView(R.layout.activity_b1);

        mB1MainLayout = findViewById(R.id.b1_relative_layout);
        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mB1Image1 = findViewById(R.id.b1_image_view_1);
        mB1Image2 = findViewById(R.id.b1_image_view_2);
        mB1Image3 = findViewById(R.id.b1_image_view_3);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                B1.this.finish();
            }
        });

        // Plain string concatenation adds no separator, so the base string must already end with
        // whatever joins it to each picture string; Glide.with(this) binds the request to this
        // activity's lifecycle.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b1_image_1)).into(mB1Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b1_image_2)).into(mB1Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b1_image_3)).into(mB1Image3);

        /**
         * Get Screen Size
         */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Both are final so the anonymous listeners can capture them; they keep the pixel size
        // read here at creation rather than reading it again on each tap.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mB1Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap makes a fresh helper and a fresh pop-up request; nothing here checks
                // whether an earlier pop-up is still showing.
                mMyCustomPopUpImage = new MyCustomPopUpImage(B1.this, width, height, mB1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b1_image_1));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Same flow as the first thumbnail; the pop-up string must stay the one loaded into this
        // view above, or the enlarged picture will not match.
        mB1Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B1.this, width, height, mB1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b1_image_2));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        mB1Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B1.this, width, height, mB1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b1_image_3));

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
