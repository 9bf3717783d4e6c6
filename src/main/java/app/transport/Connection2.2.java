package app.transport;

import app.transport.sdp.BundleGroup;
import sdp.attributes.MediaStreamIdAttribute;
import fm.lanvozo.ILog;
import fm.lanvozo.Promise;
import b.h.a.d.u.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Connection that ties ICE gatherers, ICE transports, DTLS transports and media streams together
 * through the id-keyed maps below. Shared state is guarded by lock, and the static helpers take
 * the connection as this_.
 */
public class Connection2 extends ConnectionBase {
    public static ILog log;
    public TrackedEvent gathererVerifier;
    public TrackedEvent backupTimer;
    public boolean isDtlsServer;
    public IceRole iceRole;
    public int localPort = -1;
    public boolean enabled = true;
    public DtlsVersion dtlsVersion = dtlsMaxVersion = DtlsVersion.Dtls12;
    public ConnectionRole dtlsRole = ConnectionRole.Auto;
    public RemoteIceParameters remoteIceParameters = null;
    public ArrayList<CoreTransport> coreTransports = new ArrayList<>();
    /**
     * Keyed by gatherer id; lists the core transports that a gatherer's candidates apply to.
     */
    public HashMap<String, ArrayList<CoreTransport>> channelsByStreamId = new HashMap<>();
    /**
     * Keyed by ICE transport id.
     */
    public HashMap<String, CoreTransport> channelMap = new HashMap<>();
    public HashMap<String, CoreTransport> coreTransportsByDtlsId = new HashMap<>();
    public HashMap<String, ArrayList<MediaStream2>> streamsByDtlsId = new HashMap<>();
    public HashMap<String, ArrayList<MediaStream2>> streamsByIceId = new HashMap<>();
    public HashMap<String, ApplicationStream> dataChannelsByName = new HashMap<>();
    public HashMap<String, IceGatherer> gatherersById = new HashMap<>();
    /**
     * Candidate entries held back while trickling is not possible; sendCandidates appends to it.
     */
    public ArrayList<IceMediaEntry> mediaTransports = new ArrayList<>();
    public ConnectionContext connectionContext = new ConnectionContext();
    public Promise<Response2> descriptionPromise = null;
    public ArrayList<MediaStream2> pendingStreams = new ArrayList<>();
    public TaskScheduler timerScheduler;
    public ConnectionMonitor monitor;
    public Extension[] extensions;
    public int minPort;
    public int maxPort;
    public SessionStats sessionStats;

