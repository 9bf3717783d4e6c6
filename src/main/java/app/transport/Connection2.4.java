package app.transport;

import fm.lanvozo.AudioFrame;
import fm.lanvozo.ILog;
import fm.lanvozo.MediaControlFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Holds the per-connection transport state. Streams are grouped by ICE transport id, and DTLS
 * sessions are keyed by their entry key. Teardown removes entries from both maps as it closes
 * them.
 */
public class Connection2 extends ConnectionBase {
    public static ILog log;
    /**
     * Starts at -1 and is passed unchanged to IceTransport.start in startInternalTransports.
     */
    public long connectionId = -1L;
    public int keepAliveInterval;
    public TaskScheduler timerScheduler;
    /**
     * Keyed by ConnectionEntry.key. Every place that closes a session also removes its key here,
     * so the map never holds a closed entry.
     */
    public HashMap<String, ConnectionEntry> dtlsSessionsByKey = new HashMap<String, ConnectionEntry>();
    public DtlsVersion minDtlsVersion = DtlsVersion.Dtls10;
    public DtlsVersion dtlsMaxVersion = DtlsVersion.Dtls12;
    /**
     * Field initializers run in textual order, so dtlsMaxVersion is already set when this reads it
     * and dtlsVersion starts at Dtls12. Moving this line above dtlsMaxVersion would leave it null.
     */
    public DtlsVersion dtlsVersion = dtlsMaxVersion;
    public HashMap<String, CoreTransport> channelMap = new HashMap<String, CoreTransport>();
    public HashMap<String, CoreTransport> transports = new HashMap<String, CoreTransport>();
    /**
     * Keyed by IceTransport.id. startInternalTransports needs a non-empty list here.
     * closeIceTransport removes the key once the transport is shut down.
     */
    public HashMap<String, ArrayList<MediaStream2>> streamsByIceId = new HashMap<String, ArrayList<MediaStream2>>();
    public int activeCount;
    public IceRole iceRole;
    public boolean closeRequested = false;
    public HashMap<String, IceGatherer> gatherersById = new HashMap<String, IceGatherer>();
    public ArrayList<MediaStream2> streams = new ArrayList<MediaStream2>();
    public TrackedEvent gathererVerifier;
    public TrackedEvent backupTimer;

