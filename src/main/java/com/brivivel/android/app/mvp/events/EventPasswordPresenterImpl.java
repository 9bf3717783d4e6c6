/*
 * Checks in to an event with a code the user entered. findEvent sends the event and code to the
 * events provider and routes a success to CheckinSuccessHandler and errors through
 * processRpcError. attach creates the innerSubscription that findEvent uses, so attach must run
 * first.
 */
package com.brivivel.android.app.mvp.events;

import app.events.callbacks.CheckinSuccessHandler;
import app.events.callbacks.PasswordErrorHandler;

import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.rpc.RpcError;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;
import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

public class EventPasswordPresenterImpl
        extends BasePresenter<EventCodePresenter.ViewPassword>
        implements EventCodePresenter.EventPasswordPresenter {

     private final EventsProvider eventsProvider;
    /**
     * Replaced on every attach and added to that attach's subscriptions, so a pending check-in is
     * disposed with them. A new findEvent call cancels the previous one.
     */
    private SerialDisposable innerSubscription;

    public EventPasswordPresenterImpl(EventsProvider eventsProvider) {
        this.eventsProvider = eventsProvider;
    }

    @Override
    public void findEvent(FindEventParams eventParams, String eventCode) {
        innerSubscription.set(
                eventsProvider
                        .checkin(eventParams.getEvent(), eventCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new CheckinSuccessHandler(this),
                                RxUtils.handleRpcError(this::processRpcError, new PasswordErrorHandler(this))
                        )
        );
    }

    private boolean processRpcError(RpcError error) {
        // Either listed message shows the view's event-not-found state. Other errors return false,
        // and findEvent passes PasswordErrorHandler alongside this method.
        if ("Permission denied".equals(error.message) || "Invalid Brivivel App event code".equals(error.message)) {
            withView(EventCodePresenter.View::onEventNotFound);
            return true;
        }
        return false;
    }

    @Override
    public void attach(EventCodePresenter.ViewPassword view, CompositeDisposable subscriptions) {
        innerSubscription = new SerialDisposable();
        subscriptions.add(innerSubscription);
    }
}
