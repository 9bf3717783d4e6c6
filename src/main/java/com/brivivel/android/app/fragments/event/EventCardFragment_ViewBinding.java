/*
 * Binds the views of an EventCardFragment layout to the fragment's fields with Butterknife and
 * connects its two buttons to the fragment's click handlers. The constructor looks up each view by
 * id in the given root, casts it to the field's type and stores it on the fragment. unbind
 * reverses this once. The two clickable views are also kept in this object's own fields, because
 * unbind still needs them to detach listeners after the fragment's fields have been nulled.
 */
package com.brivivel.android.app.fragments.event;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.ProgressBrivivelButton;
import com.brivivel.android.app.widget.header.HeaderView;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.recyclerview.ParentRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;

public class EventCardFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private EventCardFragment target;

  private View buttonCheckInView;

  private View buttonBuyTicketsView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. A layout that
   * drops one of these ids therefore fails here at bind time rather than later with a null field.
   */
  public EventCardFragment_ViewBinding(final EventCardFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarFrame = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar_frame, "field 'toolbarFrame'"), R.id.toolbar_frame, "field 'toolbarFrame'", FrameLayout.class);
    target.toolbar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headerView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.header, "field 'headerView'"), R.id.header, "field 'headerView'", HeaderView.class);
    // One lookup serves both the field and the click binding. The description names both members,
    // so an error for a missing view shows everything that depends on it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button_check_in, "field 'buttonCheckIn' and method 'onJoinClick'");
    target.buttonCheckIn = butterknife.internal.Utils.castView(view, R.id.button_check_in, "field 'buttonCheckIn'", ProgressBrivivelButton.class);
    buttonCheckInView = view;
    // Clicks pass through Butterknife's debouncing listener, which drops rapid repeat clicks,
    // before onJoinClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button_buy_tickets, "field 'buttonBuyTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTickets = butterknife.internal.Utils.castView(view, R.id.button_buy_tickets, "field 'buttonBuyTickets'", BrivivelButton.class);
    buttonBuyTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyTicketsClick();
      }
    });
    target.recyclerView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", ParentRecyclerView.class);
    target.progressView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    // optional view: may be absent from the layout
    target.eventIconView = butterknife.internal.Utils.castView(source.findViewById(R.id.image_card_icon), R.id.image_card_icon, "field 'eventIconView'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    EventCardFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarFrame = null;
    target.toolbar = null;
    target.headerView = null;
    target.buttonCheckIn = null;
    target.buttonBuyTickets = null;
    target.recyclerView = null;
    target.progressView = null;
    target.eventIconView = null;

    // The anonymous listeners capture target, so clearing them stops the buttons from keeping the
    // fragment reachable after unbind.
    buttonCheckInView.setOnClickListener(null);
    buttonCheckInView = null;
    buttonBuyTicketsView.setOnClickListener(null);
    buttonBuyTicketsView = null;
  }
}
