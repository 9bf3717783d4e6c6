/*
 * Exposes the notification list as RxJava streams and forwards paging, read-mark and unread
 * actions to the store. State is read from the cursor, while clearing and reading single
 * notifications go through BriefcaseHelper rather than the dispatcher. notificationsObservable
 * joins cursor state with briefcase updates and filters by the read mark.
 * notificationsStateUpdates starts the first page load as a side effect when the list is empty and
 * not loading.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import app.ads.order.NotificationClearMapper;
import app.ads.order.UnseenNotificationsFilter;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class NotificationsProvider {

    private static final long DELAY_BETWEEN_FAILED_REQUEST_RETRY = 1000L; // 1 sec

    private final Cursor<Notifications.State> notificationsCursor;
    private final Dispatcher dispatcher;
    private final BriefcaseHelper briefcaseHelper;

    public NotificationsProvider(Dispatcher dispatcher,
                                 Cursor<Notifications.State> notificationsCursor,
                                 BriefcaseHelper briefcaseHelper) {
        this.dispatcher = dispatcher;
        this.notificationsCursor = notificationsCursor;
        this.briefcaseHelper = briefcaseHelper;
    }

    /**
     * Dispatches the next-page load only when no load is running, the state has a next page and
     * strictly more than DELAY_BETWEEN_FAILED_REQUEST_RETRY ms have passed since the last failure.
     * Example: a failure at 5000 and a call at 5800 gives 800, so nothing happens; a call at 6001
     * loads.
     */
    public void loadMore() {
        final Notifications.State state = notificationsCursor.getState();
        final Notifications.ViewState viewState = state.viewState();
        boolean timeoutPassed = (System.currentTimeMillis() - viewState.lastFailedRequest()) > DELAY_BETWEEN_FAILED_REQUEST_RETRY;

        if (!viewState.loading() && state.hasNext() && timeoutPassed) {
            dispatcher.dispatch(Notifications.actions.load());
        }
    }

    public void markNotificationAsClear(Notification notification) {
        briefcaseHelper.clearNotification(notification);
    }

    public void markNotificationAsRead(Notification notification) {
        // Notifications already marked seen skip the helper call.
        if (!notification.seen()) {
            briefcaseHelper.readNotification(notification);
        }
    }

    public Notifications.State notificationState() {
        return notificationsCursor.getState();
    }

    /**
     * The read mark is read once, when this method runs, so later read-mark changes in the state
     * do not reach an existing stream. distinctUntilChanged on notifications() ignores state
     * emissions whose list is unchanged, and combineLatest waits until both sources have emitted.
     */
    public Observable<List<Notification>> notificationsObservable() {
        final Observable briefcaseNotifications =
                briefcaseHelper.getBriefcaseObservable().map(NotificationClearMapper.INSTANCE);

        final String readMark = notificationsCursor.getState().readMark();

        final Observable<Notifications.State> notifications = notificationsStateUpdates()
                .distinctUntilChanged(Notifications.State::notifications);

        return Observable.combineLatest(notifications, briefcaseNotifications, new UnseenNotificationsFilter(readMark));
    }

    /**
     * The empty-and-idle check runs when this method is called, not on subscription. Each call
     * made while the list is empty and not loading dispatches reload.
     */
    public Observable<Notifications.State> notificationsStateUpdates() {
        final Notifications.State state = notificationsCursor.getState();
        if (state.notifications().isEmpty() && !state.viewState().loading()) {
            reload(); // start first page load
        }
        return RxUtils.asObservable(notificationsCursor);
    }

    public void reload() {
        dispatcher.dispatch(Notifications.actions.reload());
    }

    public void setReadMark(Notification notification) {
        dispatcher.dispatch(Notifications.actions.readMark(notification.id()));
    }

    public void updateUnread() {
        dispatcher.dispatch(Notifications.actions.unreadUpdate());
    }
}