    /**
     * Turns one gathered candidate into a media entry per matching stream. It sends them at once
     * when the connection is Connected or Connecting and canSendCandidates is set, and queues them
     * in mediaTransports otherwise.
     */
    public static void sendCandidates(Connection2 this_, IceGatherer gatherer, IceCandidate candidate) {
        ArrayList<IceMediaEntry> list = new ArrayList<IceMediaEntry>();

        synchronized (this_.lock) {
            boolean trickleEnabled = false;

            // In New, Failing, Failed, Closing or Closed the candidate is dropped: list stays
            // empty and nothing is queued or sent.
            if (!Booleans.equal(this_.getState(), ConnectionStatus.Closed) && !Booleans.equal(this_.getState(), ConnectionStatus.Closing) && !Booleans.equal(this_.getState(), ConnectionStatus.Failing) && !Booleans.equal(this_.getState(), ConnectionStatus.Failed) && !Booleans.equal(this_.getState(), ConnectionStatus.New)) {
                ArrayList<CoreTransport> transportList = null;
                boolean hasTransports = false;

                if (this_.channelsByStreamId.containsKey(gatherer.id)) {
                    transportList = this_.channelsByStreamId.get(gatherer.id);
                    hasTransports = true;
                }

                if (hasTransports) {
                    Iterator<CoreTransport> it = transportList.iterator();

                    boolean hasNext = it.hasNext();

                    while (hasNext) {
                        CoreTransport transport = it.next();

                        ArrayList<MediaStream2> streamList = null;
                        boolean hasStreams = false;

                        if (this_.streamsByIceId.containsKey(transport.iceTransport.id)) {
                            streamList = this_.streamsByIceId.get(transport.iceTransport.id);
                            hasStreams = true;
                        }

                        if (hasStreams) {
                            // ICE component ids: 1 is RTP, anything else is treated as 2 (RTCP).
                            int componentId = Booleans.equal(transport.iceTransport.component, ProtocolType.Rtp) ? 1 : 2;

                            Iterator<MediaStream2> it2 = streamList.iterator();
                            boolean hasNext2 = it2.hasNext();

                            while (hasNext2) {
                                MediaStream2 stream = it2.next();
                                // RTP candidates go only to streams whose own core transport is
                                // this one. RTCP candidates go to every open stream on the ICE
                                // transport.
                                if (!stream.closed && (Booleans.equal(stream.coreTransport.id, transport.id) || componentId == 2)) {
                                    IceMediaEntry iceMediaEntry = candidate.toMediaEntry(componentId, stream.index);
                                    iceMediaEntry.processed = false;
                                    list.add(iceMediaEntry);
                                    // Recorded on the stream whether or not the entry is sent now.
                                    stream.localCandidates.add(iceMediaEntry);
                                }

                                hasNext2 = it2.hasNext();
                            }
                        }

                        hasNext = it.hasNext();
                    }
                }

                if ((!Booleans.equal(this_.getState(), ConnectionStatus.Connected) && !Booleans.equal(this_.getState(), ConnectionStatus.Connecting)) || !this_.canSendCandidates) {
                    ArrayUtils.addAllFromIterable(this_.mediaTransports, list);
                }
                else {
                    trickleEnabled = true;
                }
            }

            // Sending runs after all entries are built, still under lock, so queued and trickled
            // entries keep candidate order.
            if (trickleEnabled) {
                Iterator<IceMediaEntry> it = list.iterator();
                boolean hasNext = it.hasNext();

                while (hasNext) {
                    IceMediaEntry iceMediaEntry = it.next();
                    this_.addIceMediaEntry(iceMediaEntry);

                    hasNext = it.hasNext();
                }
            }
        }
    }

    /**
     * Handler for ICE state changes. The aggregate ICE state is updated before any per-state
     * action.
     */
    public static void onIceTransportStateChange(final Connection2 this_, Dispatcher2 transport) {
        synchronized (this_.lock) {
            IceState iceState = transport.state;

            this_.updateIceConnectionState();

            if (iceState == IceState.Connected) {
                // The marker makes onIceTransportConnected run once per transport. Later
                // reconnections after Disconnected only resume sending.
                if (transport.getDynamicValue("fm.icelink.IceTransportAlreadyConnected") == null) {
                    transport.setDynamicValue("fm.icelink.IceTransportAlreadyConnected", new Object());

                    this_.onIceTransportConnected(transport);
                }
                else {
                    log.a(Strings.format("Connectivity is now available with peer for connection {0}.", this_.id));

                    this_.markTransportsSending(transport);
                }
            }
            else if (iceState == IceState.Disconnected) {
                // Disconnected is only logged, not treated as failure; no log during termination.
                if (!this_.isTerminating()) {
                    log.a(Strings.format("Connectivity currently not available with peer for connection {0}.", this_.id));
                }
            }
            else if (iceState == IceState.Closed) {
               this_.onIceTransportClosed(transport);
            }
            else if (iceState == IceState.Failed) {
                this_.fail(transport.error, SetupRole.IceTransport);
            }
        }
    }

