/*
 * Shows a list of events of one type, taken from the fragment's EventsListParams, with
 * pull-to-refresh, a search entry point, empty states and theme colors. Dagger fills the
 * presenters and other injected fields through injectMembers. onViewCreated builds the adapter and
 * toolbar. onStart attaches the list and colors presenters and subscribes to the search stream;
 * onStop reverses this. The list presenter reports back through renderEvents, setReloading,
 * showEmptyState and showEmptySearch. renderEvents also re-decides whether search is offered,
 * based on the view type and the event count.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callbacks.EventClickConsumer2;
import app.ui.callbacks.EventsRefreshListener;
import app.ui.callbacks.EventsSearchConsumer;
import app.ui.callbacks.LeaveConfirmationConsumer;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.ListEventCardAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.events.EventsListPresenter;
import com.brivivel.android.app.mvp.events.EventsLocalListPresenter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.EventsListParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.EventsComparator;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.search.SearchView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;

public class EventsFragment extends AbstractSearchableFragment<SearchView>
    implements EventsLocalListPresenter.View, AppStageInjectable, ParametrizedFragment {

    /**
     * Attended lists with fewer events than this get no search, e.g. 9 attended events hide it and
     * 10 show it.
     */
    private static final int MIN_EVENTS_FOR_ENABLING_SEARCH = 10;
    public static final int DEFAULT_VIEW_TYPE = 0;
    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.empty_text) public TextView emptyTextView;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.search_events) public View searchEvents;
    @BindView(R.id.search_events_moto) public View searchEventsMoto;
    @BindView(R.id.progress_wheel) public MaterialProgressView progressView;
    @BindView(R.id.swipe_layout) public SwipeRefreshLayout swipeRefreshLayout;
    private ListEventCardAdapter eventsAdapter;
    /**
     * Holds the one live search subscription; setting a new one disposes the previous one, so
     * onStart and onStop never leave two running.
     */
    private SerialDisposable serialSubscription = new SerialDisposable();
    /**
     * Kept so applyAppearanceColors can tint the same drawable that setupToolbar put on the
     * toolbar; it stays null until setupToolbar runs.
     */
    private Drawable navigationIcon;
    @AppId public String appId;
    public ColorsPresenter colorsPresenter;
    public EventsLocalListPresenter eventsListPresenter;
    @ForApplication public SharedPreferences mGlobalPrefs;
    public KeenHelper keenHelper;

    public EventsFragment() {
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_events;
    }

    /**
     * Refresh gestures are forwarded to EventsRefreshListener with this fragment, and the spinner
     * uses the app's appearance colors.
     */
    private void setupSwipeToRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setOnRefreshListener(new EventsRefreshListener(this));
        swipeRefreshLayout
            .setColorSchemeResources(Utils.getAppearanceColors());
    }

    private void setupToolbar() {
        navigationIcon = Utils.getNavigationDrawerIcon(getContext());
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setTitle(getTitle(getContext()));
    }

    /**
     * Only the ATTENDED type depends on the count: ATTENDED with 9 gives NONE, ATTENDED with 10
     * gives MENU, and every other type always gives MENU.
     */
    private void updateSearchViewType(int eventCount) {
        if (getViewType() == EventsListPresenter.View.Type.ATTENDED && eventCount < MIN_EVENTS_FOR_ENABLING_SEARCH) {
            setSearchType(SearchType.NONE);
        } else {
            setSearchType(SearchType.MENU);
        }
    }

    @Override
    public int getSearchViewId() {
        return R.id.search_view;
    }

    @Override
    public void configureSearchView(SearchView searchView) {
        super.configureSearchView(searchView);
        searchView.setHint(getString(R.string.search_events));
    }

    /**
     * Used by setupToolbar for the toolbar title; an ordinal beyond 3 yields an empty title.
     */
    @Override
    public String getTitle(Context context) {
        // cases follow the declaration order of the view types
        switch (getViewType().ordinal()) {
            case 0:
                return context.getString(R.string.featured_events);
            case 1:
                return context.getString(R.string.your_events);
            case 2:
                return context.getString(R.string.upcoming);
            case 3:
                return context.getString(R.string.past_events);
            default:
                return "";
        }
    }

    @Override
    public EventsListPresenter.View.Type getViewType() {
        // The cast requires the fragment's params to be EventsListParams; any other params type
        // throws ClassCastException here and in every caller of getViewType.
        EventsListParams params = (EventsListParams) getParams(this);
        return params.getType();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills appId, both presenters, the global prefs and keenHelper; this must happen before
        // onStart, which uses both presenters.
        component.createFlavourAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from a count of 0, so an ATTENDED list begins without search until renderEvents
        // reports at least 10 events.
        updateSearchViewType(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        eventsListPresenter.attachView(this);
        // searchObs comes from the base class; each emitted query is handled by
        // EventsSearchConsumer.
        serialSubscription.set(searchObs.subscribe(new EventsSearchConsumer(this)));
        // The method reference is cast to ColorsPresenter.View so color updates reach
        // applyAppearanceColors, which needs the toolbar from onViewCreated.
        colorsPresenter.attachView((ColorsPresenter.View) this::applyAppearanceColors);
    }

    @Override
    public void onStop() {
        // swaps out the current search subscription
        Disposable disposable = Disposable.empty();
        // Setting the empty disposable disposes the subscription made in onStart, so queries stop
        // before the presenters are detached.
        serialSubscription.set(disposable);
        eventsListPresenter.detachView();
        colorsPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar becomes the action bar first; setupToolbar then sets the icon and title and
        // stores navigationIcon for later tinting.
        getBaseActivity().setSupportActionBar(toolbar);
        setupToolbar();
        // The spinner stays visible until the first renderEvents call hides it.
        progressView.show();
        // The showCheckout flag from the params goes to the adapter; checkout taps go through
        // LeaveConfirmationConsumer and item taps through EventClickConsumer2.
        eventsAdapter = new ListEventCardAdapter(getActivity(), ((EventsListParams) getParams(this)).getShowCheckout());
        eventsAdapter.setCheckoutAction(new LeaveConfirmationConsumer(this));
        eventsAdapter.setOnItemClickListener(new EventClickConsumer2(this));
        recyclerView.setAdapter(eventsAdapter);
        recyclerView.addItemDecoration(new TwoWayDividerDecoration(getActivity(), R.drawable.divider_guide_section_header, 1, R.drawable.default_divider));
        setupSwipeToRefresh(swipeRefreshLayout);
    }

    @Override
    public void renderEvents(List<Event> events) {
        // Any delivery ends both the initial spinner and a pull-to-refresh spinner before the
        // search mode and items are updated.
        progressView.hide();
        swipeRefreshLayout.setRefreshing(false);
        updateSearchViewType(events.size());
        // ATTENDED lists are grouped through DataUtils.sort; other types are sorted in place
        // relative to today's date, so the presenter must pass a mutable list or Collections.sort
        // throws.
        if (getViewType() == EventsListPresenter.View.Type.ATTENDED) {
            DataUtils.SortedData<Event> sortedData = DataUtils.sort(getActivity(), events);
            eventsAdapter.setItems(sortedData);
        } else {
            Collections.sort(events, EventsComparator.forDate(LocalDate.now()));
            eventsAdapter.setItems(events);
        }
    }

    @OnClick(R.id.search_events)
    public void searchEvents() {
        // Opens the event search screen with empty params.
        contentSwitcher().switchContent(ContentTypes.EVENTS_SEARCH, Empty.create());
    }

    @Override
    public void setReloading(boolean reloading) {
        swipeRefreshLayout.setRefreshing(reloading);
    }

    @Override
    public void showEmptySearch(boolean show, String query) {
        // Both search buttons are always hidden here; when show is true the list is hidden and the
        // empty text shows the search icon and the query.
        searchEvents.setVisibility(View.GONE);
        searchEventsMoto.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_search_empty, 0, 0);
        emptyTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyTextView.setText(getString(R.string.no_results_found_for_s, query));
    }

    @Override
    public void showEmptyState(boolean show) {
        swipeRefreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_events_empty, 0, 0);
        emptyTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyTextView.setText(R.string.no_events);
        // Only ATTENDED lists offer the search buttons, and only while the empty state is shown;
        // all other types keep them hidden.
        if (getViewType() != EventsListPresenter.View.Type.ATTENDED) {
            searchEvents.setVisibility(View.GONE);
            searchEventsMoto.setVisibility(View.GONE);
        } else {
            searchEvents.setVisibility(show ? View.VISIBLE : View.GONE);
            searchEventsMoto.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Needs setupToolbar to have run, because navigationIcon is null before then.
     */
    public void applyAppearanceColors(AppearanceSettings.Colors colors) {
        navigationIcon.setTint(colors.foreground());
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.text());
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }
}
