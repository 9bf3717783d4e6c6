package com.brivivel.android.app.mvp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.OtherClient;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.notifications.SocialStory;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import server.RpcServer;

/**
 * The notifications of a signed-in attendee, as the app's epics fetch them from the stand-in into
 * the store: the list's first page, the next pages by the server's cursor until it has no more,
 * the unread counter and a failed reload that ends the load and keeps the list, after a failed sync
 * of the counters and the briefcase; clearing an event's
 * notifications hides them; on the screen, a finger's pull-down reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsPagingTest {

    @After
    public void tearDown() {
        RpcServer.stop();
        if (ShadowView.useRealGraphics()) {
            ShadowView.setUseRealDrawTraversals(false);
        }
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

    /**
     * On the notifications screen the first section's header shows once (the pinned one lies over the list's
     * top); a finger's pull-down on the list reloads it from the server, with the like Ada's post got meanwhile.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPullDownOnTheScreensListReloadsItFromTheServer() throws Exception {
        // frames drawn as a device draws them, which run the refresh layout's spinner to its end
        ShadowView.setUseRealDrawTraversals(true);
        AppRun.startServer();
        AppRun.signInOnLoginScreen("ev-1");
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        ModalEventActivity screen = Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                RuntimeEnvironment.getApplication(), appId, "ev-1",
                ContentSwitcherCompat.asFragment(Empty.create(), NotificationsFragment.class))).setup().get();
        NotificationsFragment fragment = (NotificationsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull("no notification shown", AppRun.waitOnClock(() -> AppRun.texts(AppRun.phone(screen))
                .contains("Welcome to the Spring Summit!") && fragment.stickyHeaderLayout.isShown() ? true : null, Duration.ofSeconds(30)));
        int[] header = new int[2], list = new int[2];
        fragment.stickyHeaderLayout.getLocationInWindow(header);
        fragment.recyclerView.getLocationInWindow(list);
        assertEquals("the first section's header shows twice: the pinned one does not lie over the list's top", list[1], header[1]);

        // Ada posts from her other device and Alan likes the post: the server has the like for her
        String post = new OtherClient("ada@events.example", "ada-secret", "ev-1")
                .call("content.createPostForAttendee", "[{\"text\":\"Slides are up\"}]").path("id").asText();
        new OtherClient("alan@events.example", "alan-secret", "ev-1").call("content.likePostForAttendee", "[{\"postId\":\"" + post + "\"}]");
        assertFalse("the like shows before the pull", AppRun.texts(AppRun.phone(screen)).contains("Alan Turing"));

        // a finger pulls the list down from below the pinned header
        float x = list[0] + fragment.recyclerView.getWidth() / 2f, y = list[1] + fragment.recyclerView.getHeight() / 3f;
        float step = 30 * screen.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        assertNotNull("the pull-down did not reload the list (no like from Alan Turing)", AppRun.waitOnClock(() ->
                AppRun.texts(AppRun.phone(screen)).contains("Alan Turing") ? true : null, Duration.ofSeconds(20)));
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
