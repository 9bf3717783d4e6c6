/*
 * A ButterKnife binding for the gallery fragment, layered on the base pager binding. The super
 * constructor binds the base class's fields first, and then this class binds the title, the
 * toolbar title and the progress container. unbind clears its own fields before calling
 * super.unbind.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class FullscreenPhotoGalleryFragment_ViewBinding extends BaseFullscreenPagerFragment_ViewBinding {
  private FullscreenPhotoGalleryFragment target;

  public FullscreenPhotoGalleryFragment_ViewBinding(FullscreenPhotoGalleryFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.photoTitle = Utils.castView(Utils.findRequiredView(source, R.id.photo_title, "field 'photoTitle'"), R.id.photo_title, "field 'photoTitle'", TextView.class);
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The progress container is looked up without a cast because the field is a plain View; a
    // missing id still throws.
    target.progressLayout = Utils.findRequiredView(source, R.id.progress_container, "field 'progressLayout'");
  }

  @Override
  public void unbind() {
    FullscreenPhotoGalleryFragment target = this.target;
    // Unbinding twice throws, and the check comes before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoTitle = null;
    target.toolbarTitle = null;
    target.progressLayout = null;

    super.unbind();
  }
}