    /**
     * Decides whether a new remote description may replace the existing one. Both descriptions
     * must contain at least one media section, because section 0 is read unconditionally to decide
     * whether mids are used.
     */
    public static boolean isRenegotiationCompatible(Response2 parent, Response2 first){
        int parentLen = parent.sdpMessage.getMediaDescriptions().length;
        int firstLen = first.sdpMessage.getMediaDescriptions().length;

        boolean parentHasMids = parent.sdpMessage.getMediaDescriptions()[0].getMidAttribute() != null;
        boolean firstHasMids = first.sdpMessage.getMediaDescriptions()[0].getMidAttribute() != null;

        // verify both exist or both do not exist
        if ((parentHasMids && !firstHasMids) || (!parentHasMids && firstHasMids)) {
            if (parentHasMids) {
                Log2.log.c("Attempted to renegotiate session, where the existing remote description did not contain SDP mid attributes, but the new remote description contains SDP mid attributes.");
            }
            else {
                Log2.log.c("Attempted to renegotiate session, where the existing remote description contained SDP mid attributes, but the new remote description did not contain SDP mid attributes.");
            }

            return false;
        }

        // With equal section counts, order is ignored. Parent mids [a, v] and new mids [v, a] are
        // compatible; only membership is checked, not a one-to-one match.
        if (parentLen == firstLen)
        {
            String[] parentMids = new String[parentLen];
            String[] firstMids = new String[firstLen];

            // Neither side uses mids and the counts match, so the sections are compared by
            // position and accepted.
            if (!parentHasMids && !firstHasMids) {
                return true;
            }

            // verify that every stream carries a mid
            for (int i = 0; i < parentLen; i++) {
                MediaStreamIdAttribute mediaAtt = parent.sdpMessage.getMediaDescriptions()[i].getMidAttribute();

                if(mediaAtt != null) {
                    if (parentHasMids) {
                        parentMids[i] = mediaAtt.value;
                    }
                    else {
                        Log2.log.c("Attempted to renegotiate session, where the remote description contains SDP mid attributes for some but not for all the streams.");
                        return false;
                    }
                }
                else {
                    if (parentHasMids) {
                        Log2.log.c("Attempted to renegotiate session, where the remote description contains SDP mid attributes for some but not for all the streams.");
                        return false;
                    }
                }

                // New-side sections without a mid stay null here and cannot match a parent mid.
                mediaAtt = first.sdpMessage.getMediaDescriptions()[i].getMidAttribute();
                if(mediaAtt != null) {
                    firstMids[i] = mediaAtt.value;
                }
            }

            // Check all values are represented in other array:
            boolean allExists = true;

            for (int i = 0; i < parentLen; i++) {
                String temp = parentMids[i];

                boolean exists = false;
                for (int j = 0; j < parentLen; j++) {
                    if(Booleans.equal(firstMids[j], temp)){
                        exists = true;
                    }
                }

                allExists &= exists;
            }

            if (allExists) {
                return true;
            }
        }

        // Reached when the counts differ or a mid is missing. The change is then allowed only if
        // the tagged bundle media keeps the same mid.
        BundleGroup[] firstBundleGroups = first.sdpMessage.getBundleGroups();
        BundleGroup[] parentBundleGroups = parent.sdpMessage.getBundleGroups();

        if (firstBundleGroups.length != 1 && parentBundleGroups.length != 1) {
            Log2.log.c("Attempted to renegotiate session by changing number of streams, where bundling is either not supported or number of bundle groups is greater than 1.");
            return false;
        }

        String firstBundledMid = firstBundleGroups[0].taggedMedia.getMidAttribute().value;
        String parentBundledMid = parentBundleGroups[0].taggedMedia.getMidAttribute().value;

        if (!Booleans.equal(firstBundledMid, parentBundledMid)) {
            String msg = Strings.formatPair("Attempted to renegotiate session by changing the stream in tagged m section. Existing {0}, now is {1}.", firstBundledMid, parentBundledMid);
            Log2.log.c(msg);
            return false;
        }

        return true;
    }

