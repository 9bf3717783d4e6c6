/*
 * Presents a locally held list of events for one list type, filtered by a search query. On attach,
 * the events stream from the events provider is combined with the latest search text. Each pair is
 * filtered with a predicate chosen by the view's type, and the result goes to a consumer on the
 * main thread. A second stream forwards changes in the loading flag of the shared app state.
 * Search text arrives through a subject fed by searchBy, and checkout requests share one serial
 * subscription that is cleared when the attach subscription is disposed.
 */
package com.brivivel.android.app.mvp.events;

import app.main.core.mvp.events.callbacks.AllEventsPredicate;
import app.main.core.mvp.events.callbacks.DateMatchPredicate;
import app.main.core.mvp.events.callbacks.DateQueryPredicate;
import app.main.core.mvp.events.callbacks.EventsListConsumer;
import app.events.callbacks.EventsLoadingSelector;
import app.main.core.mvp.events.callbacks.EventsQueryMapper;
import app.events.callbacks.EventMatchPredicate;
import app.main.core.mvp.events.callbacks.LocalStateConsumer;
import app.main.core.mvp.events.callbacks.LoggingErrorConsumer;

import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.floatingwindow.FloatingWindowManager;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;
import com.brivivel.android.app.utils.rx.RxFunction;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.PublishSubject;

import androidx.core.util.Pair;

import java.util.List;

import org.threeten.bp.LocalDate;

public class EventsLocalListPresenterImpl extends BasePresenter<EventsLocalListPresenter.View> implements EventsLocalListPresenter {

    private final AppConfigsProvider appConfigsProvider;
    private final EventsProvider eventsProvider;
    private final Cursor<FlavorAppState> flavourAppStateCursor;
    private final LiveStreamProvider liveStreamProvider;
    private final FloatingWindowManager floatingWindowManager;

    /**
     * Holds only the latest checkout request; setting a new one disposes the previous one, so a
     * second checkout cancels a first that is still pending.
     */
    private final SerialDisposable subscription;

    /**
     * Carries search text from searchBy into the combined stream; as a plain publish subject it
     * keeps nothing, so text sent before attach is never seen.
     */
    private final PublishSubject<String> searchSubject = PublishSubject.create();

    public EventsLocalListPresenterImpl(AppConfigsProvider appConfigsProvider,
                                        EventsProvider eventsProvider,
                                        LiveStreamProvider liveStreamProvider,
                                        FloatingWindowManager floatingWindowManager,
                                        Cursor<FlavorAppState> flavourAppStateCursor) {
        this.appConfigsProvider = appConfigsProvider;
        this.eventsProvider = eventsProvider;
        this.flavourAppStateCursor = flavourAppStateCursor;
        this.liveStreamProvider = liveStreamProvider;
        this.floatingWindowManager = floatingWindowManager;
        this.subscription = new SerialDisposable();
    }

    /**
     * FEATURED and ATTENDED get predicates built from the query alone, while UPCOMING and PAST
     * also take today's date, read once per call. Any other type throws, and a null type fails in
     * the switch with a NullPointerException.
     */
    private Predicate<Event> filterEvent(EventsListPresenter.View.Type type, String query) {
        // selected by the list type
        switch (type) {
            case FEATURED:
                return new AllEventsPredicate(query);
            case ATTENDED:
                return new EventMatchPredicate(query);
            case UPCOMING:
                return new DateQueryPredicate(LocalDate.now(), query);
            case PAST:
                return new DateMatchPredicate(LocalDate.now(), query);
            default:
                throw new IllegalArgumentException("Unhandled events list type " + type);
        }
    }

    private Observable<FlavorAppState> getStateUpdates() {
        return RxUtils.<FlavorAppState>asObservable(flavourAppStateCursor);
    }

    private void load() {
        eventsProvider.reload();
    }

    /**
     * Only acts when the stream in progress belongs to this event's id: the floating window
     * service is stopped first, then the live stream is stopped and cleared.
     */
    private void stopLiveStream(Event item) {
        if (liveStreamProvider.isLiveStreamInProgress(item.id())) {
            floatingWindowManager.stopService();
            liveStreamProvider.stopAndClear();
        }
    }

    /**
     * Filters the given list in order, collects the matches into one list and pairs it with the
     * query through EventsQueryMapper. The returned observable emits a single item, which holds an
     * empty list when nothing matches or the input is empty.
     */
    public Observable<Pair<List<Event>, String>> filterEvents(EventsListPresenter.View.Type type, List<Event> events, String query) {
        return Observable.fromIterable(events).filter(filterEvent(type, query)).toList().toObservable().map(new EventsQueryMapper(query));
    }

    @Override
    public void checkoutEvent(Event item) {
        stopLiveStream(item);
        // The checkout observable is subscribed here with no handlers, and its disposable replaces
        // any earlier checkout in the serial slot.
        subscription.set(eventsProvider.checkout(item).subscribe());
    }

    @Override
    public void refresh() {
        appConfigsProvider.reload();
        // App configs reload every time, but events reload only when the events slice of the state
        // is not already loading, so repeated pulls don't stack reloads.
        if (!flavourAppStateCursor.getState().yourEvents().loading()) {
            load();
        }
    }

    @Override
    public void searchBy(String query) {
        searchSubject.onNext(query);
    }

    @Override
    public void attach(EventsLocalListPresenter.View view, CompositeDisposable subscription) {
        // on detach the pending checkout subscription is replaced by an empty one
        subscription.add(Disposable.fromRunnable(() -> this.subscription.set(Disposable.empty())));

        // Only distinct values pass, so the view hears about a loading change once per change
        // rather than on every state update.
        subscription.add(getStateUpdates()
                .map(EventsLoadingSelector.instance)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocalStateConsumer(this)));


        // The view type is read once here, so the filter for this attachment doesn't follow later
        // changes to it.
        EventsListPresenter.View.Type viewType = view.getViewType();
        // combineLatest waits for both sources, so starting the query at the empty string lets the
        // list show as soon as the first events arrive. switchMap drops the result of an older
        // events/query pair once a newer pair is emitted.
        subscription.add(Observable.combineLatest(
                eventsProvider.getEventsUpdates(),
                searchSubject.startWithItem(""),
                (events, query) -> filterEvents(viewType, events, query))
                .switchMap(RxFunction.identity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventsListConsumer(this), LoggingErrorConsumer.instance));
    }
}
