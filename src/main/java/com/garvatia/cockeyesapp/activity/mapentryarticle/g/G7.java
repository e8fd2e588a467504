/*
 * Shows an article page with one network image, a close button that finishes the activity, and a
 * tap-to-enlarge overlay. The image URL is the base string resource joined to g7_image_1, and
 * Glide loads it into the ImageView. Each time the image is tapped, the same URL goes to a new
 * MyCustomPopUpImage, which is built from the display's pixel size and the root layout. Tapping
 * the overlay it returns passes that overlay to onRemovePopUpImage.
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
 * Show bt clicking on G7 icon on map
 */
public class G7 extends AppCompatActivity {
    /**
     * The root layout that each pop-up helper receives, and the overlay built by the latest tap.
     */
    private RelativeLayout mG7MainLayout, mPopUpImageLayout;
    private ImageView mCloseArticleMap, mG7Image1;
    /**
     * Recreated on each tap of the image; the overlay's tap handler reads this field at the moment
     * it fires.
     */
    private MyCustomPopUpImage mMyCustomPopUpImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g7);

        mG7MainLayout = (RelativeLayout) findViewById(R.id.g7_relative_layout);
        mCloseArticleMap = (ImageView) findViewById(R.id.map_entry_article_close_image_view);
        mG7Image1 = (ImageView) findViewById(R.id.g7_image_view_1);

        // setonclickListener on close button
        mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                G7.this.finish();
            }
        });

        //downloading image
        Glide.with(this).
                load(getResources().getString(R.string.base) + getResources().getString(R.string.g7_image_1)) // image url
                .into(mG7Image1); // imageview object

        // Screen size is taken once at creation, in pixels, and the tap listener captures it as
        // finals.
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;

        // Overlay pop up image
        // setonclickListener on small image.
        mG7Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get images
                mMyCustomPopUpImage = new MyCustomPopUpImage(G7.this, width, height, mG7MainLayout);

                // Reuses the thumbnail's URL so the overlay shows the same picture.
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(getResources().getString(R.string.base) + getResources().getString(R.string.g7_image_1));

                // A new listener is set each time because each tap returns a new overlay layout.
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });
    }
}
