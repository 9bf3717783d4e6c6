/*
 * Binds BannerViewHolder's banner image field to the view with id banner_image_view under the
 * given source, throwing at construction if that view is missing or is not a BannerImageView, and
 * clears the field again on unbind.
 */
package com.brivivel.android.app.adapters.timeline.ads;

import android.view.View;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BannerImageView;

import butterknife.internal.Utils;

public class AdsViewHolder$BannerViewHolder_ViewBinding implements Unbinder {
  private AdsViewHolder.BannerViewHolder target;

  public AdsViewHolder$BannerViewHolder_ViewBinding(AdsViewHolder.BannerViewHolder target,
      View source) {
    this.target = target;

    target.mBannerImageView = Utils.castView(Utils.findRequiredView(source, R.id.banner_image_view, "field 'mBannerImageView'"), R.id.banner_image_view, "field 'mBannerImageView'", BannerImageView.class);
  }

  @Override
  public void unbind() {
    AdsViewHolder.BannerViewHolder target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerImageView = null;
  }
}
