package com.brivivel.android.app.mvp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.notifications.SocialStory;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.RpcServer;

/**
 * The notifications of a signed-in attendee, as the app's epics fetch them from the stand-in into
 * the store: the list's first page, the next pages by the server's cursor until it has no more,
 * the unread counter and a failed reload that ends the load and keeps the list, after a failed sync
 * of the counters and the briefcase; clearing an event's
 * notifications hides them.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsPagingTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void pagesFollowTheCursorAndUnreadAreCountedAndAFailedReloadKeepsTheList() throws Exception {
        NotificationsListPresenter presenter = signedInList();
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        Shown shown = new Shown();
        presenter.attachView(shown);

        assertNotNull("no first page", AppRun.waitOnClock(() -> shown.items.size() == 20 ? shown : null, Duration.ofSeconds(30)));
        presenter.onListEndReached();
        assertNotNull("no next page", AppRun.waitOnClock(() -> shown.items.size() == 27 ? shown : null, Duration.ofSeconds(30)));
        // past the last page (hasNext false) nothing more is asked for
        presenter.onListEndReached();
        AppRun.waitOnClock(() -> null, Duration.ofSeconds(1));
        assertEquals(27, shown.items.size());

        // the counters: the unread notifications plus the unread chat messages
        Counted counted = new Counted();
        NotificationsPresenter counters = app.getOrCreateAppStageComponent(app.getString(R.string.builder_app_id), null)
                .getNotificationsPresenter();
        counters.attachView(counted);
        counters.autoSyncNotifications();
        assertNotNull("no unread count", AppRun.waitOnClock(() -> counted.total == 27 ? counted : null, Duration.ofSeconds(30)));
        assertEquals(27, counted.notifications);
        counters.detachView();

        // offline, the counters' next sync fails (the briefcase's too); a failed reload after it still
        // ends the load (the progress hides) and keeps the list
        RpcServer.stop();
        counters.attachView(counted);
        counters.autoSyncNotifications();
        AppRun.waitOnClock(() -> null, Duration.ofSeconds(1));
        counters.detachView();
        int hidden = shown.progressHidden;
        presenter.refresh();
        assertNotNull("the failed reload never ended", AppRun.waitOnClock(() -> shown.progressHidden > hidden ? shown : null, Duration.ofSeconds(30)));
        assertEquals(27, shown.items.size());
    }

    /** The newest of an event's notifications marks them cleared, those of later pages too, and no other event's. */
    @Test
    public void clearingAnEventHidesItsNotificationsOnEveryPage() throws Exception {
        NotificationsListPresenter presenter = signedInList();
        Shown shown = new Shown();
        presenter.attachView(shown);
        assertNotNull("no first page", AppRun.waitOnClock(() -> shown.items.size() == 20 ? shown : null, Duration.ofSeconds(30)));

        presenter.clearNotificationsForEvent("ev-1");
        assertNotNull("the event's notifications were not cleared",
                AppRun.waitOnClock(() -> shown.items.size() == 2 ? shown : null, Duration.ofSeconds(30)));
        presenter.onListEndReached();
        AppRun.waitOnClock(() -> null, Duration.ofSeconds(2));
        assertEquals(2, shown.items.size());
        assertEquals("ev-2", shown.items.get(0).event());
        assertEquals("ev-2", shown.items.get(1).event());
    }

    /** The notifications list's presenter of the hub, for the signed-in Ada, as its screen gets it. */
    private static NotificationsListPresenter signedInList() throws Exception {
        // the stand-in's data where the first event makes 25 announcements to each attendee, the second 2
        AppRun.startServer(data -> {
            ArrayNode announcements = ((ObjectNode) data.get("events").get(0)).putArray("announcements");
            for (int i = 1; i <= 25; i++) {
                announcements.add("News " + i);
            }
            ((ObjectNode) data.get("events").get(1)).putArray("announcements").add("Bring a laptop").add("Room change");
        });
        AppRun.signIn("ada@events.example", "ada-secret");
        NotificationsFragment fragment = new NotificationsFragment();
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        app.getOrCreateAppStageComponent(app.getString(R.string.builder_app_id), null).inject(fragment);
        return fragment.notificationsListPresenter;
    }


    private static final class Shown implements NotificationsListPresenter.View {
        volatile List<Notification> items = new ArrayList<>();
        volatile int progressHidden;

        @Override public void onNotificationsReceived(List<Notification> list) { items = list; }
        @Override public void onNotificationsUpdateError(Throwable e) { }
        @Override public void onShowProgress(boolean show) { progressHidden += show ? 0 : 1; }
        @Override public void openChatStory(Conversation conversation) { }
        @Override public void openSocialStory(SocialStory story) { }
        @Override public void setAppColors(AppearanceSettings.Colors colors) { }
    }

    private static final class Counted implements NotificationsPresenter.View {
        volatile int notifications;
        volatile int total;

        @Override public void showNewMessagesCount(int count) { }
        @Override public void showNewNotificationsCount(int count) { notifications = count; }
        @Override public void showNewNotificationsMark(boolean show) { }
        @Override public void showTotalCount(int count) { total = count; }
    }
}
