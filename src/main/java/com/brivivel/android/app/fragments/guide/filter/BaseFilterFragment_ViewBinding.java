/*
 * Binds the apply button field of a BaseFilterFragment, wires the apply and reset buttons to
 * showResults and reset, and undoes both on unbind.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;

public class BaseFilterFragment_ViewBinding implements Unbinder {
  private BaseFilterFragment target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View applyButtonView;

  private View resetButtonView;

  public BaseFilterFragment_ViewBinding(final BaseFilterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'mApplyButton' and method 'showResults'");
    target.mApplyButton = Utils.castView(view, R.id.apply_button, "field 'mApplyButton'", BrivivelButton.class);
    applyButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // apply does not deliver the result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showResults();
      }
    });
    // The reset button has no field and is looked up only to attach its handler. A layout without
    // this id still makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'reset'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
  }

  @Override
  public void unbind() {
    BaseFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApplyButton = null;

    // The listeners capture target, so they are cleared to keep the views from holding on to the
    // fragment.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
