/*
 * Builds search-result rows for event cards by nesting the standard event card layout inside a
 * search decorator container. The caller supplies which list positions this delegate handles and
 * how an EventCard is taken from the list, and the base class receives both functions.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.functions.ListIndexFalseBiFunction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.actions.BiFunction;

import java.util.List;

public class SearchEventCardDelegate extends BaseEventCardDelegate {

    public SearchEventCardDelegate(Context context,
                                   BiFunction<List<?>, Integer, Boolean> isForViewType,
                                   BiFunction<List<?>, Integer, EventCard> eventCardProvider) {
        super(context,
                false,
                eventCardProvider,
                isForViewType,
                ListIndexFalseBiFunction.INSTANCE);
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The decorator is inflated against parent so it gets layout params that fit the
        // RecyclerView, but it is not attached, because RecyclerView attaches item views itself.
        final ViewGroup container = (ViewGroup) inflater.inflate(R.layout.adapter_item_search_item_decorator, parent, false);
        // Inflating against container gives the card layout params of the container's type; the
        // card is attached by hand two lines later.
        final View view = inflater.inflate(R.layout.adapter_item_event_card, container, false);
        // The card draws no background of its own, so only the decorator's appearance shows behind
        // it.
        view.setBackground(null);
        container.addView(view);
        // The holder wraps the container, so its itemView is the decorator, with the card as its
        // child.
        return new EventViewHolder(container);
    }
}
