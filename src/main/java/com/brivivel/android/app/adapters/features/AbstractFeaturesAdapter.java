/*
 * Keeps a private copy of the items, an optional collapse size and an optional click consumer for
 * a RecyclerView adapter. Each of the three setters triggers a full refresh.
 */
package com.brivivel.android.app.adapters.features;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFeaturesAdapter<T, V extends AbstractItemViewHolder<T>> extends RecyclerView.Adapter<V> {

    private final List<T> items = new ArrayList<>();
    private int collapseSize;
    private Consumer<T> clickAction;

    @Override
    public int getItemCount() {
        // The count is collapseSize unless that value is 0 or larger than the list. With 10 items,
        // a collapse size of 3 shows 3, 0 shows 10 and 15 shows 10.
        int count = collapseSize;
        if (count == 0 || collapseSize > items.size()) {
            count = items.size();
        }
        return count;
    }

    public void setClickAction(Consumer<T> consumer) {
        this.clickAction = consumer;
        notifyDataSetChanged();
    }

    public void setCollapseSize(int collapseSize) {
        this.collapseSize = collapseSize;
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        holder.onBindData(items.get(position));
        // Recycled holders can still carry an earlier listener, so the null case clears it and
        // also marks the row as not clickable.
        if (clickAction == null) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        } else {
            holder.itemView.setOnClickListener(view -> clickAction.accept(items.get(position)));
        }
    }

}
