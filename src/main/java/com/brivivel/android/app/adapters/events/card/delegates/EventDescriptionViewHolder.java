/*
 * Holder for the top event card item: name, date span, organizer, expandable description and a
 * location block with venue, address and map. onBindData fills each part in turn. Because holders
 * are reused, each binder sets visibility both ways instead of only hiding.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import com.brivivel.android.app.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.events.card.callbacks.EventMapReadyCallback;

import butterknife.BindView;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.events.EventOrganizer;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.google.android.gms.maps.MapView;

public class EventDescriptionViewHolder extends BaseDescriptionViewHolder<Event> {

    @BindView(R.id.text_event_name)
    public TextView eventCardName;

    @BindView(R.id.text_event_date)
    public TextView eventCardDate;

    @BindView(R.id.text_event_organizer)
    public TextView eventOrganizer;

    @BindView(R.id.location_layout)
    public View locationLayout;

    @BindView(R.id.map_view)
    public MapView mapView;

    @BindView(R.id.text_location_venue)
    public TextView locationVenue;

    @BindView(R.id.text_location_address)
    public TextView locationAddress;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The MapView must receive onCreate before it can show a map; null passes no saved state.
     */
    public EventDescriptionViewHolder(View itemView) {
        super(itemView);
        mapView.onCreate(null);
    }

    /**
     * Example: lat and lng both 0 with no venue or address hides the whole block and returns. With
     * an address only, the map is hidden and the block stays visible.
     */
    private void bindLocationView(EventCard card) {
        Utils.setValueOrHide(card.venue(), locationVenue);
        Utils.setValueOrHide(card.address(), locationAddress);
        // Zero coordinates mean the event has no map location
        if (card.lat() == 0.0 && card.lng() == 0.0) {
            mapView.setVisibility(View.GONE);

            // getVisibility reflects the visibility just set by setValueOrHide, so with no map, venue or
            // address the whole block is hidden.
            if (locationVenue.getVisibility() != View.VISIBLE
                    && locationAddress.getVisibility() != View.VISIBLE) {
                locationLayout.setVisibility(View.GONE);
                return;
            }
        } else {
            mapView.setVisibility(View.VISIBLE);
            // The map loads asynchronously, and the callback gets the card so it can place its
            // location.
            mapView.getMapAsync(new EventMapReadyCallback(card));
        }
        // Needed because a reused holder may still have this layout set to GONE from an earlier
        // event without a location.
        locationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null organizer hides the line, so a reused holder shows no stale name.
     */
    private void bindOrganizer(EventOrganizer organizer) {
        if (organizer == null) {
            eventOrganizer.setVisibility(View.GONE);
        } else {
            eventOrganizer.setVisibility(View.VISIBLE);
            eventOrganizer.setText(organizer.name());
        }
    }

    @Override
    public void onBindData(final Event item) {
        final EventCard card = item.card();
        final Context context = itemView.getContext();
        eventCardName.setText(card.name());
        Utils.setValueOrHide(TimeUtils.getDateSpan(context, card.startDate(), card.endDate()), eventCardDate);
        bindOrganizer(item.organization());
        // Uses the base class's expandable panel with the card's about text.
        bindDescriptionView(card.about());
        bindLocationView(card);
    }
}
