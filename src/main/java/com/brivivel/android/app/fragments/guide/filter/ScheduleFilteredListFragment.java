/*
 * Shows the sessions of one schedule as a filterable list with sticky section headers, sorted with
 * the feature's session comparator. The schedule id and the filter come from the ContentParams
 * read through getParams. The schedule stream comes from ScheduleProvider, is moved to the main
 * thread and is mapped by ScheduleFeatureHandler. The sessions come from a
 * SelectedTicketSessionIterable over that feature. The adapter is created in onCreate and wired in
 * onViewCreated to the recycler view, the sticky header layout and a debounced layout-state
 * stream; between onStart and onStop the fragment acts as the modification presenter's view.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.guide.handlers.filter.TicketSessionModifier;
import app.guide.handlers.filter.DelayedTriggerFunction;
import app.guide.handlers.filter.SelectedTicketSessionIterable;
import app.guide.handlers.filter.NonEmptyStatePredicate;
import app.guide.handlers.filter.ScheduleFeatureHandler;
import app.navigation.params.FragmentArgs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.schedule.FilteredSessionsAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.SchedulesState;
import com.brivivel.android.app.data.reductor.TimeZoneSettings;
import com.brivivel.android.app.fragments.schedule.SessionRegistrationDialogs;
import com.brivivel.android.app.fragments.schedule.TicketRegistrationDialogsKt;
import com.brivivel.android.app.fragments.schedule.TicketRegistrationParams;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;
import com.brivivel.android.app.mvp.schedule.ScheduleUtils;
import com.brivivel.android.app.mvp.schedule.SessionRegistrationModificationPresenter;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.RxStateLinearLayoutManager;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.search.FilterSearchView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.threeten.bp.ZoneId;

/**
 * Fragment with a filtered list of sessions.
 */
