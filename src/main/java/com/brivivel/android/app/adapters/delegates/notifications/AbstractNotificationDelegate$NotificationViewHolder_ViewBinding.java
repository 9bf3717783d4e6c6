/*
 * Fills the public view fields of an AbstractNotificationDelegate.NotificationViewHolder from a
 * notification item view, and clears them again on unbind. The constructor looks up each required
 * view by id, casts it to the field's type and reads the avatar size in pixels from resources.
 * Unbind works once per binding object, because it drops its own target reference before clearing
 * the fields.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class AbstractNotificationDelegate$NotificationViewHolder_ViewBinding implements Unbinder {
  private AbstractNotificationDelegate.NotificationViewHolder target;

  public AbstractNotificationDelegate$NotificationViewHolder_ViewBinding(AbstractNotificationDelegate.NotificationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view found has
    // a different type.
    target.mainIcon = Utils.castView(Utils.findRequiredView(source, R.id.main_icon, "field 'mainIcon'"), R.id.main_icon, "field 'mainIcon'", ImageView.class);
    target.smallIcon = Utils.castView(Utils.findRequiredView(source, R.id.small_icon, "field 'smallIcon'"), R.id.small_icon, "field 'smallIcon'", ImageView.class);
    target.readMark = Utils.findRequiredView(source, R.id.new_notification, "field 'readMark'");
    target.text = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, R.id.time_text_view, "field 'time'"), R.id.time_text_view, "field 'time'", TextView.class);
    Context context = source.getContext();
    target.dAvatarSize = context.getResources().getDimensionPixelSize(R.dimen.notification_center_avatar_size);
  }

  @Override
  public void unbind() {
    AbstractNotificationDelegate.NotificationViewHolder target = this.target;
    // A second unbind finds target already null and fails here, since the reference is cleared
    // just below before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainIcon = null;
    target.smallIcon = null;
    target.readMark = null;
    target.text = null;
    target.time = null;
  }
}
