/*
 * Binds NavigationFragment's view fields to views in the given layout root and attaches click
 * handlers to the back-to-events row and the footer container. findRequiredView throws if an id is
 * missing, and castView throws if a view has the wrong type. Each clickable view is kept so that
 * unbind can remove its listener. unbind clears every field and listener once, and a second call
 * throws.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.google.android.material.appbar.AppBarLayout;

public class NavigationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which also marks the binding as cleared.
   */
  private NavigationFragment target;

  /**
   * These hold the clickable views so that unbind can remove their listeners.
   */
  private View view7f0a00bf;
  private View view7f0a044c;

  @UiThread
  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.navigation_view, "field 'recyclerView'"), R.id.navigation_view, "field 'recyclerView'", RecyclerView.class);
    target.poweredByBrivivelText = Utils.castView(Utils.findRequiredView(source, R.id.text_powered_by_brivivel, "field 'poweredByBrivivelText'"), R.id.text_powered_by_brivivel, "field 'poweredByBrivivelText'", TextView.class);
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // A single lookup serves both the backToEvents field and its click handler.
    view = Utils.findRequiredView(source, R.id.back_to_events_list_view, "field 'backToEvents' and method 'onBackToHomeScreen'");
    target.backToEvents = Utils.castView(view, R.id.back_to_events_list_view, "field 'backToEvents'", FrameLayout.class);
    view7f0a00bf = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackToHomeScreen();
      }
    });
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", FrameLayout.class);
    // footer_container has no field on the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.footer_container, "method 'onPoweredByBrivivelClick'");
    view7f0a044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPoweredByBrivivelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationFragment target = this.target;
    // A second unbind fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.poweredByBrivivelText = null;
    target.appBarLayout = null;
    target.backToEvents = null;
    target.header = null;

    // Removing the listeners drops the click handlers' hold on the fragment, and each stored view
    // is then nulled.
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
    view7f0a044c.setOnClickListener(null);
    view7f0a044c = null;
  }
}
