package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ILog;
import fm.lanvozo.Promise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class Connection2 extends ConnectionBase {

    public static ILog log;

    public TrackedEvent gathererVerifier;

    public TrackedEvent backupTimer;

    public boolean isDtlsServer;

    public ConnectionOption[] connectionOptions;

    public NegotiationMode2 bundlePolicy;

    public SessionDescriptionState descriptionState;

    public int localPort = -1;

    public TrackedEvent bundleConfig = null;

    public NegotiationMode4 requirement = NegotiationMode4.Required;

    public int gatherTimeout = 1000;

    public boolean enabled = true;

    public long connectionId = -1L;

    public HashMap<String, IceTransport> iceTransports = new HashMap<String, IceTransport>();

    public HashMap<String, ConnectionEntry> dtlsSessionsByKey = new HashMap<String, ConnectionEntry>();

    public IceAggregateState iceState = IceAggregateState.New;

    public HashMap<String, DtlsTransport> dtlsTransports = new HashMap<String, DtlsTransport>();

    public Object stateLock = new Object();

    public DtlsVersion minDtlsVersion = DtlsVersion.Dtls10;

    public DtlsVersion dtlsMaxVersion;

    /**
     * The chained assignment sets both dtlsVersion and dtlsMaxVersion to Dtls12, so the maximum
     * starts equal to the current version.
     */
    public DtlsVersion dtlsVersion = dtlsMaxVersion = DtlsVersion.Dtls12;

    public ConnectionRole dtlsRole = ConnectionRole.Auto;

    public CipherSuite[] cipherSuites = new CipherSuite[]
        {
            CipherSuite.EcdheEcdsaAes128GcmSha256,
        CipherSuite.EcdheRsaAes128GcmSha256};

    public Object fingerprintLock = new Object();

    public RemoteIceParameters cname = null;

    public ArrayList<CoreTransport> coreTransports = new ArrayList<CoreTransport>();

    public ArrayList<CoreTransport> iceChannels = new ArrayList<CoreTransport>();

    public HashMap<String, ArrayList<CoreTransport>> channelsByStreamId = new HashMap<String, ArrayList<CoreTransport>>();

    public HashMap<String, CoreTransport> channelMap = new HashMap<String, CoreTransport>();

    public HashMap<String, CoreTransport> channelsById = new HashMap<String, CoreTransport>();

    public HashMap<String, ArrayList<MediaStream2>> streamsByDtlsId = new HashMap<String, ArrayList<MediaStream2>>();

    public HashMap<String, ArrayList<MediaStream2>> streamsByIceId = new HashMap<String, ArrayList<MediaStream2>>();

    public HashMap<String, ApplicationStream> dataStreamsById = new HashMap<String, ApplicationStream>();

    public HashMap<String, ApplicationStream> dataChannelsByName = new HashMap<String, ApplicationStream>();

    public HashMap<String, AudioStream> audioStreamsByKey = new HashMap<String, AudioStream>();

    public HashMap<String, VideoStream> mediaSendersByName = new HashMap<String, VideoStream>();

    public GatheringState gatheringState = GatheringState.New;

    public HashMap<String, IceGatherer> gatherersById = new HashMap<String, IceGatherer>();

    public ArrayList<IceMediaEntry> mediaTransports = new ArrayList<IceMediaEntry>();

    public TypedArrayConverter bundleStreams = new TypedArrayConverter();

    public Promise<Response2> descriptionPromise = null;

    public boolean closeRequested = false;

    public boolean isAnswerPending = false;

    public ArrayList<MediaStream2> streams = new ArrayList<MediaStream2>();

    public Certificate[] certificates;

    public TaskScheduler timerScheduler;

    public IceOptions iceConfig;

    public AddressFamily[] addressFamilies;

    public int keepAliveInterval;

    public int localCandidateCount;

    public int activeCount;

    public int maxPort;

    public IceRole iceRole;

    static {
        ILog rootLog = LogSource.root;
        String name = Connection2.class.getName();
        log = new NamedLog(name);
    }

    public Connection2(Object owner, MediaStream2[] streams) {
        super(owner);
        bundleConfig = new TrackedEvent(new BundleTimerAction(this), 0, 60000, -1, -1);
        certificates = null;
        // The scheduler is built on the base class's syncRoot, the same lock the static handlers
        // below take.
        timerScheduler = new TaskScheduler(syncRoot);
        setRequirement(NegotiationMode2.Required);
        iceConfig = new IceOptions();
        addressFamilies = new AddressFamily[] { AddressFamily.IPv4, AddressFamily.IPv6 };
        keepAliveInterval = 1000;
        localCandidateCount = 5;
        activeCount = 5;
        maxPort = 2000;
        this.iceRole = IceRole.Controlling;
        // The id comes from 8 random bytes decoded into a long, so it can take any long value,
        // negatives included. It always replaces the -1 initial value before the constructor
        // returns.
        byte[] id = new byte[8];
        RandomSource.nextBytes(id);
        connectionId = ByteCodec.decodeLong(id, 0, false);

        // Streams are added last, after the scheduler, requirement and ICE settings above are
        // assigned.
        addStreams(streams, false);
    }

    /**
     * Returns an empty array only when the update has no added and no removed entries. A non-empty
     * list on either side throws RuntimeException.
     */
    public static MediaStream2[] getRemoteStreams(
            Pair2<RemoteStreamInfo[], Object[]> mediaUpdate
            , Callback2<RemoteStreamInfo, MediaStream2> getStreamFunction
            , IAction1<MediaStream2> onAddStream) {
        RemoteStreamInfo[] added = mediaUpdate.first;
        ArrayList<MediaStream2> streams = new ArrayList<MediaStream2>();

        if (added != null && added.length > 0) {
            throw new RuntimeException(new Exception("Remote peer has added new streams but Connection.OnAddStream property is not assigned."));
        }

        Object[] removed = mediaUpdate.second;

        if (removed != null && removed.length > 0) {
            throw new RuntimeException(new Exception("Remote peer has added new streams but Connection.OnAddStream property is not assigned."));
        }

        // Nothing is ever added to the list here, so the returned array is always empty.
        return streams.toArray(new MediaStream2[0]);

    }

    // Swaps the channel's state handler for the closing handler.
    public static void attachIceTransport(Connection2 connection, DataChannel channel) {
        synchronized (connection.syncRoot) {
            channel.removeOnStateChange(new ChannelStateHandler(connection));
            ReliableChannelClosingHandler handler = new ReliableChannelClosingHandler(connection);
            // The broadcaster is created on first use, before the closing handler is added to
            // stateHandlers.
            if (channel.broadcaster == null) {
                channel.broadcaster = new ActionBroadcaster(channel);
            }
            channel.stateHandlers.add(handler);

        }
    }

    /**
     * Runs under syncRoot. Connected starts the remaining transports of every stream mapped to
     * this DTLS transport's name. Failed or Closed either removes the transport or fails the
     * connection, depending on whether shutdown was expected and the connection's state.
     */
    public static void onDtlsStateChanged(Connection2 connection, DtlsTransport args) {
        synchronized (connection.syncRoot) {
            if (Booleans.isEqual(args.state, ChannelState.Connected)) {
                if (!connection.isShuttingDown()) {
                    // A transport whose name has no entry in streamsByDtlsId starts nothing.
                    boolean found = connection.streamsByDtlsId.containsKey(args.name);
                    ArrayList<MediaStream2> streams = found
                            ? connection.streamsByDtlsId.get(args.name)
                            : (ArrayList<MediaStream2>) null;
                    if (found) {
                        log.a(Strings.format("DTLS transport {0} connected. Starting remaining transports on associated streams.", args.name));
                        for (MediaStream2 stream : streams) {
                            // Application streams start their SCTP transport once DTLS is up. A
                            // data stream without one fails the whole connection rather than being
                            // skipped.
                            if (Booleans.isEqual(stream.mediaType, MediaType2.Application))
                            {
                                ApplicationStream dataStream = (ApplicationStream)stream;
                                SctpTransport sctpTransport = dataStream.sctpTransport;
                                if (sctpTransport == null) {
                                    connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception("Data stream does not have SCTP transport assigned.")), SetupRole.DtlsTransport);
                                } else {
                                    sctpTransport.start();
                                }
                            } else if (Booleans.isEqual(stream.mediaType, MediaType2.Audio)
                                    || Booleans.isEqual(stream.mediaType, MediaType2.Video))
                            {
                                MediaStream2 mediaStream = stream;
                                CoreTransport rtcpTransport = mediaStream.secondaryChannel;
                                CoreTransport rtpTransport = mediaStream.primaryChannel;
                                DtlsTransport rtpDtls = (rtpTransport == null) ? (DtlsTransport)null : rtpTransport.dtlsTransport;
                                DtlsTransport rtcpDtls = (rtcpTransport == null) ? (DtlsTransport)null : rtcpTransport.dtlsTransport;

                                // With a separate RTCP transport, SRTP starts only once both the
                                // RTP and the RTCP DTLS transports are Connected. Whichever of the
                                // two connects last does the start; the first event only skips
                                // this stream and moves on to the next.
                                if (rtcpTransport != null) {
                                    if (rtpDtls == null || (!Booleans.isEqual(rtpDtls.state, ChannelState.Connected)
                                            || rtcpDtls == null || !Booleans.isEqual(rtcpDtls.state, ChannelState.Connected))) // rtcp and rtp
                                    {
                                        continue;
                                    }
                                }
                                if (rtpDtls.profile == 0) // no SRTP protection profile negotiated
                                {
                                    connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, new Exception(Strings.format("DTLS-SRTP negotiation failed for {0} stream.", stream.mediaType.toString()))), SetupRole.DtlsTransport);
                                } else
                                {
                                    // Keys and salts are fetched key, key, salt, salt but passed
                                    // to startSrtp per side as key then salt. The local pair goes
                                    // in the client slots and the remote pair in the server slots.
                                    // Keep this order if the signature changes.
                                    Frame clientWriteKey = rtpDtls.getLocalKey();
                                    Frame serverWriteKey = rtpDtls.getRemoteKey();
                                    Frame clientWriteMasterSalt = rtpDtls.getLocalSalt();
                                    Frame serverWriteMasterSalt = rtpDtls.getRemoteSalt();

                                    connection.startSrtp(stream, rtpDtls.profile, clientWriteKey, clientWriteMasterSalt, serverWriteKey, serverWriteMasterSalt, rtpTransport.settings.mtu);
                                }

                            } else {
                                connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Unsupported data stream type {0}.", stream.mediaType.toString()))), SetupRole.DtlsTransport);
                            }
                        }
                    }

                }
            } else if (Booleans.isEqual(args.state, ChannelState.Failed) || Booleans.isEqual(args.state, ChannelState.Closed)) {
                if (!connection.isShuttingDown()) {
                    fm.lanvozo.Error error;

                    // An expected shutdown is removed from dtlsTransports by name before
                    // removeDtlsTransport runs, and it raises no error.
                    if (args.expectedShutdown) {
                        log.a(Strings.format("DTLS transport {0} shut down expectedly. Proceeding with Ice Transport shutdown.", args.name));
                        AsciiDecoder.removeKey(connection.dtlsTransports, args.name);
                        connection.removeDtlsTransport(args);

                    } else {
                        // Failed passes on the transport's own error. A Closed that was not
                        // expected is still treated as a failure, with a generated
                        // ConnectionTransportClosed error.
                        if (Booleans.isEqual(args.state, ChannelState.Failed)) {
                            error = args.error;
                            log.c(Strings.formatBrief("{0}. Connection {1} will shut down.", error.a(), connection.connectionName));
                        } else {
                            error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, new Exception("DTLS transport shut down unexpectedly"));

                        }
                        connection.fail(error, SetupRole.DtlsTransport);
                    }
                } else if ((Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing))) {
                    if (args.state == ChannelState.Closed || args.state == ChannelState.Failed) {
                        connection.removeDtlsTransport(args);
                    }
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                    log.a(Strings.formatBrief("DTLS transport reports being in {1} state, but connection {0} is already closed.", connection.connectionName, args.state.toString()));
                    args.removeOnStateChange(new DtlsStateHandler(connection));

                }
            }
        }
    }

    /**
    * Finishes the shutdown once every gatherer has closed or failed.
    */
    public static void onShutdownTimer(Connection2 connection, TrackedEvent state) {
        synchronized (connection.syncRoot) {
            if (!Booleans.isEqual(connection.getState(), ConnectionStatus.Failed) && !Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)) {
                boolean canClose = true;

                if (connection.gatherersById != null) {
                    for (String gath : connection.gatherersById.keySet()) {
                        IceGatherer gatherer = connection.gatherersById.get(gath);

                        // A gatherer counts as finished when it is Closed or Failed. While the
                        // connection is Failing, every gatherer counts as finished whatever its
                        // state. Any other gatherer leaves canClose false, so this run does
                        // nothing and a later call must finish the shutdown.
                        if (Booleans.isEqual(gatherer.state, GatheringState.Closed)
                        || Booleans.isEqual(gatherer.state, GatheringState.Failed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)) {
                            gatherer.addShutdownListener(new ShutdownListener(connection));
                            gatherer.addStateListener(new GathererStateListener(connection));
                        } else {
                            canClose = false;
                        }
                    }
                }

                // A null or empty gatherersById closes at once. The lists are cleared and the
                // bundle streams closed before the state moves Closing to Closed or Failing to
                // Failed. In any other state they are still cleared but the state is left as is.
                if (canClose) {
                    connection.coreTransports.clear();
                    connection.iceChannels.clear();

                    // The cast requires items to hold a MediaStream2 array; any other array type
                    // throws ClassCastException here.
                    for (MediaStream2 item : (MediaStream2[]) connection.bundleStreams.items)
                        item.close();

                    if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)) {
                        connection.setState(ConnectionStatus.Closed, null);
                    }
                    else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)) {
                        connection.setState(ConnectionStatus.Failed, null);
                    }

                    log.a("Connection shut down.");
                }
            }
        }
    }

    /**
     * Fails the connection only if it is still Connecting or Initializing. A timeout that fires
     * after connecting or during shutdown does nothing.
     */
    public static void onConnectTimeout(Connection2 connection, TrackedEvent state) {
        synchronized (connection.syncRoot) {
            if (Booleans.isEqual(connection.getState(), ConnectionStatus.Connecting)
                    || Booleans.isEqual(connection.getState(), ConnectionStatus.Initializing)) {
                connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionNotEstablished, new Exception("Could not establish connectivity with remote peer.")), SetupRole.Unset);
            }
        }
    }

    // Lets callbacks reach the base class's state setter.
    public static void invokeSuperSetState(Connection2 connection, ConnectionStatus status, fm.lanvozo.Error error) {
        connection.superSetState(status, error);
    }

    /**
     * The SCTP state is read before syncRoot is taken, so the connection state may change between
     * that read and the checks below.
     */
    public static void onSctpStateChanged(Connection2 connection, SctpTransport args) {
        Objects.requireNonNull(connection);
        Enum newState = args.getState();

        synchronized (connection.syncRoot) {
            // Ignored when the connection is Closed, Failing or Failed, or when SCTP is still New
            // or Connecting. Closing is not ignored, so transports can still be removed during a
            // close.
            if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed) || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)
                    || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)
                    || Booleans.isEqual(newState, SocketState.New) || Booleans.isEqual(newState, SocketState.Connecting)
                    ) {
                return;
            }

            // The reliable transport runs over the tertiary channel's DTLS when useTertiary is
            // set, otherwise over the primary's. Its first flag is true when that DTLS role is
            // Server. Any exception here, such as no data stream for args.id, fails the
            // connection.
            if (Booleans.isEqual(newState, SocketState.Connected)) {
                try {
                    ApplicationStream dataStream = connection.dataStreamsById.get(args.id);
                    ReliableDataTransport reliableTransport = dataStream.reliableTransport;
                    if (dataStream.useTertiary)
                        reliableTransport.startTransport(Booleans.isEqual(dataStream.tertiaryChannel.dtlsTransport.getConfig().role, ConnectionRole.Server), connection.isDtlsServer);
                    else
                        reliableTransport.startTransport(Booleans.isEqual(dataStream.primaryChannel.dtlsTransport.getConfig().role, ConnectionRole.Server), connection.isDtlsServer);
                } catch (Exception e) {
                    String warning = Strings.format("SCTP transport {0} started but corresponding reliable data transport cannot be found for the data stream.", args.id);
                    log.s(warning, e);
                    connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, e), SetupRole.SctpTransport);
                }
            } else if (Booleans.isEqual(newState, SocketState.Failing)
                    || Booleans.isEqual(newState, SocketState.Closing)) {
            } else if (Booleans.isEqual(newState, SocketState.Failed)
                    || Booleans.isEqual(newState, SocketState.Closed)) {
                if (!connection.isShuttingDown()) {
                    fm.lanvozo.Error error;

                    if (Booleans.isEqual(newState, SocketState.Failed)) {
                        error = args.error;
                        log.c(Strings.formatBrief("{0}. Connection {1} will shut down.", error.a(), connection.connectionName));
                    } else {
                        error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, new Exception("SCTP transport shut down unexpectedly."));
                    }
                    connection.fail(error, SetupRole.SctpTransport);
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        || (Booleans.isEqual(connection.getState(), ConnectionStatus.Failing))) {
                    connection.removeSctpTransport(args);
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                    log.a(Strings.formatBrief("SCTP transport reports being in {1} state, but connection {0} is already closed.", connection.connectionName, newState.toString()));
                    args.addStateChangeListener(new ConnectionSctpStateAction(connection));

                }
            }
        }
    }

    /**
     * A null channel is mapped to Failed. Unlike the other handlers, this one does not take
     * syncRoot.
     */
    public static void onIceStateChanged(Connection2 connection, DataChannel channel){
        Objects.requireNonNull(connection);
        ConnectionState2 connectionState = channel == null ? ConnectionState2.Failed : channel.getState();
        if (connectionState == ConnectionState2.Connected) {
            connection.startIfReady();
        } else if (connectionState == ConnectionState2.Closing) {
            channel.removeOnStateChange(new ChannelClosingHandler(connection));
        } else if (connectionState == ConnectionState2.Closed) {
            channel.removeOnStateChange(new ReliableDataChannelStateHandler(connection));
        } else if (connectionState == ConnectionState2.Failed) {
            channel.removeOnStateChange(new ReliableChannelStateHandler(connection));

        }
    }

    public static void onReliableStateChanged(Connection2 connection, ReliableDataTransport dtls) {
        Objects.requireNonNull(connection);
        Enum state = dtls.state;

        synchronized (connection.syncRoot) {
            // Connected is ignored along with New and Opening, so reaching Connected starts
            // nothing here.
            if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed) || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)
                    || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)
                    || Booleans.isEqual(state, ReliableState.New) || Booleans.isEqual(state, ReliableState.Opening)
                    || Booleans.isEqual(state, ReliableState.Connected)
                    ) {
                return;
            }

            if (Booleans.isEqual(state, ReliableState.Failed)
                    || Booleans.isEqual(state, ReliableState.Closing)
                    || Booleans.isEqual(state, ReliableState.Closed)) {

                // Outside a close, Failed, Closing and Closed all fail the connection. The error
                // from a Failed transport may be null; only the log line handles that.
                if (!Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        && !Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)) {
                    fm.lanvozo.Error error;
                    if (Booleans.isEqual(state, ReliableState.Failed)) {
                        error = dtls.error;
                        if (error != null) {
                            log.c(Strings.formatBrief("{0}. Connection {1} will shut down.", error.a(), connection.connectionName));
                        } else {
                            log.c(Strings.format("Connection {0} will shut down.", connection.connectionName));
                        }
                    } else {
                        error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, new Exception("Reliable Transport shut down unexpectedly."));

                    }
                    connection.fail(error, SetupRole.ReliableDataTransport);
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)) {
                    // During Closing or Failing, only Closed removes the reliable transport;
                    // Failed and Closing are left alone.
                    if (Booleans.isEqual(state, ReliableState.Closed)) {
                        connection.removeReliableTransport(dtls);
                    }
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                    log.a(Strings.formatBrief("ReliableData transport reports being in {1} state, but Connection {0} is already closed.", connection.connectionName, state.toString()));
                    dtls.addListener(new ReliableClosedListener(connection));

                }
            }
        }
    }

    /**
     * Called after start or stop of a media transport.
     */
    public static void onMediaTransportStateChanged(Connection2 connection, MediaTransport transport) {
        // syncRoot is held only for the terminal-state check. Everything after it runs outside the
        // lock, so the connection state can change once the check has passed.
        synchronized (connection.syncRoot) {
            if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed) || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)
                    || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                return;
            }

        }
        if (Booleans.isEqual(transport.getState(), MediaState.Started)) {
            connection.startIfReady();
        } else if (Booleans.isEqual(transport.getState(), MediaState.Stopped)) {
            transport.addListener(new MediaTransportClosedAction(connection));
            try {
                if (transport instanceof AudioTransportConfig) {
                    if (connection.audioStreamsByKey.containsKey(transport.getId())) {
                        MediaStream2 colStream = connection.audioStreamsByKey.get(transport.getId());
                        // The stream is removed from the map before its handlers are detached, so
                        // a repeated Stopped event for the same id finds nothing and does nothing.
                        AsciiDecoder.removeKey(connection.audioStreamsByKey, transport.getId());

                        AudioStream stream = (AudioStream)colStream;
                        FrameTransport frameTransport = stream.mediaTransport;

                        if (frameTransport != null) {
                            frameTransport.unregisterControlFrameHandler(new AudioControlHandler(connection, stream));
                            frameTransport.unregisterFrameHandler(new AudioFrameRemover(connection, stream));
                            if (transport instanceof AudioTransportConfig) {
                                stream.setMediaTransport(null);
                            }
                        }
                    }
                } else if (transport instanceof RtpTransportConfig) {
                    if (connection.mediaSendersByName.containsKey(transport.getId())) {
                        MediaStream2 colStream = connection.mediaSendersByName.get(transport.getId());
                        AsciiDecoder.removeKey(connection.mediaSendersByName, transport.getId());

                        VideoStream stream = (VideoStream)colStream;
                        FrameTransport frameTransport = stream.mediaTransport;

                        if (frameTransport != null) {
                            frameTransport.unregisterControlFrameHandler(new VideoControlHandler(connection, stream));
                            frameTransport.unregisterFrameHandler(new VideoFrameRemover(connection, stream));
                            if (transport instanceof RtpTransportConfig) {
                                stream.setMediaTransport(null);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                String warning = Strings.formatArgs("No Dtls transport found for Reliable Data Transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
                log.s(warning, ex);
                fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex);
                transport.getId();
                connection.fail(error, SetupRole.SctpTransport);
            }
        } else if (Booleans.isEqual(transport.getState(), MediaState.Failed)) {
            // A failed media transport fails the whole connection.
            fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.MediaTransportFailed, new Exception("Media Transport failed."));
            transport.getId();
            connection.fail(error, SetupRole.MediaTransport);
        }
    }

    /**
     * Called after start or stop of a media source.
     */
    public static void onMediaStateChanged(Connection2 connection, EventSource source) {
        // A null source is mapped to Failed but then returns early under the lock, so it never
        // reaches the state branches.
        Objects.requireNonNull(connection);
        MediaState newState = (source == null) ? MediaState.Failed : source.state;
        synchronized (connection.syncRoot) {
            if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed) || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)
                    || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)){
                return;
            }
            else if (source == null){
                return;
            }

        }
        if (newState == MediaState.New || newState == MediaState.Starting
                || newState == MediaState.Stopping) {
            return;
        } else if (newState == MediaState.Started) {
            connection.startIfReady();
        } else if (newState == MediaState.Stopped) {
            source.addListener(new MediaSourceClosedAction(connection));
            try {
                MediaStream2 colStream = null;
                // The video map is checked before the audio map. An id present in both loses only
                // its video entry per Stopped event.
                if (connection.mediaSendersByName.containsKey(source.id)) {
                    colStream = connection.mediaSendersByName.get(source.id);
                    AsciiDecoder.removeKey(connection.mediaSendersByName, source.id);
                } else if (connection.audioStreamsByKey.containsKey(source.id)) {
                    colStream = connection.audioStreamsByKey.get(source.id);
                    AsciiDecoder.removeKey(connection.audioStreamsByKey, source.id);
                }

                if (colStream != null) {
                    CoreTransport stream = colStream.primaryChannel;
                    CoreTransport rtcpTransport = colStream.secondaryChannel;
                    CoreTransport tertiaryTransport = colStream.tertiaryChannel;

                    // The primary channel must be set on a stopped stream; a null one throws and
                    // is caught below, failing the connection.
                    DtlsTransport dtls = stream.dtlsTransport;
                    if (dtls != null) {
                        // The stream is recorded under its DTLS transport name before the ICE
                        // transports are closed.
                        connection.addToMap(connection.streamsByDtlsId, dtls.name, colStream);
                    }

                    connection.closeIceTransport(stream);

                    // The RTCP and tertiary transports are closed only when their key differs from
                    // the primary's, so a transport sharing that key is closed once.
                    if (rtcpTransport != null && !Booleans.isEqual(rtcpTransport.key, stream.key))
                        connection.closeIceTransport(rtcpTransport);

                    if (tertiaryTransport != null && !Booleans.isEqual(tertiaryTransport.key, stream.key))
                        connection.closeIceTransport(tertiaryTransport);
                }
            } catch (Exception ex) {
                String warning = Strings.formatArgs("No Dtls transport found for Reliable Data Transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
                log.s(warning, ex);
                connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex), SetupRole.SctpTransport);
            }
        }
    }

    /**
     * A null gatherer is treated as Failed.
     */
    public static void onGathererStateChanged(Connection2 connection, IceGatherer gatherer) {
        synchronized (connection.syncRoot) {
            Enum state = (gatherer != null) ? gatherer.state : GatheringState.Failed;

            if (Booleans.isEqual(state, GatheringState.Failed)
                    || Booleans.isEqual(state, GatheringState.Closing)
                    || Booleans.isEqual(state, GatheringState.Closed)) {
                // Outside any close, a gatherer that is not shutting down gracefully is handled by
                // state. Failed is only logged. Closing or Closed fails the connection.
                if (!Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                    && !Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        && !Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)
                && !Booleans.isEqual(connection.getState(), ConnectionStatus.Failed) && !gatherer.gracefulShutdown) {

                    String message;
                    if (Booleans.isEqual(state, GatheringState.Failed)) {
                        message = Strings.formatDetailed("Connection {0}: Gatherer {1} error {2}", connection.connectionName, gatherer.name, ((gatherer.error == null)) ? "Generic gatherer error." : gatherer.error.a());
                        log.c(message);
                    } else {
                        message = Strings.formatBrief("Connection {0}: Gatherer {1} shut down unexpectedly.", connection.connectionName, gatherer.name);
                        connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, new Exception(message)), SetupRole.Gatherer);
                    }

                } else if (gatherer.gracefulShutdown) {
                    // A graceful shutdown removes the gatherer from gatherersById only when it
                    // reaches Closed or Failed; Closing keeps it registered.
                    if (state == GatheringState.Closed || state == GatheringState.Failed) //Closed/failed -Shutdown from graceful close
                    {
                        AsciiDecoder.removeKey(connection.gatherersById, gatherer.name);
                        gatherer.addStateListener(new GathererStateHandler(connection));
                        gatherer.addShutdownListener(new LocalCandidateHandler2(connection));
                        log.a(Strings.format("Gatherer {0} shut down gracefully.", gatherer.name));
                    }
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)) {

                    // During a close, each gatherer reaching Closed schedules a fresh
                    // gathererVerifier, which replaces the previous reference.
                    if (Booleans.isEqual(state, GatheringState.Closed)) {
                        log.a(Strings.format("Gatherer {0} shut down gracefully.", gatherer.name));

                        connection.gathererVerifier = new TrackedEvent(new GathererDownHandler(connection), 1, -1, -1,  1);
                        connection.timerScheduler.schedule(connection.gathererVerifier);
                    }
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                    log.a(Strings.formatBrief("Gatherer reports being in {1} state, but Connection {0} is already closed.", connection.connectionName, state.toString()));
                    gatherer.addStateListener(new GathererDownHandler2(connection));
                    gatherer.addShutdownListener(new GathererDownHandler3(connection));

                }
            } else if (Booleans.isEqual(state, GatheringState.Gathering)) {
                // Entering Gathering refreshes the linked gatherer, if one is set.
                IceGatherer linkedGatherer = gatherer.linkedGatherer;
                if (linkedGatherer != null) {
                    linkedGatherer.refresh();
                }
            }

            // Runs for every event, including states that take no other action above.
            connection.updateGatheringState();
        }
    }
}
