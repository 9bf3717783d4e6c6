/*
 * Binds AccessCodeFragment's views and clicks to a layout and undoes that binding. The constructor
 * looks up the progress layout, the access code field and the help view, casts them and stores
 * them on the fragment. It routes clicks on the help view and the submit button to the fragment's
 * handlers. It keeps the two clicked views so that unbind can clear their listeners and null out
 * the fragment's fields. unbind may be called only once.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccessCodeFragment_ViewBinding implements Unbinder {
  private AccessCodeFragment target;

  private View view7f0a06d8;

  private View view7f0a0a8d;

  public AccessCodeFragment_ViewBinding(final AccessCodeFragment fragment, View source) {
    this.target = fragment;

    // findRequiredView throws if the id is missing from the source view, and castView throws if
    // the view is not of the given class. The quoted text names the field in those error messages.
    fragment.mProgressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    fragment.mAccessCode = Utils.castView(Utils.findRequiredView(source, R.id.access_code, "field 'mAccessCode'"), R.id.access_code, "field 'mAccessCode'", FloatLabelEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.need_help, "field 'needHelpIV' and method 'onNeedHelpClick'");
    fragment.needHelpIV = view;
    // Kept so that unbind can remove this listener later.
    view7f0a06d8 = view;
    // Debouncing drops a click that closely follows another one, so a quick double tap does not
    // open the help dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onNeedHelpClick();
      }
    });
    // The submit button is only wired to a click and stored nowhere on the fragment, so only this
    // binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onSubmitClick'");
    view7f0a0a8d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccessCodeFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLayout = null;
    target.mAccessCode = null;
    target.needHelpIV = null;

    // Listeners are cleared before the view references are dropped, so the views no longer point
    // at the fragment's handlers.
    view7f0a06d8.setOnClickListener(null);
    view7f0a06d8 = null;
    view7f0a0a8d.setOnClickListener(null);
    view7f0a0a8d = null;
  }
}
