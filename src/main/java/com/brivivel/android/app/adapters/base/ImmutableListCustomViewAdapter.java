/*
 * Custom-view adapter over a list it swaps in whole. swap keeps the caller's list itself, without
 * copying, and rebinds; a null list is ignored, so the current items stay.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ImmutableListCustomViewAdapter<T, H> extends AbstractCustomViewAdapter<T, H> {

    private List<T> mItems;

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Positions outside the list throw from List.get.
        return mItems.get(position);
    }

    public List<T> getItems() {
        return mItems;
    }

    public void swap(List<T> list) {
        if(list == null) {
            return;
        }

        mItems = list;
        notifyDataSetChanged();
    }

    public ImmutableListCustomViewAdapter(Context context, Class<H> holderClazz) {
        super(context, holderClazz);
        mItems = new ArrayList<T>();
    }

    public ImmutableListCustomViewAdapter(Context context, int resource, Class<H> holderClazz) {
        super(context, resource, holderClazz);
        mItems = new ArrayList<T>();
    }

    public ImmutableListCustomViewAdapter(Context context, int resource, List<T> list, Class<H> holderClazz) {
        super(context, resource, holderClazz);
        // Starts non-null, so a null list passed to this constructor still leaves an empty
        // adapter.
        mItems = new ArrayList<T>();
        swap(list);
    }
}
