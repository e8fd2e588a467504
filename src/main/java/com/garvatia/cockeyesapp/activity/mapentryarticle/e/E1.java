/*
 * Shows an article screen with eleven thumbnails and a close control. Each thumbnail is filled by
 * Glide from a string made by joining the shared base resource with that image's own resource.
 * onCreate binds the views, starts the eleven loads, measures the display once and then gives each
 * thumbnail a tap handler. A tap builds a new MyCustomPopUpImage from this activity, the measured
 * size and the root layout, and asks it for a layout for the same joined string. A later tap on
 * that layout hands it back to the helper for removal. The helper and its layout sit in two fields
 * that every tap handler overwrites.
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

public class E1 extends AppCompatActivity {

    /**
     * Root container of activity_e1; every MyCustomPopUpImage created here receives this same
     * layout.
     */
    private RelativeLayout mE1MainLayout;
    /**
     * The close control; tapping it finishes the activity.
     */
    private ImageView mCloseArticleMap;
    /**
     * Thumbnail n is paired with string resource e1_image_n. That string supplies both its Glide
     * load and the pop-up it opens, so adding an image means adding a field, a lookup, a load and
     * a handler in step.
     */
    private ImageView mE1Image1, mE1Image2, mE1Image3, mE1Image4, mE1Image5,
            mE1Image6, mE1Image7, mE1Image8, mE1Image9, mE1Image10, mE1Image11;
    /**
     * Holds the layout from the latest initPopUpImageLayout call; each thumbnail tap replaces it
     * before attaching the removal listener.
     */
    private RelativeLayout mPopUpImageLayout;
    /**
     * Built anew on every thumbnail tap and kept in a field so the removal listener can reach it.
     * The listener reads this field when the pop-up is tapped, so it calls whichever helper was
     * created last.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    /**
     * Every piece of setup happens here once; later behaviour comes only from the click listeners
     * registered in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which search this inflated layout. Without it
        // the lookups return null and the setOnClickListener calls below throw
        // NullPointerException.
        setContentView(R.layout.activity_e1);

        mE1MainLayout = findViewById(R.id.e1_relative_layout);

        // The close control's id has no e1 prefix; the other article activities in this package
        // look up the same id in their own layouts.
        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mE1Image1 = findViewById(R.id.e1_image_view_1);
        mE1Image2 = findViewById(R.id.e1_image_view_2);
        mE1Image3 = findViewById(R.id.e1_image_view_3);
        mE1Image4 = findViewById(R.id.e1_image_view_4);
        mE1Image5 = findViewById(R.id.e1_image_view_5);
        mE1Image6 = findViewById(R.id.e1_image_view_6);
        mE1Image7 = findViewById(R.id.e1_image_view_7);
        mE1Image8 = findViewById(R.id.e1_image_view_8);
        mE1Image9 = findViewById(R.id.e1_image_view_9);
        mE1Image10 = findViewById(R.id.e1_image_view_10);
        mE1Image11 = findViewById(R.id.e1_image_view_11);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the activity directly; nothing is saved or cleaned up first.
                E1.this.finish();
            }
        });

        // The source string is joined at call time, e.g. base followed by e1_image_1 for thumbnail
        // 1. The identical expression is rebuilt in that thumbnail's tap handler, so the two must
        // change together. Glide.with(E1.this) ties the request to this activity's lifecycle.
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_1))
                .into(mE1Image1);
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_2))
                .into(mE1Image2);
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_3))
                .into(mE1Image3);
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_4))
                .into(mE1Image4);
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_5))
                .into(mE1Image5);
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_6))
                .into(mE1Image6);
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_7))
                .into(mE1Image7);
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_8))
                .into(mE1Image8);
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_9))
                .into(mE1Image9);
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_10))
                .into(mE1Image10);
        // The loads are started in order, but Glide completes them asynchronously, so thumbnails
        // can appear in any order.
        Glide.with(E1.this)
                .load(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_11))
                .into(mE1Image11);

        // The display is measured once, before any listener exists. Its size is held in final
        // locals so the anonymous listeners can capture them, and every pop-up on this screen gets
        // the same dimensions.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills the passed DisplayMetrics in place instead of returning a value.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Values are physical pixels, not dp; a 1080 by 1920 screen gives width 1080 and height
        // 1920.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        // The handler pattern starting here repeats for all eleven thumbnails, differing only in
        // the view and the e1_image resource used.
        mE1Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the field on every tap; a helper from an earlier tap is no longer
                // reachable through it.
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                // The returned layout is stored so the next statement can attach its removal
                // listener.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_1));
                // Must follow initPopUpImageLayout, because the layout exists only after that
                // call. The cast in the listener holds because it is registered only on this
                // RelativeLayout.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 2 opens a pop-up from base plus e1_image_2.
        mE1Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the width and height captured in onCreate rather than measuring again per
                // tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 3 opens a pop-up from base plus e1_image_3.
        mE1Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 4 opens a pop-up from base plus e1_image_4.
        mE1Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_4));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 5 opens a pop-up from base plus e1_image_5.
        mE1Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_5));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 6 opens a pop-up from base plus e1_image_6.
        mE1Image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_6));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 7 opens a pop-up from base plus e1_image_7.
        mE1Image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_7));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 8 opens a pop-up from base plus e1_image_8.
        mE1Image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_8));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 9 opens a pop-up from base plus e1_image_9.
        mE1Image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_9));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 10 opens a pop-up from base plus e1_image_10.
        mE1Image10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_10));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 11, the last one, opens a pop-up from base plus e1_image_11.
        mE1Image11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(E1.this, width, height, mE1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.e1_image_11));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads mMyCustomPopUpImage when tapped. If another thumbnail was tapped
                        // after this pop-up opened, the call goes to that newer helper.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

    }

}
