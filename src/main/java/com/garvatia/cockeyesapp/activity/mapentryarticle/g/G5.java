/*
 * Shows a screen of twenty-one remote images and opens a larger pop-up of any one of them when it
 * is tapped. onCreate inflates activity_g5 and looks up the close button, the root layout and the
 * thumbnail views. It has Glide fetch each thumbnail from a URL made by joining the base string
 * resource to that image's own string resource. It then reads the screen size once and gives each
 * thumbnail a click listener that builds a MyCustomPopUpImage helper from the activity, that size
 * and the root layout, asks it for a pop-up layout for the same URL, and makes a tap on that
 * layout hand it back to the helper for removal. The helper and pop-up fields are shared by all
 * listeners and are replaced on each thumbnail tap.
 */
package com.garvatia.cockeyesapp.activity.mapentryarticle.g;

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
 * All work happens in onCreate and in the click listeners it registers. Apart from the close
 * button, the only state that changes after creation is the pair of pop-up fields, which thumbnail
 * taps write and pop-up taps read.
 */
public class G5 extends AppCompatActivity {

    /**
     * Null until the first thumbnail tap. A pop-up removal listener exists only after such a tap
     * has assigned this field, so the removal call never reads it as null.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;
    /**
     * Layout returned for the latest tap. The dismiss listeners do not read it; each removes the
     * clicked view.
     */
    private RelativeLayout mPopUpImageLayout;
    /**
     * Root view of activity_g5. Every helper is built with it, so all pop-ups share this one
     * container reference.
     */
    private RelativeLayout mG5MainLayout;
    /**
     * Its only job is to close the screen. It has no link to any pop-up.
     */
    private ImageView mCloseArticleMap;

    /**
     * Index N of each field lines up with view id g5_image_view_N and string key g5_image_N. That
     * pairing is the only thing tying a thumbnail to the picture its pop-up shows.
     */
    private ImageView mG5Image1, mG5Image2, mG5Image3,
            mG5Image4, mG5Image5, mG5Image6, mG5Image7,
            mG5Image8, mG5Image9, mG5Image10, mG5Image11,
            mG5Image12, mG5Image13, mG5Image14, mG5Image15,
            mG5Image16, mG5Image17, mG5Image18, mG5Image19,
            mG5Image20, mG5Image21;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, because those lookups search the view tree this
        // call inflates. Called earlier, they would find nothing.
        setContentView(R.layout.activity_g5);

        // findViewById returns null when the id is not in activity_g5. A missing id here or below
        // would throw at the first setOnClickListener or Glide call on that field.
        mG5MainLayout = findViewById(R.id.g5_relative_layout);
        mCloseArticleMap = findViewById(R.id.map_entry_article_close_image_view);

        // Twenty-one lookups follow in index order. Adding a thumbnail needs a new field, a new
        // layout id, a new string key and a new listener, all with the same index.
        mG5Image1 = findViewById(R.id.g5_image_view_1);
        mG5Image2 = findViewById(R.id.g5_image_view_2);
        mG5Image3 = findViewById(R.id.g5_image_view_3);
        mG5Image4 = findViewById(R.id.g5_image_view_4);
        mG5Image5 = findViewById(R.id.g5_image_view_5);
        mG5Image6 = findViewById(R.id.g5_image_view_6);
        mG5Image7 = findViewById(R.id.g5_image_view_7);
        mG5Image8 = findViewById(R.id.g5_image_view_8);
        mG5Image9 = findViewById(R.id.g5_image_view_9);
        mG5Image10 = findViewById(R.id.g5_image_view_10);
        mG5Image11 = findViewById(R.id.g5_image_view_11);
        mG5Image12 = findViewById(R.id.g5_image_view_12);
        mG5Image13 = findViewById(R.id.g5_image_view_13);
        mG5Image14 = findViewById(R.id.g5_image_view_14);
        mG5Image15 = findViewById(R.id.g5_image_view_15);
        mG5Image16 = findViewById(R.id.g5_image_view_16);
        mG5Image17 = findViewById(R.id.g5_image_view_17);
        mG5Image18 = findViewById(R.id.g5_image_view_18);
        mG5Image19 = findViewById(R.id.g5_image_view_19);
        mG5Image20 = findViewById(R.id.g5_image_view_20);
        mG5Image21 = findViewById(R.id.g5_image_view_21);

        // The close button's listener only calls finish(), which ends this activity and drops it
        // from the back stack, so the screen beneath it shows again.
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The URL is the two strings joined with nothing between them, so any separator has to
        // live in one of the resources. Glide fetches the image off the main thread and fills the
        // view when it arrives. Because the request is started with this activity, it is tied to
        // the activity's lifecycle.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_1)).into(mG5Image1);

