package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.notifications.SocialStory;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

/**
 * The notifications screen: the list with paging and pull to refresh, its periodic refresh while
 * the screen shows, and opening what a notification is about.
 */
public interface NotificationsListPresenter extends Presenter<NotificationsListPresenter.View> {

    void refresh();

    void onListEndReached();

    void startAutoSync();

    void stopAutoSync();

    void onNotificationClick(Notification notification);

    void clearNotificationsForEvent(String eventId);

    interface View {
        void onNotificationsReceived(List<Notification> items);

        void onNotificationsUpdateError(Throwable e);

        void onShowProgress(boolean show);

        void openChatStory(Conversation conversation);

        void openSocialStory(SocialStory story);

        /** The hub's colours, for the screen's toolbar. */
        void setAppColors(AppearanceSettings.Colors colors);
    }
}
