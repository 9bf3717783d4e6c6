package com.brivivel.android.app.fragments.quadanex;

import com.brivivel.android.app.AppRun;
import android.app.Activity;
import android.content.Intent;

import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.gcm.FcmIntentService;
import com.brivivel.android.app.meetings.MeetingService;
import com.brivivel.android.app.meetings.MeetingServiceManager;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.OrganizationRepresentativesRequest;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.params.MeetingParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 35: a meet-now call requested to a sponsor's representative reaches the meeting screen. */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreenTest {

    private StageScreens stage;

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    @Test
    public void aRequestedCallOpensTheMeetingScreen() throws Exception {
        FcmIntentService client = Robolectric.buildService(FcmIntentService.class).create().get();
        stage.stage.inject(client);
        RpcApi api = client.getRpcApi();
        api.register("caller@example.com", "secret-pass", null).blockingGet();
        api.joinEvent(StageScreens.EVENT, null).blockingGet();
        String repId = api.fetchOrganizationRepresentatives(
                new OrganizationRepresentativesRequest("ev1-sponsors", "spo-1")).blockingGet().getItems().get(0).getId();
        Attendee rep = api.attendeeFetch(repId).blockingGet();

        // the pre-meeting screen's start: the manager's intent to the meeting service
        new MeetingServiceManager(StageScreens.EVENT, RuntimeEnvironment.getApplication())
                .start(new MeetingParams("spo-1", rep, null));
        Intent serviceIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MeetingService.class.getName(), serviceIntent.getComponent().getClassName());
        MeetingService service = Robolectric.buildService(MeetingService.class, serviceIntent).create().startCommand(0, 1).get();

        Intent screen = AppRun.waitFor(() -> shadowOf(service).getNextStartedActivity(), Duration.ofSeconds(20));
        assertNotNull("the call opened no screen", screen);
        Activity meeting = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName())
                .asSubclass(Activity.class), screen).setup().get();
        String shown = AppRun.waitForTexts(meeting, rep.badge().attrs().name());
        assertNotNull("the meeting screen does not show the callee", shown);
        service.meetingsController.destroy();
    }
}
