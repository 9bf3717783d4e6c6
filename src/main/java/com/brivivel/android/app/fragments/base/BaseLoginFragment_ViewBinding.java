/*
 * Binds the fragment's optional help view. When the layout contains R.id.need_help, a click on it
 * calls showHelpDialog on the fragment, and unbind later detaches that listener and drops both
 * references.
 */
package com.brivivel.android.app.fragments.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class BaseLoginFragment_ViewBinding implements Unbinder {
  private BaseLoginFragment target;

  private View viewNeedHelp;

  public BaseLoginFragment_ViewBinding(final BaseLoginFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.need_help);
    if (view != null) {
      viewNeedHelp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.showHelpDialog();
        }
      });
    }
  }

  /**
   * A second unbind finds target already null and throws, so each binding can be released only
   * once.
   */
  @Override
  public void unbind() {
    BaseLoginFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    if (viewNeedHelp != null) {
      viewNeedHelp.setOnClickListener(null);
      viewNeedHelp = null;
    }
  }
}
