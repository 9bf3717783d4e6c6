/*
 * Binds RatingDialog's list field and routes clicks on the got_it view to gotItClicked, taking
 * views from the dialog's decor view by default. unbind clears the field and removes the click
 * listener.
 */
package com.brivivel.android.app.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class RatingDialog_ViewBinding implements Unbinder {
  private RatingDialog target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View gotItView;

  public RatingDialog_ViewBinding(RatingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RatingDialog_ViewBinding(final RatingDialog target, View source) {
    this.target = target;

    View view;
    target.ratingList = Utils.castView(Utils.findRequiredView(source, R.id.rating_list, "field 'ratingList'"),
        R.id.rating_list, "field 'ratingList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.got_it, "method 'gotItClicked'");
    gotItView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls gotItClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotItClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RatingDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ratingList = null;

    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
