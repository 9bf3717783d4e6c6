package com.brivivel.android.app.mvp;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.adapters.chat.channels.ChannelListDiffEvaluator;
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem;
import com.brivivel.android.app.adapters.chat.channels.EventChannel;
import com.brivivel.android.app.model.notifications.Announcement;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.fragments.chat.ChannelsFragment;
import com.brivivel.android.app.fragments.chat.ChannelFragment;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.adapters.chat.ChatListDiffEvaluator;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.utils.ConversationHelper;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.brivivel.android.app.adapters.chat.ParticipantMessage;
import com.brivivel.android.app.model.chat.messages.MessageKt;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.mvp.schedule.SessionInteractivityPresenter;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.mvp.chat.ChannelListPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;
import com.brivivel.android.app.mvp.schedule.SchedulePresenter;
import com.brivivel.android.app.fragments.RequestDemoFragment;
import com.brivivel.android.app.fragments.guide.RatingFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.mvp.help.RequestDemoPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.sponsors.RatingPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The presenters of the event's screens, each through its view interface against the server stand-in:
 * it loads, shows, and handles the error its code handles.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {

    private StageScreens stage;
    private final ViewCalls calls = new ViewCalls();

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    /** The hub's events fill the upcoming carousel; a tap on an event not joined opens its card. */
    @Test
    public void eventsShowAndOneNotJoinedOpensOnItsCard() throws Exception {
        EventsHomeFragment screen = new EventsHomeFragment();
        BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication())
                .getOrCreateAppStageComponent(stage.appId, null).createFlavourAppComponent().inject(screen);
        screen.presenter.attachView(calls.view(EventsPresenter.View.class));
        screen.presenter.onRefreshed();
        List<?> upcoming = (List<?>) calls.await("setUpcomingEvents", args -> !((List<?>) args[0]).isEmpty())[0];
        assertEquals(Arrays.asList("ev-1", "ev-2"), Arrays.asList(((Event) upcoming.get(0)).id(), ((Event) upcoming.get(1)).id()));
        screen.presenter.onEventClicked((Event) upcoming.get(0));
        assertEquals(upcoming.get(0), calls.await("openEventCardScreen")[0]);
    }

    /** Sections in the engine's order, each headed by its feature; a query that finds nothing is reported empty. */
    @Test
    public void searchShowsSectionsAndReportsNothingFound() throws Exception {
        stage.feature("ev1-speakers");
        SearchFragment screen = new SearchFragment();
        stage.stage.inject(screen);
        GlobalSearchPresenter presenter = screen.globalSearchPresenter;
        presenter.attachView(calls.view(GlobalSearchPresenter.View.class));

        presenter.observeQueryUpdates(Observable.just("KEYNOTE"));
        List<?> found = (List<?>) calls.await("onSearchResult")[0];
        assertEquals("Schedule", found.get(0));
        assertEquals(3, found.size());
        assertEquals("ses-1", ((Session) found.get(2)).id());

        presenter.observeQueryUpdates(Observable.just("o"));
        found = (List<?>) calls.await("onSearchResult", args -> ((List<?>) args[0]).size() > 3)[0];
        List<Object> headers = new ArrayList<>();
        for (Object item : found) {
            if (item instanceof String) {
                headers.add(item);
            }
        }
        assertEquals(Arrays.asList("Community", "Schedule", "Speakers", "Sponsors", "About"), headers);

        presenter.observeQueryUpdates(Observable.just("no such words"));
        assertEquals("no such words", calls.await("onSearchEmpty")[0]);
    }

    /** A demo request the server can't take is reported to the form. */
    @Test
    public void demoRequestThatFailsIsReported() throws Exception {
        RequestDemoFragment screen = new RequestDemoFragment();
        stage.stage.inject(screen);
        RequestDemoPresenter presenter = screen.demoPresenter;
        presenter.attachView(calls.view(RequestDemoPresenter.View.class));
        RpcServer.stop();

        presenter.requestDemo("Ada Lovelace", "ada@events.example", "Analytical Ltd");
        calls.await("onDemoRequestError");
        assertTrue(!calls.got("onDemoRequestSuccess"));
    }

    /** The rating form shows what the feature allows; a rating is refused before the item is known, then saved. */
    @Test
    public void ratingIsRefusedUntilTheItemLoadsThenSaved() throws Exception {
        stage.feature("ev1-speakers");
        RatingFragment screen = new RatingFragment();
        stage.stage.inject(screen);
        RatingPresenter presenter = screen.presenter;
        presenter.setItem("ev1-speakers", "spk-1", "speaker");
        presenter.attachView(calls.view(RatingPresenter.View.class));
        presenter.submit(4f, "Clear", false);
        calls.await("onSubmitFailed");

        Object[] shown = calls.await("onUpdateView");
        assertEquals(Arrays.asList(true, true, true, null), Arrays.asList(shown));
        presenter.submit(4f, "Clear", false);
        calls.await("onSubmitCompleted");

        presenter.attachView(calls.view(RatingPresenter.View.class));
        RatingBriefcase mine = (RatingBriefcase) calls.await("onUpdateView", args -> args[3] != null)[3];
        assertEquals(4f, mine.attrs().rate(), 0f);
        assertEquals("Clear", mine.attrs().comment());
    }

    /** The schedule shows its days, a day lists its sessions, and a day without any says so. */
    @Test
    public void scheduleShowsItsDaysAndEachDaysSessions() throws Exception {
        stage.feature("ev1-schedule");
        SchedulePagerFragment pager = new SchedulePagerFragment();
        stage.stage.inject(pager);
        pager.presenter.attachView(calls.view(SchedulePresenter.View.class), "ev1-schedule");
        assertEquals(Arrays.asList(LocalDate.of(2027, 5, 20)), calls.await("onShowSchedule")[0]);

        DayFragment day = new DayFragment();
        stage.stage.inject(day);
        day.presenter.attachView(calls.view(ScheduleDayPresenter.View.class), LocalDate.of(2027, 5, 20), "ev1-schedule");
        List<?> sessions = (List<?>) calls.await("onSessionListUpdated")[0];
        assertEquals(Arrays.asList("Keynote", "Building apps"), Arrays.asList(((Session) sessions.get(0)).title(), ((Session) sessions.get(1)).title()));
        DayFragment other = new DayFragment();
        stage.stage.inject(other);
        other.presenter.attachView(calls.view(ScheduleDayPresenter.View.class), LocalDate.of(2027, 5, 21), "ev1-schedule");
        calls.await("onSessionsEmpty");
    }

    /** A session's screen gets the polls linked to that session only. */
    @Test
    public void sessionGetsItsPolls() throws Exception {
        stage.feature("ev1-schedule");
        SessionFragment screen = new SessionFragment();
        stage.stage.inject(screen);
        screen.interactivityPresenter.attachView(calls.view(SessionInteractivityPresenter.View.class), "ses-1");
        List<?> polls = (List<?>) calls.await("onPollsUpdated")[0];
        assertEquals(1, polls.size());
        assertEquals("Was the keynote useful?", ((QuickPollTimeLineItem) polls.get(0)).entry.question);
    }

    /** The inbox of an attendee who signed in shows the event's announcement, and the counters count it unread. */
    @Test
    public void notificationsShowTheAnnouncement() throws Exception {
        stage.feature("ev1-schedule");
        AppRun.signIn("ada@events.example", "ada-secret", StageScreens.EVENT);
        NotificationsFragment screen = new NotificationsFragment();
        stage.stage.inject(screen);
        screen.notificationsListPresenter.attachView(calls.view(NotificationsListPresenter.View.class));
        List<?> shown = (List<?>) calls.await("onNotificationsReceived", args -> !((List<?>) args[0]).isEmpty())[0];
        assertEquals("Welcome to the Spring Summit!", ((Announcement) shown.get(0)).entry().text());

        ViewCalls counters = new ViewCalls();
        NotificationsPresenter badge = stage.stage.getNotificationsPresenter();
        badge.attachView(counters.view(NotificationsPresenter.View.class));
        badge.autoSyncNotifications();
        assertEquals(1, counters.await("showTotalCount", args -> (Integer) args[0] > 0)[0]);
        assertEquals(true, counters.await("showNewNotificationsMark")[0]);
    }

    /** The channel list offers the event's channels to an attendee who is in none yet. */
    @Test
    public void channelsListTheEventsChannels() throws Exception {
        List<String> shown = new ArrayList<>();
        for (ChannelListItem item : eventChannels(stage)) {
            shown.add(item instanceof ChannelListItem.GroupItem ? ((ChannelListItem.GroupItem) item).getGroupName()
                    : item.getClass().getSimpleName() + " " + ((EventChannel) item).getConversationHelper().getConversation().getDescription().getTitle());
        }
        assertEquals(Arrays.asList("Other channels", "AvailableChannelItem General", "AvailableChannelItem Questions"), shown);
    }

    /** An attendee joins a channel and the message sent there comes back from the server into the chat. */
    @Test
    public void chatShowsASentMessage() throws Exception {
        assertNotNull("the sent message is not in the chat", sentInChannel(stage, "Hello from Ada"));
    }

    /**
     * Signs in, joins the event's first channel and sends the text there through the chat's presenter;
     * returns the chat's rows once they hold the message as the server sent it back and the join's row, or null.
     */
    public static List<ChatItem> sentInChannel(StageScreens stage, String text) throws InterruptedException {
        Conversation general = ((EventChannel) eventChannels(stage).get(1)).getConversationHelper().getConversation();

        ChannelFragment screen = new ChannelFragment();
        stage.stage.inject(screen);
        ChatPresenter presenter = screen.chatPresenter;
        ViewCalls calls = new ViewCalls();
        presenter.attachView(calls.view(ChatPresenter.View.class), general);
        presenter.joinConversation();
        // as the chat's input shows only once joined: the server refuses a message sent before the join is in;
        // the chat's one-second throttles wait on the main looper's clock, which these waits move on
        assertNotNull("the channel was not joined", AppRun.waitOnClock(() -> {
            Object[] update = calls.latest("onConversationUpdated");
            return update != null && ((ConversationHelper) update[0]).isJoined();
        }, java.time.Duration.ofSeconds(20)));
        presenter.sendMessage(text, null);
        return AppRun.waitOnClock(() -> {
            presenter.updateMessageList(java.util.Collections.emptyList(), true);
            Object[] update = calls.latest("onMessageListUpdated");
            List<ChatItem> items = update == null ? java.util.Collections.<ChatItem>emptyList()
                    : ((ChatListDiffEvaluator) update[0]).getNewItems();
            boolean sent = false;
            boolean joined = false;
            for (ChatItem item : items) {
                TextMessage message = item instanceof ParticipantMessage ? ((ParticipantMessage) item).getMessage() : null;
                sent |= message != null && MessageKt.isSent(message) && text.equals(message.getContent().getText());
                joined |= item instanceof ChatItem.JoinItem;
            }
            return sent && joined ? items : null;
        }, java.time.Duration.ofSeconds(20));
    }

    /** Signs in to the event and returns its channel list as a channels screen's presenter hands it to its view. */
    public static List<ChannelListItem> eventChannels(StageScreens stage) throws InterruptedException {
        stage.feature("ev1-schedule");
        AppRun.signIn("ada@events.example", "ada-secret", StageScreens.EVENT);
        ChannelsFragment screen = new ChannelsFragment();
        stage.stage.inject(screen);
        ViewCalls calls = new ViewCalls();
        screen.channelsPresenter.attachView(calls.view(ChannelListPresenter.View.class));
        return channels(screen.channelsPresenter, calls);
    }

    /** The channel list the presenter hands its view once the event's channels are in. */
    private static List<ChannelListItem> channels(ChannelListPresenter presenter, ViewCalls calls) throws InterruptedException {
        presenter.refresh();
        return AppRun.waitFor(() -> {
            presenter.updateChannels(java.util.Collections.emptyList());
            ShadowLooper.idleMainLooper();
            Object[] update = calls.latest("onChannelsUpdated");
            List<ChannelListItem> items = update == null ? null : ((ChannelListDiffEvaluator) update[0]).getNewItems();
            return items == null || items.isEmpty() ? null : items;
        }, java.time.Duration.ofSeconds(20));
    }
}
