/*
 * Connects a FeatureListViewHolder to its views. The constructor finds the title, see-all and
 * nested list views by id in the source view, casts each one and writes it into the holder's
 * public field; unbind sets those fields back to null.
 */
package com.brivivel.android.app.adapters.features.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class AbstractFeaturesListDelegate$FeatureListViewHolder_ViewBinding implements Unbinder {
  private AbstractFeaturesListDelegate.FeatureListViewHolder target;

  public AbstractFeaturesListDelegate$FeatureListViewHolder_ViewBinding(
      AbstractFeaturesListDelegate.FeatureListViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has the wrong type; both name the field in the message.
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.text_title, "field 'titleView'"), R.id.text_title, "field 'titleView'", TextView.class);
    target.seeAllView = Utils.castView(Utils.findRequiredView(source, R.id.text_see_all, "field 'seeAllView'"), R.id.text_see_all, "field 'seeAllView'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbstractFeaturesListDelegate.FeatureListViewHolder target = this.target;
    // Since target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.seeAllView = null;
    target.recyclerView = null;
  }
}
