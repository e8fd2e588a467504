/*
 * Shows an article screen with one picture, loaded by Glide from the base string joined with the
 * c4_image_1 string. onCreate sets the layout, finds the views, lets the close control finish the
 * activity, starts the load and reads the screen size once. A tap on the picture builds a new
 * MyCustomPopUpImage over the main layout and opens the same URL in a pop-up layout, whose own tap
 * hands it back to the helper for removal.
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

public class C4 extends AppCompatActivity {

    private ImageView mCloseArticleMap;

    private ImageView mC4Image1;

    private RelativeLayout mC4MainLayout;

    /**
     * Both are replaced on each picture tap, so they refer only to the latest helper and pop-up
     * layout.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c4);

        mC4MainLayout = (RelativeLayout) findViewById(R.id.c4_relative_layout);

        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mC4Image1 = (ImageView) findViewById(R.id.c4_image_view_1);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c4_image_1))
                .into(mC4Image1);

        // Read once; the final locals let the tap handler below capture the pixel size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mC4Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C4.this, width, height, mC4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c4_image_1));

                // The inner handler reads mMyCustomPopUpImage when the pop-up is tapped, so it
                // uses the helper from the latest picture tap.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });
    }
}
