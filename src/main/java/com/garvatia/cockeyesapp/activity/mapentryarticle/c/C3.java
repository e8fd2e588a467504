/*
 * Shows an article screen with five pictures, each fetched by Glide from a URL made by joining the
 * shared base string with that picture's own string resource. onCreate sets the layout, finds the
 * views, makes the close control finish the activity, starts the five loads and then reads the
 * screen size once. Tapping a picture builds a new MyCustomPopUpImage over the main layout and
 * asks it for a pop-up layout showing the same URL; tapping that layout hands it back to the
 * helper for removal. The two pop-up fields are shared by all five tap handlers and only hold the
 * latest helper and layout.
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

public class C3 extends AppCompatActivity {

    /**
     * Close control, looked up by an id that the other article screens in this package also use;
     * its tap ends this activity.
     */
    private ImageView mCloseArticleMap;

    /**
     * Root layout of this screen, handed to each new pop-up helper.
     */
    private RelativeLayout mC3MainLayout;

    /**
     * Thumbnail slots 1 to 5, each tied to the string resource with the same number, which names
     * its picture both for the thumbnail and for its pop-up.
     */
    private ImageView mC3Image1;
    private ImageView mC3Image2;
    private ImageView mC3Image3;
    private ImageView mC3Image4;
    private ImageView mC3Image5;

    /**
     * Replaced on every picture tap, so it refers to the helper from the latest tap; the dismiss
     * handlers read it when the pop-up is tapped, not when the pop-up was built.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * Layout returned by the latest initPopUpImageLayout call, held only long enough to attach its
     * dismiss listener.
     */
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById calls below; without it they find
        // nothing and return null.
        setContentView(R.layout.activity_c3);

        mC3MainLayout = (RelativeLayout) findViewById(R.id.c3_relative_layout);

        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mC3Image1 = (ImageView) findViewById(R.id.c3_image_view_1);
        mC3Image2 = (ImageView) findViewById(R.id.c3_image_view_2);
        mC3Image3 = (ImageView) findViewById(R.id.c3_image_view_3);
        mC3Image4 = (ImageView) findViewById(R.id.c3_image_view_4);
        mC3Image5 = (ImageView) findViewById(R.id.c3_image_view_5);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each URL is the base string with the picture's string appended as is, e.g. base "a/" and
        // picture "b.jpg" give "a/b.jpg", so any separator must be in one of the two resources;
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c3_image_1))
                .into(mC3Image1);

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c3_image_2))
                .into(mC3Image2);

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c3_image_3))
                .into(mC3Image3);

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c3_image_4))
                .into(mC3Image4);

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c3_image_5))
                .into(mC3Image5);


        // Screen size in pixels is read once here; the final locals are captured by the anonymous
        // tap handlers, so every pop-up gets the size measured at creation.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        // Each tap builds a fresh helper and pop-up layout for the same URL as this thumbnail and
        // overwrites both pop-up fields.
        mC3Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C3.this, width, height, mC3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c3_image_1));

                // The dismiss handler passes the clicked view, so it removes the pop-up that was
                // tapped, even when a newer one is open.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast holds because this listener is set only on the RelativeLayout
                        // returned above; the helper used is whichever one the latest tap created,
                        // since the field is read at tap time.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Same steps as the first picture, using c3_image_2 for the pop-up URL.
        mC3Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C3.this, width, height, mC3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c3_image_2));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Same steps with c3_image_3; a tap here replaces the helper and layout held from any
        // earlier tap.
        mC3Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C3.this, width, height, mC3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c3_image_3));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Same steps with c3_image_4.
        mC3Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C3.this, width, height, mC3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c3_image_4));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Same steps with c3_image_5, the last picture on this screen.
        mC3Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C3.this, width, height, mC3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c3_image_5));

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
