/*
 * Binds the icon ImageView and name TextView of FeaturesGridAdapter.FeatureViewHolder by id from a
 * grid cell view, and nulls both on unbind. A missing id or wrong view type throws during binding,
 * and a second unbind throws IllegalStateException because the target is already cleared.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class FeaturesGridAdapter$FeatureViewHolder_ViewBinding implements Unbinder {
  private FeaturesGridAdapter.FeatureViewHolder target;

  public FeaturesGridAdapter$FeatureViewHolder_ViewBinding(FeaturesGridAdapter.FeatureViewHolder target,
      View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturesGridAdapter.FeatureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.nameTextView = null;
  }
}
