/*
 * Shows a screen with seven images loaded by Glide and lets the user tap any of them to open a
 * pop-up of the same image through MyCustomPopUpImage. onCreate sets the layout, binds the views,
 * makes the close icon finish the activity, starts one Glide load per thumbnail, then reads the
 * display size and attaches seven near-identical click listeners. Each thumbnail tap builds a new
 * helper from the activity, the display size and the main layout, asks it for a pop-up layout for
 * that image's URL, and gives that layout a click listener that hands it back to the helper. Both
 * pop-up fields are overwritten on every tap.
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

public class F1 extends AppCompatActivity {

    // UI
    private RelativeLayout mF1MainLayout;
    /**
     * Only the most recent pop-up layout is held here; it is read once, right after assignment, to
     * attach its close listener.
     */
    private RelativeLayout mPopUpImageLayout;
    // Glider Image Views
    private ImageView mCloseArticleMap;
    /**
     * Thumbnail n pairs with string f1_image_n in loadGlideImages and in its click listener;
     * adding a thumbnail needs a field, a lookup in initView, a load and a listener, all using the
     * same number.
     */
    private ImageView mF1Image1;
    private ImageView mF1Image2;
    private ImageView mF1Image3;
    private ImageView mF1Image4;
    private ImageView mF1Image5;
    private ImageView mF1Image6;
    private ImageView mF1Image7;

    // Custom pop Up Image
    private MyCustomPopUpImage mMyCustomPopUpImage;
    
    /**
     * Every view access below relies on setContentView running first, then initView filling the
     * fields before onCrossClick, loadGlideImages or any setOnClickListener dereferences them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f1);

        initView();// init  views
        onCrossClick(); // Back click listener
        loadGlideImages(); // load images view

       

        // get window width & height
        DisplayMetrics metrics = new DisplayMetrics();
        // The display size is read once, in pixels, when onCreate runs; width and height are final
        // so the anonymous listeners can capture them, and every pop-up receives these same two
        // values.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        // image 1 click listener
        mF1Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F1.this, width, height, mF1MainLayout);
                // The pop-up gets the same base-plus-name URL that loadGlideImages used for this
                // thumbnail, so thumbnail and pop-up show one source; the returned layout is
                // dereferenced on the next line, so it must not be null.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f1_image_1));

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
        mF1Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F1.this, width, height, mF1MainLayout);
                // A second tap, on this or any thumbnail, makes a new helper and layout and
                // overwrites both fields; the earlier layout keeps the close listener already
                // attached to it.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f1_image_2));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The helper is taken from the field at the moment of the close tap, not
                        // from when this listener was set, so it is the one made by the latest
                        // thumbnail tap; the layout passed is the tapped one.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 3 click listener
        mF1Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F1.this, width, height, mF1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f1_image_3));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 4 click listener
        mF1Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F1.this, width, height, mF1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f1_image_4));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 5 click listener
        mF1Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F1.this, width, height, mF1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f1_image_5));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 6 click listener
        mF1Image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F1.this, width, height, mF1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f1_image_6));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast cannot fail here, because this listener is only ever set on the
                        // RelativeLayout returned by initPopUpImageLayout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 7 click listener
        mF1Image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F1.this, width, height, mF1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f1_image_7));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                // finish() ends only this activity; nothing is set as a result for the caller.
                finish();
            }
        });
    }

    /**
     * init all java view
     */
    private void initView() {
        // Each id must exist in activity_f1: findViewById returns null for a missing id, and the
        // first call on that field would throw a NullPointerException. The close icon id is the
        // same one the other article screens look up.
        mF1MainLayout = (RelativeLayout) findViewById(R.id.f1_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mF1Image1 = (ImageView) findViewById(R.id.f1_image_view_1);
        mF1Image2 = (ImageView) findViewById(R.id.f1_image_view_2);
        mF1Image3 = (ImageView) findViewById(R.id.f1_image_view_3);
        mF1Image4 = (ImageView) findViewById(R.id.f1_image_view_4);
        mF1Image5 = (ImageView) findViewById(R.id.f1_image_view_5);
        mF1Image6 = (ImageView) findViewById(R.id.f1_image_view_6);
        mF1Image7 = (ImageView) findViewById(R.id.f1_image_view_7);
    }

    /**
     * Load Glide images here
     */
    private void loadGlideImages() {

        // Each URL is R.string.base with the image string appended directly, no separator
        // inserted, e.g. base "B" and name "N" give "BN". Glide.with(this) binds each request to
        // this activity's lifecycle, and into() shows the result in the given ImageView.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f1_image_1)).into(mF1Image1);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f1_image_2)).into(mF1Image2);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f1_image_3)).into(mF1Image3);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f1_image_4)).into(mF1Image4);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f1_image_5)).into(mF1Image5);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f1_image_6)).into(mF1Image6);
        // The seventh load uses the same concatenation; each call only starts a request, so
        // onCreate continues without waiting for any image.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f1_image_7)).into(mF1Image7);
    }



}// Class End
