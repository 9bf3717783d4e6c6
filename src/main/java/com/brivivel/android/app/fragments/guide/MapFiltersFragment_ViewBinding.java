/*
 * Binds the recycler_view view to MapFiltersFragment.mRecyclerView after the base binding has
 * bound its own views. unbind clears that field and then hands off to the base unbind.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.guide.filter.BaseFilterFragment_ViewBinding;

public class MapFiltersFragment_ViewBinding extends BaseFilterFragment_ViewBinding {
  private MapFiltersFragment target;

  public MapFiltersFragment_ViewBinding(MapFiltersFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout lacks recycler_view, naming the field in the message.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapFiltersFragment target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