    /**
     * Walks every stream and handles it by media type. Application streams get SCTP and
     * reliable-data handling. Audio and video streams are disabled and destroyed before their RTP
     * transport is dealt with. Other media types only get the core transport steps below.
     */
    public final void shutdownStreams() {
        for (MediaStream2 m : getStreams()) {
            if (Booleans.isEqual(m.mediaType, MediaType2.Application)) {
                ApplicationStream appStream = (ApplicationStream) m;
                ReliableDataTransport reliableDataTransport = appStream.reliableDataTransport;
                if (reliableDataTransport != null) {
                    // Each listener is added before the matching start call, so a state change
                    // raised during start already has a handler.
                    reliableDataTransport.addListener(new ActionCallback() {
                        public void invoke(Object sender){
                            ReliableDataTransport transport = (ReliableDataTransport) sender;
                            onReliableStateChanged(Connection2.this, transport);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processReliableDataTransportStateChange";
                        }
                    });
                    reliableDataTransport.start();
                }
                SctpTransport sctpTransport = appStream.sctpTransport;
                if (sctpTransport != null) {
                    sctpTransport.addStateListener(new ActionCallback() {
                        public void invoke(Object sender){
                            SctpTransport transport = (SctpTransport) sender;
                            onSctpStateChanged(Connection2.this, transport);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processSctpTransportStateChange";
                        }
                    });
                    sctpTransport.start();
                }
            } else if (Booleans.isEqual(m.mediaType, MediaType2.Audio)) {
                AudioStream audioStream = (AudioStream) m;
                // The stream is disabled before destroy is called.
                audioStream.setDisabled(true);
                audioStream.destroy();
                RtpTransport rtpTransport = audioStream.rtpTransport;
                if (rtpTransport != null) {
                    rtpTransport.addStateListener(new ActionCallback() {
                        public void invoke(Object sender){
                            ComponentHandle handle = (ComponentHandle) sender;
                            onMediaTransportStateChanged(Connection2.this, handle);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processMediaTransportStateChange";
                        }
                    });
                    rtpTransport.start();
                    EventSource eventSource = rtpTransport.listener;
                    if (eventSource != null) {
                        eventSource.addListener(new ActionCallback() {
                            public void invoke(Object sender){
                                EventSource listener = (EventSource) sender;
                                onMediaStateChanged(Connection2.this, listener);
                            }

                            public String getId(){
                                return "fm.lanvozo.Connection.processRtpListenerStateChange";
                            }
                        });
                        eventSource.start();
                    }
                }
            } else if (Booleans.isEqual(m.mediaType, MediaType2.Video)) {
                VideoStream videoStream = (VideoStream) m;
                videoStream.setDisabled(true);
                videoStream.destroy();
                RtpTransport rtpTransport = videoStream.rtpTransport;
                if (rtpTransport != null) {
                    rtpTransport.addStateListener(new ActionCallback() {
                        public void invoke(Object sender){
                            ComponentHandle handle = (ComponentHandle) sender;
                            onMediaTransportStateChanged(Connection2.this, handle);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processMediaTransportStateChange";
                        }
                    });
                    rtpTransport.start();
                    final EventSource eventSource = rtpTransport.listener;
                    if (eventSource != null) {
                        eventSource.addListener(new ActionCallback() {
                            public void invoke(Object sender){
                                EventSource listener = (EventSource) sender;
                                onMediaStateChanged(Connection2.this, listener);
                            }

                            public String getId(){
                                return "fm.lanvozo.Connection.processRtpListenerStateChange";
                            }
                        });
                        eventSource.start();
                    }
                }
            }
            // The secondary transport is only processed when a primary exists. A lone secondary is
            // skipped.
            CoreTransport primary = m.primaryTransport;
            CoreTransport secondary = m.secondaryTransport;

            if (primary != null) {
                CoreTransport[] coreTransports;
                if (secondary == null) {
                    coreTransports = new CoreTransport[] {primary};
                } else {
                    coreTransports = new CoreTransport[] {primary, secondary};
                }

                for (CoreTransport t : coreTransports) {
                    ConnectionEntry connectionEntry = t.session;
                    if (connectionEntry != null) {
                        // The session is closed first and then dropped from dtlsSessionsByKey,
                        // matching the order used in closeIceTransport.
                        connectionEntry.close();

                        AsciiDecoder.removeKey(dtlsSessionsByKey, connectionEntry.key);
                    }

                    final DtlsTransport dtlsTransport = t.dtlsTransport;
                    if (dtlsTransport != null) {
                        dtlsTransport.removeOnStateChange(new ActionCallback() {
                            public void invoke(Object sender){
                                DtlsTransport transport = (DtlsTransport) sender;
                                onDtlsTransportStateChange(Connection2.this, transport);
                            }

                            public String getId(){
                                return "fm.lanvozo.Connection.processDtlsTransportStateChange";
                            }
                        });
                        dtlsTransport.tryClose();
                    }

                    final IceTransport iceTransport = t.iceTransport;
                    if (iceTransport != null) {
                        iceTransport.removeOnStateChange(new ActionCallback() {
                            public void invoke(Object sender){
                                IceTransport transport = (IceTransport) sender;
                                onIceTransportStateChange(Connection2.this, transport);
                            }

                            public String getId(){
                                return "fm.lanvozo.Connection.processIceTransportStateChange";
                            }
                        });

                        // This handler only checks that the outer instance is non-null. It is
                        // attached before the ICE transport is closed.
                        IdentifiedAction2 action2 = new IdentifiedAction2() {
                            public void invoke(Object sender, Object pair) {
                                Objects.requireNonNull(Connection2.this);
                            }

                            public String getId() {
                                return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                            }
                        };
                        iceTransport.addActiveCandidateListener(action2);
                        iceTransport.close();
                    }

                    IceGatherer gatherer = t.gatherer;
                    if (gatherer != null) {
                        gatherer.addCandidateListener(new IdentifiedAction2() {
                            public void invoke(Object sender, Object candidate) {
                                sendCandidates(Connection2.this, (IceGatherer) sender, (IceCandidate) candidate);
                            }

                            public String getId(){
                                return "fm.lanvozo.Connection.processNewLocalCandidate";
                            }
                        });
                        gatherer.start();
                    }
                }
            }

            // A new event is created and scheduled on every pass of the stream loop. The field
            // keeps only the one made for the last stream. 5000 and the trailing -1, -1, 1 go to
            // TrackedEvent unchanged.
            gathererVerifier = new TrackedEvent(new ActionCallback() {
                public void invoke(Object sender){
                    TrackedEvent event = (TrackedEvent) sender;
                    Connection2.onShutdownTimer(Connection2.this, event);
                }

                public String getId(){
                    return "fm.lanvozo.Connection.verifyGatherersDown";
                }
            }, 5000, -1, -1, 1);
            timerScheduler.schedule(gathererVerifier);
        }

    }

