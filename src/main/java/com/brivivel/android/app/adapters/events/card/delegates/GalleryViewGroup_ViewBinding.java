/*
 * Binds GalleryViewGroup through ButterKnife, where the view group is both target and source.
 * After the base class binding, it reads the small margin dimension into dividerLength.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;

import app.util.CommonHelpers;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BaseHorizontalItemsGroup_ViewBinding;

public class GalleryViewGroup_ViewBinding extends BaseHorizontalItemsGroup_ViewBinding {
  public GalleryViewGroup_ViewBinding(GalleryViewGroup target) {
    // A custom view finds views and resources in itself, so it serves as its own source.
    this(target, target);
  }

  public GalleryViewGroup_ViewBinding(GalleryViewGroup target, View source) {
    super(target, source);

    // Resolved in pixels from the source view's resources.
    target.dividerLength = CommonHelpers.getDimensionPixelSize(source, R.dimen.margin_small);
  }
}
