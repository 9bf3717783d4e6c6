/*
 * RecyclerView adapter that keeps a flat list of (view type, data) pairs and hands creation and
 * binding of each row to the card delegate registered for that view type through an
 * AdapterDelegatesManager. Delegates must be added with addDelegate before rows of their type are
 * shown. They must also be added before registerClickDelegate or removeClickDelegate, which find
 * the delegate by the click delegate's type and do nothing when none is registered.
 */
package com.brivivel.android.app.adapters.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

public class BaseCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AdapterDelegatesManager<Object> delegatesManager = new AdapterDelegatesManager<>();
    private final List<Item> items = new ArrayList<>();

    public void addDelegate(AbstractCardDelegate delegate) {
        // The false flag makes the manager refuse a second delegate for a view type that is
        // already taken.
        delegatesManager.addDelegate(delegate.getType(), false, delegate);
    }

    /**
     * viewType must equal the getType of an added delegate. Neither this nor clear calls a notify
     * method, so the caller notifies the adapter after changing items.
     */
    public void addItem(int viewType, Object data) {
        items.add(new Item(viewType, data));
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Item d = items.get(position);
        delegatesManager.onBindViewHolder(d.item, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    public static class Item {
        public final int viewType;
        public final Object item;

        public Item(int viewType, Object item) {
            this.viewType = viewType;
            this.item = item;
        }
    }

    public void registerClickDelegate(AbstractCardDelegate.ClickDelegate clickDelegate) {
        final AbstractCardDelegate delegate = (AbstractCardDelegate) delegatesManager.getDelegateForViewType(clickDelegate.type());
        if (delegate != null)
            //noinspection unchecked
            delegate.registerClickListener(clickDelegate);
    }

    public void removeClickDelegate(AbstractCardDelegate.ClickDelegate clickDelegate) {
        final AbstractCardDelegate delegate = (AbstractCardDelegate) delegatesManager.getDelegateForViewType(clickDelegate.type());
        if (delegate != null)
            //noinspection unchecked
            delegate.removeClickListener(clickDelegate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        final Item d = items.get(position);
        // Partial rebind: the payloads go to the same delegate so it can update only what changed.
        delegatesManager.onBindViewHolder(d.item, position, holder, payloads);
    }
}