    /**
     * Drives timers and media policy from connection state transitions.
     */
    @Override
    public void onStateChanged() {
        super.onStateChanged();

        if (Booleans.equal(getState(), ConnectionStatus.Initializing)) {
            // The scheduler starts on Initializing, so a timeout scheduled here or later in
            // Connecting has something to run on.
            timerScheduler.start();

            // startTimeoutOnInitialize picks where the single connect timeout begins: on
            // Initializing, or on Connecting in the branch below. Only one of the two schedules
            // it.
            if (startTimeoutOnInitialize) {
                backupTimer = new TrackedEvent(new ActionCallback() {
                    public void invoke(Object context)
                    {
                        TrackedEvent trackedEvent = (TrackedEvent) context;
                        onConnectTimeout(Connection2.this, trackedEvent);
                    }

                    public String getId()
                    {
                        return "fm.lanvozo.Connection.establishConnectionTimeout";
                    }
                }, connectionTimeout, -1, -1, 1);

                timerScheduler.schedule(backupTimer);
            }
        }
        else if (Booleans.equal(getState(), ConnectionStatus.Connecting)) {
            if (!startTimeoutOnInitialize) {
                backupTimer = new TrackedEvent(new ActionCallback() {
                    public void invoke(Object context)
                    {
                        TrackedEvent trackedEvent = (TrackedEvent) context;
                        onConnectTimeout(Connection2.this, trackedEvent);
                    }

                    public String getId()
                    {
                        return "fm.lanvozo.Connection.establishConnectionTimeout";
                    }
                }, connectionTimeout, -1, -1, 1);
                timerScheduler.schedule(backupTimer);
            }
        }
        else if (Booleans.equal(getState(), ConnectionStatus.Connected) || Booleans.equal(getState(), ConnectionStatus.Closing) || Booleans.equal(getState(), ConnectionStatus.Failing)) {
            // In Closing and Failing this switches adaptation off, see updateMediaPolicy.
            for (MediaStream2 stream : getStreams()) {
                updateMediaPolicy(stream);
            }
        }
        else if (Booleans.equal(getState(), ConnectionStatus.Closed) || Booleans.equal(getState(), ConnectionStatus.Failed)) {
            for (MediaStream stream : getStreams()) {
                if (Booleans.equal(stream.mediaType, MediaType2.Audio)) {
                    ((AudioStream) stream).removeOnBandwidthAdaptationPolicyChange(new ActionCallback(){

                        public void invoke(Object context){
                            MediaStream2 stream2 = (MediaStream2)context;
                            updateMediaPolicy( stream2);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }

                    });
                }
                else if (Booleans.equal(stream.mediaType, MediaType2.Video)) {
                    ((VideoStream) stream).removeOnBandwidthAdaptationPolicyChange(new ActionCallback(){

                        public void invoke(Object context){
                            MediaStream2 stream2 = (MediaStream2)context;
                            updateMediaPolicy( stream2);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }

                    });
                }
            }
        }
    }

    public VideoStream[] getVideoStreams() {
        ArrayList<VideoStream> videoStreams = new ArrayList<VideoStream>();

        for (MediaStream stream : getStreams()) {
            if (Booleans.equal(stream.mediaType, MediaType2.Video)) {
                videoStreams.add((VideoStream) stream);
            }
        }

        return videoStreams.toArray(new VideoStream[] {});
    }

    /**
     * Null and zero-length output arrays both count as no outputs. Streams that are not audio or
     * video throw.
     */
    public final boolean hasNoOutputs(MediaStream2 stream) {
        if (Booleans.equal(stream.mediaType, MediaType2.Audio)) {
            return Booleans.cast(stream, AudioStream.class).getOutputs() == null || Booleans.cast(stream, AudioStream.class).getOutputs().length == 0;
        }
        else if (Booleans.equal(stream.mediaType, MediaType2.Video)) {
            return Booleans.cast(stream, VideoStream.class).getOutputs() == null || Booleans.cast(stream, VideoStream.class).getOutputs().length == 0;
        }
        else {
            throw new RuntimeException(new Exception("Cannot test whether a stream other than of type Audio and Video has null outputs"));
        }
    }

