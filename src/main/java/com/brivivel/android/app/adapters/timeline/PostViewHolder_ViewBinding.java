/*
 * Assigns PostViewHolder's message container, text view and expandable panel from the item view,
 * and routes taps on the show-more view to onShowMoreClick. The base ContentViewHolder bindings
 * are set first through the super constructor. Each lookup is required and type-checked, so a
 * missing or mistyped view fails at bind time and names the field. unbind clears these bindings
 * and then the base ones, and may run only once.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.InteractiveMessageContainer;

public class PostViewHolder_ViewBinding extends ContentViewHolder_ViewBinding {
  private PostViewHolder target;

  private View showMoreView;

  public PostViewHolder_ViewBinding(PostViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.messageContainer = Utils.castView(Utils.findRequiredView(source, R.id.message_interactive_container, "field 'messageContainer'"), R.id.message_interactive_container, "field 'messageContainer'", InteractiveMessageContainer.class);
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message_text_view, "field 'message'"), R.id.message_text_view, "field 'message'", TextView.class);
    target.expandablePanel = Utils.castView(Utils.findRequiredView(source, R.id.expandable_layout, "field 'expandablePanel'"), R.id.expandable_layout, "field 'expandablePanel'", ExpandablePanel.class);
    view = Utils.findRequiredView(source, R.id.expandable_layout_show_more, "method 'onShowMoreClick'");
    showMoreView = view;
    // The debouncing listener forwards the show-more tap to the holder and ignores rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    PostViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageContainer = null;
    target.message = null;
    target.expandablePanel = null;

    // Removing the listener drops the view's reference to the holder. super.unbind runs last so
    // the base bindings are cleared after this class's own.
    showMoreView.setOnClickListener(null);
    showMoreView = null;

    super.unbind();
  }
}
