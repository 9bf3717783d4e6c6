/*
 * Extends the shared card binding. The superclass binds the name and date views, then the icon is
 * looked up and cast to ImageView, and the suggested marker is kept as a plain View with no cast.
 * unbind clears both fields before calling the superclass unbind. Because each level nulls its own
 * target first, a second unbind throws at this level.
 */
package com.brivivel.android.app.adapters.events;

import android.view.View;
import android.widget.ImageView;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class SimpleEventCardAdapter$SimpleEventViewHolder_ViewBinding extends EventCardViewHolder_ViewBinding {
  private SimpleEventCardAdapter.SimpleEventViewHolder target;

  public SimpleEventCardAdapter$SimpleEventViewHolder_ViewBinding(SimpleEventCardAdapter.SimpleEventViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.eventCardIcon = Utils.castView(Utils.findRequiredView(source, R.id.event_card_icon, "field 'eventCardIcon'"), R.id.event_card_icon, "field 'eventCardIcon'", ImageView.class);
    target.circlePitView = Utils.findRequiredView(source, R.id.suggested_circle_pit, "field 'circlePitView'");
  }

  @Override
  public void unbind() {
    SimpleEventCardAdapter.SimpleEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCardIcon = null;
    target.circlePitView = null;

    super.unbind();
  }
}
