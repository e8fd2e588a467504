/*
 * Shows an article screen with two images. Glide loads each image from the common base string plus
 * that image's own string, and tapping the close icon finishes the activity. A tap on either image
 * creates a MyCustomPopUpImage with the activity, the screen pixel size and the main layout. It
 * passes that image's address to initPopUpImageLayout. It then makes the returned layout remove
 * itself through onRemovePopUpImage when clicked. Both listeners store into the same popup fields,
 * so the latest tap wins.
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

public class D1 extends AppCompatActivity {

    private RelativeLayout mD1MainLayout;
    private ImageView mCloseArticleMap, mD1Image1, mD1Image2;
    private RelativeLayout mPopUpImageLayout;
    /**
     * Replaced on each image tap. The remove listener looks it up only when the popup is clicked,
     * so it works on the instance from the latest tap.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d1);

        mD1MainLayout = (RelativeLayout)findViewById(R.id.d1_relative_layout);
        mCloseArticleMap = (ImageView)findViewById(R.id.map_entry_article_close_image_view);
        mD1Image1 = (ImageView)findViewById(R.id.d1_image_view_1);
        mD1Image2 = (ImageView)findViewById(R.id.d1_image_view_2);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Glide.with(this) binds the load to this activity's lifecycle. The same base-plus-image
        // address is built again in the matching tap listener.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.d1_image_1)).into(mD1Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.d1_image_2)).into(mD1Image2);

        // Width and height are captured here once, as final locals, so the anonymous click
        // listeners can use them.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mD1Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(D1.this, width, height, mD1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.d1_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // v is the layout that initPopUpImageLayout returned, since this listener
                        // is set only on it, so the RelativeLayout cast holds.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mD1Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(D1.this, width, height, mD1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.d1_image_2));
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
