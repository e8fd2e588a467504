/*
 * Shows an article screen with six pictures, each fetched by Glide from the shared base string
 * joined with that picture's own string resource. onCreate sets the layout, finds the views, makes
 * the close control finish the activity, starts the six loads and reads the screen size once.
 * Tapping any picture builds a new MyCustomPopUpImage over the main layout and opens the same URL
 * in a pop-up layout; tapping that layout hands it back to the helper for removal. All six tap
 * handlers write the same two pop-up fields, which therefore hold only the latest helper and
 * layout.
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

public class C7 extends AppCompatActivity {

    /**
     * Close control found by the same id the other article screens use; its tap ends this
     * activity.
     */
    private ImageView mCloseArticleMap;

    /**
     * Root layout, passed to every pop-up helper.
     */
    private RelativeLayout mC7MainLayout;

    /**
     * Slots 1 to 6, each tied to the string resource with the same number, which is used for both
     * its thumbnail and its pop-up.
     */
    private ImageView mC7Image1;
    private ImageView mC7Image2;
    private ImageView mC7Image3;
    private ImageView mC7Image4;
    private ImageView mC7Image5;
    private ImageView mC7Image6;

    /**
     * Replaced by each picture tap; a dismiss handler reads the helper field when its pop-up is
     * tapped, so it gets the latest helper.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which otherwise return null.
        setContentView(R.layout.activity_c7);

        mC7MainLayout = (RelativeLayout) findViewById(R.id.c7_relative_layout);

        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mC7Image1 = (ImageView) findViewById(R.id.c7_image_view_1);
        mC7Image2 = (ImageView) findViewById(R.id.c7_image_view_2);
        mC7Image3 = (ImageView) findViewById(R.id.c7_image_view_3);
        mC7Image4 = (ImageView) findViewById(R.id.c7_image_view_4);
        mC7Image5 = (ImageView) findViewById(R.id.c7_image_view_5);
        mC7Image6 = (ImageView) findViewById(R.id.c7_image_view_6);


        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // URLs are the base string and the picture's string joined as is, e.g. "a/" and "b.jpg"
        // give "a/b.jpg"; the load is tied to this activity through Glide.with(this).
        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c7_image_1))
                .into(mC7Image1);

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c7_image_2))
                .into(mC7Image2);

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c7_image_3))
                .into(mC7Image3);

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c7_image_4))
                .into(mC7Image4);

        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c7_image_5))
                .into(mC7Image5);

        // Last of the six loads; all six start in onCreate before any tap handler is set.
        Glide
                .with(this)
                .load(getResources().
                        getString(R.string.base) +
                        getResources().
                        getString(R.string.c7_image_6))
                .into(mC7Image6);

        // Measured once and kept final so the anonymous handlers can capture it; each pop-up gets
        // this creation-time size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        // Each tap makes a fresh helper and layout for the thumbnail's own URL, overwriting both
        // pop-up fields.
        mC7Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built with this activity, the captured screen size and the root layout, with a
                // new one on every tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(C7.this, width, height, mC7MainLayout);
                // initPopUpImageLayout returns the RelativeLayout that the dismiss listener is
                // attached to; it is given the same URL the thumbnail was loaded from.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c7_image_1));

                // The dismiss handler passes the clicked view. With several pop-ups opened, it
                // removes the one that was tapped.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast holds because this listener is only set on the RelativeLayout
                        // returned above; the helper is whichever one the latest tap created.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Same steps with c7_image_2.
        mC7Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C7.this, width, height, mC7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c7_image_2));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in the first handler, v is the pop-up layout this listener was set
                        // on.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Same steps with c7_image_3.
        mC7Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C7.this, width, height, mC7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c7_image_3));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Same steps with c7_image_4.
        mC7Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C7.this, width, height, mC7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c7_image_4));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Same steps with c7_image_5.
        mC7Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C7.this, width, height, mC7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c7_image_5));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Same steps with c7_image_6, the last picture on this screen.
        mC7Image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyCustomPopUpImage = new MyCustomPopUpImage(C7.this, width, height, mC7MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().
                                getString(R.string.base) +
                                getResources().
                                        getString(R.string.c7_image_6));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped pop-up layout to the latest helper, as in the other
                        // five handlers.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

    }
}
