/*
 * Shows search results as a sectioned list that mixes Event objects with an optional event-code
 * item at the end. setEvents builds that list and hands it to setItems from the base class. View
 * type, holder creation and binding all go through a delegate manager. The card delegate is
 * registered as type 0 and the code delegate as type 1, and the card delegate also serves as the
 * fallback for items that neither of them claims.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.events.SearchEventItemConsumer;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.BaseEventCardDelegate;
import com.brivivel.android.app.adapters.delegates.EventCodeDelegate;
import com.brivivel.android.app.adapters.delegates.SearchEventCardDelegate;
import com.brivivel.android.app.model.events.Event;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

public class EventsSearchAdapter extends BaseSectionedItemAdapter<Object> {
    private static final int EVENT = 0;
    private static final int EVENT_CODE = 1;

    private final BaseEventCardDelegate delegateEventCard;
    private final EventCodeDelegate eventCodeDelegate;

    private final AdapterDelegatesManager<List<?>> delegatesManager;

    public EventsSearchAdapter(final Context context) {
        super(context);

        // The type check claims positions that hold an Event, and the card extractor casts the
        // item to Event to read its card.
        delegateEventCard = new SearchEventCardDelegate(
                context,
                (objects, pos) ->  objects.get(pos) instanceof Event, //typeCheck
                (objects, pos) -> ((Event) objects.get(pos)).card() // cardExtractor
        );

        eventCodeDelegate = new EventCodeDelegate();

        final AdapterDelegatesManager<List<?>> tmp = new AdapterDelegatesManager<>();

        // Fixed type numbers keep the two holder kinds apart. Passing false means neither
        // registration may replace an existing delegate under the same number.
        tmp.addDelegate(EVENT, false, delegateEventCard);
        tmp.addDelegate(EVENT_CODE, false, eventCodeDelegate);
        tmp.setFallbackDelegate(delegateEventCard);

        delegatesManager = tmp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Holder creation goes through onCreateViewHolder below, which passes the view type to the
        // delegate manager.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    public void setEvents(List<Event> events, boolean showEventCode) {
        // Copies the events so that appending the code item leaves the caller's list unchanged.
        // For example, three events with showEventCode true give four items, with the code item
        // last.
        final List<Object> all = new ArrayList<>(events);
        if (showEventCode) {
            all.add(EventCodeDelegate.EventCodeItem.INSTANCE);
        }
        super.setItems(all);

    }

    public void setOnEventClickListener(Consumer<Event> consumer) {
        // The consumer is wrapped together with this adapter before it is set as the card
        // delegate's click listener.
        delegateEventCard.setClickListener(new SearchEventItemConsumer(this, consumer));
    }

    public void setOnEventCodeClickListener(Consumer<EventCodeDelegate.EventCodeItem> consumer) {
        eventCodeDelegate.setClickListener(consumer);
    }
}
