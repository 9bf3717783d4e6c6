/*
 * Binds the RecyclerView on top of the AbstractFeatureFragment binding. On unbind it clears that
 * view before the parent clears its own.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_ViewBinding;

import butterknife.internal.Utils;

public class AboutListFragment_ViewBinding extends AbstractFeatureFragment_ViewBinding {
  private AboutListFragment target;

  public AboutListFragment_ViewBinding(AboutListFragment target, View source) {
    super(target, source);
    this.target = target;

    // This throws if R.id.recycler_view is absent from the layout or is not a RecyclerView, and
    // names mRecyclerView in the message.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutListFragment target = this.target;
    // A second unbind throws here because the target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