    /**
     * Builds the send and receive SRTP contexts and wires them into the stream's RTP transport.
     * Both contexts use decryptSsrc. Only video and audio streams are handled; other types return
     * without doing anything. Throws a RuntimeException when the stream has no RTP transport.
     */
    public final void startSrtp(final MediaStream2 mediaStream, final int decryptSsrc, final BufferPool sendKey, final BufferPool sendSalt, final BufferPool recvKey, final BufferPool recvSalt, final int audioLevel) {

        final MediaTrackPair sendSrtp = new MediaTrackPair(decryptSsrc, sendKey, sendSalt);
        final MediaTrackPair recvSrtp = new MediaTrackPair(decryptSsrc, recvKey, recvSalt);

        if (Booleans.isEqual(mediaStream.mediaType, MediaType2.Video)) {
            final VideoStream videoStream = (VideoStream) mediaStream;
            RtpTransport transport = videoStream.rtpTransport;
            if (transport == null) {
                throw new RuntimeException(new Exception(Strings.format("Could not start RTP transport for stream  {0} of type Video - no RTP Transport assigned.", mediaStream.label)));
            }
            transport.addFrameListener(new ActionCallback<VideoFrame>(){
                public void invoke(VideoFrame frame){
                    videoStream.receiveFrame(frame);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IVideoOutput,fm.lanvozo.IVideoOutputCollection,fm.lanvozo.IVideoInput,fm.lanvozo.IVideoInputCollection,fm.lanvozo.IVideoElement,fm.lanvozo.VideoSource,fm.lanvozo.VideoSink,fm.lanvozo.VideoPipe,fm.lanvozo.VideoTrack,fm.lanvozo.VideoBranch,fm.lanvozo.VideoFrame,fm.lanvozo.VideoBuffer,fm.lanvozo.VideoBufferCollection,fm.lanvozo.VideoFormat,fm.lanvozo.VideoFormatCollection>.receiveFrame";
                }
            });
            transport.addControlListener(new ActionCallback<MediaControlFrame[]>(){
                public void invoke(MediaControlFrame[] mediaControlFrames){
                    videoStream.receiveControlFrames(mediaControlFrames);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IVideoOutput,fm.lanvozo.IVideoOutputCollection,fm.lanvozo.IVideoInput,fm.lanvozo.IVideoInputCollection,fm.lanvozo.IVideoElement,fm.lanvozo.VideoSource,fm.lanvozo.VideoSink,fm.lanvozo.VideoPipe,fm.lanvozo.VideoTrack,fm.lanvozo.VideoBranch,fm.lanvozo.VideoFrame,fm.lanvozo.VideoBuffer,fm.lanvozo.VideoBufferCollection,fm.lanvozo.VideoFormat,fm.lanvozo.VideoFormatCollection>.receiveControlFrames";
                }
            });
            ActionCallback<VideoFrame> frameCallback = new ActionCallback<VideoFrame>(){
                public void invoke(VideoFrame frame){
                    videoStream.receiveFrame(frame);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IVideoOutput,fm.lanvozo.IVideoOutputCollection,fm.lanvozo.IVideoInput,fm.lanvozo.IVideoInputCollection,fm.lanvozo.IVideoElement,fm.lanvozo.VideoSource,fm.lanvozo.VideoSink,fm.lanvozo.VideoPipe,fm.lanvozo.VideoTrack,fm.lanvozo.VideoBranch,fm.lanvozo.VideoFrame,fm.lanvozo.VideoBuffer,fm.lanvozo.VideoBufferCollection,fm.lanvozo.VideoFormat,fm.lanvozo.VideoFormatCollection>.receiveFrame";
                }
            };

            // The handler is created only on first use and reused by later calls on the same
            // transport.
            if (transport.frameHandler == null) {
                transport.frameHandler = new FrameHandler2(transport);
            }

            transport.frameListeners.add(frameCallback);
            ActionCallback<MediaControlFrame[]> controlCallback = new ActionCallback<MediaControlFrame[]>(){
                public void invoke(MediaControlFrame[] mediaControlFrames){
                    videoStream.receiveControlFrames(mediaControlFrames);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IVideoOutput,fm.lanvozo.IVideoOutputCollection,fm.lanvozo.IVideoInput,fm.lanvozo.IVideoInputCollection,fm.lanvozo.IVideoElement,fm.lanvozo.VideoSource,fm.lanvozo.VideoSink,fm.lanvozo.VideoPipe,fm.lanvozo.VideoTrack,fm.lanvozo.VideoBranch,fm.lanvozo.VideoFrame,fm.lanvozo.VideoBuffer,fm.lanvozo.VideoBufferCollection,fm.lanvozo.VideoFormat,fm.lanvozo.VideoFormatCollection>.receiveControlFrames";
                }
            };
            if (transport.controlHandler == null) {
                transport.controlHandler = new ControlHandler(transport);
            }
            transport.controlListeners.add(controlCallback);

            // The stream's ssrc is copied to the transport before configure runs.
            transport.ssrc = videoStream.ssrc;
            transport.configure(sendSrtp, recvSrtp);
            videoStream.configureSrtp(sendSrtp, recvSrtp);
            transport.listener.setLevel(audioLevel);
            // open comes last, so listeners, handlers, keys and level are all set before the
            // transport opens.
            transport.open();
        } else if (Booleans.isEqual(mediaStream.mediaType, MediaType2.Audio)) {
            final AudioStream audioStream = (AudioStream) mediaStream;
            RtpTransport transport = audioStream.rtpTransport;
            if (transport == null) {
                throw new RuntimeException(new Exception(Strings.format("Could not start RTP transport for stream  {0} of type Audio - no RTP Transport assigned.", mediaStream.label)));
            }
            transport.addFrameListener(new ActionCallback<AudioFrame>(){
                public void invoke(AudioFrame frame){
                    audioStream.receiveFrame(frame);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IAudioOutput,fm.lanvozo.IAudioOutputCollection,fm.lanvozo.IAudioInput,fm.lanvozo.IAudioInputCollection,fm.lanvozo.IAudioElement,fm.lanvozo.AudioSource,fm.lanvozo.AudioSink,fm.lanvozo.AudioPipe,fm.lanvozo.AudioTrack,fm.lanvozo.AudioBranch,fm.lanvozo.AudioFrame,fm.lanvozo.AudioBuffer,fm.lanvozo.AudioBufferCollection,fm.lanvozo.AudioFormat,fm.lanvozo.AudioFormatCollection>.receiveFrame";
                }
            });
            transport.addControlListener(new ActionCallback<MediaControlFrame[]>(){
                public void invoke(MediaControlFrame[] mediaControlFrames){
                    audioStream.receiveControlFrames(mediaControlFrames);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IAudioOutput,fm.lanvozo.IAudioOutputCollection,fm.lanvozo.IAudioInput,fm.lanvozo.IAudioInputCollection,fm.lanvozo.IAudioElement,fm.lanvozo.AudioSource,fm.lanvozo.AudioSink,fm.lanvozo.AudioPipe,fm.lanvozo.AudioTrack,fm.lanvozo.AudioBranch,fm.lanvozo.AudioFrame,fm.lanvozo.AudioBuffer,fm.lanvozo.AudioBufferCollection,fm.lanvozo.AudioFormat,fm.lanvozo.AudioFormatCollection>.receiveControlFrames";
                }
            });
            final ActionCallback<AudioFrame> frameCallback = new ActionCallback<AudioFrame>(){
                public void invoke(AudioFrame frame){
                    audioStream.receiveFrame(frame);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IAudioOutput,fm.lanvozo.IAudioOutputCollection,fm.lanvozo.IAudioInput,fm.lanvozo.IAudioInputCollection,fm.lanvozo.IAudioElement,fm.lanvozo.AudioSource,fm.lanvozo.AudioSink,fm.lanvozo.AudioPipe,fm.lanvozo.AudioTrack,fm.lanvozo.AudioBranch,fm.lanvozo.AudioFrame,fm.lanvozo.AudioBuffer,fm.lanvozo.AudioBufferCollection,fm.lanvozo.AudioFormat,fm.lanvozo.AudioFormatCollection>.receiveFrame";
                }
            };
            // The same lazy creation as for video: one handler per transport, made on first use.
            if (transport.frameHandler == null) {
                transport.frameHandler = new FrameHandler2(transport);
            }
            transport.frameListeners.add(frameCallback);
            final ActionCallback<MediaControlFrame[]> controlCallback = new ActionCallback<MediaControlFrame[]>(){
                public void invoke(MediaControlFrame[] mediaControlFrames){
                    audioStream.receiveControlFrames(mediaControlFrames);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IAudioOutput,fm.lanvozo.IAudioOutputCollection,fm.lanvozo.IAudioInput,fm.lanvozo.IAudioInputCollection,fm.lanvozo.IAudioElement,fm.lanvozo.AudioSource,fm.lanvozo.AudioSink,fm.lanvozo.AudioPipe,fm.lanvozo.AudioTrack,fm.lanvozo.AudioBranch,fm.lanvozo.AudioFrame,fm.lanvozo.AudioBuffer,fm.lanvozo.AudioBufferCollection,fm.lanvozo.AudioFormat,fm.lanvozo.AudioFormatCollection>.receiveControlFrames";
                }
            };
            if (transport.controlHandler == null) {
                transport.controlHandler = new ControlHandler(transport);
            }
            transport.controlListeners.add(controlCallback);

            transport.ssrc = audioStream.ssrc;
            transport.configure(sendSrtp, recvSrtp);
            audioStream.configureSrtp(sendSrtp, recvSrtp);
            // The audioLevel argument sets the level of the transport's listener.
            transport.listener.setLevel(audioLevel);
            transport.open();
        }
    }

