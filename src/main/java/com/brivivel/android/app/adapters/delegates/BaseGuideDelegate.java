/*
 * Binds one item class in a delegate adapter. A position belongs to this delegate when its list
 * element is an instance of the class given at construction, and subclasses fill the holder in
 * bindItem. After binding, if a click listener was set, a GuideClickListener built from this
 * delegate and the item goes on the whole row.
 */
package com.brivivel.android.app.adapters.delegates;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import app.ui.functions.GuideClickListener;

import java.util.List;

public abstract class BaseGuideDelegate<Item, ItemViewHolder extends RecyclerView.ViewHolder> extends AdapterDelegate<List<?>> {
    public Consumer<Item> clickListener;
    private final Class<Item> itemClass;

    public BaseGuideDelegate(Class<Item> clazz) {
        super();
        this.itemClass = clazz;
    }

    /**
     * Returns this for chaining; set it before binding, since onBindViewHolder reads it then.
     */
    public BaseGuideDelegate setClickListener(Consumer<Item> listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public boolean isForViewType(List<?> items, int position) {
        return itemClass.isInstance(items.get(position));
    }

    @Override
    public void onBindViewHolder(
            List<?> items,
            int position,
            RecyclerView.ViewHolder holder,
            List<Object> payloads
    ) {
        // The cast is unchecked, but isForViewType picked this delegate only for elements of
        // itemClass.
        Item item = (Item) items.get(position);
        bindItem((ItemViewHolder) holder, item);

        if (this.clickListener != null) {
            holder.itemView.setOnClickListener(new GuideClickListener(this, item));
        }
    }

    public abstract void bindItem(ItemViewHolder holder, Item item);
}
