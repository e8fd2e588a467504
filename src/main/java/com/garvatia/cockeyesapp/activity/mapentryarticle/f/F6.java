/*
 * Shows an article screen with four network images, each of which opens in a pop-up when tapped.
 * The work all happens in onCreate. It sets the layout, finds the root, the close button and four
 * image views, and starts a Glide load for each image. It then measures the display and registers
 * four tap handlers. Each handler builds a new MyCustomPopUpImage, gets its pop-up layout for the
 * same URL as the thumbnail, and sets a click handler on that layout that asks the helper in the
 * field to remove it. Both fields are shared by all four handlers and are replaced on every tap.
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

public class F6 extends AppCompatActivity {

    private RelativeLayout mF6MainLayout;
    private ImageView mCloseArticleMap;
    private ImageView mF6Image1;
    private ImageView mF6Image2;
    private ImageView mF6Image3;
    private ImageView mF6Image4;

    private MyCustomPopUpImage mMyCustomPopUpImage;
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation comes before the lookups. If the order were swapped, findViewById would search
        // an empty window and return null.
        setContentView(R.layout.activity_f6);

        // The pop-up helpers are given this root layout.
        mF6MainLayout = (RelativeLayout) findViewById(R.id.f6_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mF6Image1 = (ImageView) findViewById(R.id.f6_image_view_1);
        mF6Image2 = (ImageView) findViewById(R.id.f6_image_view_2);
        mF6Image3 = (ImageView) findViewById(R.id.f6_image_view_3);
        // This screen has a fourth image view, so activity_f6 must define f6_image_view_4 as an
        // ImageView.
        mF6Image4 = (ImageView) findViewById(R.id.f6_image_view_4);


        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes only this activity and returns to the screen below it.
                finish();
            }
        });

        // Every address is the base string plus one image string. Changing R.string.base moves all
        // four thumbnails and their pop-ups together.
        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f6_image_1))
                .into(mF6Image1);

        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f6_image_2))
                .into(mF6Image2);

        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f6_image_3))
                .into(mF6Image3);

        // The fourth load works like the first three. Glide cancels it with the activity if the
        // screen closes first.
        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.f6_image_4))
                .into(mF6Image4);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen size is read once. The final locals let the four anonymous listeners capture
        // it.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mF6Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new helper object is created per tap, with this activity as the context, the
                // measured size and the root layout.
                mMyCustomPopUpImage = new MyCustomPopUpImage(F6.this, width, height, mF6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f6_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v1);
                    }
                });
            }
        });

        mF6Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(F6.this, width, height, mF6MainLayout);
                // The layout is kept in the field, but the dismiss handler gets its own layout as
                // the clicked view.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f6_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v2);
                    }
                });
            }
        });

        mF6Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(F6.this, width, height, mF6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f6_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v3) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v3);
                    }
                });
            }
        });

        mF6Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth handler repeats the pattern with f6_image_4, so the pop-up URL
                // matches the fourth thumbnail.
                mMyCustomPopUpImage = new MyCustomPopUpImage(F6.this, width, height, mF6MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.f6_image_4));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v4) {
                        // The clicked view is cast to RelativeLayout. This holds because the
                        // listener was set on the RelativeLayout that initPopUpImageLayout
                        // returned.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v4);
                    }
                });
            }
        });
    }
}
