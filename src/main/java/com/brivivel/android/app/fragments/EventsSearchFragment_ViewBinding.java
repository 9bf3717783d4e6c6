/*
 * ButterKnife binding that fills the fragment's view fields from a root view and later clears
 * them. The constructor looks up each id in the source view. findRequiredView throws when the id
 * is absent, and castView throws when the view is not of the expected type. The tiny margin is
 * read as a pixel size through CommonHelpers. unbind nulls the view references but leaves the int
 * margin, and a second unbind call fails.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonHelpers;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class EventsSearchFragment_ViewBinding implements Unbinder {
  private EventsSearchFragment target;

  public EventsSearchFragment_ViewBinding(EventsSearchFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyText = Utils.castView(Utils.findRequiredView(source, R.id.empty_text, "field 'emptyText'"), R.id.empty_text, "field 'emptyText'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressWheel = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'"), R.id.progress_wheel, "field 'progressWheel'", MaterialProgressView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'"), R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Stored as a plain View, so no cast or type check is needed.
    target.enterEventCode = Utils.findRequiredView(source, R.id.enter_event_code, "field 'enterEventCode'");

    // A primitive pixel value with no view reference, so unbind leaves it as is.
    target.marginTiny = CommonHelpers.getContextDimensionPixelSize(source, R.dimen.margin_tiny);
  }

  @Override
  public void unbind() {
    EventsSearchFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.toolbar = null;
    target.emptyText = null;
    target.recyclerView = null;
    target.progressWheel = null;
    target.swipeRefreshLayout = null;
    target.enterEventCode = null;
  }
}
