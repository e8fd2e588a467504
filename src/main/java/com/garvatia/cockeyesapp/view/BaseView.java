/*
 * Looks up the Activity behind the given Context and its layout inflater once, at construction,
 * and hands both to subclasses through protected getters.
 */
package com.garvatia.cockeyesapp.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

public class BaseView {

    private Activity mActivity;
    private LayoutInflater mLayoutInflater;

    public BaseView(Context context) {
        // The cast throws ClassCastException unless the context passed in is an Activity.
        mActivity = (Activity) context;
        mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected Activity getActivity() {
        return mActivity;
    }

    protected LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }
}
