/*
 * Shows one image and opens it in a pop-up when tapped. onCreate inflates the layout, makes the
 * close view finish the activity, and has Glide load the image from the base string plus the
 * image's string. A tap builds a MyCustomPopUpImage from the screen size and the main layout, gets
 * a pop-up layout for the same address, and makes a tap on that layout remove it.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.a;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

public class A2 extends AppCompatActivity {
    private RelativeLayout mA2MainLayout;
    private RelativeLayout mPopUpImageLayout;
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private ImageView mCloseArticleMap;
    private ImageView mA2Image1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a2);
        // This container goes to the pop-up helper. It is found only after setContentView.
        mA2MainLayout = (RelativeLayout) findViewById(R.id.a2_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mA2Image1 = (ImageView) findViewById(R.id.a2_image_view_1);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity, closing this screen.
                finish();
            }
        });
        // The same combined address is reused for the pop-up below.
        Glide.with(A2.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a2_image_1)).into(mA2Image1);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Final so the click listener can capture the screen size.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mA2Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates a new helper, replacing the previous one in the field.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A2.this, width, height, mA2MainLayout);
                // The listener set next is what removes this pop-up on tap.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a2_image_1));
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
