/*
 * Tests a series of the app's reducers, each in its own reductor Store started from null so the
 * reducer supplies its initial state. Actions come in four shapes: raw Action types, an action
 * interface built with Actions.from, static factories on the state holders, and Kotlin action
 * classes turned into actions with asKotlinAction. Most tests end by dispatching a type that
 * another reducer owns and check with assertSame that the very same state object remains. config
 * parses a snapshot with the app's own ObjectMapper, and its two overlapping sessions also feed
 * the ticket registration test.
 */
package com.brivivel.android.app.data.reductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.model.PaginatedListResponse;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.model.rss.RssArticle;
import com.brivivel.android.app.model.rss.RssArticleList;
import com.brivivel.android.app.model.timeline.posts.PhotoGroupPost;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.Reminder;
import com.github.andrewoma.dexx.collection.IndexedLists;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Store;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The state engine through stores of the app's reducers: an action changes exactly the
 * state its reducer says, and an action the reducer does not handle leaves the state as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class StateReducersTest {

    /** A snapshot as the server sends it: one schedule with two sessions on one day. */
    private static AppStageConfig config(long hash) throws IOException {
        // Only the hash varies, so two calls give distinct snapshots; sessions s1 (09:00 to 10:00)
        // and s2 (09:30 to 10:30) overlap by half an hour, which the registration test relies on.
        return JsonUtils.buildObjectMapper().readValue("{\"hash\":" + hash + ",\"status\":\"updated\",\"data\":{"
                + "\"type\":\"event\",\"id\":\"e1\",\"event\":\"e1\",\"features\":[{\"type\":\"feature-schedule\","
                + "\"id\":\"sch\",\"name\":\"Schedule\",\"icon\":\"i\",\"sorting\":\"\",\"priority\":{},"
                + "\"days\":[{\"id\":\"d1\",\"date\":\"2027-05-20\",\"sessions\":["
                + "{\"id\":\"s1\",\"type\":\"schedule-session\",\"title\":\"One\",\"startTime\":\"2027-05-20T09:00:00\",\"endTime\":\"2027-05-20T10:00:00\"},"
                + "{\"id\":\"s2\",\"type\":\"schedule-session\",\"title\":\"Two\",\"startTime\":\"2027-05-20T09:30:00\",\"endTime\":\"2027-05-20T10:30:00\"}]}]}]}}",
                AppStageConfig.class);
    }

    /**
     * The reducer keys reminders by session id; app, event, title and alarm time are only carried
     * along, and the tests compare the stored objects by identity.
     */
    private static ReminderInfo reminder(String sessionId, Reminder reminder, long alarmTime) {
        return new ReminderInfo("app", "event", sessionId, "Session " + sessionId, alarmTime, reminder);
    }

    /** The reminders: later updates of a session win, others keep theirs, clear empties. */
    @Test
    public void remindersUpdateByItsSessionAndClear() {
        // A null start state lets the reducer put in its own initial one.
        Store<RemindersState> store = new Store<>(RemindersReducer.create(), null);
        ReminderInfo a10 = reminder("a", Reminder.MIN_10, 100L);
        ReminderInfo b30 = reminder("b", Reminder.MIN_30, 200L);
        ReminderInfo a60 = reminder("a", Reminder.MIN_60, 50L);

        store.dispatch(new Action("UPDATE_ALARMS", Arrays.asList(a10, b30)));
        // a60 has the same session "a" as a10 and replaces it, while b30 for "b" is kept: two
        // entries remain, not three.
        store.dispatch(new Action("UPDATE_ALARMS", Collections.singletonList(a60)));
        assertEquals(2, store.getState().getRemindersMap().size());
        assertSame(a60, store.getState().getRemindersMap().get("a"));
        assertSame(b30, store.getState().getRemindersMap().get("b"));

        RemindersState before = store.getState();
        // REFRESH_ALARMS with an empty list returns the very same state object.
        store.dispatch(new Action("REFRESH_ALARMS", Collections.emptyList()));
        assertSame(before, store.getState());

        store.dispatch(new Action("CLEAR_ALARMS"));
        // Compared with equals, since a cleared state need only match the initial one, not be the
        // same object.
        assertEquals(RemindersReducer.initialState(), store.getState());
    }

    /** A feed keeps its articles while it reloads; the reloaded list replaces them and ends it. */
    @Test
    public void newsFeedReloadKeepsArticlesUntilReloaded() {
        Store<NewsState> store = new Store<>(NewsReducer.create(), null);
        // Actions.from builds an implementation of the NewsActions interface whose methods return
        // the Actions dispatched below.
        NewsActions actions = Actions.from(NewsActions.class);
        RssArticleList first = new RssArticleList(Collections.singletonList(
                new RssArticle("One", "https://news/1", "c", "s", null, null)));
        RssArticleList second = new RssArticleList(Collections.singletonList(
                new RssArticle("Two", "https://news/2", "c", "s", null, null)));

        store.dispatch(actions.reload("feed"));
        assertTrue(store.getState().getFeeds().get("feed").getReloading());
        store.dispatch(actions.reloaded("feed", first));
        // A second reload of a loaded feed sets the reloading flag again but keeps the first
        // article list on show.
        store.dispatch(actions.reload("feed"));
        NewsFeedState reloading = store.getState().getFeeds().get("feed");
        assertTrue(reloading.getReloading());
        assertEquals(first, reloading.getArticles());

        // Feeds are kept per name: reloading "other" and finishing "feed" leave "other" still
        // reloading, while "feed" gets the second list with its flag cleared.
        store.dispatch(actions.reload("other"));
        store.dispatch(actions.reloaded("feed", second));
        assertEquals(new NewsFeedState(second, false), store.getState().getFeeds().get("feed"));
        assertTrue(store.getState().getFeeds().get("other").getReloading());

        NewsState before = store.getState();
        // CLEAR_ALARMS belongs to the reminders reducer, so the news state stays the same object
        // and keeps its feeds.
        store.dispatch(new Action("CLEAR_ALARMS"));
        assertSame(before, store.getState());
        assertFalse(before.getFeeds().isEmpty());
    }

    /** The snapshot: an update replaces it; a reload, a not-modified answer and a failed reload keep it. */
    @Test
    public void configIsReplacedOnlyByAnUpdate() throws IOException {
        Store<AppConfigs.State> store = new Store<>(AppConfigs.ConfigReducer.create(), null);
        AppStageConfig first = config(1);
        AppStageConfig second = config(2);

        // A reload alone marks loading; the update then stores the snapshot object itself and
        // records that there is data.
        store.dispatch(AppConfigs.actions.reload("0"));
        assertTrue(store.getState().viewState().loading());
        store.dispatch(AppConfigs.actions.updated(first));
        assertSame(first, store.getState().appConfig());
        assertTrue(store.getState().viewState().hasData());
        assertFalse(store.getState().viewState().loading());

        store.dispatch(AppConfigs.actions.reload("1"));
        // A not-modified answer keeps the snapshot and stamps lastNotModifiedCheck with a positive
        // time.
        store.dispatch(AppConfigs.actions.configNotModified());
        assertSame(first, store.getState().appConfig());
        long checked = store.getState().viewState().lastNotModifiedCheck();
        assertTrue(checked > 0);

        store.dispatch(AppConfigs.actions.reload("1"));
        // A failed reload ends loading but keeps both the snapshot and the last not-modified time.
        store.dispatch(AppConfigs.actions.reloadError(new IOException("offline")));
        assertSame(first, store.getState().appConfig());
        assertFalse(store.getState().viewState().loading());
        assertEquals(checked, store.getState().viewState().lastNotModifiedCheck());

        // A real update swaps in the new snapshot and resets lastNotModifiedCheck to 0.
        store.dispatch(AppConfigs.actions.updated(second));
        assertSame(second, store.getState().appConfig());
        assertEquals(0, store.getState().viewState().lastNotModifiedCheck());

        AppConfigs.State before = store.getState();
        store.dispatch(new Action("NOTIFICATIONS_RELOAD"));
        assertSame(before, store.getState());
    }

    /** Hub settings: a failed reload ends the load, so the settings are asked for again. */
    @Test
    public void hubSettingsFailedReloadEndsTheLoad() {
        Store<AppSettings.State> store = new Store<>(AppSettings.AppSettingsReducer.create(), null);

        store.dispatch(AppSettings.actions.reload());
        assertTrue(store.getState().viewState().loading());
        // The failure ends loading without data, leaving the state one that asks for the settings
        // again.
        store.dispatch(AppSettings.actions.reloadError(new IOException("offline")));

        assertFalse(store.getState().viewState().loading());
        assertFalse(store.getState().viewState().hasData());
    }

    /** Notifications: a page replaces the list; an error ends the load and keeps it; clearing starts over. */
    @Test
    public void notificationsErrorKeepsThePageAndClearStartsOver() {
        Store<Notifications.State> store = new Store<>(Notifications.NotificationsReducer.create(), null);
        // The initial state already reports that there is a next page.
        assertTrue(store.getState().hasNext());

        // Builds up a state with cursor "c1", four unread and read mark "n9" before starting
        // another load.
        store.dispatch(Notifications.actions.reload());
        store.dispatch(Notifications.actions.loaded(IndexedLists.of(), "c1", true));
        store.dispatch(Notifications.actions.unreadLoaded(4));
        store.dispatch(Notifications.actions.readMark("n9"));
        store.dispatch(Notifications.actions.load());
        assertTrue(store.getState().viewState().loading());
        IOException offline = new IOException("offline");
        // The error ends loading and is stored with a positive lastFailedRequest time, while
        // cursor, unread count and read mark stay as they were.
        store.dispatch(Notifications.actions.loadError(offline));

        Notifications.State failed = store.getState();
        assertFalse(failed.viewState().loading());
        assertSame(offline, failed.viewState().error());
        assertTrue(failed.viewState().lastFailedRequest() > 0);
        assertEquals("c1", failed.cursor());
        assertEquals(4, failed.unread());
        assertEquals("n9", failed.readMark());

        // unreadUpdate returns the same state object.
        store.dispatch(Notifications.actions.unreadUpdate());
        assertSame(failed, store.getState());
        // The next page clears the stored error, and its false flag turns hasNext off.
        store.dispatch(Notifications.actions.loaded(IndexedLists.of(), "c2", false));
        assertNull(store.getState().viewState().error());
        assertFalse(store.getState().hasNext());

        // Clearing gives a state equal to the initial one.
        store.dispatch(Notifications.actions.clearState());
        assertEquals(Notifications.NotificationsReducer.initial(), store.getState());
    }

    /**
     * The ticket registration: a started ticket takes sessions, an added session drops those
     * it overlaps, a ticket not being registered is left, a failure names its action and keeps the
     * ticket, a success ends it; other actions leave the state.
     */
    @Test
    public void ticketRegistrationTakesSessionsDroppingOverlapsAndEndsOnSuccess() throws IOException {
        Store<TicketRegistration> store = new Store<>(TicketRegistrationAction.createReducer(), null);
        // The schedule is the first feature of the parsed snapshot, and its two sessions are the
        // overlapping s1 and s2.
        ScheduleFeature schedule = (ScheduleFeature) config(1).data().features().get(0);
        Session one = schedule.days().get(0).sessions().get(0);
        Session two = schedule.days().get(0).sessions().get(1);
        RegistrationTicket ticket = new RegistrationTicket("t1", "Pass", "Ann", "tok", false, true,
                Collections.singletonList("s2"), Collections.emptyList(), Arrays.asList("s1", "s2"));

        // Starting alone registers nothing; only the success action puts the ticket among those
        // being registered.
        store.dispatch(new TicketRegistrationAction.StartRegistration(ticket).asKotlinAction());
        assertTrue(store.getState().getRegisteringTickets().isEmpty());
        store.dispatch(new TicketRegistrationAction.OnStartRegistrationSuccess(ticket).asKotlinAction());
        // Adding s1 with s2 listed as overlapping leaves s1 as the ticket's only optional session.
        store.dispatch(new TicketRegistrationAction.AddSession(one, "t1", Collections.singletonList(two)).asKotlinAction());
        assertEquals(Collections.singletonList("s1"), store.getState().getRegisteringTickets().get("t1").getOptionalSessions());

        TicketRegistration before = store.getState();
        // A session for ticket "other", which is not being registered, and an action of another
        // reducer both leave the same state object.
        store.dispatch(new TicketRegistrationAction.AddSession(two, "other", Collections.emptyList()).asKotlinAction());
        store.dispatch(new Action("UPDATE_ALARMS", Collections.emptyList()));
        assertSame(before, store.getState());

        store.dispatch(new TicketRegistrationAction.RemoveSession(one, "t1").asKotlinAction());
        assertTrue(store.getState().getRegisteringTickets().get("t1").getOptionalSessions().isEmpty());
        // The failure status carries the action id "a1", and ticket "t1" stays in the map so
        // registration can go on.
        store.dispatch(new TicketRegistrationAction.OnCompleteRegistrationFailed("a1", "t1").asKotlinAction());
        assertEquals(new TicketRegistration.Status.Error("a1"), store.getState().getStatus());
        assertTrue(store.getState().getRegisteringTickets().containsKey("t1"));

        // Success removes the ticket from those being registered.
        store.dispatch(new TicketRegistrationAction.OnCompleteRegistrationSuccess("t1").asKotlinAction());
        assertTrue(store.getState().getRegisteringTickets().isEmpty());
    }

    /**
     * The session stream: a post's failed reload ends its reload with the error; a reloaded
     * page whose only post is a photo group without photos ends the stream's reload.
     */
    @Test
    public void sessionStreamReloadsEndWhenFailedOrEmpty() {
        Store<ActivityPostState> post = new Store<>(ActivityPostAction.createReducer(), null);
        ActivityPostAction.Reload reload = new ActivityPostAction.Reload("p1", false);
        post.dispatch(reload.asKotlinAction());
        assertTrue(post.getState().getViewState().getReloading());
        IOException offline = new IOException("offline");
        // ActionFailed carries the exception and the reload that failed; reloading ends and the
        // status wraps that same exception.
        post.dispatch(new ActivityPostAction.ActionFailed(offline, reload).asKotlinAction());
        assertFalse(post.getState().getViewState().getReloading());
        assertEquals(new ActivityPostStatus.Error(offline), post.getState().getStatus());

        Store<ActivityStreamState> stream = new Store<>(ActivityStreamAction.createReducer(), null);
        stream.dispatch(new ActivityStreamAction.Reload("ses-1", false).asKotlinAction());
        // The page's one post is a photo group with an empty photo list; after it the stream is
        // Idle and shows no posts.
        stream.dispatch(new ActivityStreamAction.ReloadCompleted("ses-1", new PaginatedListResponse<>(
                Collections.singletonList(new PhotoGroupPost("display-group", "p2", "1", Collections.emptyList())),
                -1, null, null, false, false), false).asKotlinAction());
        assertSame(ActivityStreamStatus.Idle.INSTANCE, stream.getState().getStatus());
        assertTrue(stream.getState().getPosts().isEmpty());
    }
}
