/*
 * Binds a TimeLineFragment to its inflated layout using ButterKnife helpers. The constructor looks
 * up seven views by id in source, assigning six of them as typed fields and one as a plain View.
 * It also wires two views to the fragment's sendMessage and sendPhoto methods and reads one
 * dimension and two drawables from the view's context. unbind clears the view fields and listeners
 * and may be called only once per binding.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeLineFragment_ViewBinding implements Unbinder {
  private TimeLineFragment target;

  /**
   * Kept so unbind can detach the click listener that calls sendMessage; view7f0a0910 plays the
   * same role for sendPhoto.
   */
  private View view7f0a0af9;

  private View view7f0a0910;

  public TimeLineFragment_ViewBinding(final TimeLineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view is not the requested class. The quoted text names the field in that error message.
    view = Utils.findRequiredView(source, R.id.failed_posts_layout, "field 'mFailedPostsLayout'");
    target.mFailedPostsLayout = Utils.castView(view, R.id.failed_posts_layout, "field 'mFailedPostsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = Utils.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_items_button, "field 'mNewItemsButton'");
    target.mNewItemsButton = Utils.castView(view, R.id.new_items_button, "field 'mNewItemsButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = Utils.castView(view, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.my_photo, "field 'photo'");
    target.photo = Utils.castView(view, R.id.my_photo, "field 'photo'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.message_post_container, "field 'postMessageLayout'");
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.postMessageLayout = view;
    view = Utils.findRequiredView(source, R.id.timeline_post_message, "method 'sendMessage'");
    view7f0a0af9 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap calls sendMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_message_icon, "method 'sendPhoto'");
    view7f0a0910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPhoto();
      }
    });

    // The dimension and drawables are read once, at bind time, from the context of source.
    Context context = source.getContext();
    target.mItemsMargin = context.getResources().getDimensionPixelSize(R.dimen.timeline_margin);

    target.newItemsBg = ContextCompat.getDrawable(context, R.drawable.bg_new_items);
    target.newItemsIcon = ContextCompat.getDrawable(context, R.drawable.ic_new_stories);
  }

  @Override
  public void unbind() {
    TimeLineFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; mItemsMargin, newItemsBg and newItemsIcon keep the values
    // read at bind time.
    target.mFailedPostsLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNewItemsButton = null;
    target.mProgressLayout = null;
    target.photo = null;
    target.postMessageLayout = null;

    view7f0a0af9.setOnClickListener(null);
    view7f0a0af9 = null;
    view7f0a0910.setOnClickListener(null);
    view7f0a0910 = null;
  }
}
