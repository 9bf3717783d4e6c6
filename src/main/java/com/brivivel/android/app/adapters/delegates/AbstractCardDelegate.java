/*
 * Base for delegates that each own one fixed adapter position and forward binding to registered
 * click handlers. A delegate built with a type answers isForViewType only for the position equal
 * to that type, whatever the item. On bind it passes the holder and item to every registered
 * ClickDelegate in registration order, and removing a handler first tells it to unbind.
 */
package com.brivivel.android.app.adapters.delegates;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCardDelegate<T> extends AdapterDelegate<T> {

    private final int type;
    private final List<ClickDelegate> listeners;

    public AbstractCardDelegate(int type) {
        this.type = type;
        this.listeners = new ArrayList<>();
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // The item is ignored: a delegate created with type 3 matches position 3 only.
        return position == type;
    }

    @Override
    public void onBindViewHolder(T item, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        for (ClickDelegate listener : listeners) {
            // Raw ClickDelegate types mean nothing checks at compile time that the holder and item
            // suit this listener.
            listener.bind(holder, item);
        }
    }

    public void registerClickListener(ClickDelegate delegate) {
        listeners.add(delegate);
    }

    public void removeClickListener(ClickDelegate delegate) {
        // unbind runs even if the delegate was never registered, in which case remove does
        // nothing. A delegate added twice is bound twice, and one removal drops only its first
        // entry.
        delegate.unbind();
        listeners.remove(delegate);
    }

    public interface ClickDelegate<V extends RecyclerView.ViewHolder, T> {
        int type();
        void bind(V holder, T data);

        void unbind();
    }
}
