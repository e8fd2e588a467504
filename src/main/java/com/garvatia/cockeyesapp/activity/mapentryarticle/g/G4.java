/*
 * Shows a screen of 35 pictures and opens an enlarged popup when one is tapped. Each picture's
 * address is a shared base string resource joined with a per-picture string resource. onCreate
 * runs once: it inflates the layout, looks up the root layout, the close control and the picture
 * views, starts a Glide load per picture, measures the display, then registers the listeners. A
 * picture tap builds a new MyCustomPopUpImage from the display size and the root layout, asks it
 * for a popup layout for the same address, and makes a tap on that layout call the helper's
 * removal method. The close control finishes the activity.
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
 * Activity with one ImageView field per picture slot; slot n pairs field mG4ImageN with view id
 * g4_image_view_N and string resource g4_image_N in its lookup, its load and its tap listener, for
 * every n from 1 to 35.
 */
public class G4 extends AppCompatActivity {

    /**
     * Root layout of the inflated view; it is passed as the last constructor argument to every
     * popup helper, so all popups are given this same container.
     */
    private RelativeLayout mG4MainLayout;

    /**
     * Close control; its listener finishes the activity, the only exit this class sets up itself.
     */
    private ImageView mCloseArticleMap;

    /**
     * Picture slots 1 to 35, each filled by an asynchronous Glide load and made tappable below;
     * none of these fields is read again after onCreate returns, since the listeners use only the
     * popup fields, the root layout and the captured size.
     */
    private ImageView mG4Image1;
    private ImageView mG4Image2;
    private ImageView mG4Image3;
    private ImageView mG4Image4;
    private ImageView mG4Image5;
    private ImageView mG4Image6;
    private ImageView mG4Image7;
    private ImageView mG4Image8;
    private ImageView mG4Image9;
    private ImageView mG4Image10;
    private ImageView mG4Image11;
    private ImageView mG4Image12;
    private ImageView mG4Image13;
    private ImageView mG4Image14;
    private ImageView mG4Image15;
    private ImageView mG4Image16;
    private ImageView mG4Image17;
    private ImageView mG4Image18;
    private ImageView mG4Image19;
    private ImageView mG4Image20;
    private ImageView mG4Image21;
    private ImageView mG4Image22;
    private ImageView mG4Image23;
    private ImageView mG4Image24;
    private ImageView mG4Image25;
    private ImageView mG4Image26;
    private ImageView mG4Image27;
    private ImageView mG4Image28;
    private ImageView mG4Image29;
    private ImageView mG4Image30;
    private ImageView mG4Image31;
    private ImageView mG4Image32;
    private ImageView mG4Image33;
    private ImageView mG4Image34;
    private ImageView mG4Image35;
    

    /**
     * Layout of the popup opened most recently. Each picture tap overwrites it. The dismiss
     * listeners do not read this field; each removes the clicked view, which is the popup that
     * was tapped.
     */
    private RelativeLayout mPopUpImageLayout;

