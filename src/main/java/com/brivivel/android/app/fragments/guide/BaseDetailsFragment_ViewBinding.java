/*
 * Binds BaseDetailsFragment's own view fields from the layout by id, on top of the bindings made
 * by GuideItemFragment's binder, and clears them on unbind.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CustomToolbarTitle;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class BaseDetailsFragment_ViewBinding extends GuideItemFragment_ViewBinding {
  private BaseDetailsFragment target;

  public BaseDetailsFragment_ViewBinding(BaseDetailsFragment target, View source) {
    // The superclass binder runs first, so inherited fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'titleView'"), R.id.toolbar_title,
        "field 'titleView'", CustomToolbarTitle.class);
    target.appbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appbarLayout'"), R.id.appbar,
        "field 'appbarLayout'", AppBarLayout.class);
    // The rating layout is bound as a plain View, so no cast is done.
    target.mRatingLayout = Utils.findRequiredView(source, R.id.rating_layout, "field 'mRatingLayout'");
    target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.guide_title, "field 'mTitleView'"), R.id.guide_title,
        "field 'mTitleView'", TextView.class);
    target.mSubtitleView = Utils.castView(Utils.findRequiredView(source, R.id.guide_subtitle, "field 'mSubtitleView'"), R.id.guide_subtitle,
        "field 'mSubtitleView'", TextView.class);
    // Every id is looked up with findRequiredView, which throws when a view is missing. The list
    // therefore holds all five views, in the declared order that invalidateDescriptionState walks.
    target.belowDescriptionViews = Utils.listFilteringNull(new View[]{
        Utils.findRequiredView(source, R.id.speakers_layout, "field 'belowDescriptionViews'"),
        Utils.findRequiredView(source, R.id.sessions_layout, "field 'belowDescriptionViews'"),
        Utils.findRequiredView(source, R.id.booths_layout, "field 'belowDescriptionViews'"),
        Utils.findRequiredView(source, R.id.documents_layout, "field 'belowDescriptionViews'"),
        Utils.findRequiredView(source, R.id.session_recommendations_container, "field 'belowDescriptionViews'")});
  }

  @Override
  public void unbind() {
    BaseDetailsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.appbarLayout = null;
    target.mRatingLayout = null;
    target.mTitleView = null;
    target.mSubtitleView = null;
    target.belowDescriptionViews = null;

    // This class's fields are cleared before the superclass unbind runs.
    super.unbind();
  }
}