    /**
     * Checks its preconditions under syncLock and returns an Error instead of throwing. It needs a
     * gatherer, an ICE transport, and at least one stream registered under the ICE transport's id.
     */
    public final fm.lanvozo.Error startInternalTransports(CoreTransport coreTransport) {
        fm.lanvozo.Error error;
        synchronized (syncLock) {
            IceGatherer gatherer1 = coreTransport.gatherer;
            IceTransport transport = coreTransport.iceTransport;
            DtlsTransport dtlsTransport = coreTransport.dtlsTransport;
            if (gatherer1 == null || transport == null) {
                error = new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception("Core transport not prepared prior to starting internal stream transports."));
            } else {
                boolean containsKey = streamsByIceId.containsKey(transport.id);
                ArrayList<MediaStream2> associatedStreams = containsKey == false ? null : streamsByIceId.get(transport.id);
                // When the key is missing, the || short-circuits, so the null list is never
                // dereferenced.
                if (!containsKey || associatedStreams.size() < 1) {
                    String message = Strings.format("Core transport {0} cannot start because there are no streams associated with core transport.", coreTransport.name);
                    error = new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception(message));
                } else {
                    if (dtlsTransport == null) {
                        boolean requireDtls = false;

                        for (MediaStream2 m : associatedStreams) {
                            // The connection's iceRole is copied from each stream whose role is
                            // not yet assigned, so the last such stream in list order wins. This
                            // only runs when there is no DTLS transport.
                            if (m.iceRoleAssigned == false) {
                                iceRole = m.iceRole;
                            }

                            if (m.dtlsRequired) {
                                requireDtls = true;
                            }
                        }

                        // A missing DTLS transport is accepted only when no associated stream has
                        // dtlsRequired set.
                        if (requireDtls) {
                            return new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception("Core transport not prepared prior to starting internal stream transports. Dtls transport is missing."));
                        }
                    }

                    // Only the first associated stream's remote ICE parameters are used. The list
                    // is known to be non-empty at this point.
                    RemoteIceParameters remoteIceParameters = associatedStreams.get(0).remoteIceParameters;
                    if (remoteIceParameters == null) {
                        String message = Strings.format("Core transport cannot start because RemoteIceParameters for this connection are not set.", new Object[0]);
                        return new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception(message));
                    }

