/*
 * Robolectric tests that drive the event's schedule, search, session, reminder, bookmark, poll and
 * rating screens against the local RPC server started by AppRun.startServer. setUp edits the
 * server's event data so that two sessions carry tracks. It also binds the floating window service
 * and waits until the stage config snapshot has loaded. Each test then builds a ModalEventActivity
 * around one fragment through open, which records the controller so tearDown can destroy it before
 * the service and server stop. Most checks poll with waitFor or waitOnClock and read the visible
 * text through AppRun.texts. They act through real menu items, touches and dialogs, and read
 * alarms and notifications from Robolectric's shadows.
 */
package com.brivivel.android.app.fragments.schedule;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.floatingwindow.FloatingWindowService;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.receivers.ReminderReceiver;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.utils.Reminder;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.widget.PollOptionButton;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;

import org.threeten.bp.LocalDateTime;

import server.RpcServer;

import static com.brivivel.android.app.AppRun.texts;
import static com.brivivel.android.app.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event's schedule screen shows its days' sessions from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ScheduleScreensTest {

    /**
     * Event id passed to every ModalEventActivity intent and to getOrCreateAppStageComponent, so
     * the screens and setUp's snapshot wait share one stage component.
     */
    static final String EVENT = "ev-1";
    /**
     * Exact text the reminder question must show; both answers in
     * sessionReminderSetsAnAlarmThatNotifies are compared against it.
     */
    static final String QUESTION = "Apply this reminder choice to every session you are registered for?";

    /**
     * String resource read in setUp, passed with EVENT to the stage component and to each activity
     * intent built by open.
     */
    private String appId;
    /**
     * Stage component whose configs provider setUp subscribes to and polls until a snapshot
     * exists.
     */
    private AppStageComponent stage;
    /**
     * Controller of the created floating window service; its binder serves bindService calls and
     * tearDown destroys it.
     */
    private ServiceController<FloatingWindowService> floating;

    /**
     * Runs before each test, so every test starts on freshly edited server data and a loaded
     * snapshot.
     */
    @Before
    public void setUp() throws Exception {
        // the schedule's two other sessions each on a track of its own, so its search has tracks to filter by
        AppRun.startServer(data -> {
            // The first event's first feature, edited in place as the schedule; tracks and session
            // track ids are added to this node.
            ObjectNode schedule = (ObjectNode) data.path("events").path(0).path("features").path(0);
            // Each entry holds an id and a title split on the space, so "trk-2 Web" becomes id
            // "trk-2" with title "Web", the row later tapped in the filters screen.
            for (String track : new String[] {"trk-2 Web", "trk-3 Data"}) {
                // withArray creates the tracks array if it is absent and otherwise appends to it,
                // so both tracks land in one list.
                schedule.withArray("tracks").addObject().put("id", track.split(" ")[0]).put("type", "track")
                        .put("title", track.split(" ")[1]).put("color", "#1565C0").putObject("priority").put("default", 2);
            }
            ((ObjectNode) schedule.path("days").path(0).path("sessions").path(1)).putArray("track").add("trk-2");
            ((ObjectNode) schedule.path("days").path(0).path("sessions").path(2)).putArray("track").add("trk-3");
        });
        // the session screens bind the floating player's service, which runs as the system would run it
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, so onBind below is asked of a service that is
        // already set up.
        floating = Robolectric.buildService(FloatingWindowService.class).create();
        // Robolectric hands this binder to any bindService call for this component; without it,
        // the session screens' bind would get no connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatingWindowService.class),
                floating.get().onBind(new Intent(app, FloatingWindowService.class)));
        // Same id that open and the tests pass in the activity intents, so both sides reach the
        // same stage component.
        appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        stage = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication()).getOrCreateAppStageComponent(appId, EVENT);
        // The event's screens open once its snapshot is loaded, as they do from its guide
        stage.getAppConfigsProvider().configsUpdates().subscribe();
        // Fails the setup after twenty seconds with no snapshot, before any test opens a screen
        // that needs it.
        assertNotNull("no snapshot", waitFor(() -> stage.getAppConfigsProvider().getAppStageConfig(), Duration.ofSeconds(20)));
    }

    /** The screens a test opened, closed after it so none of their updates lands in the next test. */
    private final java.util.List<org.robolectric.android.controller.ActivityController<ModalEventActivity>> opened = new java.util.ArrayList<>();

    /**
     * Runs after each test, even a failed one, so the screens, service and server of one test do
     * not stay alive into the next.
     */
    @After
    public void tearDown() {
        // Destroys the screens in the order they were opened, moving each through pause and stop
        // as the system would.
        for (org.robolectric.android.controller.ActivityController<ModalEventActivity> screen : opened) {
            screen.pause().stop().destroy();
        }
        // Destroyed after the screens, which may still be bound to the service.
        floating.destroy();
        // Stops the server so the next setUp can start one with fresh data.
        RpcServer.stop();
    }

    /**
     * The schedule pager lists the sessions and pins a day header. Its search narrows by query and
     * by track filters, and its back button closes the search.
     */
    @Test
    public void scheduleShowsTheDaysSessions() throws Exception {
        // The schedule feature's id and title are wrapped into the pager fragment that the modal
        // activity hosts.
        BaseFragment fragment = ContentSwitcherCompat.asFragment(
                new ScheduleFeatureParams("ev1-schedule", "Schedule"), SchedulePagerFragment.class);
        // open builds the activity through setup() and records its controller for tearDown.
        ModalEventActivity activity = open(fragment);
        // Returns the text only once both session titles appear; a null result lets waitFor go on
        // polling until thirty seconds pass.
        String shown = waitFor(() -> {
            String texts = texts(activity.getWindow().getDecorView());
            return texts.contains("Keynote") && texts.contains("Building apps") ? texts : null;
        }, Duration.ofSeconds(30));
        assertNotNull("the schedule shows no sessions", shown);
        // Background of the day header inside the sticky header layout, the header that stays
        // pinned while the rows scroll.
        Drawable pinned = activity.findViewById(R.id.sticky_header_layout).findViewById(R.id.header_text_view).getBackground();
        assertTrue("the day's pinned section header lets the rows' texts show through it",
                pinned != null && pinned.getOpacity() == PixelFormat.OPAQUE);

        // its Search opens the filtered list, whose filter button follows the sessions found
        MenuItem search = ((SchedulePagerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).mToolbar.getMenu().findItem(R.id.menu_search);
        // The search item has to be visible before it is invoked, so a hidden item fails here and
        // not later at follow.
        assertTrue("no search button", search.isVisible());
        ((MenuItemImpl) search).invoke();
        // AppRun.follow hands back the activity that the invoked search started from this
        // schedule.
        Activity list = AppRun.follow(activity);
        // All sessions are listed before any query, so both titles must show.
        assertNotNull("the search shows no sessions", AppRun.waitForTexts(list, "Keynote", "Building apps"));
        ImageView filter = list.findViewById(R.id.filters_icon);
        // waitOnClock polls while the looper clock runs, giving the filter button's state time to
        // update from the loaded sessions.
        assertNotNull("no filter button", AppRun.waitOnClock(() -> filter.isShown() && filter.isEnabled(), Duration.ofSeconds(10)));

        // a query typed into its field narrows the list: one session, nothing to filter by, so the button is
        // turned off (not left as it was by a failed update); the field's clear button brings all back
        View rows = list.findViewById(R.id.recycler_view);
        // Search text field of the filtered list, touched first so that it is focused as a user
        // would focus it.
        EditText field = list.findViewById(R.id.search_view_edit_text);
        AppRun.touch(list, field, "the search field");
        // Commits "Key" through an input connection as a keyboard would; only "Keynote" contains
        // it, so "Building apps" must drop out.
        field.onCreateInputConnection(new EditorInfo()).commitText("Key", 1);
        assertNotNull("the query does not narrow the list", AppRun.waitOnClock(() -> texts(rows).contains("Keynote")
                && !texts(rows).contains("Building apps") && !filter.isEnabled(), Duration.ofSeconds(10)));
        // The clear button empties the query, which must list both sessions again and turn the
        // filter button back on.
        AppRun.touch(list, list.findViewById(R.id.search_view_clear_button), "the search's clear button");
        assertNotNull("the list does not come back", AppRun.waitOnClock(() -> texts(rows).contains("Keynote")
                && texts(rows).contains("Building apps") && filter.isEnabled(), Duration.ofSeconds(10)));

        // two tracks chosen show on the filter button and on the results panel; its Clear empties them
        AppRun.touch(list, filter, "the filter button");
        // The request the list started for a result; its intent is used at receiveResult to route
        // the filters' answer back.
        Intent asked = waitFor(() -> shadowOf(list).peekNextStartedActivityForResult(), Duration.ofSeconds(10)).intent;
        // Filters screen started by the filter button's touch.
        Activity filters = AppRun.follow(list);
        // Row titles come from the tracks that setUp added, "Web" for trk-2 and "Data" for trk-3.
        AppRun.tapRow(filters, "Web");
        AppRun.tapRow(filters, "Data");
        // Apply sets the filters screen's result code and intent, which are read back from its
        // shadow below.
        AppRun.touch(filters, filters.findViewById(R.id.apply_button), "the filters' apply button");
        // Robolectric does not route results between activities on its own, so the list receives
        // the filters' result by hand.
        shadowOf(list).receiveResult(asked, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        // Panel text for two results, built from the same plural resource the screen uses.
        String two = list.getResources().getQuantityString(R.plurals.filtered_results, 2, 2);
        // Waits until the panel, the drawn counter and the rows settle; the assertions below then
        // report the actual strings if they did not.
        AppRun.waitOnClock(() -> filterCounts(list).equals(two + " | 2") && !texts(rows).contains("Keynote"), Duration.ofSeconds(10));
        // "two + | 2" means the panel shows the two-result text and the button counter draws "2",
        // one per chosen track.
        assertEquals("the results panel | the filter button", two + " | 2", filterCounts(list));
        // Keynote belongs to neither chosen track, so it has to be filtered out.
        assertFalse("a session of no chosen track stays listed", texts(rows).contains("Keynote"));
        // Clear on the results panel drops both chosen tracks.
        AppRun.touch(list, list.findViewById(R.id.filter_results_clear), "the panel's Clear");
        // After Clear, filterCounts returns its placeholders: the panel is hidden and the counter
        // draws no text.
        AppRun.waitOnClock(() -> filterCounts(list).equals("no panel | no count") && texts(rows).contains("Keynote"), Duration.ofSeconds(10));
        assertEquals("after Clear", "no panel | no count", filterCounts(list));
        // Both Keynote and Panel showing again proves that the list came back unfiltered.
        assertTrue("Clear does not bring the list back", texts(rows).contains("Keynote") && texts(rows).contains("Panel"));

        // the search bar's back closes the search
        AppRun.touch(list, list.findViewById(R.id.search_view_back_button), "the search's back button");
        // The back button finishes the search activity; isFinishing reports this as soon as
        // finish() has been called.
        assertTrue("the back button does not close the search", list.isFinishing());
    }

    /** The filtered list's results panel and the count its filter button's counter draws. */
    private static String filterCounts(Activity list) {
        // Results panel whose text is reported only while it is shown.
        TextView panel = list.findViewById(R.id.filter_results_count);
        // Frame holding the filter button, drawn below so the counter it paints can be captured.
        View frame = list.findViewById(R.id.filters_frame);
        // Collects every string the frame draws through drawText(String, float, float, Paint).
        StringBuilder drawn = new StringBuilder();
        // Math.max(1, …) keeps the bitmap at least one pixel wide and high, since
        // Bitmap.createBitmap rejects a zero width or height on a frame that has not been laid
        // out.
        frame.draw(new Canvas(Bitmap.createBitmap(Math.max(1, frame.getWidth()), Math.max(1, frame.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only the String overload of drawText is captured; text drawn through other
                // overloads is not recorded.
                drawn.append(text);
            }
        });
        // Result has the form "panel | count"; for example, a hidden panel with nothing drawn
        // gives "no panel | no count".
        return (panel.isShown() ? panel.getText() : "no panel") + " | " + (drawn.length() > 0 ? drawn : "no count");
    }

    /**
     * On a device in another zone, the schedule's own zone picked on its time-zone screen
     * shows under the schedule's title and moves its times to the schedule's clock.
     */
    @Test
    public void scheduleShowsTheTimeZoneChosen() throws Exception {
        // The device default zone, kept so the finally block can restore it.
        TimeZone device = TimeZone.getDefault();
        // Sets the device to UTC, so the schedule's Berlin times at first show shifted to UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The try covers everything after the zone change, so even a failed assertion restores the
        // default zone.
        try {
            ModalEventActivity schedule = open(ContentSwitcherCompat.asFragment(
                    new ScheduleFeatureParams("ev1-schedule", "Schedule"), SchedulePagerFragment.class));
            // the keynote at 09:00 and the panel at 14:00 in Berlin, on the device's clock
            IntFunction<String> at = hour -> TimeUtils.formatLocalTime(schedule, LocalDateTime.of(2027, 5, 20, hour, 0));
            // In summer time Berlin is two hours ahead of UTC, so the 9 o'clock keynote and the 14
            // o'clock panel first read as 7 and 12 on the device's clock.
            assertNotNull(AppRun.waitForTexts(schedule, "Keynote", at.apply(7), at.apply(12)));
            MenuItem zones = ((SchedulePagerFragment) schedule.getSupportFragmentManager()
                    .findFragmentById(R.id.content_frame)).mToolbar.getMenu().findItem(R.id.menu_timezone);
            // The time-zone item must be visible before it is invoked.
            assertTrue("no time-zone button", zones.isVisible());
            ((MenuItemImpl) zones).invoke();
            Activity picker = AppRun.follow(schedule);
            // Picks the row whose label is the schedule's own zone option, as opposed to the
            // device's.
            AppRun.tapRow(picker, picker.getString(R.string.timezone_type_schedule));
            // Save commits the choice, and the schedule screen then redraws in the chosen zone.
            picker.findViewById(R.id.button_save_changes).performClick();

            // The zone name and the Berlin times 9 and 14 now show, formatted through the same
            // `at` function.
            String shown = AppRun.waitForTexts(schedule, "Europe/Berlin", "Keynote", at.apply(9), at.apply(14));
            assertNotNull("the schedule keeps the device's times", shown);
            // The UTC time 7 must be gone, or else both clocks would be showing.
            assertFalse(shown, shown.contains(at.apply(7)));
        } finally {
            // Restores the default zone for later tests that run in the same JVM.
            TimeZone.setDefault(device);
        }
    }

    /** The session screen, opened as a reminder opens it, shows the session, and its polls row. */
    @Test
    public void sessionScreenShowsTheSession() throws Exception {
        // The session fragment is opened for "ses-1" directly in the modal activity, without going
        // through the schedule.
        ModalEventActivity activity = open(ContentSwitcherCompat.asFragment(SessionParams.create("ses-1"), SessionFragment.class));
        // Returns the text once both the title "Keynote" and the room "Hall A" appear, and null
        // until then.
        String shown = waitFor(() -> {
            String texts = texts(activity.getWindow().getDecorView());
            return texts.contains("Keynote") && texts.contains("Hall A") ? texts : null;
        }, Duration.ofSeconds(30));
        assertNotNull("the session screen shows no session", shown);
    }

    /**
     * A reminder set on the session screen sets one alarm for the session, ten minutes
     * before it starts, and the alarm's broadcast posts the reminder notification.
     */
    @Test
    public void sessionReminderSetsAnAlarmThatNotifies() throws Exception {
        // Session screen for "ses-1", the keynote whose alarm time is checked below.
        ModalEventActivity activity = open(ContentSwitcherCompat.asFragment(SessionParams.create("ses-1"), SessionFragment.class));
        // The hosted fragment, found in content_frame.
        SessionFragment fragment = (SessionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The menu is only used once the session has loaded and its title shows.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Keynote") ? true : null, Duration.ofSeconds(20));

        // the reminder menu's sheet: "No reminder", then ten minutes, each answered "no" to the question of setting it
        // for every session (this session only)
        com.afollestad.materialdialogs.MaterialDialog forAll = pickReminder(activity, activity.getString(R.string.none));
        // "No reminder" also asks whether the choice applies to every session.
        assertEquals(QUESTION, forAll.getContentView().getText().toString());
        forAll.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        // The ten-minute row is picked second, so the alarm set below comes from this choice.
        forAll = pickReminder(activity, activity.getString(R.string.minutes_10));
        assertEquals(QUESTION, forAll.getContentView().getText().toString());
        forAll.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        // Robolectric's shadow of the alarm service records every alarm that is set.
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // waitFor polls until the shadow reports a scheduled alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm(), Duration.ofSeconds(10));
        assertNotNull("no alarm set", alarm);
        // Exactly one alarm is set: "No reminder" sets none, and "this session only" keeps the
        // ten-minute choice to ses-1.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // 09:00 in the schedule's Europe/Berlin zone, less ten minutes
        assertEquals(ZonedDateTime.of(2027, 5, 20, 8, 50, 0, 0, ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli(),
                alarm.getTriggerAtMs());

        // The intent saved in the alarm's PendingIntent, which is what the system would broadcast
        // when the alarm fires.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's broadcast is delivered straight to the receiver, so the notification is
        // posted without waiting for the trigger time.
        new ReminderReceiver().onReceive(activity, fired);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // One alarm fired gives exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The content text is built from the session title and the minutes, "Keynote" and 10 here.
        assertEquals(activity.getString(R.string.s_in_d_minutes, "Keynote", 10), String.valueOf(shadowOf(
                shadowOf(notifications).getAllNotifications().get(0)).getContentText()));
    }

    /** Picks this row of the session screen's reminder sheet; returns the question then asked. */
    private static com.afollestad.materialdialogs.MaterialDialog pickReminder(ModalEventActivity activity, String choice)
            throws InterruptedException {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_reminder, 0);
        // Runs the main looper's pending tasks, so the reminder sheet posted by the menu action is
        // added before it is looked up.
        ShadowLooper.idleMainLooper();
        // The reminder sheet is found by its fragment tag.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("RemindersMenu");
        // Rows of the sheet's dialog; they may still be unbound when this line runs, so the loop
        // below polls.
        androidx.recyclerview.widget.RecyclerView rows = sheet.requireDialog().findViewById(R.id.recycler_view);
        // Scans the attached children for the first one whose text contains the choice, and
        // returns null until one does.
        View row = waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains(choice)) {
                    return rows.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(5));
        assertNotNull("no row " + choice, row);
        // Clicking the row makes the screen ask whether the choice applies to every session.
        row.performClick();
        // Only a MaterialDialog that is showing counts, so an older or dismissed dialog is not
        // taken as the question.
        com.afollestad.materialdialogs.MaterialDialog forAll = waitFor(() -> ShadowDialog.getLatestDialog()
                instanceof com.afollestad.materialdialogs.MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog() : null, Duration.ofSeconds(5));
        assertNotNull("the reminder is not asked for every session", forAll);
        // The dialog is returned so the caller can check its text and answer it.
        return forAll;
    }

    /**
     * The session screen's bookmark button puts the session in the user's schedule with the
     * reminder picked, and a second tap takes it out again with its alarm.
     */
    @Test
    public void sessionIsBookmarked() throws Exception {
        // A bookmark taps the toolbar item twice and checks the item's title and the alarm list
        // after each tap.
        ModalEventActivity activity = open(ContentSwitcherCompat.asFragment(SessionParams.create("ses-1"), SessionFragment.class));
        // Waits for the session to load before using the toolbar menu.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Keynote") ? true : null, Duration.ofSeconds(20));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_bookmark, 0);
        // The bookmark's first tap asks for a reminder in an AlertDialog.
        AlertDialog choice = (AlertDialog) waitFor(() -> ShadowDialog.getLatestDialog(), Duration.ofSeconds(5));
        assertNotNull("no reminder choice", choice);
        // Picks the list's first entry, at position 0; the view argument is null because only the
        // position is used.
        choice.getListView().performItemClick(null, 0, 0);
        // Idles the main looper, so the bookmark and the menu update finish before the title is
        // read.
        ShadowLooper.idleMainLooper();

        // A bookmarked session offers "remove" as its menu title.
        assertEquals(activity.getString(R.string.remove_bookmark),
                String.valueOf(toolbar.getMenu().findItem(R.id.menu_bookmark).getTitle()));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The bookmark sets an alarm for the reminder that was picked.
        assertNotNull("the bookmarked session has no reminder", waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm(), Duration.ofSeconds(10)));

        // The second tap removes the bookmark, and no reminder dialog is awaited.
        toolbar.getMenu().performIdentifierAction(R.id.menu_bookmark, 0);
        assertEquals(activity.getString(R.string.add_bookmark),
                String.valueOf(toolbar.getMenu().findItem(R.id.menu_bookmark).getTitle()));
        // Polls until no alarm at all remains scheduled, which shows that removing the bookmark
        // cancelled its alarm.
        assertNotNull("the alarm stays", waitFor(() -> shadowOf(alarms).getScheduledAlarms().isEmpty() ? true : null, Duration.ofSeconds(10)));
    }

    /** A signed-in attendee votes in the session's (private) poll, which then thanks instead of asking. */
    @Test
    public void sessionPollTakesTheVote() throws Exception {
        // The poll takes votes only from a signed-in attendee, so sign-in happens before the
        // screen opens.
        AppRun.signInOnLoginScreen(null);
        // The polls fragment is hosted on its own, without the session screen.
        ModalEventActivity activity = open(SessionPollsFragment.newInstance("ses-1"));
        // Searches the decor view tree for the option labelled "Yes".
        PollOptionButton yes = waitFor(() -> option(activity.getWindow().getDecorView(), "Yes"), Duration.ofSeconds(20));
        assertNotNull("the poll shows no options", yes);
        // An option is selected before submit.
        yes.performClick();
        activity.findViewById(R.id.submit_button).performClick();
        View thanks = waitFor(() -> {
            // the question fades out as the main looper's clock runs
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View view = activity.findViewById(R.id.thanks_container);
            // Counts as a taken vote only once the thanks view shows and the question view is
            // hidden.
            return view.isShown() && !activity.findViewById(R.id.question_container).isShown() ? view : null;
        }, Duration.ofSeconds(20));
        assertNotNull("the vote was not taken", thanks);
    }

    /** A signed-in attendee rates the session five stars from its rating panel and the toolbar's Submit; the panel then counts the rating. */
    @Test
    public void sessionIsRated() throws Exception {
        // Rating needs a signed-in attendee.
        AppRun.signInOnLoginScreen(null);
        ModalEventActivity session = open(ContentSwitcherCompat.asFragment(SessionParams.create("ses-1"), SessionFragment.class));
        // Waits for the "rate now" view of the panel to show.
        View rateNow = waitFor(() -> {
            View view = session.findViewById(R.id.rating_panel_rate_now);
            return view != null && view.isShown() ? view : null;
        }, Duration.ofSeconds(20));
        assertNotNull("no rating panel", rateNow);
        rateNow.performClick();
        // Follows the rating activity only once the session screen has started one.
        Activity rating = waitFor(() -> shadowOf(session).peekNextStartedActivity() != null ? AppRun.follow(session) : null,
                Duration.ofSeconds(10));
        assertNotNull("the rating screen did not open", rating);
        // The rating bar may not yet be laid out, so it is polled until it shows.
        RatingBar bar = waitFor(() -> {
            RatingBar view = rating.findViewById(R.id.rating_bar);
            return view != null && view.isShown() ? view : null;
        }, Duration.ofSeconds(20));
        assertNotNull("no rating bar", bar);
        // a touch on the fifth star where the phone-size screen draws it (a star is a fifth of the bar's own width)
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Width of one star: for example, a measured width of 240 with 5 stars gives 48.
        float star = bar.getMeasuredWidth() / (float) bar.getNumStars();
        // Asks for a new layout after the manual measure, so the real layout sets the bar's size
        // again.
        bar.requestLayout();
        // AppRun.phone is applied to the rating screen before the bar's position is read.
        AppRun.phone(rating);
        int[] at = new int[2];
        // Position of the bar in the window, in the same coordinates that dispatchTouchEvent uses.
        bar.getLocationInWindow(at);
        // 4.5 stars past the left padding is the middle of the fifth star: with 48-pixel stars
        // that is 216, inside 192 to 240. y is the bar's vertical middle.
        float x = at[0] + bar.getPaddingLeft() + 4.5f * star, y = at[1] + bar.getHeight() / 2f;
        // Sends the touch through the activity's dispatchTouchEvent, as the window would.
        AppRun.touchAt(rating::dispatchTouchEvent, x, y);
        // The delta of 0 requires exactly five stars.
        assertEquals("the fifth star's rating", 5f, bar.getRating(), 0f);
        // submitted with the toolbar's Submit, as the phone-size screen shows it
        String submit = rating.getString(R.string.submit);
        // The Submit item is checked in the toolbar of the phone-size screen before it is tapped.
        assertTrue("the toolbar shows no " + submit, texts(AppRun.phone(rating).findViewById(R.id.toolbar)).contains(submit));
        AppRun.tapText(rating, submit);
        // The rating screen finishes once the rating has been submitted.
        assertNotNull("the rating screen stayed", waitFor(() -> rating.isFinishing() ? true : null, Duration.ofSeconds(20)));

        // A new session screen loads the session again, so the count shown comes from the data
        // after the rating.
        ModalEventActivity again = open(ContentSwitcherCompat.asFragment(SessionParams.create("ses-1"), SessionFragment.class));
        // Plural text for one rating.
        String count = again.getResources().getQuantityString(R.plurals.d_ratings, 1, 1);
        assertNotNull("the rating is not counted", waitFor(() -> {
            TextView view = again.findViewById(R.id.rating_panel_count);
            return view != null && view.isShown() && count.contentEquals(view.getText()) ? true : null;
        }, Duration.ofSeconds(20)));
        // The panel shows the attendee's own five-star rating.
        assertEquals(again.getString(R.string.your_rating_d, 5), String.valueOf(
                ((TextView) again.findViewById(R.id.rating_panel_your_rating)).getText()));
    }

    /**
     * Depth-first search of the view tree for the first PollOptionButton whose option text equals
     * text; it returns null when no button matches.
     */
    private static PollOptionButton option(View view, String text) {
        // A match is checked before the children, so the button itself wins over any nested view.
        if (view instanceof PollOptionButton && text.equals(String.valueOf(((PollOptionButton) view).optionTV.getText()))) {
            return (PollOptionButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each child is searched in order, and the first match found ends the search.
                PollOptionButton found = option(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for leaf views that do not match and for groups with no matching descendant.
        return null;
    }

    /**
     * Builds and resumes a ModalEventActivity for this fragment through setup(), and records the
     * controller so tearDown closes it.
     */
    private ModalEventActivity open(BaseFragment fragment) {
        opened.add(Robolectric.buildActivity(ModalEventActivity.class,
                ModalEventActivity.intent(RuntimeEnvironment.getApplication(), appId, EVENT, fragment)).setup());
        // The activity of the controller just added, which is the last one in opened.
        return opened.get(opened.size() - 1).get();
    }
}
