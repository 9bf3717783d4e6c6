/*
 * Extends the filter holder binding to also look up the group pin image of a
 * MapGroupsAdapter.GroupPinViewHolder. The base binding runs first, and unbind clears the pin
 * before handing over to the base unbind.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.FilterViewHolder_ViewBinding;

import butterknife.internal.Utils;

public class MapGroupsAdapter$GroupPinViewHolder_ViewBinding extends FilterViewHolder_ViewBinding {
  private MapGroupsAdapter.GroupPinViewHolder target;

  public MapGroupsAdapter$GroupPinViewHolder_ViewBinding(
      MapGroupsAdapter.GroupPinViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.groupPin = Utils.castView(Utils.findRequiredView(source, R.id.group_pin, "field 'groupPin'"), R.id.group_pin, "field 'groupPin'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapGroupsAdapter.GroupPinViewHolder target = this.target;
    // A repeated unbind throws here, before the base class is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupPin = null;

    super.unbind();
  }
}
