/*
 * RecyclerView adapter base over a list of items. swap copies the given list and rebinds
 * everything, so later changes to the caller's list show only after the next swap.
 */
package com.brivivel.android.app.adapters.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Only stored here; nothing in this class calls it.
     */
    public OnItemClickListener2<T> onItemClickListener;

    /**
     * Empty until the first swap; this list refuses changes.
     */
    private List<T> items = Collections.emptyList();

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener2<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void swap(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener2<T> {

        void onItemClick(List<T> items, T item, int position);
    }
}
