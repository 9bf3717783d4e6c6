/*
 * Binds the views of a SchedulePagerFragment layout to the fragment's fields and routes FAB clicks
 * to the fragment's onFabClick. The constructor finds each view by resource id inside the given
 * source view, checks its type where a specific class is needed, and assigns it to the target.
 * unbind undoes this: it nulls every field set here, removes the FAB listener and clears the
 * stored target. Because the target is cleared, a binding can be unbound only once, and unbind
 * relies on fabView having been set by the constructor.
 */
package com.brivivel.android.app.fragments.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.SchedulePagerTabStripView;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class SchedulePagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SchedulePagerFragment target;

  /**
   * FAB view held apart from the fragment's mFab field, so unbind can still remove its click
   * listener after that field has been cleared.
   */
  private View fabView;

  public SchedulePagerFragment_ViewBinding(SchedulePagerFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is absent
    // from source, and castView fails likewise if the view is not of the given class.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // titleLayout, mNoContentView, the empty-state container and button, and filterContainer are
    // typed as plain View, so they are found without any class check.
    target.titleLayout = Utils.findRequiredView(source, R.id.toolbar_title, "field 'titleLayout'");
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitleView'"), R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.mNoContentView = Utils.findRequiredView(source, R.id.no_content, "field 'mNoContentView'");
    target.registrationEmptyStateView = Utils.findRequiredView(source, R.id.session_registration_empty_state, "field 'registrationEmptyStateView'");
    target.registrationEmptyStateImageView = Utils.castView(Utils.findRequiredView(source, R.id.session_registration_empty_state_image, "field 'registrationEmptyStateImageView'"), R.id.session_registration_empty_state_image, "field 'registrationEmptyStateImageView'", ImageView.class);
    target.registrationEmptyStateTitleView = Utils.castView(Utils.findRequiredView(source, R.id.session_registration_empty_state_title, "field 'registrationEmptyStateTitleView'"), R.id.session_registration_empty_state_title, "field 'registrationEmptyStateTitleView'", TextView.class);
    target.registrationEmptyStateSubtitleView = Utils.castView(Utils.findRequiredView(source, R.id.session_registration_empty_state_subtitle, "field 'registrationEmptyStateSubtitleView'"), R.id.session_registration_empty_state_subtitle, "field 'registrationEmptyStateSubtitleView'", TextView.class);
    target.registrationEmptyStateButton = Utils.findRequiredView(source, R.id.session_registration_empty_state_button, "field 'registrationEmptyStateButton'");
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabs = Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'", SchedulePagerTabStripView.class);
    // One lookup serves both the mFab field and the click handler, so the description names both
    // uses in case the view is missing.
    View view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    // A debouncing listener filters out repeated rapid taps, so one burst of taps reaches
    // onFabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's target parameter, so this listener keeps a reference to the
        // fragment for as long as it stays on the view.
        target.onFabClick();
      }
    });
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'"), R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.filterContainer = Utils.findRequiredView(source, R.id.schedule_filter_container, "field 'filterContainer'");
    target.filter = Utils.castView(Utils.findRequiredView(source, R.id.schedule_filter, "field 'filter'"), R.id.schedule_filter, "field 'filter'", TabLayout.class);
    target.noModificationCard = Utils.castView(Utils.findRequiredView(source, R.id.no_modification_card, "field 'noModificationCard'"), R.id.no_modification_card, "field 'noModificationCard'", CardView.class);
    target.notificationCardTextView = Utils.castView(Utils.findRequiredView(source, R.id.notification_card_text, "field 'notificationCardTextView'"), R.id.notification_card_text, "field 'notificationCardTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    SchedulePagerFragment target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.titleLayout = null;
    target.titleView = null;
    target.subtitleView = null;
    target.mNoContentView = null;
    target.registrationEmptyStateView = null;
    target.registrationEmptyStateImageView = null;
    target.registrationEmptyStateTitleView = null;
    target.registrationEmptyStateSubtitleView = null;
    target.registrationEmptyStateButton = null;
    target.mViewPager = null;
    target.mTabs = null;
    target.mFab = null;
    target.swipeRefreshLayout = null;
    target.filterContainer = null;
    target.filter = null;
    target.noModificationCard = null;
    target.notificationCardTextView = null;

    // Removing the listener drops the view's hold on the fragment, which the listener captured at
    // binding time.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
