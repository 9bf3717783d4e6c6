package com.brivivel.lanvozo;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import gateway.GatewayServer;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 46: two of the app's meeting clients join the same channel on the gateway (its stand-in, stubs/gateway)
 * with their register tokens; each ends up in the conference with the other as its user, and a leave reaches
 * the other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayJoinTest {
    private String url;

    @Before
    public void startGateway() throws Exception {
        url = GatewayServer.start();
    }

    @After
    public void stopGateway() {
        GatewayServer.stop();
    }

    /** A meeting participant: the app's client with its own state. */
    private static final class Participant {
        final ConflatedBroadcastChannel<LanvoZoState> state = new ConflatedBroadcastChannel<>(new LanvoZoState());
        final LanvoZoClient client = new LanvoZoClient(new LanvoZoStateManager(state,
            new ConflatedBroadcastChannel<>((LanvoZoError) LanvoZoError.None.INSTANCE), new ConflatedBroadcastChannel<>((LanvoZoEvent) LanvoZoEvent.None.INSTANCE)));

        Participant() {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            client.initialize(app);
            client.setCamera(true);
            client.setMicrophone(true);
        }

        /** The user ids of the conference's users once in the conference, else null. */
        List<String> userIds() {
            ConferenceState current = state.getValue().getConferenceState();
            if (!(current instanceof ConferenceState.InConference)) {
                return null;
            }
            List<String> ids = new ArrayList<>();
            for (LanvoZoUser user : ((ConferenceState.InConference) current).getUsers()) {
                ids.add(user.getUserId());
            }
            return ids;
        }
    }

    private static String token(String userId, String channel) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(("{\"userId\":\"" + userId + "\",\"channels\":[{\"id\":\"" + channel + "\"}]}")
                .getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private LanvoZoConference conference(String userId) {
        return new LanvoZoConference("call-7", new ConferenceMetadata("attendee", userId, "media-" + userId),
            Collections.emptyList(), url, "app", "device-" + userId, userId, token(userId, "channel-7"),
            Collections.emptyList(), "channel-7");
    }

    /** Runs the main looper until the participant's users are the expected ones (or 5 s pass). */
    private static List<String> awaitUsers(Participant participant, List<String> expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!expected.equals(participant.userIds()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return participant.userIds();
    }

    @Test
    public void twoClientsJoinTheChannelAndSeeEachOtherAsUsers() throws Exception {
        Participant ann = new Participant();
        ann.client.join(conference("ann"));
        assertEquals(Collections.emptyList(), awaitUsers(ann, Collections.emptyList()));

        Participant bob = new Participant();
        bob.client.join(conference("bob"));
        try {
            assertEquals(Collections.singletonList("ann"), awaitUsers(bob, Collections.singletonList("ann")));
            assertEquals(Collections.singletonList("bob"), awaitUsers(ann, Collections.singletonList("bob")));

            bob.client.leave();
            assertEquals("bob's leave reaches ann", Collections.emptyList(), awaitUsers(ann, Collections.emptyList()));
        } finally {
            ann.client.leave();
            bob.client.leave();
        }
    }
}
