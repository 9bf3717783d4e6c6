/*
 * Binds GalleryViewHolder's pager field to the ViewPager with id pager under the source view,
 * throwing at construction if it is absent or of another type, and nulls the field on unbind.
 */
package com.brivivel.android.app.adapters.timeline.ads;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class AdsViewHolder$GalleryViewHolder_ViewBinding implements Unbinder {
  private AdsViewHolder.GalleryViewHolder target;

  public AdsViewHolder$GalleryViewHolder_ViewBinding(AdsViewHolder.GalleryViewHolder target,
      View source) {
    this.target = target;

    target.mPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AdsViewHolder.GalleryViewHolder target = this.target;
    // A second unbind throws, since the target reference is gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
