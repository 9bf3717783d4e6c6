/*
 * Makes the organizer text of an event description card run a handler supplied at construction and
 * ignores the event passed to bind. Like the location delegate, it reports type 1 and has nothing
 * to unbind.
 */
package com.brivivel.android.app.adapters.events.card.listeners;

import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.adapters.events.card.delegates.EventDescriptionViewHolder;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.actions.Action0;

public class OrganizerClickDelegate implements AbstractCardDelegate.ClickDelegate<EventDescriptionViewHolder, Event> {

    private final Action0 organizerClickHandler;

    public OrganizerClickDelegate(Action0 organizerClickHandler) {
        this.organizerClickHandler = organizerClickHandler;
    }

    @Override
    public void bind(EventDescriptionViewHolder viewHolder, Event feature) {
        final View organizer = viewHolder.itemView.findViewById(R.id.text_event_organizer);
        // Layouts without the organizer view are tolerated. In that case bind leaves the card
        // without this click handler.
        if (organizer != null) {
            organizer.setOnClickListener(view -> organizerClickHandler.call());
        }
    }

    @Override
    public int type() {
        return 1;
    }

    @Override
    public void unbind() {

    }
}
