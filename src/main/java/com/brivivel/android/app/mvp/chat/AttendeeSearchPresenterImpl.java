/*
 * Drives a paged attendee list for search, either across all attendees or within one conversation
 * once setConversationId has a value. All list data lives in one State held by a BehaviorSubject,
 * and every change goes through swap, which applies an update function to the latest State and
 * emits the result. attach subscribes several view pipelines to that subject; each is mapped,
 * deduplicated and moved to the main thread. attach also creates the SerialDisposable that search
 * and loadMore use for requests. The subject lives as long as the presenter, so state survives
 * detach and is replayed on the next attach.
 */
package com.brivivel.android.app.mvp.chat;

import android.text.TextUtils;

import app.chat.rx.ArrayAttendeesPageFunction;
import app.chat.rx.AttendeeSearchStateImpl;
import app.chat.rx.AttendeesLoadedConsumer;
import app.chat.rx.AttendeesPageFunction;
import app.chat.rx.ClearLoadingStateFunction;
import app.chat.rx.EmptyFiltersOnErrorFunction;
import app.chat.rx.ErrorToObservableFunction;
import app.chat.rx.NewQueryStateFunction;
import app.chat.rx.NonEmptyAttendeesFunction;
import app.chat.rx.NonEmptyAttendeesPredicate;
import app.chat.rx.NotLoadingPredicate;
import app.chat.rx.SetAvailableFiltersFunction;
import app.chat.rx.SetErrorFunction;
import app.chat.rx.SetFilterFunction;
import app.chat.rx.SetLoadingMoreFunction;

