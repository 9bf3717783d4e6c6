/*
 * Finds recycler_view in the inflated view and assigns it to mRecyclerView after the base binding
 * runs, throwing if the view is absent or is not a RecyclerView. unbind nulls the field before
 * calling the base unbind and throws on a second call.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ScheduleFiltersFragment_ViewBinding extends BaseFilterFragment_ViewBinding {
  private ScheduleFiltersFragment target;

  public ScheduleFiltersFragment_ViewBinding(ScheduleFiltersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleFiltersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