    /**
     * Starts the DTLS transport that sits on the given ICE transport. If there is no core
     * transport or no DTLS transport for it, nothing happens.
     */
    public final void startDtlsTransport(Dispatcher2 transport) {
        ErrorCode errorCode = ErrorCode.ConnectionInternalError;
        SetupRole setupRole = SetupRole.Unset;
        String errorMessage = null;

        CoreTransport core = null;

        if (channelMap.containsKey(transport.id)) {
            core = channelMap.get(transport.id);
        }

        DtlsTransport dtlsTransport = null;
        if (core != null) {
            dtlsTransport = core.dtlsTransport;
        }

        if (dtlsTransport != null) {
            ArrayList<MediaStream2> streamList = null;
            boolean hasStreams = false;

            if (streamsByIceId.containsKey(transport.id)) {
                streamList = streamsByIceId.get(transport.id);
                hasStreams = true;
            }

            DtlsParameters remoteParameters = null;

            // The first stream's remote DTLS parameters are used for the whole transport. Missing
            // streams or missing parameters fail the connection.
            if (hasStreams && streamList.size() >= 1) {
                remoteParameters = streamList.get(0).remoteDtlsParameters;
                if (remoteParameters == null) {
                    errorMessage = "Remote DTLS parameters are not set.";
                    setupRole = SetupRole.DtlsTransport;
                }
            } else {
                errorMessage = Strings.format("Core transport {0} cannot start because there are no streams associated with core transport.", core.id);
            }

            if (errorMessage == null) {
                try {
                    dtlsTransport.setRemoteParameters(remoteParameters);

                    // Only the server role listens here.
                    if (Booleans.equal(dtlsTransport.getParameters().role, ConnectionRole.Server)) {
                        dtlsTransport.listen();
                    }
                } catch (Exception ex) {
                    // Failures while starting report ConnectionTransportStartError; setup problems
                    // above keep ConnectionInternalError.
                    errorCode = ErrorCode.ConnectionTransportStartError;
                    errorMessage = ex.getMessage();
                    setupRole = SetupRole.DtlsTransport;
                }
            }
        }

        if (errorMessage != null) {
            fm.lanvozo.Error error = new fm.lanvozo.Error(errorCode, new Exception(errorMessage));
            Booleans.equal(setupRole, SetupRole.Unset);
            fail(error, setupRole);
        }
    }

    /**
     * Logs the active pair's round trip time, and the relay leg too when the local candidate is
     * relayed. -1 means unknown, so nothing is logged without an active pair.
     */
    public final void logRoundTripTime(Dispatcher2 transport, final MediaType2 mediaType, boolean isRtpTransport) {
        if (transport != null) {
            int rtt = -1;

            if (transport.activeCandidatePair != null) {
                rtt = transport.activeCandidatePair.roundTripTime;
            }

            String name = transport.id;

            // "primary" marks the RTP transport and "secondary" the other one.
            String rtcp = "secondary";
            if (isRtpTransport) {
                rtcp = "primary";
            }

            String mediaTypeString = "Undefined";
            if (Booleans.equal(mediaType, MediaType2.Audio))
            {
                mediaTypeString = "Audio";
            }
            else if (Booleans.equal(mediaType, MediaType2.Application))
            {
                mediaTypeString = "Data";
            }
            else if (Booleans.equal(mediaType, MediaType2.Video))
            {
                mediaTypeString = "Video";
            }

            if (rtt != -1) {
                // Placeholders: {0} transport id, {1} ms, {2} media type, {3} primary or
                // secondary.
                log.a(Strings.formatArray("Round Trip Time on the {3} IceTransport {0} for {2} stream is {1} ms.", new Object[] { name, Integer.valueOf(rtt).toString(), mediaTypeString, rtcp }));

                int relayRtt = -1;

                if (transport.activeCandidatePair != null && Booleans.equal(transport.activeCandidatePair.localCandidate.type, CandidateType.Relayed)) {
                    relayRtt = ((RelayCandidate) transport.activeCandidatePair.localCandidate).relayRoundTripTime;
                }

                if (relayRtt != -1) {
                    log.a(Strings.formatArray("Round Trip Time to the relay server on the {3} IceTransport {0} for {2} stream is {1} ms.", new Object[] { name, (Integer.valueOf(relayRtt).toString()), mediaTypeString, rtcp}));
                }
            }
        }
    }

