/*
 * Connects the create-profile button of a login row to the holder's onClick and disconnects it on
 * unbind.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimelineLoginViewHolder_ViewBinding implements Unbinder {
  private TimelineLoginViewHolder target;

  private View createProfileButton;

  public TimelineLoginViewHolder_ViewBinding(final TimelineLoginViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_profile_button, "method 'onClick'");
    createProfileButton = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener lets go of the anonymous class that holds the target holder.
    createProfileButton.setOnClickListener(null);
    createProfileButton = null;
  }
}
