/*
 * Extends the WebViewFragment binding for the feature fragment's navigation bar. The super
 * constructor binds the inherited views first. This constructor then binds four ImageButtons, each
 * with a click listener calling one fragment handler, and the navigation bar container. unbind
 * clears its own fields and listeners and then delegates to the parent's unbind.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.ImageButton;

import com.brivivel.android.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewFeatureFragment_ViewBinding extends WebViewFragment_ViewBinding {
  /**
   * Kept separately from the parent's target so this class can clear its own fields and detect a
   * repeated unbind.
   */
  private WebViewFeatureFragment target;

  private View view7f0a0471;

  private View view7f0a0472;

  private View view7f0a09f4;

  private View view7f0a0961;

  public WebViewFeatureFragment_ViewBinding(final WebViewFeatureFragment target, View source) {
    // Runs first, so the inherited views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // The same view is stored as the mGoBack field and also gets a click listener, which is why
    // the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'mGoBack' and method 'onBackClick'");
    target.mGoBack = Utils.castView(view, R.id.go_back, "field 'mGoBack'", ImageButton.class);
    // The view fields from view7f0a0471 to view7f0a0961 exist only so unbind can remove each
    // button's listener.
    view7f0a0471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_forward, "field 'mGoForward' and method 'onForwardClick'");
    target.mGoForward = Utils.castView(view, R.id.go_forward, "field 'mGoForward'", ImageButton.class);
    view7f0a0472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onShareClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageButton.class);
    view7f0a09f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onRefreshClick'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", ImageButton.class);
    view7f0a0961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    // Stored as a plain View with no cast; onViewCreated only sets its background colour and
    // visibility.
    view = Utils.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBarContainer'");
    target.mNavigationBarContainer = view;
  }

  @Override
  public void unbind() {
    WebViewFeatureFragment target = this.target;
    // A repeated unbind throws here, before any fields are cleared or the parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoBack = null;
    target.mGoForward = null;
    target.share = null;
    target.refresh = null;
    target.mNavigationBarContainer = null;

    view7f0a0471.setOnClickListener(null);
    view7f0a0471 = null;
    view7f0a0472.setOnClickListener(null);
    view7f0a0472 = null;
    view7f0a09f4.setOnClickListener(null);
    view7f0a09f4 = null;
    view7f0a0961.setOnClickListener(null);
    view7f0a0961 = null;

    // Called last, after this class's fields and listeners are cleared, so the parent's bindings
    // are released as well.
    super.unbind();
  }
}
