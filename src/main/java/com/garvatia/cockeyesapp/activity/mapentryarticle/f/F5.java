/*
 * Shows a second article screen with three images, loaded and opened in the same way as the other
 * article activities. onCreate first binds the views and starts one Glide load per thumbnail. It
 * then reads the display size into final locals that the tap handlers capture. A tap creates a
 * fresh pop-up helper from that size and the root layout, and then attaches a dismiss handler to
 * the layout the helper returns. The two fields are the only state the handlers share, and every
 * tap overwrites both.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.f;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

public class F5 extends AppCompatActivity {

    private RelativeLayout mF5MainLayout;
    private ImageView mCloseArticleMap;
    private ImageView mF5Image1;
    private ImageView mF5Image2;
    private ImageView mF5Image3;

    /**
     * This helper and layout pair is overwritten by every image tap. Dismiss handlers remove the
     * pop-up that was tapped.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * This field holds only the layout from the latest tap. Dismissal goes through the clicked
     * view, not through this field.
     */
    private RelativeLayout mPopUpImageLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come first, because the lookups below search the views this layout
        // inflates.
        setContentView(R.layout.activity_f5);

        // This is the root that each MyCustomPopUpImage receives as its fourth argument.
        mF5MainLayout = (RelativeLayout) findViewById(R.id.f5_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mF5Image1 = (ImageView) findViewById(R.id.f5_image_view_1);
        mF5Image2 = (ImageView) findViewById(R.id.f5_image_view_2);
        mF5Image3 = (ImageView) findViewById(R.id.f5_image_view_3);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the article just finishes the activity and keeps no state.
                finish();
            }
        });

        // Each thumbnail URL is R.string.base joined directly to its own string resource. The
        // pop-up for the same image builds an identical string, so both request the same address.
        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f5_image_1))
                .into(mF5Image1);

        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f5_image_2))
                .into(mF5Image2);

        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f5_image_3))
                .into(mF5Image3);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // widthPixels and heightPixels come from the default display. In portrait the width is
        // usually the smaller of the two.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mF5Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler builds the helper anew on each tap rather than once in onCreate, so
                // it reads width, height and the root layout at tap time.
                mMyCustomPopUpImage = new MyCustomPopUpImage(F5.this, width, height, mF5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f5_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        // This uses the helper current at tap time, but removes the tapped pop-up;
                        // the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v1);
                    }
                });
            }
        });

        mF5Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(F5.this, width, height, mF5MainLayout);
                // This passes the second image's address. Only the string resource differs between
                // the three handlers.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f5_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v2);
                    }
                });
            }
        });

        mF5Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(F5.this, width, height, mF5MainLayout);
                // initPopUpImageLayout must return a non-null layout, since setOnClickListener is
                // called on it right away.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f5_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v3) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v3);
                    }
                });
            }
        });
    }
}
