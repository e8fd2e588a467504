/*
 * Shows a screen with six images loaded by Glide, each of which opens a pop-up of the same image
 * through MyCustomPopUpImage when tapped; the close icon finishes the activity. onCreate runs in a
 * fixed order: inflate activity_f3, bind views, wire the close icon, start six Glide loads, read
 * the display size, then attach six click listeners that differ only in which field and f3 string
 * they use. A thumbnail tap replaces the shared helper and pop-up layout fields, and the pop-up's
 * own listener later hands the tapped layout back to whichever helper the field then holds.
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

public class F3 extends AppCompatActivity {

    // UI
    private RelativeLayout mF3MainLayout;
    /**
     * Holds only the latest pop-up layout; each tap handler assigns it and immediately uses it to
     * attach the close listener.
     */
    private RelativeLayout mPopUpImageLayout;
    // Glider Image Views
    private ImageView mCloseArticleMap;
    /**
     * Thumbnail n uses string f3_image_n both for its thumbnail load and for its pop-up, so
     * changing the number in one place without the other makes the thumbnail and pop-up show
     * different images.
     */
    private ImageView mF3Image1;
    private ImageView mF3Image2;
    private ImageView mF3Image3;
    private ImageView mF3Image4;
    private ImageView mF3Image5;
    private ImageView mF3Image6;

    // Custom pop Up Image
    private MyCustomPopUpImage mMyCustomPopUpImage;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initView: findViewById searches the view tree this call inflates.
        setContentView(R.layout.activity_f3);

        // initView has to come before the next two calls and the listener setup, which all
        // dereference the fields it fills.
        initView();// init  views
        onCrossClick(); // Back click listener
        loadGlideImages(); // load images view

       

        // get window width & height
        DisplayMetrics metrics = new DisplayMetrics();
        // Width and height are measured in pixels once, when onCreate runs, and kept as finals so
        // the anonymous listeners can capture them; a pop-up opened later still gets these values.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        // image 1 click listener
        mF3Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F3.this, width, height, mF3MainLayout);
                // Concatenates the same two strings as the f3_image_1 thumbnail load, so pop-up
                // and thumbnail use one URL; the returned layout gets a listener on the next line,
                // so a null return would throw there.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f3_image_1));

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
        mF3Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F3.this, width, height, mF3MainLayout);
                // Building a new helper per tap means the earlier helper is no longer referenced
                // by the field, though a layout it produced still carries its own close listener.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f3_image_2));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mMyCustomPopUpImage is looked up when the close tap happens; after taps
                        // on image 1 then image 2, closing either layout calls the image 2 helper,
                        // passing the layout that was tapped.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 3 click listener
        mF3Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F3.this, width, height, mF3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f3_image_3));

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
        mF3Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F3.this, width, height, mF3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f3_image_4));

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
        mF3Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F3.this, width, height, mF3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f3_image_5));

                // pop up close click listener
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast to RelativeLayout matches the type initPopUpImageLayout
                        // returns, since this listener is only set on that layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // image 6 click listener
        mF3Image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // init Pop Up Image
                mMyCustomPopUpImage = new MyCustomPopUpImage(F3.this, width, height, mF3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) +
                        getResources().getString(R.string.f3_image_6));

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
                // finish() ends only this activity and sets no result beforehand.
                finish();
            }
        });
    }

    /**
     * init all java view
     */
    private void initView() {
        // Each lookup expects its id in activity_f3; a missing id leaves the field null, and the
        // first method call on that field throws a NullPointerException.
        mF3MainLayout = (RelativeLayout) findViewById(R.id.f3_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mF3Image1 = (ImageView) findViewById(R.id.f3_image_view_1);
        mF3Image2 = (ImageView) findViewById(R.id.f3_image_view_2);
        mF3Image3 = (ImageView) findViewById(R.id.f3_image_view_3);
        mF3Image4 = (ImageView) findViewById(R.id.f3_image_view_4);
        mF3Image5 = (ImageView) findViewById(R.id.f3_image_view_5);
        mF3Image6 = (ImageView) findViewById(R.id.f3_image_view_6);

    }

    /**
     * Load Glide images here
     */
    private void loadGlideImages() {

        // Each URL is R.string.base immediately followed by the image string, e.g. base "B" and
        // image "N" give "BN"; no separator is added. Glide.with(this) scopes the request to this
        // activity's lifecycle and loads off the main thread, so onCreate does not wait.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f3_image_1)).into(mF3Image1);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f3_image_2)).into(mF3Image2);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f3_image_3)).into(mF3Image3);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f3_image_4)).into(mF3Image4);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f3_image_5)).into(mF3Image5);
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.f3_image_6)).into(mF3Image6);

    }



}// Class End
