/*
 * Shows one article page from layout activity_b4: the close icon finishes the activity, Glide
 * fills the single image from a URL built from two string resources, and tapping that image asks
 * MyCustomPopUpImage for a popup layout of the same URL. The display size is read once in onCreate
 * and passed to each helper created on tap, and tapping the returned layout passes it back to that
 * helper for removal.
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

public class B4 extends AppCompatActivity {
    private RelativeLayout mB4MainLayout;
    private ImageView mCloseArticleMap, mB4Image1;
    private RelativeLayout mPopUpImageLayout;
    /**
     * Overwritten on every image tap, and the removal listener reads this field when clicked, so
     * removal goes through the most recently created helper.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b4);


        mB4MainLayout = (RelativeLayout) findViewById(R.id.b4_relative_layout);

        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mB4Image1 = (ImageView) findViewById(R.id.b4_image_view_1);
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The URL is the two resources joined with no separator, so base must end with whatever
        // the image name needs: base "a/" and name "b.jpg" give "a/b.jpg".
        Glide.with(this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.b4_image_1))
                .into(mB4Image1);


        // Read once and captured as finals by the tap listener; a 1080 by 1920 pixel display
        // passes width 1080 and height 1920 to every helper.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        mB4Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B4.this, width, height, mB4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b4_image_1));
                // The listener removes the popup that was tapped; the clicked view is its layout.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

    }
}