    /**
     * Bundles the transports, then starts gathering on each core transport. Returns true only if
     * every step succeeds.
     */
    public final boolean initialiseTransports(ThreadMessage[] transports, TransportOptions transportOptions) {
        synchronized (lock) {
            fm.lanvozo.Error error = null;

            // Intrinsic locks are reentrant, so this inner block on the same lock does not block.
            synchronized (lock) {
                error = bundleTransports(transports, transportOptions);
            }

            // A connection already Closed or Closing is not moved to Failing; the call just
            // returns false.
            if (error != null && (!Booleans.equal(getState(), ConnectionStatus.Closed) && !Booleans.equal(getState(), ConnectionStatus.Closing))) {
                // Only the caller that wins the move to Failing logs and completes it to Failed.
                if (setState(ConnectionStatus.Failing, error)) {
                    log.c(Strings.format("Connection: internal transports could not be initialised: {0}", error.a()));
                    setState(ConnectionStatus.Failed, null);
                }
            }
            else if (error == null) {
                for (CoreTransport transport : coreTransports) {
                    // Gathering stops at the first error, so later core transports are not
                    // started.
                    error = startGathering(transport);

                    if (error != null && (!Booleans.equal(getState(), ConnectionStatus.Closed) && !Booleans.equal(getState(), ConnectionStatus.Closing))) {
                        if (setState(ConnectionStatus.Failing, error)) {
                            log.c(Strings.format("Cannot start gathering: {0}", error.a()));
                            setState(ConnectionStatus.Failed, null);
                        }

                        return false;
                    }

                    if (error != null) {
                        return false;
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Applies a local or remote description, updates the signaling state and resolves promise. On
     * error the connection fails and a RuntimeException is thrown instead, so promise is left
     * unresolved.
     */
    public final void applyDescription(Response2 description, boolean isLocal, Promise<Response2> promise) {
        fm.lanvozo.Error error;
        synchronized (lock) {
            error = applySessionDescription(description, isLocal);
        }

        if (error != null) {
            // fail runs outside lock.
            fail(error, SetupRole.Unset);
            if (error.b != null) {
                throw new RuntimeException(error.b);
            }
            else {
                throw new RuntimeException(new Exception(error.toString()));
            }
        }
        else {
            synchronized (lock) {
                ArrayList<DtlsTransport> transports = new ArrayList<DtlsTransport>();
                for (MediaStream2 stream : getStreams()) {
                    // Streams that cannot use DTLS lose the DTLS transport on both their RTP and
                    // RTCP core transports.
                    if (!stream.dtlsSupported) {
                        log.a(Strings.formatPair("DTLS encryption is not supported for {0} stream {1}. DTLS transport will be disabled.", (Booleans.equal(stream.mediaType, MediaType2.Audio) ? "audio" : (Booleans.equal(stream.mediaType, MediaType2.Video) ? "video" : "data")), stream.id));

                        CoreTransport transport = stream.coreTransport;
                        CoreTransport rtcpTransport = stream.rtcpCoreTransport;

                        if (transport != null) {
                            if (transport.dtlsTransport != null) {
                                transports.add(transport.dtlsTransport);
                            }

                            // Nulling right after collecting means a core transport shared by
                            // several streams adds its DTLS transport only once.
                            transport.dtlsTransport = null;
                        }

                        if (rtcpTransport != null) {
                            if (rtcpTransport.dtlsTransport != null) {
                                transports.add(rtcpTransport.dtlsTransport);
                            }

                            rtcpTransport.dtlsTransport = null;
                        }
                    }
                }

                // Stopping happens after every stream has been scanned, so no core transport still
                // refers to a stopped DTLS transport. Each transport is marked disabled before it
                // stops.
                for (DtlsTransport dtlsTransport : transports) {
                    AsciiDecoder.removeKey(streamsByDtlsId, dtlsTransport.id);

                    dtlsTransport.disabled = true;
                    dtlsTransport.removeOnStateChange(new DtlsStateListener(this));
                    dtlsTransport.context = null;
                    dtlsTransport.stop();
                }
            }

            // Offers move to HaveLocalOffer or HaveRemoteOffer, and answers return to Stable. The
            // state is set before promise resolves.
            if (isLocal) {
                applySessionState(description, true);

                if (description.isOffer()) {
                    setSignalingState(SignalingState.HaveLocalOffer);
                }
                else {
                    setSignalingState(SignalingState.Stable);
                }
            }
            else {
                applySessionState(description, false);

                if (description.isOffer()) {
                    setSignalingState(SignalingState.HaveRemoteOffer);
                }
                else {
                    setSignalingState(SignalingState.Stable);
                }
            }

            promise.j(description);
        }
    }

    /**
     * Sets RTP bandwidth adaptation only in Connected, Closing and Failing; other states leave it
     * as is.
     */
    public final void updateMediaPolicy(MediaStream2 stream) {
        synchronized (lock) {
            boolean flag = false;
            if (!Booleans.equal(getState(), ConnectionStatus.Closing) && !Booleans.equal(getState(), ConnectionStatus.Failing)) {
                flag = false;
            }
            else {
                // In Closing or Failing adaptation is forced off for every stream.
                flag = true;
            }

            if (Booleans.equal(getState(), ConnectionStatus.Connected) || flag) {
                if (Booleans.equal(stream.mediaType, MediaType2.Video)) {
                    VideoStream videoStream = (VideoStream) stream;
                    RtpTransport rtpTransport = videoStream.rtpTransport;
                    // Video adapts only when the policy is Enabled and its adaptation settings are
                    // active.
                    boolean enableInputs = Booleans.equal(videoStream.adaptationPolicy, EnableState.Enabled) && !flag;
                    if (rtpTransport != null) {
                        rtpTransport.adaptationEnabled = (enableInputs ? videoStream.adaptationSettings.isActive() : false);
                    }
                }
                else if (Booleans.equal(stream.mediaType, MediaType2.Audio)) {
                    AudioStream audioStream = (AudioStream) stream;
                    RtpTransport rtpTransport = audioStream.rtpTransport;
                    if (rtpTransport != null) {
                        // Audio never adapts.
                        rtpTransport.adaptationEnabled = false;
                    }
                }
            }
        }
    }

    /**
     * Detaches a DTLS transport, removes its map entries and stops the ICE transport under its
     * core transport. Any exception fails the connection with ConnectionInvalidArchitecture.
     */
    public final void removeDtlsTransport(DtlsTransport transport) {
        transport.removeOnStateChange(new ActionCallback() {
            @Override
            public void invoke(Object arg1) {
                DtlsTransport transport = (DtlsTransport) arg1;
                onDtlsTransportStateChange(
                        Connection2.this,
                        transport
                );
            }

            @Override
            public String getId() {
                return "fm.lanvozo.Connection.processDtlsTransportStateChange";
            }
        });
        AsciiDecoder.removeKey(streamsByDtlsId, transport.id);

        try {
            CoreTransport core = null;
            boolean hasCore = false;
            if (coreTransportsByDtlsId.containsKey(transport.id)) {
                core = coreTransportsByDtlsId.get(transport.id);
                hasCore = true;
            }

            Dispatcher2 iceTransport = null;
            if (hasCore) {
                AsciiDecoder.removeKey(coreTransportsByDtlsId, transport.id);
                if (core != null) {
                    iceTransport = core.iceTransport;
                }
            }
            if (iceTransport != null) {
                synchronized (lock) {
                    log.a(Strings.formatPair("Shutting down Ice Transport {0} for connection {1}.", iceTransport.id, id));

                    iceTransport.stop();

                    // An ICE transport that has already Failed is shut down here directly.
                    if (Booleans.equal(iceTransport.state, IceState.Failed)) {
                        shutdownIceTransport(iceTransport);
                    }
                }
            }
        }
        catch (Exception ex) {
            String errorMsg = Strings.formatArray("No Ice transport found for a core transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
            log.b(errorMsg, ex);
            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex), SetupRole.DtlsTransport);
        }
    }

    /**
     * Detaches the handlers of an ICE transport, removes its map entries and stops its gatherer
     * under lock. An ICE transport with no entry in channelMap fails the connection.
     */
    public final void shutdownIceTransport(Dispatcher2 transport) {
        log.a(Strings.format("IceTransport {0} shut down gracefully.", transport.id));

        transport.removeOnStateChange(new ActionCallback() {
            @Override
            public void invoke(Object arg1) {
                Dispatcher2 transport = (Dispatcher2) arg1;
                onIceTransportStateChange(Connection2.this, transport);
            }

            @Override
            public String getId() {
                return "fm.lanvozo.Connection.processIceTransportStateChange";
            }
        });

        transport.removeOnActiveCandidatePairChange(new IdentifiedAction2() {
            @Override
            public void invoke(Object arg1, Object arg2) {
            }

            @Override
            public String getId() {
                return "fm.lanvozo.Connection.processActiveCandidatePairChange";
            }
        });

        try {
            CoreTransport core = null;
            boolean hasCore = false;

            AsciiDecoder.removeKey(streamsByIceId, transport.id);

            if (channelMap.containsKey(transport.id)) {
                core = channelMap.get(transport.id);
                hasCore = true;
            }

            if (hasCore) {
                AsciiDecoder.removeKey(channelMap, transport.id);

                if (core != null) {
                    IceGatherer gatherer = core.gatherer;
                    addToMap(channelsByStreamId, gatherer.id, core);

                    synchronized (lock) {
                        stopGatherer(gatherer);
                    }
                }
            }
            else {
                fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception("No Gatherer transport found for Core Transport while shutting down. Will attempt to close all remaining inner transports.")), SetupRole.IceTransport);
            }
        }
        catch (Exception ex) {
            String errorMsg = Strings.formatArray("No Gatherer transport found for Core Transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
            log.b(errorMsg, ex);
            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex), SetupRole.IceTransport);
        }
    }

    /**
     * Detaches a reliable data transport and stops the SCTP transport behind it.
     */
    public final void removeReliableTransport(ReliableDataTransport reliable) {
        reliable.removeStateChangeHandler(new ActionCallback() {
            @Override
            public void invoke(Object context) {
                ReliableDataTransport r = (ReliableDataTransport) context;
                onReliableStateChanged(Connection2.this, r);
            }

            @Override
            public String getId() {
                return "fm.lanvozo.Connection.processReliableDataTransportStateChange";
            }
        });

        try {
            // An unknown id gives a null stream, so the call ends in the catch and fails the
            // connection.
            ApplicationStream stream = dataChannelsByName.get(reliable.id);
            AsciiDecoder.removeKey(dataChannelsByName, reliable.id);
            if (stream.sctpTransport != null) {
                stream.sctpTransport.stop();
            }
        } catch (Exception ex) {
            String errorMsg = Strings.formatArray("No Sctp transport found for Reliable Data Transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
            log.b(errorMsg, ex);
            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex), SetupRole.ReliableDataTransport);
        }
    }
}
