package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioDecoder;
import fm.lanvozo.AudioEncoder;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.AudioSink;
import fm.lanvozo.AudioSource;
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
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The whole run: two peer connections on loopback, made as the client makes them (its streams, MaxBundle),
 * exchange offer and answer through the SDP code, connect over ICE host candidates, finish the DTLS handshake
 * and the SCTP association over it, and carry data both ways.
 */
public class LoopbackConnectionTest {
    /**
     * The default connection carries a single ApplicationStream, which the SCTP assertions below
     * cast to.
     */
    private static Connection2 connection() {
        return connection(new ApplicationStream());
    }

    private static Connection2 connection(MediaStream2... streams) {
        Connection2 connection = new Connection2(null, streams);
        // MaxBundle is set on each connection before negotiation, as the client does.
        connection.setBundlePolicy(EnabledState.MaxBundle);
        return connection;
    }

    /**
     * Polls both states every 25 ms for at most 400 rounds, about 10 s, then asserts, so a timeout
     * shows the state each side reached.
     */
    private static void waitFor(Connection2 a, Connection2 b) throws InterruptedException {
        for (int i = 0; i < 400 && (a.getState() != ConnectionStatus.Connected || b.getState() != ConnectionStatus.Connected); i++) {
            Thread.sleep(25);
        }
        assertEquals(ConnectionStatus.Connected, a.getState());
        assertEquals(ConnectionStatus.Connected, b.getState());
    }

    /**
     * The futures here are expected to be ErrorSink instances. The loop waits up to 200 × 25 ms =
     * 5 s; a rejection is rethrown as its own exception, and an unsettled future fails the
     * assertion.
     */
    private static <T> T await(Future<T> future) throws Exception {
        ErrorSink<T> promise = (ErrorSink<T>) future;
        for (int i = 0; i < 200 && !promise.isResolved() && !promise.isRejected(); i++) {
            Thread.sleep(25);
        }
        if (promise.isRejected()) {
            throw promise.getException();
        }
        assertTrue(promise.isResolved());
        return promise.getResult();
    }

    /** Offer and answer through their wire form (as the signalling carries them); the answer may be changed. */
    private static void negotiate(Connection2 offerer, Connection2 answerer, String from, String to) throws Exception {
        // Each description is serialized and parsed again before the peer gets it, so the SDP text
        // form is tested and not the objects.
        Response2 offer = await(offerer.createOffer());
        await(offerer.setLocalDescription(offer));
        await(answerer.setRemoteDescription(Response2.parse(offer.serialize())));
        Response2 answer = await(answerer.createAnswer());
        await(answerer.setLocalDescription(answer));
        // Only the answer goes through the replace; with from and to both empty it comes back
        // unchanged.
        await(offerer.setRemoteDescription(Response2.parse(answer.serialize().replace(from, to))));
    }

    private static DtlsTransport dtls(Connection2 connection) {
        // Every connection here has at least one stream, so the tests read DTLS state through the
        // first one.
        return connection.getStreams()[0].coreTransport.dtlsTransport;
    }

    private static void waitFor(DtlsTransport dtls, ChannelState state) throws InterruptedException {
        for (int i = 0; i < 400 && dtls.state != state; i++) {
            Thread.sleep(25);
        }
        assertEquals(state, dtls.state);
    }

