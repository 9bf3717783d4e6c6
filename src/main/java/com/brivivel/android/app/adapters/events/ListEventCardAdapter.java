/*
 * Shows events as a sectioned list in which one EventCardDelegate draws every item; it is
 * registered both normally and as the fallback. The showClose flag is fixed at construction and
 * passed to that delegate. Holders are created by asking the manager for view type 0 and are bound
 * against the base class's items list. Click and checkout actions are wrapped together with this
 * adapter before they are set on the delegate.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.events.ListEventCardConsumer;
import app.ui.events.ListEventCardItemConsumer;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.BaseEventCardDelegate;
import com.brivivel.android.app.adapters.delegates.EventCardDelegate;
import com.brivivel.android.app.model.events.Event;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.List;

public class ListEventCardAdapter extends BaseSectionedItemAdapter<Event> {

    private final BaseEventCardDelegate delegateEventCard;

    private final AdapterDelegatesManager<List<?>> delegatesManager;

    public ListEventCardAdapter(final Context context, final boolean showClose) {
        super(context);

        delegateEventCard = new EventCardDelegate(
                context,
                showClose,
                (objects, pos) ->  objects.get(pos) instanceof Event, //typeCheck
                (objects, pos) -> ((Event) objects.get(pos)).card() // cardExtractor
        );

        final AdapterDelegatesManager<List<?>> tmp = new AdapterDelegatesManager<>();

        tmp.addDelegate(delegateEventCard);
        tmp.setFallbackDelegate(delegateEventCard);

        delegatesManager = tmp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // 0 is the type the manager gives to the first delegate added without an explicit type,
        // which here is the card delegate.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    public void setCheckoutAction(Consumer<Event> checkoutAction) {
        // The wrapped consumer becomes the delegate's checkout listener, replacing any earlier
        // one; this call does not refresh the list.
        delegateEventCard.setCheckoutClickListener(new ListEventCardItemConsumer(this, checkoutAction));
    }

    @Override
    public void setOnItemClickListener(Consumer<Event> action) {
        // Overrides the base class listener setter, so card clicks are handled by the delegate
        // rather than by the base class.
        delegateEventCard.setClickListener(new ListEventCardConsumer(this, action));
    }
}