import com.brivivel.android.app.model.ScrollableListResponse;
import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFetchConfig;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.attendee.AttendeeFilterKt;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.actions.Function;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class AttendeeSearchPresenterImpl extends BasePresenter<AttendeeSearchPresenter.View> implements AttendeeSearchPresenter {

    private final RpcApi rpcApi;
    private final UserProfileProvider profileProvider;

    /**
     * Source of truth for the list; a BehaviorSubject, so each new subscriber gets the latest
     * State at once.
     */
    private final BehaviorSubject<State> stateObservable;
    /**
     * Created on each attach and added to the view's CompositeDisposable. set() disposes the
     * previous request, so only one search or page fetch runs at a time, and a new search cancels
     * a pending page.
     */
    private SerialDisposable serialSubscription;
    /**
     * Last value passed to search; applyFilter reuses it when it re-runs the search.
     */
    private boolean excludeMe;

    /**
     * Null means global attendees; otherwise requests target this conversation. It is read at
     * request time, so a change affects only later requests.
     */
    private String conversationId;

    public AttendeeSearchPresenterImpl(RpcApi rpcApi, UserProfileProvider profileProvider) {
        this.rpcApi = rpcApi;
        this.profileProvider = profileProvider;

        // Starting state has no attendees, a null cursor, hasNext true and a total of 0; the null
        // cursor keeps loadMore idle until a State with a cursor is set.
        stateObservable =
                BehaviorSubject.createDefault(
                        new AttendeeSearchStateImpl.StateBuilder()
                                .isRefreshing(false)
                                .attendees(Collections.emptyList())
                                .cursor(null)
                                .availableFilters(AttendeeAvailableFilters.empty())
                                .filter(AttendeeFilter.empty())
                                .query("")
                                .hasNext(true)
                                .isLoadingMore(false)
                                .totalCount(0)
                                .error(null)
                                .build()
                );
    }

    private State currentState() {
        return stateObservable.getValue();
    }

    /**
     * True between attach and the disposal of the CompositeDisposable given to it, since that
     * disposal also disposes serialSubscription.
     */
    private boolean isAttached() {
        return serialSubscription != null && !serialSubscription.isDisposed();
    }

    /**
     * When excludeMe is set and a profile exists, removes the first attendee whose badge id equals
     * the user's own, changing the given list in place, and returns true; at most one entry is
     * removed. Callers lower the total by one on true, e.g. a server total of 120 with the user in
     * the page gives 119.
     */
    private boolean removeSelf(List<Attendee> attendees) {
        Profile profile = profileProvider.profile();
        if (profile != null && excludeMe) {
            for (int i = 0; i < attendees.size(); i++) {
                if (profile.badge().id().equals(attendees.get(i).badge().id())) {
                    attendees.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adapts a conversation response to the stream shape; a null next-page cursor becomes an empty
     * string.
     */
    private static <T> StreamResponse<T> scrollableListToStream(ScrollableListResponse<T> responsePage) {
        return StreamResponse.create(
                responsePage.items(),
                responsePage.nextPageCursor() != null ? responsePage.nextPageCursor() : "",
                responsePage.hasNext(),
                responsePage.totalCount()
        );
    }


    /**
     * Picks the global or the conversation endpoint by conversationId; only the conversation
     * result needs conversion.
     */
    private Single<StreamResponse<Attendee>> initialAttendeesFetch(AttendeeFetchConfig config) {
        return conversationId == null
                ? rpcApi.attendeesInitialConfig(config)
                : rpcApi.conversationAttendeesInitialFetch(conversationId, config).map(AttendeeSearchPresenterImpl::scrollableListToStream);
    }

    /**
     * Fetches the page after the cursor stored in the current State; the conversation variant
     * receives only that cursor.
     */
    private Single<StreamResponse<Attendee>> fetchAttendeesPage() {
        return conversationId == null
                ? rpcApi.attendeesFetchPage(currentState().getCursor())
                : rpcApi.conversationAttendeesFetchPage(currentState().getCursor()).map(AttendeeSearchPresenterImpl::scrollableListToStream);
    }

    /**
     * Single write path: reads the latest State, applies the update and emits the result to every
     * pipeline set up in attach. It runs on the caller's thread.
     */
    private void swap(Function<State, State> updateFunc) {
        stateObservable.onNext(
                updateFunc.apply(
                        currentState()
                )
        );
    }

    @Override
    public void applyFilter(AttendeeFilter filter) {
        // The filter is stored first so the search below reads it back from the state, together
        // with the stored query and the last excludeMe value.
        swap(new SetFilterFunction(filter));
        search(currentState().getQuery(), excludeMe);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The subject outlives the view, so ClearLoadingStateFunction is applied to the kept state
        // after the base detach, before a later attach replays it.
        swap(ClearLoadingStateFunction.INSTANCE);
    }

    @Override
    public void loadMore() {
        // Runs only when no refresh or page load is under way, the state says more pages exist and
        // a cursor is known. Repeat calls while a page loads are dropped, because the flag is set
        // just below.
        if (
            !currentState().getIsRefreshing()
            && !currentState().getIsLoadingMore()
            && currentState().getHasNext()
            && currentState().getCursor() != null
        ) {
            swap(SetLoadingMoreFunction.INSTANCE);
            // When detached, no request is made.
            if (isAttached()) {
                serialSubscription.set(
                        fetchAttendeesPage().subscribe(
                                (response) -> {
                                    // Copies the loaded list so the current State's list stays
                                    // unchanged, then appends the new page after the user has been
                                    // removed from it.
                                    final ArrayList<Attendee> attendees = new ArrayList<>(currentState().getAttendees());
                                    List<Attendee> remoteAttendees = new ArrayList<>(response.items());
                                    // On removal the total is the response total minus one;
                                    // otherwise the State's existing total is kept, not the
                                    // response's. E.g. state total 119 and response total 120 with
                                    // the user present gives 119; without the user, 119 is kept.
                                    int totalCount =  removeSelf(remoteAttendees) ? response.totalCount() - 1 : currentState().getTotalCount();
                                    attendees.addAll(remoteAttendees);
                                    swap(new ArrayAttendeesPageFunction(attendees, response, totalCount));
                                },
                                this::onLoadingError
                        )
                );
            }
        }
    }

    @Override
    public void search(String query, boolean excludeMe) {
        // Stored even when detached, for applyFilter and later page loads.
        this.excludeMe = excludeMe;
        // The query goes into the state before the attach check, so a detached call records the
        // query without making a request.
        swap(new NewQueryStateFunction(query));
        if (isAttached()) {
            final AttendeeFilter filter = currentState().getFilter();
            final AttendeeFetchConfig fetchConfig;
            // An empty query with an empty filter uses a fetch config with "firstName"; any query
            // text or filter makes a search config instead.
            if (TextUtils.isEmpty(query) && AttendeeFilterKt.isEmpty(filter)) {
                fetchConfig = AttendeeFetchConfig.fetch("firstName");
            } else {
                fetchConfig = AttendeeFetchConfig.search(query, filter);
            }
            // set() disposes a pending search or page request, so an older response cannot
            // overwrite this one.
            serialSubscription.set(
                    initialAttendeesFetch(fetchConfig)
                            .subscribe(
                                    (response) -> {
                                        final List<Attendee> items = response.items();
                                        // Removes the user from the response's own list and lowers
                                        // the server total by one when found.
                                        final int totalCount = removeSelf(items) ? response.totalCount() - 1 : response.totalCount();
                                        swap(new AttendeesPageFunction(items, response, totalCount));
                                    },
                                    this::onLoadingError
                            )
            );
        }
    }

    @Override
    public void selectFilter() {
        // The filter picker opens only when the server has offered filters.
        if (!currentState().getAvailableFilters().isEmpty()) {
            withView((view) -> view.onSelectFilter(currentState().getAvailableFilters(), currentState().getFilter()));
        }
    }

    @Override
    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Errors are stored in the state, where the first attach pipeline picks them up.
     */
    private void onLoadingError(Throwable e) {
        swap(new SetErrorFunction(e));
    }

    @Override
    public void attach(AttendeeSearchPresenter.View view, CompositeDisposable subscription) {
        // A fresh SerialDisposable for each attach; adding it to the composite ties request
        // lifetime to this view.
        subscription.add(serialSubscription = new SerialDisposable());

        // ============= state subscriptions

        subscription.add(
                stateObservable
                // only states where loading has finished
                .filter(NotLoadingPredicate.INSTANCE)
                .distinctUntilChanged()
                // switch to error if such occurs
                .flatMap(
                        ErrorToObservableFunction.INSTANCE,
                        false,
                        Integer.MAX_VALUE
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new AttendeesLoadedConsumer(view),
                        view::onAttendeesLoadingError
                )
        );

        // Loading flags are mapped to booleans and deduplicated, so the view hears only changes,
        // plus the current value on subscribe.
        subscription.add(
                stateObservable
                .map(State::getIsRefreshing)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        view::onAttendeesLoading
                )
        );

        subscription.add(
                stateObservable
                .map(State::getIsLoadingMore)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        view::onAttendeesLoadingMore
                )
        );

        subscription.add(
                stateObservable
                .map(NonEmptyAttendeesFunction.INSTANCE)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        view::onFilteringEnabled
                )
        );

        // The filter is reported only for states passing NonEmptyAttendeesPredicate, and only when
        // it differs from the last one sent.
        subscription.add(
                stateObservable
                .filter(NonEmptyAttendeesPredicate.INSTANCE)
                .map(State::getFilter)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        view::onFilterApplied
                )
        );

        // now load available filters settings
        subscription.add(
                rpcApi.attendeeAvailableFilters()
                        .onErrorReturn(EmptyFiltersOnErrorFunction.INSTANCE)
                        .subscribe(
                                (filters) -> swap(new SetAvailableFiltersFunction(filters))
                        )
        );
    }

    /**
     * Snapshot read by every pipeline. The constructor builds the first one with
     * AttendeeSearchStateImpl.StateBuilder, and toBuilder gives a Builder for a changed copy.
     */
    public static abstract class State {
        public abstract List<Attendee> getAttendees();
        public abstract String getQuery();
        public abstract boolean getIsRefreshing();
        public abstract boolean getIsLoadingMore();
        public abstract int getTotalCount();
        public abstract boolean getHasNext();
        /**
         * Null until a State carrying a cursor is set; loadMore requires it to be non-null.
         */
        public abstract String getCursor();
        /**
         * Set through onLoadingError.
         */
        public abstract Throwable getError();
        public abstract AttendeeAvailableFilters getAvailableFilters();
        public abstract AttendeeFilter getFilter();

        public static abstract class Builder {
            public abstract Builder attendees(List<Attendee> attendees);
            public abstract Builder query(String query);
            public abstract Builder isRefreshing(boolean isRefreshing);
            public abstract Builder isLoadingMore(boolean isLoadingMore);
            public abstract Builder totalCount(int totalCount);
            public abstract Builder hasNext(boolean hasNext);
            public abstract Builder cursor(String cursor);
            public abstract Builder error(Throwable error);
            public abstract Builder availableFilters(AttendeeAvailableFilters availableFilters);
            public abstract Builder filter(AttendeeFilter filter);

            public abstract State build();
        }

        public abstract Builder toBuilder();
    }

}
