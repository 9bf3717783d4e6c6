/*
 * Butter Knife binding that, after its superclass binding runs, finds the guide title view and the
 * CustomToolbarTitle in the root view by id and assigns them to the animator; unbind clears them
 * before delegating back to the superclass.
 */
package com.brivivel.android.app.widget.behavior.animators;

import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CustomToolbarTitle;

import butterknife.internal.Utils;

public class AbstractGuideItemTitleAnimator_ViewBinding extends BaseToolbarAnimator_ViewBinding {
  private AbstractGuideItemTitleAnimator target;

  public AbstractGuideItemTitleAnimator_ViewBinding(AbstractGuideItemTitleAnimator target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // CustomToolbarTitle.
    target.vTitle = Utils.findRequiredView(source, R.id.guide_title, "field 'vTitle'");
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'title'"), R.id.toolbar_title, "field 'title'", CustomToolbarTitle.class);
  }

  @Override
  public void unbind() {
    AbstractGuideItemTitleAnimator target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.title = null;

    super.unbind();
  }
}