    /**
     * Helper for the popup opened most recently. A new instance replaces it on every picture tap
     * and is never reused across taps. The dismiss listeners read it at fire time; every helper
     * shares the root layout, so any of them can remove any popup.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    /**
     * Does all setup in a fixed order: the layout must be set before any findViewById, the views
     * must be found before the loads and listeners use them, and width and height must be declared
     * before the listeners that capture them. If an id is absent from activity_g4, findViewById
     * returns null and the first call on that view throws NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the compat activity is initialised before the window
        // content is set.
        super.onCreate(savedInstanceState);
        // Inflates activity_g4; without this every findViewById below returns null.
        setContentView(R.layout.activity_g4);

        // The cast assumes the view with this id is a RelativeLayout; any other type throws
        // ClassCastException here at startup rather than on the first tap.
        mG4MainLayout = (RelativeLayout) findViewById(R.id.g4_relative_layout);

        // Its id has no g4 prefix, but it must still exist in activity_g4, because its listener is
        // set unconditionally below.
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);

        // Each field takes the view whose id carries the same number; the load and the listener
        // for slot n both use field mG4ImageN, so a wrong id here puts that picture and its tap
        // behaviour on the wrong view.
        mG4Image1 = (ImageView) findViewById(R.id.g4_image_view_1);
        mG4Image2 = (ImageView) findViewById(R.id.g4_image_view_2);
        mG4Image3 = (ImageView) findViewById(R.id.g4_image_view_3);
        mG4Image4 = (ImageView) findViewById(R.id.g4_image_view_4);
        mG4Image5 = (ImageView) findViewById(R.id.g4_image_view_5);
        mG4Image6 = (ImageView) findViewById(R.id.g4_image_view_6);
        mG4Image7 = (ImageView) findViewById(R.id.g4_image_view_7);
        mG4Image8 = (ImageView) findViewById(R.id.g4_image_view_8);
        mG4Image9 = (ImageView) findViewById(R.id.g4_image_view_9);
        mG4Image10 = (ImageView) findViewById(R.id.g4_image_view_10);
        mG4Image11 = (ImageView) findViewById(R.id.g4_image_view_11);
        mG4Image12 = (ImageView) findViewById(R.id.g4_image_view_12);
        mG4Image13 = (ImageView) findViewById(R.id.g4_image_view_13);
        mG4Image14 = (ImageView) findViewById(R.id.g4_image_view_14);
        mG4Image15 = (ImageView) findViewById(R.id.g4_image_view_15);
        mG4Image16 = (ImageView) findViewById(R.id.g4_image_view_16);
        mG4Image17 = (ImageView) findViewById(R.id.g4_image_view_17);
        mG4Image18 = (ImageView) findViewById(R.id.g4_image_view_18);
        mG4Image19 = (ImageView) findViewById(R.id.g4_image_view_19);
        mG4Image20 = (ImageView) findViewById(R.id.g4_image_view_20);
        mG4Image21 = (ImageView) findViewById(R.id.g4_image_view_21);
        mG4Image22 = (ImageView) findViewById(R.id.g4_image_view_22);
        mG4Image23 = (ImageView) findViewById(R.id.g4_image_view_23);
        mG4Image24 = (ImageView) findViewById(R.id.g4_image_view_24);
        mG4Image25 = (ImageView) findViewById(R.id.g4_image_view_25);
        mG4Image26 = (ImageView) findViewById(R.id.g4_image_view_26);
        mG4Image27 = (ImageView) findViewById(R.id.g4_image_view_27);
        mG4Image28 = (ImageView) findViewById(R.id.g4_image_view_28);
        mG4Image29 = (ImageView) findViewById(R.id.g4_image_view_29);
        mG4Image30 = (ImageView) findViewById(R.id.g4_image_view_30);
        mG4Image31 = (ImageView) findViewById(R.id.g4_image_view_31);
        mG4Image32 = (ImageView) findViewById(R.id.g4_image_view_32);
        mG4Image33 = (ImageView) findViewById(R.id.g4_image_view_33);
        mG4Image34 = (ImageView) findViewById(R.id.g4_image_view_34);
        // Last slot; all 35 are looked up before any load starts.
        mG4Image35 = (ImageView) findViewById(R.id.g4_image_view_35);
        

        // Registered before any picture load starts, so the close control does not depend on the
        // pictures having loaded.
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the activity; Glide requests started with this activity follow its
                // lifecycle and are stopped when it is destroyed, so pending picture loads do not
                // outlive the screen.
                finish();
            }
        });

        // Each address is the base string followed directly by the per-picture string, with no
        // separator added: a base of "a/" and a name of "b.jpg" give "a/b.jpg". Glide loads
        // asynchronously, so onCreate returns before any picture appears.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_1)).into(mG4Image1);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_2)).into(mG4Image2);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_3)).into(mG4Image3);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_4)).into(mG4Image4);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_5)).into(mG4Image5);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_6)).into(mG4Image6);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_7)).into(mG4Image7);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_8)).into(mG4Image8);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_9)).into(mG4Image9);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_10)).into(mG4Image10);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_11)).into(mG4Image11);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_12)).into(mG4Image12);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_13)).into(mG4Image13);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_14)).into(mG4Image14);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_15)).into(mG4Image15);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_16)).into(mG4Image16);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_17)).into(mG4Image17);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_18)).into(mG4Image18);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_19)).into(mG4Image19);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_20)).into(mG4Image20);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_21)).into(mG4Image21);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_22)).into(mG4Image22);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_23)).into(mG4Image23);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_24)).into(mG4Image24);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_25)).into(mG4Image25);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_26)).into(mG4Image26);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_27)).into(mG4Image27);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_28)).into(mG4Image28);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_29)).into(mG4Image29);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_30)).into(mG4Image30);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_31)).into(mG4Image31);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_32)).into(mG4Image32);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_33)).into(mG4Image33);
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_34)).into(mG4Image34);
        // Last load; all 35 requests are started here in index order, but they may finish in any
        // order.
        Glide.with(this).load(getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_35)).into(mG4Image35);

        // Measured once, after the loads are queued; the numbers are the pixel size of the default
        // display at this moment, and every popup built later uses them unless onCreate runs
        // again.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Declared final so the anonymous listeners below can capture them; each popup helper
        // receives these two values, not a fresh measurement.
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        // Slot 1 tap: the popup is built from the same address as the thumbnail load, not from the
        // thumbnail's drawable, so it opens even if the thumbnail has not finished or failed to
        // load.
        mG4Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // G4.this is needed because a bare this inside this anonymous class is the
                // listener, not the activity.
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                // Returns the layout that the dismiss listener is attached to; if it returned
                // null, the setOnClickListener call below would throw NullPointerException.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_1)
                );
                // A tap anywhere on the popup layout removes it. This listener reads
                // mMyCustomPopUpImage when it fires, so if another picture was opened in between
                // the removal is asked of the newer helper. It passes the clicked view, so the
                // popup that was tapped is the one removed.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast holds because this listener is registered only on the
                        // RelativeLayout returned for this tap, so v is always that layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 2 repeats the slot 1 steps with index 2 in the field and the string name; the order
        // build helper, get layout, attach dismiss is the same in every slot.
        mG4Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_2)
                );
                // Called on the field right after it is assigned; reading the field before that
                // assignment would give the previous tap's layout, or null on the first tap.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 3: the resource strings are read again on each tap rather than kept from the
        // thumbnail load, so the popup address follows the current resources.
        mG4Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_3)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 4: click callbacks run on the main thread, so these writes to the two popup fields
        // and the other listeners' reads of them happen one at a time.
        mG4Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_4)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 5: setting this listener also marks the thumbnail clickable, so a tap is delivered
        // whether or not the layout file declares it clickable.
        mG4Image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_5)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 6: the helper gets only the captured width and height and the root layout; the
        // address passed next is the only input that differs by slot.
        mG4Image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_6)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 7: when adding a slot, copy a whole block and change the field and the string name
        // here and in its load line; both must name the same string for the thumbnail and the
        // popup to match.
        mG4Image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_7)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 8: the dismiss listener below is created once per tap, so each popup layout gets
        // its own listener instance, all calling the same removal method.
        mG4Image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_8)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 9: each anonymous listener keeps a reference to this activity, which is how it
        // reaches the popup fields and getResources after onCreate has returned.
        mG4Image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_9)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 10: g4_image_10 is referenced through the generated R class, so removing that
        // string resource makes the build fail rather than this tap.
        mG4Image10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_10)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 11: only a plain click opens the popup; a long press or other gesture on the
        // thumbnail has no handler here.
        mG4Image11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_11)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 12: the helper and the layout are created inside the tap, so no popup work is done
        // at startup and the cost is paid only for pictures actually tapped.
        mG4Image12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_12)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });


        // Slot 13: the expression base plus g4_image_13 must equal the one in slot 13's load line;
        // both are written out in full rather than shared through a variable.
        mG4Image13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_13)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 14: the outer v here is the thumbnail and is not used; the inner listener's own v,
        // the popup layout, is a different view.
        mG4Image14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_14)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 15: tapping the same picture again builds a second helper and layout; no earlier
        // popup is looked up or reused.
        mG4Image15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_15)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });


        // Slot 16: the three steps run inside one click on the main thread, so the dismiss
        // listener is in place before the user can touch the new popup.
        mG4Image16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_16)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });


        // Slot 17: the helper is given the display size in pixels, not density-independent units,
        // so it receives the same two integers whatever the display density.
        mG4Image17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_17)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 18: the slots do not depend on each other's order in onCreate; only the two popup
        // fields, the root layout and the captured size are shared between them.
        mG4Image18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_18)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 19: getResources here resolves to the activity's method, because the anonymous
        // listener class has no member of that name.
        mG4Image19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_19)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });


        // Slot 20: the helper is told only the address, so two slots whose string resources held
        // the same name would open identical popups.
        mG4Image20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_20)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 21: index 21 appears only in the field name and the string name; everything else in
        // the block is the same in each slot.
        mG4Image21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_21)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 22: the helper receives no thumbnail size or position, only the display measurement
        // from onCreate and the root layout.
        mG4Image22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_22)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 23: a dismiss tap passes the popup layout itself to onRemovePopUpImage, so removal
        // names a view object rather than an index or a slot number.
        mG4Image23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_23)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 24: the inner listener is created inside the outer one's onClick and so does not
        // exist until slot 24 has been tapped.
        mG4Image24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_24)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });


        // Slot 25: nothing is returned or logged; the lasting effects of a tap are the two field
        // writes and whatever initPopUpImageLayout does with the root layout it was given.
        mG4Image25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_25)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 26: each tap does two resource lookups and one string join before the helper sees
        // the address.
        mG4Image26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_26)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 27: mG4MainLayout is read when the tap runs, but it is assigned once in onCreate
        // and never changed, so every slot passes the same root.
        mG4Image27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_27)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 28: because the dismiss call casts v to RelativeLayout, attaching that listener to
        // any other kind of view would throw ClassCastException on tap.
        mG4Image28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_28)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 29: the thumbnail stays as it is while its popup is open; nothing here hides or
        // disables mG4Image29.
        mG4Image29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_29)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 30: a listener does not wait for its picture's load, so tapping works as soon as
        // onCreate has returned.
        mG4Image30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_30)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 31: the helper is built from three values fixed since onCreate and one address
        // fixed by resources, so repeated taps on this slot give helpers with identical inputs.
        mG4Image31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_31)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 32: the close control never calls onRemovePopUpImage, so finishing the activity
        // does not run the removal for a popup that is still open.
        mG4Image32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_32)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 33: the class keeps no list of open popups; the only handle to each older popup is
        // its own dismiss listener, attached here.
        mG4Image33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_33)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 34: the field mG4Image34 and the string g4_image_34 belong to this slot alone;
        // everything else it touches is shared with the other slots.
        mG4Image34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_34)
                );
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        // Slot 35, the last: after this registration onCreate returns, and everything the screen
        // does from then on comes from these listeners and the close control.
        mG4Image35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G4.this, width, height, mG4MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(
                        getResources().getString(R.string.base) + getResources().getString(R.string.g4_image_35)
                );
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
