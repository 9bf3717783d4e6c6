/*
 * Binds the map container's views to MapFeatureFragment fields and wires the map and list buttons
 * to onMapClick and onListClick. Each lookup throws if the view is missing or has the wrong type.
 * unbind nulls the fields, detaches both click listeners, and throws if called twice.
 */
package com.brivivel.android.app.fragments.maps;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.NonSwipeableViewPager;
import com.brivivel.android.app.widget.ProgressLayout;

public class MapFeatureFragment_ViewBinding implements Unbinder {
  private MapFeatureFragment target;

  private View mapButtonView;

  private View listButtonView;

  public MapFeatureFragment_ViewBinding(final MapFeatureFragment target, View source) {
    this.target = target;

    target.bottomNavigationContainer = Utils.findRequiredView(source, R.id.bottom_navigation_container, "field 'bottomNavigationContainer'");
    target.mPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'", NonSwipeableViewPager.class);
    View view;
    // The same view serves as both the mMapButton field and the onMapClick trigger, so the error
    // text names both. The view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.map_button, "field 'mMapButton' and method 'onMapClick'");
    target.mMapButton = Utils.castView(view, R.id.map_button, "field 'mMapButton'", TextView.class);
    mapButtonView = view;
    // DebouncingOnClickListener forwards the click through doClick to the fragment, filtering
    // rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_button, "field 'mListButton' and method 'onListClick'");
    target.mListButton = Utils.castView(view, R.id.list_button, "field 'mListButton'", TextView.class);
    listButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListClick();
      }
    });
    target.mProgressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    MapFeatureFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationContainer = null;
    target.mPager = null;
    target.mMapButton = null;
    target.mListButton = null;
    target.mProgressLayout = null;

    // Removing the listeners drops their references to the fragment before the kept views are
    // released.
    mapButtonView.setOnClickListener(null);
    mapButtonView = null;
    listButtonView.setOnClickListener(null);
    listButtonView = null;
  }
}
