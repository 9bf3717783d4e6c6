/*
 * Hosts a schedule as a horizontally paged list of days, with a toolbar, a day tab strip, a
 * full/registered filter and a refresh gesture. SchedulePresenter drives it through the View
 * callbacks: it attaches in onStart, detaches in onStop, and pushes days, banners, registration
 * states and menu visibility. In the other direction, page changes, tab picks and list positions
 * from child DayFragments go back to the presenter. A NowButtonViewController created in onCreate
 * is bound and given its toolbar menu item in onViewCreated, so every callback that touches its
 * overflowMenuItem needs the view to exist first.
 */
package com.brivivel.android.app.fragments.schedule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.navigation.params.FragmentArgs;
import app.schedule.actions.CloseFragmentClickListener;
import app.schedule.actions.FiltersMenuItemListener;
import app.schedule.actions.HideNoModificationBannerListener;
import app.schedule.actions.HideNoTicketClickListener;
import app.schedule.actions.NowButtonClickListener;
import app.schedule.actions.OpenLeftMenuClickListener;
import app.schedule.actions.ReloadOnRefreshListener;
import app.schedule.actions.SchedulePagerActionListener;
import app.schedule.actions.SchedulePagerMenuListener;
import app.schedule.actions.ScheduleScrollHelper;
import app.schedule.actions.TicketRegistrationClickListener;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.guide.schedule.ScheduleDaysAdapter;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.ScheduleMode;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilterData;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListParams;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersHelper;
import com.brivivel.android.app.fragments.schedule.timezone.ScheduleTimezoneParams;
import com.brivivel.android.app.fragments.schedule.timezone.wrappers.LocalDay;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.schedule.SchedulePresenter;
import com.brivivel.android.app.mvp.schedule.ScheduleViewPosition;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.OnPageChangeListener;
import com.brivivel.android.app.widget.SchedulePagerTabStripView;
import com.brivivel.android.app.widget.extensions.ListPosition;
import com.brivivel.android.app.widget.notification.CounterDrawableWrapper;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.yheriatovych.reductor.Cursor;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

