/*
 * Binds one dashboard page's grid onto the fragment's field and clears it on unbind; a second
 * unbind throws, because target has already been nulled.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.GuideDashboardGridView;

/**
 * Binds one dashboard page's grid of features onto the fragment.
 */
public class GuideDashboardGridFragment_ViewBinding implements Unbinder {
  private GuideDashboardGridFragment target;

  public GuideDashboardGridFragment_ViewBinding(GuideDashboardGridFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks grid_view or it is not a GuideDashboardGridView.
    target.mGridView = Utils.castView(Utils.findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'", GuideDashboardGridView.class);
  }

  @Override
  public void unbind() {
    GuideDashboardGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