    @Test
    public void connectionsNegotiateConnectOverIceFinishDtlsAndCarryData() throws Exception {
        Connection2 a = connection();
        Connection2 b = connection();
        try {
            negotiate(a, b, "", "");
            String offer = a.getLocalDescription().sdpMessage.toString();
            // The offer leaves the DTLS role open (actpass), carries a SHA-256 fingerprint and ICE
            // credentials, and lists host candidates; the offer text itself is the failure
            // message.
            assertTrue(offer, offer.contains("a=setup:actpass") && offer.contains("a=fingerprint:sha-256 ")
                    && offer.contains("a=ice-ufrag:") && offer.contains(" typ host"));
            // The answerer takes the active role.
            assertTrue(b.getLocalDescription().sdpMessage.toString().contains("a=setup:active"));

            // The remote SDP filled each side's stream: the peer's ICE credentials and DTLS role.
            MediaStream2 streamA = a.getStreams()[0];
            MediaStream2 streamB = b.getStreams()[0];
            assertEquals(streamB.coreTransport.gatherer.identity.usernameFragment, streamA.remoteIceParameters.usernameFragment);
            // A sees the answerer's role as Client, and B sees the offerer's actpass as Auto.
            assertEquals(ConnectionRole.Client, streamA.remoteDtlsParameters.role);
            assertEquals(ConnectionRole.Auto, streamB.remoteDtlsParameters.role);

            // ICE host candidates, then DTLS: the offerer is the server, the answerer the client.
            waitFor(dtls(a), ChannelState.Connected);
            waitFor(dtls(b), ChannelState.Connected);
            assertEquals(IceState.Connected, streamA.coreTransport.iceTransport.state);
            // As a result, the offerer ends up as DTLS server and the answerer as client.
            assertEquals(ConnectionRole.Server, dtls(a).getParameters().role);
            assertEquals(ConnectionRole.Client, dtls(b).getParameters().role);
            assertTrue(dtls(a).profile != 0);
            // Keys cross over: A's local key is B's remote key, and the salts match the same way.
            assertArrayEquals(dtls(a).localKey.toArray(), dtls(b).remoteKey.toArray());
            assertArrayEquals(dtls(b).localSalt.toArray(), dtls(a).remoteSalt.toArray());

            // SCTP over DTLS: the association comes up and the connections are Connected.
            waitFor(a, b);

            // Data both ways over the association; the longer message goes in several DATA chunks.
            SctpTransport sctpA = ((ApplicationStream) streamA).sctpTransport;
            SctpTransport sctpB = ((ApplicationStream) streamB).sctpTransport;
            final DataChunk[] received = new DataChunk[2];
            final CountDownLatch arrived = new CountDownLatch(2);
            // Each side's handler stores what arrives in its own slot and releases one count.
            sctpA.onMessage = message -> { received[0] = message; arrived.countDown(); };
            sctpB.onMessage = message -> { received[1] = message; arrived.countDown(); };
            // Byte i holds i mod 256, so any lost or reordered chunk of the 3000 bytes shows in
            // the comparison.
            byte[] big = new byte[3000];
            for (int i = 0; i < big.length; i++) {
                big[i] = (byte) i;
            }
            // The second number is the payload protocol id, which the assertion on received[0]
            // shows coming through.
            assertTrue(sctpA.send(1, 53, big));
            assertTrue(sctpB.send(1, 51, "to a".getBytes()));
            assertTrue(arrived.await(5, TimeUnit.SECONDS));
            assertEquals("to a", new String(received[0].userData));
            assertEquals(51, received[0].payloadProtocolId);
            assertArrayEquals(big, received[1].userData);
        } finally {
            a.close();
            b.close();
        }
    }

    @Test
    public void aCertificateThatDoesNotMatchTheSignalledFingerprintFailsTheConnection() throws Exception {
        Connection2 a = connection();
        Connection2 b = connection();
        try {
            // Prefixing the value with "00:" adds a byte, e.g. "sha-256 AB:CD…" becomes "sha-256
            // 00:AB:CD…", so the certificate B presents no longer matches what A was told.
            negotiate(a, b, "a=fingerprint:sha-256 ", "a=fingerprint:sha-256 00:");
            // A holds the tampered fingerprint, so A's DTLS transport is expected to fail and
            // record an error.
            waitFor(dtls(a), ChannelState.Failed);
            assertNotNull(dtls(a).error);
            // The connection's own state must follow the DTLS failure within 200 × 25 ms = 5 s.
            for (int i = 0; i < 200 && a.getState() != ConnectionStatus.Failed; i++) {
                Thread.sleep(25);
            }
            assertEquals(ConnectionStatus.Failed, a.getState());
        } finally {
            a.close();
            b.close();
        }
    }

