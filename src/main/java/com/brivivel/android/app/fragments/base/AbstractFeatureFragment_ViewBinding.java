/*
 * Binds the base feature fragment's app bar, toolbar, optional fab, empty-state texts and sticky
 * header from its root view, resolves the fab color, and sends fab clicks to onClick. unbind
 * undoes all of this. Every view except the fab is required and throws if absent; without a fab,
 * mFab stays null and no listener is set.
 */
package com.brivivel.android.app.fragments.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

public class AbstractFeatureFragment_ViewBinding implements Unbinder {
  private AbstractFeatureFragment target;

  /**
   * Null when the layout has no fab; unbind checks for that before clearing it.
   */
  private View viewFab;

  public AbstractFeatureFragment_ViewBinding(final AbstractFeatureFragment target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A plain lookup instead of the required one, matching the @Optional on the fragment's
    // onClick.
    view = source.findViewById(R.id.fab);
    // Class.cast of null returns null, so an absent fab leaves mFab null instead of failing.
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    if (view != null) {
      viewFab = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }
    target.mEmptyTextView = Utils.castView(Utils.findRequiredView(source, R.id.empty_text, "field 'mEmptyTextView'"), R.id.empty_text, "field 'mEmptyTextView'", TextView.class);
    target.mNoContentTextView = Utils.castView(Utils.findRequiredView(source, R.id.no_content, "field 'mNoContentTextView'"), R.id.no_content, "field 'mNoContentTextView'", TextView.class);
    target.mStickyHeaderLayout = Utils.castView(Utils.findRequiredView(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'"), R.id.sticky_header_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    // ContextCompat resolves the color in a way that works on API levels with or without the
    // themed getColor overload.
    target.mFabColor = ContextCompat.getColor(source.getContext(), R.color.ocean_blue);
  }

  @Override
  public void unbind() {
    AbstractFeatureFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.mFab = null;
    target.mEmptyTextView = null;
    target.mNoContentTextView = null;
    target.mStickyHeaderLayout = null;

    View viewFab = this.viewFab;
    if (viewFab != null) {
      viewFab.setOnClickListener(null);
      this.viewFab = null;
    }
  }
}
