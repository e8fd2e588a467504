/*
 * Shows an article screen with two thumbnails, loaded by Glide from the base string joined with
 * e4_image_1 and e4_image_2, and a close control that finishes the activity. After binding views
 * and starting the loads, onCreate measures the display once. It then gives each thumbnail a
 * handler that builds a new MyCustomPopUpImage with that size and the root layout, and requests a
 * layout for the thumbnail's string. A tap on that layout returns it to the helper, which is
 * stored in a field both handlers overwrite.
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

public class E4 extends AppCompatActivity {

    /**
     * Root of activity_e4; passed unchanged into every helper made here.
     */
    private RelativeLayout mE4MainLayout;
    private ImageView mCloseArticleMap;
    private ImageView mE4Image1, mE4Image2;
    private RelativeLayout mPopUpImageLayout;
    /**
     * Overwritten by either thumbnail tap; the removal listener looks it up only when the pop-up
     * is tapped.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must exist before findViewById, or every lookup below yields null.
        setContentView(R.layout.activity_e4);

        mE4MainLayout = findViewById(R.id.e4_relative_layout);

        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mE4Image1 = findViewById(R.id.e4_image_view_1);
        mE4Image2 = findViewById(R.id.e4_image_view_2);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                E4.this.finish();
            }
        });

        // Joins base and e4_image_1 now; the first tap handler rebuilds the identical string, so
        // the two must stay in step.
        Glide.with(E4.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e4_image_1))
                .into(mE4Image1);
        Glide.with(E4.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e4_image_2))
                .into(mE4Image2);

        // Measured once and held in final locals so both anonymous handlers can read them.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mE4Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new helper per tap; the previous one is no longer reachable through the field.
                mMyCustomPopUpImage = new MyCustomPopUpImage(E4.this, width, height, mE4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e4_image_1));
                // Registered on the returned RelativeLayout only, so the cast inside the listener
                // holds.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        mE4Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Second thumbnail, using base plus e4_image_2; otherwise identical to the first
                // handler.
                mMyCustomPopUpImage = new MyCustomPopUpImage(E4.this, width, height, mE4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e4_image_2));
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
