/*
 * Runs the events home screen: four horizontal carousels (featured, attended, upcoming, past) that
 * EventsPresenter fills through the View callbacks, plus swipe-to-refresh, a toolbar with a
 * notification counter, and a search button. onViewCreated builds one adapter per carousel and
 * wires the card clicks and the show-all navigation. onStart attaches both presenters and applies
 * the current colors, and onStop detaches them again. The field appBarOffset is written by
 * onOffsetChanged and read by the carousel scroll listeners, and together they decide whether a
 * pull can start a refresh. Because of the fragment lifecycle, onViewCreated runs before onStart,
 * so featuredAdapter and navigationIcon already exist when setAppColors and the counter view use
 * them.
 */
package com.brivivel.android.app.fragments;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.params.FragmentArgs;
import app.ui.callbacks.EventClickConsumer;
import app.ui.callbacks.EventsHomeRefreshListener;
import app.ui.callbacks.EventsListNavigation;
import app.ui.callbacks.OpenLeftMenuListener;
import app.ui.callbacks.RemoveScrollListenerTask;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.BaseEventCardAdapter;
import com.brivivel.android.app.adapters.events.FeaturedEventCardAdapter;
import com.brivivel.android.app.adapters.events.SimpleEventCardAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.ui.navigation.params.EventsListParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.HorizontalCardsGroup;
import com.brivivel.android.app.widget.header.EventContainerHeaderContentImpl;
import com.brivivel.android.app.widget.header.HeaderView;
import com.brivivel.android.app.widget.notification.CounterDrawableWrapper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class EventsHomeFragment extends BaseAppFragment implements ParametrizedFragment,
                                                             AppStageInjectable,
                                                             EventsPresenter.View,
                                                             AppBarLayout.OnOffsetChangedListener {

    /**
     * Created in onViewCreated; setAppColors uses it, so it must exist before onStart runs.
     */
    private FeaturedEventCardAdapter featuredAdapter;

    /**
     * Adapters for the attended, upcoming and past carousels, paired by index with their groups in
     * onViewCreated.
     */
    private SimpleEventCardAdapter yourAdapter;
    private SimpleEventCardAdapter upcomingAdapter;
    private SimpleEventCardAdapter pastAdapter;

    public static final int defaultIndex = 0;

    /**
     * Sent with the event id in the intent that openEvent starts.
     */
    @AppId
    @Inject public String appId;

    @Inject public EventsPresenter presenter;

    @Inject public AppMetadataHelper appMetadataHelper;

    @Inject public NotificationsPresenter notificationsPresenter;

    /**
     * Passed to Utils.eventOpened each time an event is opened.
     */
    @Inject @ForApplication public SharedPreferences mGlobalPrefs;

    /**
     * Read once per onStart through getState; later color changes are not applied until the next
     * onStart.
     */
    @Inject public Cursor<AppearanceSettings.Colors> colorsCursor;

    @Inject public KeenHelper keenHelper;

    @BindView(R.id.header_view) public HeaderView headerView;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.empty_layout) public View emptyLayout;
    @BindView(R.id.swipe_layout) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.appbar) public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar) public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.events_container) public View eventsContainer;

    /**
     * Paired by list position with the adapters and EventsListParams inside onViewCreated.
     */
    @BindView(R.id.featured_events) public HorizontalCardsGroup featuredEventsGroup;
    @BindView(R.id.your_events) public HorizontalCardsGroup yourEventsGroup;
    @BindView(R.id.upcoming_events) public HorizontalCardsGroup upcomingEventsGroup;
    @BindView(R.id.past_events) public HorizontalCardsGroup pastEventsGroup;

    /**
     * Set in setupToolbar; setAppColors tints it and the notifications view updates its counter.
     */
    private CounterDrawableWrapper navigationIcon;

    /**
     * Last vertical offset reported by the app bar, where 0 means fully expanded; it is 0 until
     * the first callback and is read by the carousel scroll listeners.
     */
    private int appBarOffset;

    public static EventsHomeFragment newInstance() {
        return new EventsHomeFragment();
    }

    private void onEventClicked(Event event) {
        presenter.onEventClicked(event);
    }

    /**
     * Opens search with empty parameters through the content switcher.
     */
    @OnClick(R.id.search)
    public void searchClicked() {
        contentSwitcher().switchContent(ContentTypes.EVENTS_SEARCH, Empty.create());
    }

    /**
     * Shows at most 5 cards and turns on show-all when there are more: 8 events give listSize 8,
     * cards 0 to 4 and show-all with a total of 8; exactly 5 show all five without show-all; an
     * empty list hides the group.
     */
    private void setEventsToList(List<Event> events, BaseEventCardAdapter adapter, HorizontalCardsGroup group) {
        final int listSize = events.size();

        final boolean showAllButtonVisible = events.size() > 5;
        if (showAllButtonVisible) {
            final int lastIndex = 5;
            events = events.subList(0, lastIndex);
        }
        adapter.setEvents(events);
        // Truncation never empties a non-empty list, so checking the cut list gives the same
        // result as checking the original.
        group.setVisibility(events.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.showAll(showAllButtonVisible);
        group.showAll(showAllButtonVisible, listSize);
    }

    private void setupSwipeToRefresh() {
        // Pull-to-refresh is delegated to EventsHomeRefreshListener, which receives this fragment.
        swipeRefreshLayout.setOnRefreshListener(new EventsHomeRefreshListener(this));

        swipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);
    }

    private void setupToolbar() {
        // Kept in a field so later color and counter updates can reach the same drawable.
        navigationIcon = Utils.getNavigationDrawerIcon(getBaseActivity());
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationOnClickListener(new OpenLeftMenuListener(this));
        toolbar.setTitle(appMetadataHelper.getApplicationName());
    }

    @Override
    public void injectMembers(AppStageComponent appGraph) {
        appGraph.createFlavourAppComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_events_home;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Any collapse gives a negative offset and disables refresh, so a pull only starts a
        // refresh while the app bar is fully expanded.
        appBarOffset = verticalOffset;
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so offsets are tracked only while the fragment is
        // resumed.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Applies the colors held in the cursor right now, before any presenter callback arrives.
        setAppColors(colorsCursor.getState());
        // Anonymous view that only forwards the total notification count to the badge on the
        // navigation icon.
        notificationsPresenter.attachView(new NotificationsPresenter.SimpleView(){
            @Override
            public void showTotalCount(int count) {
                navigationIcon.setCounterValue(count);
            }
        });
    }

    @Override
    public void onStop() {
        // Detaches in the reverse of onStart, before the superclass call.
        presenter.detachView();
        notificationsPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSwipeToRefresh();
        setupToolbar();

        // The screen width in pixels (screenSize.x) goes to the featured adapter only.
        final Point screenSize = Utils.getScreenSize(getActivity());
        featuredAdapter = new FeaturedEventCardAdapter(getActivity(), screenSize.x);
        yourAdapter = new SimpleEventCardAdapter(getActivity());
        upcomingAdapter = new SimpleEventCardAdapter(getActivity());
        pastAdapter = new SimpleEventCardAdapter(getActivity());

        final List<BaseEventCardAdapter> adapters = Arrays.asList(featuredAdapter,
                yourAdapter,
                upcomingAdapter,
                pastAdapter);
        final List<HorizontalCardsGroup> views = Arrays.asList(featuredEventsGroup,
                yourEventsGroup,
                upcomingEventsGroup,
                pastEventsGroup
                );
        final List<EventsListParams> params = Arrays.asList(EventsListParams.featuredEvents(),
                EventsListParams.attendedEvents(),
                EventsListParams.upcomingEvents(),
                EventsListParams.pastEvents());
        // Index i joins the three lists, so i = 1 means yourAdapter, yourEventsGroup and
        // attendedEvents(); all three lists must stay the same length and order, since the loop is
        // bounded by adapters.size() only.
        for (int i = 0; i < adapters.size(); i++) {
            final BaseEventCardAdapter adapter = adapters.get(i);
            final HorizontalCardsGroup group = views.get(i);
            final EventsListParams param = params.get(i);

            // One action object is shared by the adapter's show-all card and the group's show-all
            // button, so both open the same list.
            final EventsListNavigation showAllAction = new EventsListNavigation(this, param);

            adapter.setEventCardAction(new EventClickConsumer(this));
            adapter.setShowAllAction(showAllAction);
            group.setAdapter(adapter);
            group.setShowAllAction(showAllAction);

            /*
            disabling swipe to refresh when scroll carousel is scrolling
             */
            group.setOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView,
                                                 final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Refresh is re-enabled when a carousel goes idle, but only if the app bar is
                    // at offset 0. onOffsetChanged sets it again on the next offset change.
                    swipeRefreshLayout.setEnabled(newState == RecyclerView.SCROLL_STATE_IDLE
                            && appBarOffset == 0);
                }
            });
            // Wrapping the removal in a Disposable ties it to view destruction, so the listener
            // that captures this fragment is removed with the view.
            final Runnable removeScrollListener = new RemoveScrollListenerTask(group);
            final Disposable unsub = Disposable.fromRunnable(removeScrollListener);
            unsubscribeOnDestroyView(unsub);
        }
    }

    @Override
    public void openEvent(final Event event) {
        // The event is recorded as opened in the preferences before its activity is started.
        Utils.eventOpened(event.id(), mGlobalPrefs);
        startActivity(IntentUtils.createOpenEventIntent(getActivity(), appId, event.id()));
    }

    @Override
    public void openEventCardScreen(final Event event) {
        // The profile open is reported first, then the event card is shown with params built from
        // the event.
        keenHelper.reportOpenEventProfile(event.id());
        final EventCardParams eventCardParams = EventCardParams.forSimpleEvent(event);
        contentSwitcher().switchContent(ContentTypes.EVENT_CARD, eventCardParams);
    }

    @SuppressLint("RestrictedApi")
    public void setAppColors(AppearanceSettings.Colors colors) {
        featuredAdapter.setColors(colors);
        navigationIcon.setTint(colors.foreground());
        toolbar.setTitleTextColor(colors.text());
        MenuTint.colorIcons(toolbar, colors.foreground());
        toolbar.setBackgroundColor(colors.background());
    }

    @Override
    public void setAppearance(Appearance appearance, AppearanceSettings.Colors colors) {
        // headerView is bound as optional, so it can be null; a null appearance also leaves the
        // header unchanged.
        if (headerView != null && appearance != null) {
            headerView.setContent(new EventContainerHeaderContentImpl(getContext(),
                    appearance, colors));
        }
    }

    @Override
    public void setFeaturedEvents(List<Event> events) {
        setEventsToList(events, featuredAdapter, featuredEventsGroup);
    }

    @Override
    public void setIsEmpty(boolean isEmpty) {
        // The empty layout and the events container are always set to opposite visibilities.
        emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        eventsContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPastEvents(List<Event> events) {
        setEventsToList(events, pastAdapter, pastEventsGroup);
    }

    @Override
    public void setReloading(boolean on) {
        // Drives the refresh spinner, both for a pull and for reloads the presenter starts itself.
        swipeRefreshLayout.setRefreshing(on);
    }

    @Override
    public void setUpcomingEvents(List<Event> events) {
        setEventsToList(events, upcomingAdapter, upcomingEventsGroup);
    }

    @Override
    public void setYourEvents(List<Event> events) {
        setEventsToList(events, yourAdapter, yourEventsGroup);
    }

    @Override
    public void showAccessAlert() {
        Utils.showAlert(getBaseActivity(), getString(R.string.event_access_denied));
    }

    @Override
    public void showError() {
        // The snackbar is anchored to the fragment's root view, and its message text is read from
        // that view's resources.
        final View root = getView();
        Snackbar.make(
                root,
                root.getResources().getText(R.string.loading_error),
                Snackbar.LENGTH_SHORT
        ).show();
    }

    @Override
    public ContentParams getParams() {
        // Parameters are read back from this fragment's arguments.
        return FragmentArgs.getContentParams(this);
    }
}
