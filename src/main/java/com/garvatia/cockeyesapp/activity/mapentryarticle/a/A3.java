/*
 * Shows one image and opens it in a pop-up on tap. After inflating the layout it makes the close
 * view finish the activity, and Glide loads the image from the base string plus the image's
 * string. Tapping the image builds a MyCustomPopUpImage from the screen size and the main layout.
 * That helper returns a pop-up layout for the same address, and a tap on the layout passes it back
 * for removal.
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

public class A3 extends AppCompatActivity {
    private RelativeLayout mA3MainLayout;
    private RelativeLayout mPopUpImageLayout;
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private ImageView mCloseArticleMap;
    private ImageView mA3Image1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a3);
        // This container is passed to the pop-up helper. The lookup works only after
        // setContentView.
        mA3MainLayout = (RelativeLayout) findViewById(R.id.a3_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mA3Image1 = (ImageView) findViewById(R.id.a3_image_view_1);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen by finishing the activity.
                finish();
            }
        });
        // The pop-up below builds this same address.
        Glide.with(A3.this).load(getResources().getString(R.string.base) + getResources().getString(R.string.a3_image_1)).into(mA3Image1);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Final so the anonymous listener can capture the size.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mA3Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a fresh helper, overwriting the field.
                mMyCustomPopUpImage = new MyCustomPopUpImage(A3.this, width, height, mA3MainLayout);
                // The listener attached next is what lets a tap remove the pop-up.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.a3_image_1));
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
