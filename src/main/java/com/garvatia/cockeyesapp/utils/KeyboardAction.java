/*
 * Hides or shows the soft keyboard for one activity through InputMethodManager. The constructor
 * casts the given Context to Activity, so passing a non-Activity context throws
 * ClassCastException.
 */
package com.garvatia.cockeyesapp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardAction {
    private Context mContext;
    private Activity mActivity;

    public KeyboardAction(Context myContext){
        this.mContext = myContext; //获取上下文对象
        this.mActivity = (Activity) myContext;
    }

    /**
     * 隐藏打开的软键盘
     */
    public void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so the call is skipped and
        // nothing happens.
        if (mActivity.getCurrentFocus() !=null) {
            InputMethodManager manager = ((InputMethodManager)mContext.getSystemService(mContext.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 显示打开软键盘
     */
    public void showSoftKeyboard(View view) {
        InputMethodManager manager = ((InputMethodManager)mContext.getSystemService(mContext.INPUT_METHOD_SERVICE));
        // Focus is requested first because showSoftInput acts on the focused view. The flag 0 sets
        // no extra options.
        view.requestFocus();
        manager.showSoftInput(view, 0);
    }
}
