/*
 * Base for event providers. Subclasses supply event loading, visibility and the raw check-in and
 * checkout calls, and this class wraps those raw calls with shared error and success handling.
 * checkin and checkout are the entry points. Each delegates to performCheckin or performCheckout
 * and passes this provider to the helper objects it attaches. The only state kept here is the
 * injected dependencies, and user event ids are read from the global app state cursor on each
 * call.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import app.ads.order.CheckoutReportAction;
import app.ads.order.EventJoinConsumer;
import app.ads.order.InviteOnlyErrorHandler;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Set;

/**
 * Provides events. Subclasses implement loading, check-in and checkout.
 */
public abstract class AbstractEventsProvider {

    /**
     * Public and final, so any holder of a provider, including the helpers built with this
     * instance, can read the rpc api, dispatcher, context and analytics helper but cannot replace
     * them.
     */
    public final RpcApi rpcApi;
    public final Dispatcher dispatcher;
    private final Cursor<GlobalAppState> globalAppStateCursor;
    public final Context context;
    public final KeenHelper keenHelper;

    public AbstractEventsProvider(RpcApi rpcApi, Dispatcher dispatcher,
                          Context context,
                          Cursor<GlobalAppState> globalAppStateCursor,
                          KeenHelper keenHelper) {
        this.rpcApi = rpcApi;
        this.dispatcher = dispatcher;
        this.globalAppStateCursor = globalAppStateCursor;
        this.context = context;
        this.keenHelper = keenHelper;
    }

    /**
     * Retrieves all accessible events
     */
    public abstract List<Event> getEvents();

    public abstract Observable<List<Event>> getEventsUpdates();

    public abstract boolean hasHiddenEvents();

    public abstract void ignore(Event event);

    public abstract void reload();

    public Single<EventJoinResponse> checkin(final Event event, String code) {
        // Errors from performCheckin are replaced by the Single that InviteOnlyErrorHandler
        // returns. Because doOnSuccess comes after that step, EventJoinConsumer also sees
        // responses produced by the handler.
        return performCheckin(event, code)
                .onErrorResumeNext(new InviteOnlyErrorHandler(this))
                .doOnSuccess(new EventJoinConsumer(this));
    }

    public Completable checkout(final Event event) {
        // CheckoutReportAction runs only when performCheckout completes normally. onErrorComplete
        // sits after it, so a failed checkout still completes for the caller but never triggers
        // that action.
        return performCheckout(event)
                .doOnComplete(new CheckoutReportAction(this, event))
                .onErrorComplete();
    }

    public abstract Single<EventJoinResponse> performCheckin(Event event, String code);

    public abstract Completable performCheckout(Event event);

    public Set<String> getUserEvents() {
        // Reads a snapshot of the global state at call time; later changes are not pushed to the
        // caller.
        return globalAppStateCursor.getState().userEvents().asSet();
    }
}
