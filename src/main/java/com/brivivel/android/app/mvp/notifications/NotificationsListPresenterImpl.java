/*
 * attach subscribes the view to the appearance colors, the notification list and the provider's
 * loading state, then shows the progress and starts a reload. refresh, onListEndReached and the
 * auto-sync timer only ask the provider for data, and results come back through those
 * subscriptions on the main thread. The CompositeDisposable given to attach is kept until
 * detachView so that a chat invite click can add its own pipeline to it. The timer lives apart, in
 * autoSync.
 */
package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.notifications.ChatStoryInvite;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.notifications.SocialStory;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.NotificationsProvider;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.notifications.consumers.ConversationLoadErrorLogger;
import app.notifications.consumers.ConversationStateReceiver;
import app.notifications.consumers.ConversationStatusReceiver;
import app.notifications.consumers.ConversationUpdatedPredicate;
import app.notifications.consumers.ErrorReceiver;
import app.notifications.consumers.LoadingStateMapper;
import app.notifications.consumers.LoadingStateReceiver;
import app.notifications.consumers.NotificationsListConsumer;
import app.notifications.consumers.NotificationsUpdateLogger;
import app.notifications.consumers.ShowProgressOnConsumer;
import app.notifications.consumers.SocialStoryOpener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

/**
 * Shows the notifications of the state, hides the progress once a load ends, reports errors, and
 * opens a chat invite's conversation once it is loaded or a social story at once.
 */
public class NotificationsListPresenterImpl extends BasePresenter<NotificationsListPresenter.View>
        implements NotificationsListPresenter {

    /** Seconds between two refreshes of the list while auto sync runs. */
    static final long AUTO_SYNC_PERIOD_SECONDS = 30;

    private final NotificationsProvider notificationsProvider;
    private final ConversationProvider conversationProvider;
    private final Cursor<AppearanceSettings.Colors> appColorsCursor;

    /**
     * SerialDisposable holds at most one timer: setting a new one disposes the previous one, so
     * calling startAutoSync twice never leaves two timers running.
     */
    private final SerialDisposable autoSync = new SerialDisposable();
    /**
     * Null until attach and again after detachView; onNotificationClick adds the chat invite
     * pipeline to it only while it is set.
     */
    private CompositeDisposable subscription;

    @Inject
    public NotificationsListPresenterImpl(NotificationsProvider notificationsProvider,
                                          ConversationProvider conversationProvider,
                                          Cursor<AppearanceSettings.Colors> appColorsCursor) {
        this.notificationsProvider = notificationsProvider;
        this.conversationProvider = conversationProvider;
        this.appColorsCursor = appColorsCursor;
    }

    @Override
    public void attach(NotificationsListPresenter.View view, CompositeDisposable subscription) {
        // The colors are pushed to the view on every cursor change, observed on the main thread.
        subscription.add(RxUtils.asObservable(appColorsCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setAppColors));
        subscription.add(notificationsProvider.notificationsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> withView(new NotificationsListConsumer(list)), new ErrorReceiver(this)));
        // Each state update is mapped to a boolean, and distinctUntilChanged plus the filter let
        // only a change to true through. For example, updates mapping to false, true, true, false,
        // true reach LoadingStateReceiver twice.
        subscription.add(notificationsProvider.notificationsStateUpdates()
                .map(LoadingStateMapper.INSTANCE)
                .distinctUntilChanged()
                .filter(loaded -> loaded)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingStateReceiver(this), new ErrorReceiver(this)));
        this.subscription = subscription;
        // The progress goes on before reload is requested, so even a load that finishes quickly is
        // preceded by it.
        withView(ShowProgressOnConsumer.INSTANCE);
        notificationsProvider.reload();
    }

    @Override
    public void refresh() {
        notificationsProvider.reload();
    }

    @Override
    public void onListEndReached() {
        notificationsProvider.loadMore();
    }

    @Override
    public void startAutoSync() {
        // interval emits first after 30 seconds, not at once, and then every 30 seconds. No
        // scheduler is given, so it runs on RxJava's computation scheduler and updateUnread runs
        // off the main thread. Errors go to NotificationsUpdateLogger.
        autoSync.set(Observable.interval(AUTO_SYNC_PERIOD_SECONDS, AUTO_SYNC_PERIOD_SECONDS, TimeUnit.SECONDS)
                .subscribe(tick -> notificationsProvider.updateUnread(), NotificationsUpdateLogger.INSTANCE));
    }

    @Override
    public void stopAutoSync() {
        // Setting an empty disposable disposes the running timer, if any, and leaves autoSync
        // ready for the next startAutoSync.
        autoSync.set(Disposable.empty());
    }

    @Override
    public void onNotificationClick(Notification notification) {
        // Every clicked notification is marked read, including types that neither branch below
        // opens.
        notificationsProvider.markNotificationAsRead(notification);
        if (notification instanceof SocialStory) {
            withView(new SocialStoryOpener((SocialStory) notification));
        } else if (notification instanceof ChatStoryInvite && subscription != null) {
            String conversationId = ((ChatStoryInvite) notification).entry().conversationId();
            withView(ShowProgressOnConsumer.INSTANCE);
            // Only the first conversation state whose current status passes
            // ConversationUpdatedPredicate is taken, and then the stream completes, so one click
            // opens the conversation at most once.
            Observable<com.brivivel.android.app.data.reductor.ConversationsState> updates =
                    conversationProvider.conversationUpdates(conversationId)
                            .filter(state -> ConversationUpdatedPredicate.INSTANCE.test(state.getCurrentStatus()))
                            .take(1)
                            .observeOn(AndroidSchedulers.mainThread());
            // doOnNext hands the status to ConversationStatusReceiver before
            // ConversationStateReceiver gets the whole state. Load errors are only logged.
            subscription.add(updates
                    .doOnNext(state -> new ConversationStatusReceiver(this).accept(state.getCurrentStatus()))
                    .subscribe(new ConversationStateReceiver(this), ConversationLoadErrorLogger.INSTANCE));
            // The update is requested after the pipeline is subscribed, so the pipeline is already
            // listening when the provider starts the load.
            conversationProvider.update(conversationId);
        }
    }

    /**
     * An event's clear mark hides its notifications up to that id, so clearing with the event's
     * newest notification clears the whole section.
     */
    @Override
    public void clearNotificationsForEvent(String eventId) {
        // Example: for notifications of this event whose ids compare as n1 < n3 < n2, the loop
        // keeps n2 whatever the list order. Objects.equals also matches a null eventId to
        // notifications whose event is null.
        Notification newest = null;
        for (Notification notification : notificationsProvider.notificationState().notifications()) {
            if (Objects.equals(eventId, notification.event())
                    && (newest == null || notification.getId().compareTo(newest.getId()) > 0)) {
                newest = notification;
            }
        }
        // When no notification belongs to the event, nothing is marked.
        if (newest != null) {
            notificationsProvider.markNotificationAsClear(newest);
        }
    }

    @Override
    public void detachView() {
        // The timer is stopped and subscription is dropped before the base detach, so after this,
        // chat invite clicks no longer load conversations.
        stopAutoSync();
        subscription = null;
        super.detachView();
    }
}
