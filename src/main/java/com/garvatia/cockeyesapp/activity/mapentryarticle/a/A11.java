/*
 * Shows five images, each of which opens a pop-up when tapped. onCreate inflates the layout and
 * looks up the main container, the close view and the five ImageViews. It makes the close view
 * finish the activity, and Glide fills each image from the base string plus that image's own
 * string. After reading the screen size once, it gives each image a listener that builds a
 * MyCustomPopUpImage and gets a pop-up layout for the same address. A tap on that layout sends it
 * to onRemovePopUpImage. Every image tap shares and overwrites the same two fields.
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

public class A11 extends AppCompatActivity {
    private RelativeLayout mA11MainLayout;
    /**
     * Keeps only the pop-up layout from the latest image tap.
     */
    private RelativeLayout mPopUpImageLayout;
    /**
     * Each of the five image listeners assigns a new helper here. The removal listeners read the
     * field at tap time, so the latest helper handles the removal.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private ImageView mCloseArticleMap;
    private ImageView mA11Image1;
    private ImageView mA11Image2;
    private ImageView mA11Image3;
    private ImageView mA11Image4;
    private ImageView mA11Image5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a11);
        // This container is passed to every pop-up helper. All of these lookups depend on
        // setContentView having run first.
        mA11MainLayout = (RelativeLayout) findViewById(R.id.a11_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mA11Image1 = (ImageView) findViewById(R.id.a11_image_view_1);
        mA11Image2 = (ImageView) findViewById(R.id.a11_image_view_2);
        mA11Image3 = (ImageView) findViewById(R.id.a11_image_view_3);
        mA11Image4 = (ImageView) findViewById(R.id.a11_image_view_4);
        mA11Image5 = (ImageView) findViewById(R.id.a11_image_view_5);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this screen by finishing the activity.
                finish();
            }
        });
        // Each address is the base string plus a per-image string. The matching pop-up builds the
        // same address, so for example image 4 and its pop-up both use the fourth image string.
        Glide.with(A11.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_1)).into(mA11Image1);
        Glide.with(A11.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_2)).into(mA11Image2);
        Glide.with(A11.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_3)).into(mA11Image3);
        Glide.with(A11.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_4)).into(mA11Image4);
        Glide.with(A11.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_5)).into(mA11Image5);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the default display's width and height in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Final so the anonymous listeners can capture them. Every pop-up therefore gets the size
        // measured here in onCreate.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mA11Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creates a fresh helper on each tap from the screen size and the main container.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A11.this, width, height, mA11MainLayout);
                // Gets the first image's pop-up layout. The listener added next is the only thing
                // here that removes it.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mA11Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as image 1, with the second image's string.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A11.this, width, height, mA11MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mA11Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps for the third image.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A11.this, width, height, mA11MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mA11Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps for the fourth image.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A11.this, width, height, mA11MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_4));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mA11Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps for the fifth image. Like the others, it overwrites the shared helper
                // and layout fields.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A11.this, width, height, mA11MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a11_image_5));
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
