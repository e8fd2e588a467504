/*
 * Shows a screen with three images loaded by Glide; tapping one opens a pop-up of that image
 * through MyCustomPopUpImage, and the close icon finishes the activity. onCreate inflates
 * activity_f2, binds the views, wires the close icon, starts the three loads, reads the display
 * size, then gives each thumbnail a listener. That listener builds a new helper and pop-up layout,
 * stores both in the shared fields, and sets a close listener on the layout that passes it back to
 * the helper.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.f;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.MyCustomPopUpImage;

public class F2 extends AppCompatActivity {

    // UI
    private RelativeLayout mF2MainLayout;
    /**
     * Overwritten by each thumbnail tap; nothing outside the tap handler that assigns it reads it.
     */
    private RelativeLayout mPopUpImageLayout;
    // Glider Image Views
    private ImageView mCloseArticleMap;
    private ImageView mF2Image1;
    private ImageView mF2Image2;
    private ImageView mF2Image3;

    // Custom pop Up Image
    private MyCustomPopUpImage mMyCustomPopUpImage;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the view tree that initView searches; calling initView before this line would
        // leave every field null.
        setContentView(R.layout.activity_f2);

        initView();// init  views
        onCrossClick(); // Back click listener
        loadGlideImages(); // load images view

       

        // get window width & height
        DisplayMetrics metrics = new DisplayMetrics();
        // Pixel size of the default display at creation time; the finals let the anonymous
        // listeners below capture the values, which each new helper then receives.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        // image 1 click listener
        mF2Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F2.this, width, height, mF2MainLayout);
                // The pop-up URL is built exactly like the thumbnail URL for f2_image_1, so both
                // show the same source.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f2_image_1));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 2 click listener
        mF2Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F2.this, width, height, mF2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f2_image_2));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads mMyCustomPopUpImage at close time, so after taps on image 1 and
                        // then image 2 this call goes to the helper from the image 2 tap, with
                        // whichever layout was tapped.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 3 click listener
        mF2Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F2.this, width, height, mF2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f2_image_3));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast holds because this listener is attached only to the
                        // RelativeLayout that initPopUpImageLayout returned.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });
       



    }// onCreate


    // close icon click listener, finishes the article
    private void onCrossClick() {
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes this screen; no result is set first.
                finish();
            }
        });
    }

    /**
     * init all java view
     */
    private void initView() {
        // The three image ids and the shared close icon id must be present in activity_f2, or the
        // later setOnClickListener and into calls would get null.
        mF2MainLayout = (RelativeLayout) findViewById(R.id.f2_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mF2Image1 = (ImageView) findViewById(R.id.f2_image_view_1);
        mF2Image2 = (ImageView) findViewById(R.id.f2_image_view_2);
        mF2Image3 = (ImageView) findViewById(R.id.f2_image_view_3);

    }

    /**
     * Load Glide images here
     */
    private void loadGlideImages() {

        // Base string plus image name, joined with no separator: base "B" and name "N" load "BN".
        // Glide.with(this) ties each request to this activity, and the load runs without blocking
        // onCreate.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f2_image_1)).into(mF2Image1);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f2_image_2)).into(mF2Image2);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f2_image_3)).into(mF2Image3);

    }



}// Class End
