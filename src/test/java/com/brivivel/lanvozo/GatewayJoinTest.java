/*
 * Runs the meeting client against a local gateway server started before each test and stopped
 * after it. One test joins two LanvoZoClient participants to one channel with unsigned register
 * tokens and polls each state until the other shows as a user with upstream media, then checks
 * that a leave is seen. Another checks that MediaManager.clear destroys prepared remote media, and
 * the last uses transport Client and Channel directly to carry one raw audio frame from an
 * upstream to the other client's sink.
 */
package com.brivivel.lanvozo;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import app.transport.AudioStream;
import app.transport.ErrorSink;
import app.transport.Frame;
import app.transport.LocalMediaBase;
import app.transport.MediaBase;
import com.brivivel.lanvozo.conference.ConferenceManager;
import com.brivivel.lanvozo.conference.media.MediaManager;
import com.brivivel.lanvozo.conference.media.RemoteMedia;
import com.brivivel.lanvozo.conference.media.UserMedia;
import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioDecoder;
import fm.lanvozo.AudioEncoder;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.AudioSink;
import fm.lanvozo.AudioSource;
import fm.lanvozo.Channel;
import fm.lanvozo.Client;
import fm.lanvozo.ConnectionInfo;
import fm.lanvozo.Future;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;
import fm.lanvozo.VideoDecoder;
import fm.lanvozo.VideoEncoder;
import fm.lanvozo.VideoFormat;
import fm.lanvozo.VideoPipe;
import fm.lanvozo.VideoSink;
import fm.lanvozo.VideoSource;
import fm.lanvozo.ViewSink;
import gateway.GatewayServer;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two of the app's meeting clients join the same channel on the gateway (its stand-in, stubs/gateway)
 * with their register tokens; each ends up in the conference with the other as its user, and a leave reaches
 * the other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayJoinTest {
    /**
     * The gateway's address from start, given to every client and conference.
     */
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
        /**
         * Starts from an empty state; it is handed to the state manager, and userIds reads the
         * conference state from it.
         */
        final ConflatedBroadcastChannel<LanvoZoState> state = new ConflatedBroadcastChannel<>(new LanvoZoState());
        /**
         * The error and event channels start at their None values and are not read by these tests.
         */
        final LanvoZoClient client = new LanvoZoClient(new LanvoZoStateManager(state,
            new ConflatedBroadcastChannel<>((LanvoZoError) LanvoZoError.None.INSTANCE), new ConflatedBroadcastChannel<>((LanvoZoEvent) LanvoZoEvent.None.INSTANCE)));

        Participant() {
            Application app = RuntimeEnvironment.getApplication();
            // Camera and microphone permissions are granted before initialize, so turning both
            // devices on below is permitted.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            client.initialize(app);
            client.setCamera(true);
            client.setMicrophone(true);
        }

        /** The user ids of the conference's users once in the conference, else null. */
        List<String> userIds() {
            ConferenceState current = state.getValue().getConferenceState();
            // Any other conference state gives null, so awaitUsers keeps waiting.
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

    /**
     * Builds a token of three dot-joined parts: an unpadded base64url header naming alg none, an
     * unpadded base64url payload with the user id and one channel, and an empty signature.
     */
    private static String token(String userId, String channel) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(("{\"userId\":\"" + userId + "\",\"channels\":[{\"id\":\"" + channel + "\"}]}")
                .getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private LanvoZoConference conference(String userId) {
        // Each user gets its own device id, media id and token, while the call id and channel are
        // shared so both meet in the same channel.
        return new LanvoZoConference("call-7", new ConferenceMetadata("attendee", userId, "media-" + userId),
            Collections.emptyList(), url, "app", "device-" + userId, userId, token(userId, "channel-7"),
            Collections.emptyList(), "channel-7");
    }

    /** Runs the main looper until the participant's users are the expected ones (or 5 s pass). */
    private static List<String> awaitUsers(Participant participant, List<String> expected) throws InterruptedException {
        // Polls every 20 ms and runs the main looper each round so posted work advances; after 5
        // seconds it returns whatever the users are, so the caller's assert shows the actual list.
        long end = System.currentTimeMillis() + 5000;
        while (!expected.equals(participant.userIds()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return participant.userIds();
    }

    /** Runs the main looper until the participant has the media (UserMedia) of the user's upstream (or 5 s pass). */
    private static boolean awaitMediaOf(Participant participant, String userId) throws Exception {
        // Reads the conference manager's private media manager and its active media map by
        // reflection; every value in the map is cast to UserMedia.
        Field manager = ConferenceManager.class.getDeclaredField("mediaManager");
        Field active = MediaManager.class.getDeclaredField("activeMedia");
        manager.setAccessible(true);
        active.setAccessible(true);
        long end = System.currentTimeMillis() + 15000; // ICE and the SFU offers on a loaded machine
        while (true) {
            for (Object media : ((Map<?, ?>) active.get(manager.get(participant.client.getConferenceManager$app()))).values()) {
                // Matches on the user id of the media's upstream info, so media of other users is
                // passed over.
                if (userId.equals(((UserMedia) media).getUpstreamInfo().userId)) {
                    return true;
                }
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void twoClientsJoinTheChannelAndSeeEachOtherAsUsers() throws Exception {
        Participant ann = new Participant();
        ann.client.join(conference("ann"));
        // A non-null empty list means the first participant is in the conference with nobody else
        // there yet.
        assertEquals(Collections.emptyList(), awaitUsers(ann, Collections.emptyList()));

        Participant bob = new Participant();
        bob.client.join(conference("bob"));
        // The finally block makes both clients leave even when an assert fails.
        try {
            assertEquals(Collections.singletonList("ann"), awaitUsers(bob, Collections.singletonList("ann")));
            assertEquals(Collections.singletonList("bob"), awaitUsers(ann, Collections.singletonList("bob")));
            // Each side must hold the other's upstream media, with up to 15 seconds for each wait.
            assertTrue("each has the other's upstream media", awaitMediaOf(ann, "bob") && awaitMediaOf(bob, "ann"));

            // After the second participant leaves, the first must fall back to an empty user list.
            bob.client.leave();
            assertEquals("bob's leave reaches ann", Collections.emptyList(), awaitUsers(ann, Collections.emptyList()));
        } finally {
            ann.client.leave();
            bob.client.leave();
        }
    }

    /** Remote media prepared for a speaker who never connects is destroyed when the conference's media is cleared. */
    @Test
    public void preparedMediaOfASpeakerWhoNeverConnectsIsDestroyedOnClear() throws Exception {
        MediaManager media = new MediaManager(RuntimeEnvironment.getApplication());
        // Prepared under a media id with both flags true, for which no speaker ever connects.
        RemoteMedia prepared = media.prepareRemoteMedia("media-cy", true, true);
        media.clear();
        // Polls up to 200 times at 25 ms, about 5 seconds, before asserting.
        for (int i = 0; i < 200 && !prepared.isDestroyed(); i++) {
            Thread.sleep(25);
        }
        assertTrue(prepared.isDestroyed());
    }

    /**
     * Waits on a transport future by casting it to ErrorSink and polling its resolved and rejected
     * flags every 25 ms for up to 400 rounds, about 10 seconds; a rejection rethrows its
     * exception, and if neither happens in time the current result is returned as it stands.
     */
    private static <T> T await(Future<T> future) throws Exception {
        ErrorSink<T> promise = (ErrorSink<T>) future;
        for (int i = 0; i < 400 && !promise.isResolved() && !promise.isRejected(); i++) {
            Thread.sleep(25);
        }
        if (promise.isRejected()) {
            throw promise.getException();
        }
        return promise.getResult();
    }

    /** A microphone stand-in whose frames the test raises. */
    private static final class Microphone extends AudioSource {
        Microphone() {
            super(new AudioConfig(48000, 2));
        }

        public String getLabel() { return "test microphone"; }
        protected void doStart() { }
        protected void doStop() { }

        /**
         * Hands the given frame straight to raiseFrame, so frames go out only when the test calls
         * this.
         */
        void capture(AudioFrame frame) {
            raiseFrame(frame);
        }
    }

    /**
     * One client's upstream (its microphone, no encoder) and the other's downstream of it (a sink, no decoder) are
     * negotiated through the gateway, and a frame of the microphone reaches the other client's sink.
     */
    @Test
    public void anUpstreamsAudioFramesReachTheOtherClientsSink() throws Exception {
        Client ann = new Client(url, "app", "ann", "device-ann");
        Client bob = new Client(url, "app", "bob", "device-bob");
        // Both clients register with tokens for the same channel, and the first channel of each
        // returned array is used.
        Channel annChannel = await(ann.register(token("ann", "channel-9")))[0];
        Channel bobChannel = await(bob.register(token("bob", "channel-9")))[0];

        Microphone microphone = new Microphone();
        // Local media returning the test microphone for audio and null from every other factory,
        // so no encoder or video path is built.
        LocalMediaBase<Object> local = new LocalMediaBase<Object>(false, true, null) {
            public AudioSource createAudioSource(AudioConfig config) { return microphone; }
            public VideoSource createVideoSource() { return null; }
            public AudioSink createAudioRecorder(AudioFormat format) { return null; }
            public VideoPipe createImageConverter(VideoFormat format) { return null; }
            public AudioEncoder createOpusEncoder(AudioConfig config) { return null; }
            public VideoSink createVideoRecorder(VideoFormat format) { return null; }
            public ViewSink<Object> createViewSink() { return null; }
            public VideoEncoder createVp8Encoder() { return null; }
            public VideoEncoder createVp9Encoder() { return null; }
            public VideoEncoder createH264Encoder() { return null; }
        };
        local.initialize();
        LinkedBlockingQueue<byte[]> played = new LinkedBlockingQueue<>();
        // Remote media whose audio sink copies each frame's buffer bytes into played; its other
        // factories return null, so no decoder is created.
        MediaBase<Object> remote = new MediaBase<Object>(false, true, null) {
            public AudioSink createAudioSink(AudioConfig config) {
                return new AudioSink() {
                    public String getLabel() { return "test speaker"; }
                    public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) { played.add(buffer.getData().toArray()); }
                    public void doDestroy() { }
                };
            }
            public VideoPipe createImageConverter(VideoFormat format) { return null; }
            public AudioSink createAudioRecorder(AudioFormat format) { return null; }
            public AudioDecoder createOpusDecoder(AudioConfig config) { return null; }
            public VideoSink createVideoRecorder(VideoFormat format) { return null; }
            public ViewSink<Object> createViewSink() { return null; }
            public VideoDecoder createH264Decoder() { return null; }
            public VideoDecoder createVp8Decoder() { return null; }
            public VideoDecoder createVp9Decoder() { return null; }
        };
        remote.initialize(null, null);
        try {
            await(annChannel.createSfuUpstreamConnection(new AudioStream(local, null, false), null, null, "media-ann").open());
            // The upstream reaches the second client asynchronously, so this polls up to 200 times
            // at 25 ms until a remote upstream info is listed.
            for (int i = 0; i < 200 && bobChannel.getRemoteUpstreamInfos().length == 0; i++) {
                Thread.sleep(25);
            }
            ConnectionInfo upstream = bobChannel.getRemoteUpstreamInfos()[0];
            assertEquals("ann", upstream.userId);
            // Opens the downstream on the first listed upstream, whose user id was just checked.
            await(bobChannel.createSfuDownstreamConnection(upstream, new AudioStream(remote), null, null).open());

            await(microphone.start());
            // 960 bytes in the pattern i*3 (0, 3, 6, ...) so the played bytes can be compared one
            // for one.
            byte[] samples = new byte[960];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = (byte) (i * 3);
            }
            // The frame wraps the samples directly; with neither encoder nor decoder on either
            // side, the sink is expected to get the same bytes within 5 seconds.
            microphone.capture(new AudioFrame(20, new AudioBuffer(Frame.wrap(samples), null)));
            assertArrayEquals(samples, played.poll(5, TimeUnit.SECONDS));
        } finally {
            // Both channels leave whether or not the frame arrived.
            annChannel.left();
            bobChannel.left();
        }
    }
}
