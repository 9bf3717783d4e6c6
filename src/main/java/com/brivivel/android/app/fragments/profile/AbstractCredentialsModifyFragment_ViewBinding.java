/*
 * Binds AbstractCredentialsModifyFragment's views. The constructor looks up each view by id in the
 * given root, checks its type and writes it into the fragment's public fields, then wires the
 * submit button to onSubmitClick through a debouncing listener. unbind reverses all of this: it
 * nulls each field and removes the listener, and it works only once.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class AbstractCredentialsModifyFragment_ViewBinding implements Unbinder {
  private AbstractCredentialsModifyFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View view7f0a0221;

  public AbstractCredentialsModifyFragment_ViewBinding(final AbstractCredentialsModifyFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.formView = Utils.findRequiredView(source, R.id.credentials_form, "field 'formView'");
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    target.firstEditText = Utils.findRequiredViewAsType(source, R.id.first_field, "field 'firstEditText'", FloatLabelEditText.class);
    target.secondEditText = Utils.findRequiredViewAsType(source, R.id.second_field, "field 'secondEditText'", FloatLabelEditText.class);
    target.thirdEditText = Utils.findRequiredViewAsType(source, R.id.third_field, "field 'thirdEditText'", FloatLabelEditText.class);
    // The view is looked up once and serves both as the field and as the click target. The
    // description names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(view, R.id.button_submit, "field 'submitButton'", BrivivelButton.class);
    view7f0a0221 = view;
    // A debouncing listener drops clicks that arrive right after one it has handled, so a double
    // tap does not call onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractCredentialsModifyFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.formView = null;
    target.progressView = null;
    target.firstEditText = null;
    target.secondEditText = null;
    target.thirdEditText = null;
    target.submitButton = null;

    view7f0a0221.setOnClickListener(null);
    view7f0a0221 = null;
  }
}
