/*
 * Shows an article screen with sixteen thumbnails and lets the user open any of them enlarged in a
 * popup. onCreate binds the views and loads each thumbnail with Glide. Each thumbnail's address
 * joins the shared base string resource with that image's own string resource. The screen size is
 * read once. Each thumbnail's tap handler builds a MyCustomPopUpImage with that size and the main
 * layout, gets a popup layout for the same address from it, and makes a tap on that popup remove
 * it. The close icon ends the activity.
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

/**
 * C-1
 */

public class C1 extends AppCompatActivity {
    /**
     * Root of activity_c1. Every MyCustomPopUpImage a thumbnail creates receives it, so it has to
     * be bound in onCreate before any tap handler can run.
     */
    private RelativeLayout mC1MainLayout;

    /**
     * Close icon. C2 uses the same id, map_entry_article_close_image_view, and each activity looks
     * it up in its own content layout.
     */
    private ImageView mCloseArticleMap;

    /**
     * Thumbnail N is found by id c1_image_view_N and shows string resource c1_image_N, both when
     * loaded and when enlarged; keep the three numbers in step when adding or reordering images.
     */
    private ImageView mC1Image1;
    private ImageView mC1Image2;
    private ImageView mC1Image3;
    private ImageView mC1Image4;
    private ImageView mC1Image5;
    private ImageView mC1Image6;
    private ImageView mC1Image7;
    private ImageView mC1Image8;
    private ImageView mC1Image9;
    private ImageView mC1Image10;
    private ImageView mC1Image11;
    private ImageView mC1Image12;
    private ImageView mC1Image13;
    private ImageView mC1Image14;
    private ImageView mC1Image15;
    private ImageView mC1Image16;

    // popUpImage layout
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * These two fields hold only the most recently opened popup. Every thumbnail tap overwrites
     * both; every dismiss listener removes the popup that was tapped.
     */
    private RelativeLayout mPopUpImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before the findViewById calls below; without it they return
        // null and the first setOnClickListener throws.
        setContentView(R.layout.activity_c1);

        // Each cast assumes activity_c1 declares that id with that view type; any mismatch throws
        // ClassCastException as the activity starts.
        mC1MainLayout = (RelativeLayout) findViewById(R.id.c1_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mC1Image1 = (ImageView) findViewById(R.id.c1_image_view_1);
        mC1Image2 = (ImageView) findViewById(R.id.c1_image_view_2);
        mC1Image3 = (ImageView) findViewById(R.id.c1_image_view_3);
        mC1Image4 = (ImageView) findViewById(R.id.c1_image_view_4);
        mC1Image5 = (ImageView) findViewById(R.id.c1_image_view_5);
        mC1Image6 = (ImageView) findViewById(R.id.c1_image_view_6);
        mC1Image7 = (ImageView) findViewById(R.id.c1_image_view_7);
        mC1Image8 = (ImageView) findViewById(R.id.c1_image_view_8);
        mC1Image9 = (ImageView) findViewById(R.id.c1_image_view_9);
        mC1Image10 = (ImageView) findViewById(R.id.c1_image_view_10);
        mC1Image11 = (ImageView) findViewById(R.id.c1_image_view_11);
        mC1Image12 = (ImageView) findViewById(R.id.c1_image_view_12);
        mC1Image13 = (ImageView) findViewById(R.id.c1_image_view_13);
        mC1Image14 = (ImageView) findViewById(R.id.c1_image_view_14);
        mC1Image15 = (ImageView) findViewById(R.id.c1_image_view_15);
        mC1Image16 = (ImageView) findViewById(R.id.c1_image_view_16);


        // finish() closes only this activity, so the user returns to whatever screen started it.
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each thumbnail address is the base string followed by its own string, e.g. base then
        // c1_image_1 for thumbnail 1. Glide.with(this) ties each load to this activity's
        // lifecycle.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_1)).into(mC1Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_2)).into(mC1Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_3)).into(mC1Image3);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_4)).into(mC1Image4);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_5)).into(mC1Image5);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_6)).into(mC1Image6);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_7)).into(mC1Image7);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_8)).into(mC1Image8);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_9)).into(mC1Image9);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_10)).into(mC1Image10);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_11)).into(mC1Image11);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_12)).into(mC1Image12);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_13)).into(mC1Image13);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_14)).into(mC1Image14);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_15)).into(mC1Image15);
        // The last of the sixteen loads; adding a thumbnail takes a field, a findViewById line, a
        // load line like this one and a tap handler like those below.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_16)).into(mC1Image16);

        // Display
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display size is read once, here, and stored in final locals so the anonymous tap
        // handlers below can capture them. Every popup gets the size measured at creation time.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        // Thumbnail 1 handler, the pattern the other fifteen repeat with only the resource number
        // changed.
        mC1Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh MyCustomPopUpImage is built on every tap from this activity, the
                // captured width and height and the main layout, and it replaces the one stored by
                // the previous tap.
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                // The popup address is built exactly like thumbnail 1's Glide address, so the
                // enlarged image matches the thumbnail; renaming either resource means editing
                // both lines.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_1));
                // Tapping the popup removes it. The handler passes the clicked view, so it removes
                // the popup that was tapped.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast holds because this listener is set only on the RelativeLayout
                        // returned by initPopUpImageLayout, so the clicked view is always that
                        // layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 2 follows thumbnail 1's steps, using c1_image_2 for the popup address.
        mC1Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 3: same sequence of building the helper, initialising the popup and attaching
        // the tap-to-remove listener, with c1_image_3.
        mC1Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_3));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        mC1Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_4));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 5 uses c1_image_5, matching the load for mC1Image5 above.
        mC1Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_5));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 6 uses c1_image_6; width and height are the same captured values as every
        // other handler.
        mC1Image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_6));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 7 uses c1_image_7 and, like the others, creates a new helper on each tap.
        mC1Image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_7));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 8 uses c1_image_8.
        mC1Image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_8));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 9 uses c1_image_9.
        mC1Image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_9));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 10 uses c1_image_10.
        mC1Image10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_10));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 11 uses c1_image_11.
        mC1Image11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_11));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 12 uses c1_image_12.
        mC1Image12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_12));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 13 uses c1_image_13.
        mC1Image13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_13));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 14 uses c1_image_14.
        mC1Image14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_14));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 15 uses c1_image_15.
        mC1Image15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_15));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });

        // Thumbnail 16, the last handler, uses c1_image_16; its address must match the final load
        // line above.
        mC1Image16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(C1.this, width, height, mC1MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.c1_image_16));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // As in the other handlers, the clicked view is the popup layout this
                        // listener was attached to, so the RelativeLayout cast holds.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });
            }
        });
    }
}
