/*
 * Shows a flat list of events by routing view type, holder creation, binding and attach/detach
 * through an AdapterDelegatesManager that holds one event card delegate. setEvents replaces the
 * list wholesale. Every setter except setEventCloseAction calls notifyDataSetChanged. Stable ids
 * come from an IdGenerator keyed by the event at each position. The showClose flag is not stored
 * in the delegate; it reaches the delegate as the only payload of each bind.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.events.EventCardFunction;
import app.ui.events.EventsAdapterItemConsumer;
import app.ui.events.IsEventPredicate;
import app.ui.events.SuggestedEventFunction;

import com.brivivel.android.app.adapters.delegates.EventCardDelegate;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.IdGenerator;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean showClose;

    private List<Event> events = Collections.emptyList();
    private final IdGenerator<Event> itemIdGenerator;

    private final EventCardDelegate eventCardDelegate;

    private final AdapterDelegatesManager<List<?>> delegatesManager;

    public EventsAdapter(final Context context) {
        // Stable ids let RecyclerView keep each holder tied to the same event across the full
        // refreshes that every setter triggers; the ids come from getItemId below.
        setHasStableIds(true);
        itemIdGenerator = new IdGenerator<>();

        eventCardDelegate = new EventCardDelegate(context,
                true,
                IsEventPredicate.INSTANCE,
                EventCardFunction.INSTANCE,
                SuggestedEventFunction.INSTANCE);

        final AdapterDelegatesManager<List<?>> tmp = new AdapterDelegatesManager<>();
        tmp.addDelegate(eventCardDelegate);
        delegatesManager = tmp;
    }

    public Event getItem(final int position) {
        // Returns null rather than throwing for a position past the end of the list, and getItemId
        // passes that null on to the id generator.
        return position < events.size() ? events.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIdGenerator.getId(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(events, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // showClose travels as a one-element payload list, so the delegate reads the current flag
        // on each bind, and setShowClose only has to force a rebind.
        delegatesManager.onBindViewHolder(events, position, holder,
                Collections.singletonList(showClose));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }

    public void setEventClickAction(Consumer<Event> action) {
        if (action == null) {
            eventCardDelegate.setClickListener(null);
        } else {
            // The action is wrapped together with this adapter before it reaches the delegate; the
            // refresh below rebinds the cards so they pick up the new listener.
            eventCardDelegate.setClickListener(new EventsAdapterItemConsumer(this, action));
        }
        notifyDataSetChanged();
    }

    public void setEventCloseAction(Consumer<Event> action) {
        // The checkout listener receives a position, and the event is looked up in the current
        // list when the click happens.
        eventCardDelegate.setCheckoutClickListener(position -> action.accept(events.get(position)));
    }

    public void setEvents(List<Event> events) {
        // Copies the caller's list, so later changes to it do not reach the adapter until
        // setEvents is called again.
        this.events = new ArrayList<>(events);
        notifyDataSetChanged();
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        notifyDataSetChanged();
    }

}
