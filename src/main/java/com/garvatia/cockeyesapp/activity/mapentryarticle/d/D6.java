/*
 * Shows an article screen with one image and a close button that finishes the activity. The image
 * is loaded by Glide from the base string resource plus the d6_image_1 string. initUI, run from
 * onCreate after the layout is set, reads the screen size once and makes the image open a
 * MyCustomPopUpImage popup of the same URL. Tapping the popup passes it back to the helper for
 * removal.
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

public class D6 extends AppCompatActivity {

    private MyCustomPopUpImage mMyCustomPopUpImage;

    // Views
    private RelativeLayout mD6MainLayout, mPopUpImageLayout;
    private ImageView mCloseArticleMap, mD6Image1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d6);

        initUI();
    }

    private void initUI() {
        mD6MainLayout = (RelativeLayout)findViewById(R.id.d6_relative_layout);
        mCloseArticleMap = (ImageView)findViewById(R.id.map_entry_article_close_image_view);
        mD6Image1 = (ImageView)findViewById(R.id.d6_image_view_1);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The same URL is rebuilt in the click listener below, so both must change together.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.d6_image_1))
                .into(mD6Image1);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Final so the anonymous listener can capture them; each popup helper is built from these
        // values.
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        mD6Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new helper and overwrites the field that the popup's close
                // listener reads when it fires.
                mMyCustomPopUpImage = new MyCustomPopUpImage(D6.this, width, height, mD6MainLayout);
                mPopUpImageLayout =
                        mMyCustomPopUpImage.initPopUpImageLayout(
                                getResources().getString(R.string.base) +
                                        getResources().getString(R.string.d6_image_1));
                // Attached to the returned popup layout, so tapping the popup, not the thumbnail,
                // dismisses it.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the popup that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });
    }
}
