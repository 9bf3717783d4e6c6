/*
 * Binds the fragment's seven view fields to views found by id inside the given root view, and
 * clears them again on unbind. Each id goes through findRequiredView and castView, so a missing
 * view or one of the wrong class fails when binding instead of later on use. Each binding can be
 * unbound only once.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.InteractiveMapView;
import com.brivivel.android.app.widget.ProgressLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class InteractiveMapFragment_ViewBinding implements Unbinder {
  private InteractiveMapFragment target;

  public InteractiveMapFragment_ViewBinding(InteractiveMapFragment target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    target.mMapView = Utils.castView(Utils.findRequiredView(source, R.id.interactive_map_view, "field 'mMapView'"), R.id.interactive_map_view, "field 'mMapView'", InteractiveMapView.class);
    target.mSlidingUpLayout = Utils.castView(Utils.findRequiredView(source, R.id.slidingup_layout, "field 'mSlidingUpLayout'"), R.id.slidingup_layout, "field 'mSlidingUpLayout'", SlidingUpPanelLayout.class);
    target.mBoothContentContainer = Utils.castView(Utils.findRequiredView(source, R.id.scroll_panel, "field 'mBoothContentContainer'"), R.id.scroll_panel, "field 'mBoothContentContainer'", ListView.class);
    target.mBoothName = Utils.castView(Utils.findRequiredView(source, R.id.booth_name, "field 'mBoothName'"), R.id.booth_name, "field 'mBoothName'", TextView.class);
    target.mBoothNumber = Utils.castView(Utils.findRequiredView(source, R.id.booth_number, "field 'mBoothNumber'"), R.id.booth_number, "field 'mBoothNumber'", TextView.class);
    target.mSlidingCard = Utils.castView(Utils.findRequiredView(source, R.id.slidingup_panel, "field 'mSlidingCard'"), R.id.slidingup_panel, "field 'mSlidingCard'", ViewGroup.class);
    target.mProgressLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    InteractiveMapFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one set the target reference
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; MapSlidingHost tests mSlidingUpLayout for
    // exactly this before touching the panel.
    target.mMapView = null;
    target.mSlidingUpLayout = null;
    target.mBoothContentContainer = null;
    target.mBoothName = null;
    target.mBoothNumber = null;
    target.mSlidingCard = null;
    target.mProgressLayout = null;
  }
}
