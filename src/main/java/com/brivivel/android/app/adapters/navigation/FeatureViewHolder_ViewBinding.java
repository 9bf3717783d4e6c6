/*
 * Fills the views, colors and notification drawable of a FeatureViewHolder, reading them from its
 * row layout and resources. unbind releases only the two view references.
 */
package com.brivivel.android.app.adapters.navigation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class FeatureViewHolder_ViewBinding implements Unbinder {
  private FeatureViewHolder target;

  public FeatureViewHolder_ViewBinding(FeatureViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong class.
    target.iconImageView = Utils.castView(Utils.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'"), R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.nameTextView = Utils.castView(Utils.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'"), R.id.name_text_view, "field 'nameTextView'", TextView.class);

    Context context = source.getContext();
    target.textColorNormal = ContextCompat.getColor(context, R.color.darth_vader);
    target.imageColorNormal = ContextCompat.getColor(context, R.color.steel);
    target.colorSelected = ContextCompat.getColor(context, R.color.ocean_blue);
    // Context.getDrawable exists only from API level 21, unlike the ContextCompat calls used for
    // the colors.
    target.notificationMarkDrawable = context.getDrawable(R.drawable.ic_notification_mark);
  }

  @Override
  public void unbind() {
    FeatureViewHolder target = this.target;
    // Nulling target first makes unbind usable once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colors and the drawable are not cleared, so they stay on the holder after unbind.
    target.iconImageView = null;
    target.nameTextView = null;
  }
}
