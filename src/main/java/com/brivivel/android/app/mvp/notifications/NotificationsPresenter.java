package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.mvp.Presenter;

/**
 * The unread counters of the menu and toolbars: new notifications, new messages and their total.
 */
public interface NotificationsPresenter extends Presenter<NotificationsPresenter.View> {

    /**
     * Keeps the counters fresh while a view is attached: asks the server for them at a fixed
     * period, and syncs the briefcase on the way.
     */
    void autoSyncNotifications();

    interface View {
        void showNewMessagesCount(int count);

        void showNewNotificationsCount(int count);

        void showNewNotificationsMark(boolean show);

        void showTotalCount(int count);
    }

    /**
     * A view that ignores every counter; subclasses override the ones they show.
     */
    abstract class SimpleView implements View {
        @Override
        public void showNewMessagesCount(int count) {
        }

        @Override
        public void showNewNotificationsCount(int count) {
        }

        @Override
        public void showNewNotificationsMark(boolean show) {
        }

        @Override
        public void showTotalCount(int count) {
        }
    }
}
