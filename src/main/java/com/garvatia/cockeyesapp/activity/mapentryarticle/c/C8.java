/*
 * Shows an article screen with two images. Glide loads each image from an address made by joining
 * the shared base string with that image's own string, and the close icon finishes the activity.
 * Tapping either image builds a MyCustomPopUpImage from the activity, the screen size in pixels
 * and the main layout, then passes it that image's address. The layout this returns gets a click
 * listener that hands the layout back to onRemovePopUpImage. Both image listeners share the two
 * popup fields, so each tap replaces what the previous tap stored.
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

public class C8 extends AppCompatActivity {

    private RelativeLayout mC8MainLayout;
    private ImageView mCloseArticleMap, mC8Image1, mC8Image2;
    private RelativeLayout mPopUpImageLayout;
    /**
     * Reassigned on every image tap. The popup's own listener reads this field when it is clicked,
     * so it acts on the instance from the most recent tap.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c8);

        mC8MainLayout = (RelativeLayout)findViewById(R.id.c8_relative_layout);
        mCloseArticleMap = (ImageView)findViewById(R.id.map_entry_article_close_image_view);
        mC8Image1 = (ImageView)findViewById(R.id.c8_image_view_1);
        mC8Image2 = (ImageView)findViewById(R.id.c8_image_view_2);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Glide.with(this) ties the request to this activity. The tap listener rebuilds the same
        // concatenation, so the popup gets the identical address.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c8_image_1)).into(mC8Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c8_image_2)).into(mC8Image2);

        // The screen size is read once, before any tap. Both values are final so the anonymous
        // listeners below can capture them.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mC8Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C8.this, width, height, mC8MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c8_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // v is the view this listener was set on, the layout returned by
                        // initPopUpImageLayout, so the cast to RelativeLayout holds.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mC8Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C8.this, width, height, mC8MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c8_image_2));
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
