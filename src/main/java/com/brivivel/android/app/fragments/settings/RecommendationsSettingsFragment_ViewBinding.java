/*
 * Binds the fragment's two switch fields to views found by id in the given root, and clears them
 * again on unbind.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.brivivel.android.app.R;


public class RecommendationsSettingsFragment_ViewBinding implements Unbinder {
  private RecommendationsSettingsFragment target;

  public RecommendationsSettingsFragment_ViewBinding(RecommendationsSettingsFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a SwitchCompat, so a layout change fails at bind time.
    target.vSessionsSwitch = butterknife.internal.Utils.castView(
        butterknife.internal.Utils.findRequiredView(source, R.id.sessions_switch, "field 'vSessionsSwitch'"), R.id.sessions_switch, "field 'vSessionsSwitch'", SwitchCompat.class);
    target.vNetworkingSwitch = butterknife.internal.Utils.castView(
        butterknife.internal.Utils.findRequiredView(source, R.id.networking_switch, "field 'vNetworkingSwitch'"), R.id.networking_switch, "field 'vNetworkingSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    RecommendationsSettingsFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSessionsSwitch = null;
    target.vNetworkingSwitch = null;
  }
}