public class ScheduleFilteredListFragment
        extends BaseFilteredListFragment<ScheduleFilterData, Session, ScheduleFeature>
        implements
        AppStageInjectable,
        ParametrizedFragment,
        SessionRegistrationModificationPresenter.View {

    public static final int DEFAULT_VALUE = 0;

    public KeenHelper mKeenHelper;
    public SessionReminderController mSessionReminderController;
    public ScheduleProvider scheduleProvider;
    public ScheduleConfigsProvider scheduleConfigsProvider;
    public SessionRegistrationModificationPresenter modificationPresenter;

    /**
     * Created once in onCreate; applyDisplaySettings and setItemsToAdapter both write to it, so
     * neither may run before onCreate.
     */
    private FilteredSessionsAdapter mAdapter;

    public static ScheduleFilteredListFragment create(ScheduleFilteredListParams params) {
        return ContentSwitcherCompat.asFragment(params, ScheduleFilteredListFragment.class);
    }

    /**
     * Builds the filter screen's input: the unique tracks as a list, trackIndexCache mapping each
     * track id to its position in that list, and one StrippedSession per session built with that
     * map. For tracks with ids A and B the map is {A=0, B=1}; if two tracks shared an id, put
     * would keep the later index.
     */
    private static ScheduleFiltersFragment getFiltersFragment(
            List<Session> originalItems,
            ScheduleFeature featureMetadata,
            ScheduleFilterData filterData,
            Context context
    ) {
        ArrayList<Track> tracks = new ArrayList<>(ScheduleFiltersHelper.getUniqueTracks(originalItems, featureMetadata, context));
        HashMap<String, Integer> trackIndexCache = new HashMap<>();
        for (int i = 0; i < tracks.size(); i++) {
            trackIndexCache.put(tracks.get(i).id(), i);
        }

        // Presized to the session count, because exactly one StrippedSession is added per session.
        ArrayList<StrippedSession> strippedSessions = new ArrayList<>(originalItems.size());
        for (Session session : originalItems) {
            strippedSessions.add(new StrippedSession(session, trackIndexCache));
        }

        return new ScheduleFiltersFragmentBuilder(strippedSessions, tracks, filterData)
                .build();
    }

    public static ScheduleFiltersFragment createFiltersFragment(
            List<Session> originalItems,
            ScheduleFeature featureMetadata,
            Context context
    ) {
        // The public entry starts from an empty ScheduleFilterData, whereas getFilterFragment
        // passes the current filters value.
        return getFiltersFragment(originalItems, featureMetadata, new ScheduleFilterData(), context);
    }

    @Override
    public ScheduleFilterData getFilterData() {
        // The cast means that arguments holding any other ContentParams type throw
        // ClassCastException here, and the same holds for the other casts in this class.
        return ((ScheduleFilteredListParams) getParams()).getFilterData();
    }

    @Override
    public Observable<ScheduleFeature> getFeatureMetadataObservable() {
        String scheduleId = ((ScheduleFilteredListParams) getParams()).getFeatureId();

        // observeOn comes before map, so ScheduleFeatureHandler runs on the Android main thread.
        return scheduleProvider.getScheduleUpdates(scheduleId)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ScheduleFeatureHandler(this));
    }

    @Override
    public Observable<Session> getItemsObservable(ScheduleFeature featureMetadata) {
        // The iterable receives this fragment as well as the feature; ObservableFromIterable emits
        // what it yields in iteration order, then completes.
        SelectedTicketSessionIterable sessions = new SelectedTicketSessionIterable(this, featureMetadata);
        return new ObservableFromIterable<>(sessions);
    }

    @Override
    public boolean filterItem(Session value, ScheduleFilterData filterData) {
        return filterData.check(value);
    }

    public boolean isFilterFeaturePresent(ScheduleFeature featureMetadata) {
        return ScheduleFiltersHelper.isFilterFeaturePresent(featureMetadata);
    }

    @Override
    public boolean hasFilters(List<Session> items, ScheduleFeature featureMetadata) {
        return ScheduleFiltersHelper.hasFilters(items, featureMetadata, getActivity());
    }

    @Override
    public BaseFilterFragment getFilterFragment(List<Session> items, ScheduleFeature featureMetadata) {
        return getFiltersFragment(items, featureMetadata, filters.getValue(), getActivity());
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireActivity throws if the fragment is not attached; mSessionReminderController must
        // already be injected.
        mAdapter = new FilteredSessionsAdapter(requireActivity(), mSessionReminderController, true);

        mAdapter.setSessionClickListener(this::onSessionClick);
        // Modification clicks go to a TicketSessionModifier holding this fragment, separately from
        // plain session clicks, which open the session.
        mAdapter.setModificationClickListener(new TicketSessionModifier(this));
    }

    private void onSessionClick(Session session) {

        // The feature id comes from the session's settings, not from the params, and the event is
        // sent before the session screen opens.
        mKeenHelper.reportObjectDetails(
                session.settings().featureId(),
                session.type(),
                session.id(),
                session.settings().featureId(),
                "feature"
        );

        contentSwitcher()
                .switchContent(ContentTypes.SESSION, SessionParams.create(session));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes reminder state first, then rebinds every row so that reminders changed while
        // the fragment was paused are shown.
        mSessionReminderController.update();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(),
                R.drawable.divider_guide_section_header,
                1,
                R.drawable.divider_guide_list
        ));

        // The sticky header view is prepared before the adapter is set, and attachToRecyclerView
        // runs only once both the recycler view and the adapter are in place.
        mAdapter.prepareStickyHeaderView(mStickyHeaderLayout);

        mRecyclerView.setAdapter(mAdapter);

        mStickyHeaderLayout.attachToRecyclerView(mRecyclerView, mAdapter);

        // A new layout manager is built each time the view is created; its layoutStates stream
        // drives the sticky header refresh.
        RxStateLinearLayoutManager layoutManager = new RxStateLinearLayoutManager(getActivity());

        // Only states that pass NonEmptyStatePredicate reach the debounce.
        Observable layoutStates = layoutManager.layoutStates.filter(NonEmptyStatePredicate.INSTANCE);
        DelayedTriggerFunction delayedTrigger = new DelayedTriggerFunction(this);
        // debounce with a selector holds each state until the observable that
        // DelayedTriggerFunction returns for it emits, and drops the state if a newer one arrives
        // first. A burst of layout passes therefore ends in one doTheStickyThing call on the main
        // thread. The Disposable is handed to unsubscribeOnDestroyView.
        unsubscribeOnDestroyView(
                layoutStates.debounce(delayedTrigger)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> mStickyHeaderLayout.doTheStickyThing(mRecyclerView, mAdapter))
        );
        // Installed only after the subscription exists, so the subscriber is already listening
        // when this manager performs its first layout.
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setItemsToAdapter(List<Session> items) {
        // Sorts the passed list in place, so the caller's list is reordered too; Collections.sort
        // is stable, so sessions the comparator ranks equal keep their incoming order.
        Collections.sort(items, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
        mAdapter.setItems(items);
    }

    // Applies the display time zone and past-session indication to the adapter
    public ScheduleFeature applyDisplaySettings(ScheduleFeature featureSettings) {
        TimeZoneSettings timeZoneSettings = scheduleConfigsProvider.scheduleTimeZoneSettings();

        final AppStageConfig appStageConfig =
                getBaseActivity().getAppConfigsProvider().getAppStageConfig();

        ZoneId displayTimezone = timeZoneSettings.displayTimeZoneFor(featureSettings);
        mAdapter.setDisplayTimezone(displayTimezone);
        mAdapter.indicatePastSessions(
                ScheduleUtils.shouldIndicatePastSessions(appStageConfig.data())
        );

        // Returns its argument unchanged, so the method can sit in a mapping chain and pass the
        // feature through.
        return featureSettings;
    }

    @Override
    public void onStart() {
        super.onStart();
        // attachView follows super.onStart and the matching detachView precedes super.onStop, so
        // the presenter holds this fragment only while it is started; the schedule id is read from
        // the params again on each start.
        modificationPresenter.attachView(this);
        String scheduleId = ((ScheduleFilteredListParams) getParams()).getFeatureId();
        modificationPresenter.setScheduleId(scheduleId);
    }

    @Override
    public void onStop() {
        modificationPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onModificationError(SchedulesState.ErrorType trigger) {
        // Every error type shows the same general alert.
        Utils.showGeneralErrorAlert(requireContext());
    }

    @Override
    public void onShowTicketRegistrationConfirmation(
            RegistrationSession session,
            RegistrationTicket ticket,
            Function0<Unit> onProceed
    ) {
        // Only the session and onProceed reach the confirmation dialog.
        TicketRegistrationDialogsKt.showOpenConfirmation(
                new MaterialDialog.Builder(requireContext()),
                session,
                onProceed
        );
    }

    @Override
    public void onShowModificationConfirmation(
            RegistrationSession session,
            RegistrationTicket ticket,
            ZoneId timeZone,
            List<? extends Session> overlappedSessions,
            Function0<Unit> onSubmit
    ) {
        // onSubmit::invoke adapts the Kotlin Function0 to the callback type the dialog helper
        // takes; getContext and getFragmentManager return null once the fragment is detached.
        SessionRegistrationDialogs.showModificationDialog(
                getContext(),
                getFragmentManager(),
                session,
                timeZone,
                overlappedSessions,
                onSubmit::invoke
        );
    }

    @Override
    public void onModificationDisabled(RegistrationSession session) {
        SessionRegistrationDialogs.showModificationDisabledDialog(getContext(), session);
    }

    @Override
    public void openTicketRegistration(RegistrationTicket ticket) {
        contentSwitcher()
                .switchContent(
                        ContentTypes.TICKET_SESSION_REGISTRATION,
                        new TicketRegistrationParams(ticket)
                );
    }

    public void onPrepareStandaloneSearch(FilterSearchView filterSearchView) {
        // When the params request search focus, the soft keyboard is forced visible before the
        // search view opens, and the same flag is passed as openSearchView's second argument; the
        // first argument here is always false.
        if (((ScheduleFilteredListParams) getParams()).getRequestSearchFocus()) {
            requireActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
        }

        filterSearchView.openSearchView(
                false,
                ((ScheduleFilteredListParams) getParams()).getRequestSearchFocus()
        );
    }

    @Override
    public ContentParams getParams() {
        // Read from the fragment arguments on every call; callers in this class cast the result to
        // ScheduleFilteredListParams.
        return FragmentArgs.getContentParams(this);
    }
}
