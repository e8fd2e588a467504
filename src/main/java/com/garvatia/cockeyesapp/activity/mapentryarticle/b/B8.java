/*
 * Shows a two-picture article screen. onCreate inflates activity_b8, has Glide load both
 * thumbnails from R.string.base plus b8_image_1 or b8_image_2, and sets the close image to call
 * finish(). Tapping a thumbnail creates a MyCustomPopUpImage from the screen's pixel size and the
 * root layout, opens a pop-up for the same address, and makes a tap on that pop-up call
 * onRemovePopUpImage.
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

public class B8 extends AppCompatActivity {
    // Params
    private ImageView mCloseArticleMap, mB8Image1, mB8Image2;
    /**
     * Both thumbnails share this field and mPopUpImageLayout. Each tap overwrites them; the
     * dismiss listener removes the pop-up that was tapped.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * mB8MainLayout is the inflated root, handed to every pop-up helper; mPopUpImageLayout is kept
     * only long enough to receive its dismiss listener.
     */
    private RelativeLayout mPopUpImageLayout, mB8MainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b8);

        this.mB8MainLayout = (RelativeLayout) findViewById(R.id.b8_relative_layout);
        this.mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        this.mB8Image1 = (ImageView) findViewById(R.id.b8_image_view_1);
        this.mB8Image2 = (ImageView) findViewById(R.id.b8_image_view_2);

        this.mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b8_image_1)).into(mB8Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b8_image_2)).into(mB8Image2);

        // Screen size, used to size the pop-up image
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        // Both listeners capture these finals; the size is read once here and reused for every
        // pop-up.
        final int height = metrics.heightPixels;

        mB8Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B8.this, width, height, mB8MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b8_image_1));
                // v is the tapped pop-up layout. The helper is read from the field at tap time, so
                // tapping the second thumbnail changes which helper handles an earlier pop-up's
                // dismissal.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB8Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B8.this, width, height, mB8MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b8_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
    }
}
