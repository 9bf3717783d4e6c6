/*
 * Connects a FeaturesGuideListAdapter.FeatureViewHolder to its row views. The constructor looks up
 * the icon and name views by id in the source view and stores them in the holder, and unbind
 * clears them again.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class FeaturesGuideListAdapter$FeatureViewHolder_ViewBinding implements Unbinder {
  private FeaturesGuideListAdapter.FeatureViewHolder target;

  public FeaturesGuideListAdapter$FeatureViewHolder_ViewBinding(
      FeaturesGuideListAdapter.FeatureViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and castView throws if the view has another
    // class; the quoted field name goes into those error messages.
    target.iconImageView = Utils.castView(Utils.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'"), R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.nameTextView = Utils.castView(Utils.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'"), R.id.name_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturesGuideListAdapter.FeatureViewHolder target = this.target;
    // A second unbind throws here, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.nameTextView = null;
  }
}
