/*
 * Looks up the device name, last-active text and logout views of one session row by id, stores
 * them in the holder's fields, and clears them again on unbind; a missing or wrongly typed view
 * fails at bind time.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class DevicesManageFragment$ProfileSessionsAdapter$SessionHolder_ViewBinding implements Unbinder {
  private DevicesManageFragment.ProfileSessionsAdapter.SessionHolder target;

  public DevicesManageFragment$ProfileSessionsAdapter$SessionHolder_ViewBinding(DevicesManageFragment.ProfileSessionsAdapter.SessionHolder target,
      View source) {
    this.target = target;

    target.mDeviceName = Utils.castView(Utils.findRequiredView(source, R.id.device_name, "field 'mDeviceName'"), R.id.device_name, "field 'mDeviceName'", TextView.class);
    target.mLastActive = Utils.castView(Utils.findRequiredView(source, R.id.last_active, "field 'mLastActive'"), R.id.last_active, "field 'mLastActive'", TextView.class);
    target.mLogout = Utils.findRequiredView(source, R.id.device_logout, "field 'mLogout'");
  }

  @Override
  public void unbind() {
    DevicesManageFragment.ProfileSessionsAdapter.SessionHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceName = null;
    target.mLastActive = null;
    target.mLogout = null;
  }
}
