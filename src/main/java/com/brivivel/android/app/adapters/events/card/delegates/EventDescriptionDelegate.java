/*
 * Card delegate for TYPE_DESCRIPTION. It inflates the event description layout into an
 * EventDescriptionViewHolder and binds the Event into it.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.adapters.events.card.EventContentAdapter;
import com.brivivel.android.app.model.events.Event;

import java.util.List;

public class EventDescriptionDelegate extends AbstractCardDelegate<Event> {

    public EventDescriptionDelegate() {
        super(EventContentAdapter.TYPE_DESCRIPTION);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The view is inflated against the parent for its layout parameters; RecyclerView attaches
        // it to the parent itself.
        final View view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_event_description, parent, false);
        return new EventDescriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Event item, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The base bind runs first, then the holder fills its views. The cast holds because
        // onCreateViewHolder always builds this holder type.
        super.onBindViewHolder(item, position, holder, payloads);
        ((EventDescriptionViewHolder) holder).onBindData(item);
    }
}
