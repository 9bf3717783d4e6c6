/*
 * Runs the app against the RPC server that AppRun starts, injects a SessionFragment from the
 * event's stage component, and drives its RegistrationSessionPresenter for session "ses-1".
 * Reminder changes go in through the presenter, and the result is read from Robolectric's shadow
 * AlarmManager. The waits poll with AppRun.waitFor or waitOnClock until the lambda gives a
 * non-null value or the timeout passes, which is why the lambdas return null instead of false.
 * Both tests wait for the stage config before attaching the presenter. The second test also seeds
 * a registration payload and signs in, then dispatches the current config again through the
 * provider's dispatcher as a snapshot update.
 */
package com.brivivel.android.app.data.reductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;
import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenter;
import com.brivivel.android.app.utils.Reminder;
import com.yheriatovych.reductor.Dispatcher;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import server.RpcServer;

/**
 * The reminders' epics in the event's store: a reminder the session screen sets becomes
 * one alarm, its minutes before the session's start in the schedule's zone; a new reminder moves
 * that alarm and "none" cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersEpicsTest {

    /**
     * Each test starts its own server, so each one is stopped here.
     */
    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void aSessionReminderSetsMovesAndCancelsItsAlarm() throws Exception {
        AppRun.startServer();
        SessionFragment fragment = new SessionFragment();
        // The returned stage component gives access to the config provider the waits below read.
        AppStageComponent stage = AppRun.injectFromEvent(fragment);
        // Blocks until the provider has a stage config or 30 seconds pass; the result itself is
        // not checked.
        AppRun.waitFor(() -> stage.getAppConfigsProvider().getAppStageConfig(), Duration.ofSeconds(30));

        // Set when the presenter calls onRegistrationEnabled, which the test takes as the sign
        // that the session's schedule arrived.
        AtomicBoolean scheduled = new AtomicBoolean();
        RegistrationSessionPresenter presenter = fragment.registrationSessionPresenter;
        presenter.attachView(new RegistrationSessionPresenter.View() {
            @Override public void onShowRegistrationInfo(RegistrationSession session, RegistrationTicket ticket, boolean multiple) { }
            @Override public void onRegistrationEnabled(boolean state) { scheduled.set(true); }
            @Override public void onReminderUpdated(Reminder reminder) { }
        }, "ses-1", null);
        assertNotNull("the session's schedule never came", AppRun.waitFor(() -> scheduled.get() ? true : null, Duration.ofSeconds(30)));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // The session's start as epoch milliseconds in the Europe/Berlin zone, the base every
        // expected trigger time is counted from.
        long start = ZonedDateTime.of(2027, 5, 20, 9, 0, 0, 0, ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli();

        // MIN_10 should give one alarm at start minus 10 × 60,000 = 600,000 ms.
        presenter.updateReminder(Reminder.MIN_10, false);
        ShadowAlarmManager.ScheduledAlarm alarm = AppRun.waitFor(alarms::peekNextScheduledAlarm, Duration.ofSeconds(10));
        assertNotNull("no alarm set", alarm);
        assertEquals(start - 10 * 60_000L, alarm.getTriggerAtMs());

        // MIN_30 moves the trigger to start minus 1,800,000 ms; requiring exactly one scheduled
        // alarm checks that it moved rather than a second one being added.
        presenter.updateReminder(Reminder.MIN_30, false);
        assertNotNull("the alarm did not move", AppRun.waitFor(() -> alarms.getScheduledAlarms().size() == 1
                && alarms.peekNextScheduledAlarm().getTriggerAtMs() == start - 30 * 60_000L ? true : null, Duration.ofSeconds(10)));

        // NONE must leave no scheduled alarm at all.
        presenter.updateReminder(Reminder.NONE, false);
        assertNotNull("the alarm was not cancelled",
                AppRun.waitFor(() -> alarms.getScheduledAlarms().isEmpty() ? true : null, Duration.ofSeconds(10)));
    }

    /**
     * A session registered in the snapshot gets the schedule's default reminder; a reminder the
     * user then sets for that session alone outlives the next snapshot update.
     */
    @Test
    public void aRegisteredSessionsOwnReminderOutlivesASnapshotUpdate() throws Exception {
        // One ticket whose included and allowed sessions are only "ses-1", with session
        // registration launched, so that session counts as registered in the snapshot.
        AppRun.startServerWithRegistration("{\"registrationEventId\":\"ev-1\",\"scheduleType\":\"personalized\","
                + "\"overlapEnabled\":false,\"modificationEnabled\":true,\"sessions\":[],\"tickets\":[{\"id\":\"t-1\","
                + "\"holder\":\"ada@events.example\",\"ticketName\":\"Full pass\",\"attendeeName\":\"Guest\",\"accessToken\":\"tok-1\","
                + "\"isRegisteredForSessions\":true,\"sessionRegistrationLaunched\":true,\"optionalSessions\":[],"
                + "\"includedSessions\":[\"ses-1\"],\"allowedSessions\":[\"ses-1\"]}]}");
        AppRun.signIn("ada@events.example", "ada-secret");
        SessionFragment fragment = new SessionFragment();
        AppStageComponent stage = AppRun.injectFromEvent(fragment);
        AppRun.waitFor(() -> stage.getAppConfigsProvider().getAppStageConfig(), Duration.ofSeconds(30));
        RegistrationSessionPresenter presenter = fragment.registrationSessionPresenter;
        presenter.attachView(new RegistrationSessionPresenter.View() {
            @Override public void onShowRegistrationInfo(RegistrationSession session, RegistrationTicket ticket, boolean multiple) { }
            @Override public void onRegistrationEnabled(boolean state) { }
            @Override public void onReminderUpdated(Reminder reminder) { }
        }, "ses-1", null);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        long start = ZonedDateTime.of(2027, 5, 20, 9, 0, 0, 0, ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli();
        // No reminder was set through the presenter yet, so this single 10-minute alarm (start
        // minus 600,000 ms) comes from the schedule's default for a registered session.
        assertNotNull("the registered session has not the default reminder", AppRun.waitOnClock(() -> alarms.getScheduledAlarms().size() == 1
                && alarms.peekNextScheduledAlarm().getTriggerAtMs() == start - 10 * 60_000L ? true : null, Duration.ofSeconds(20)));

        // The user's own choice for this session: the alarm must move to start minus 1,800,000 ms.
        presenter.updateReminder(Reminder.MIN_30, false);
        assertNotNull("the alarm did not move", AppRun.waitOnClock(() -> alarms.getScheduledAlarms().size() == 1
                && alarms.peekNextScheduledAlarm().getTriggerAtMs() == start - 30 * 60_000L ? true : null, Duration.ofSeconds(10)));

        // The provider's dispatcher is private, so it is read by reflection to send an updated
        // action carrying the same config, standing for the next snapshot update.
        Dispatcher dispatcher = ReflectionHelpers.getField(stage.getAppConfigsProvider(), "dispatcher");
        dispatcher.dispatch(AppConfigs.actions.updated(stage.getAppConfigsProvider().getAppStageConfig()));
        // Reversed from the waits above: the lambda answers only when the alarm count or time
        // changed, so assertNull passes only if 8 seconds go by with the 30-minute alarm still
        // alone.
        assertNull("the update set the default reminder again", AppRun.waitOnClock(() -> alarms.getScheduledAlarms().size() != 1
                || alarms.peekNextScheduledAlarm().getTriggerAtMs() != start - 30 * 60_000L ? true : null, Duration.ofSeconds(8)));
    }
}
