/*
 * Fills the title, show-all and RecyclerView fields of a BaseHorizontalItemsGroup from the views
 * under the source view, found by id. unbind() sets those fields back to null.
 */
package com.brivivel.android.app.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class BaseHorizontalItemsGroup_ViewBinding implements Unbinder {
  private BaseHorizontalItemsGroup target;

  public BaseHorizontalItemsGroup_ViewBinding(BaseHorizontalItemsGroup target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field description, when the id is missing or the
    // view is of another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.showAllView = Utils.findRequiredViewAsType(source, R.id.show_all, "field 'showAllView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseHorizontalItemsGroup target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.showAllView = null;
    target.recyclerView = null;
  }
}
