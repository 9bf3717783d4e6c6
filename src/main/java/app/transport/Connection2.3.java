package app.transport;

import b.h.a.d.u.ArrayUtils;
import fm.lanvozo.IAction1;
import fm.lanvozo.IAction2;
import fm.lanvozo.ILog;
import fm.lanvozo.Promise;

import java.util.ArrayList;
import java.util.HashMap;

public class Connection2 extends ConnectionBase {
    public TrackedEvent backupTimer;
    public NegotiationMode2 bundlePolicy;
    public SessionDescriptionState certificateStore;
    public TrackedEvent connectTimeout = null;
    public ArrayList<CoreTransport> coreTransports = new ArrayList<CoreTransport>();
    public HashMap<String, ArrayList<MediaStream2>> streamsByDtlsId = new HashMap<String, ArrayList<MediaStream2>>();
    public HashMap<String, ApplicationStream> dataStreamsById = new HashMap<String, ApplicationStream>();
    public HashMap<String, ApplicationStream> dataChannelsByName = new HashMap<String, ApplicationStream>();
    public NegotiationMode4 requirement = NegotiationMode4.Required;
    public int keepAliveInterval;
    public IceOptions iceConfig;
    public boolean enabled = true;
    public Promise<Response2> descriptionPromise = null;
    public boolean closeRequested = false;
    public boolean isAnswerPending = false;
    public boolean isDtlsServer;
    public TaskScheduler timerScheduler;
    public HashMap<String, ArrayList<CoreTransport>> channelsByStreamId = new HashMap<String, ArrayList<CoreTransport>>();
    public HashMap<String, ConnectionEntry> dtlsSessionsByKey = new HashMap<String, ConnectionEntry>();
    public IceAggregateState iceState = IceAggregateState.New;
    public ArrayList<CoreTransport> iceChannels = new ArrayList<CoreTransport>();
    public GatheringState gatheringState = GatheringState.New;
    public ArrayList<IceMediaEntry> localCandidates = new ArrayList<IceMediaEntry>();
    public StreamRegistry bundleStreams = new StreamRegistry();
    public ArrayList<MediaStream2> streams = new ArrayList<MediaStream2>();

    public static ILog log;

