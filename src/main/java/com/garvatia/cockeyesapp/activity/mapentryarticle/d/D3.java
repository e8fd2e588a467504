/*
 * Shows an article screen with a single image. Glide loads it from the base string joined with the
 * image's own string, and the close icon finishes the activity. Tapping the image creates a
 * MyCustomPopUpImage from the activity, the screen size in pixels and the main layout. It passes
 * the same address to initPopUpImageLayout. It then makes a click on the returned layout hand that
 * layout to onRemovePopUpImage.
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

public class D3 extends AppCompatActivity {

    private RelativeLayout mD3MainLayout;
    private ImageView mCloseArticleMap, mD3Image1;
    private RelativeLayout mPopUpImageLayout;
    /**
     * Replaced on every tap. The remove listener reads it only when clicked.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d3);

        mD3MainLayout = (RelativeLayout)findViewById(R.id.d3_relative_layout);
        mCloseArticleMap = (ImageView)findViewById(R.id.map_entry_article_close_image_view);
        mD3Image1 = (ImageView)findViewById(R.id.d3_image_view_1);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.d3_image_1)).into(mD3Image1);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Read once, in pixels, as final locals so the tap listener can capture them.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mD3Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(D3.this, width, height, mD3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.d3_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // v is the layout returned by initPopUpImageLayout, since this listener is
                        // set only on it.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });
    }
}
