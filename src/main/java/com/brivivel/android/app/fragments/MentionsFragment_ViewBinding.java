/*
 * A ButterKnife Unbinder for MentionsFragment. The constructor finds the required views by id,
 * assigns the mention and recyclerView fields, and routes clicks on the exit view to onExitClick.
 * unbind clears those fields and the click listener; a second call throws.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class MentionsFragment_ViewBinding implements Unbinder {
  private MentionsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the exit view.
   */
  private View exitView;

  public MentionsFragment_ViewBinding(final MentionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id. castView checks that the view is an
    // EditText before assigning it.
    target.mention = Utils.castView(Utils.findRequiredView(source, R.id.mention, "field 'mention'"), R.id.mention, "field 'mention'", EditText.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.exit, "method 'onExitClick'");
    exitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onExitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExitClick();
      }
    });
  }

  @Override
  public void unbind() {
    MentionsFragment target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mention = null;
    target.recyclerView = null;

    exitView.setOnClickListener(null);
    exitView = null;
  }
}
