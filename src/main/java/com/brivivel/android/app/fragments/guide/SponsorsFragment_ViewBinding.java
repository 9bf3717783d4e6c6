/*
 * Binds SponsorsFragment's views from an inflated layout and wires the close button's click to
 * onCloseQuadaNexLabel. The superclass constructor runs first, and unbind clears this class's
 * fields and listener before calling the superclass unbind. Each lookup fails at bind time if its
 * id is absent from the source view.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_ViewBinding;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SponsorsFragment_ViewBinding extends AbstractFeatureFragment_ViewBinding {
  private SponsorsFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View closeButton;

  public SponsorsFragment_ViewBinding(final SponsorsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.fastScroller = Utils.castView(Utils.findRequiredView(source, R.id.fastscroll, "field 'fastScroller'"), R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.quadaNexLabel = Utils.findRequiredView(source, R.id.meet_now_label, "field 'quadaNexLabel'");
    target.quadaNexLabelText = Utils.castView(Utils.findRequiredView(source, R.id.card_text, "field 'quadaNexLabelText'"), R.id.card_text, "field 'quadaNexLabelText'", TextView.class);
    closeButton = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseQuadaNexLabel'");
    // The debouncing listener swallows rapid repeat taps, so onCloseQuadaNexLabel is not run twice
    // for one double tap.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseQuadaNexLabel();
      }
    });
  }

  @Override
  public void unbind() {
    SponsorsFragment target = this.target;
    // target is nulled right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fastScroller = null;
    target.quadaNexLabel = null;
    target.quadaNexLabelText = null;

    closeButton.setOnClickListener(null);
    closeButton = null;

    // Called last, after this class has released its own references.
    super.unbind();
  }
}
