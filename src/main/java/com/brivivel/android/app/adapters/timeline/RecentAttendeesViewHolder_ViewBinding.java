/*
 * Finds the title, the pager and the pager container in the recent attendees card and assigns them
 * to RecentAttendeesViewHolder. It also reads the avatar size in pixels from resources. Every view
 * is required, so a layout without one of these ids fails when binding and names the field. unbind
 * nulls the three view fields and throws on a second call.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.PagerContainer;

public class RecentAttendeesViewHolder_ViewBinding implements Unbinder {
  private RecentAttendeesViewHolder target;

  public RecentAttendeesViewHolder_ViewBinding(RecentAttendeesViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'mTitleTextView'"), R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mPagerContainer = Utils.castView(Utils.findRequiredView(source, R.id.pager_container, "field 'mPagerContainer'"), R.id.pager_container, "field 'mPagerContainer'", PagerContainer.class);
    // The pixel size is used to load each attendee page's avatar in bindPage.
    target.dRecentAvatarSize = source.getResources().getDimensionPixelSize(R.dimen.timeline_header_avatar_size);
  }

  @Override
  public void unbind() {
    RecentAttendeesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so the check above rejects any later call.
    this.target = null;

    target.mTitleTextView = null;
    target.mViewPager = null;
    target.mPagerContainer = null;
  }
}
