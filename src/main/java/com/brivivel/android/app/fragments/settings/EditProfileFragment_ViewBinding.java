/*
 * Binds the fragment's toolbar, progress wheel and edit layout from the inflated view by id.
 * findRequiredView fails if an id is absent, and castView checks the view's type. unbind nulls
 * those fields, and it can only run once per binding.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;


public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    // No cast here, because the field is a plain View.
    target.contentEditingView = butterknife.internal.Utils.findRequiredView(source, R.id.edit_layout, "field 'contentEditingView'");
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressView = null;
    target.contentEditingView = null;
  }
}
