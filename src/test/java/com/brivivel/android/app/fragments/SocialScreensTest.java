package com.brivivel.android.app.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.OtherClient;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.adapters.HeaderViewAdapter;
import com.brivivel.android.app.adapters.timeline.PostViewHolder;
import com.brivivel.android.app.adapters.timeline.RecentAttendeesViewHolder;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.note.AddTagFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.fragments.note.ViewNoteFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.google.android.material.tabs.TabLayout;

import app.timeline.rx.RecentAttendeesMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event's social screens show what the server stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class SocialScreensTest {

    private static final String EVENT = "ev-1";

    private String appId;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication()).getOrCreateAppStageComponent(appId, EVENT);
    }

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    /** The attendee list shows the event's attendees and opens one's profile. */
    @Test
    public void attendeesListsTheEventsAttendees() throws Exception {
        ModalEventActivity activity = open(ContentSwitcherCompat.asFragment(Empty.create(), AttendeeFragment.class));
        assertNotNull("no attendees shown", waitForTexts(activity, Duration.ofSeconds(30), "Ada Lovelace", "Alan Turing"));

        AppRun.tapRow(activity, "Ada Lovelace");
        android.app.Activity profile = AppRun.follow(activity);
        assertNotNull("the attendee's name and position are not shown: " + AppRun.texts(profile.getWindow().getDecorView()),
                AppRun.waitForTexts(profile, "Ada Lovelace", "Engineer"));
    }

    /**
     * On the event's timeline as the app opens it, the poll takes a vote; an empty post is refused with its
     * message; a post sent from the post bar's composer with Post, then edited, reaches the server and shows there;
     * removed by its author, it leaves the timeline, also when the timeline took in a newer copy of it meanwhile, and
     * stays gone when the timeline is opened again.
     */
    @Test
    public void timelineShowsASentAndEditedPostAndAnEmptyOneIsRefused() throws Exception {
        AppRun.signInOnLoginScreen(EVENT);
        MainActivity timeline = AppRun.openEvent(AppRun.launch(), EVENT);
        View timelineView = timeline.findViewById(R.id.content_frame);
        AppRun.tap(timeline, "Mobile");
        View submit = timelineView.findViewById(R.id.submit_button);
        // the poll's card is taller than the screen: the user scrolls down to its Submit
        submit.requestRectangleOnScreen(new android.graphics.Rect(0, 0, submit.getWidth(), submit.getHeight()), true);
        AppRun.tap(timeline, timeline.getString(R.string.submit));
        assertNotNull("the vote is not taken", AppRun.waitOnClock(() -> submit.isShown() ? null : true, Duration.ofSeconds(20)));
        RecyclerView list = timelineView.findViewById(R.id.recycler_view);
        list.scrollToPosition(0); // back up to the top, where the timeline takes in new posts as they come

        AppRun.tapText(timeline, timeline.getString(R.string.post));
        FragmentActivity composer = (FragmentActivity) AppRun.follow(timeline);
        SendMessageFragment fragment = (SendMessageFragment) composer.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        fragment.mEditText.setText(""); // the user clears the event's hashtag it starts with
        AppRun.tapText(composer, composer.getString(R.string.post));
        assertEquals(composer.getString(R.string.message_is_empty), AppRun.waitOnClock(ShadowToast::getTextOfLatestToast, Duration.ofSeconds(10)));
        fragment.mEditText.setText("See you at the keynote");
        AppRun.tapText(composer, composer.getString(R.string.post));
        // the list is pulled down now and then, as a user does while the post or its edit has not come back from the server
        PullDown pull = new PullDown(timelineView.findViewById(R.id.swipe_layout));
        // the row is taken once the list shows the server's post in place of the copy shown while it was sent
        PostViewHolder row = AppRun.waitOnClock(() -> {
            pull.nowAndThen();
            AppRun.phone(timeline);
            if (serverPost(list, "See you at the keynote") == null || list.hasPendingAdapterUpdates() || list.isLayoutRequested()) {
                return null;
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                Object holder = ((HeaderViewAdapter.HeaderAdapterViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).sourceHolder;
                if (holder instanceof PostViewHolder && "See you at the keynote".equals(((PostViewHolder) holder).message.getText().toString())) {
                    return (PostViewHolder) holder;
                }
            }
            list.scrollBy(0, list.getHeight() / 2); // on down the list to it, as a user swipes
            return null;
        }, Duration.ofSeconds(30));
        assertNotNull("the server's post is not on the timeline", row);
        row.onEdit();
        FragmentActivity editor = (FragmentActivity) AppRun.follow(timeline);
        EditMessageFragment edit = (EditMessageFragment) editor.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        edit.mEditText.setText("See you at the closing talk");
        AppRun.tapText(editor, editor.getString(R.string.save));
        assertNotNull("the server's edit is not on the timeline", AppRun.waitOnClock(() -> {
            pull.nowAndThen();
            return serverPost(list, "See you at the closing talk");
        }, Duration.ofSeconds(30)));
        assertNotNull("the edit is not shown", waitForTexts(timeline, Duration.ofSeconds(30), "See you at the closing talk"));

        com.afollestad.materialdialogs.MaterialDialog confirm = askToRemove(timeline, list, "See you at the closing talk");
        // the timeline refreshes while the remove is asked, and the refresh and the remove come back from the server
        // before the screen takes either in: the row's post is then an older copy than the one the timeline stored
        pull.now();
        Thread.sleep(2000);
        confirm.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        Thread.sleep(1000);
        assertNotNull("the removed edited post stays on the timeline", AppRun.waitOnClock(() -> serverPost(list, "See you at the closing talk") == null
                && !texts(list).contains("See you at the closing talk") ? true : null, Duration.ofSeconds(10)));
        MainActivity reopened = AppRun.openEvent(timeline, EVENT);
        RecyclerView again = reopened.findViewById(R.id.content_frame).findViewById(R.id.recycler_view);
        long opened = System.nanoTime();
        // past the reopened timeline's first refresh (2 s after it opens), with its list laid out
        assertNotNull("the reopened timeline shows nothing", AppRun.waitOnClock(() -> AppRun.phone(reopened) != null
                && System.nanoTime() - opened > 5_000_000_000L && texts(again).contains("Which track do you like best?") ? true : null,
                Duration.ofSeconds(20)));
        assertTrue("the removed edited post is back on the reopened timeline", serverPost(again, "See you at the closing talk") == null
                && !texts(again).contains("See you at the closing talk"));
    }

    /** At phone size, the timeline's "N people joined" row shows a new attendee's name and position whole. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's real measure
    public void aRecentBadgeShowsItsNameAndPositionWhole() throws Exception {
        AppRun.signInOnLoginScreen(EVENT);
        MainActivity timeline = AppRun.openEvent(AppRun.launch(), EVENT);
        RecyclerView list = timeline.findViewById(R.id.content_frame).findViewById(R.id.recycler_view);
        View page = AppRun.waitOnClock(() -> {
            AppRun.phone(timeline);
            for (int i = 0; i < list.getChildCount(); i++) {
                Object holder = ((HeaderViewAdapter.HeaderAdapterViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).sourceHolder;
                ViewPager pager = holder instanceof RecentAttendeesViewHolder ? ((RecentAttendeesViewHolder) holder).mViewPager : null;
                for (int p = 0; pager != null && p < pager.getChildCount(); p++) {
                    View shown = pager.getChildAt(p);
                    if (Integer.valueOf(pager.getCurrentItem()).equals(shown.getTag()) && shown.findViewById(R.id.name_text_view) != null) {
                        return shown;
                    }
                }
            }
            list.scrollBy(0, list.getHeight() / 2); // on down the list to the row, as a user swipes
            return null;
        }, Duration.ofSeconds(30));
        assertNotNull("no new attendee's badge on the timeline: " + texts(list), page);
        ViewPager pager = (ViewPager) page.getParent();
        for (int id : new int[]{R.id.name_text_view, R.id.position_text_view}) {
            TextView text = page.findViewById(id);
            android.graphics.Rect at = new android.graphics.Rect(0, 0, text.getWidth(), text.getHeight());
            pager.offsetDescendantRectToMyCoords(text, at);
            int needed = text.getLayout().getHeight() + text.getCompoundPaddingTop() + text.getCompoundPaddingBottom();
            assertTrue("\"" + text.getText() + "\" shows " + text.getHeight() + " of its " + needed + " px, at " + at.top + "-"
                    + at.bottom + " in the " + pager.getHeight() + " px pager", text.isShown() && text.length() > 0
                    && text.getHeight() >= needed && at.top >= 0 && at.bottom <= pager.getHeight());
        }
    }

    /** Of five or fewer new attendees, the "people joined" pages go newest first and the last page repeats none. */
    @Test
    public void fewRecentAttendeesShowNewestFirstAndOnce() {
        List<AttendeeStripped> joined = new ArrayList<>();
        joined.add(AttendeeStripped.create("a1", "https://img.example/a1.png", "Chair", "Acme", "Ann", "Lee", "Ann Lee", new Date(1000)));
        joined.add(AttendeeStripped.create("a2", null, "Host", "Acme", "Bob", "Ray", "Bob Ray", new Date(2000)));
        RecentAttendeeItem recent = RecentAttendeesMapper.INSTANCE.apply(joined);
        assertEquals("a2", recent.topRecents().get(0).id());
        assertEquals("a1", recent.topRecents().get(1).id());
        assertTrue("the last page repeats the pages' attendees", recent.otherRecents().isEmpty());
    }

    /** The author hides (removes) a post from its row's menu; once confirmed, it leaves the timeline. */
    @Test
    public void aHiddenPostLeavesTheTimeline() throws Exception {
        AppRun.signInOnLoginScreen(EVENT);
        ModalEventActivity composer = open(SendMessageFragment.newInstance(null));
        ModalEventActivity timeline = open(TimeLineFragment.newInstance(composer));
        long opened = System.nanoTime();
        SendMessageFragment fragment = (SendMessageFragment) composer.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        fragment.mEditText.setText("Posted by mistake");
        fragment.doSend();
        // the user hides the post after the timeline's first refresh (2 s after it opens; the next comes a minute later)
        AppRun.waitOnClock(() -> System.nanoTime() - opened > 5_000_000_000L ? true : null, Duration.ofSeconds(10));
        RecyclerView list = timeline.findViewById(R.id.recycler_view);
        askToRemove(timeline, list, "Posted by mistake").getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertNotNull("the hidden post stays on the timeline", AppRun.waitOnClock(() -> serverPost(list, "Posted by mistake") == null
                && !texts(list).contains("Posted by mistake") ? true : null, Duration.ofSeconds(8)));
    }

    /**
     * Opens the menu of the row of the server's post with this text and picks Remove, as its author does; returns the
     * question. Until the timeline takes in the server's copy, its row shows the copy kept while the post was sent, whose
     * menu does not open; that copy goes with a refresh the server answered after it had the post, which the timeline's
     * first refresh need not be (answered before the post reached the server, or its stored answer replaced by the
     * opening load's older one landing after it), and the next comes a minute later: the user pulls the list down.
     */
    private static com.afollestad.materialdialogs.MaterialDialog askToRemove(android.app.Activity timeline, RecyclerView list, String text)
            throws Exception {
        PullDown pull = new PullDown((View) list.getParent());
        View more = AppRun.waitOnClock(() -> {
            AppRun.phone(timeline);
            for (int i = 0; serverPost(list, text) != null && i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i).findViewById(R.id.moreButton);
                }
            }
            pull.nowAndThen();
            return null;
        }, Duration.ofSeconds(30));
        assertNotNull("the post has no row", more);
        more.performClick();
        ShadowLooper.idleMainLooper();
        android.widget.ListView menu = AppRun.waitOnClock(() -> {
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup == null || !popup.isShowing() ? null : (android.widget.ListView) popup.getContentView();
        }, Duration.ofSeconds(10));
        assertNotNull("the row's menu does not open", menu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("Remove".equals(String.valueOf(menu.getAdapter().getItem(i)))) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
            }
        }
        com.afollestad.materialdialogs.MaterialDialog confirm = AppRun.waitOnClock(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.afollestad.materialdialogs.MaterialDialog ? (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog() : null, Duration.ofSeconds(10));
        assertNotNull("the remove is not asked", confirm);
        return confirm;
    }

    /** A user's pull-down of a timeline's list (its SwipeRefreshLayout's listener): now, or now and then while waiting. */
    private static final class PullDown {
        private final SwipeRefreshLayout.OnRefreshListener listener;
        private long pulled = System.nanoTime();

        PullDown(View swipeLayout) throws ReflectiveOperationException {
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            listener = (SwipeRefreshLayout.OnRefreshListener) field.get(swipeLayout);
        }

        void now() {
            listener.onRefresh();
            pulled = System.nanoTime();
        }

        /** Pulls once 3 s have passed since the last pull (or since this was made). */
        void nowAndThen() {
            if (System.nanoTime() - pulled > 3_000_000_000L) {
                now();
            }
        }
    }

    /** The timeline's post with this text as the server sent it, once the copy shown while it was sent is gone. */
    private static TimeLinePost serverPost(RecyclerView list, String text) {
        TimeLineAdapter adapter = (TimeLineAdapter) ((HeaderViewAdapter<?, ?>) list.getAdapter()).source;
        TimeLinePost sent = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof TimeLinePost) {
                TimeLinePost post = (TimeLinePost) adapter.getItem(i);
                if (text.equals(post.entry.attrs.text)) {
                    if (post.fake) {
                        return null;
                    }
                    sent = post;
                }
            }
        }
        return sent;
    }

    /** The notifications inbox shows the event's announcement sent to the attendee. */
    @Test
    public void notificationsShowTheAnnouncement() throws Exception {
        AppRun.signInOnLoginScreen(EVENT);
        ModalEventActivity activity = open(ContentSwitcherCompat.asFragment(Empty.create(), NotificationsFragment.class));
        assertNotNull("no notification shown", waitForTexts(activity, Duration.ofSeconds(30), "Welcome to the Spring Summit!"));
    }

    /** A chat invitation in the notifications inbox shows when it came, as the other notifications do. */
    @Test
    public void aChatInvitationShowsWhenItCame() throws Exception {
        AppRun.signInOnLoginScreen(EVENT);
        OtherClient alan = new OtherClient("alan@events.example", "alan-secret", EVENT);
        String conversation = alan.call("chat.createGroupConversation", "[\"Compilers\",{}]").path("id").asText();
        alan.call("chat.sendConversationInvitation", "[\"" + conversation + "\",[\"" + alan.profileId("Lovelace") + "\"]]");
        ModalEventActivity activity = open(ContentSwitcherCompat.asFragment(Empty.create(), NotificationsFragment.class));
        String invitation = "Alan Turing invited you to Compilers";
        assertNotNull("no chat invitation shown", waitForTexts(activity, Duration.ofSeconds(30), invitation));
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, invitation, View.FIND_VIEWS_WITH_TEXT);
        TextView time = ((View) found.get(0).getParent()).findViewById(R.id.time_text_view);
        assertTrue("the chat invitation shows no time: " + texts(activity.getWindow().getDecorView()), time.length() > 0);
    }

    /**
     * A session the attendee puts in the schedule and a note the attendee writes on it show among the favorites
     * and notes, each counted on its tab.
     */
    @Test
    public void favoritesAndNotesShowABookmarkedSessionAndAWrittenNote() throws Exception {
        AppRun.signInOnLoginScreen(EVENT);
        AppStageComponent stage = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication())
                .getOrCreateAppStageComponent(appId, EVENT);
        Session keynote = AppRun.waitOnClock(() -> {
            AppStageConfig config = stage.getAppConfigsProvider().getAppStageConfig();
            ScheduleFeature schedule = config == null || config.data() == null ? null
                    : config.data().<ScheduleFeature>getFeatureById("ev1-schedule");
            return schedule == null ? null : schedule.getSearchableItems().get(0);
        }, Duration.ofSeconds(30));
        assertNotNull("the event has no schedule", keynote);
        stage.getSessionReminderController().onBookmarkClicked(keynote, RuntimeEnvironment.getApplication(), inSchedule -> { }, true);
        ModalEventActivity writer = open(NewNoteFragment.newInstanceCreateNote(appId, EVENT, keynote));
        NewNoteFragment note = (NewNoteFragment) writer.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        note.mMessageEditText.setText("Ask about the keynote slides");
        note.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));

        ModalEventActivity activity = open(FavoritesNotesPagerFragment.newInstance(appId, EVENT));
        assertNotNull("the favorite or the note is not shown",
                waitForTexts(activity, Duration.ofSeconds(30), "Keynote", "Ask about the keynote slides"));
        FavoritesNotesPagerFragment pager = (FavoritesNotesPagerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        assertNotNull("the tabs don't count one favorite and one note: " + texts(pager.mTabLayout), AppRun.waitOnClock(() ->
                "1".equals(tabCount(pager, 0)) && "1".equals(tabCount(pager, 1)) ? true : null, Duration.ofSeconds(10)));
    }

    /** The count shown on the pager's tab at this index, or null where none shows. */
    private static String tabCount(FavoritesNotesPagerFragment pager, int index) {
        AppRun.phone(pager.requireActivity());
        TabLayout.Tab tab = pager.mTabLayout.getTabAt(index);
        TextView count = tab == null || tab.getCustomView() == null ? null : tab.getCustomView().findViewById(R.id.count);
        return count == null || !count.isShown() || count.getWidth() == 0 ? null : count.getText().toString();
    }

    /**
     * The "Notes" tab turns to the notes; a note written there and tagged with a speaker picked on the tag
     * screen shows there with its tag, and opens.
     */
    @Test
    public void aNoteTaggedWithASpeakerShowsInTheNotesTab() throws Exception {
        AppRun.signInOnLoginScreen(EVENT);
        ModalEventActivity favorites = open(FavoritesNotesPagerFragment.newInstance(appId, EVENT));
        NotesFragment notes = AppRun.waitOnClock(() -> {
            for (Fragment page : favorites.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                    .getChildFragmentManager().getFragments()) {
                if (page instanceof NotesFragment && page.getView() != null) {
                    return (NotesFragment) page;
                }
            }
            return null;
        }, Duration.ofSeconds(30));
        assertNotNull("no notes tab", notes);
        AppRun.tapText(favorites, "Notes");
        FavoritesNotesPagerFragment pager = (FavoritesNotesPagerFragment) favorites.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        assertNotNull("the Notes tab does not turn to the notes", AppRun.waitOnClock(() ->
                pager.mViewPager.getCurrentItem() == 1 && pager.mTabLayout.getSelectedTabPosition() == 1 ? true : null,
                Duration.ofSeconds(5)));
        notes.mNewNote.performClick();
        FragmentActivity writer = (FragmentActivity) AppRun.follow(favorites);
        NewNoteFragment note = (NewNoteFragment) writer.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        note.mMessageEditText.setText("Ask about compilers");
        note.onOptionsItemSelected(new RoboMenuItem(R.id.menu_tag));
        ShadowLooper.idleMainLooper();
        ((AddTagFragment) writer.getSupportFragmentManager().findFragmentById(R.id.content_frame)).mTagView.setText("Hopper");
        AppRun.tapRow(writer, "Grace Hopper");
        ShadowLooper.idleMainLooper();
        assertTrue("the tag did not come back", texts(note.mTagContainer).contains("Grace Hopper"));
        note.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));

        View row = AppRun.waitOnClock(() -> {
            for (int i = 0; i < notes.mRecyclerView.getChildCount(); i++) {
                View child = notes.mRecyclerView.getChildAt(i);
                if (texts(child).contains("Ask about compilers") && texts(child).contains("Grace Hopper")) {
                    return child;
                }
            }
            return null;
        }, Duration.ofSeconds(30));
        assertNotNull("the tagged note is not in the notes tab: " + texts(notes.mRecyclerView), row);
        row.performClick();
        FragmentActivity viewer = (FragmentActivity) AppRun.follow(favorites);
        ViewNoteFragment opened = (ViewNoteFragment) viewer.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull("the note does not open", AppRun.waitOnClock(() -> "Ask about compilers".equals(opened.mNoteText.getText().toString())
                && texts(opened.mNoteTagContainer).contains("Grace Hopper") ? true : null, Duration.ofSeconds(20)));
    }

    private ModalEventActivity open(BaseFragment fragment) {
        return Robolectric.buildActivity(ModalEventActivity.class,
                ModalEventActivity.intent(RuntimeEnvironment.getApplication(), appId, EVENT, fragment)).setup().get();
    }

    private static String waitForTexts(android.app.Activity activity, Duration timeout, String... wanted)
            throws InterruptedException {
        String shown = AppRun.waitOnClock(() -> {
            String texts = texts(activity.getWindow().getDecorView());
            for (String text : wanted) {
                if (!texts.contains(text)) {
                    return null;
                }
            }
            return texts;
        }, timeout);
        System.out.println("SCREEN " + texts(activity.getWindow().getDecorView()));
        return shown;
    }


    private static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
