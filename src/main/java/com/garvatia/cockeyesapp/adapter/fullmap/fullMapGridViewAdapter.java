package com.garvatia.cockeyesapp.adapter.fullmap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * One blank cell per list entry, each of the given width and height in pixels, so that the grid
 * lies over the map and a tap is known by its position alone.
 */
public class fullMapGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private float mWidth, mHeight;

    public fullMapGridViewAdapter(Context myContext, List<String> myList, float myWidth, float myHeight) {
        this.mContext = myContext;
        this.mList = myList;
        this.mWidth = myWidth;
        this.mHeight = myHeight;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            cell = new View(mContext);
            cell.setLayoutParams(new AbsListView.LayoutParams((int) mWidth, (int) mHeight));
        }
        return cell;
    }
}
