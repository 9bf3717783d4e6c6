/*
 * Makes the clickable frame of an event description card run a handler supplied at construction.
 * The event passed to bind is not forwarded to the handler, the delegate reports a fixed type of
 * 1, and it holds nothing to release.
 */
package com.brivivel.android.app.adapters.events.card.listeners;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.adapters.events.card.delegates.EventDescriptionViewHolder;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.actions.Action0;

public class LocationClickDelegate implements AbstractCardDelegate.ClickDelegate<EventDescriptionViewHolder, Event> {

    private final Action0 locationClickHandler;

    public LocationClickDelegate(Action0 locationClickHandler) {
        this.locationClickHandler = locationClickHandler;
    }

    @Override
    public void bind(EventDescriptionViewHolder viewHolder, Event feature) {
        // The item layout must contain clickable_frame, because the lookup result is used without
        // a null check.
        viewHolder.itemView
                .findViewById(R.id.clickable_frame)
                .setOnClickListener(view -> locationClickHandler.call());
    }

    @Override
    public int type() {
        return 1;
    }

    @Override
    public void unbind() {

    }
}
