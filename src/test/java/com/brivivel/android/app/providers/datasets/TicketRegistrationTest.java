/*
 * Drives one ticket through registration end to end under Robolectric. The local RpcServer starts
 * with a registration snapshot, a user signs in, and a SessionFragment is injected so its
 * ScheduleConfigsProvider and presenters can be called directly. The test waits for the snapshot's
 * registration, then attaches a view to the session presenter to capture the session and ticket it
 * shows. It registers that ticket, adds the session and completes. A second round stops the server
 * before completing, to check the error path. Each step polls with AppRun.waitFor because loading
 * and completion run asynchronously.
 */
package com.brivivel.android.app.providers.datasets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.data.reductor.TicketRegistration;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.RegistrationSession;
import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenter;
import com.brivivel.android.app.mvp.schedule.RegistrationStatus;
import com.brivivel.android.app.utils.Reminder;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RpcServer;

/**
 * The ticket registration state through the providers the session screen uses, against
 * the stand-in: a ticket of the snapshot's registration schedule is taken into registration, an
 * available session is added to it, completing sends the ticket's sessions to the server and ends
 * the registration; a completion the server does not take leaves the ticket registering with the
 * error status.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketRegistrationTest {

    /**
     * In the passing case this runs after the test has already stopped the server at the
     * refused-completion step; it also covers a run that fails partway with the server still up.
     */
    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void anAddedSessionIsSentOnCompletionAndARefusedCompletionKeepsTheTicket() throws Exception {
        // the stand-in's first schedule is for registration, with one ticket allowing both sessions
        AppRun.startServerWithRegistration("{\"registrationEventId\":\"ev-1\",\"scheduleType\":\"personalized\","
                + "\"overlapEnabled\":false,\"modificationEnabled\":true,\"sessions\":[],\"tickets\":[{\"id\":\"t-1\",\"holder\":\"ada@events.example\","
                + "\"ticketName\":\"Full pass\",\"attendeeName\":\"Guest\",\"accessToken\":\"tok-1\","
                + "\"isRegisteredForSessions\":false,\"sessionRegistrationLaunched\":true,\"optionalSessions\":[],"
                + "\"includedSessions\":[],\"allowedSessions\":[\"ses-1\",\"ses-2\"]}]}");
        AppRun.signIn("ada@events.example", "ada-secret");
        SessionFragment fragment = new SessionFragment();
        AppRun.injectFromEvent(fragment);
        ScheduleConfigsProvider configs = fragment.scheduleConfigsProvider;
        // waitFor polls the supplier until it gives a non-null value or the time runs out; the
        // assertion reads a null result as the snapshot never yielding a registration schedule.
        assertNotNull("no registration from the snapshot",
                AppRun.waitFor(configs::firstRegistration, Duration.ofSeconds(30)));

        // These references carry what the view callback receives back to the test, which reads
        // them only through waitFor.
        AtomicReference<RegistrationSession> shown = new AtomicReference<>();
        AtomicReference<RegistrationTicket> ticket = new AtomicReference<>();
        // Attaching the view for session id ses-1 makes the presenter report that session's
        // registration through onShowRegistrationInfo. The other two callbacks are not needed here
        // and stay empty.
        fragment.registrationSessionPresenter.attachView(new RegistrationSessionPresenter.View() {
            @Override public void onShowRegistrationInfo(RegistrationSession session, RegistrationTicket held, boolean multiple) {
                shown.set(session);
                ticket.set(held);
            }
            @Override public void onRegistrationEnabled(boolean state) { }
            @Override public void onReminderUpdated(Reminder reminder) { }
        }, "ses-1", null);
        RegistrationSession keynote = AppRun.waitFor(shown::get, Duration.ofSeconds(30));
        assertNotNull("the session's registration is not shown", keynote);
        // With no registration made yet, and ses-1 listed in the ticket's allowedSessions, the
        // session shows as AVAILABLE.
        assertEquals(RegistrationStatus.AVAILABLE, keynote.getStatus());

        // startRegistration takes the ticket the presenter reported; findRegisteringTicket turns
        // non-null once that ticket is in the registering state.
        configs.startRegistration(ticket.get());
        assertNotNull(AppRun.waitFor(() -> configs.findRegisteringTicket("t-1"), Duration.ofSeconds(10)));
        // Adding the session through the modification presenter puts ses-1 among the registering
        // ticket's optional sessions, which the next line checks.
        fragment.ticketRegistrationModificationPresenter.modifyTicketSession(keynote, "t-1", null);
        assertEquals(List.of("ses-1"), configs.findRegisteringTicket("t-1").getOptionalSessions());

        AtomicReference<TicketRegistration.Status.Error> failed = new AtomicReference<>();
        // Error statuses emitted here land in failed. The test reads failed only after the refused
        // completion further down.
        configs.completeRegistration("t-1").subscribe(failed::set);
        assertNotNull("the registration never completed",
                AppRun.waitFor(() -> configs.findRegisteringTicket("t-1") == null ? configs : null, Duration.ofSeconds(30)));
        // Reloading the stats asks the server for per-session member counts, so the count for
        // ses-1 must come from the completed registration.
        configs.reloadSessionsStats();
        assertNotNull("the server holds no registration for the session",
                AppRun.waitFor(() -> configs.getRegisteredMembers().get("ses-1"), Duration.ofSeconds(30)));
        assertEquals(Integer.valueOf(1), configs.getRegisteredMembers().get("ses-1"));

        // The same ticket is registered again, then the server is stopped, so the next completion
        // request cannot reach it.
        configs.startRegistration(ticket.get());
        AppRun.waitFor(() -> configs.findRegisteringTicket("t-1"), Duration.ofSeconds(10));
        RpcServer.stop();
        configs.completeRegistration("t-1").subscribe(failed::set);
        assertNotNull("a refused completion reports no error", AppRun.waitFor(failed::get, Duration.ofSeconds(30)));
        // A completion the server never took leaves the ticket in the registering state.
        assertTrue(configs.findRegisteringTicket("t-1") != null);
    }
}
