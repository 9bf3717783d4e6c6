/*
 * Binds ChangeEmailConfirmationFragment's toolbar, title, message and icon views by id from the
 * given root. Clicks on the back-to-settings button go to onBackToSettings through a debouncing
 * listener. The fragment does not store that button; the binding keeps it only so unbind can
 * remove the listener. unbind also nulls the bound fields and can run once.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ChangeEmailConfirmationFragment_ViewBinding implements Unbinder {
  private ChangeEmailConfirmationFragment target;

  private View view7f0a0219;

  public ChangeEmailConfirmationFragment_ViewBinding(final ChangeEmailConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    // The description names only the method, since no fragment field holds this button.
    view = Utils.findRequiredView(source, R.id.button_back_to_settings, "method 'onBackToSettings'");
    view7f0a0219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToSettings();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEmailConfirmationFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.imageView = null;

    view7f0a0219.setOnClickListener(null);
    view7f0a0219 = null;
  }
}
