/*
 * Part of the media gateway stand-in (GatewayServer): the media server's end of the clients' SFU connections,
 * run on the project's own peer connection (app.transport.Connection2). An upstream's offer gets a connection
 * that receives its media; a downstream's offer (its remoteConnectionId names an upstream) gets one that sends,
 * and each audio frame the upstream receives is passed on to its downstreams as it came (no mixing, no
 * transcoding). Video is negotiated but not passed on.
 */
package gateway;

import app.transport.AudioStream;
import app.transport.Connection2;
import app.transport.ConnectionBase;
import app.transport.ConnectionStatus;
import app.transport.EnabledState;
import app.transport.ErrorSink;
import app.transport.IceMediaEntry;
import app.transport.LocalMediaBase;
import app.transport.MediaBase;
import app.transport.MediaStream2;
import app.transport.Response2;
import app.transport.VideoStream;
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
import fm.lanvozo.Promise;
import fm.lanvozo.VideoDecoder;
import fm.lanvozo.VideoEncoder;
import fm.lanvozo.VideoFormat;
import fm.lanvozo.VideoPipe;
import fm.lanvozo.VideoSink;
import fm.lanvozo.VideoSource;
import fm.lanvozo.ViewSink;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

final class MediaRelay {

    /** The server's connections by the client connection's id. */
    private final Map<String, Connection2> peers = new ConcurrentHashMap<>();
    /** The sources of the downstreams fed by each upstream, by the upstream's id. */
    private final Map<String, List<RelaySource>> feeds = new ConcurrentHashMap<>();

    boolean isUpstream(String connectionId) {
        return feeds.containsKey(connectionId);
    }

    /**
     * Answers the offer of the client connection connectionId: a downstream of the upstream remoteConnectionId
     * when that is one, else an upstream. onConnected runs once an upstream's connection is up.
     */
    String answer(String connectionId, String remoteConnectionId, String offerSdp, Runnable onConnected) throws Exception {
        Response2 offer = Response2.parse(offerSdp);
        boolean audio = offerSdp.contains("m=audio");
        boolean video = offerSdp.contains("m=video");
        List<RelaySource> upstreamFeed = remoteConnectionId == null ? null : feeds.get(remoteConnectionId);
        Connection2 peer;
        if (upstreamFeed != null) {
            RelaySource source = new RelaySource();
            peer = connection(audio ? new AudioStream(new SendingMedia(source), null, false) : null,
                    video ? new VideoStream(new SendingMedia(null), null) : null);
            source.start();
            upstreamFeed.add(source);
            peer.addOnStateChange(c -> {
                if (ended(c)) {
                    upstreamFeed.remove(source);
                }
            });
        } else {
            List<RelaySource> feed = new CopyOnWriteArrayList<>();
            feeds.put(connectionId, feed);
            ReceivingMedia media = new ReceivingMedia(frame -> {
                for (RelaySource source : feed) {
                    source.relay(frame);
                }
            });
            media.initialize(null, null);
            peer = connection(audio ? new AudioStream(media) : null, video ? new VideoStream(null, media) : null);
            boolean[] announced = new boolean[1];
            peer.addOnStateChange(c -> {
                if (c.getState() == ConnectionStatus.Connected && !announced[0]) {
                    announced[0] = true;
                    onConnected.run();
                }
            });
        }
        peers.put(connectionId, peer);
        await(peer.setRemoteDescription(offer));
        Response2 answer = await(peer.createAnswer());
        await(peer.setLocalDescription(answer));
        return answer.serialize();
    }

    /** A candidate the client trickles for its connection. */
    void candidate(String connectionId, String candidateJson) {
        Connection2 peer = peers.get(connectionId);
        if (peer != null && candidateJson != null) {
            peer.addRemoteCandidate(new Promise<Object>(), IceMediaEntry.fromJson(candidateJson));
        }
    }

    /** The client closed its connection; true when it was an upstream. */
    boolean close(String connectionId) {
        Connection2 peer = peers.remove(connectionId);
        if (peer != null) {
            peer.close();
        }
        return feeds.remove(connectionId) != null;
    }

    void closeAll() {
        for (String id : peers.keySet()) {
            close(id);
        }
    }

    private static boolean ended(ConnectionBase connection) {
        ConnectionStatus state = connection.getState();
        return state == ConnectionStatus.Closed || state == ConnectionStatus.Failed;
    }

    private static Connection2 connection(MediaStream2 audio, MediaStream2 video) {
        MediaStream2[] streams = audio != null && video != null ? new MediaStream2[]{audio, video}
                : new MediaStream2[]{audio != null ? audio : video};
        Connection2 connection = new Connection2(null, streams);
        connection.setBundlePolicy(EnabledState.MaxBundle);
        return connection;
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Future<T> future) throws Exception {
        ErrorSink<T> promise = (ErrorSink<T>) future;
        for (int i = 0; i < 400 && !promise.isResolved() && !promise.isRejected(); i++) {
            Thread.sleep(10);
        }
        if (promise.isRejected()) {
            throw promise.getException();
        }
        if (!promise.isResolved()) {
            throw new Exception("The media server's connection did not answer in time.");
        }
        return promise.getResult();
    }

    /** Puts out the frames an upstream receives, on a downstream. */
    static final class RelaySource extends AudioSource {
        RelaySource() {
            super(new AudioConfig(48000, 2));
        }

        @Override
        public String getLabel() {
            return "gateway relay";
        }

        @Override
        protected void doStart() {
        }

        @Override
        protected void doStop() {
        }

        void relay(AudioFrame frame) {
            raiseFrame(frame);
        }
    }

    /** The media a downstream's connection sends: the relay's audio as it is (no encoder). */
    static final class SendingMedia extends LocalMediaBase<Object> {
        private final RelaySource source;

        SendingMedia(RelaySource source) {
            super(source == null, true, null);
            this.source = source;
            initialize();
        }

        public AudioSource createAudioSource(AudioConfig config) { return source; }
        public VideoSource createVideoSource() { return null; }
        public AudioSink createAudioRecorder(AudioFormat format) { return null; }
        public VideoPipe createImageConverter(VideoFormat format) { return null; }
        public AudioEncoder createOpusEncoder(AudioConfig config) { return null; }
        public VideoSink createVideoRecorder(VideoFormat format) { return null; }
        public ViewSink<Object> createViewSink() { return null; }
        public VideoEncoder createVp8Encoder() { return null; }
        public VideoEncoder createVp9Encoder() { return null; }
        public VideoEncoder createH264Encoder() { return null; }
    }

    /** The media an upstream's connection receives into: each audio frame goes to the relay, not decoded. */
    static final class ReceivingMedia extends MediaBase<Object> {
        private final Consumer<AudioFrame> relay;

        ReceivingMedia(Consumer<AudioFrame> relay) {
            super(false, true, null);
            this.relay = relay;
        }

        public AudioSink createAudioSink(AudioConfig config) {
            return new AudioSink() {
                public String getLabel() { return "gateway relay"; }
                public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) { relay.accept((AudioFrame) frame); }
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
    }
}
