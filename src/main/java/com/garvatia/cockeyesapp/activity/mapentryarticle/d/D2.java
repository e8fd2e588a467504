/*
 * Shows an article screen with two images. Glide loads each image from the shared base string
 * joined with that image's own string, and the close icon finishes the activity. Tapping an image
 * constructs a MyCustomPopUpImage from the activity, the screen size in pixels and the main
 * layout. It passes the same address to initPopUpImageLayout. The returned layout is then wired so
 * that clicking it calls onRemovePopUpImage with that layout. The two image listeners share the
 * popup fields, so each tap overwrites the last.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.d;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

public class D2 extends AppCompatActivity {

    private RelativeLayout mD2MainLayout;
    private ImageView mCloseArticleMap, mD2Image1, mD2Image2;
    private RelativeLayout mPopUpImageLayout;
    /**
     * Set afresh by each image tap. The popup's click listener reads this field when it fires, so
     * it uses the instance from the most recent tap.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d2);

        mD2MainLayout = (RelativeLayout)findViewById(R.id.d2_relative_layout);
        mD2Image1 = (ImageView)findViewById(R.id.d2_image_view_1);
        mD2Image2 = (ImageView)findViewById(R.id.d2_image_view_2);
        mCloseArticleMap = (ImageView)findViewById(R.id.map_entry_article_close_image_view);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Each image is loaded from the base string plus its own image string. The tap listener
        // below repeats this concatenation so the popup receives the same address.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.d2_image_1)).into(mD2Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.d2_image_2)).into(mD2Image2);

        // Pixel size is read once when the activity is created and kept in final locals for
        // capture by the listeners.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mD2Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(D2.this, width, height, mD2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.d2_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener was attached to the RelativeLayout from
                        // initPopUpImageLayout, so v is that layout and the cast holds.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mD2Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(D2.this, width, height, mD2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.d2_image_2));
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
