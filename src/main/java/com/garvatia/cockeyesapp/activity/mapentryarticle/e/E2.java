/*
 * Shows an article screen with one thumbnail, loaded by Glide from the base string joined with
 * e2_image_1, and a close control that finishes the activity. Tapping the thumbnail builds a
 * MyCustomPopUpImage from the screen size measured in onCreate and the root layout. It also asks
 * for a layout for the same string and makes a tap on that layout hand it back to the helper.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.e;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

public class E2 extends AppCompatActivity {

    /**
     * Root container passed to each MyCustomPopUpImage created on this screen.
     */
    private RelativeLayout mE2MainLayout;
    private ImageView mCloseArticleMap;
    private ImageView mE2Image1;
    private RelativeLayout mPopUpImageLayout;
    /**
     * Replaced on each thumbnail tap; the removal listener reads whichever instance is current
     * when it fires.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e2);

        mE2MainLayout = findViewById(R.id.e2_relative_layout);

        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mE2Image1 = findViewById(R.id.e2_image_view_1);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                E2.this.finish();
            }
        });

        Glide.with(E2.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e2_image_1))
                .into(mE2Image1);

        // Measured once; the final locals let the anonymous listener capture width and height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mE2Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E2.this, width, height, mE2MainLayout);
                // Uses the same joined string as the Glide load, so both must change together.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e2_image_1));
                // Attached only after initPopUpImageLayout returns the layout, which makes the
                // later RelativeLayout cast hold.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

    }

}
