/*
 * Connects ResetPasswordStep2Fragment to its layout. The constructor finds the message TextView
 * and the continue button in the given root view, then routes clicks through a debouncing listener
 * to onContinueClick. unbind releases both references and the listener, and the binding cannot be
 * used after that.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ResetPasswordStep2Fragment_ViewBinding implements Unbinder {
  private ResetPasswordStep2Fragment target;

  private View continueActionView;

  public ResetPasswordStep2Fragment_ViewBinding(final ResetPasswordStep2Fragment fragment, View source) {
    target = fragment;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field in that error.
    view = Utils.findRequiredView(source, R.id.message, "field 'messageTV'");
    fragment.messageTV = Utils.castView(view, R.id.message, "field 'messageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_action, "method 'onContinueClick'");
    continueActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clipView) {
        fragment.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordStep2Fragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTV = null;

    continueActionView.setOnClickListener(null);
    continueActionView = null;
  }
}