    /**
     * Registers the SCTP state listener, then detaches the transport's stream by its id and closes
     * its ICE transports. Any exception, including the one thrown when no stream is registered
     * under transport.id, fails the connection with ConnectionInvalidArchitecture.
     */
    public final void removeSctpTransport(final SctpTransport transport) {
        transport.addListener(new ActionCallback() {
            public final void invoke(Object t) {
                onSctpStateChanged(Connection2.this, (SctpTransport) t);
            }
            public final String getId() {
                return "fm.lanvozo.Connection.processSctpTransportStateChange";
            }
        });

        try {
            MediaStream2 stream = dataStreamsById.get(transport.id);
            MapHelpers.removeKey(dataStreamsById, transport.id);

            CoreTransport coreTransport = stream.coreTransport;
            CoreTransport backup = stream.fallbackTransport;

            // Despite its name, addToMap removes the stream from the list stored under the DTLS
            // transport id and drops that key once the list is empty.
            addToMap(streamsByDtlsId, coreTransport.dtlsTransport.id, stream);

            closeIceTransport(coreTransport);

            // The fallback transport is closed separately only when its kind differs from the
            // primary's.
            if (backup != null && !Booleans.areEqual(coreTransport.kind, backup.kind)) {
                closeIceTransport(backup);
            }
        } catch (Exception exception) {
            String eMessage = "No Dtls transport found for Reliable Data Transport while shutting down. Will attempt to close all remaining inner transports.";
            eMessage = Strings.format(eMessage);
            log.s(eMessage, exception);
            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, exception), SetupRole.SctpTransport);
        }
    }

    @Override
    public boolean setState(final ConnectionState4 newState, final fm.lanvozo.Error error) {
        TaskScheduler dt = timerScheduler;

        // Closed and Failed are applied directly only when there is no timer scheduler; otherwise
        // they wait until the scheduler has been stopped, and this method returns true before the
        // state changes.
        if (!Booleans.areEqual(newState, ConnectionState4.Closed) && !Booleans.areEqual(newState, ConnectionState4.Failed) || dt == null) {
            if (Booleans.areEqual(newState, ConnectionState4.Connected)) {
                // Reaching Connected schedules the connect timeout on the timer scheduler.
                dt.schedule(connectTimeout);
            }
            else if (Booleans.areEqual(newState, ConnectionState4.Failing) || Booleans.areEqual(newState, ConnectionState4.Closing)) {
                // Failing and Closing cancel both timers before the base class records the new
                // state.
                dt.unschedule(backupTimer);
                dt.unschedule(connectTimeout);
            }

            if (!Booleans.areEqual(newState, ConnectionState4.Initializing) && !Booleans.areEqual(newState, ConnectionState4.Connecting) && !Booleans.areEqual(newState, ConnectionState4.Failing)) {
                Booleans.areEqual(newState, ConnectionState4.Closing);
            }

            return super.setState(newState, error);
        }

        // Success and failure of the stop run the same action, so the requested terminal state is
        // applied either way.
        IAction1<Object> successAction = new IAction1<Object>() {
            public final void invoke(Object t) {
                setStateInternal(Connection2.this, newState, error);
            }
        };
        IAction1<Exception> failAction = new IAction1<Exception>() {
            public final void invoke(Exception e) {
                setStateInternal(Connection2.this, newState, error);
            }
        };

        // Stop the timer scheduler; the terminal state is applied once stopping completes or fails.
        Promise<Object> stopPromise;
        // Labeled block: each early break leaves stopPromise already rejected, so the failure
        // callback still applies the terminal state.
        stop: {
            // The started flag is read under startLock, but the running flag is read under the run
            // signal's monitor.
            synchronized (dt.startLock) {
                if (!dt.started) {
                    stopPromise = new Promise<>();
                    stopPromise.a(new Exception("Scheduler has never been started."));
                    break stop;
                }
            }
            SchedulerSignal signal = dt.runSignal;
            synchronized (signal) {
                if (!dt.running) {
                    stopPromise = new Promise<>();
                    stopPromise.a(new Exception("Scheduler has already been stopped."));
                    break stop;
                }
                // The stop promise is stored under the same monitor, before running is cleared and
                // the waiting thread is notified, so whoever sees running == false also finds the
                // promise.
                dt.stopPromise = new Promise<>();
                dt.running = false;
                dt.runSignal.notify();
            }
            stopPromise = dt.stopPromise;
        }
        // No handler is given for the first argument's failure slot; failures reach failAction
        // through b.
        stopPromise.c(successAction, null).b(failAction);
        return true;
    }

    /**
     * Returns false at the first active stream that is not ready. Streams checked before it may
     * already have moved from Connecting to Connected. Stopped and Inactive streams are skipped.
     * The connection becomes Connected only after every active stream passes.
     */
    public final boolean startIfReady() {
        synchronized (this.lock) {
            MediaStream2[] streams = getStreams();
            for (MediaStream2 stream : streams) {
                if (Booleans.areEqual(stream.mediaType, MediaType2.Application) && !stream.stopped && !Booleans.areEqual(stream.getDirection(), StreamDirection.Inactive)) {
                    ApplicationStream applicationStream = (ApplicationStream)stream;

                    DataChannel[] dataChannels = applicationStream.getDataChannels();

                    // With no data channels the SCTP transport itself must be Connected; otherwise
                    // every data channel must be Connected.
                    if (dataChannels == null || dataChannels.length == 0) {
                        SctpTransport sctpTransport = applicationStream.sctpTransport;
                        if (sctpTransport == null || !Booleans.areEqual(sctpTransport.getState(), SocketState.Connected)) {
                            return false;
                        }
                    }
                    else {
                        DataChannel[] channels = applicationStream.getDataChannels();
                        for (DataChannel channel : channels) {
                            if (!Booleans.areEqual(channel.getState(), ConnectionState2.Connected)) {
                                return false;
                            }
                        }
                    }

                    if (Booleans.areEqual(applicationStream.getState(), StreamState.Connecting)) {
                        applicationStream.setState(StreamState.Connected);
                    }
                }
                else if (Booleans.areEqual(stream.mediaType, MediaType2.Audio) && !stream.stopped && !Booleans.areEqual(stream.getDirection(), StreamDirection.Inactive)) {
                    AudioStream audioStream = (AudioStream)stream;

                    // Audio and video need both the RTP transport and its event source in the
                    // Started state.
                    RtpTransport rtpTransport = audioStream.rtpTransport;
                    if (rtpTransport == null) {
                        return false;
                    }

                    if (!Booleans.areEqual(rtpTransport.state, RtpState.Started)) {
                        return false;
                    }

                    EventSource eventSource = rtpTransport.eventSource;
                    if (eventSource == null) {
                        return false;
                    }

                    if (!Booleans.areEqual(eventSource.state, RtpState.Started)) {
                        return false;
                    }

                    if (Booleans.areEqual(audioStream.getState(), StreamState.Connecting)) {
                        audioStream.setState(StreamState.Connected);
                    }
                }
                else if (Booleans.areEqual(stream.mediaType, MediaType2.Video) && !stream.stopped && !Booleans.areEqual(stream.getDirection(), StreamDirection.Inactive)) {
                    VideoStream videoStream = (VideoStream)stream;

                    RtpTransport rtpTransport = videoStream.rtpTransport;
                    if (rtpTransport == null) {
                        return false;
                    }

                    if (!Booleans.areEqual(rtpTransport.state, RtpState.Started)) {
                        return false;
                    }

                    EventSource eventSource = rtpTransport.eventSource;
                    if (eventSource == null) {
                        return false;
                    }

                    if (!Booleans.areEqual(eventSource.state, RtpState.Started)) {
                        return false;
                    }

                    if (Booleans.areEqual(videoStream.getState(), StreamState.Connecting)) {
                        videoStream.setState(StreamState.Connected);
                    }
                }
            }

            if (Booleans.areEqual(this.getState(), ConnectionState4.Connecting)) {
                this.setState(ConnectionState4.Connected, null);
            }
        }

        return true;
    }

    /**
     * Overwrites each stream's context with the enabled state, then marks the streams negotiated
     * again.
     */
    @Override
    public void setEnabledState(EnabledState enabledState) {
        for (MediaStream2 stream : getStreams()) {
            stream.context = enabledState;
        }
        markStreamsNegotiated();
    }

    /**
     * Rewrites entry.streamIndex in place through the session's index mapping before raising it.
     * For example, with indexes {2, 0, 1}, index 0 becomes 2. An index past the end of the
     * mapping, or one that maps to a negative value, throws.
     */
    public void raiseLocalCandidate(IceMediaEntry entry) {
        {
            MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> sessionState = getSessionState();
            int[] indexes = sessionState.indexMapping.indexes;
            int newIndex = indexes.length > entry.streamIndex ? indexes[entry.streamIndex] : -1;
            if (newIndex > -1) {
                entry.streamIndex = newIndex;
            }
            else {
                throw new RuntimeException(new Exception(Strings.format("Cannot raise local candidate. Mapping for the stream index {0} does not exist.", Integer.valueOf(entry.streamIndex).toString())));
            }
        }

        IAction2<Connection2, IceMediaEntry> localCandidateHandler = this.localCandidateHandler;
        // Entries already marked raised are not passed to the handler. Handler exceptions are
        // logged and not rethrown, so candidate logging still happens.
        if (localCandidateHandler != null && !entry.raised) {
            try {
                localCandidateHandler.invoke(this, entry);
            }
            catch (Exception exception) {
                Log.instance.s(Strings.format("Exception occurred while raising local candidate to the application code for connection {0}.", this.connectionId), exception);
            }
        }

        if (Booleans.areEqual(entry.protocol, CandidateProtocol.Tcp)) {
            // In these messages {0} is the mapped stream index, {1} the candidate text and {2} the
            // connection id.
            Log.instance.p(Strings.format("Local candidate for stream {0} (over TCP) for connection {2}:\n{1}", Integer.valueOf(entry.streamIndex).toString(), entry.candidate.toString(), this.connectionId));
        }
        else if (Booleans.areEqual(entry.protocol, CandidateProtocol.Tls)) {
            Log.instance.p(Strings.format("Local candidate for stream {0} (over TLS) for connection {2}:\n{1}", Integer.valueOf(entry.streamIndex).toString(), entry.candidate.toString(), this.connectionId));
        }
        else {
            Log.instance.p(Strings.format("Local candidate for stream {0} for connection {2}:\n{1}", Integer.valueOf(entry.streamIndex).toString(), entry.candidate.toString(), this.connectionId));
        }
    }

    /**
     * Same mapping as raiseLocalCandidate, but an index past the end yields -1 instead of
     * throwing. With indexes {2, 0}, index 5 becomes -1.
     */
    @Override
    public void mapStreamIndex(IceMediaEntry entry) {
        MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> sessionState = getSessionState();
        int[] indexes = sessionState.indexMapping.indexes;
        entry.streamIndex = indexes.length > entry.streamIndex ? indexes[entry.streamIndex] : -1;
    }

    /**
     * A null array is a no-op. Indices are handed out consecutively from the bundle registry: if
     * the next index is 3, two streams get 3 and 4. A null stream, or one that already has a
     * connection id, throws, and streams earlier in the array stay modified.
     */
    public final void addStreams(MediaStream2[] streams, boolean addToActive) {
        if (streams != null) {

            int index = this.bundleStreams.getNextIndex();

            for(MediaStream2 stream : streams)
            {
                if (stream == null) {
                    throw new RuntimeException(new Exception("Cannot initialize a connection with a null stream."));
                }

                if (stream.connectionId != null) {
                    throw new RuntimeException(new Exception(Strings.format("Stream ({0}) is already associated with another connection.", stream.mediaType.toString().toLowerCase())));
                }

                stream.index = index++;
                stream.identity = this.getIdentity();
                stream.connectionId = this.connectionId;

                // The stream adopts the connection's lock. onAttached runs only when the lock
                // actually changes.
                if (!Booleans.areEqual(stream.lock, this.lock)) {
                    stream.lock = this.lock;
                    stream.onAttached();
                }

                if (Booleans.areEqual(stream.mediaType, MediaType2.Audio)) {
                    AudioStream audio = (AudioStream)stream;
                    // Two policy callbacks with the same id are attached: one through the setter
                    // and one appended to the handler list.
                    audio.setBandwidthPolicyHandler(new ActionCallback() {
                        public final void invoke(Object t) {
                            updateMediaPolicy((MediaStream2)t);
                        }
                        public final String getId() {
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }
                    });
                    final ActionCallback action2 = new ActionCallback() {
                        public final void invoke(Object t) {
                            updateMediaPolicy((MediaStream2)t);
                        }
                        public final String getId() {
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }
                    };
                    if (audio.mediaStreamHandler == null) {
                        audio.mediaStreamHandler = new MediaStreamHandler(audio);
                    }
                    audio.bandwidthPolicyHandlers.add(action2);
                }
                else if (Booleans.areEqual(stream.mediaType, MediaType2.Video)) {
                    VideoStream video = (VideoStream)stream;
                    video.setBandwidthPolicyHandler(new ActionCallback() {
                        public final void invoke(Object t) {
                            updateMediaPolicy((MediaStream2)t);
                        }
                        public final String getId() {
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }
                    });
                    final ActionCallback action = new ActionCallback() {
                        public final void invoke(Object t) {
                            updateMediaPolicy((MediaStream2)t);
                        }
                        public final String getId() {
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }
                    };
                    if (video.mediaStreamHandler == null) {
                        video.mediaStreamHandler = new MediaStreamHandler(video);
                    }
                    video.bandwidthPolicyHandlers.add(action);
                }

                // Replaces whatever context the stream had with the connection's pool.
                stream.context = this.pool;

                MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> update = this.getSessionState();

                ((SessionDescriptionState) update).streamsById.put(stream.id, stream);
                update.addedStreams.add(stream);

                // Audio goes to existingStreams, video to pendingStreams and application to
                // unmatchedStreams. Any other type throws after the stream has already been put
                // into streamsById and addedStreams.
                if (Booleans.areEqual(stream.mediaType, MediaType2.Audio)) {
                    update.existingStreams.add(stream);
                }
                else if (Booleans.areEqual(stream.mediaType, MediaType2.Video)) {
                    update.pendingStreams.add(stream);
                }
                else if (Booleans.areEqual(stream.mediaType, MediaType2.Application)) {
                    update.unmatchedStreams.add(stream);
                }
                else {
                    throw new RuntimeException(new Exception("Unsupported stream type."));
                }

                update.resetIndexMap();

                if (addToActive) {
                    this.streams.add(stream);
                }
            }

            // All streams are registered with the bundle registry at once, only after every stream
            // in the array has been accepted.
            this.bundleStreams.register(streams);

            for(MediaStream stream : this.getStreams()) {
                if (Booleans.areEqual(stream.mediaType, MediaType2.Audio)) {
                    String canonicalName = Booleans.castTo(stream, RtpStreamBase.class).canonicalName;
                    break;
                }
                else if (Booleans.areEqual(stream.mediaType, MediaType2.Video)) {
                    String canonicalName = Booleans.castTo(stream, RtpStreamBase.class).canonicalName;
                    break;
                }
            }

            for(MediaStream stream : streams) {
                if (Booleans.areEqual(stream.mediaType, MediaType2.Application)) {
                    ApplicationStream application = (ApplicationStream)stream;
                }
            }

           this.markStreamsNegotiated();
        }
    }

    /**
     * The previous state is read outside the lock. The handler runs under the lock and only on an
     * actual change; its exceptions are logged. The description promise is then settled outside
     * the lock.
     */
    public void setGatheringState(GatheringState state) {
        GatheringState previous = this.gatheringState;
        synchronized (this.lock) {
            if (!Booleans.areEqual(this.gatheringState, state)) {
                this.gatheringState = state;

                IAction1<Connection2> gatheringStateHandler = this.gatheringStateHandler;
                if (gatheringStateHandler != null) {
                    try {
                        gatheringStateHandler.invoke(this);
                    }
                    catch (Exception exception) {
                        Log.instance.s(Strings.format("Exception occurred while raising gathering state change to the application code for connection {0}.", this.connectionId), exception);
                    }
                }
            }
        }

        if (!Booleans.areEqual(previous, state)) {
            if (Booleans.areEqual(state, GatheringState.Complete)) {
                Promise<Response2> promise = this.descriptionPromise;
                if (promise != null) {
                    ConnectionInfo2 info = new ConnectionInfo2(this.options, this.config, this.bundlePolicy, this.pool);

                    // closeRequested produces the description with true and makes this side the
                    // DTLS server. isAnswerPending produces it with false and makes this side the
                    // client.
                    if (this.closeRequested) {
                        this.isDtlsServer = true;
                        this.certificateStore.createDescription(true, info, promise);
                    }
                    else if (this.isAnswerPending) {
                        this.isDtlsServer = false;
                        this.certificateStore.createDescription(false, info, promise);
                    }

                    this.descriptionPromise = null;
                }
            }
            else if (Booleans.areEqual(state, GatheringState.Failed)) {
                Promise<Response2> promise = this.descriptionPromise;
                if (promise != null) {
                    promise.a(new Exception("Gathering failed."));
                }

                this.descriptionPromise = null;
            }
            else if (Booleans.areEqual(state, GatheringState.Closing) || Booleans.areEqual(state, GatheringState.Closed)) {
                Promise<Response2> promise = this.descriptionPromise;
                if (promise != null) {
                    promise.a(new Exception("Gathering could not be completed because gathering on this connection was shutdown."));
                }

                this.descriptionPromise = null;
            }

            // Both request flags are cleared on every change of gathering state, whatever the new
            // state is.
            this.closeRequested = false;
            this.isAnswerPending = false;
        }
    }

    /**
     * Not synchronized. The handler runs only when the state actually changes, and its exceptions
     * are logged.
     */
    public void setIceState(IceAggregateState iceState) {
        if (!Booleans.areEqual(iceState, this.iceState)) {
            this.iceState = iceState;

            IAction1<Connection2> iceStateHandler = this.iceStateHandler;
            if (iceStateHandler != null) {
                try {
                    iceStateHandler.invoke(this);
                }
                catch (Exception exception) {
                    Log.instance.s(Strings.format("Exception occurred while raising ICE connection state change to the application code for connection {0}.", this.connectionId), exception);
                }
            }
        }
    }

    /**
     * Disabled also switches the enabled state to Disabled. Audio and video streams are bundled
     * only under Negotiated or Required. Application streams are left unchanged.
     */
    public void setRequirement(NegotiationMode2 policy) {
        if (!Booleans.areEqual(this.bundlePolicy, policy)) {
            this.bundlePolicy = policy;

            if (Booleans.areEqual(policy, NegotiationMode2.Disabled)) {
                this.applyEnabledState(EnabledState.Disabled);
            }

            boolean bundleEnabled = Booleans.areEqual(this.bundlePolicy, NegotiationMode2.Negotiated) || Booleans.areEqual(this.bundlePolicy, NegotiationMode2.Required);

            for (MediaStream stream : this.getStreams()) {
                if (Booleans.areEqual(stream.mediaType, MediaType2.Audio)) {
                    AudioStream audio = (AudioStream)stream;
                    audio.bundled = bundleEnabled;
                }

                if (Booleans.areEqual(stream.mediaType, MediaType2.Video)) {
                    VideoStream video = (VideoStream)stream;
                    video.bundled = bundleEnabled;
                }
            }
        }
    }

    /**
     * Removes value from the list under key, then drops the key when its list is null or empty. A
     * missing key leaves the map untouched.
     */
    public final <T> void addToMap(HashMap<String, ArrayList<T>> map, String key, T value) {
        synchronized (this.lock) {
            ArrayList<T> list = null;
            boolean found = false;
            if (!(found = map.containsKey(key))) {
                list = null;
            }
            else {
                list = map.get(key);
            }

            if (found) {
                if (list != null) {
                    list.remove(value);
                }

                if (list == null || list.size() == 0) {
                    MapHelpers.removeKey(map, key);
                }
            }
        }
    }

    /**
     * A local description is always accepted. A remote one is accepted only when no remote
     * description exists yet or the session id matches, and only when its version is strictly
     * greater. For example, if the stored version is 2, version 2 is discarded and version 3 is
     * accepted. A first remote description is compared against -1.
     */
    public final void applyRemoteDescription(Response2 description, boolean isLocalDescription) {
        final SessionDescriptionState local = this.certificateStore;

        if (local != null) {
            boolean acceptDescription = false;

            if (isLocalDescription) {
                acceptDescription = true;
                local.localDescription = description;
            }
            else {
                long existingSessionId = local.remoteDescription == null ? -1 : local.remoteDescription.getSessionId();
                // A description without an SDP message counts as id -1 and version -1, so it can
                // never beat an existing version.
                long descrptionSessionId = description.sdpMessage == null ? -1 : description.getSessionId();
                long descriptionVersion = description.sdpMessage == null ? -1 : description.getSessionVersion();
                long existingDescriptionVersion = local.remoteDescription == null ? -1 : local.remoteDescription.getSessionVersion();

                if (existingSessionId == -1 || existingSessionId == descrptionSessionId)
                {
                    if (descriptionVersion > existingDescriptionVersion) {
                        acceptDescription = true;
                        local.remoteDescription = description;
                    }
                    else {
                        SessionDescriptionState.log.a(Strings.format("Received SDP message with Id {0} and version {1}, but existing remote description has version {2}. Discarding stale received description.", Long.valueOf(descrptionSessionId).toString(), Long.valueOf(descriptionVersion).toString(), Long.valueOf(existingDescriptionVersion).toString()));
                    }
                }
                else {
                    SessionDescriptionState.log.c("SDP session ID changed in remote description. Cannot renegotiate.");
                }
            }

            // Any answer, local or remote, sets pendingAnswer. A remote offer clears both id lists
            // and rebuilds the index map from a new array.
            if (!description.isOffer()) {
                local.pendingAnswer = true;
            }
            else if (!isLocalDescription) {
                local.localIds.clear();
                local.remoteIds.clear();

                local.indexMap = SessionDescriptionState.newIndexArray();
                local.indexMap = SessionDescriptionState.buildIndexMap(description.sdpMessage, local.remoteIds, local.localIds, local.indexMap, true);
            }

            // Runs only when this call accepted a description and both sides are now known.
            if (acceptDescription && local.localDescription != null && local.remoteDescription != null) {
                for (MediaStream2 stream : this.getStreams()) {
                    // removeStream copies each stream's RTP header extension ids onto its
                    // transport; it does not detach the stream.
                    this.removeStream(stream);
                }

                // Pending streams are taken out of the list before they are added, so the list is
                // empty afterwards even if one of them throws.
                MediaStream2[] streams = this.streams.toArray(new MediaStream2[0]);
                this.streams.clear();

                for (MediaStream2 stream : streams) {
                    if (Booleans.areEqual(stream.mediaType, MediaType2.Application)) {
                        throw new RuntimeException(new Exception("Adding new stream of type Application to an existing connection is not supported."));
                    }
                    else if (!Booleans.areEqual(stream.mediaType, MediaType2.Audio) && !Booleans.areEqual(stream.mediaType, MediaType2.Video)) {
                        throw new RuntimeException(new Exception(Strings.format("Adding new stream of type {0} to an existing connection is not supported.", stream.mediaType.toString())));
                    }

                    CoreTransport channel = null;

                    // The new stream is carried on the core transport of the first registered
                    // stream that is not primary. If there is none, this throws.
                    for (MediaStream2 otherStream : (MediaStream2[]) this.bundleStreams.items) {
                        if (!otherStream.primary) {
                            channel = otherStream.coreTransport;
                            break;
                        }
                    }

                    if (channel != null) {
                        fm.lanvozo.Error ret = this.addStream(stream, channel, null, channel);

                        if (ret != null) {
                            this.fail(ret, SetupRole.Unset);
                        }
                        else {
                            stream.setEnabled(true);
                            this.removeStream(stream);

                            DtlsTransport dtls = channel.dtlsTransport;
                            BufferPool encryptSendingkey = dtls.getClientWriteKey();
                            BufferPool decryptSendingKey = dtls.getServerWriteKey();
                            BufferPool encryptReceivingKey = dtls.getClientSalt();
                            BufferPool decryptReceivingKey = dtls.getServerSalt();

                            // Keys are passed as the client write key and client salt, then the
                            // server write key and server salt, in that order.
                            this.startSrtp(stream, dtls.role, encryptSendingkey, encryptReceivingKey, decryptSendingKey, decryptReceivingKey, channel.transportConfig.mtu);
                        }
                    }
                    else {
                        throw new RuntimeException(new Exception("Cannot find an existing CoreTransport to add a new media stream."));
                    }
                }

                synchronized (this.lock) {
                    // Transports are started only on the first transition out of Initializing.
                    if (Booleans.areEqual(this.getState(), ConnectionState4.Initializing)) {
                        this.setState(ConnectionState4.Connecting, null);

                        ArrayList<CoreTransport> channels = this.coreTransports;

                        // channels is the coreTransports list itself, so the ICE channels are
                        // appended to it permanently.
                        ArrayUtils.addAllFromIterable(channels, this.iceChannels);

                        fm.lanvozo.Error error = null;
                        for (CoreTransport coreTransport : channels) {
                            if ((error = this.startInternalTransports(coreTransport)) != null) {
                                // The first transport that fails to start moves the connection to
                                // Failing. Failed follows only if Failing was accepted, and no
                                // further transports are started.
                                if (this.setState(ConnectionState4.Failing, error)) {
                                    log.c(Strings.format("Cannot start internal transport core: {0}", error.a()));

                                    this.setState(ConnectionState4.Failed, null);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Application streams are ignored here. Audio and video streams with no RTP transport only
     * log.
     */
    public final void removeStream(MediaStream2 stream) {
        synchronized (this.lock) {
            if (Booleans.areEqual(stream.mediaType, MediaType2.Audio)) {
                RtpMediaStream audio = (AudioStream)stream;
                RtpTransportBase rtpTransport = audio.rtpTransport;
                if (rtpTransport != null) {
                    RtpHeaderExtensionSettings settings = rtpTransport.headerExtensions;
                    settings.mediaId = audio.mediaId;
                    settings.absoluteSendTimeId = audio.headerExtensionMap.getAbsoluteSendTimeId();
                    rtpTransport.headerExtensions.midExtensionId = audio.getMidExtensionId();
                    rtpTransport.headerExtensions.ridId = audio.headerExtensionMap.getRidId();
                    rtpTransport.headerExtensions.repairedRidId = audio.headerExtensionMap.getRepairedRidId();
                }
                else {
                    Log.instance.c("Attempting to set RTP Header Extensions To RTP Transports, but RTP Transport is not set.");
                }
            }
            else if (Booleans.areEqual(stream.mediaType, MediaType2.Video)) {
                RtpMediaStream video = (VideoStream)stream;
                RtpTransportBase rtpTransport = video.rtpTransport;
                if (rtpTransport != null) {
                    RtpHeaderExtensionSettings settings = rtpTransport.headerExtensions;
                    settings.mediaId = video.mediaId;
                    settings.absoluteSendTimeId = video.headerExtensionMap.getAbsoluteSendTimeId();
                    rtpTransport.headerExtensions.midExtensionId = video.getMidExtensionId();
                    rtpTransport.headerExtensions.ridId = video.headerExtensionMap.getRidId();
                    rtpTransport.headerExtensions.repairedRidId = video.headerExtensionMap.getRepairedRidId();
                }
                else {
                    Log.instance.c("Attempting to set RTP Header Extensions To RTP Transports, but RTP Transport is not set.");
                }
            }
        }
    }

    /**
     * Does nothing when the connection is already terminating or Failing is refused.
     * ConnectionDeadStream and ConnectionNotEstablished are logged through a different log call
     * from other errors. Streams are shut down while the lock is held.
     */
    public final void fail(fm.lanvozo.Error error, SetupRole cause) {
        synchronized (this.lock) {
            if (!this.isTerminating() && this.setState(ConnectionState4.Failing, error)) {
                String message = Strings.format("Error encountered: {0} Causing transport: {1}. Connection {2} will shut down.", error.a(), cause.toString(), this.connectionId);
                if (!Booleans.areEqual(error.a, ErrorCode.ConnectionDeadStream) && !Booleans.areEqual(error.a, ErrorCode.ConnectionNotEstablished)) {
                    log.i(this.connectionId, message);
                }
                else {
                    log.j(this.connectionId, message);
                }
                this.shutdownStreams();
            }
        }
    }
}
