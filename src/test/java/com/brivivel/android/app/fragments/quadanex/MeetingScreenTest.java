package com.brivivel.android.app.fragments.quadanex;

import com.brivivel.android.app.AppRun;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.gcm.FcmIntentService;
import com.brivivel.android.app.meetings.MeetingService;
import com.brivivel.android.app.meetings.MeetingServiceManager;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.CallStatus;
import com.brivivel.android.app.model.attendee.CallStatusRequest;
import com.brivivel.android.app.model.stream.StreamUser;
import com.brivivel.lanvozo.ConferenceMetadata;
import com.brivivel.lanvozo.ConferenceState;
import com.brivivel.lanvozo.LanvoZoClient;
import com.brivivel.lanvozo.LanvoZoConference;
import com.brivivel.lanvozo.LanvoZoError;
import com.brivivel.lanvozo.LanvoZoEvent;
import com.brivivel.lanvozo.LanvoZoHelper;
import com.brivivel.lanvozo.LanvoZoState;
import com.brivivel.lanvozo.LanvoZoStateManager;
import com.brivivel.lanvozo.LanvoZoUser;
import com.brivivel.lanvozo.conference.ConferenceUser;
import com.brivivel.lanvozo.conference.ConnectionTag;
import com.brivivel.lanvozo.conference.media.RemoteMedia;
import com.brivivel.lanvozo.conference.media.UserMedia;
import com.brivivel.lanvozo.view.PresenterVideoManager;
import com.brivivel.android.app.model.attendee.OrganizationRepresentativesRequest;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.guide.SponsorsFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.params.MeetingParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fm.lanvozo.ClientInfo;
import fm.lanvozo.ConnectionInfo;
import gateway.GatewayServer;
import kotlin.Unit;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meet-now sheet on a sponsor's profile offers its representative's call, whose settings close with Cancel
 * and start it with Start meeting; a meet-now call
 * requested to a sponsor's representative reaches the meeting screen, and once the call is
 * in progress the app joins its channel on the gateway (its stand-in, stubs/gateway), sees the callee join and shows
 * the call with the callee; the app's end broadcast then ends the call.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreenTest {

    private StageScreens stage;

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
        GatewayServer.start(GatewayServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        stage.stop();
        GatewayServer.stop();
    }

    @Test
    public void theMeetNowSheetOffersTheCallAndStartsIt() throws Exception {
        // the representative Ada is signed in on her device, the caller on this one
        String device = AppRun.call(null, null, "device.registerWithSession", "android", "v1", "1");
        AppRun.call(device.replaceAll(".*\"session\":\"([^\"]+)\".*", "$1"),
                device.replaceAll(".*\"device\":\"([^\"]+)\".*", "$1"), "device.loginIntoProfile", "ada@events.example", "ada-secret");
        FcmIntentService client = Robolectric.buildService(FcmIntentService.class).create().get();
        stage.stage.inject(client);
        RpcApi api = client.getRpcApi();
        api.register("caller@example.com", "secret-pass", null).blockingGet();
        api.joinEvent(StageScreens.EVENT, null).blockingGet();

        Activity sponsors = stage.open(AbstractFeatureFragment.create(stage.feature("ev1-sponsors"), SponsorsFragment.class,
                RuntimeEnvironment.getApplication()));
        AppRun.tapRow(sponsors, "Analytical Ltd");
        FragmentActivity profile = (FragmentActivity) AppRun.follow(sponsors);
        // the profile stays up while its sections (rating, ads, the representatives) update, each update diffed at most
        // once a second: the user looks at it a few seconds, the clock moving on in small steps, laid out at phone size
        long opened = System.nanoTime();
        View decor = profile.getWindow().getDecorView();
        while (System.nanoTime() - opened < 6_000_000_000L) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 2280);
            Thread.sleep(20);
        }
        // the meet button of the representative in the profile's meet-now section (the list updates at most once a
        // second: the clock moves on; the section may lie below the list's visible part: the list scrolls on)
        RecyclerView details = profile.findViewById(R.id.recycler_view);
        int[] row = {0};
        assertNotNull("no meet-now section", AppRun.waitFor(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            if (AppRun.texts(details).contains(profile.getString(R.string.meet_now))) {
                return true;
            }
            details.scrollToPosition(row[0]++ % Math.max(1, details.getAdapter().getItemCount()));
            return null;
        }, Duration.ofSeconds(30)));
        details.scrollBy(0, 200);
        View meet = AppRun.waitFor(() -> profile.findViewById(R.id.meet_button), Duration.ofSeconds(5));
        assertNotNull("no representative to meet", meet);
        meet.performClick();
        String sheet = AppRun.waitFor(AppRun::dialogText, Duration.ofSeconds(10));
        assertNotNull("no meet-now sheet", sheet);
        assertTrue(sheet, sheet.contains(profile.getString(R.string.connect_with, "Ada Lovelace"))
                && sheet.contains(profile.getString(R.string.video_call)));

        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains(profile.getString(R.string.video_call))) {
                rows.getChildAt(i).performClick();
            }
        }
        Intent next = AppRun.waitFor(() -> shadowOf(profile).getNextStartedActivity(), Duration.ofSeconds(20));
        assertNotNull("the call's screen did not open", next);
        // the camera and the microphone granted, as the settings ask for them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FragmentActivity call = (FragmentActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        assertTrue(call.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof QuadaNexSettingsFragment);

        // the settings' Cancel closes them with no call; opened again, their Start meeting starts the call
        AppRun.tapText(call, call.getString(R.string.cancel));
        assertNotNull("Cancel does not close the settings", AppRun.waitFor(call::isFinishing, Duration.ofSeconds(5)));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // services started before the call's
        }
        FragmentActivity again = (FragmentActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        AppRun.tapText(again, again.getString(R.string.start_meeting));
        Intent started = AppRun.waitFor(() -> {
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return service != null && MeetingService.class.getName().equals(service.getComponent().getClassName()) ? service : null;
        }, Duration.ofSeconds(20));
        assertNotNull("Start meeting does not start the call", started);
        assertEquals("Ada Lovelace", ((MeetingParams) started.getParcelableExtra(MeetingService.ARG_MEETING_PARAMS)).getCallee().getSafeName());
        assertNotNull("the settings stay open", AppRun.waitFor(again::isFinishing, Duration.ofSeconds(5)));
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

        // the pre-meeting screen's start (its settings page has had the camera and microphone granted)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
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

        // the call in progress: the app's meeting code joins the call's channel on the gateway
        LanvoZoState joined = AppRun.waitFor(() -> LanvoZoHelper.INSTANCE.getStateChannel().getValue()
                .getConferenceState() instanceof ConferenceState.InConference
                ? LanvoZoHelper.INSTANCE.getStateChannel().getValue() : null, Duration.ofSeconds(30));
        assertNotNull("the call in progress joined no conference", joined);
        String callId = joined.getConference().getConferenceId();
        // the callee's side joins with its own register token
        CallStatus.InProgress call = (CallStatus.InProgress) api.checkCallStatus(new CallStatusRequest(callId)).blockingGet();
        StreamUser calleeUser = call.getUsers().stream().filter(u -> u.getUserId().equals(repId)).findFirst().get();
        LanvoZoClient callee = new LanvoZoClient(new LanvoZoStateManager(new ConflatedBroadcastChannel<>(new LanvoZoState()),
                new ConflatedBroadcastChannel<>((LanvoZoError) LanvoZoError.None.INSTANCE),
                new ConflatedBroadcastChannel<>((LanvoZoEvent) LanvoZoEvent.None.INSTANCE)));
        callee.initialize(RuntimeEnvironment.getApplication());
        callee.join(new LanvoZoConference(callId, new ConferenceMetadata("sponsor", rep.getSafeName(), callId + "-" + repId),
                Collections.emptyList(), call.getGatewayUrl(), call.getAppId(), calleeUser.getDeviceId(), repId,
                calleeUser.getRegisterToken(), Collections.emptyList(), call.getChannels().get(0).getId()));
        try {
            Object seen = AppRun.waitFor(() -> {
                ConferenceState state = LanvoZoHelper.INSTANCE.getStateChannel().getValue().getConferenceState();
                return state instanceof ConferenceState.InConference && ((ConferenceState.InConference) state).getUsers()
                        .stream().map(LanvoZoUser::getUserId).anyMatch(repId::equals) ? state : null;
            }, Duration.ofSeconds(20));
            assertNotNull("the callee is no user of the caller's conference", seen);
            // the screen leaves its waiting view for the callee's (the presenter's) call
            View waiting = meeting.findViewById(R.id.initial_call_view);
            assertNotNull("the meeting screen stays waiting for the callee",
                    AppRun.waitFor(() -> waiting.getVisibility() == View.GONE ? waiting : null, Duration.ofSeconds(10)));

            // The app's end broadcast reaches the controller's CallEndReceiver, which ends the call: the caller
            // leaves the conference, the call completes and its screen closes
            new MeetingServiceManager(StageScreens.EVENT, RuntimeEnvironment.getApplication()).stop(true);
            assertNotNull("the end broadcast did not end the call", AppRun.waitFor(() -> meeting.isFinishing()
                    && LanvoZoHelper.INSTANCE.getStateChannel().getValue().getConferenceState() instanceof ConferenceState.Disconnected,
                    Duration.ofSeconds(10)));
        } finally {
            callee.leave();
            service.meetingsController.destroy();
            LanvoZoHelper.INSTANCE.leave();
        }
    }

    @Test
    public void thePresentersVideoComesBackWhenTheirCameraTurnsOnAgain() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View card = View.inflate(screen, com.brivivel.lanvozo.R.layout.view_presenter, null);
        screen.setContentView(card);
        PresenterVideoManager videos = new PresenterVideoManager(card, speaking -> Unit.INSTANCE);
        ClientInfo info = new ClientInfo();
        info.userId = "rep-1";
        RemoteMedia media = new RemoteMedia(true, false, screen, true);
        // the presenter's camera on, off, then on again (their user updated each time)
        for (boolean camera : new boolean[] {true, false, true}) {
            videos.setPresenter(new ConferenceUser.ConferencePresenter(info,
                    new UserMedia(new ConnectionInfo(), new ConnectionTag("", true, camera), media)));
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the presenter's video is not shown", Arrays.asList(videos.getLayoutManager().getRemoteViewIds()).contains("rep-1"));
    }
}
