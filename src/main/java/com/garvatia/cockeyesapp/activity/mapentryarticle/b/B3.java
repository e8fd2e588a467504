/*
 * Shows an article screen with ten pictures, each loaded into a numbered thumbnail view from the
 * shared base string joined to the picture string with the same number. The screen width and
 * height are read once in onCreate. On every thumbnail tap they are given, with the root layout,
 * to a new MyCustomPopUpImage helper, which then builds a pop-up layout for that picture's URL.
 * Tapping the pop-up hands its layout back to the current helper for removal. All ten tap handlers
 * write the same two fields, so those fields describe the most recent tap only.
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

public class B3 extends AppCompatActivity {

    /**
     * Written by every thumbnail handler and read by every pop-up listener when it fires, so it
     * links each removal to the helper from the latest tap.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    private RelativeLayout mPopUpImageLayout;

    private RelativeLayout mB3MainLayout;
    /**
     * Views are numbered 1 to 10; the index of each view matches the index of the string resource
     * used both for its thumbnail and for its pop-up.
     */
    private ImageView mCloseArticleMap, mB3Image1, mB3Image2, mB3Image3, mB3Image4, mB3Image5, mB3Image6, mB3Image7,
            mB3Image8, mB3Image9, mB3Image10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required: each findViewById below looks inside this layout and yields
        // null otherwise, which would fail at the first setOnClickListener call.
        setContentView(R.layout.activity_b3);

        // Root view passed to every helper; kept in a field so the anonymous listeners created
        // later can use it.
        mB3MainLayout = findViewById(R.id.b3_relative_layout);
        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);
        mB3Image1 = findViewById(R.id.b3_image_view_1);
        mB3Image2 = findViewById(R.id.b3_image_view_2);
        mB3Image3 = findViewById(R.id.b3_image_view_3);
        mB3Image4 = findViewById(R.id.b3_image_view_4);
        mB3Image5 = findViewById(R.id.b3_image_view_5);
        mB3Image6 = findViewById(R.id.b3_image_view_6);
        mB3Image7 = findViewById(R.id.b3_image_view_7);
        mB3Image8 = findViewById(R.id.b3_image_view_8);
        mB3Image9 = findViewById(R.id.b3_image_view_9);
        mB3Image10 = findViewById(R.id.b3_image_view_10);

        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the only exit wired in this class; it finishes the activity without
                // setting a result.
                B3.this.finish();
            }
        });

        // The first five loads; each URL is the base plus the picture string with no separator
        // added, so the base must end in whatever the two need between them.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_1)).into(mB3Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_2)).into(mB3Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_3)).into(mB3Image3);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_4)).into(mB3Image4);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_5)).into(mB3Image5);

        // The second five follow the same pattern; all ten requests are tied to this activity's
        // lifecycle through Glide.with(this).
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_6)).into(mB3Image6);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_7)).into(mB3Image7);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_8)).into(mB3Image8);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_9)).into(mB3Image9);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_10)).into(mB3Image10);

        /**
         * Get Screen Size
         */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Measured once here; later taps reuse these numbers even if the window size changes while
        // the activity is alive.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Declared final because the anonymous listener classes capture them.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        mB3Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new helper per tap: the constructor receives the activity, the pixel size and
                // the root layout, and the old helper in the field is replaced.
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                // Builds the pop-up for the same URL as the first thumbnail and keeps the returned
                // layout, which the next statement needs to attach the dismiss listener.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_1));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Same flow for picture 2; only the view and the string resource change between handlers.
        mB3Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_2));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Picture 3; repeated taps on the same thumbnail each create another helper and request
        // another pop-up, since no handler checks for one already shown.
        mB3Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_3));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Picture 4; when editing, keep the string in this handler identical to the one loaded
        // into mB3Image4 above.
        mB3Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_4));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Picture 5, the last of the first Glide group.
        mB3Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_5));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Picture 6; width and height here are the values captured in onCreate, not a fresh
        // measurement.
        mB3Image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_6));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Picture 7; the helper assigned to the field here is the one every open pop-up's listener
        // will use on its next tap.
        mB3Image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_7));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Picture 8; the root layout passed in is the same view for all ten handlers.
        mB3Image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_8));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Picture 9; as in the others, the returned pop-up layout must be non-null or the
        // setOnClickListener call after it throws.
        mB3Image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_9));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

        // Picture 10, the last handler; adding an eleventh picture would need a new view field, a
        // lookup, a Glide load and a copy of this handler.
        mB3Image10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(B3.this, width, height, mB3MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.b3_image_10));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the tapped layout rather than mPopUpImageLayout, so an older
                        // pop-up is removed by its own view even after later taps have replaced
                        // the field.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) view);
                    }
                });

            }
        });

    }
}
