/*
 * Binds UpdateProfileFragment's four view fields and its two button handlers to views found by id
 * in the given root, and undoes all of it in unbind. A missing required view makes the constructor
 * throw, so the layout must contain all six ids.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import butterknife.internal.DebouncingOnClickListener;

public class UpdateProfileFragment_ViewBinding implements Unbinder {
  private UpdateProfileFragment target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View declineButtonView;

  private View saveChangesButtonView;

  public UpdateProfileFragment_ViewBinding(UpdateProfileFragment target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.castView(
        butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressView = butterknife.internal.Utils.castView(
        butterknife.internal.Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    target.contentEditingView = butterknife.internal.Utils.findRequiredView(source, R.id.edit_layout, "field 'contentEditingView'");
    target.bottomBar = butterknife.internal.Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button_decline, "method 'onDeclineClick'");
    declineButtonView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap doesn't close or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeclineClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button_save_changes, "method 'onSaveClick'");
    saveChangesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateProfileFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressView = null;
    target.contentEditingView = null;
    target.bottomBar = null;

    // Clearing the listeners means the buttons no longer hold the anonymous listeners that
    // reference the fragment.
    declineButtonView.setOnClickListener(null);
    declineButtonView = null;
    saveChangesButtonView.setOnClickListener(null);
    saveChangesButtonView = null;
  }
}
