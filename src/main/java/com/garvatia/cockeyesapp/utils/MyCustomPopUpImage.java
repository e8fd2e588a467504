/*
 * Puts a full-size image pop-up over a given RelativeLayout and takes it off again.
 * initPopUpImageLayout inflates the pop-up, loads the image URL with Glide, adds it with a fade-in
 * and returns the layout. The caller then passes that layout to onRemovePopUpImage. The Context
 * must be an Activity, since its layout inflater is reached by casting.
 */
package com.garvatia.cockeyesapp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.garvatia.cockeyesapp.R;

public class MyCustomPopUpImage {
    private Context mContext;
    private Animation fadeIn, fadeOut;
    /**
     * Both the fade-in and the fade-out last 500 ms.
     */
    private final long fadeDuration = 500;
    private ImageView mPopUpImage;
    private int mDeviceScreenWidth,mDeviceScreenHeight;
    private RelativeLayout myPopUpLayout,mMainLayout;

    public MyCustomPopUpImage(Context myContext,int myDeviceScreenWidth,int myDeviceScreenHeight,RelativeLayout myMainLayout){
        this.mContext = myContext;
        this.mDeviceScreenWidth = myDeviceScreenWidth;
        this.mDeviceScreenHeight = myDeviceScreenHeight;
        this.mMainLayout = myMainLayout;
    }

    public RelativeLayout initPopUpImageLayout(String myImageUrl){
        fadeIn = new AlphaAnimation(0.0f , 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(fadeDuration);

        // Inflating with a null parent drops the root layout params from the XML. The size is set
        // by addView below instead.
        myPopUpLayout = (RelativeLayout) ((Activity)mContext).getLayoutInflater().inflate(R.layout.pop_up_image_layout, null);
        myPopUpLayout.setAnimation(fadeIn);
        mPopUpImage = (ImageView)myPopUpLayout.findViewById(R.id.pop_up_image_view);
        Glide.with(mContext).load(myImageUrl).into(mPopUpImage);

        // The pop-up is added with the width and height given to the constructor. For example,
        // 1080 and 1920 make it cover a 1080x1920 area of the main layout.
        mMainLayout.addView(myPopUpLayout,mDeviceScreenWidth,mDeviceScreenHeight);

        return myPopUpLayout;
    }

    /**
     * The parameter shadows the field. Only the layout passed in is removed, so callers should
     * pass the one returned by initPopUpImageLayout.
     */
    public void onRemovePopUpImage(RelativeLayout myPopUpLayout){
        fadeOut = new AlphaAnimation( 1.0f , 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(fadeDuration);

        myPopUpLayout.setAnimation(fadeOut);
        mMainLayout.removeView(myPopUpLayout);
    }
}
