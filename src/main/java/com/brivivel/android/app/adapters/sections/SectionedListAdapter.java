/*
 * Base RecyclerView adapter over a SectionedList. Subclasses turn raw data into items for a
 * section; updateItems writes those items into that section and redraws. Each bind then hands the
 * holder and its item to an optional action listener. The view type of a position is the id of its
 * item's type, so holders are created per type id.
 */
package com.brivivel.android.app.adapters.sections;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.sections.action.ItemActionListener;

import java.util.Collection;
import java.util.List;

public abstract class SectionedListAdapter<T extends SectionedItem, Section extends com.brivivel.android.app.adapters.sections.Section<T>, H extends AbstractItemViewHolder>
            extends RecyclerView.Adapter<H> {

    private final SectionedList<T> itemList;
    private ItemActionListener<H, T> itemActionListener;

    public SectionedListAdapter(SectionedList<T> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public abstract List<T> createItemsForSection(Section section, Collection data);

    public SectionedList<T> getItemList() {
        return itemList;
    }

    public void setItemActionListener(ItemActionListener<H, T> itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position).getType().getId();
    }

    /**
     * A full notifyDataSetChanged is used because updateSection may insert, remove or re-sort
     * entries anywhere in the list.
     */
    public void updateItems(Section section, Collection data) {
        List<T> items = createItemsForSection(section, data);
        itemList.updateSection(section, items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(H holder, int position, List<Object> payloads) {
        // The super call forwards to the two-argument onBindViewHolder, so the subclass binds
        // content before the listener attaches actions.
        super.onBindViewHolder(holder, position, payloads);

        addAction(holder, itemList.get(position));
    }

    private void addAction(H holder, T item) {
        // With no listener set, binding attaches no actions.
        if (itemActionListener != null) {
            itemActionListener.addAction(holder, item);
        }
    }
}
