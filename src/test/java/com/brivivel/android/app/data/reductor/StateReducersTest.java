package com.brivivel.android.app.data.reductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.model.rss.RssArticle;
import com.brivivel.android.app.model.rss.RssArticleList;
import com.brivivel.android.app.utils.Reminder;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Store;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The state engine (job 40) through stores of the app's reducers: an action changes exactly the
 * state its reducer says, and an action the reducer does not handle leaves the state as it was.
 */
public class StateReducersTest {

    private static ReminderInfo reminder(String sessionId, Reminder reminder, long alarmTime) {
        return new ReminderInfo("app", "event", sessionId, "Session " + sessionId, alarmTime, reminder);
    }

    /** Job 18's reminders: later updates of a session win, others keep theirs, clear empties. */
    @Test
    public void remindersUpdateByItsSessionAndClear() {
        Store<RemindersState> store = new Store<>(RemindersReducer.create(), null);
        ReminderInfo a10 = reminder("a", Reminder.MIN_10, 100L);
        ReminderInfo b30 = reminder("b", Reminder.MIN_30, 200L);
        ReminderInfo a60 = reminder("a", Reminder.MIN_60, 50L);

        store.dispatch(new Action("UPDATE_ALARMS", Arrays.asList(a10, b30)));
        store.dispatch(new Action("UPDATE_ALARMS", Collections.singletonList(a60)));
        assertEquals(2, store.getState().getRemindersMap().size());
        assertSame(a60, store.getState().getRemindersMap().get("a"));
        assertSame(b30, store.getState().getRemindersMap().get("b"));

        RemindersState before = store.getState();
        store.dispatch(new Action("REFRESH_ALARMS", Collections.emptyList()));
        assertSame(before, store.getState());

        store.dispatch(new Action("CLEAR_ALARMS"));
        assertEquals(RemindersReducer.initialState(), store.getState());
    }

    /** A feed keeps its articles while it reloads; the reloaded list replaces them and ends it. */
    @Test
    public void newsFeedReloadKeepsArticlesUntilReloaded() {
        Store<NewsState> store = new Store<>(NewsReducer.create(), null);
        NewsActions actions = Actions.from(NewsActions.class);
        RssArticleList first = new RssArticleList(Collections.singletonList(
                new RssArticle("One", "https://news/1", "c", "s", null, null)));
        RssArticleList second = new RssArticleList(Collections.singletonList(
                new RssArticle("Two", "https://news/2", "c", "s", null, null)));

        store.dispatch(actions.reload("feed"));
        assertTrue(store.getState().getFeeds().get("feed").getReloading());
        store.dispatch(actions.reloaded("feed", first));
        store.dispatch(actions.reload("feed"));
        NewsFeedState reloading = store.getState().getFeeds().get("feed");
        assertTrue(reloading.getReloading());
        assertEquals(first, reloading.getArticles());

        store.dispatch(actions.reload("other"));
        store.dispatch(actions.reloaded("feed", second));
        assertEquals(new NewsFeedState(second, false), store.getState().getFeeds().get("feed"));
        assertTrue(store.getState().getFeeds().get("other").getReloading());

        NewsState before = store.getState();
        store.dispatch(new Action("CLEAR_ALARMS"));
        assertSame(before, store.getState());
        assertFalse(before.getFeeds().isEmpty());
    }
}
