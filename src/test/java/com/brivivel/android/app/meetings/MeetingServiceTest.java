package com.brivivel.android.app.meetings;

import com.brivivel.android.app.AppRun;
import android.content.Intent;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.CallInfo;
import com.brivivel.android.app.data.reductor.MeetingState;
import com.brivivel.android.app.gcm.FcmIntentService;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.CallStatus;
import com.brivivel.android.app.model.attendee.OrganizationRepresentativesRequest;
import com.brivivel.android.app.providers.players.MeetingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.params.MeetingParams;
import com.yheriatovych.reductor.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.RpcServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A meet-now call to a sponsor's representative, started as the members screen starts it
 * (MeetingServiceManager's intent to MeetingService), is requested through meeting.requestRepCall and
 * the meeting state follows the stand-in's status replies until the call is in progress (the app's end
 * broadcast is checked on the call MeetingScreenTest runs with the callee joined).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingServiceTest {

    @Before
    public void setUp() throws IOException {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void repCallIsRequestedAndFollowsTheServer() throws Exception {
        FcmIntentService fcm = Robolectric.buildService(FcmIntentService.class).create().get();
        BaseBrivivelApplication.getApp(fcm).getOrCreateAppStageComponent(
                fcm.getString(R.string.builder_app_id), "ev-1").inject(fcm);
        RpcApi api = fcm.getRpcApi();
        api.register("caller@example.com", "secret-pass", null).blockingGet();
        api.joinEvent("ev-1", null).blockingGet();
        String repId = api.fetchOrganizationRepresentatives(
                new OrganizationRepresentativesRequest("ev1-sponsors", "spo-1")).blockingGet().getItems().get(0).getId();
        Attendee rep = api.attendeeFetch(repId).blockingGet();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingService.class)
                .putExtra(MeetingService.ARG_EVENT_ID, "ev-1")
                .putExtra(MeetingService.ARG_MEETING_PARAMS, new MeetingParams("spo-1", rep, null));
        MeetingService service = Robolectric.buildService(MeetingService.class, intent).create().startCommand(0, 1).get();
        Field field = MeetingsController.class.getDeclaredField("meetingsProvider");
        field.setAccessible(true);
        MeetingsProvider meetings = (MeetingsProvider) field.get(service.meetingsController);
        // every state the store takes: with no user attendee in this store the app joins no conference and ends the
        // call as disconnected one request after it went in progress, which may land within the same idle
        field = MeetingsProvider.class.getDeclaredField("meetingStateCursor");
        field.setAccessible(true);
        List<MeetingState> states = new CopyOnWriteArrayList<>();
        ((Cursor<MeetingState>) field.get(meetings)).subscribe(states::add);

        CallInfo started = null;
        CallInfo inProgress = null;
        for (int i = 0; i < 600 && inProgress == null; i++) { // the server answers on its second check, 3 s apart
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (MeetingState state : states) if (state.getCallInfo() != null) {
                started = started == null ? state.getCallInfo() : started;
                if (state.getCallInfo().getCallStatus() instanceof CallStatus.InProgress) {
                    inProgress = state.getCallInfo();
                }
            }
        }
        assertNotNull("no call requested", started);
        assertTrue(started.getCallId().startsWith("call-"));
        assertNotNull("the call never went in progress", inProgress);

        service.meetingsController.destroy();
    }
}
