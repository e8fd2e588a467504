/*
 * Shows an article page with four network images, a close button that finishes the activity, and a
 * tap-to-enlarge overlay for each image. Each URL is the base string resource joined to one of
 * g8_image_1 through g8_image_4, and Glide loads it into the ImageView with the same number. The
 * four tap listeners differ only in that suffix. Each one builds a new MyCustomPopUpImage from the
 * display's pixel size and the root layout, and asks it for an overlay with the same URL. A tap on
 * that overlay then calls onRemovePopUpImage with it.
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
 * Show bt clicking on G8 icon on map
 */
public class G8 extends AppCompatActivity {
    /**
     * The root layout passed to every pop-up helper, and the overlay built by the most recent tap.
     */
    private RelativeLayout mG8MainLayout, mPopUpImageLayout;
    /**
     * Image views 1 to 4 pair by number with the string resources g8_image_1 to g8_image_4; keep
     * the ids, URL suffixes and listeners in step when adding or removing one.
     */
    private ImageView mCloseArticleMap, mG8Image1, mG8Image2, mG8Image3, mG8Image4;
    /**
     * Shared by all four listeners and overwritten on every tap, and an overlay's dismiss handler
     * uses whichever instance the field holds when the overlay is tapped. For example, after
     * tapping image 1 and then image 3, tapping the first overlay calls onRemovePopUpImage on the
     * helper made for image 3.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g8);

        mG8MainLayout = (RelativeLayout) findViewById(R.id.g8_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mG8Image1 = (ImageView) findViewById(R.id.g8_image_view_1);
        mG8Image2 = (ImageView) findViewById(R.id.g8_image_view_2);
        mG8Image3 = (ImageView) findViewById(R.id.g8_image_view_3);
        mG8Image4 = (ImageView) findViewById(R.id.g8_image_view_4);

        // setonclickListener on close button
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                G8.this.finish();
            }
        });

        //downloading image
        Glide.with(this).
                load(getResources().getString(R.string.base) + getResources().getString(R.string.g8_image_1)) // image url
                .into(mG8Image1); // imageview object

        //downloading image
        Glide.with(this).
                load(getResources().getString(R.string.base) + getResources().getString(R.string.g8_image_2))      // image url
                .into(mG8Image2);  // imageview object

        //downloading image
        Glide.with(this).
                load(getResources().getString(R.string.base) + getResources().getString(R.string.g8_image_3))      // image url
                .into(mG8Image3);  // imageview object

        //downloading image
        Glide.with(this).
                load(getResources().getString(R.string.base) + getResources().getString(R.string.g8_image_4))      // image url
                .into(mG8Image4);  // imageview object

        // Read once in onCreate; all four listeners capture the pixel width and height.
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        // Overlay pop up image
        // setonclickListener on small image.
        mG8Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get images
                mMyCustomPopUpImage = new MyCustomPopUpImage(G8.this, width, height, mG8MainLayout);

                // The overlay URL matches the thumbnail's, here base plus g8_image_1.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.g8_image_1));

                // A new listener is needed per tap because each tap returns a new overlay layout.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });


            }

        });

        // setonclickListener on small image.
        mG8Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get images
                mMyCustomPopUpImage = new MyCustomPopUpImage(G8.this, width, height, mG8MainLayout);

                // Same flow as image 1, with suffix g8_image_2.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.g8_image_2));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });


            }
        });

        // setonclickListener on small image.
        mG8Image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get images
                mMyCustomPopUpImage = new MyCustomPopUpImage(G8.this, width, height, mG8MainLayout);

                // Same flow as image 1, with suffix g8_image_3.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.g8_image_3));

                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });

            }
        });

        // setonclickListener on small image.
        mG8Image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get images
                mMyCustomPopUpImage = new MyCustomPopUpImage(G8.this, width, height, mG8MainLayout);

                // Same flow as image 1, with suffix g8_image_4.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.g8_image_4));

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
