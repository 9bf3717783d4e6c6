/*
 * Binds BaseGalleryViewHolder's gallery container and see-all label through ButterKnife. unbind
 * clears the holder's fields and throws if it is called again.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class BaseGalleryViewHolder_ViewBinding implements Unbinder {
  private BaseGalleryViewHolder target;

  public BaseGalleryViewHolder_ViewBinding(BaseGalleryViewHolder target, View source) {
    this.target = target;

    // The container must be a GalleryViewGroup in the layout, or the typed lookup fails.
    target.itemsList = Utils.findRequiredViewAsType(source, R.id.container, "field 'itemsList'", GalleryViewGroup.class);
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'seeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseGalleryViewHolder target = this.target;
    // target is nulled below, so any later unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsList = null;
    target.seeAll = null;
  }
}
