/*
 * Binds the pager and toolbar of a BaseFullscreenPagerFragment by id, checking their types, and
 * reads the margin_tiny dimension as whole pixels into pageMargin. unbind clears the two view
 * fields and throws if it is called a second time.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.NonSwipeableHackyViewPager;

public class BaseFullscreenPagerFragment_ViewBinding implements Unbinder {
  private BaseFullscreenPagerFragment target;

  public BaseFullscreenPagerFragment_ViewBinding(BaseFullscreenPagerFragment target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", NonSwipeableHackyViewPager.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);

    // onViewCreated passes this value to the pager's setPageMargin.
    target.pageMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.margin_tiny);
  }

  @Override
  public void unbind() {
    BaseFullscreenPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw.
    this.target = null;

    target.mViewPager = null;
    target.toolbar = null;
  }
}
