/*
 * Binds event cards in a see-all list. onBindItemViewHolder fills the name and date views that
 * every card shares and sets a click listener that calls onCardClick. It then hands the rest of
 * the binding to the subclass through bindCardContent. The click action lives in one field set by
 * setEventCardAction, and clicks do nothing while it is null. setEvents passes the new list
 * straight to swap.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.view.View;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.BaseSeeAllAdapter;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

public abstract class BaseEventCardAdapter extends BaseSeeAllAdapter<Event, EventCardViewHolder> {
    private Consumer<Event> eventCardAction;

    public BaseEventCardAdapter(Context context) {
        super(context);
    }

    public void onCardClick(int pos, View v) {
        if (null != eventCardAction) {
            // The position is turned back into an event here, when the click happens, so the
            // action receives whatever item that index holds at that moment.
            eventCardAction.accept(getItem(pos));
        }
    }

    public void setEventCardAction(Consumer<Event> action) {
        this.eventCardAction = action;
    }


    public void setEvents(List<Event> events) {
        swap(events);
    }


    @Override
    public void onBindItemViewHolder(final EventCardViewHolder holder, final int position) {
        final EventCard eventCard = getItem(position).card();
        holder.eventCardName.setText(eventCard.name());
        Utils.setValueOrHide(TimeUtils.getShortDateSpan(context,
                eventCard.startDate(), eventCard.endDate()), holder.eventCardDate);
        holder.itemView.setOnClickListener(v -> onCardClick(position, v));
        // Runs after the shared fields and the listener are set, so a subclass may override any of
        // them for its own layout.
        bindCardContent(holder, position);
    }

    public abstract void bindCardContent(EventCardViewHolder holder, int position);
}
