/*
 * Presents the event list in the navigation menu. On attach it follows the shared app stage
 * config, keeps configs that pass MultiEventStagePredicate, switches to the event updates for the
 * latest one, maps them on the computation scheduler and hands the results to
 * LruSortedEventsConsumer on the main thread. Selecting an event records it in global preferences,
 * logs it and shows it. Checking out first stops a live stream of that event and then sends the
 * checkout through the events provider. Three dependencies arrive through public fields after
 * construction, so they are null until injection has run.
 */
package com.brivivel.android.app.mvp.navigation;

import android.content.SharedPreferences;

import app.menu.callbacks.EventCheckoutAction;
import app.menu.callbacks.EventShowConsumer;
import app.menu.callbacks.EventsUpdatesMapper;
import app.menu.callbacks.HappeningNowEventsMapper;
import app.menu.callbacks.LruSortedEventsConsumer;
import app.menu.callbacks.MultiEventStagePredicate;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MenuNavigationEventsPresenterImpl extends BasePresenter<MenuNavigationEventsPresenter.View>
    implements MenuNavigationEventsPresenter {

    /**
     * Written by the members injector after the constructor returns, like appId and
     * eventsProvider.
     */
    @ForApplication
    public SharedPreferences globalPreferences;
    @AppId public String appId;
    public EventsProvider eventsProvider;

    private CompositeDisposable innerSubscription;
    /**
     * replay(1).refCount() shares one upstream subscription and gives the latest config to a late
     * subscriber. The upstream is disposed when the last subscriber leaves and is subscribed again
     * on the next one.
     */
    private final Observable<AppStageConfig> appConfigObservable;
    private final LiveStreamProvider liveStreamProvider;

    public MenuNavigationEventsPresenterImpl(AppConfigsProvider appConfigsProvider,
                                             LiveStreamProvider liveStreamProvider) {
        this.liveStreamProvider = liveStreamProvider;
        this.appConfigObservable = appConfigsProvider.appStageConfigUpdates()
                .replay(1)
                .refCount();
    }

    private void setupEvents(CompositeDisposable compositeDisposable) {
        // switchMap drops the event stream of an earlier config once a newer one passes the
        // filter. flatMap with delayErrors false and maxConcurrency Integer.MAX_VALUE runs every
        // mapping at once with no limit, so results can arrive out of order, and the first error
        // ends the whole stream.
        compositeDisposable.add(appConfigObservable
                .filter(MultiEventStagePredicate.instance)
                .switchMap(new EventsUpdatesMapper(this))
                .observeOn(Schedulers.computation())
                .flatMap(HappeningNowEventsMapper.instance, false, Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LruSortedEventsConsumer(this)));
    }

    /**
     * The stream is stopped only when the live stream in progress belongs to this event; a stream
     * for another event keeps playing.
     */
    private void stopLiveStream(Event firstEvent) {
        if (liveStreamProvider.isLiveStreamInProgress(firstEvent.id())) {
            liveStreamProvider.stopAndClear();
        }
    }

    @Override
    public void checkout(Event event) {
        // The live stream is stopped before the checkout request is sent, whatever the outcome of
        // that request.
        stopLiveStream(event);
        // The request is held in innerSubscription, so it is disposed along with the attach
        // subscription; checkout therefore needs attach to have run first.
        innerSubscription.add(eventsProvider.checkout(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventCheckoutAction(this)));
    }

    @Override
    public void onEventSelected(Event event) {
        Utils.eventOpened(event.id(), globalPreferences);
        Logbook.logEventOpen("navigation_menu");
        withView(new EventShowConsumer(this, event));
    }

    @Override
    public void attach(View view, CompositeDisposable subscription) {
        // Checkout requests go into innerSubscription, while the events stream is added straight
        // to the attach subscription.
        subscription.add(innerSubscription = new CompositeDisposable());
        setupEvents(subscription);
    }
}
