/*
 * Base for ListView-style adapters whose rows use a holder object of type H. getView inflates a
 * row layout only when no recycled view is passed, creates H through its no-argument constructor,
 * binds its fields to the row with ButterKnife and keeps it as the view's tag. Recycled rows reuse
 * that tag, and each call then hands holder, item and position to the subclass's bindView. Item
 * storage and getItem are left to subclasses.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

public abstract class AbstractCustomViewAdapter<T, H> extends BaseAdapter {

    private final Context mContext;
    private int mResource;
    public LayoutInflater mLayoutInflater;
    public Class<H> mHolderClazz;
    public OnItemClickListener<T> mOnItemClickListener;

    public View createView(int layoutResourceId, ViewGroup parent, int position) {
        // The parent is passed only for layout parameters; the list attaches the row itself, hence
        // false.
        return mLayoutInflater.inflate(layoutResourceId, parent, false);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the constructor's resource for every position; with the two-argument constructor
     * that is -1, so subclasses built that way override this to pick a layout.
     */
    public int getLayoutResource(int position) {
        return mResource;
    }

    public abstract void bindView(H holder, T item, int position, View convertView, ViewGroup parent);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = createView(getLayoutResource(position), parent, position);
            try {
                holder = mHolderClazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Holder class should have default public constructor", e);
            }
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }

        final T item = (T) getItem(position);
        if (mOnItemClickListener != null) {
            // Set again on every bind so a recycled row calls back with its current item, not the
            // one it first showed.
            convertView.setOnClickListener(v -> mOnItemClickListener.onItemClick(item));
        }

        bindView(holder, item, position, convertView, parent);
        return convertView;
    }

    public AbstractCustomViewAdapter(Context context, Class<H> holderClazz) {
        this(context, -1, holderClazz);
    }

    public AbstractCustomViewAdapter(Context context, int resource, Class<H> holderClazz) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mResource = resource;
        mHolderClazz = holderClazz;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
