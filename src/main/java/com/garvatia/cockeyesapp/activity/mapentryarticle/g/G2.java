/*
 * Shows an article screen with two remote images, which the reader can close or open either image
 * from as a pop-up. onCreate inflates activity_g2 and finds its views. It then loads both images
 * with Glide from URLs built by appending each image's string resource to the base string
 * resource, and reads the screen size once. A tap on either image creates a MyCustomPopUpImage
 * from that size and the main layout and gets from it a pop-up layout for that URL; tapping the
 * pop-up hands it back for removal.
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

public class G2 extends AppCompatActivity {

    // variable
    private RelativeLayout mG2MainLayout, mPopUpImageLayout;
    private ImageView mCloseArticleMap, mG2Image1, mG2Image2;

    // variable
    private MyCustomPopUpImage mMyCustomPopUpImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g2);

        // The cast needs the root of activity_g2 to be a RelativeLayout, or a ClassCastException
        // is thrown here.
        this.mG2MainLayout = (RelativeLayout)this.findViewById(R.id.g2_relative_layout);
        this.mCloseArticleMap = (ImageView)this.findViewById(R.id.map_entry_article_close_image_view);

        this.mG2Image1 = (ImageView)this.findViewById(R.id.g2_image_view_1);
        this.mG2Image2 = (ImageView)this.findViewById(R.id.g2_image_view_2);



        //  low it when you finish read this article
        this.mCloseArticleMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                G2.this.finish();
            }
        });


        /*
        // load image
         */

        Glide.with(this).load(this.getResources().getString(R.string.base)+this.getResources().getString(R.string.g2_image_1)).into(this.mG2Image1);
        // Glide.with(this) ties both loads to this activity's lifecycle, so the images fill in
        // asynchronously.
        Glide.with(this).load(this.getResources().getString(R.string.base)+this.getResources().getString(R.string.g2_image_2)).into(this.mG2Image2);



        /*
        // get display size
         */

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Measured once in onCreate; the final locals are captured by the listeners below.
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height= displayMetrics.heightPixels;



        /*
        // listener
         */

        this.mG2Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper field is shared by both image listeners and is reassigned on each
                // tap. The removal listener below therefore calls whichever helper the latest tap
                // created.
                mMyCustomPopUpImage = new MyCustomPopUpImage(G2.this, width, height ,mG2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(G2.this.getResources().getString(R.string.base)+G2.this.getResources().getString(R.string.g2_image_1));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the pop-up that was tapped; the clicked view is its layout.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });

        this.mG2Image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyCustomPopUpImage = new MyCustomPopUpImage(G2.this, width, height ,mG2MainLayout);
                mPopUpImageLayout = mMyCustomPopUpImage.initPopUpImageLayout(G2.this.getResources().getString(R.string.base)+G2.this.getResources().getString(R.string.g2_image_2));
                mPopUpImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped view is the pop-up layout itself, which is why the cast to
                        // RelativeLayout holds.
                        mMyCustomPopUpImage.onRemovePopUpImage((RelativeLayout) v);
                    }
                });
            }
        });
    }
}
