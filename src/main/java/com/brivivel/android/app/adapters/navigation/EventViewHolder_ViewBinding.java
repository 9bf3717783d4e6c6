/*
 * Fills the view fields and the checkout color of an EventViewHolder from its row layout, and
 * releases the views on unbind. Lookups fail if a view is missing or has the wrong class.
 */
package com.brivivel.android.app.adapters.navigation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class EventViewHolder_ViewBinding implements Unbinder {
  private EventViewHolder target;

  public EventViewHolder_ViewBinding(EventViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.checkoutView = Utils.castView(Utils.findRequiredView(source, R.id.checkout, "field 'checkoutView'"), R.id.checkout, "field 'checkoutView'", ImageView.class);

    // The color is resolved once, through the row's context, when the binding is created.
    Context context = source.getContext();
    // ContextCompat.getColor resolves the color resource in the same way on every platform level.
    target.colorCheckout = ContextCompat.getColor(context, R.color.steel);
  }

  @Override
  public void unbind() {
    EventViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released. colorCheckout is a plain int and keeps its value.
    target.icon = null;
    target.name = null;
    target.checkoutView = null;
  }
}
