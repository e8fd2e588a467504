/*
 * Shows an article screen with two images loaded by Glide from the base string resource plus a
 * per-image string, and a close button that finishes the activity. initUI, called from onCreate
 * after the layout is set, wires the views, reads the screen size once and makes each image open a
 * MyCustomPopUpImage popup of the same URL, which a tap on the popup removes. The popup helper and
 * the popup layout live in fields that every image tap replaces.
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

public class D5 extends AppCompatActivity {

    private MyCustomPopUpImage mMyCustomPopUpImage;


    // Views
    private RelativeLayout mD5MainLayout, mPopUpImageLayout;
    /**
     * The ids looked up for these must exist in activity_d5, or the setOnClickListener call on the
     * missing view throws a NullPointerException.
     */
    private ImageView mCloseArticleMap, mD5Image1, mD5Image2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d5);

        initUI();
    }

    private void initUI() {
        mD5MainLayout = (RelativeLayout)findViewById(R.id.d5_relative_layout);
        mCloseArticleMap = (ImageView)findViewById(R.id.map_entry_article_close_image_view);
        mD5Image1 = (ImageView)findViewById(R.id.d5_image_view_1);
        mD5Image2 = (ImageView)findViewById(R.id.d5_image_view_2);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The URL built here is rebuilt in the matching click listener, so both must change
        // together.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.d5_image_1))
                .into(mD5Image1);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.d5_image_2))
                .into(mD5Image2);

        // Screen size is read once; the final locals let the anonymous listeners capture it, and
        // each popup helper gets these same two values.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        mD5Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new helper overwrites the field on each tap, so close listeners attached
                // earlier also reach this newest helper when they fire.
                mMyCustomPopUpImage = new MyCustomPopUpImage(D5.this, width, height, mD5MainLayout);
                mPopUpImageLayout =
                        mMyCustomPopUpImage.initPopUpImageLayout(
                                getResources().getString(R.string.base) +
                                        getResources().getString(R.string.d5_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the popup that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mD5Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(D5.this, width, height, mD5MainLayout);
                mPopUpImageLayout =
                        mMyCustomPopUpImage.initPopUpImageLayout(
                                getResources().getString(R.string.base) +
                                        getResources().getString(R.string.d5_image_2));
                // The layout returned above is what the user taps to dismiss, so the listener goes
                // on that popup rather than on the thumbnail.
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
