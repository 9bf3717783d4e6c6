/*
 * Fills LastPageViewHolder's icon list with the five icon slots of the last pager page and reads
 * the icon size in pixels from resources. unbind clears the list and throws if it is called a
 * second time.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class RecentAttendeesViewHolder$LastPageViewHolder_ViewBinding implements Unbinder {
  private RecentAttendeesViewHolder.LastPageViewHolder target;

  public RecentAttendeesViewHolder$LastPageViewHolder_ViewBinding(RecentAttendeesViewHolder.LastPageViewHolder target,
      View source) {
    this.target = target;

    // List order is fixed here: index 0 is the center icon, then left, right, most-left and
    // most-right. bindLastPage fills avatars in this index order, so changing it changes which
    // slot shows which attendee. listFilteringNull builds the list while skipping null entries.
    target.iconsList = Utils.listFilteringNull(new ImageView[]{
        Utils.castView(Utils.findRequiredView(source, R.id.center_icon, "field 'iconsList'"), R.id.center_icon, "field 'iconsList'", ImageView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.left_icon, "field 'iconsList'"), R.id.left_icon, "field 'iconsList'", ImageView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.right_icon, "field 'iconsList'"), R.id.right_icon, "field 'iconsList'", ImageView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.most_left_icon, "field 'iconsList'"), R.id.most_left_icon, "field 'iconsList'", ImageView.class),
        Utils.castView(Utils.findRequiredView(source, R.id.most_right_icon, "field 'iconsList'"), R.id.most_right_icon, "field 'iconsList'", ImageView.class)});
    // The dimension is converted to whole pixels, and the same size is used for every avatar
    // loaded on the last page.
    target.dIconSize = source.getResources().getDimensionPixelSize(R.dimen.recent_badge_center_icon);
  }

  @Override
  public void unbind() {
    RecentAttendeesViewHolder.LastPageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the list is released; dIconSize is a plain int and keeps its value.
    target.iconsList = null;
  }
}
