/*
 * Binds ProfileVerificationFragment's progress layout and message text, and wires the open-email
 * and continue buttons to their handlers with debounced listeners, after the base login binding
 * has run. unbind reverses this and throws if it is called twice.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_ViewBinding;
import com.brivivel.android.app.widget.ProgressLayout;

import butterknife.internal.DebouncingOnClickListener;

public class ProfileVerificationFragment_ViewBinding extends BaseLoginFragment_ViewBinding {
  private ProfileVerificationFragment target;

  private View openEmailClickView;

  private View continueClickView;

  public ProfileVerificationFragment_ViewBinding(final ProfileVerificationFragment fragment,
      View source) {
    super(fragment, source);

    this.target = fragment;

    // Both lookups throw at bind time if the layout lacks the ID or if the view has the wrong
    // type.
    fragment.progressLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'"), R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
    fragment.messageTV = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.message, "field 'messageTV'"), R.id.message, "field 'messageTV'", TextView.class);

    // These two views are click targets only, with no field. They are kept here only so unbind can
    // detach their listeners.
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.open_email_action, "method 'onOpenEmailClick'");
    openEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onOpenEmailClick();
      }
    });

    view = butterknife.internal.Utils.findRequiredView(source, R.id.continue_action, "method 'onContinueClick'");
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is nulled. A null target means a second
    // unbind, which throws.
    ProfileVerificationFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.progressLayout = null;
    target.messageTV = null;

    openEmailClickView.setOnClickListener(null);
    openEmailClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;

    // The base unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
