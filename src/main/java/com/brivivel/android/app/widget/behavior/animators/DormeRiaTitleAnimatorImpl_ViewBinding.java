/*
 * Butter Knife binding that, after its superclass binding runs, finds the CustomToolbarTitle and
 * the ObservableRecyclerView by id with type checks and assigns them to DormeRiaTitleAnimatorImpl;
 * unbind nulls both fields and then delegates to the superclass.
 */
package com.brivivel.android.app.widget.behavior.animators;

import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CustomToolbarTitle;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import butterknife.internal.Utils;

public class DormeRiaTitleAnimatorImpl_ViewBinding extends BaseToolbarAnimator_ViewBinding {
  private DormeRiaTitleAnimatorImpl target;

  public DormeRiaTitleAnimatorImpl_ViewBinding(DormeRiaTitleAnimatorImpl target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view has another
    // type.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'title'"), R.id.toolbar_title, "field 'title'", CustomToolbarTitle.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", ObservableRecyclerView.class);
  }

  @Override
  public void unbind() {
    DormeRiaTitleAnimatorImpl target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    super.unbind();
  }
}
