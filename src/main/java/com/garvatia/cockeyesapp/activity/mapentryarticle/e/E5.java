/*
 * Shows a screen with two images that Glide loads from addresses built out of string resources;
 * tapping either thumbnail opens a pop-up of the same image through MyCustomPopUpImage, and the
 * close icon finishes the activity. onCreate inflates the layout, binds the views, wires the close
 * icon, starts the Glide loads, reads the display size once, then attaches one listener per
 * thumbnail.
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

public class E5 extends AppCompatActivity {

    // UI
    private RelativeLayout mE5MainLayout;
    /**
     * Holds the layout returned by the latest thumbnail tap; it is read only to attach that
     * layout's close listener right after it is assigned.
     */
    private RelativeLayout mPopUpImageLayout;
    // Glider Image Views
    private ImageView mCloseArticleMap;
    private ImageView mE5Image1;
    private ImageView mE5Image2;
    // Custom pop Up Image
    private MyCustomPopUpImage mMyCustomPopUpImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because findViewById searches the view tree inflated here.
        setContentView(R.layout.activity_e5);

        initView();// init  views
        onCrossClick(); // Back click listener
        loadGlideImages(); // load Images view

       

        // get window width & height
        DisplayMetrics metrics = new DisplayMetrics();
        // The size is read once, in pixels; the finals let the anonymous listeners capture it, so
        // every pop-up gets the values from when onCreate ran.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        // image 1 click listener
        mE5Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(E5.this, width, height, mE5MainLayout);
                // Each tap replaces both pop-up fields. The close handler removes the pop-up that
                // was tapped.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.e5_image_1));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is read when the close tap happens, so this reaches whichever
                        // helper the latest thumbnail tap built, with the tapped layout as the
                        // argument.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 2 click listener
        mE5Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(E5.this, width, height, mE5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.e5_image_2));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast holds because this listener is only set on the layout that
                        // initPopUpImageLayout returned.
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
                // finish() ends only this activity; no result is set first.
                finish();
            }
        });
    }

    /**
     * init all java view
     */
    private void initView() {
        // Each id must exist in activity_e5; a missing one leaves its field null, and the first
        // call on that field throws a NullPointerException.
        mE5MainLayout = (RelativeLayout) findViewById(R.id.e5_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mE5Image1 = (ImageView) findViewById(R.id.e5_image_view_1);
        mE5Image2 = (ImageView) findViewById(R.id.e5_image_view_2);

    }

    /**
     * Load Glide images here
     */
    private void loadGlideImages() {

        // The URL is the base string followed directly by the image string, with no separator
        // added, e.g. "B" and "N" give "BN"; the click listeners build the same URL for the
        // pop-up. Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.e5_image_1)).into(mE5Image1);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.e5_image_2)).into(mE5Image2);

    }



}// Class End
