/*
 * Sets the image of each of four hint icons from its text tag, and shows or hides four hint row
 * layouts together. The Context given to the constructor supplies the resource strings the tags
 * are compared with. The caller owns all views and tags, and the class keeps no other state.
 */
package com.garvatia.cockeyesapp.view.hint;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvatia.cockeyesapp.R;

/**
 * 改变 提示图标 样式的类
 */

public class ChangeHintIcon {
    /**
     * Used only to read string resources for tag comparison; a null context would fail on the
     * first comparison.
     */
    private Context mContext;

    public ChangeHintIcon(Context myContext) {
        mContext = myContext;
    }

    /**
     * 得到 提示图标 的 Tag 后使用的方法
     */
    public void onSetHintIcon(
            String mHintTag1,
            ImageView mHintIcon1,
            String mHintTag2,
            ImageView mHintIcon2,
            String mHintTag3,
            ImageView mHintIcon3,
            String mHintTag4,
            ImageView mHintIcon4
    ) {

        // Each tag is compared by exact equality with three resource strings, giving three images.
        // A tag matching none of them leaves that icon's current image untouched. A null tag
        // throws NullPointerException, because equals is called on the tag.
        if (mHintTag1.equals(mContext.getResources().getString(R.string.not_yet_use))) {
            mHintIcon1.setImageResource(R.mipmap.hint_button_line_not_yet_selected);
        }

        if (mHintTag1.equals(mContext.getResources().getString(R.string.focus))) {
            mHintIcon1.setImageResource(R.mipmap.hint_button_line_choice);
        }

        if (mHintTag1.equals(mContext.getResources().getString(R.string.used))) {
            mHintIcon1.setImageResource(R.mipmap.hint_button_line_selected);
        }


        // The second tag and icon are handled on their own, the same way; no pair depends on
        // another.
        if (mHintTag2.equals(mContext.getResources().getString(R.string.not_yet_use))) {
            mHintIcon2.setImageResource(R.mipmap.hint_button_line_not_yet_selected);
        }

        if (mHintTag2.equals(mContext.getResources().getString(R.string.focus))) {
            mHintIcon2.setImageResource(R.mipmap.hint_button_line_choice);
        }

        if (mHintTag2.equals(mContext.getResources().getString(R.string.used))) {
            mHintIcon2.setImageResource(R.mipmap.hint_button_line_selected);
        }

        if (mHintTag3.equals(mContext.getResources().getString(R.string.not_yet_use))) {
            mHintIcon3.setImageResource(R.mipmap.hint_button_line_not_yet_selected);
        }

        if (mHintTag3.equals(mContext.getResources().getString(R.string.focus))) {
            mHintIcon3.setImageResource(R.mipmap.hint_button_line_choice);
        }

        if (mHintTag3.equals(mContext.getResources().getString(R.string.used))) {
            mHintIcon3.setImageResource(R.mipmap.hint_button_line_selected);
        }

        // If two of the resource strings were equal, the last matching check would set the final
        // image.
        if (mHintTag4.equals(mContext.getResources().getString(R.string.not_yet_use))) {
            mHintIcon4.setImageResource(R.mipmap.hint_button_line_not_yet_selected);
        }

        if (mHintTag4.equals(mContext.getResources().getString(R.string.focus))) {
            mHintIcon4.setImageResource(R.mipmap.hint_button_line_choice);
        }

        if (mHintTag4.equals(mContext.getResources().getString(R.string.used))) {
            mHintIcon4.setImageResource(R.mipmap.hint_button_line_selected);
        }
    }

    public void onGoneHintAllLine(
            LinearLayout mHintLine1, LinearLayout mHintLine2, LinearLayout mHintLine3, LinearLayout mHintLine4
    ) {
        // GONE also removes each row's space from the layout, so the surrounding views close up.
        mHintLine1.setVisibility(View.GONE);
        mHintLine2.setVisibility(View.GONE);
        mHintLine3.setVisibility(View.GONE);
        mHintLine4.setVisibility(View.GONE);
    }

    public void onVisibleHintAllLine(
            LinearLayout mHintLine1, LinearLayout mHintLine2, LinearLayout mHintLine3, LinearLayout mHintLine4
    ) {
        // Undoes onGoneHintAllLine, restoring all four rows and the space they take.
        mHintLine1.setVisibility(View.VISIBLE);
        mHintLine2.setVisibility(View.VISIBLE);
        mHintLine3.setVisibility(View.VISIBLE);
        mHintLine4.setVisibility(View.VISIBLE);
    }
}
