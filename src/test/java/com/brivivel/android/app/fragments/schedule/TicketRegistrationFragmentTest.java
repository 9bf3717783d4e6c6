/*
 * Robolectric tests of session registration with tickets and of the overlap question that
 * registration raises. The first test signs in and waits for the event's snapshot to give the
 * attendee two tickets. It registers through the schedule's empty state, one overlapping session
 * replacing another, and then checks the ticket, the schedule, the tickets dialog, the alarms and
 * the session's reminder item. The second test shows the overlap question directly and recreates
 * its activity, then confirms the rebuilt question. status finds a session row's registration
 * control by its title, polling the list until that row is bound.
 */
package com.brivivel.android.app.fragments.schedule;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.registration.Registration;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.widget.BrivivelButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.function.Supplier;

import server.RpcServer;

import static com.brivivel.android.app.AppRun.texts;
import static com.brivivel.android.app.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The holder of two tickets opens the registration from the schedule's empty state, picks
 * two overlapping optional sessions (the second asks first), completes the registration, and the
 * schedule then shows the registered session, its title opening the user's tickets; the session left keeps
 * no alarm, the session registered gets the schedule's reminder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TicketRegistrationFragmentTest {

    /**
     * Event whose schedule carries registration and tickets; the second test uses "ev-1" instead.
     */
    private static final String EVENT = "ev-2";

    /**
     * The server is stopped after each test, so the next test's startServer begins fresh.
     */
    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void ticketHolderRegistersForASession() throws Exception {
        // Started with no data edits, unlike the other test class's setUp.
        AppRun.startServer();
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        // Sign-in comes before the stage loads, so the snapshot includes the attendee's tickets.
        AppRun.signInOnLoginScreen(null);
        AppStageComponent stage = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication())
                .getOrCreateAppStageComponent(appId, EVENT);
        // Subscribing starts the configs updates that the ticket supplier then reads.
        stage.getAppConfigsProvider().configsUpdates().subscribe();
        // Reads the config again on each call, so later polls see the registration state after
        // updates.
        Supplier<RegistrationTicket> ticket = () -> {
            AppStageConfig config = stage.getAppConfigsProvider().getAppStageConfig();
            // A missing config or missing data gives null, so waitFor keeps polling.
            ScheduleFeature schedule = config == null || config.data() == null ? null
                    : config.data().<ScheduleFeature>getFeatureById("ev2-schedule");
            Registration registration = schedule == null ? null : schedule.registration();
            // the schedule's ticket: the last of the attendee's two until another is picked
            return registration == null || registration.getTickets().size() < 2 ? null : registration.getTickets().get(1);
        };
        // Waits until the snapshot lists at least two tickets.
        assertNotNull("the event gives the attendee no tickets", waitFor(ticket, Duration.ofSeconds(20)));

        // Built directly rather than through an opened list, so this activity is not destroyed
        // after the test.
        ModalEventActivity schedule = Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                RuntimeEnvironment.getApplication(), appId, EVENT, ContentSwitcherCompat.asFragment(
                        new ScheduleFeatureParams("ev2-schedule", "Agenda"), SchedulePagerFragment.class))).setup().get();
        // The empty-state button shows while the attendee has no registered sessions.
        View register = waitFor(() -> {
            View button = schedule.findViewById(R.id.session_registration_empty_state_button);
            return button != null && button.isShown() ? button : null;
        }, Duration.ofSeconds(20));
        assertNotNull("the schedule offers no registration", register);
        // The button reads the register string.
        assertEquals(schedule.getString(R.string.register), ((BrivivelButton) register).getText().toString());
        register.performClick();
        // The registration activity started by the button.
        Activity registration = AppRun.follow(schedule);

        // Workshop is picked first, so it is the session the overlap question names.
        status(registration, "Workshop").performClick();
        // Hackathon overlaps Workshop, so this second pick raises the question.
        status(registration, "Hackathon").performClick();
        // AppRun.dialogText reads the dialog text; the poll waits until that text mentions
        // Workshop.
        String asked = waitFor(() -> {
            String shown = AppRun.dialogText();
            return shown != null && shown.contains("Workshop") ? shown : null;
        }, Duration.ofSeconds(10));
        assertNotNull("the overlap is not asked", asked);
        // The question states the overlap and names the new session and the register action.
        assertTrue(asked, asked.contains(registration.getString(R.string.overlapping_sessions))
                && asked.contains("Hackathon") && asked.contains(registration.getString(R.string.register)));
        // Confirming keeps Hackathon and gives up Workshop.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();

        // Register on the screen asks for a final confirmation.
        registration.findViewById(R.id.register_button).performClick();
        // Only a MaterialDialog counts as the confirmation.
        MaterialDialog confirm = (MaterialDialog) waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                ? ShadowDialog.getLatestDialog() : null, Duration.ofSeconds(5));
        assertNotNull("no confirmation asked", confirm);
        // The positive action completes the registration.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        // Polls the supplier until the ticket reports being registered for its sessions.
        RegistrationTicket registered = waitFor(() -> Boolean.TRUE.equals(ticket.get().isRegisteredForSessions())
                ? ticket.get() : null, Duration.ofSeconds(20));
        assertNotNull("the registration was not completed", registered);
        // Only ses-5 remains an optional session, which shows that confirming the overlap dropped
        // the other pick.
        assertEquals("[ses-5]", registered.getOptionalSessions().toString());

        // Registered sessions hide the empty state and show the pager with Hackathon in it.
        assertNotNull("the schedule does not show the registered session", waitFor(() -> schedule.findViewById(R.id.pager).isShown()
                && !schedule.findViewById(R.id.session_registration_empty_state).isShown()
                && texts(schedule.findViewById(R.id.pager)).contains("Hackathon") ? true : null, Duration.ofSeconds(20)));
        // Tapping the toolbar title opens a dialog listing the user's tickets.
        schedule.findViewById(R.id.toolbar_title).performClick();
        assertNotNull("the title opens no tickets", waitFor(() -> {
            String shown = AppRun.dialogText();
            // Both ticket names must appear, one for each of the attendee's tickets.
            return shown != null && shown.contains("Workshop pass") && shown.contains("Lab pass") ? shown : null;
        }, Duration.ofSeconds(10)));

        // The Workshop, left for the overlapping Hackathon, keeps no alarm once the reminders follow the schedule
        long left = System.nanoTime();
        // Runs the looper clock until ten seconds (10_000_000_000 ns) of System.nanoTime have
        // passed, giving the reminder updates time to run.
        AppRun.waitOnClock(() -> System.nanoTime() - left > 10_000_000_000L ? true : null, Duration.ofSeconds(20));
        // Every scheduled alarm is checked, since any session could be left holding one.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // The intent saved in the alarm's PendingIntent carries the session id as a category.
            Intent reminder = shadowOf(alarm.operation).getSavedIntent();
            // An alarm for ses-3 is allowed only if its PendingIntent has been cancelled.
            assertFalse("an alarm is set for the session left: " + reminder.getExtras(),
                    reminder.hasCategory("ses-3") && !shadowOf(alarm.operation).isCanceled());
        }
        // the Hackathon registered for gets the schedule's reminder: its alarm, ten minutes before noon in Berlin, and the item on its screen
        ShadowAlarmManager.ScheduledAlarm alarm = waitFor(() -> {
            // Finds the first alarm whose intent has the category ses-5 and whose PendingIntent is
            // not cancelled.
            for (ShadowAlarmManager.ScheduledAlarm set : shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                if (shadowOf(set.operation).getSavedIntent().hasCategory("ses-5") && !shadowOf(set.operation).isCanceled()) {
                    return set;
                }
            }
            return null;
        }, Duration.ofSeconds(10));
        assertNotNull("no alarm for the session registered", alarm);
        // Ten minutes before noon Berlin time gives 11:50, the schedule's ten-minute reminder for
        // the Hackathon.
        assertEquals(ZonedDateTime.of(2027, 10, 4, 11, 50, 0, 0, ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli(),
                alarm.getTriggerAtMs());
        // The registered session's screen, opened by its id.
        ModalEventActivity session = Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                RuntimeEnvironment.getApplication(), appId, EVENT, ContentSwitcherCompat.asFragment(
                        SessionParams.create("ses-5"), SessionFragment.class))).setup().get();
        // Polls until the toolbar's reminder item exists and is visible.
        MenuItem reminder = waitFor(() -> {
            MenuItem item = ((Toolbar) session.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_reminder);
            return item != null && item.isVisible() ? item : null;
        }, Duration.ofSeconds(20));
        assertNotNull("the registered session shows no reminder", reminder);
        // The item's title reads "Reminder".
        assertEquals("Reminder", String.valueOf(reminder.getTitle()));
    }

    /** The overlap question, rebuilt with its screen (a rotation), takes Register without crashing and closes. */
    @Test
    public void overlapQuestionRebuiltClosesOnRegister() throws Exception {
        // The question is shown directly on the ev-1 schedule, with no sign-in.
        AppRun.startServer();
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        AppStageComponent stage = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication())
                .getOrCreateAppStageComponent(appId, "ev-1");
        stage.getAppConfigsProvider().configsUpdates().subscribe();
        // Waits for the snapshot and takes its schedule feature by id.
        ScheduleFeature schedule = waitFor(() -> {
            AppStageConfig config = stage.getAppConfigsProvider().getAppStageConfig();
            return config == null || config.data() == null ? null : config.data().<ScheduleFeature>getFeatureById("ev1-schedule");
        }, Duration.ofSeconds(20));
        assertNotNull("the event has no schedule", schedule);
        // Sessions of the schedule; the first is shown as the new pick and the second as its
        // overlap.
        List<Session> sessions = schedule.getSearchableItems();
        ActivityController<ModalEventActivity> screen = Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                RuntimeEnvironment.getApplication(), appId, "ev-1", ContentSwitcherCompat.asFragment(
                        new ScheduleFeatureParams("ev1-schedule", "Schedule"), SchedulePagerFragment.class))).setup();
        // subList(1, 2) holds only the second session; the callback returns Kotlin's Unit, as a
        // Kotlin function type requires.
        OverlapConfirmationFragment.show(sessions.get(0), sessions.subList(1, 2), null,
                screen.get().getSupportFragmentManager(), () -> kotlin.Unit.INSTANCE);
        // Recreates the activity as a rotation would, so the question has to be restored by the
        // fragment manager.
        screen.recreate();
        // screen.get() after recreate returns the new activity, and the question is looked up
        // under its tag there.
        OverlapConfirmationFragment asked = waitFor(() -> (OverlapConfirmationFragment) screen.get()
                .getSupportFragmentManager().findFragmentByTag("OverlapConfirmationFragment"), Duration.ofSeconds(10));
        assertNotNull("the question is not rebuilt", asked);
        // Register on the rebuilt question runs without the callback it was first shown with.
        asked.requireView().findViewById(R.id.confirm_button).performClick();
        // The question is removed from the fragment manager once Register has been handled.
        assertNotNull("Register does not close the question", waitFor(() -> screen.get().getSupportFragmentManager()
                .findFragmentByTag("OverlapConfirmationFragment") == null ? true : null, Duration.ofSeconds(10)));
    }

    /** The registration status control of the session row that shows this title. */
    private static View status(Activity screen, String title) throws InterruptedException {
        // The recycler view may be absent or not yet bound, so the list is looked up again on each
        // poll.
        View status = waitFor(() -> {
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row counts only if it shows the title and holds a registration status view.
                if (texts(row).contains(title) && row.findViewById(R.id.session_registration_status_view) != null) {
                    return row.findViewById(R.id.session_registration_status_view);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("the ticket's session " + title + " is not offered", status);
        // The row's status view, which the caller clicks to pick or drop the session.
        return status;
    }
}
