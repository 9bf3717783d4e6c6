package com.brivivel.android.app.fragments.schedule;

import android.view.View;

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
import com.brivivel.android.app.model.registration.Registration;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import server.RpcServer;

import static com.brivivel.android.app.AppRun.texts;
import static com.brivivel.android.app.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 19: the holder of a ticket picks an optional session for it on the registration screen and
 * completes the registration; the server then counts the ticket as registered for that session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TicketRegistrationFragmentTest {

    private static final String EVENT = "ev-2";

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void ticketHolderRegistersForASession() throws Exception {
        AppRun.startServer();
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        AppRun.signInOnLoginScreen(null);
        AppStageComponent stage = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication())
                .getOrCreateAppStageComponent(appId, EVENT);
        stage.getAppConfigsProvider().configsUpdates().subscribe();
        Supplier<RegistrationTicket> ticket = () -> {
            AppStageConfig config = stage.getAppConfigsProvider().getAppStageConfig();
            ScheduleFeature schedule = config == null || config.data() == null ? null
                    : config.data().<ScheduleFeature>getFeatureById("ev2-schedule");
            Registration registration = schedule == null ? null : schedule.registration();
            return registration == null || registration.getTickets().isEmpty() ? null : registration.getTickets().get(0);
        };
        assertNotNull("the event gives the attendee no ticket", waitFor(ticket, Duration.ofSeconds(20)));

        ModalEventActivity activity = Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                RuntimeEnvironment.getApplication(), appId, EVENT, ContentSwitcherCompat.asFragment(
                        new TicketRegistrationParams(ticket.get()), TicketRegistrationFragment.class))).setup().get();
        View status = waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (texts(row).contains("Workshop") && row.findViewById(R.id.session_registration_status_view) != null) {
                    return row.findViewById(R.id.session_registration_status_view);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("the ticket's session is not offered", status);
        status.performClick();

        activity.findViewById(R.id.register_button).performClick();
        MaterialDialog confirm = (MaterialDialog) waitFor(() -> ShadowDialog.getLatestDialog(), Duration.ofSeconds(5));
        assertNotNull("no confirmation asked", confirm);
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        RegistrationTicket registered = waitFor(() -> Boolean.TRUE.equals(ticket.get().isRegisteredForSessions())
                ? ticket.get() : null, Duration.ofSeconds(20));
        assertNotNull("the registration was not completed", registered);
        assertEquals("[ses-3]", registered.getOptionalSessions().toString());
    }
}
