/*
 * Looks up the two shared card text views by id in the item view and assigns them to the holder's
 * public fields, and clears them again in unbind. findRequiredView throws when a view is missing
 * from the layout. Because unbind nulls target before clearing the fields, a second call finds it
 * null and throws.
 */
package com.brivivel.android.app.adapters.events;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class EventCardViewHolder_ViewBinding implements Unbinder {
  private EventCardViewHolder target;

  public EventCardViewHolder_ViewBinding(EventCardViewHolder target, View source) {
    this.target = target;

    target.eventCardName = Utils.castView(Utils.findRequiredView(source, R.id.event_card_name, "field 'eventCardName'"), R.id.event_card_name, "field 'eventCardName'", TextView.class);
    target.eventCardDate = Utils.castView(Utils.findRequiredView(source, R.id.event_card_date, "field 'eventCardDate'"), R.id.event_card_date, "field 'eventCardDate'", TextView.class);
  }

  @Override
  public void unbind() {
    EventCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCardName = null;
    target.eventCardDate = null;
  }
}
