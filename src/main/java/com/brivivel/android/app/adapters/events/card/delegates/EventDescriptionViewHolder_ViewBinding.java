/*
 * Binds the event description views through ButterKnife on top of the base description binding.
 * The constructor lets the superclass bind the shared description fields first, then looks up this
 * holder's own views. unbind clears the own fields and then the base fields.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.google.android.gms.maps.MapView;

public class EventDescriptionViewHolder_ViewBinding extends BaseDescriptionViewHolder_ViewBinding {
  /**
   * Separate from the superclass's private target, so each level clears only its own fields.
   */
  private EventDescriptionViewHolder target;

  public EventDescriptionViewHolder_ViewBinding(EventDescriptionViewHolder target,
      View source) {
    // Binds the description text, show-more layout and expandable panel before the fields below.
    super(target, source);

    this.target = target;

    target.eventCardName = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'eventCardName'", TextView.class);
    target.eventCardDate = Utils.findRequiredViewAsType(source, R.id.text_event_date, "field 'eventCardDate'", TextView.class);
    target.eventOrganizer = Utils.findRequiredViewAsType(source, R.id.text_event_organizer, "field 'eventOrganizer'", TextView.class);
    // Plain view lookup with no type check, because only visibility is changed on this layout.
    target.locationLayout = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout'");
    // The typed lookup requires the map_view id to be a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.locationVenue = Utils.findRequiredViewAsType(source, R.id.text_location_venue, "field 'locationVenue'", TextView.class);
    target.locationAddress = Utils.findRequiredViewAsType(source, R.id.text_location_address, "field 'locationAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDescriptionViewHolder target = this.target;
    // A second unbind throws here, before the superclass's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCardName = null;
    target.eventCardDate = null;
    target.eventOrganizer = null;
    target.locationLayout = null;
    target.mapView = null;
    target.locationVenue = null;
    target.locationAddress = null;

    // Called last, so the base fields are released only after this class's fields.
    super.unbind();
  }
}
