/*
 * Binds the speakers fragment's recycler view and fast scroller from the inflated view once the
 * parent binding has bound its own fields, and clears them in unbind. Each binding may be unbound
 * only once.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_ViewBinding;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import butterknife.internal.Utils;

public class SpeakersFragment_ViewBinding extends AbstractFeatureFragment_ViewBinding {
  private SpeakersFragment target;

  public SpeakersFragment_ViewBinding(SpeakersFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredView and castView fail if the id is absent or the view has
    // another type, and the quoted field name appears in that error.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.fastScroller = Utils.castView(Utils.findRequiredView(source, R.id.fastscroll, "field 'fastScroller'"), R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  public void unbind() {
    SpeakersFragment target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fastScroller = null;

    // The parent's fields are cleared only after this subclass's own fields are cleared.
    super.unbind();
  }
}
