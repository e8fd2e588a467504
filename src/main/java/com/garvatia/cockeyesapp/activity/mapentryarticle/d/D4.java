/*
 * Shows an article screen with five images and a close button that finishes the activity. Each
 * image is fetched by Glide from a URL made of the base string resource followed by that image's
 * own string. onCreate inflates activity_d4 and calls initUI, which looks up the views, starts the
 * loads, reads the screen size once and attaches the tap listeners. Tapping an image builds a
 * MyCustomPopUpImage from that size and the root layout and asks it for a popup of the same URL;
 * tapping the popup hands it back to the helper for removal. The helper and the latest popup
 * layout sit in two fields that every image tap overwrites.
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

public class D4 extends AppCompatActivity {

    /**
     * Replaced by a new helper on every image tap; the popup listeners read this field when they
     * fire, not when they are attached, so they reach the helper from the most recent tap.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;


    // Views
    private RelativeLayout mD4MainLayout, mPopUpImageLayout;
    /**
     * Every id looked up for these must exist in activity_d4; findViewById returns null for a
     * missing id, and the setOnClickListener call on that view would then throw a
     * NullPointerException.
     */
    private ImageView mCloseArticleMap, mD4Image1, mD4Image2, mD4Image3, mD4Image4, mD4Image5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d4);

        // Runs after setContentView because findViewById only finds views in the layout that has
        // already been inflated.
        initUI();
    }

    private void initUI() {
        // Kept so it can be passed to every popup helper created in the image listeners.
        mD4MainLayout = (RelativeLayout)findViewById(R.id.d4_relative_layout);
        mCloseArticleMap = (ImageView)findViewById(R.id.map_entry_article_close_image_view);
        mD4Image1 = (ImageView)findViewById(R.id.d4_image_view_1);
        mD4Image2 = (ImageView)findViewById(R.id.d4_image_view_2);
        mD4Image3 = (ImageView)findViewById(R.id.d4_image_view_3);
        mD4Image4 = (ImageView)findViewById(R.id.d4_image_view_4);
        mD4Image5 = (ImageView)findViewById(R.id.d4_image_view_5);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity, so the user returns to the screen below it in the back
                // stack.
                finish();
            }
        });


        // Glide.with(this) ties the request to this activity's lifecycle. The same base-plus-image
        // concatenation is repeated in the matching click listener, so a change to one URL must be
        // made in both places.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.d4_image_1))
                .into(mD4Image1);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.d4_image_2))
                .into(mD4Image2);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.d4_image_3))
                .into(mD4Image3);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.d4_image_4))
                .into(mD4Image4);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.d4_image_5))
                .into(mD4Image5);

        // Read once here; the values are final so the anonymous listeners can capture them. For
        // example, a 1080 by 1920 portrait display gives width 1080 and height 1920, and every
        // popup opened later is given those two numbers.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        mD4Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the field, so it always holds the helper of the most recent tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(D4.this, width, height, mD4MainLayout);
                // The returned layout is stored in a field that the next tap on any image
                // replaces, which is why each close listener uses its own v rather than this
                // field.
                mPopUpImageLayout =
                        mMyCustomPopUpImage.initPopUpImageLayout(
                                getResources().getString(R.string.base) +
                                        getResources().getString(R.string.d4_image_1));
                // This passes the clicked view, so it removes the popup that was tapped, even if
                // another was opened later.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mMyCustomPopUpImage is read at tap time, so after a later image tap this
                        // call goes to the newer helper.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Images 2 to 5 repeat the first listener with only the image string changed, so any
        // change to the popup flow has to be made in all five.
        mD4Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(D4.this, width, height, mD4MainLayout);
                mPopUpImageLayout =
                        mMyCustomPopUpImage.initPopUpImageLayout(
                                getResources().getString(R.string.base) +
                                        getResources().getString(R.string.d4_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mD4Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(D4.this, width, height, mD4MainLayout);
                mPopUpImageLayout =
                        mMyCustomPopUpImage.initPopUpImageLayout(
                                getResources().getString(R.string.base) +
                                        getResources().getString(R.string.d4_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mD4Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(D4.this, width, height, mD4MainLayout);
                mPopUpImageLayout =
                        mMyCustomPopUpImage.initPopUpImageLayout(
                                getResources().getString(R.string.base) +
                                        getResources().getString(R.string.d4_image_4));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        mD4Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(D4.this, width, height, mD4MainLayout);
                mPopUpImageLayout =
                        mMyCustomPopUpImage.initPopUpImageLayout(
                                getResources().getString(R.string.base) +
                                        getResources().getString(R.string.d4_image_5));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in the other four close listeners, the helper used is whatever
                        // mMyCustomPopUpImage holds when the popup is tapped.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });
    }
}
