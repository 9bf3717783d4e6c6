/*
 * Binds SessionFragment's views from the inflated layout and reads two dimension resources into
 * its fields. The superclass binding runs first and binds the views declared higher in the
 * hierarchy. unbind then clears this class's view references before clearing the inherited ones.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.RecyclerViewDotsIndicator;

public class SessionFragment_ViewBinding extends BaseSessionFragment_ViewBinding {
  /**
   * Keeps the bound fragment so that unbind can clear it; null afterwards marks the bindings as
   * already cleared.
   */
  private SessionFragment target;

  public SessionFragment_ViewBinding(SessionFragment target, View source) {
    // The base bindings are set up before this class's own, so inherited view fields are already
    // populated by the time these lines run.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout lacks the id, and castView throws if the view has
    // another type; the quoted field name is used in those errors.
    target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.sessionContentLayout = Utils.castView(Utils.findRequiredView(source, R.id.details_content, "field 'sessionContentLayout'"), R.id.details_content, "field 'sessionContentLayout'", LinearLayout.class);
    target.vSessionRecommendationsPager = Utils.castView(Utils.findRequiredView(source, R.id.session_recommendations_pager, "field 'vSessionRecommendationsPager'"), R.id.session_recommendations_pager, "field 'vSessionRecommendationsPager'", RecyclerView.class);
    target.vIndicator = Utils.castView(Utils.findRequiredView(source, R.id.session_recommendations_pager_dots_indicator, "field 'vIndicator'"), R.id.session_recommendations_pager_dots_indicator, "field 'vIndicator'", RecyclerViewDotsIndicator.class);
    target.vSessionRecommendationsContainer = Utils.castView(Utils.findRequiredView(source, R.id.session_recommendations_container, "field 'vSessionRecommendationsContainer'"), R.id.session_recommendations_container, "field 'vSessionRecommendationsContainer'", LinearLayout.class);
    target.vScrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'vScrollView'"), R.id.scroll_view, "field 'vScrollView'", NestedScrollView.class);

    // The dimensions are resolved through the context of the inflated view, and
    // getDimensionPixelSize converts them to whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.recommendationsPagerLeftRightPadding = res.getDimensionPixelSize(R.dimen.margin_small);
    target.dBetweenRecommendationsMargin = res.getDimensionPixelSize(R.dimen.margin_extra_small);
  }

  @Override
  public void unbind() {
    SessionFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the two pixel dimension fields keep their values.
    target.coordinatorLayout = null;
    target.sessionContentLayout = null;
    target.vSessionRecommendationsPager = null;
    target.vIndicator = null;
    target.vSessionRecommendationsContainer = null;
    target.vScrollView = null;
    // The superclass is unbound last, which is the reverse of the order used when binding.
    super.unbind();
  }
}
