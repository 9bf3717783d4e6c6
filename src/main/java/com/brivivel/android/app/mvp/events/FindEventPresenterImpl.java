/*
 * Looks up an event by its code over the RPC API and reports the result to the view. attach()
 * creates a SerialDisposable and registers it with the caller's CompositeDisposable. findEvent()
 * places each request into it, so a new lookup disposes any earlier one still running, and
 * disposing the composite cancels the current one. Results arrive on the Android main thread and
 * go to a found or a not-found view callback; errors go to FindEventErrorHandler.
 */
package com.brivivel.android.app.mvp.events;

import app.events.callbacks.EventFoundAction;
import app.events.callbacks.FindEventErrorHandler;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.FindEventResponse;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

public class FindEventPresenterImpl extends BasePresenter<EventCodePresenter.ViewFind> implements EventCodePresenter.FindEventPresenter {

    private final RpcApi rpcApi;

    /**
     * Null until attach() runs, so findEvent() must not be called before attach().
     */
    private SerialDisposable innerSubscription;

    public FindEventPresenterImpl(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    /**
     * Found means status FOUND, a non-null event and, when eventId is given, an equal event id;
     * with eventId "42" and an event whose id is "7" the result is false, while a null eventId
     * accepts any found event.
     */
    private boolean isEventFound(String eventId, FindEventResponse findEventResponse) {
        Event event = findEventResponse.event;
        return findEventResponse.status == FindEventResponse.Status.FOUND &&
                event != null &&
                (eventId == null || eventId.equals(event.getId()));
    }

    @Override
    public void findEvent(final FindEventParams params, String eventCode) {
        innerSubscription.set(
                rpcApi.findEventByCode(eventCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                r -> {
                                    if (isEventFound(params.getEventId(), r)) {
                                        withView(new EventFoundAction(eventCode, r));
                                    } else {
                                        withView(EventCodePresenter.View::onEventNotFound);
                                    }
                                },
                                new FindEventErrorHandler(this)
                        )
        );
    }
    
    @Override
    public void attach(EventCodePresenter.ViewFind view, CompositeDisposable compositeDisposable) {
        compositeDisposable.add(innerSubscription = new SerialDisposable());
    }
}
