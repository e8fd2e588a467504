/*
 * Shows an article screen with four images. Glide loads each image from the shared base string
 * followed by that image's own string, and the close icon finishes the activity. Each of the four
 * image listeners does the same three steps. It creates a MyCustomPopUpImage from this activity,
 * the screen width and height in pixels and the main layout. It passes the tapped image's address
 * to initPopUpImageLayout. It then sets a listener on the returned layout that passes the layout
 * to onRemovePopUpImage. All four listeners write to the same two popup fields, so each tap
 * overwrites the previous tap's values.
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

public class C9 extends AppCompatActivity {

    private RelativeLayout mC9MainLayout;
    private ImageView mCloseArticleMap, mC9Image1, mC9Image2, mC9Image3, mC9Image4;
    /**
     * Shared by all four image listeners. The remove listener reads it at click time, not at
     * creation, so it uses whichever instance the latest tap created.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * Holds only the layout from the latest tap. Its value is used right after assignment to
     * attach the remove listener.
     */
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c9);

        mC9MainLayout = (RelativeLayout)findViewById(R.id.c9_relative_layout);
        mCloseArticleMap = (ImageView)findViewById(R.id.map_entry_article_close_image_view);
        mC9Image1 = (ImageView)findViewById(R.id.c9_image_view_1);
        mC9Image2 = (ImageView)findViewById(R.id.c9_image_view_2);
        mC9Image3 = (ImageView)findViewById(R.id.c9_image_view_3);
        mC9Image4 = (ImageView)findViewById(R.id.c9_image_view_4);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The four addresses differ only in the image string appended to the common base. Changing
        // the base string moves every image at once.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c9_image_1)).into(mC9Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c9_image_2)).into(mC9Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c9_image_3)).into(mC9Image3);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c9_image_4)).into(mC9Image4);

        // Measured once in onCreate, in pixels, and declared final so every listener below shares
        // the same captured width and height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mC9Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The main layout is passed in along with the screen size. initPopUpImageLayout
                // then receives only the address.
                mMyCustomPopUpImage = new MyCustomPopUpImage(C9.this, width, height, mC9MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c9_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cast holds because this listener is attached only to the
                        // RelativeLayout returned by initPopUpImageLayout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mC9Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C9.this, width, height, mC9MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c9_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mC9Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C9.this, width, height, mC9MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c9_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mC9Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C9.this, width, height, mC9MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c9_image_4));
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
