/*
 * Binds ResetPasswordStep1Fragment's email field and progress layout from the inflated view, and
 * wires the request-code button to onRequestResetCodeClick through a debounced listener. Unlike
 * the login bindings, it has no base binding to call. unbind nulls the fields, detaches the
 * listener and throws if it is called twice.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import butterknife.internal.DebouncingOnClickListener;

public class ResetPasswordStep1Fragment_ViewBinding implements Unbinder {
  private ResetPasswordStep1Fragment target;

  private View requestResetCodeClickView;

  public ResetPasswordStep1Fragment_ViewBinding(final ResetPasswordStep1Fragment fragment,
      View source) {
    this.target = fragment;

    // Each lookup throws at bind time if the layout lacks the ID or the view is not of the field's
    // type.
    fragment.mEmailEditText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.email_edit_text, "field 'mEmailEditText'"), R.id.email_edit_text, "field 'mEmailEditText'", FloatLabelEditText.class);
    fragment.mProgressLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);

    // The button has no field, so its view is kept only so unbind can detach the listener.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.request_reset_code, "method 'onRequestResetCodeClick'");
    requestResetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onRequestResetCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordStep1Fragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling target first makes any second unbind throw.
    this.target = null;

    target.mEmailEditText = null;
    target.mProgressLayout = null;

    requestResetCodeClickView.setOnClickListener(null);
    requestResetCodeClickView = null;
  }
}
