/*
 * Declares the RPC calls for notifications and briefcases, each tagged with its remote method name
 * and returning an RxJava Single that yields the decoded response. Notification lists come back as
 * scrollable pages: an initial fetch with no arguments, then further pages requested with a
 * reverse paging cursor.
 */
package com.brivivel.android.app.providers.retroapi.api;

import com.brivivel.android.app.model.IdAndRevArray;
import com.brivivel.android.app.model.ListResponse;
import com.brivivel.android.app.model.ScrollableListResponse;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.notifications.NotificationsUnreadCount;
import com.brivivel.android.app.providers.retroapi.RPC;
import com.brivivel.android.app.providers.retroapi.RPCOptional;

import io.reactivex.rxjava3.core.Single;

public interface NotificationsApi {
    @RPC("notification.fetchPage")
    Single<ScrollableListResponse<Notification>> notificationsFetchPage(String reversePagingCursor);

    @RPC("notification.initialFetch")
    Single<ScrollableListResponse<Notification>> notificationsInitialFetch();

    @RPC("notification.unreadCount")
    Single<NotificationsUnreadCount> notificationsUnreadCount();

    @RPC("notification.fetchById")
    Single<Notification> notificationFetch(String notificationId);

    //briefcase

    @RPC("briefcase.sync")
    Single<ListResponse<Briefcase>> briefcaseSync(@RPCOptional String token);
    /**
     * Returns an IdAndRevArray for the saved briefcase rather than the briefcase itself.
     */
    @RPC("briefcase.save")
    Single<IdAndRevArray> briefcaseSave(Briefcase briefcase);

}