public class SchedulePagerFragment extends BaseAppFragment implements ParametrizedFragment
        , AppStageInjectable
        , SchedulePresenter.View
        , DayFragment.DayHost
        , ScrollableSessions {

    /**
     * Request code that onActivityResult matches to pick out the result of the filter screen.
     */
    private static final int FILTER_REQUEST_CODE = 27;
    private static final int STORE_SESSION_LIST_POSITION_DELAY = 500;
    @BindView(R.id.fb_fav) public FloatingActionButton mFab;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.view_pager) public ViewPager2 mViewPager;
    @BindView(R.id.tabs) public SchedulePagerTabStripView mTabs;
    @BindView(R.id.filter) public TabLayout filter;
    @BindView(R.id.filter_container) public View filterContainer;
    @BindView(R.id.content_empty) public View mNoContentView;

    @BindView(R.id.toolbar_title_block) public View titleLayout;
    @BindView(R.id.toolbar_title) public TextView titleView;
    @BindView(R.id.toolbar_subtitle) public TextView subtitleView;

    /**
     * One card serves both the modification-disabled and the no-ticket banners; only its text and
     * click listener change between them.
     */
    @BindView(R.id.no_ticket_card) public CardView noModificationCard;
    @BindView(R.id.no_ticket_text) public TextView notificationCardTextView;
    @BindView(R.id.swipeRefreshLayout) public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.noRegisteredSessionsButton) public View registrationEmptyStateButton;
    @BindView(R.id.noRegisteredSessionsSubtitle) public TextView registrationEmptyStateSubtitleView;
    @BindView(R.id.noRegisteredSessionsTitle) public TextView registrationEmptyStateTitleView;
    @BindView(R.id.noRegisteredSessionsImage) public ImageView registrationEmptyStateImageView;
    @BindView(R.id.noRegisteredSessions) public View registrationEmptyStateView;

    /**
     * Filled through the public fields by SchedulePagerFragment_MembersInjector, so they must not
     * become private, and injection must happen before onCreate uses presenter.
     */
    public @Inject NotificationsPresenter notificationsPresenter;
    public @Inject Cursor<AppearanceSettings.Colors> appColorsCursor;
    public @Inject SchedulePresenter presenter;

    /**
     * Built in onCreate with the child fragment manager and this fragment's lifecycle, so it
     * outlives view recreation and is reattached to the pager in onViewCreated.
     */
    private ScheduleDaysAdapter mAdapter;
    /**
     * Either a tinted back arrow or the drawer icon, chosen in setupToolbar; onStart's
     * notification callbacks cast it to CounterDrawableWrapper.
     */
    private Drawable navigationIcon;
    private String mFeatureId;
    private String mTitle;
    /**
     * Shared between onCreate, onViewCreated, setupToolbar, onStart and the scroll callbacks; its
     * fields are read and written directly from here.
     */
    private NowButtonViewController nowButtonViewController;

    @Override
    public int getLayoutResource() {
        return R.layout.schedule_pager;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }

    /**
     * Only a successful result for FILTER_REQUEST_CODE opens the filtered list, using the "filter"
     * parcelable extra; any other result just falls through to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ScheduleFilterData result = data.getParcelableExtra("filter");
            getBaseActivity().switchContent(ScheduleFilteredListFragment
                    .create(new ScheduleFilteredListParams(mFeatureId, false, result)));
        }

        // Called for every request code so that results meant for the base class still reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getParams must return ScheduleFeatureParams, or the casts below throw ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFeatureId = ((ScheduleFeatureParams) getParams()).getFeatureID();
        mTitle = ((ScheduleFeatureParams) getParams()).getTitle();
        // The adapter needs mFeatureId, so it is created only after the params are read.
        mAdapter = new ScheduleDaysAdapter(getChildFragmentManager(), getLifecycle(), mFeatureId);
        presenter.onCreate(savedInstanceState);

        // Created here rather than in onViewCreated so it already exists when the view is bound to
        // it.
        nowButtonViewController = new NowButtonViewController(getContext(), presenter);
    }

    /**
     * Opens the favorites and notes pager for the same feature id.
     */
    @OnClick(R.id.fb_fav)
    public void onFabClick() {
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(getBaseActivity(), mFeatureId));
    }

    @Override
    public void onHideNotification() {
        noModificationCard.setVisibility(View.GONE);
    }

    /**
     * Forwards the first visible item index and its pixel offset for that date and feature, so the
     * presenter can store where each day's list was left.
     */
    @Override
    public void onListPositionChanged(LocalDate date, ListPosition position) {
        Timber.d("Updating list position " + date + ": " + position);
        presenter.onSaveSessionListPosition(date, mFeatureId, position.getItem(), position.getOffset());
    }

    /**
     * Only raises the controller's pendingTooltip flag; nothing is shown from here.
     */
    @Override
    public void onPositionRestored(boolean success) {
        if (success) {
            // Request the "now" tooltip if it has not been shown yet
            if (!nowButtonViewController.presenter.wasTooltipShown()) {
                nowButtonViewController.pendingTooltip = true;
            }
        }
    }

    /**
     * Replaces the whole schedule area with the registration empty state and keeps its action
     * button, which starts registration with the given ticket.
     */
    @Override
    public void onRegisterForSessionsState(RegistrationTicket registrationTicket) {
        mTabs.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.GONE);
        noModificationCard.setVisibility(View.GONE);
        mFab.hide(false);

        registrationEmptyStateImageView.setImageResource(R.drawable.ic_no_registered_sessions);
        registrationEmptyStateTitleView.setText(R.string.no_registered_sessions);
        registrationEmptyStateSubtitleView.setText(R.string.register_for_sessions_subtitle);
        registrationEmptyStateView.setVisibility(View.VISIBLE);
        registrationEmptyStateButton.setVisibility(View.VISIBLE);
        registrationEmptyStateButton.setOnClickListener(new TicketRegistrationClickListener(SchedulePagerFragment.this, registrationTicket));

        // Hidden after the empty state is set up; a later updateFilterMenuItem,
        // updateSearchMenuItem or onUpdateNowButton call can make the items visible again.
        hideMenuButtons();
    }

    /**
     * Same layout switch as onRegisterForSessionsState, but with the closed-registration texts and
     * no action button.
     */
    @Override
    public void onRegistrationDidNotLaunched() {
        mTabs.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.GONE);
        noModificationCard.setVisibility(View.GONE);
        mFab.hide(false);

        registrationEmptyStateImageView.setImageResource(R.drawable.ic_events_empty);
        registrationEmptyStateTitleView.setText(R.string.session_registration_is_closed);
        registrationEmptyStateSubtitleView.setText(R.string.session_registration_is_closed_subtitle);
        registrationEmptyStateView.setVisibility(View.VISIBLE);
        registrationEmptyStateButton.setVisibility(View.GONE);

        hideMenuButtons();
    }

    /**
     * Relies on overflowMenuItem and the inflated toolbar menu, so it only works after
     * setupToolbar has run.
     */
    private void hideMenuButtons() {
        nowButtonViewController.overflowMenuItem.setVisible(false);
        mToolbar.getMenu().findItem(R.id.menu_filter_item).setVisible(false);
        mToolbar.getMenu().findItem(R.id.menu_search).setVisible(false);
    }

    @Override
    public void onScrolled(boolean byUser) {
        // A tooltip is requested only when the scroll was not asked for by the user, and only if
        // it was never shown before.
        if (!byUser) {
            if (!nowButtonViewController.presenter.wasTooltipShown()) {
                nowButtonViewController.pendingTooltip = true;
            }
        }
    }

    @Override
    public void onSessionListScrolled(LocalDate date, RecyclerView recyclerView, int dx, int dy) {
        nowButtonViewController.showTooltip();
    }

    @Override
    public void onSessionsLoaded(LocalDate day, List<Session> sessions) {
        // An empty list is reported only for the selected day, so the presenter can react to a
        // day without sessions.
        if (day.equals(mAdapter.getPageDate(mViewPager.getCurrentItem()))) {
            // When the day's fragment does not exist yet at page selection, this later report is
            // what tells the presenter whether the selected day is empty.
            presenter.onSelectedDayEmpty(sessions.isEmpty());
        }
    }

    @Override
    public void onShowBookmarks(boolean shouldBeVisible) {
        if (shouldBeVisible) {
            mFab.show(false);
        } else {
            mFab.hide(false);
        }
    }

    /**
     * Shows the shared banner with the modification-disabled text; tapping it runs
     * HideNoModificationBannerListener.
     */
    @Override
    public void onShowModificationDisabledNotification() {
        noModificationCard.setVisibility(View.VISIBLE);
        notificationCardTextView.setText(R.string.modification_disabled_message);
        noModificationCard.setOnClickListener(new HideNoModificationBannerListener(this));
    }

    /**
     * Shows the same banner with the no-ticket text and a HideNoTicketClickListener instead.
     */
    @Override
    public void onShowNoTicketNotification() {
        noModificationCard.setVisibility(View.VISIBLE);
        notificationCardTextView.setText(R.string.no_ticket_notification_text);
        noModificationCard.setOnClickListener(new HideNoTicketClickListener(this));
    }

    /**
     * Any earlier registration empty state is cleared; an empty day list shows the no-content view
     * in place of the pager and tabs.
     */
    @Override
    public void onShowSchedule(List<LocalDate> days) {
        mAdapter.setDays(days);
        registrationEmptyStateView.setVisibility(View.GONE);
        if (days.isEmpty()) {
            mViewPager.setVisibility(View.GONE);
            mTabs.setVisibility(View.GONE);
            mNoContentView.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mTabs.setVisibility(View.VISIBLE);
            mNoContentView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the toolbar title block from the zones and the optional ticket. Example: with a user
     * zone of Europe/Berlin in winter, the subtitle is the timzeone_s string filled with
     * "Europe/Berlin" and "+01:00"; for a zone at offset zero, the second argument is empty.
     */
    @Override
    public void onShowSchedulePersonalInfo(ZoneId mainTz, ZoneId userTz, RegistrationTicket registrationTicket) {
        // The timezone menu item is visible only when the main zone differs from the one
        // ZoneId.systemDefault() returns. The subtitle shows the user zone when that zone differs too.
        final boolean showDuration = !ZoneId.systemDefault().equals(mainTz);
        final boolean showUserTz = !ZoneId.systemDefault().equals(userTz);
        if (showUserTz) {
            // The offset is taken for the current local time read in the user zone, so it follows
            // daylight saving for that date.
            ZoneOffset offset = ZonedDateTime.of(LocalDateTime.now(), userTz).getOffset();
            String tz = getString(R.string.timzeone_s, userTz.getId(), offset.getTotalSeconds() == 0 ? "" : offset.getId());
            showSubtitle(tz);
        } else if (registrationTicket != null) {
            showSubtitle(registrationTicket.getAttendeeName());
        } else {
            // With no subtitle at all, the title goes back to the larger 20 style; showSubtitle
            // switches it to the 14 style.
            TextViewCompat.setTextAppearance(titleView, R.style.Text_20_Medium);
            subtitleView.setVisibility(View.GONE);
        }
        mToolbar.getMenu().findItem(R.id.menu_timezone).setVisible(showDuration);
        final AppearanceSettings.Colors colors = appColorsCursor.getState();
        // When the subtitle already holds the zone, the attendee name is appended to the title as
        // "title: name".
        if (showUserTz && registrationTicket != null) {
            titleView.setText(String.format("%s: %s", mTitle, registrationTicket.getAttendeeName()));
        } else {
            titleView.setText(mTitle);
        }
        titleView.setTextColor(colors.text());

        // A ticket adds a chevron tinted with the foreground color and makes the title block open
        // the user tickets bottom sheet; without one, both are cleared so no stale chevron or
        // listener remains.
        if (registrationTicket == null) {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            titleLayout.setOnClickListener(null);
        } else {
            Drawable d = Utils.tintedDrawable(getContext(), R.drawable.ic_chevron_down, colors.foreground());
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null);
            titleLayout.setOnClickListener(v -> {
                UserTicketsBottomSheetFragment.show(mFeatureId, getFragmentManager());
                Logbook.logRegistrationShowTickets();
            });
        }
    }

    private void showSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(View.VISIBLE);
        TextViewCompat.setTextAppearance(titleView, R.style.Text_14_Medium);
    }

    /**
     * presenter.attachView starts the presenter callbacks for this feature; onStop detaches it.
     */
    @Override
    public void onStart() {
        super.onStart();

        presenter.attachView(this, mFeatureId);

        // Inside GuideActivity, navigationIcon is a plain back arrow, so the notification counter
        // is only wired up elsewhere, where it is the drawer icon.
        if (!(getBaseActivity() instanceof GuideActivity)) {
            notificationsPresenter.attachView(new NotificationsPresenter.SimpleView() {
                @Override
                public void showNewNotificationsMark(boolean shouldShow) {
                    ((CounterDrawableWrapper) navigationIcon).showNotificationMark(shouldShow);
                }

                @Override
                public void showTotalCount(int totalCount) {
                    ((CounterDrawableWrapper) navigationIcon).setCounterValue(totalCount);
                }
            });
        }

        // Re-applies the calendar icon to the now button's action view using the color that
        // setupToolbar stored in menuItemPosition; onViewCreated always runs first, so both fields
        // are already set.
        Drawable drawable = Utils.tintedDrawable(nowButtonViewController.context, R.drawable.ic_calendar, nowButtonViewController.menuItemPosition);
        ((TextView) nowButtonViewController.overflowMenuItem.getActionView()).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Detaching both presenters before super.onStop stops callbacks from reaching the view while
     * it is stopped.
     */
    @Override
    public void onStop() {
        presenter.detachView();

        notificationsPresenter.detachView();

        super.onStop();
    }

    /**
     * The now button is visible only when the presenter reports that today is part of the
     * schedule.
     */
    @Override
    public void onUpdateNowButton(boolean isToday) {
        nowButtonViewController.overflowMenuItem.setVisible(isToday);
    }

    @Override
    public void onUpdateScheduleRegistrationMode(ScheduleMode scheduleMode) {
        // First mode hides the filter, the next two select the full or the registered-only tab
        switch (scheduleMode.ordinal()) {
            case 0:
                filterContainer.setVisibility(View.GONE);
                break;
            case 1:
                filterContainer.setVisibility(View.VISIBLE);
                // Tab 0 means the full schedule and tab 1 registered-only, the same mapping the
                // tab listener in onViewCreated uses; any other ordinal leaves the filter as it
                // was.
                filter.getTabAt(0).select();
                break;
            case 2:
                filterContainer.setVisibility(View.VISIBLE);
                filter.getTabAt(1).select();
                break;
        }
    }

    /**
     * Order matters: the controller must be bound before setupToolbar reads its vToolbar and sets
     * overflowMenuItem.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The controller gets the root view, which it stores as its tooltipView.
        nowButtonViewController.tooltipView = view;
        ButterKnife.bind(nowButtonViewController, view);

        mToolbar.setSubtitle(null);
        Utils.setFabColor(mFab, getResources().getColor(R.color.ocean_blue));
        mViewPager.setPageTransformer(new MarginPageTransformer(getResources()
                .getDimensionPixelSize(R.dimen.normal_margin)));
        // ViewPager2 keeps three pages on each side of the current one alive, so nearby days do
        // not reload on every swipe.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);
        AppearanceSettings.Colors colors = appColorsCursor.getState();
        setupToolbar(colors);
        mTabs.setBackgroundColor(colors.background());
        mTabs.setForegroundColor(colors.foreground());
        // The tab strip takes its date titles from the same adapter as the pager, so tabs and
        // pages line up by index.
        mTabs.setDateTitleAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
        mViewPager.registerOnPageChangeCallback(new OnPageChangeListener() {
            // On each page change, the presenter gets the new date, the tooltip may show, and the
            // day's emptiness is reported right away when its fragment already exists.
            @Override
            public void onPageSelected(int position, boolean shouldLoad) {
                presenter.onDaySelected(mAdapter.getPageDate(position));

                nowButtonViewController.showTooltip();

                DayFragment fr = mAdapter.getFragment(position);
                if (fr != null) {
                    presenter.onSelectedDayEmpty(fr.hasNoSessions());
                }
            }
        });
        // Maps the user's choice on the filter tabs to a ScheduleMode for the presenter and logs
        // which schedule was chosen.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    presenter.updateScheduleRegistrationMode(ScheduleMode.SHOW_FULL);
                    Logbook.logRegistrationSelectFullSchedule();
                } else {
                    presenter.updateScheduleRegistrationMode(ScheduleMode.SHOW_REGISTERED_ONLY);
                    Logbook.logRegistrationSelectMySchedule();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // Register the tab listener only once
        filter.addOnTabSelectedListener(tabListener);

        swipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue, R.color.appearance_green,
                R.color.appearance_yellow, R.color.appearance_red);
        // A pull to refresh goes through ReloadOnRefreshListener; setLoading turns the spinner on
        // and off from the presenter.
        swipeRefreshLayout.setOnRefreshListener(new ReloadOnRefreshListener(this));
    }

    /**
     * Sets colors, navigation and menu items; the menu items that later callbacks find by id exist
     * only after inflateMenu here.
     */
    private void setupToolbar(AppearanceSettings.Colors colors) {
        mToolbar.setBackgroundColor(colors.background());
        titleView.setText(mTitle);
        titleView.setTextColor(colors.text());
        subtitleView.setTextColor(colors.subtitle());

        // GuideActivity gets a back arrow that closes this fragment; any other host gets the
        // drawer icon, which opens the left menu.
        if (getBaseActivity() instanceof GuideActivity) {
            navigationIcon = Utils.tintedDrawable(getActivity(), R.drawable.ic_arrow_back, colors.foreground());
            mToolbar.setNavigationOnClickListener(new CloseFragmentClickListener(this));
        } else {
            navigationIcon = Utils.getNavigationDrawerIcon(getActivity());
            navigationIcon.setTint(colors.foreground());
            mToolbar.setNavigationOnClickListener(new OpenLeftMenuClickListener(this));
        }

        mToolbar.setNavigationIcon(navigationIcon);
        mToolbar.inflateMenu(R.menu.menu_schedule);
        // menuItemPosition holds the foreground color here; it tints both the calendar icon and
        // the now button text, and onStart reads it again.
        nowButtonViewController.menuItemPosition = colors.foreground();
        // The now item is looked up on the controller's bound toolbar, while the other items are
        // read from mToolbar.
        nowButtonViewController.overflowMenuItem = nowButtonViewController.vToolbar.getMenu().findItem(R.id.menu_scroll_now);
        Drawable drawable = Utils.tintedDrawable(nowButtonViewController.context, R.drawable.ic_calendar, nowButtonViewController.menuItemPosition);
        ((TextView) nowButtonViewController.overflowMenuItem.getActionView()).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ((TextView) nowButtonViewController.overflowMenuItem.getActionView()).setTextColor(nowButtonViewController.menuItemPosition);
        nowButtonViewController.overflowMenuItem.getActionView().setOnClickListener(new NowButtonClickListener(nowButtonViewController));
        mToolbar.getMenu().findItem(R.id.menu_timezone).setOnMenuItemClickListener(new SchedulePagerMenuListener(this));
        // Tinting runs last so that it covers every icon in the inflated menu.
        MenuTint.colorIcons(mToolbar, colors.foreground());
    }

    @Override
    public void openTimeline() {
        getBaseActivity().switchContent(TimeLineFragment.newInstance(getBaseActivity()), true);
    }

    @Override
    public void setLoading(boolean loading) {
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void updateFilterMenuItem(List<Session> sessions, ScheduleFeature floorPlanFeature, ZoneId youTz) {
        // The filter item is shown only when ScheduleFiltersHelper finds something to filter by
        // among the sessions.
        boolean hasFilters = ScheduleFiltersHelper.hasFilters(sessions, floorPlanFeature, getActivity());

        final MenuItem menuItem = mToolbar.getMenu().findItem(R.id.menu_filter_item);
        menuItem.setVisible(hasFilters);
        // The listener keeps this call's sessions and feature, so each update replaces the data
        // the filter screen will see.
        menuItem.setOnMenuItemClickListener(new FiltersMenuItemListener(this, sessions, floorPlanFeature));
    }

    /**
     * Visibility comes from the presenter; the listener is reset on every call.
     */
    @Override
    public void updateSearchMenuItem(boolean shouldBeVisible) {
        final MenuItem menuItem = mToolbar.getMenu().findItem(R.id.menu_search);
        menuItem.setVisible(shouldBeVisible);
        menuItem.setOnMenuItemClickListener(new SchedulePagerActionListener(this));
    }

    /**
     * Returning true consumes the click after switching to the timezone screen for this feature.
     */
    public boolean onTimezoneMenuItemClick(MenuItem item) {
        contentSwitcher().switchContent(SwitcherParams.create(ContentTypes.SCHEDULE_TIMEZONE,
                new ScheduleTimezoneParams(mFeatureId)));
        return true;
    }

    /**
     * Opens the filtered list with only the feature id, unlike onActivityResult, which also passes
     * the chosen filter data.
     */
    public boolean onFilterMenuItemClick(MenuItem item) {
        getBaseActivity().switchContent(ScheduleFilteredListFragment.create(new ScheduleFilteredListParams(mFeatureId)));
        return true;
    }

    @Override
    public ScheduleDaysAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public ViewPager2 getViewPager() {
        return mViewPager;
    }

    /**
     * Scrolling is delegated to ScheduleScrollHelper, which gets this fragment and can reach the
     * pager and adapter through the getters above.
     */
    @Override
    public void restorePosition(ScheduleViewPosition scheduleViewPosition, boolean animate) {
        ScheduleScrollHelper.restorePosition(this, scheduleViewPosition, animate);
    }

    /**
     * Scrolls to the given day and session through the same helper; the flags control the header
     * and the animation.
     */
    @Override
    public void setCurrentDaySession(LocalDay localDay, Session session, boolean shouldShowHeader, boolean shouldAnimate) {
        ScheduleScrollHelper.scrollToDay(this, localDay, session, shouldShowHeader, shouldAnimate);
    }

    @Override
    public String getScreenName() {
        return "feature-schedule";
    }

}