        // Same pattern as above. The view index and the string key index must match, or a
        // thumbnail shows another entry's picture while its pop-up shows its own.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_2)).into(mG5Image2);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_3)).into(mG5Image3);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_4)).into(mG5Image4);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_5)).into(mG5Image5);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_6)).into(mG5Image6);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_7)).into(mG5Image7);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_8)).into(mG5Image8);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_9)).into(mG5Image9);

        // Each request runs on its own, so thumbnails can appear in any order. A failed load
        // leaves that view empty without affecting the others.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_10)).into(mG5Image10);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_11)).into(mG5Image11);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_12)).into(mG5Image12);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_13)).into(mG5Image13);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_14)).into(mG5Image14);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_15)).into(mG5Image15);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_16)).into(mG5Image16);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_17)).into(mG5Image17);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_18)).into(mG5Image18);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_19)).into(mG5Image19);

        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_20)).into(mG5Image20);

        // Last of the twenty-one loads. Nothing below waits for these loads to finish, so
        // thumbnails can be tapped before their images appear.
        Glide.with(this).load(getResources().getString(R.string.base) +
                getResources().getString(R.string.g5_image_21)).into(mG5Image21);


        // Screen size is read once, after the loads start. A listener registered here keeps these
        // pixel values for the life of this activity instance.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Both values are final because the anonymous listeners below capture them, and Java lets
        // inner classes capture only final or effectively final locals. For example, a 1080 by
        // 1920 pixel portrait screen gives width 1080 and height 1920 to every helper built later.
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;


        // Each thumbnail tap runs three steps in order: build a helper, get a pop-up layout from
        // it, then attach the removal listener to that layout. The listener can only be attached
        // once the layout exists.
        mG5Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new helper is made on every tap and replaces the previous one in the field.
                // Nothing here removes or reuses an earlier pop-up before the new one is built.
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                // The URL is joined again from the same two resources the thumbnail loaded, so the
                // pop-up shows the same source. The resources are read at tap time rather than
                // cached.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_1));

                // This listener reads mMyCustomPopUpImage at the moment the pop-up is tapped, not
                // when the listener is set, so it uses the helper the most recent thumbnail tap
                // stored. It passes the clicked view, so the pop-up that was tapped is removed. The
                // same holds for all 21 handlers.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal goes through the helper stored by the latest tap, passing the
                        // clicked view, which is the tapped pop-up's layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Same as the first handler but keyed to index 2. The helper and layout fields are the
        // shared ones, so this tap replaces whatever an earlier tap stored in them.
        mG5Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_2));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Index 3 version of the same flow. Only the view field and the string key change from one
        // handler to the next.
        mG5Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_3));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 4. Tapping the same thumbnail twice builds two helpers and asks for two pop-up
        // layouts, one after the other.
        mG5Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_4));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Index 5. The width and height passed in are the values captured at creation, not the
        // screen size at tap time.
        mG5Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_5));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Index 6. As in every handler, the activity reference passed to the helper is G5.this,
        // because a bare this here would mean the anonymous listener.
        mG5Image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_6));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Index 7 handler. The tap that removes this pop-up goes through the helper from the most
        // recent tap of any thumbnail.
        mG5Image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_7));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Index 8. The tap listener for the pop-up layout is set straight after the layout is
        // returned, in the same click.
        mG5Image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_8));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Index 9. Its URL key is g5_image_9, the same key the Glide call for mG5Image9 uses.
        mG5Image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_9));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Index 10. If initPopUpImageLayout returned null, the setOnClickListener call in this
        // handler would throw.
        mG5Image10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_10));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 11 handler. It follows the same three-step order as the first handler.
        mG5Image11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_11));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 12. Its pop-up URL is rebuilt from the base and g5_image_12 resources on each tap.
        mG5Image12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_12));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 13. Like the others, it captures the final width and height from onCreate.
        mG5Image13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_13));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 14. When renumbering, both the view field and the string key in this block must
        // change together.
        mG5Image14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_14));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // Index 15 handler. The same shared-field rules apply as in the first handler.
        mG5Image15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_15));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 16. Removal passes the clicked pop-up view rather than reading the
        // mPopUpImageLayout field.
        mG5Image16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_16));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 17 handler, keyed to g5_image_17.
        mG5Image17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_17));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 18. Its pop-up source matches the thumbnail loaded into mG5Image18.
        mG5Image18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_18));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 19 handler. It leaves the shared helper and layout fields set for later pop-up
        // taps to use.
        mG5Image19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_19));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Index 20. The activity reference passed to the helper is the enclosing G5.this.
        mG5Image20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_20));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });


        // Last handler, index 21. Once it is registered, onCreate ends, and after that everything
        // runs through taps.
        mG5Image21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G5.this, width, height, mG5MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base)
                        + getResources().getString(R.string.g5_image_21));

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
