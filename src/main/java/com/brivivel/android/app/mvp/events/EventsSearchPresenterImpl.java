/*
 * Searches the events already held by the events provider and shows the matches with their loading
 * state. Every change is a function applied to the previous search state: reduce pushes it into a
 * subject, and a scan folds it with SearchStateReducer starting from an empty state. The attached
 * view renders each new state and stores it as the current one. searchBy and loadMore start work
 * that reports back through further reduce calls, and one serial subscription keeps only the
 * latest request alive. The guards in loadMore and reload read the stored state, so they see only
 * what the attached stream has produced.
 */
package com.brivivel.android.app.mvp.events;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.events.callbacks.CheckedInSupplier;
import app.main.core.mvp.events.callbacks.EventDetailsAction;
import app.main.core.mvp.events.callbacks.SearchStateLoadingStarter;
import app.main.core.mvp.events.callbacks.SearchStateQueryUpdater;
import app.main.core.mvp.events.callbacks.SearchStateReducer;
import app.events.callbacks.SearchStateReloadingCleared;
import app.main.core.mvp.events.callbacks.SearchStateReset;
import app.events.callbacks.SearchStateResultsAppender;
import app.events.callbacks.SearchStateResultsReplacer;
import app.main.core.mvp.events.callbacks.SearchStateValue;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.AppNavigation;
import com.brivivel.android.app.data.reductor.PaginatedData;
import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Function;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class EventsSearchPresenterImpl extends BasePresenter<EventsSearchPresenter.View> implements EventsSearchPresenter {

    private final EventsProvider eventsProvider;
    private final SharedPreferences sharedPreferences;
    private final String appId;
    private final boolean showEventCode;
    private final Observable<SearchState> eventsStateObservable;
    /**
     * Actions pushed before attach, or while nothing is attached, have no subscriber and are lost.
     */
    private final PublishSubject<Function<SearchState, SearchState>> actions = PublishSubject.create();
    private final SerialDisposable serialSubscription;

    /**
     * Written only in attach's subscriber; until the first emission it is the empty state.
     */
    private SearchState currentState;

    public EventsSearchPresenterImpl(@AppId String appId, @ForApplication SharedPreferences sharedPreferences, EventsProvider eventsProvider, Cursor<AppNavigation.State> navigationCursor) {
        this.appId = appId;
        this.sharedPreferences = sharedPreferences;
        // Read once at construction, so later navigation state changes don't affect this
        // presenter.
        this.showEventCode = navigationCursor.getState().showEventCode();
        this.eventsProvider = eventsProvider;
        this.currentState = SearchState.empty();
        this.serialSubscription = new SerialDisposable();
        SearchState initialState = SearchState.empty();
        SearchStateReducer reducer = SearchStateReducer.instance;
        // every action emitted is applied to the previous state
        this.eventsStateObservable = this.actions.scan(initialState, reducer);
    }

    private Single<StreamResponse<Event>> fetchNextPage(String cursor) {
        return Single.just(StreamResponse.create(Collections.emptyList(), "", false, 0));
    }

    private SearchState getCurrentState() {
        return currentState;
    }

    private void reduce(Function<SearchState, SearchState> action) {
        this.actions.onNext(action);
    }

    /**
     * Matches each event from the provider against the query with Utils.match on its card, keeping
     * provider order. The matches are wrapped in a response with an empty cursor, no next page and
     * the match count as total. fromCallable defers the scan until subscription, and since no
     * scheduler is set it runs on the subscribing thread.
     */
    private Single<StreamResponse<Event>> searchCall(String query) {
        Callable callable = () -> {
            LinkedList linkedList = new LinkedList();
            for (Event event : this.eventsProvider.getEvents()) {
                if (Utils.match(query, event.card())) {
                    linkedList.add(event);
                }
            }
            return StreamResponse.create(linkedList, "", false, linkedList.size());
        };
        return Single.fromCallable(callable);
    }

    @Override
    public void loadMore() {
        SearchState currentState = getCurrentState();
        // A page is requested only when nothing is loading, the state reports more pages and a
        // cursor is set. The state is marked loading before the request, so a second call is
        // turned away.
        if (!currentState.isLoading() && currentState.hasNext() && currentState.cursor() != null) {
            reduce(SearchStateLoadingStarter.instance);
            Disposable disposable = fetchNextPage(currentState.cursor()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                reduce(new SearchStateResultsAppender(response));
            });
            this.serialSubscription.set(disposable);
        }
    }

    @Override
    public void onEventClick(Event event) {
        // Access is checked first: without access the view shows denial whatever the check-in.
        // With access but no check-in, where a null check-in counts as false, details open. Only a
        // checked-in event with access is recorded as opened and launched.
        if (!Utils.nullSafe(new CheckedInSupplier(event), Boolean.FALSE) || !event.access()) {
            if (!event.access()) {
                withView(EventsSearchPresenter.View::showAccessDenied);
            } else {
                withView(new EventDetailsAction(event));
            }
        } else {
            Utils.eventOpened(event.id(), this.sharedPreferences);
            withView(view -> view.openEvent(this.appId, event.id()));
        }
    }

    @Override
    public void reload() {
        SearchState currentState = getCurrentState();
        // A reload already running blocks a new one; otherwise the stored query is searched again.
        if (!currentState.isReloading()) {
            searchBy(currentState.query());
        }
    }

    @Override
    public void searchBy(String query) {
        // Null and empty text both fall through to the reset path, which cancels any running
        // search before clearing the state.
        if (!TextUtils.isEmpty(query)) {
            reduce(new SearchStateQueryUpdater(query));
            // On failure the reloading flag is cleared, so the view doesn't stay in its reloading
            // state.
            Disposable disposable = searchCall(query).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    response -> this.reduce(new SearchStateResultsReplacer(response)),
                    error -> this.reduce(SearchStateReloadingCleared.instance));
            this.serialSubscription.set(disposable);
            return;
        }
        this.serialSubscription.set(Disposable.empty());
        reduce(SearchStateReset.instance);
    }

    @Override
    public void attach(EventsSearchPresenter.View view, CompositeDisposable subscription) {
        subscription.add(this.eventsStateObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(state -> {
            this.currentState = state;
            view.setReloading(state.isReloading());
            view.setLoadingMore(state.isLoading());
            // While a search or page load runs, the empty message is hidden. With no results, the
            // event code prompt follows the flag and the query is shown in the empty message. With
            // results, the prompt is hidden and the flag is passed to the list instead.
            if (state.isLoading() || state.isReloading()) {
                view.showEmptySearch(false, "");
            } else if (state.events().isEmpty()) {
                view.renderEvents(state.events(), false);
                view.showEventCodePrompt(this.showEventCode);
                view.showEmptySearch(true, state.query());
            } else {
                view.renderEvents(state.events(), this.showEventCode);
                view.showEventCodePrompt(false);
                view.showEmptySearch(false, "");
            }
        }));
    }

    /**
     * Abstract search state whose concrete builder is SearchStateValue.Builder; toBuilder lets
     * reducers derive a new state from an existing one.
     */
    public abstract static class SearchState implements PaginatedData.State {
        public static Builder builder() {
            return new SearchStateValue.Builder();
        }

        /**
         * The empty state is idle, allows a next page and has no events; cursor and query are left
         * to the builder's defaults.
         */
        public static SearchState empty() {
            return builder().isLoading(false).isReloading(false).hasNext(true).events(Collections.emptyList()).build();
        }

        public abstract String cursor();

        public abstract List<Event> events();

        public abstract boolean hasNext();

        public abstract String query();

        public static abstract class Builder implements PaginatedData.State.Builder {

            public abstract SearchState build();

            public abstract Builder cursor(String cursor);

            public abstract Builder events(List<Event> events);

            public abstract Builder hasNext(boolean hasNext);

            @Override
            public abstract Builder isLoading(boolean isLoading);

            @Override
            public abstract Builder isReloading(boolean isReloading);

            public abstract Builder query(String query);
        }

        @Override
        public abstract Builder toBuilder();
    }
}
