/*
 * Fills a NotificationSectionDelegate.HeaderViewHolder's icon, name and clear-button fields from
 * the header view by id, and nulls them on unbind. Each required view must exist in source with
 * the field's type, or the constructor throws. Unbind works once and then throws, because it
 * clears target first.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class NotificationSectionDelegate$HeaderViewHolder_ViewBinding implements Unbinder {
  private NotificationSectionDelegate.HeaderViewHolder target;

  public NotificationSectionDelegate$HeaderViewHolder_ViewBinding(
      NotificationSectionDelegate.HeaderViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", RoundedImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.event_name, "field 'name'"), R.id.event_name, "field 'name'", TextView.class);
    target.clearButton = Utils.castView(Utils.findRequiredView(source, R.id.clear, "field 'clearButton'"), R.id.clear, "field 'clearButton'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationSectionDelegate.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.clearButton = null;
  }
}
