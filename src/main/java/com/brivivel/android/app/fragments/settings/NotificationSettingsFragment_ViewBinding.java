/*
 * Binds the fragment's two switches by id under the root view, requiring each one to exist and be
 * a SwitchCompat. unbind clears both fields. A second unbind throws, because the first one nulls
 * target.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;


import butterknife.Unbinder;

import com.brivivel.android.app.R;

public class NotificationSettingsFragment_ViewBinding implements Unbinder {
  private NotificationSettingsFragment target;

  public NotificationSettingsFragment_ViewBinding(NotificationSettingsFragment target,
      View view) {
    this.target = target;

    // A missing id or a wrong view type fails here, with an error that names the field.
    target.pushNotificationsSwitch = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.push_notifications_switch, "field 'pushNotificationsSwitch'"), R.id.push_notifications_switch, "field 'pushNotificationsSwitch'", SwitchCompat.class);
    target.soundsSwitch = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.sounds_switch, "field 'soundsSwitch'"), R.id.sounds_switch, "field 'soundsSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    NotificationSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushNotificationsSwitch = null;
    target.soundsSwitch = null;
  }
}