    @Test
    public void streamsThatDoNotMultiplexRtcpStillGetDtlsAndConnect() throws Exception {
        ApplicationStream streamA = new ApplicationStream();
        ApplicationStream streamB = new ApplicationStream();
        // Both sides turn off RTCP multiplexing before negotiating, and the connections must still
        // reach Connected.
        streamA.setRtcpMuxed(false);
        streamB.setRtcpMuxed(false);
        Connection2 a = connection(streamA);
        Connection2 b = connection(streamB);
        try {
            negotiate(a, b, "", "");
            waitFor(a, b);
        } finally {
            a.close();
            b.close();
        }
    }

    /**
     * The side that is not the DTLS client sends nothing and waits for the peer's INIT: it stays Connecting past the
     * first resend tick (500 ms) and fails only once its timeout has passed.
     */
    @Test
    public void theSctpSideThatAwaitsTheInitFailsOnlyAfterItsTimeout() throws Exception {
        // A DtlsTransport in the Server role, with nothing else set, gives both SCTP transports a
        // side that is not the DTLS client.
        DtlsTransport dtls = new DtlsTransport(new Object(), 1, null, null, null, null, null, null, ConnectionRole.Server);
        // The last argument is the timeout: 30000 ms here and 200 ms for impatient.
        SctpTransport waiting = new SctpTransport(new Object(), null, new ConnectionEntry(null, dtls, null), null, 1, 1, 30000);
        SctpTransport impatient = new SctpTransport(new Object(), null, new ConnectionEntry(null, dtls, null), null, 1, 1, 200);
        try {
            waiting.start();
            impatient.start();
            // 1200 ms is past the first 500 ms resend tick and past 200 ms, but far short of 30000
            // ms.
            Thread.sleep(1200);
            assertEquals(SocketState.Connecting, waiting.getState());
            assertEquals(SocketState.Failed, impatient.getState());
        } finally {
            // Both transports stop whether or not the assertions held.
            waiting.stop();
            impatient.stop();
        }
    }

    /** A microphone stand-in: the test raises its frames. */
    private static class Microphone extends AudioSource {
        Microphone() {
            super(new AudioConfig(48000, 2));
        }

        @Override
        public String getLabel() {
            return "test microphone";
        }

        /**
         * Start and stop have nothing to open, since frames come only from capture.
         */
        @Override
        protected void doStart() {
        }

        @Override
        protected void doStop() {
        }

        /**
         * Hands the frame to raiseFrame, which passes it on to whatever the source feeds.
         */
        void capture(AudioFrame frame) {
            raiseFrame(frame);
        }
    }

    /**
     * An upstream connection (local media with a microphone, as the client makes it: an audio and a video stream
     * bundled) and a downstream one (remote media with an audio sink) connect, and the frames the microphone raises
     * reach the sink through SRTP.
     */
    @Test
    public void audioFramesTravelFromTheLocalMediaToTheRemoteMediasSink() throws Exception {
        final Microphone microphone = new Microphone();
        // Local media whose factory returns the microphone for audio and null for every other
        // part.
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
        final LinkedBlockingQueue<byte[]> played = new LinkedBlockingQueue<byte[]>();
        MediaBase<Object> remote = new MediaBase<Object>(false, true, null) {
            // The remote sink copies each buffer's bytes into played, the queue the test reads.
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
        // Both connections carry an audio and a video stream, so MaxBundle has two streams to put
        // on one transport.
        Connection2 upstream = connection(new AudioStream(local, null, false), new VideoStream(local, null));
        Connection2 downstream = connection(new AudioStream(remote), new VideoStream(null, remote));
        try {
            negotiate(upstream, downstream, "", "");
            waitFor(upstream, downstream);
            // The microphone is started and its future awaited before any frame is raised.
            await(microphone.start());
            byte[] samples = new byte[3840];
            for (int i = 0; i < samples.length; i++) {
                // i * 7 kept as a byte wraps mod 256, giving a pattern that shows any altered or
                // reordered byte.
                samples[i] = (byte) (i * 7);
            }
            microphone.capture(new AudioFrame(20, new AudioBuffer(Frame.wrap(samples), null)));
            // poll returns null after 5 s, which fails the comparison; otherwise the sink must
            // have received exactly the bytes raised.
            assertArrayEquals(samples, played.poll(5, TimeUnit.SECONDS));
        } finally {
            upstream.close();
            downstream.close();
        }
    }
}
