/*
 * Looks up the fragment's two bound views in the inflated layout after the base class has bound
 * its own views, and sets them back to null on unbind.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CustomToolbarTitle;

public class PhotoDetailsFragment_ViewBinding extends BaseFullscreenPagerFragment_ViewBinding {
  private PhotoDetailsFragment target;

  public PhotoDetailsFragment_ViewBinding(PhotoDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the layout has no view with this id, naming the field in the
    // message.
    target.socialActionsView = Utils
        .findRequiredView(source , R.id.social_actions_layout, "field 'socialActionsView'");
    target.toolbarTitle = Utils
        .castView(Utils.findRequiredView(source , R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'", CustomToolbarTitle.class);
  }

  @Override
  public void unbind() {
    PhotoDetailsFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialActionsView = null;
    target.toolbarTitle = null;

    // The base class is unbound after this class has cleared its own fields.
    super.unbind();
  }
}
