/*
 * Generic list adapter backed by an in-memory list, plus a ViewHolder that caches a row's child
 * views on the row's tag so repeated lookups skip findViewById.
 */
package com.miriro.orderfoodmanage.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseAdapter<T> extends android.widget.BaseAdapter {
    /**
     * Starts as an empty list, so getCount returns 0 instead of failing when no list is given.
     */
    private List<T> datas = new ArrayList<>();
    private Context context;
    private int layoutId;

    public BaseAdapter() {
    }

    public BaseAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        if (datas != null) {
            // Keeps the caller's list object itself, so later changes to that list show in the
            // adapter; a null list leaves the empty default in place.
            this.datas = datas;
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            datas.addAll(list);
            // Runs only for a non-null list, so passing null neither changes the data nor
            // refreshes the view.
            notifyDataSetChanged();
        }
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id shifts whenever items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return null;
    }

    public static class ViewHolder {
        Map<Integer, View> views = new HashMap<>();
        View itemV;

        public static ViewHolder getHolder(View itemV) {
            // The tag must be empty or hold a ViewHolder; any other tag object makes this cast
            // throw.
            ViewHolder holder = (ViewHolder) itemV.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                itemV.setTag(holder);
                holder.itemV = itemV;
            }
            return holder;
        }

        public View getView(Integer viewId) {
            View view = views.get(viewId);
            // Misses are not cached, so an id absent from the row searches the view tree again on
            // every call.
            if (view == null) {
                view = itemV.findViewById(viewId);
                if (view != null) {
                    views.put(viewId, view);
                }
            }
            return view;
        }

        private ViewHolder() {
        }
    }
}
