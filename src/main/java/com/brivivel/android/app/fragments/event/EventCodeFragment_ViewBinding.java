/*
 * Connects the event code layout's views to EventCodeFragment's fields and routes clicks on the
 * action button to onEventActionClick. Each view is looked up by id in the root passed to the
 * constructor, cast to its field type and assigned. unbind nulls those fields and removes the
 * click listener, and it may run only once per binding.
 */
package com.brivivel.android.app.fragments.event;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.CustomMultilineCollapsingToolbarLayout;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;

public class EventCodeFragment_ViewBinding implements Unbinder {
  private EventCodeFragment target;

  /**
   * Kept separately because unbind nulls the fragment's field before removing the listener and
   * still needs this reference at that point.
   */
  private View eventActionView;

  /**
   * The target is typed as the abstract base, so one binding serves every subclass. Any missing id
   * or wrong view type throws during construction.
   */
  public EventCodeFragment_ViewBinding(final EventCodeFragment target, View source) {
    this.target = target;

    View view;
    target.eventCodeText = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.event_code_text, "field 'eventCodeText'"), R.id.event_code_text, "field 'eventCodeText'", FloatLabelEditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.event_action, "field 'eventCodeActionButton' and method 'onEventActionClick'");
    target.eventCodeActionButton = butterknife.internal.Utils.castView(view, R.id.event_action, "field 'eventCodeActionButton'", BrivivelButton.class);
    eventActionView = view;
    // Debounced, so rapid repeated taps are collapsed before onEventActionClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventActionClick();
      }
    });
    target.eventCodeDescription = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.event_code_description, "field 'eventCodeDescription'"), R.id.event_code_description, "field 'eventCodeDescription'", TextView.class);
    target.appBarLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CustomMultilineCollapsingToolbarLayout.class);
    target.toolbar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    EventCodeFragment target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCodeText = null;
    target.eventCodeActionButton = null;
    target.eventCodeDescription = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.scrollView = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    eventActionView.setOnClickListener(null);
    eventActionView = null;
  }
}
