/*
 * Shows one map-entry article screen. onCreate inflates activity_b7, looks up a close image and
 * nineteen thumbnail ImageViews, and has Glide fetch each thumbnail from R.string.base followed by
 * that image's own string resource. Tapping the close image finishes the activity. Tapping
 * thumbnail n builds a fresh MyCustomPopUpImage from the screen's pixel size and the root layout,
 * asks it for a pop-up layout for image n's address, and makes a tap on that pop-up call
 * onRemovePopUpImage. All nineteen listeners write the same two fields, so those fields hold the
 * objects from the most recent tap, or null before the first.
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

/**
 * Every field is set either in onCreate or inside a thumbnail's click listener, and the class
 * overrides no lifecycle method other than onCreate.
 */
public class B7 extends AppCompatActivity {
    // Params
    private ImageView mCloseArticleMap, mB7Image1, mB7Image2, mB7Image3, mB7Image4, mB7Image5, mB7Image6, mB7Image7, mB7Image8, mB7Image9,
    mB7Image10, mB7Image11, mB7Image12, mB7Image13, mB7Image14, mB7Image15, mB7Image16, mB7Image17, mB7Image18, mB7Image19;
    /**
     * Helper for the most recently opened pop-up, null until the first thumbnail tap. Each tap
     * replaces it with a new instance, and every pop-up's dismiss listener reads this field when
     * it fires, so dismissal goes through whichever helper is current at that moment.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * mPopUpImageLayout is the layout returned by the latest initPopUpImageLayout call and is used
     * only to attach the dismiss listener; mB7MainLayout is the root view handed to every helper's
     * constructor.
     */
    private RelativeLayout mPopUpImageLayout, mB7MainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so that AppCompatActivity finishes its own setup before
        // any views are created.
        super.onCreate(savedInstanceState);
        // Inflating activity_b7 here is what lets the findViewById calls below find their views;
        // if they ran first, each would return null and the first setOnClickListener would throw a
        // NullPointerException.
        setContentView(R.layout.activity_b7);

        // Root of the inflated layout; the same object is passed to every MyCustomPopUpImage
        // created below.
        this.mB7MainLayout = (RelativeLayout) findViewById(R.id.b7_relative_layout);
        // The close control's id carries no b7 prefix; B8 looks up the same id in its own layout.
        this.mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        // Field n, view id b7_image_view_n and string b7_image_n form a numbered triple from 1 to
        // 19; adding a picture means adding all three plus a Glide line and a click listener, with
        // the numbers kept matched.
        this.mB7Image1 = (ImageView) findViewById(R.id.b7_image_view_1);
        this.mB7Image2 = (ImageView) findViewById(R.id.b7_image_view_2);
        this.mB7Image3 = (ImageView) findViewById(R.id.b7_image_view_3);
        this.mB7Image4 = (ImageView) findViewById(R.id.b7_image_view_4);
        this.mB7Image5 = (ImageView) findViewById(R.id.b7_image_view_5);
        this.mB7Image6 = (ImageView) findViewById(R.id.b7_image_view_6);
        this.mB7Image7 = (ImageView) findViewById(R.id.b7_image_view_7);
        this.mB7Image8 = (ImageView) findViewById(R.id.b7_image_view_8);
        this.mB7Image9 = (ImageView) findViewById(R.id.b7_image_view_9);
        this.mB7Image10 = (ImageView) findViewById(R.id.b7_image_view_10);
        this.mB7Image11 = (ImageView) findViewById(R.id.b7_image_view_11);
        this.mB7Image12 = (ImageView) findViewById(R.id.b7_image_view_12);
        this.mB7Image13 = (ImageView) findViewById(R.id.b7_image_view_13);
        this.mB7Image14 = (ImageView) findViewById(R.id.b7_image_view_14);
        this.mB7Image15 = (ImageView) findViewById(R.id.b7_image_view_15);
        this.mB7Image16 = (ImageView) findViewById(R.id.b7_image_view_16);
        this.mB7Image17 = (ImageView) findViewById(R.id.b7_image_view_17);
        this.mB7Image18 = (ImageView) findViewById(R.id.b7_image_view_18);
        this.mB7Image19 = (ImageView) findViewById(R.id.b7_image_view_19);

        // The anonymous listener only calls finish(), so the close image ends this activity.
        this.mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each address is R.string.base with the image's path appended directly and no separator
        // added, so the base string must end where the path can follow. Glide.with(this) ties the
        // request to this activity's lifecycle, and load(...).into(...) returns at once while the
        // image arrives later, so a thumbnail can stay blank for a moment.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_1)).into(mB7Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_2)).into(mB7Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_3)).into(mB7Image3);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_4)).into(mB7Image4);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_5)).into(mB7Image5);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_6)).into(mB7Image6);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_7)).into(mB7Image7);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_8)).into(mB7Image8);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_9)).into(mB7Image9);
        // A mismatched pairing here, such as b7_image_10 loaded into another field, still compiles
        // and runs, and simply shows the wrong picture.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_10)).into(mB7Image10);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_11)).into(mB7Image11);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_12)).into(mB7Image12);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_13)).into(mB7Image13);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_14)).into(mB7Image14);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_15)).into(mB7Image15);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_16)).into(mB7Image16);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_17)).into(mB7Image17);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_18)).into(mB7Image18);
        // The same base-plus-path string is rebuilt in listener 19 for the pop-up, so the
        // thumbnail and its pop-up request the same address.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_19)).into(mB7Image19);

        // Screen size, used to size the pop-up image
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills metrics with the display size in pixels as it is now; the two values
        // are copied once and reused by every later tap, so a pop-up opened later still uses the
        // size read here.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Declared final because the anonymous listeners below capture these locals, which Java
        // requires to be final here.
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        // Each tap builds a new helper and a new pop-up, so tapping the same thumbnail twice
        // produces two pop-ups; this handler does not remove earlier ones.
        mB7Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // B7.this is needed because a bare this here would be the anonymous listener; the
                // helper receives the activity, the screen width and height in pixels, and the
                // root layout.
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                // The address repeats the one used for thumbnail 1 in onCreate; the returned
                // layout is stored so that the next line can attach the dismiss listener to it.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_1));
                // The dismiss listener passes the clicked view, which is this pop-up's layout, to
                // onRemovePopUpImage. If another thumbnail is tapped while a pop-up is still
                // shown, tapping either pop-up removes the one that was tapped.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        // Thumbnails 2 to 19 repeat thumbnail 1's three steps, changing only the field and the
        // b7_image_n string.
        mB7Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                // Overwrites the layout from any earlier tap; older pop-ups keep their listeners
                // because each listener was attached to its own layout object, not to this field.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_2));
                // v is the pop-up layout itself, the view this listener is set on, so the cast
                // matches the RelativeLayout that initPopUpImageLayout returned.
                // mMyCustomPopUpImage is read when the pop-up is tapped, not when this line runs,
                // so the call goes to the most recently created helper.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_4));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_5));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_6));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_7));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_8));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_9));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_10));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_11));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_12));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_13));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_14));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_15));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_16));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_17));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        mB7Image18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_18));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
        // Last thumbnail; the nineteen handlers are separate copies, so any change to pop-up
        // behaviour has to be made in each of them.
        mB7Image19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B7.this, width, height, mB7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b7_image_19));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v); } });
            }
        });
    }
}
