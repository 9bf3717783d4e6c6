/*
 * Supplies the event list of the current app flavor by reading the yourEvents part of
 * FlavorAppState through a cursor and triggering loads through the inherited dispatcher. Reads
 * such as getEvents and hasHiddenEvents take a snapshot of the cursor's current state.
 * getEventsUpdates first ensures a load has been requested and then streams mapped state. Check-in
 * and check-out go straight to the inherited rpcApi, and ignore is rejected outright.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import app.ads.order.EventJoinResponseMapper;
import app.ads.order.YourEventsFunction;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class EventsProvider extends AbstractEventsProvider {

    /**
     * The only state source used by this subclass. The GlobalAppState cursor is passed to the
     * superclass and never read here.
     */
    private final Cursor<FlavorAppState> flavourAppStateCursor;

    public EventsProvider(
            @ForApplication RpcApi rpcApi,
            @ForApplication Dispatcher dispatcher,
            Context context,
            Cursor<GlobalAppState> globalAppStateCursor,
            KeenHelper keenHelper,
            Cursor<FlavorAppState> flavourAppStateCursor) {
        super(rpcApi, dispatcher, context, globalAppStateCursor, keenHelper);

        this.flavourAppStateCursor = flavourAppStateCursor;
    }

    @Override
    public List<Event> getEvents() {
        FlavorAppState state = flavourAppStateCursor.getState();
        // Returns the events held in the state at the moment of the call. An empty list is
        // returned as-is, and no load is dispatched, unlike getEventsUpdates.
        return state.yourEvents().events().asList();
    }

    @Override
    public Observable<List<Event>> getEventsUpdates() {
        final BuilderEvents.LocalEventsState yourEvents = flavourAppStateCursor.getState().yourEvents();
        // Requests a load only when nothing is stored and no load is running. This keeps repeated
        // subscriptions from dispatching duplicate loads. If events are present, or the loading
        // flag is set, nothing is dispatched.
        if (yourEvents.events().isEmpty() && !yourEvents.loading()) {
            dispatcher.dispatch(BuilderEvents.localEventsActions.load());
        }

        // The stream follows the same cursor, so results of the load dispatched above reach
        // subscribers through YourEventsFunction, which turns each FlavorAppState into a List of
        // Event.
        return RxUtils.asObservable(flavourAppStateCursor)
                .map(YourEventsFunction.INSTANCE);
    }

    @Override
    public boolean hasHiddenEvents() {
        return flavourAppStateCursor.getState().yourEvents().hasHidden();
    }

    @Override
    public void ignore(Event event) {
        // Any call throws, so callers must not offer ignoring events on this provider.
        throw new UnsupportedOperationException("Not implemented for Branded Apps");
    }

    @Override
    public Single<EventJoinResponse> performCheckin(Event event, String code) {
        // Sends the event's id with the entered code, then converts the RPC reply into an
        // EventJoinResponse through EventJoinResponseMapper.
        return rpcApi.joinEvent(event.id(), code)
                .map(EventJoinResponseMapper.INSTANCE);
    }

    @Override
    public Completable performCheckout(Event event) {
        // Returns the RPC Completable directly, so the request is only made when a caller
        // subscribes to it.
        return rpcApi.checkoutEvent(event.id());
    }

    @Override
    public void reload() {
        // Dispatches a load unconditionally, even if one is already in progress, unlike the
        // guarded dispatch in getEventsUpdates.
        dispatcher.dispatch(BuilderEvents.localEventsActions.load());
    }

}
