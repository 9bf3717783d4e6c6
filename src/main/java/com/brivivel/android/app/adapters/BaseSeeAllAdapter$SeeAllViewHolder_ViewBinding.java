/*
 * Binds the floating show-all button of BaseSeeAllAdapter.SeeAllViewHolder by id from an inflated
 * row, and nulls it on unbind. findRequiredViewAsType throws if the id is missing or the view is
 * not a FloatingActionButton. Because the target is cleared, a second unbind throws
 * IllegalStateException.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BaseSeeAllAdapter$SeeAllViewHolder_ViewBinding implements Unbinder {
  private BaseSeeAllAdapter.SeeAllViewHolder target;

  public BaseSeeAllAdapter$SeeAllViewHolder_ViewBinding(BaseSeeAllAdapter.SeeAllViewHolder target,
      View source) {
    this.target = target;

    target.fabShowAll = Utils.findRequiredViewAsType(source, R.id.fab_show_all, "field 'fabShowAll'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    BaseSeeAllAdapter.SeeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabShowAll = null;
  }
}
