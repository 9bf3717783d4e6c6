/*
 * A ButterKnife Unbinder for NotificationsFragment. The constructor looks up six required views by
 * id and assigns them to the fragment's fields after type checks, and also reads the refresh
 * offset dimension. unbind sets those six view fields back to null and throws when called a second
 * time. This binding sets no click listeners, so unbind has no listener to remove.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonHelpers;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id. castView then checks that
    // the view is a Toolbar before assigning it.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stickyHeaderLayout = Utils.castView(Utils.findRequiredView(source, R.id.sticky_header_layout, "field 'stickyHeaderLayout'"), R.id.sticky_header_layout, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'"), R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // emptyView is typed as a plain View, so no cast is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyView'");
    target.progressView = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    // The int dimension is read through CommonHelpers from the source view; unbind leaves this
    // primitive field as it is.
    target.refreshViewOffset = CommonHelpers.getDimensionPixelSize(source, R.dimen.margin_extra_large);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // The target is nulled first, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stickyHeaderLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.progressView = null;
  }
}
