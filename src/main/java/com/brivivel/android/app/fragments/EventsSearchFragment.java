/*
 * Shows a searchable list of events and lets the user open one or enter an event code, with an
 * EventsSearchPresenter deciding what the screen shows. The presenter is attached in onStart and
 * detached in onStop. Between those calls the inherited search stream feeds an
 * EventsSearchQueryListener, which is held in a SerialDisposable so that only one query
 * subscription exists at a time. The presenter drives the widgets through the View callbacks
 * (renderEvents, setReloading, showEmptySearch and the rest). Clicks, pull-to-refresh and scroll
 * paging go back to the fragment or the presenter through small listener objects. Choosing an
 * event logs it to analytics and switches the content to an event card.
 */
package com.brivivel.android.app.fragments;

import io.reactivex.rxjava3.disposables.Disposable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callbacks.EventsSearchClickConsumer;
import app.ui.callbacks.EventsSearchQueryListener;
import app.ui.callbacks.EventsSearchRefreshListener;
import app.ui.callbacks.FindEventClickListener;
import app.ui.callbacks.FindEventOpener;
import app.ui.callbacks.SearchInputTypeSetter;
import app.navigation.params.FragmentArgs;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.EventsSearchAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsSearchPresenter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration;
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.search.SearchView;

import io.reactivex.rxjava3.disposables.SerialDisposable;

import java.util.List;

import javax.inject.Inject;

public class EventsSearchFragment extends AbstractSearchableFragment<SearchView>
        implements ParametrizedFragment, EventsSearchPresenter.View, AppStageInjectable {
    /**
     * Passed to LoadMoreScrollListener as its threshold, together with the list's layout manager.
     */
    private static final int LOAD_MORE_THRESHOLD = 5;
    public static final int INITIAL_VALUE = 0;

    @Inject
    public EventsSearchPresenter eventsSearchPresenter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.empty_text)
    public TextView emptyText;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.progress_wheel)
    public MaterialProgressView progressWheel;

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.enter_event_code)
    public View enterEventCode;

    @BindDimen(R.dimen.margin_tiny)
    public int marginTiny;

    @Inject
    public KeenHelper keenHelper;

    private EventsSearchAdapter eventsSearchAdapter;

    /**
     * Setting a new disposable here disposes the one it replaces, so repeated start/stop cycles
     * never leave two query subscriptions running.
     */
    private SerialDisposable serialSubscription = new SerialDisposable();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_events_search;
    }

    @Override
    public void configureSearchView(SearchView searchView) {
        super.configureSearchView(searchView);

        searchView.setHint(getString(R.string.search_events));
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent
                .createFlavourAppComponent()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSearchType(SearchType.STANDALONE);

    }

    @Override
    public void onStart() {
        super.onStart();

        // The presenter is attached before queries start flowing. onStop reverses this, cutting
        // queries off before detaching, so query callbacks only run while the presenter has a
        // view.
        eventsSearchPresenter.attachView(this);

        serialSubscription.set(
                searchObs.subscribe(
                        new EventsSearchQueryListener(this)));
    }

    @Override
    public void onStop() {

        // replace the search subscription with a disposed one
        serialSubscription.set(Disposable.empty());

        // Detaching comes after the query subscription is replaced, mirroring the order in
        // onStart.
        eventsSearchPresenter.detachView();

        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setSupportActionBar(toolbar);

        // Clears every compound drawable so the no-results text shows without icons.
        emptyText.setCompoundDrawables(null, null, null, null);

        eventsSearchAdapter = new EventsSearchAdapter(getActivity());
        eventsSearchAdapter.setOnEventClickListener(new EventsSearchClickConsumer(this));
        eventsSearchAdapter.setOnEventCodeClickListener(new FindEventOpener(this));

        swipeRefreshLayout.setOnRefreshListener(new EventsSearchRefreshListener(this));
        enterEventCode.setOnClickListener(new FindEventClickListener(this));

        // Only top and bottom padding change, to marginTiny. Start and end keep their layout
        // values, and the item decoration uses the same dimension.
        recyclerView.setPaddingRelative(
                recyclerView.getPaddingStart(),
                marginTiny,
                recyclerView.getPaddingEnd(),
                marginTiny);

        recyclerView.setAdapter(eventsSearchAdapter);
        recyclerView.addItemDecoration(new BetweenItemsDecoration(marginTiny));

        // Assumes the layout declares a LinearLayoutManager. Any other manager type throws
        // ClassCastException here.
        final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Paging is left to the presenter, which later reports state through setLoadingMore and
        // renderEvents.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(LOAD_MORE_THRESHOLD, lm) {
            @Override
            public void loadMore() {
                eventsSearchPresenter.loadMore();
            }
        });

        // Applies the shared input-type setup through the base class's search view access.
        withSearchView(SearchInputTypeSetter.instance);
    }

    @Override
    public void openEvent(String orgId, String eventId) {
        // Opens the event in a separate activity, built from both the organisation and event ids.
        startActivity(IntentUtils.createOpenEventIntent(getActivity(), orgId, eventId));
    }

    @Override
    public void renderEvents(List<Event> events, boolean hasMore) {
        eventsSearchAdapter.setEvents(events, hasMore);
    }

    @Override
    public void setLoadingMore(boolean isLoadingMore) {
        // Paging progress reuses the pull-to-refresh spinner rather than the full-screen progress
        // wheel.
        swipeRefreshLayout.setRefreshing(isLoadingMore);
    }

    @Override
    public void setReloading(boolean reloading) {

        // The swipe spinner is always cleared first, so a reload shows only the progress wheel.
        // For example, setReloading(true) turns the spinner off and shows the wheel, and
        // setReloading(false) turns both off.
        swipeRefreshLayout.setRefreshing(false);

        if (reloading) {
            progressWheel.show();
        } else {
            progressWheel.hide();
        }
    }

    @Override
    public void showAccessDenied() {
        Utils.showAlert(getBaseActivity(), getString(R.string.event_access_denied));
    }

    @Override
    public void showEmptySearch(boolean empty, String query) {
        // The text is set even when it ends up hidden. It is shown only when empty is true and the
        // query has text. With empty true and an empty query, both the text and the list are gone.
        // With empty false, the text is gone and the list is visible.
        emptyText.setText(getString(R.string.no_results_found_for_s, query));
        emptyText.setVisibility(empty && !TextUtils.isEmpty(query) ?
                View.VISIBLE : View.GONE);

        swipeRefreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEventCard(Event event) {

        // Analytics is reported with the event id before the content switch.
        keenHelper.reportOpenEventProfile(event.id());

        contentSwitcher().switchContent(ContentTypes.EVENT_CARD, EventCardParams.forSimpleEvent(event));
    }

    @Override
    public void showEventCodePrompt(boolean show) {
        enterEventCode.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public ContentParams getParams() {
        // Parameters come from this fragment's arguments rather than from a field.
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public int getSearchViewId() {
        return R.id.search_view;
    }
}