                    // DTLS is started before ICE starts, so it is in place before the ICE
                    // transport begins its work.
                    startDtlsTransport(coreTransport.iceTransport);

                    // A start failure is wrapped as ConnectionTransportStartError and returned,
                    // not thrown. A null result means the start succeeded.
                    try {
                        coreTransport.iceTransport.start(gatherer1, remoteIceParameters, iceRole, connectionId);
                        error = null;
                    } catch (Exception e) {
                        error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportStartError, e);
                    }
                }
            }
        }

        return error;
    }

    /**
     * Shuts down a core transport only when every stream under its ICE id has closed. An
     * application stream counts as closed when its SCTP transport is null, Closed or Failed. An
     * audio or video stream counts as closed when its RTP listener is null, Stopped or Failed. A
     * transport with no registered streams is shut down at once.
     */
    public final void closeIceTransport(CoreTransport coreTransport) {
        boolean shutdown = true;
        final IceTransport iceTransport = coreTransport.iceTransport;
        if (iceTransport != null) {
            boolean containsKey = streamsByIceId.containsKey(iceTransport.id);
            ArrayList<MediaStream2> associatedStreams = !containsKey ? null : streamsByIceId.get(iceTransport.id);
            if (containsKey) {
                // the core transport is shut down only once none of its streams is still active
                for (MediaStream m : associatedStreams) {
                    boolean streamClosed = false;

                    if (Booleans.isEqual(m.mediaType, MediaType2.Application)) {
                        SctpTransport sctpTransport = ((ApplicationStream) m).sctpTransport;
                        if (sctpTransport == null || Booleans.isEqual(sctpTransport.getState(), SocketState.Closed) || Booleans.isEqual(sctpTransport.getState(), SocketState.Failed)) {
                            streamClosed = true;
                        }
                    } else if (Booleans.isEqual(m.mediaType, MediaType2.Video)) {
                        RtpTransport rtpTransport = ((VideoStream) m).rtpTransport;
                        EventSource eventSource = rtpTransport == null ? null : rtpTransport.listener;
                        if (eventSource == null || Booleans.isEqual(eventSource.state, RtpState.Stopped) || Booleans.isEqual(eventSource.state, RtpState.Failed)) {
                            streamClosed = true;
                        }
                    } else if (Booleans.isEqual(m.mediaType, MediaType2.Audio)) {
                        RtpTransport rtpTransport = ((AudioStream) m).rtpTransport;
                        EventSource eventSource = rtpTransport == null ? null : rtpTransport.listener;
                        if (eventSource == null || Booleans.isEqual(eventSource.state, RtpState.Stopped) || Booleans.isEqual(eventSource.state, RtpState.Failed)) {
                            streamClosed = true;
                        }
                    } else {
                        // Any media type other than application, video or audio stops the check
                        // with a RuntimeException.
                        throw new RuntimeException(new Exception(Strings.format("Unexpected stream type {0}", m.mediaType.toString())));
                    }

                    // The &= does not stop the loop early: every stream is still inspected, so a
                    // later stream of an unexpected type throws even after an earlier one kept
                    // shutdown false.
                    shutdown &= streamClosed;
                }
            }
        }

        if (shutdown) {
            try {
                ConnectionEntry connectionEntry = coreTransport.session;
                IceTransport iceTransport1 = coreTransport.iceTransport;
                DtlsTransport dtlsTransport = coreTransport.dtlsTransport;

                // The stream entry is removed before any close call. A later call for the same ICE
                // id finds no key, so its shutdown flag stays true and it goes straight to
                // teardown.
                AsciiDecoder.removeKey(streamsByIceId, iceTransport1.id);

                if (connectionEntry != null) {
                    connectionEntry.close();

                    AsciiDecoder.removeKey(dtlsSessionsByKey, connectionEntry.key);
                }
                // With a DTLS transport present, only DTLS is closed here and ICE is not touched
                // directly. Without one, ICE is closed itself. A false result from either close
                // takes the remove or shutdown path instead.
                if (dtlsTransport != null) {
                    if (dtlsTransport.tryClose() == false) {
                        removeDtlsTransport(dtlsTransport);
                    }
                } else if (iceTransport1.close() == false) {
                    shutdownIceTransport(iceTransport1);
                }
            } catch (Exception e) {
                String message = Strings.format("Could not shut down Dtls transport. Will attempt to shut down ICE transport.", new Object[0]);
                log.s(message, e);
                fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, e), SetupRole.Unset);
            }
        }
    }
}
