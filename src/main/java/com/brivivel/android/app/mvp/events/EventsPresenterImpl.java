/*
 * Drives the main events screen from the shared app state. On attach it subscribes three streams:
 * the loading flag drives the reloading indicator, the events slice is split into sorted featured,
 * checked-in, upcoming and past lists for rendering, and appearance settings pass to the view.
 * Refreshing reloads settings and app configs every time, and events only when they are not
 * already loading.
 */
package com.brivivel.android.app.mvp.events;

import app.main.core.mvp.events.callbacks.AppearanceStateConsumer;
import app.main.core.mvp.events.callbacks.EventClickedAction;
import app.events.callbacks.EventsErrorConsumer;
import app.main.core.mvp.events.callbacks.EventsRenderAction;
import app.events.callbacks.EventsReloadingConsumer;
import app.events.callbacks.FeaturedEventPredicate;
import app.events.callbacks.FeaturedOrderIndexMapper;
import app.main.core.mvp.events.callbacks.LoadingStateMapper;
import app.events.callbacks.ReloadingShowConsumer;

import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.utils.EventsComparator;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;

public class EventsPresenterImpl extends BasePresenter<EventsPresenter.View> implements EventsPresenter {

    private final AppConfigsProvider appConfigsProvider;
    private final EventsProvider eventsProvider;
    private final AppSettingsProvider settingsProvider;
    private final Cursor<AppearanceSettings.State> appearanceCursor;
    private final Cursor<FlavorAppState> flavourAppStateCursor;

    public EventsPresenterImpl(EventsProvider eventsProvider, AppSettingsProvider settingsProvider, AppConfigsProvider appConfigsProvider, Cursor<AppearanceSettings.State> appearanceCursor, Cursor<FlavorAppState> flavourAppStateCursor) {
        this.eventsProvider = eventsProvider;
        this.appConfigsProvider = appConfigsProvider;
        this.appearanceCursor = appearanceCursor;
        this.settingsProvider = settingsProvider;
        this.flavourAppStateCursor = flavourAppStateCursor;
    }

    /**
     * Runs the predicate over the list and waits for the result. The source is in memory, so
     * blockingGet returns at once, and the returned list keeps the source order.
     */
    private List<Event> filter(Predicate<Event> events, List<Event> source) {
        return Observable.fromIterable(source).filter(events).toList().blockingGet();
    }

    private Observable<FlavorAppState> getEventsStateUpdates() {
        return RxUtils.<FlavorAppState>asObservable(flavourAppStateCursor);
    }

    /**
     * An event counts as past only when it has an end date strictly before the given day; with a
     * null end date or one on that day it is not past. If today is the 10th, an event ending on
     * the 9th is past and one ending on the 10th is not.
     */
    private Boolean isPastEvent(LocalDate localDate, Event event) {
        LocalDate end = event.card().endDate();
        return end != null && end.isBefore(localDate);
    }

    /**
     * Each list is filtered from the full set, so one event can show in several sections, such as
     * featured and checked-in, while past and upcoming split the set between them. The date is
     * read once so both of those use the same day.
     */
    private void renderEventsState(BuilderEvents.LocalEventsState state) {
        List<Event> events = new ArrayList<>(state.events().asList());

        List<Event> featured = filter(FeaturedEventPredicate.instance, events);
        // Featured events are ordered by the index that FeaturedOrderIndexMapper derives from this
        // state.
        Collections.sort(featured, Utils.compareBy(new FeaturedOrderIndexMapper(state)));
        LocalDate date = LocalDate.now();
        List<Event> currentEvents = filter(Event::checkedIn, events);
        Collections.sort(currentEvents, EventsComparator.forDate(date));
        List<Event> past = filter((Predicate<Event>) event -> isPastEvent(date, event), events);
        Collections.sort(past, EventsComparator.past());
        List<Event> upcoming = filter((Predicate<Event>) event -> !isPastEvent(date, event), events);
        Collections.sort(upcoming, EventsComparator.future());
        withView(new EventsRenderAction(featured, currentEvents, upcoming, past));
    }

    @Override
    public void onEventClicked(Event item) {
        withView(new EventClickedAction(item));
    }

    @Override
    public void onRefreshed() {
        // The reloading indicator is shown only when a reload actually starts.
        if (!flavourAppStateCursor.getState().yourEvents().loading()) {
            withView(ReloadingShowConsumer.instance);
            eventsProvider.reload();
        }

        settingsProvider.reload();
        appConfigsProvider.reload();
    }

    @Override
    public void attach(EventsPresenter.View view, CompositeDisposable subscription) {
        // The view starts marked empty until the first render.
        view.setIsEmpty(true);

        subscription.add(getEventsStateUpdates()
                .map(LoadingStateMapper.instance)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventsReloadingConsumer(this)));

        // distinctUntilChanged compares events slices by equals, so a state update that leaves
        // this slice equal triggers no new render.
        subscription.add(getEventsStateUpdates()
                .map(state -> state.yourEvents())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderEventsState, new EventsErrorConsumer(this)));

        // There is no observeOn here, so appearance changes reach the view on whatever thread the
        // cursor observable emits on.
        subscription.add(RxUtils.<AppearanceSettings.State>asObservable(appearanceCursor)
                .subscribe(new AppearanceStateConsumer(view)));
    }
}
