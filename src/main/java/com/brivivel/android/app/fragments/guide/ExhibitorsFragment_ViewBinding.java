/*
 * Binds the ExhibitorsFragment's four views and the banner close button on top of the base feature
 * fragment's bindings, and undoes both on unbind.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_ViewBinding;
import com.futuremind.recyclerviewfastscroll.FastScroller;

public class ExhibitorsFragment_ViewBinding extends AbstractFeatureFragment_ViewBinding {
  private ExhibitorsFragment target;

  private View closeButtonView;

  public ExhibitorsFragment_ViewBinding(final ExhibitorsFragment target, View source) {
    // The base binding runs first, so the base fragment's views are bound before these.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.fastScroller = Utils.castView(Utils.findRequiredView(source, R.id.fastscroll, "field 'fastScroller'"), R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
    target.quadaNexLabel = Utils.findRequiredView(source, R.id.meet_now_label, "field 'quadaNexLabel'");
    target.quadaNexLabelText = Utils.castView(Utils.findRequiredView(source, R.id.card_text, "field 'quadaNexLabelText'"), R.id.card_text, "field 'quadaNexLabelText'", TextView.class);
    // The close button is kept in a field so that unbind can remove its listener.
    closeButtonView = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseQuadaNexLabel'");
    // The debouncing listener drops rapid repeat taps, so onCloseQuadaNexLabel is not run twice for
    // one double tap.
    closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseQuadaNexLabel();
      }
    });
  }

  @Override
  public void unbind() {
    ExhibitorsFragment target = this.target;
    // Throws on a second unbind before any field or the base bindings are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fastScroller = null;
    target.quadaNexLabel = null;
    target.quadaNexLabelText = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // The base unbind runs last, after this class has cleared its own fields, reversing the
    // constructor's order.
    super.unbind();
  }
}
