/*
 * Extends the shared card binding. The superclass constructor binds the name and date views first,
 * then the header view is looked up and assigned. unbind clears the header and then calls the
 * superclass unbind to clear the shared fields. Each level keeps its own target, so a second
 * unbind throws here first.
 */
package com.brivivel.android.app.adapters.events;

import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.header.HeaderView;

import butterknife.internal.Utils;

public class FeaturedEventCardAdapter$FeaturedEventViewHolder_ViewBinding extends EventCardViewHolder_ViewBinding {
  private FeaturedEventCardAdapter.FeaturedEventViewHolder target;

  public FeaturedEventCardAdapter$FeaturedEventViewHolder_ViewBinding(FeaturedEventCardAdapter.FeaturedEventViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.eventCardHeader = Utils.castView(Utils.findRequiredView(source, R.id.event_card_header, "field 'eventCardHeader'"), R.id.event_card_header, "field 'eventCardHeader'", HeaderView.class);
  }

  @Override
  public void unbind() {
    FeaturedEventCardAdapter.FeaturedEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCardHeader = null;

    super.unbind();
  }
}
