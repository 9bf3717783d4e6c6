/*
 * Fills the five view fields of an event card holder from a source view, and clears them again.
 * The constructor looks up each view by id through ButterKnife's required lookup, which throws if
 * the id is missing. It casts the name and date views to TextView and the icon to ImageView.
 * unbind nulls the same five fields and may run only once.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class BaseEventCardDelegate$EventViewHolder_ViewBinding implements Unbinder {
  private BaseEventCardDelegate.EventViewHolder target;

  public BaseEventCardDelegate$EventViewHolder_ViewBinding(BaseEventCardDelegate.EventViewHolder target, View source) {
    this.target = target;

    target.eventCardName = Utils.castView(Utils.findRequiredView(source, R.id.event_card_name, "field 'eventCardName'"), R.id.event_card_name, "field 'eventCardName'", TextView.class);
    target.eventCardDate = Utils.castView(Utils.findRequiredView(source, R.id.event_card_date, "field 'eventCardDate'"), R.id.event_card_date, "field 'eventCardDate'", TextView.class);
    target.eventCardIcon = Utils.castView(Utils.findRequiredView(source, R.id.event_card_icon, "field 'eventCardIcon'"), R.id.event_card_icon, "field 'eventCardIcon'", ImageView.class);
    // Checkout and pit fields are plain View, so these two need the lookup only and no cast.
    target.eventCardCheckout = Utils.findRequiredView(source, R.id.event_card_checkout, "field 'eventCardCheckout'");
    target.circlePitView = Utils.findRequiredView(source, R.id.suggested_circle_pit, "field 'circlePitView'");
  }

  @Override
  public void unbind() {
    BaseEventCardDelegate.EventViewHolder target = this.target;
    // The first unbind sets target to null, so any later call throws here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCardName = null;
    target.eventCardDate = null;
    target.eventCardIcon = null;
    target.eventCardCheckout = null;
    target.circlePitView = null;
  }
}
