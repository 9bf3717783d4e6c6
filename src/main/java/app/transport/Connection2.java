/*
 * Drives one peer connection: it builds core transports, each an ICE gatherer, ICE transport,
 * optional DTLS transport and connection entry, binds audio, video and data streams to them, and
 * applies session descriptions. Maps keyed by transport ids (streamsByIceId, streamsByDtlsId,
 * channelMap) tie transports to streams, and the static handlers that transport state events call
 * with the connection read them. Setup goes addStreams, initialiseTransports and gathering, then
 * applyDescription starts the internal transports; a connected ICE transport starts DTLS or SRTP,
 * and startIfReady moves Connecting to Connected. Failures run fail, shutdownStreams and a timed
 * onShutdownTimer check.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ILog;
import fm.lanvozo.Promise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import sdp.attributes.SessionDescriptionData.BundleGroup;
import sdp.attributes.MediaStreamIdAttribute;
import java.util.Iterator;
import fm.lanvozo.IAction2;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.MediaControlFrame;
import fm.lanvozo.IceServer;
import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.Error;
import fm.lanvozo.VideoFormat;
import sdp.attributes.GroupAttribute;
import app.transport.sdp.ice.CandidateAttribute;
import java.util.Date;

public class Connection2 extends ConnectionBase {

    /**
     * Static, so it is shared by every instance; the static block below creates it.
     */
    public static ILog log;

    /**
     * Shutdown-check event. shutdownStreams and onGathererStateChanged replace it with a new
     * TrackedEvent and schedule that on timerScheduler, so the field holds only the event built
     * most recently.
     */
    public TrackedEvent gathererVerifier;

    /**
     * Connect-timeout event built in onStateChanged on Initializing or Connecting. setState
     * unschedules it when the connection moves to Failing or Closing, and when it fires
     * onConnectTimeout fails a connection that is still connecting.
     */
    public TrackedEvent backupTimer;

    /**
     * Set to true when an offer is created (renegotiate, or a deferred offer in setGatheringState)
     * and to false when an answer is created; onSctpStateChanged passes it as the second argument
     * of the reliable transport's startTransport.
     */
    public boolean isDtlsServer;

    public ConnectionOption[] connectionOptions;

    /**
     * Bundle negotiation mode, changed through setRequirement. Negotiated and Required mark audio
     * and video streams bundled, and bundleTransports reads the mode to decide whether bundling is
     * required.
     */
    public NegotiationMode2 bundlePolicy;

    public SessionDescriptionState descriptionState;

    /**
     * Copied into the port of each RTP transport that addStream creates; it stays -1 unless set
     * before streams are bound.
     */
    public int localPort = -1;

    /**
     * Event built in the constructor around BundleTimerAction; setState schedules it when the
     * connection reaches Connected and unschedules it on Failing or Closing.
     */
    public TrackedEvent bundleConfig = null;

    /**
     * Handed to setRequirement of each ICE transport that buildCoreTransport creates;
     * setRequirementIndex can later change a single stream's transport.
     */
    public NegotiationMode4 requirement = NegotiationMode4.Required;

    /**
     * Passed into the IceTransportOptions of each ICE transport that buildCoreTransport creates.
     */
    public int gatherTimeout = 1000;

    /**
     * Copied into the enabled flag of each ICE transport that buildCoreTransport creates.
     */
    public boolean enabled = true;

    /**
     * The constructor replaces the -1 with a random 64-bit value. addStreams stamps it on attached
     * streams, and it is passed to gatherers, ICE, DTLS and core transports and to each ICE
     * transport's start.
     */
    public long connectionId = -1L;

    /**
     * ICE transports by id, filled by buildCoreTransport; updateIceConnectionState folds their
     * states into iceState.
     */
    public HashMap<String, IceTransport> iceTransports = new HashMap<String, IceTransport>();

    /**
     * Connection entries by entry id. buildCoreTransport adds them, and shutdownStreams and
     * closeIceTransport remove an entry after closing it.
     */
    public HashMap<String, ConnectionEntry> dtlsSessionsByKey = new HashMap<String, ConnectionEntry>();

    /**
     * Aggregate ICE state, changed in this class through setIceState, which also notifies
     * iceStateHandler.
     */
    public IceAggregateState iceState = IceAggregateState.New;

    /**
     * DTLS transports by id, filled by buildCoreTransport when DTLS is requested;
     * onDtlsStateChanged removes an entry, by transport name, on a planned shutdown.
     */
    public HashMap<String, DtlsTransport> dtlsTransports = new HashMap<String, DtlsTransport>();

    /**
     * Guards certificate generation and renewal in getCertificates, so concurrent callers do not
     * generate twice.
     */
    public Object stateLock = new Object();

    /**
     * Lowest DTLS version offered to each DTLS transport created here.
     */
    public DtlsVersion minDtlsVersion = DtlsVersion.Dtls10;

    public DtlsVersion dtlsMaxVersion;

    /**
     * The chained assignment sets both dtlsMaxVersion and dtlsVersion to Dtls12 when the instance
     * is created; both, with minDtlsVersion, go to each new DTLS transport.
     */
    public DtlsVersion dtlsVersion = dtlsMaxVersion = DtlsVersion.Dtls12;

    /**
     * Role passed to each DTLS transport and, in bundleTransports, into the DtlsParameters given
     * to streams whose encryption is not Disabled.
     */
    public ConnectionRole dtlsRole = ConnectionRole.Auto;

    /**
     * Cipher suites offered by each DTLS transport, in this order: the ECDSA variant first, then
     * the RSA one.
     */
    public CipherSuite[] cipherSuites = new CipherSuite[]
        {
            CipherSuite.EcdheEcdsaAes128GcmSha256,
        CipherSuite.EcdheRsaAes128GcmSha256};

    /**
     * Guards the fingerprint array certificates2, which getFingerprints fills on first use.
     */
    public Object fingerprintLock = new Object();

    /**
     * Local identity, built once by getIdentity and shared by attached streams and new gatherers.
     */
    public RemoteIceParameters cname = null;

    /**
     * Primary core transports in build order. initialiseTransports starts gathering on these, and
     * applyRemoteDescription starts their internal transports.
     */
    public ArrayList<CoreTransport> coreTransports = new ArrayList<CoreTransport>();

    /**
     * Secondary core transports, the holder2 results of buildCoreTransport, which bundleTransports
     * uses as RTCP transports; applySessionDescription closes and clears them once RTCP
     * multiplexing is agreed.
     */
    public ArrayList<CoreTransport> iceChannels = new ArrayList<CoreTransport>();

    /**
     * Lists of core transports keyed by gatherer id. sendCandidates finds here the transports a
     * gatherer serves; shutdownIceTransport takes a transport out so stopGatherer can tell whether
     * a gatherer is still in use.
     */
    public HashMap<String, ArrayList<CoreTransport>> channelsByStreamId = new HashMap<String, ArrayList<CoreTransport>>();

    /**
     * Core transport by its ICE transport id, read by startDtlsTransport, shutdownIceTransport and
     * onIceTransportConnected.
     */
    public HashMap<String, CoreTransport> channelMap = new HashMap<String, CoreTransport>();

    public HashMap<String, CoreTransport> channelsById = new HashMap<String, CoreTransport>();

    /**
     * Streams per DTLS transport id; a DTLS Connected event starts SRTP or SCTP for the streams
     * listed here.
     */
    public HashMap<String, ArrayList<MediaStream2>> streamsByDtlsId = new HashMap<String, ArrayList<MediaStream2>>();

    /**
     * Streams per ICE transport id, filled by assignCoreTransport. closeIceTransport checks this
     * list to decide whether the transport may be shut down, and sendCandidates uses it to turn
     * candidates into per-stream entries.
     */
    public HashMap<String, ArrayList<MediaStream2>> streamsByIceId = new HashMap<String, ArrayList<MediaStream2>>();

    /**
     * Data streams keyed by their SCTP transport's key, filled by addDataStream and read by
     * onSctpStateChanged and removeSctpTransport.
     */
    public HashMap<String, ApplicationStream> dataStreamsById = new HashMap<String, ApplicationStream>();

    /**
     * Data streams keyed by their reliable transport's key; removeReliableTransport uses it to
     * find the SCTP transport to stop.
     */
    public HashMap<String, ApplicationStream> dataChannelsByName = new HashMap<String, ApplicationStream>();

    /**
     * Each audio stream appears here twice, under its RTP transport id and under its RTP listener
     * id, so state events from either source can find the stream.
     */
    public HashMap<String, AudioStream> audioStreamsByKey = new HashMap<String, AudioStream>();

    /**
     * Video counterpart of audioStreamsByKey, with the same two keys per stream.
     */
    public HashMap<String, VideoStream> mediaSendersByName = new HashMap<String, VideoStream>();

    /**
     * Aggregate gathering state, recomputed by updateGatheringState and changed through
     * setGatheringState, which also settles a waiting description promise.
     */
    public GatheringState gatheringState = GatheringState.New;

    /**
     * Gatherers by id. updateGatheringState folds their states, and onShutdownTimer waits for them
     * to be down before the connection is closed.
     */
    public HashMap<String, IceGatherer> gatherersById = new HashMap<String, IceGatherer>();

    /**
     * Local candidate entries held back by sendCandidates until the connection is Connecting or
     * Connected with trickle on; flushQueuedActions raises and clears them, and
     * removePendingRequests can drop some.
     */
    public ArrayList<IceMediaEntry> mediaTransports = new ArrayList<IceMediaEntry>();

    /**
     * Holds the attached streams: getStreams returns its items array, and addStreams takes stream
     * indexes from getNextIndex.
     */
    public TypedArrayConverter bundleStreams = new TypedArrayConverter();

    /**
     * Promise of a description that is waiting for gathering to complete; setGatheringState
     * settles or drops it and clears the field.
     */
    public Promise<Response2> descriptionPromise = null;

    /**
     * Set by renegotiate when an offer has to wait for gathering; when gathering reaches Complete,
     * setGatheringState creates the offer and clears the flag.
     */
    public boolean closeRequested = false;

    /**
     * Set by sendDescription when an answer has to wait for gathering; when gathering reaches
     * Complete, setGatheringState creates the answer, unless an offer is also waiting.
     */
    public boolean isAnswerPending = false;

    /**
     * Streams added with addToActive true. applyRemoteDescription drains the list and binds each
     * one to an existing core transport.
     */
    public ArrayList<MediaStream2> streams = new ArrayList<MediaStream2>();

    /**
     * Generated on first use by getCertificates.
     */
    public Certificate[] certificates;

    /**
     * Runs the timed events on syncRoot. onStateChanged starts it on Initializing, and setState
     * stops it before a Closed or Failed state is applied.
     */
    public TaskScheduler timerScheduler;

    /**
     * Passed, with addressFamilies, maxPort, keepAliveInterval, localCandidateCount and
     * activeCount, into the options of each new gatherer by createGathererOptions.
     */
    public IceOptions iceConfig;

    public AddressFamily[] addressFamilies;

    /**
     * Also passed into the IceTransportOptions of each new ICE transport; the constructor sets it
     * to 1000.
     */
    public int keepAliveInterval;

    public int localCandidateCount;

    public int activeCount;

    public int maxPort;

    /**
     * Controlling by default. answerAsync switches it to Controlled for a remote offer, and
     * startInternalTransports can take it from a stream; it is passed to each ICE transport's
     * start.
     */
    public IceRole iceRole;

    static {
        ILog rootLog = LogManager.defaultLog;
        String name = Connection2.class.getName();
        // The logger is named after the fully qualified class name.
        log = new Logger(name);
    }

    /**
     * Sets up the timers, scheduler, bundle requirement, ICE settings and random connection id
     * first and attaches the given streams last, so addStreams can stamp each stream with that id
     * and lock.
     */
    public Connection2(Object owner, MediaStream2[] streams) {
        super(owner);
        bundleConfig = new TrackedEvent(new BundleTimerAction(this), 0, 60000, -1, -1);
        certificates = null;
        timerScheduler = new TaskScheduler(syncRoot);
        // bundlePolicy is still null here, so this call sees a changed policy; it runs before
        // addStreams, so it marks none of the constructor's streams bundled.
        setRequirement(NegotiationMode2.Required);
        iceConfig = new IceOptions();
        addressFamilies = new AddressFamily[] { AddressFamily.IPv4, AddressFamily.IPv6 };
        keepAliveInterval = 1000;
        localCandidateCount = 5;
        activeCount = 5;
        maxPort = 2000;
        this.iceRole = IceRole.Controlling;
        byte[] id = new byte[8];
        // Eight random bytes are decoded into the 64-bit connection id used to tag streams and
        // transports.
        RandomSource.nextBytes(id);
        connectionId = ByteCodec.decodeLong(id, 0, false);

        // addToActive is false, so these streams stay out of the streams list that
        // applyRemoteDescription drains and binds to existing transports.
        addStreams(streams, false);
    }

    /**
     * Returns an empty array when the update lists no added and no removed streams; an entry in
     * either list throws a RuntimeException. answerAsync calls it with null callbacks.
     */
    public static MediaStream2[] getRemoteStreams(
            Pair2<RemoteStreamInfo[], Object[]> mediaUpdate
            , Callback2<RemoteStreamInfo, MediaStream2> getStreamFunction
            , IAction1<MediaStream2> onAddStream) {
        // Only the two lists of the update are read: first for added streams and second for
        // removed ones.
        RemoteStreamInfo[] added = mediaUpdate.first;
        ArrayList<MediaStream2> streams = new ArrayList<MediaStream2>();

        if (added != null && added.length > 0) {
            throw new RuntimeException(new Exception("Remote peer has added new streams but Connection.OnAddStream property is not assigned."));
        }

        Object[] removed = mediaUpdate.second;

        if (removed != null && removed.length > 0) {
            throw new RuntimeException(new Exception("Remote peer has added new streams but Connection.OnAddStream property is not assigned."));
        }

        return streams.toArray(new MediaStream2[0]);

    }

    // Swaps the channel's state handler for the closing handler.
    public static void attachIceTransport(Connection2 connection, DataChannel channel) {
        synchronized (connection.syncRoot) {
            channel.removeOnStateChange(new ReliableChannelStateHandler(connection));
            ReliableChannelStateHandler handler = new ReliableChannelStateHandler(connection);
            // The dispatcher is created on first use, before the handler is added to
            // stateHandlers.
            if (channel.broadcaster == null) {
                channel.broadcaster = new DataChannelStateDispatcher(channel);
            }
            channel.stateHandlers.add(handler);

        }
    }

    /**
     * Under syncRoot. On Connected it starts SCTP for data streams and SRTP for audio and video
     * streams mapped to this DTLS transport. On Failed or Closed it continues a planned teardown
     * or fails the connection, depending on expectedShutdown and the connection's state.
     */
    public static void onDtlsStateChanged(Connection2 connection, DtlsTransport args) {
        synchronized (connection.syncRoot) {
            if (Booleans.isEqual(args.state, ChannelState.Connected)) {
                if (!connection.isShuttingDown()) {
                    // Streams are looked up by the transport's name; without an entry nothing is
                    // started and the event ends here.
                    boolean found = connection.streamsByDtlsId.containsKey(args.name);
                    ArrayList<MediaStream2> streams = found
                            ? connection.streamsByDtlsId.get(args.name)
                            : (ArrayList<MediaStream2>) null;
                    if (found) {
                        log.info(Strings.format("DTLS transport {0} connected. Starting remaining transports on associated streams.", args.name));
                        for (MediaStream2 stream : streams) {
                            // A data stream needs an SCTP transport; one without it fails the
                            // connection with ConnectionInvalidArchitecture instead of starting.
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
                                CoreTransport rtcpTransport = mediaStream.rtcpTransport;
                                CoreTransport rtpTransport = mediaStream.coreTransport;
                                DtlsTransport rtpDtls = (rtpTransport == null) ? (DtlsTransport)null : rtpTransport.dtlsTransport;
                                DtlsTransport rtcpDtls = (rtcpTransport == null) ? (DtlsTransport)null : rtcpTransport.dtlsTransport;

                                // A stream with a separate RTCP transport is skipped until both
                                // its RTP and RTCP DTLS transports are Connected; the later of the
                                // two Connected events runs this loop again and starts the stream.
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
                                    // Keys and salts come from the RTP DTLS transport. The local
                                    // key and salt become the sending pair and the remote ones the
                                    // receiving pair in startSrtp, and rtpTransport.mtu goes into
                                    // startSrtp's last parameter.
                                    Frame clientWriteKey = rtpDtls.getLocalKey();
                                    Frame serverWriteKey = rtpDtls.getRemoteKey();
                                    Frame clientWriteMasterSalt = rtpDtls.getLocalSalt();
                                    Frame serverWriteMasterSalt = rtpDtls.getRemoteSalt();

                                    connection.startSrtp(stream, rtpDtls.profile, clientWriteKey, clientWriteMasterSalt, serverWriteKey, serverWriteMasterSalt, rtpTransport.mtu);
                                }

                            } else {
                                // Stream types other than application, audio and video fail the
                                // connection, but the loop goes on with the next stream.
                                connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Unsupported data stream type {0}.", stream.mediaType.toString()))), SetupRole.DtlsTransport);
                            }
                        }
                    }

                }
            } else if (Booleans.isEqual(args.state, ChannelState.Failed) || Booleans.isEqual(args.state, ChannelState.Closed)) {
                if (!connection.isShuttingDown()) {
                    fm.lanvozo.Error error;

                    // A planned shutdown removes the transport from dtlsTransports and continues
                    // teardown through removeDtlsTransport, which stops the ICE transport below
                    // it.
                    if (args.expectedShutdown) {
                        log.info(Strings.format("DTLS transport {0} shut down expectedly. Proceeding with Ice Transport shutdown.", args.name));
                        AsciiDecoder.removeKey(connection.dtlsTransports, args.name);
                        connection.removeDtlsTransport(args);

                    } else {
                        // An unplanned Failed keeps the transport's own error; an unplanned Closed
                        // gets a ConnectionTransportClosed error. Either one fails the connection,
                        // which starts shutdownStreams.
                        if (Booleans.isEqual(args.state, ChannelState.Failed)) {
                            error = args.error;
                            log.error(Strings.formatBrief("{0}. Connection {1} will shut down.", error.getDescription(), connection.id));
                        } else {
                            error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, new Exception("DTLS transport shut down unexpectedly"));

                        }
                        connection.fail(error, SetupRole.DtlsTransport);
                    }
                } else if ((Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing))) {
                    // While the connection is Closing or Failing, a closed or failed DTLS
                    // transport carries teardown on to its ICE transport.
                    if (args.state == ChannelState.Closed || args.state == ChannelState.Failed) {
                        connection.removeDtlsTransport(args);
                    }
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                    // Once the connection is Closed or Failed the event is only logged, and the
                    // handler is detached.
                    log.info(Strings.formatBrief("DTLS transport reports being in {1} state, but connection {0} is already closed.", connection.id, args.state.toString()));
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
            // Nothing happens once the connection is Failed or Closed, so a late check after the
            // end state has no effect.
            if (!Booleans.isEqual(connection.getState(), ConnectionStatus.Failed) && !Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)) {
                boolean canClose = true;

                // With a null map there are no gatherers to wait for.
                if (connection.gatherersById != null) {
                    for (String gath : connection.gatherersById.keySet()) {
                        IceGatherer gatherer = connection.gatherersById.get(gath);

                        // A Failing connection treats each gatherer as down whatever its state, so
                        // a failure does not wait for gatherers; a Closing one waits for Closed or
                        // Failed. Example: Closing with one Closed and one Gathering gatherer
                        // leaves canClose false and the state unchanged.
                        if (Booleans.isEqual(gatherer.state, GatheringState.Closed)
                        || Booleans.isEqual(gatherer.state, GatheringState.Failed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)) {
                            gatherer.addShutdownListener(new LocalCandidateHandler2(connection));
                            gatherer.addStateListener(new GathererStateListener(connection));
                        } else {
                            // A single gatherer that is still up blocks closing for this run of
                            // the check.
                            canClose = false;
                        }
                    }
                }

                // Transport lists are cleared and every attached stream is closed before the end
                // state is set; Closing ends as Closed and Failing as Failed, and other states are
                // left as they are.
                if (canClose) {
                    connection.coreTransports.clear();
                    connection.iceChannels.clear();

                    for (MediaStream2 item : (MediaStream2[]) connection.bundleStreams.items)
                        item.close();

                    if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)) {
                        connection.setState(ConnectionStatus.Closed, null);
                    }
                    else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)) {
                        connection.setState(ConnectionStatus.Failed, null);
                    }

                    log.info("Connection shut down.");
                }
            }
        }
    }

    /**
     * Fired by backupTimer. It fails the connection with ConnectionNotEstablished only while the
     * connection is still Initializing or Connecting, and fail logs that code as a warning rather
     * than an error; after Connected the event does nothing.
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
     * Calls ConnectionBase.setState directly, skipping this class's override, so the
     * terminal-state path that stops the scheduler is not entered again.
     */
    private boolean superSetState(ConnectionStatus status, fm.lanvozo.Error error) {
        return super.setState(status, error);
    }

    /**
     * Reacts to SCTP state. Connected starts the data stream's reliable transport; Failed or
     * Closed fails the connection or continues teardown; Failing and Closing need no action. It
     * returns early once the connection is Closed, Failing or Failed, and while SCTP is New or
     * Connecting.
     */
    public static void onSctpStateChanged(Connection2 connection, SctpTransport args) {
        Objects.requireNonNull(connection);
        Enum newState = args.getState();

        synchronized (connection.syncRoot) {
            if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed) || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)
                    || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)
                    || Booleans.isEqual(newState, SocketState.New) || Booleans.isEqual(newState, SocketState.Connecting)
                    ) {
                return;
            }

            if (Booleans.isEqual(newState, SocketState.Connected)) {
                try {
                    // The data stream is looked up by the SCTP transport's id; a missing stream
                    // throws inside the try and fails the connection with
                    // ConnectionInvalidArchitecture.
                    ApplicationStream dataStream = connection.dataStreamsById.get(args.id);
                    ReliableDataTransport reliableTransport = dataStream.reliableTransport;
                    // The first flag tells startTransport whether the DTLS transport under this
                    // stream has the Server role, read from the tertiary channel when useTertiary
                    // is set and from the core transport otherwise; the second is isDtlsServer.
                    if (dataStream.useTertiary)
                        reliableTransport.startTransport(Booleans.isEqual(dataStream.tertiaryChannel.dtlsTransport.getConfig().role, ConnectionRole.Server), connection.isDtlsServer);
                    else
                        reliableTransport.startTransport(Booleans.isEqual(dataStream.coreTransport.dtlsTransport.getConfig().role, ConnectionRole.Server), connection.isDtlsServer);
                } catch (Exception e) {
                    String warning = Strings.format("SCTP transport {0} started but corresponding reliable data transport cannot be found for the data stream.", args.id);
                    log.error(warning, e);
                    connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, e), SetupRole.SctpTransport);
                }
            } else if (Booleans.isEqual(newState, SocketState.Failing)
                    || Booleans.isEqual(newState, SocketState.Closing)) {
            } else if (Booleans.isEqual(newState, SocketState.Failed)
                    || Booleans.isEqual(newState, SocketState.Closed)) {
                // Outside shutdown, Failed keeps the SCTP transport's error and Closed gets a
                // ConnectionTransportClosed error; either one fails the connection.
                if (!connection.isShuttingDown()) {
                    fm.lanvozo.Error error;

                    if (Booleans.isEqual(newState, SocketState.Failed)) {
                        error = args.error;
                        log.error(Strings.formatBrief("{0}. Connection {1} will shut down.", error.getDescription(), connection.id));
                    } else {
                        error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, new Exception("SCTP transport shut down unexpectedly."));
                    }
                    connection.fail(error, SetupRole.SctpTransport);
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        || (Booleans.isEqual(connection.getState(), ConnectionStatus.Failing))) {
                    // During shutdown the closed SCTP transport is removed, which goes on to close
                    // the ICE transports below its stream.
                    connection.removeSctpTransport(args);
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                    // After the end state the event is only logged and a listener is added.
                    log.info(Strings.formatBrief("SCTP transport reports being in {1} state, but connection {0} is already closed.", connection.id, newState.toString()));
                    args.addStateChangeListener(new ConnectionSctpStateAction(connection));

                }
            }
        }
    }

    /**
     * Handles data channel state. A Connected channel may complete connection setup through
     * startIfReady; Closing, Closed and Failed channels have the state handler removed.
     */
    public static void onIceStateChanged(Connection2 connection, DataChannel channel){
        Objects.requireNonNull(connection);
        ConnectionState2 connectionState = channel == null ? ConnectionState2.Failed : channel.getState();
        if (connectionState == ConnectionState2.Connected) {
            connection.startIfReady();
        } else if (connectionState == ConnectionState2.Closing) {
            channel.removeOnStateChange(new ReliableChannelStateHandler(connection));
        } else if (connectionState == ConnectionState2.Closed) {
            channel.removeOnStateChange(new ReliableChannelStateHandler(connection));
        } else if (connectionState == ConnectionState2.Failed) {
            channel.removeOnStateChange(new ReliableChannelStateHandler(connection));

        }
    }

    /**
     * Acts only when the reliable transport reaches Failed, Closing or Closed while the connection
     * is not Closed, Failing or Failed. Outside Closing this fails the connection; during Closing
     * a Closed transport is removed, which stops its SCTP transport.
     */
    public static void onReliableStateChanged(Connection2 connection, ReliableDataTransport dtls) {
        Objects.requireNonNull(connection);
        Enum state = dtls.state;

        synchronized (connection.syncRoot) {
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

                if (!Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        && !Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)) {
                    fm.lanvozo.Error error;
                    if (Booleans.isEqual(state, ReliableState.Failed)) {
                        error = dtls.error;
                        // A Failed transport may carry no error; the log line then has no
                        // description.
                        if (error != null) {
                            log.error(Strings.formatBrief("{0}. Connection {1} will shut down.", error.getDescription(), connection.id));
                        } else {
                            log.error(Strings.format("Connection {0} will shut down.", connection.id));
                        }
                    } else {
                        error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, new Exception("Reliable Transport shut down unexpectedly."));

                    }
                    connection.fail(error, SetupRole.ReliableDataTransport);
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)) {
                    // During Closing, a transport that is only Closing is left alone; the Closed
                    // event that follows removes it.
                    if (Booleans.isEqual(state, ReliableState.Closed)) {
                        connection.removeReliableTransport(dtls);
                    }
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                    log.info(Strings.formatBrief("ReliableData transport reports being in {1} state, but Connection {0} is already closed.", connection.id, state.toString()));
                    dtls.addListener(new ReliableClosedListener(connection));

                }
            }
        }
    }

    /**
     * Called after start or stop of a media transport.
     */
    public static void onMediaTransportStateChanged(Connection2 connection, ComponentHandle transport) {
        // The state check holds syncRoot, but everything after it runs once the lock is released.
        synchronized (connection.syncRoot) {
            if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed) || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)
                    || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                return;
            }

        }
        // Started may complete connection setup; Stopped detaches the stream from its lookup map
        // and its RTP frame handlers; Failed fails the connection with MediaTransportFailed.
        if (Booleans.isEqual(transport.getState(), MediaState.Started)) {
            connection.startIfReady();
        } else if (Booleans.isEqual(transport.getState(), MediaState.Stopped)) {
            transport.addListener(new ConnectionStateHandler(connection));
            try {
                // The transport's config type tells audio from video: AudioTransportConfig is
                // looked up in audioStreamsByKey and RtpTransportConfig in mediaSendersByName,
                // both by transport id. Only the transport-id key is removed here; the listener-id
                // key is removed by onMediaStateChanged.
                if (transport instanceof AudioTransportConfig) {
                    if (connection.audioStreamsByKey.containsKey(transport.getId())) {
                        MediaStream2 colStream = connection.audioStreamsByKey.get(transport.getId());
                        AsciiDecoder.removeKey(connection.audioStreamsByKey, transport.getId());

                        AudioStream stream = (AudioStream)colStream;
                        RtpTransport frameTransport = stream.rtpTransport;

                        // Frame handlers are unregistered only when the stream still has its RTP
                        // transport; the stream is then left without a media transport.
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
                        RtpTransport frameTransport = stream.rtpTransport;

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
                // Any exception while detaching, such as a failed cast, is logged and fails the
                // connection with ConnectionInvalidArchitecture.
                String warning = Strings.formatArgs("No Dtls transport found for Reliable Data Transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
                log.error(warning, ex);
                fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex);
                transport.getId();
                connection.fail(error, SetupRole.SctpTransport);
            }
        } else if (Booleans.isEqual(transport.getState(), MediaState.Failed)) {
            // A failed media transport fails the connection with a fresh MediaTransportFailed
            // error rather than one taken from the transport.
            fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.MediaTransportFailed, new Exception("Media Transport failed."));
            transport.getId();
            connection.fail(error, SetupRole.MediaTransport);
        }
    }

    /**
     * Called after start or stop of a media source.
     */
    public static void onMediaStateChanged(Connection2 connection, EventSource source) {
        // Handles RTP listener state. New, Starting and Stopping are ignored, Started may complete
        // setup, and Stopped detaches the stream and tries to close its ICE transports. It returns
        // early for a Closed, Failing or Failed connection and for a null source.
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
        // The state is acted on after syncRoot is released.
        if (newState == MediaState.New || newState == MediaState.Starting
                || newState == MediaState.Stopping) {
            return;
        } else if (newState == MediaState.Started) {
            connection.startIfReady();
        } else if (newState == MediaState.Stopped) {
            source.addListener(new MediaSourceClosedAction(connection));
            try {
                MediaStream2 colStream = null;
                // Video is checked before audio; the first map holding the source id loses that
                // entry and supplies the stream.
                if (connection.mediaSendersByName.containsKey(source.id)) {
                    colStream = connection.mediaSendersByName.get(source.id);
                    AsciiDecoder.removeKey(connection.mediaSendersByName, source.id);
                } else if (connection.audioStreamsByKey.containsKey(source.id)) {
                    colStream = connection.audioStreamsByKey.get(source.id);
                    AsciiDecoder.removeKey(connection.audioStreamsByKey, source.id);
                }

                if (colStream != null) {
                    // The stream's core transport must exist; a null one throws inside the try and
                    // fails the connection.
                    CoreTransport stream = colStream.coreTransport;
                    CoreTransport rtcpTransport = colStream.rtcpTransport;
                    CoreTransport tertiaryTransport = colStream.tertiaryChannel;

                    DtlsTransport dtls = stream.dtlsTransport;
                    if (dtls != null) {
                        // addToMap takes the stream out of its DTLS transport's list and drops the
                        // key once that list is empty.
                        connection.addToMap(connection.streamsByDtlsId, dtls.name, colStream);
                    }

                    // closeIceTransport shuts a transport down only when each stream on it is
                    // closed, so a transport shared with a running stream stays up. The RTCP and
                    // tertiary transports are closed separately only when their ids differ from
                    // the core transport's.
                    connection.closeIceTransport(stream);

                    if (rtcpTransport != null && !Booleans.isEqual(rtcpTransport.id, stream.id))
                        connection.closeIceTransport(rtcpTransport);

                    if (tertiaryTransport != null && !Booleans.isEqual(tertiaryTransport.id, stream.id))
                        connection.closeIceTransport(tertiaryTransport);
                }
            } catch (Exception ex) {
                String warning = Strings.formatArgs("No Dtls transport found for Reliable Data Transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
                log.error(warning, ex);
                connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex), SetupRole.SctpTransport);
            }
        }
    }

    /**
     * Handles gatherer state under syncRoot and then recomputes the aggregate gathering state.
     * Closing, Closed and Failed gatherers fail the connection, finish a graceful shutdown or
     * schedule a shutdown check, depending on the connection's state; a Gathering gatherer
     * refreshes its linked gatherer.
     */
    public static void onGathererStateChanged(Connection2 connection, IceGatherer gatherer) {
        synchronized (connection.syncRoot) {
            Enum state = (gatherer != null) ? gatherer.state : GatheringState.Failed;

            if (Booleans.isEqual(state, GatheringState.Failed)
                    || Booleans.isEqual(state, GatheringState.Closing)
                    || Booleans.isEqual(state, GatheringState.Closed)) {
                if (!Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                    && !Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        && !Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)
                && !Booleans.isEqual(connection.getState(), ConnectionStatus.Failed) && !gatherer.gracefulShutdown) {

                    String message;
                    // A Failed gatherer is only logged here, while an unplanned Closing or Closed
                    // one fails the connection with ConnectionTransportClosed.
                    if (Booleans.isEqual(state, GatheringState.Failed)) {
                        message = Strings.formatDetailed("Connection {0}: Gatherer {1} error {2}", connection.id, gatherer.name, ((gatherer.error == null)) ? "Generic gatherer error." : gatherer.error.getDescription());
                        log.error(message);
                    } else {
                        message = Strings.formatBrief("Connection {0}: Gatherer {1} shut down unexpectedly.", connection.id, gatherer.name);
                        connection.fail(new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, new Exception(message)), SetupRole.Gatherer);
                    }

                } else if (gatherer.gracefulShutdown) {
                    // A graceful shutdown removes the gatherer from gatherersById once it is
                    // Closed or Failed, so updateGatheringState and onShutdownTimer stop counting
                    // it.
                    if (state == GatheringState.Closed || state == GatheringState.Failed) //Closed/failed -Shutdown from graceful close
                    {
                        AsciiDecoder.removeKey(connection.gatherersById, gatherer.name);
                        gatherer.addStateListener(new GathererStateHandler(connection));
                        gatherer.addShutdownListener(new LocalCandidateHandler2(connection));
                        log.info(Strings.format("Gatherer {0} shut down gracefully.", gatherer.name));
                    }
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closing)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failing)) {

                    // During shutdown, only a Closed gatherer moves things on; Closing and Failed
                    // ones leave the connection waiting.
                    if (Booleans.isEqual(state, GatheringState.Closed)) {
                        log.info(Strings.format("Gatherer {0} shut down gracefully.", gatherer.name));

                        // A fresh check event through GathererDownHandler replaces
                        // gathererVerifier and is scheduled at once.
                        connection.gathererVerifier = new TrackedEvent(new GathererDownHandler(connection), 1, -1, -1,  1);
                        connection.timerScheduler.schedule(connection.gathererVerifier);
                    }
                } else if (Booleans.isEqual(connection.getState(), ConnectionStatus.Closed)
                        || Booleans.isEqual(connection.getState(), ConnectionStatus.Failed)) {
                    log.info(Strings.formatBrief("Gatherer reports being in {1} state, but Connection {0} is already closed.", connection.id, state.toString()));
                    gatherer.addStateListener(new GathererStateListener2(connection));
                    gatherer.addShutdownListener(new LocalCandidateHandler2(connection));

                }
            } else if (Booleans.isEqual(state, GatheringState.Gathering)) {
                // Starting to gather refreshes the linked gatherer, if there is one.
                IceGatherer linkedGatherer = gatherer.linkedGatherer;
                if (linkedGatherer != null) {
                    linkedGatherer.refresh();
                }
            }

            // Runs for every event, including ignored ones, so setGatheringState may settle
            // descriptionPromise from here.
            connection.updateGatheringState();
        }
    }

    public RemoteIceParameters remoteIceParameters = null;
    /**
     * Core transports by their DTLS transport id; removeDtlsTransport uses it to reach the ICE
     * transport under a closed DTLS transport.
     */
    public HashMap<String, CoreTransport> coreTransportsByDtlsId = new HashMap<>();
    public ConnectionContext connectionContext = new ConnectionContext();
    public ArrayList<MediaStream2> pendingStreams = new ArrayList<>();
    public ConnectionMonitor monitor;
    public ConnectionExtension[] extensions;
    public int minPort;
    public SessionStats sessionStats;

    /**
     * Turns a gathered local candidate into one IceMediaEntry per open stream served by the
     * gatherer and records it on the stream, then queues the entries or raises them to the
     * application. Nothing is produced while the connection is New, Closing, Closed, Failing or
     * Failed.
     */
    public static void sendCandidates(Connection2 this_, IceGatherer gatherer, IceCandidate candidate) {
        ArrayList<IceMediaEntry> list = new ArrayList<IceMediaEntry>();

        synchronized (this_.lock) {
            boolean trickleEnabled = false;

            if (!Booleans.equal(this_.getState(), ConnectionStatus.Closed) && !Booleans.equal(this_.getState(), ConnectionStatus.Closing) && !Booleans.equal(this_.getState(), ConnectionStatus.Failing) && !Booleans.equal(this_.getState(), ConnectionStatus.Failed) && !Booleans.equal(this_.getState(), ConnectionStatus.New)) {
                ArrayList<CoreTransport> transportList = null;
                boolean hasTransports = false;

                // channelsByStreamId is keyed by gatherer id and lists the core transports built
                // on that gatherer, so one candidate may reach several transports.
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

                        // Streams are found by the transport's ICE transport id; a transport with
                        // no streams yields no entries.
                        if (this_.streamsByIceId.containsKey(transport.iceTransport.id)) {
                            streamList = this_.streamsByIceId.get(transport.iceTransport.id);
                            hasStreams = true;
                        }

                        if (hasStreams) {
                            // Component 1 is used for an RTP ICE transport and 2 for any other.
                            int componentId = Booleans.equal(transport.iceTransport.component, ProtocolKind.Rtp) ? 1 : 2;

                            Iterator<MediaStream2> it2 = streamList.iterator();
                            boolean hasNext2 = it2.hasNext();

                            while (hasNext2) {
                                MediaStream2 stream = it2.next();
                                // A component-1 candidate goes only to open streams whose core
                                // transport is this transport; a component-2 candidate goes to
                                // every open stream on the ICE id. Example: audio and video
                                // bundled on one RTP transport get one entry each, with their own
                                // stream index.
                                if (!stream.closed && (Booleans.equal(stream.coreTransport.id, transport.id) || componentId == 2)) {
                                    IceMediaEntry iceMediaEntry = candidate.toMediaEntry(componentId, stream.index);
                                    iceMediaEntry.raised = false;
                                    list.add(iceMediaEntry);
                                    stream.localCandidates.add(iceMediaEntry);
                                }

                                hasNext2 = it2.hasNext();
                            }
                        }

                        hasNext = it.hasNext();
                    }
                }

                // Entries are queued in mediaTransports in any state other than Connecting or
                // Connected, or in any state when trickle is off; flushQueuedActions raises them
                // later.
                if ((!Booleans.equal(this_.getState(), ConnectionStatus.Connected) && !Booleans.equal(this_.getState(), ConnectionStatus.Connecting)) || !this_.trickleIce) {
                    ArrayUtils.addAllFromIterable(this_.mediaTransports, list);
                }
                else {
                    trickleEnabled = true;
                }
            }

            // Raising happens while the lock is still held, so the application's candidate handler
            // runs under it.
            if (trickleEnabled) {
                Iterator<IceMediaEntry> it = list.iterator();
                boolean hasNext = it.hasNext();

                while (hasNext) {
                    IceMediaEntry iceMediaEntry = it.next();
                    this_.raiseLocalCandidate(iceMediaEntry);

                    hasNext = it.hasNext();
                }
            }
        }
    }

    /**
     * Under lock, the aggregate ICE state is recomputed first, then this transport's state is
     * acted on. The first Connected starts DTLS or SRTP; repeated Connected events only mark
     * receivers for NACK; Closed continues teardown and Failed fails the connection with the
     * transport's error.
     */
    public static void onIceTransportStateChange(final Connection2 this_, Dispatcher2 transport) {
        synchronized (this_.lock) {
            IceState iceState = transport.state;

            // The aggregate is updated before handling, so iceStateHandler hears of the change
            // before any transport is started.
            this_.updateIceConnectionState();

            if (iceState == IceState.Connected) {
                // A dynamic value on the transport records that the first connection was handled,
                // so onIceTransportConnected runs once per transport.
                if (transport.getDynamicValue("fm.icelink.IceTransportAlreadyConnected") == null) {
                    transport.setDynamicValue("fm.icelink.IceTransportAlreadyConnected", new Object());

                    this_.onIceTransportConnected(transport);
                }
                else {
                    log.info(Strings.format("Connectivity is now available with peer for connection {0}.", this_.id));

                    this_.markTransportsSending(transport);
                }
            }
            else if (iceState == IceState.Disconnected) {
                // Disconnection during shutdown is expected and not logged.
                if (!this_.isShuttingDown()) {
                    log.info(Strings.format("Connectivity currently not available with peer for connection {0}.", this_.id));
                }
            }
            else if (iceState == IceState.Closed) {
               this_.onIceTransportClosed(transport);
            }
            else if (iceState == IceState.Failed) {
                // The ICE transport's own error is passed on as the failure reason.
                this_.fail(transport.error, SetupRole.IceTransport);
            }
        }
    }

    /**
     * Decides whether a new remote description (parent) may replace the existing one (first). Both
     * must agree on using mids, judged by their first m-section. With equal m-section counts,
     * matching mid sets pass in any order; otherwise both need exactly one bundle group tagged
     * with the same mid. Example: mids [a, v] against [v, a] pass; [a, v, d] against [a, v] goes
     * to the bundle check.
     */
    public static boolean isRenegotiationCompatible(Response2 parent, Response2 first){
        int parentLen = parent.sdpMessage.getMediaDescriptions().length;
        int firstLen = first.sdpMessage.getMediaDescriptions().length;

        // Index 0 is read without a guard, so each description needs at least one m-section.
        boolean parentHasMids = parent.sdpMessage.getMediaDescriptions()[0].getMidAttribute() != null;
        boolean firstHasMids = first.sdpMessage.getMediaDescriptions()[0].getMidAttribute() != null;

        // verify both exist or both do not exist
        if ((parentHasMids && !firstHasMids) || (!parentHasMids && firstHasMids)) {
            if (parentHasMids) {
                Log2.log.error("Attempted to renegotiate session, where the existing remote description did not contain SDP mid attributes, but the new remote description contains SDP mid attributes.");
            }
            else {
                Log2.log.error("Attempted to renegotiate session, where the existing remote description contained SDP mid attributes, but the new remote description did not contain SDP mid attributes.");
            }

            return false;
        }

        // Equal counts allow a stream-by-stream mid comparison; different counts go straight to
        // the bundle check.
        if (parentLen == firstLen)
        {
            String[] parentMids = new String[parentLen];
            String[] firstMids = new String[firstLen];

            // Neither side uses mids, so equal counts are enough.
            if (!parentHasMids && !firstHasMids) {
                return true;
            }

            // verify that every stream carries a mid
            for (int i = 0; i < parentLen; i++) {
                // Both sides use mids at this point, so a parent m-section without a mid ends the
                // check with false.
                MediaStreamIdAttribute mediaAtt = parent.sdpMessage.getMediaDescriptions()[i].getMidAttribute();

                if(mediaAtt != null) {
                    if (parentHasMids) {
                        parentMids[i] = mediaAtt.streamId;
                    }
                    else {
                        Log2.log.error("Attempted to renegotiate session, where the remote description contains SDP mid attributes for some but not for all the streams.");
                        return false;
                    }
                }
                else {
                    if (parentHasMids) {
                        Log2.log.error("Attempted to renegotiate session, where the remote description contains SDP mid attributes for some but not for all the streams.");
                        return false;
                    }
                }

                mediaAtt = first.sdpMessage.getMediaDescriptions()[i].getMidAttribute();
                if(mediaAtt != null) {
                    firstMids[i] = mediaAtt.streamId;
                }
            }

            // Check all values are represented in other array:
            boolean allExists = true;

            // Each parent mid must appear somewhere among first's mids; order is ignored.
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

            // A mid that is not found does not fail here; it falls through to the bundle-group
            // check below.
            if (allExists) {
                return true;
            }
        }

        BundleGroup[] firstBundleGroups = first.sdpMessage.getBundleGroups();
        BundleGroup[] parentBundleGroups = parent.sdpMessage.getBundleGroups();

        // Changing the stream count is accepted only with exactly one bundle group on each side.
        if (firstBundleGroups.length != 1 || parentBundleGroups.length != 1) {
            Log2.log.error("Attempted to renegotiate session by changing number of streams, where bundling is either not supported or number of bundle groups is greater than 1.");
            return false;
        }

        String firstBundledMid = firstBundleGroups[0].taggedMedia.getMidAttribute().streamId;
        String parentBundledMid = parentBundleGroups[0].taggedMedia.getMidAttribute().streamId;

        // The tagged m-section must keep its mid; a change returns false.
        if (!Booleans.equal(firstBundledMid, parentBundledMid)) {
            String msg = Strings.formatPair("Attempted to renegotiate session by changing the stream in tagged m section. Existing {0}, now is {1}.", firstBundledMid, parentBundledMid);
            Log2.log.error(msg);
            return false;
        }

        return true;
    }

    /**
     * Manages timers and media policy after the base class has handled a state change.
     * Initializing starts the scheduler and, when startTimeoutOnInitialize is set, the connect
     * timeout; otherwise Connecting starts it. Connected, Closing and Failing refresh media
     * policy; Closed and Failed remove the bandwidth policy handlers.
     */
    @Override
    public void onStateChanged() {
        super.onStateChanged();

        if (Booleans.equal(getState(), ConnectionStatus.Initializing)) {
            // The scheduler must run before any timed event, so it starts on Initializing, the
            // first state that schedules events.
            timerScheduler.start();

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
            // Reapplying policy here turns video adaptation on at Connected and off at Closing or
            // Failing, through updateMediaPolicy.
            for (MediaStream2 stream : getStreams()) {
                updateMediaPolicy(stream);
            }
        }
        else if (Booleans.equal(getState(), ConnectionStatus.Closed) || Booleans.equal(getState(), ConnectionStatus.Failed)) {
            for (MediaStream2 stream : getStreams()) {
                // Removal passes a new callback carrying the same id string that addStreams used
                // when registering.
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

    /**
     * Video streams in getStreams order.
     */
    public VideoStream[] getVideoStreams() {
        ArrayList<VideoStream> videoStreams = new ArrayList<VideoStream>();

        for (MediaStream2 stream : getStreams()) {
            if (Booleans.equal(stream.mediaType, MediaType2.Video)) {
                videoStreams.add((VideoStream) stream);
            }
        }

        return videoStreams.toArray(new VideoStream[] {});
    }

    /**
     * True when an audio or video stream has a null or empty output array; other stream types
     * throw. applySessionDescription uses it to skip media groups that render nothing.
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
     * Prepares the DTLS transport above an ICE transport: applies the remote DTLS parameters of
     * the first stream on it and, in the Server role, starts listening. Errors are collected into
     * one message reported through fail; a transport without a DTLS layer is left alone.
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

            // The first stream's remote parameters stand for every stream on the transport; an
            // empty or absent list is reported as an error.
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

                    // Only the Server role listens here; onIceTransportConnected calls start on
                    // the DTLS transport once ICE connects.
                    if (Booleans.equal(dtlsTransport.getParameters().role, ConnectionRole.Server)) {
                        dtlsTransport.listen();
                    }
                } catch (Exception ex) {
                    errorCode = ErrorCode.ConnectionTransportStartError;
                    errorMessage = ex.getMessage();
                    setupRole = SetupRole.DtlsTransport;
                }
            }
        }

        // Setup errors default to ConnectionInternalError, and start errors use
        // ConnectionTransportStartError.
        if (errorMessage != null) {
            fm.lanvozo.Error error = new fm.lanvozo.Error(errorCode, new Exception(errorMessage));
            Booleans.equal(setupRole, SetupRole.Unset);
            fail(error, setupRole);
        }
    }

    /**
     * Logs the round trip time of the transport's active candidate pair, and the relay's round
     * trip time when the local candidate is relayed. -1 means no value, so nothing is logged
     * without an active pair; isRtpTransport picks the primary or secondary label.
     */
    public final void logRoundTripTime(Dispatcher2 transport, final MediaType2 mediaType, boolean isRtpTransport) {
        if (transport != null) {
            int rtt = -1;

            if (transport.activeCandidatePair != null) {
                rtt = transport.activeCandidatePair.roundTripTime;
            }

            String name = transport.id;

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
                log.info(Strings.formatArray("Round Trip Time on the {3} IceTransport {0} for {2} stream is {1} ms.", new Object[] { name, Integer.valueOf(rtt).toString(), mediaTypeString, rtcp }));

                int relayRtt = -1;

                // The relay time is read only for a Relayed local candidate, which is cast to
                // RelayCandidate.
                if (transport.activeCandidatePair != null && Booleans.equal(transport.activeCandidatePair.localCandidate.type, CandidateType.Relayed)) {
                    relayRtt = ((RelayCandidate) transport.activeCandidatePair.localCandidate).relayRoundTripTime;
                }

                if (relayRtt != -1) {
                    log.info(Strings.formatArray("Round Trip Time to the relay server on the {3} IceTransport {0} for {2} stream is {1} ms.", new Object[] { name, (Integer.valueOf(relayRtt).toString()), mediaTypeString, rtcp}));
                }
            }
        }
    }

    /**
     * Builds the transports through bundleTransports, then starts gathering on each primary core
     * transport; it returns true only when both succeed. A failure moves a live connection to
     * Failing and then Failed; while Closing or Closed it returns false without a state change.
     */
    public final boolean initialiseTransports(GroupAttribute[] transports, SupportLevel transportOptions) {
        synchronized (lock) {
            fm.lanvozo.Error error = null;

            // The nested block takes the same monitor again; Java monitors are reentrant, so it
            // does not block.
            synchronized (lock) {
                error = bundleTransports(transports, transportOptions);
            }

            // Failed is set only when the Failing transition is accepted.
            if (error != null && (!Booleans.equal(getState(), ConnectionStatus.Closed) && !Booleans.equal(getState(), ConnectionStatus.Closing))) {
                if (setState(ConnectionStatus.Failing, error)) {
                    log.error(Strings.format("Connection: internal transports could not be initialised: {0}", error.getDescription()));
                    setState(ConnectionStatus.Failed, null);
                }
            }
            else if (error == null) {
                for (CoreTransport transport : coreTransports) {
                    error = startGathering(transport);

                    if (error != null && (!Booleans.equal(getState(), ConnectionStatus.Closed) && !Booleans.equal(getState(), ConnectionStatus.Closing))) {
                        if (setState(ConnectionStatus.Failing, error)) {
                            log.error(Strings.format("Cannot start gathering: {0}", error.getDescription()));
                            setState(ConnectionStatus.Failed, null);
                        }

                        return false;
                    }

                    // The gathering loop stops at the first failure, so later transports are not
                    // started.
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
     * Applies a description and, on success, disables DTLS where streams lack support, records the
     * description, updates the signalling state and resolves the promise. On error it fails the
     * connection and throws; offerAsync and answerAsync catch that and reject the promise.
     */
    public final void applyDescription(Response2 description, boolean isLocal, Promise<Response2> promise) {
        fm.lanvozo.Error error;
        synchronized (lock) {
            error = applySessionDescription(description, isLocal);
        }

        if (error != null) {
            fail(error, SetupRole.Unset);
            // The original exception is wrapped when there is one; otherwise the error's text
            // becomes the message.
            if (error.exception != null) {
                throw new RuntimeException(error.exception);
            }
            else {
                throw new RuntimeException(new Exception(error.toString()));
            }
        }
        else {
            synchronized (lock) {
                ArrayList<DtlsTransport> transports = new ArrayList<DtlsTransport>();
                for (MediaStream2 stream : getStreams()) {
                    // DTLS transports of streams without DTLS support are collected and unlinked
                    // under the lock, then stopped with their handler removed and context cleared;
                    // onIceTransportConnected then takes the SDES path for those transports.
                    if (!stream.dtlsSupported) {
                        log.info(Strings.formatPair("DTLS encryption is not supported for {0} stream {1}. DTLS transport will be disabled.", (Booleans.equal(stream.mediaType, MediaType2.Audio) ? "audio" : (Booleans.equal(stream.mediaType, MediaType2.Video) ? "video" : "data")), stream.id));

                        CoreTransport transport = stream.coreTransport;
                        CoreTransport rtcpTransport = stream.rtcpTransport;

                        if (transport != null) {
                            if (transport.dtlsTransport != null) {
                                transports.add(transport.dtlsTransport);
                            }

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

                for (DtlsTransport dtlsTransport : transports) {
                    AsciiDecoder.removeKey(streamsByDtlsId, dtlsTransport.id);

                    dtlsTransport.disabled = true;
                    dtlsTransport.removeOnStateChange(new DtlsStateListener(this));
                    dtlsTransport.context = null;
                    dtlsTransport.stop();
                }
            }

            // A local offer gives HaveLocalOffer, a remote offer HaveRemoteOffer, and an answer
            // from either side gives Stable.
            if (isLocal) {
                applyRemoteDescription(description, true);

                if (description.isOffer()) {
                    setSignalingState(SignalingState.HaveLocalOffer);
                }
                else {
                    setSignalingState(SignalingState.Stable);
                }
            }
            else {
                applyRemoteDescription(description, false);

                if (description.isOffer()) {
                    setSignalingState(SignalingState.HaveRemoteOffer);
                }
                else {
                    setSignalingState(SignalingState.Stable);
                }
            }

            // The promise resolves with the description that was applied.
            promise.resolve(description);
        }
    }

    /**
     * Applies bandwidth adaptation while Connected, Closing or Failing. flag marks Closing or
     * Failing and turns video adaptation off; while Connected, video adaptation follows
     * adaptationPolicy and adaptationSettings.isActive. Audio adaptation is set off in all three
     * states; other states change nothing.
     */
    public final void updateMediaPolicy(MediaStream2 stream) {
        synchronized (lock) {
            boolean flag = false;
            if (!Booleans.equal(getState(), ConnectionStatus.Closing) && !Booleans.equal(getState(), ConnectionStatus.Failing)) {
                flag = false;
            }
            else {
                flag = true;
            }

            if (Booleans.equal(getState(), ConnectionStatus.Connected) || flag) {
                if (Booleans.equal(stream.mediaType, MediaType2.Video)) {
                    VideoStream videoStream = (VideoStream) stream;
                    RtpTransport rtpTransport = videoStream.rtpTransport;
                    // Example: Connected with policy Enabled and active settings turns video
                    // adaptation on; the same stream during Closing has it off.
                    boolean enableInputs = Booleans.equal(videoStream.adaptationPolicy, EnableState.Enabled) && !flag;
                    if (rtpTransport != null) {
                        rtpTransport.adaptationEnabled = (enableInputs ? videoStream.adaptationSettings.isActive() : false);
                    }
                }
                else if (Booleans.equal(stream.mediaType, MediaType2.Audio)) {
                    AudioStream audioStream = (AudioStream) stream;
                    RtpTransport rtpTransport = audioStream.rtpTransport;
                    if (rtpTransport != null) {
                        rtpTransport.adaptationEnabled = false;
                    }
                }
            }
        }
    }

    /**
     * Continues teardown from a closed DTLS transport: detaches its handler, drops its streams
     * entry, finds its core transport by DTLS id and stops the ICE transport below. A Failed ICE
     * transport goes straight on to shutdownIceTransport.
     */
    public final void removeDtlsTransport(DtlsTransport transport) {
        transport.removeOnStateChange(new ActionCallback() {
            @Override
            public void invoke(Object arg1) {
                DtlsTransport transport = (DtlsTransport) arg1;
                onDtlsStateChanged(
                        Connection2.this,
                        transport
                );
            }

            @Override
            public String getId() {
                return "fm.lanvozo.Connection.processDtlsTransportStateChange";
            }
        });
        // Removal is by DTLS id, matching how assignCoreTransport filled streamsByDtlsId.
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
            // Without a core transport entry for this DTLS id the method ends after detaching and
            // unlinking.
            if (iceTransport != null) {
                synchronized (lock) {
                    log.info(Strings.formatPair("Shutting down Ice Transport {0} for connection {1}.", iceTransport.id, id));

                    iceTransport.stop();

                    // A transport that is already Failed is passed on at once; others reach
                    // shutdownIceTransport through onIceTransportClosed if they later report
                    // Closed.
                    if (Booleans.equal(iceTransport.state, IceState.Failed)) {
                        shutdownIceTransport(iceTransport);
                    }
                }
            }
        }
        catch (Exception ex) {
            String errorMsg = Strings.formatArray("No Ice transport found for a core transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
            log.error(errorMsg, ex);
            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex), SetupRole.DtlsTransport);
        }
    }

    /**
     * Continues teardown from a closed ICE transport: detaches its handlers, unlinks its streams
     * and core transport, takes the core transport out of its gatherer's list and asks
     * stopGatherer to close the gatherer. A gatherer shared with other core transports stays open
     * until the last one leaves. An ICE id with no core transport fails the connection.
     */
    public final void shutdownIceTransport(Dispatcher2 transport) {
        log.info(Strings.format("IceTransport {0} shut down gracefully.", transport.id));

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

            // The streams entry goes first, so closeIceTransport finds no streams on this
            // transport afterwards.
            AsciiDecoder.removeKey(streamsByIceId, transport.id);

            if (channelMap.containsKey(transport.id)) {
                core = channelMap.get(transport.id);
                hasCore = true;
            }

            if (hasCore) {
                AsciiDecoder.removeKey(channelMap, transport.id);

                if (core != null) {
                    IceGatherer gatherer = core.gatherer;
                    // addToMap takes this core transport out of the gatherer's list, so
                    // stopGatherer can see whether others still use it.
                    addToMap(channelsByStreamId, gatherer.id, core);

                    synchronized (lock) {
                        stopGatherer(gatherer);
                    }
                }
            }
            else {
                // An ICE id with no core transport is reported as ConnectionInvalidArchitecture.
                fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception("No Gatherer transport found for Core Transport while shutting down. Will attempt to close all remaining inner transports.")), SetupRole.IceTransport);
            }
        }
        catch (Exception ex) {
            String errorMsg = Strings.formatArray("No Gatherer transport found for Core Transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
            log.error(errorMsg, ex);
            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex), SetupRole.IceTransport);
        }
    }

    /**
     * Continues teardown from a closed reliable transport: detaches its handler, unlinks its data
     * stream and stops the SCTP transport, whose Closed event then reaches onSctpStateChanged and
     * removeSctpTransport. A missing stream fails the connection.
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
            ApplicationStream stream = dataChannelsByName.get(reliable.id);
            AsciiDecoder.removeKey(dataChannelsByName, reliable.id);
            // The SCTP transport is stopped only when the stream has one.
            if (stream.sctpTransport != null) {
                stream.sctpTransport.stop();
            }
        } catch (Exception ex) {
            String errorMsg = Strings.formatArray("No Sctp transport found for Reliable Data Transport while shutting down. Will attempt to close all remaining inner transports.", new Object[0]);
            log.error(errorMsg, ex);
            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, ex), SetupRole.ReliableDataTransport);
        }
    }
    /**
     * Session description state, created on demand by getSessionState; it holds the local and
     * remote descriptions, index maps and pending candidates and pairs.
     */
    public SessionDescriptionState certificateStore;
    public TrackedEvent connectTimeout = null;
    public ArrayList<IceMediaEntry> localCandidates = new ArrayList<IceMediaEntry>();


    /**
     * Removes the SCTP state listener, then detaches the transport's stream by its id and closes
     * its ICE transports. Any exception, including the one thrown when no stream is registered
     * under transport.id, fails the connection with ConnectionInvalidArchitecture.
     */
    public final void removeSctpTransport(final SctpTransport transport) {
        transport.removeStateListener(new ActionCallback() {
            public final void invoke(Object t) {
                onSctpStateChanged(Connection2.this, (SctpTransport) t);
            }
            public final String getId() {
                return "fm.lanvozo.Connection.processSctpTransportStateChange";
            }
        });

        try {
            MediaStream2 stream = dataStreamsById.get(transport.id);
            AsciiDecoder.removeKey(dataStreamsById, transport.id);

            CoreTransport coreTransport = stream.coreTransport;
            CoreTransport backup = stream.tertiaryChannel;

            // addToMap takes the stream out of its DTLS transport's list, which affects
            // onDtlsStateChanged lookups.
            addToMap(streamsByDtlsId, coreTransport.dtlsTransport.id, stream);

            // closeIceTransport closes the transport only once every stream on it is closed.
            closeIceTransport(coreTransport);

            // A tertiary transport is closed separately only when it is not the core transport
            // itself.
            if (backup != null && !Booleans.areEqual(coreTransport.id, backup.id)) {
                closeIceTransport(backup);
            }
        } catch (Exception exception) {
            String eMessage = "No Dtls transport found for Reliable Data Transport while shutting down. Will attempt to close all remaining inner transports.";
            eMessage = Strings.format(eMessage);
            log.error(eMessage, exception);
            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, exception), SetupRole.SctpTransport);
        }
    }

    /**
     * Adds timer handling to the base setState. Non-terminal states go through at once after
     * timers are scheduled or unscheduled, and the base result is returned. For Closed or Failed
     * the scheduler is stopped first and the base state applied once stopping settles, so this
     * returns true before the state may have changed.
     */
    @Override
    public boolean setState(final ConnectionStatus newState, final fm.lanvozo.Error error) {
        TaskScheduler dt = timerScheduler;

        // && binds tighter than ||: this branch takes every non-terminal state, and terminal ones
        // only when there is no scheduler.
        if (!Booleans.areEqual(newState, ConnectionStatus.Closed) && !Booleans.areEqual(newState, ConnectionStatus.Failed) || dt == null) {
            if (Booleans.areEqual(newState, ConnectionStatus.Connected)) {
                // Reaching Connected schedules the connection's minute timer (certificate renewal).
                dt.schedule(bundleConfig);
            }
            else if (Booleans.areEqual(newState, ConnectionStatus.Failing) || Booleans.areEqual(newState, ConnectionStatus.Closing)) {
                // Moving to Failing or Closing cancels both the connect timeout and the event
                // scheduled at Connected.
                dt.unschedule(backupTimer);
                dt.unschedule(bundleConfig);
            }

            if (!Booleans.areEqual(newState, ConnectionStatus.Initializing) && !Booleans.areEqual(newState, ConnectionStatus.Connecting) && !Booleans.areEqual(newState, ConnectionStatus.Failing)) {
                Booleans.areEqual(newState, ConnectionStatus.Closing);
            }

            // Non-terminal states take the base class's answer, so callers such as fail can tell
            // whether the transition was accepted.
            return super.setState(newState, error);
        }

        IAction1<Object> successAction = new IAction1<Object>() {
            public final void invoke(Object t) {
                invokeSuperSetState(Connection2.this, newState, error);
            }
        };
        IAction1<Exception> failAction = new IAction1<Exception>() {
            public final void invoke(Exception e) {
                invokeSuperSetState(Connection2.this, newState, error);
            }
        };

        // Stop the timer scheduler; the terminal state is applied once stopping completes or fails.
        Promise<Object> stopPromise;
        stop: {
            synchronized (dt.owner) {
                // A scheduler that never started yields an already-rejected promise; failAction
                // still applies the state, so the end state is reached either way. Example:
                // setState(Closed) before Initializing rejects here and then calls the base
                // setState with Closed.
                if (!dt.started) {
                    stopPromise = new Promise<>();
                    stopPromise.reject(new Exception("Scheduler has never been started."));
                    break stop;
                }
            }
            SchedulerLock signal = dt.queueLock;
            synchronized (signal) {
                // Clearing running and notifying queueLock asks the scheduler loop to end; the
                // state change waits on the loopPromise created here.
                if (!dt.running) {
                    stopPromise = new Promise<>();
                    stopPromise.reject(new Exception("Scheduler has already been stopped."));
                    break stop;
                }
                dt.loopPromise = new Promise<>();
                dt.running = false;
                dt.queueLock.notify();
            }
            // Both the success and failure actions apply the same state, so the outcome of
            // stopping changes only when the state is applied.
            stopPromise = dt.loopPromise;
        }
        // No handler is given for the first argument's failure slot; failures reach failAction
        // through fail.
        stopPromise.then(successAction, null).fail(failAction);
        return true;
    }

    /**
     * Checks each open, non-Inactive stream in order and marks it Connected when ready; the first
     * unready stream returns false and leaves later ones unchanged. A data stream is ready when
     * its data channels are all Connected or, with none, when its SCTP transport is Connected;
     * audio and video need a Started RTP transport and listener. When every stream passes, a
     * Connecting connection becomes Connected and true is returned, whatever the state.
     */
    public final boolean startIfReady() {
        synchronized (this.lock) {
            MediaStream2[] streams = getStreams();
            for (MediaStream2 stream : streams) {
                if (Booleans.areEqual(stream.mediaType, MediaType2.Application) && !stream.closed && !Booleans.areEqual(stream.getDirection(), StreamDirection.Inactive)) {
                    ApplicationStream applicationStream = (ApplicationStream)stream;

                    DataChannel[] dataChannels = applicationStream.getDataChannels();

                    // Without declared data channels, readiness falls back to the SCTP transport.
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

                    // A stream moves to Connected only from Connecting; streams in other states
                    // keep their state.
                    if (Booleans.areEqual(applicationStream.getState(), StreamState.Connecting)) {
                        applicationStream.setState(StreamState.Connected);
                    }
                }
                else if (Booleans.areEqual(stream.mediaType, MediaType2.Audio) && !stream.closed && !Booleans.areEqual(stream.getDirection(), StreamDirection.Inactive)) {
                    AudioStream audioStream = (AudioStream)stream;

                    RtpTransport rtpTransport = audioStream.rtpTransport;
                    if (rtpTransport == null) {
                        return false;
                    }

                    // Example: audio ready and video with an RTP transport not yet Started marks
                    // audio Connected and returns false, leaving the connection Connecting.
                    if (!Booleans.areEqual(rtpTransport.state, RtpState.Started)) {
                        return false;
                    }

                    EventSource eventSource = rtpTransport.listener;
                    if (eventSource == null) {
                        return false;
                    }

                    if (!Booleans.areEqual(eventSource.state, MediaState.Started)) {
                        return false;
                    }

                    if (Booleans.areEqual(audioStream.getState(), StreamState.Connecting)) {
                        audioStream.setState(StreamState.Connected);
                    }
                }
                else if (Booleans.areEqual(stream.mediaType, MediaType2.Video) && !stream.closed && !Booleans.areEqual(stream.getDirection(), StreamDirection.Inactive)) {
                    VideoStream videoStream = (VideoStream)stream;

                    RtpTransport rtpTransport = videoStream.rtpTransport;
                    if (rtpTransport == null) {
                        return false;
                    }

                    if (!Booleans.areEqual(rtpTransport.state, RtpState.Started)) {
                        return false;
                    }

                    EventSource eventSource = rtpTransport.listener;
                    if (eventSource == null) {
                        return false;
                    }

                    if (!Booleans.areEqual(eventSource.state, MediaState.Started)) {
                        return false;
                    }

                    if (Booleans.areEqual(videoStream.getState(), StreamState.Connecting)) {
                        videoStream.setState(StreamState.Connected);
                    }
                }
            }

            // Only Connecting moves to Connected; called again later, the method still returns
            // true without changing the state.
            if (Booleans.areEqual(this.getState(), ConnectionStatus.Connecting)) {
                this.setState(ConnectionStatus.Connected, null);
            }
        }

        return true;
    }

    /**
     * Stores the enabled state as each stream's context, then marks audio and video streams
     * negotiated unless bundleSetting is Disabled.
     */
    @Override
    public void setEnabledState(EnabledState enabledState) {
        for (MediaStream2 stream : getStreams()) {
            stream.context = enabledState;
        }
        markStreamsNegotiated();
    }

    /**
     * Maps the entry's stream index through the session index mapping, overwriting it, then hands
     * the entry to localCandidateDispatcher unless it is flagged raised, and logs it by protocol.
     * Example: mapping [1, 0] turns index 0 into 1. An index outside the mapping throws before the
     * handler runs; handler exceptions are logged.
     */
    public void raiseLocalCandidate(IceMediaEntry entry) {
        {
            MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> sessionState = getSessionState();
            int[] indexes = sessionState.indexMapping.indexes;
            // Because the index is rewritten in place, raising the same entry twice maps it twice.
            int newIndex = indexes.length > entry.streamIndex ? indexes[entry.streamIndex] : -1;
            if (newIndex > -1) {
                entry.streamIndex = newIndex;
            }
            else {
                throw new RuntimeException(new Exception(Strings.format("Cannot raise local candidate. Mapping for the stream index {0} does not exist.", Integer.valueOf(entry.streamIndex).toString())));
            }
        }

        IAction2<Connection2, IceMediaEntry> localCandidateHandler = this.localCandidateDispatcher;
        if (localCandidateHandler != null && !entry.raised) {
            try {
                localCandidateHandler.invoke(this, entry);
            }
            catch (Exception exception) {
                Log2.log.error(Strings.format("Exception occurred while raising local candidate to the application code for connection {0}.", this.connectionId), exception);
            }
        }

        // TCP and TLS candidates are labelled in the log; any other protocol gets the plain
        // message.
        if (Booleans.areEqual(entry.protocol, CandidateProtocol.Tcp)) {
            Log2.log.info(Strings.format("Local candidate for stream {0} (over TCP) for connection {2}:\n{1}", Integer.valueOf(entry.streamIndex).toString(), entry.candidate.toString(), this.connectionId));
        }
        else if (Booleans.areEqual(entry.protocol, CandidateProtocol.Tls)) {
            Log2.log.info(Strings.format("Local candidate for stream {0} (over TLS) for connection {2}:\n{1}", Integer.valueOf(entry.streamIndex).toString(), entry.candidate.toString(), this.connectionId));
        }
        else {
            Log2.log.info(Strings.format("Local candidate for stream {0} for connection {2}:\n{1}", Integer.valueOf(entry.streamIndex).toString(), entry.candidate.toString(), this.connectionId));
        }
    }

    /**
     * Same mapping as raiseLocalCandidate, but an index past the end of the mapping becomes -1
     * instead of throwing; the index must not be negative.
     */
    @Override
    public void mapStreamIndex(IceMediaEntry entry) {
        MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> sessionState = getSessionState();
        int[] indexes = sessionState.indexMapping.indexes;
        entry.streamIndex = indexes.length > entry.streamIndex ? indexes[entry.streamIndex] : -1;
    }

    /**
     * Attaches streams: gives each the next index and the connection's identity, id and lock,
     * registers bandwidth policy handlers for audio and video, and adds it to the session state;
     * then registers the array with bundleStreams and marks streams negotiated. A null array does
     * nothing.
     */
    public final void addStreams(MediaStream2[] streams, boolean addToActive) {
        if (streams != null) {

            // Indexes continue from bundleStreams; example: a next index of 2 and three streams
            // give 2, 3 and 4.
            int index = this.bundleStreams.getNextIndex();

            for(MediaStream2 stream : streams)
            {
                if (stream == null) {
                    throw new RuntimeException(new Exception("Cannot initialize a connection with a null stream."));
                }

                // A stream whose connectionId is already set belongs to another connection and is
                // rejected.
                if (stream.connectionId != null) {
                    throw new RuntimeException(new Exception(Strings.format("Stream ({0}) is already associated with another connection.", stream.mediaType.toString().toLowerCase())));
                }

                stream.index = index++;
                stream.identity = this.getIdentity();
                stream.connectionId = this.connectionId;

                // onAttached runs only when the stream's lock actually changes to this
                // connection's lock.
                if (!Booleans.areEqual(stream.lock, this.lock)) {
                    stream.lock = this.lock;
                    stream.onAttached();
                }

                // Audio and video streams report bandwidth policy changes to updateMediaPolicy;
                // data streams register nothing.
                if (Booleans.areEqual(stream.mediaType, MediaType2.Audio)) {
                    AudioStream audio = (AudioStream)stream;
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

                // The bundle setting in force is stored as the stream's context.
                stream.context = this.bundleSetting;

                MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> update = this.getSessionState();

                ((SessionDescriptionState) update).streamsById.put(stream.id, stream);
                update.addedStreams.add(stream);

                // Session lists per type: audio goes to existingStreams, video to pendingStreams
                // and data to unmatchedStreams. An unsupported type throws after earlier streams
                // of the array were indexed and added to the session state, but before
                // bundleStreams registers any of them.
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

                // The index map is rebuilt after every stream, so it covers the stream just added.
                update.resetIndexMap();

                // Only streams added with addToActive set are queued for applyRemoteDescription to
                // bind.
                if (addToActive) {
                    this.streams.add(stream);
                }
            }

            // Registering after the loop means a throw inside it leaves bundleStreams unchanged.
            this.bundleStreams.register(streams);

            for(MediaStream2 stream : this.getStreams()) {
                if (Booleans.areEqual(stream.mediaType, MediaType2.Audio)) {
                    String canonicalName = Booleans.castTo(stream, RtpStreamBase.class).canonicalName;
                    break;
                }
                else if (Booleans.areEqual(stream.mediaType, MediaType2.Video)) {
                    String canonicalName = Booleans.castTo(stream, RtpStreamBase.class).canonicalName;
                    break;
                }
            }

            for(MediaStream2 stream : streams) {
                if (Booleans.areEqual(stream.mediaType, MediaType2.Application)) {
                    ApplicationStream application = (ApplicationStream)stream;
                }
            }

           // Newly attached audio and video streams are marked negotiated unless bundling is
           // Disabled.
           this.markStreamsNegotiated();
        }
    }

    /**
     * Changes the aggregate gathering state and notifies gatheringStateHandler under the lock;
     * then, outside it, settles a waiting description promise. Complete creates the deferred offer
     * (closeRequested) or answer (isAnswerPending); Failed, Closing and Closed reject the promise.
     * Both flags are reset on any change.
     */
    public void setGatheringState(GatheringState state) {
        // previous is read before the lock is taken and decides the follow-up below.
        GatheringState previous = this.gatheringState;
        synchronized (this.lock) {
            if (!Booleans.areEqual(this.gatheringState, state)) {
                this.gatheringState = state;

                // Handler exceptions are logged, not thrown, so state updates go on.
                IAction1<Connection2> gatheringStateHandler = this.gatheringStateHandler;
                if (gatheringStateHandler != null) {
                    try {
                        gatheringStateHandler.invoke(this);
                    }
                    catch (Exception exception) {
                        Log2.log.error(Strings.format("Exception occurred while raising gathering state change to the application code for connection {0}.", this.connectionId), exception);
                    }
                }
            }
        }

        if (!Booleans.areEqual(previous, state)) {
            if (Booleans.areEqual(state, GatheringState.Complete)) {
                Promise<Response2> promise = this.descriptionPromise;
                if (promise != null) {
                    ConnectionInfo2 info = new ConnectionInfo2(this.id, this.getTrickleMode(), this.bundlePolicy, this.bundleSetting);

                    // The offer flag is checked first; an offer sets isDtlsServer to true and an
                    // answer to false. Example: renegotiate with trickle off defers while
                    // Gathering, and the later change to Complete creates the offer here.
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
                // A failed gathering rejects the waiting promise and clears it.
                Promise<Response2> promise = this.descriptionPromise;
                if (promise != null) {
                    promise.reject(new Exception("Gathering failed."));
                }

                this.descriptionPromise = null;
            }
            else if (Booleans.areEqual(state, GatheringState.Closing) || Booleans.areEqual(state, GatheringState.Closed)) {
                Promise<Response2> promise = this.descriptionPromise;
                if (promise != null) {
                    promise.reject(new Exception("Gathering could not be completed because gathering on this connection was shutdown."));
                }

                this.descriptionPromise = null;
            }

            // The flags are reset on any real change, including ones that settle no promise.
            this.closeRequested = false;
            this.isAnswerPending = false;
        }
    }

    /**
     * Updates iceState and notifies iceStateHandler only on a change; handler exceptions are
     * logged, not thrown.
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
                    Log2.log.error(Strings.format("Exception occurred while raising ICE connection state change to the application code for connection {0}.", this.connectionId), exception);
                }
            }
        }
    }

    /**
     * Acts only on a change. Disabled also sets the bundle policy to Disabled; Negotiated and
     * Required mark audio and video streams bundled, and other values clear the mark. Data streams
     * are untouched.
     */
    public void setRequirement(NegotiationMode2 policy) {
        if (!Booleans.areEqual(this.bundlePolicy, policy)) {
            this.bundlePolicy = policy;

            if (Booleans.areEqual(policy, NegotiationMode2.Disabled)) {
                this.setBundlePolicy(EnabledState.Disabled);
            }

            boolean bundleEnabled = Booleans.areEqual(this.bundlePolicy, NegotiationMode2.Negotiated) || Booleans.areEqual(this.bundlePolicy, NegotiationMode2.Required);

            for (MediaStream2 stream : this.getStreams()) {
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
     * Removes value from the list under key and drops the key when the list ends up empty or is
     * null; an absent key does nothing. Example: {d1: [a, v]} minus a leaves {d1: [v]}, and then
     * minus v removes d1.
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
                    AsciiDecoder.removeKey(map, key);
                }
            }
        }
    }

    /**
     * Records a description in the session state: a local one is stored as given, and a remote one
     * only when it keeps the session id and has a higher version. Once both are present and the
     * description was accepted, streams queued in the streams list are bound to an existing core
     * transport with SRTP started, and an Initializing connection moves to Connecting and starts
     * its internal transports.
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
                long descrptionSessionId = description.sdpMessage == null ? -1 : description.getSessionId();
                long descriptionVersion = description.sdpMessage == null ? -1 : description.getSessionVersion();
                long existingDescriptionVersion = local.remoteDescription == null ? -1 : local.remoteDescription.getSessionVersion();

                // Example: with existing session 7 at version 2, an incoming version 2 is
                // discarded, version 3 is accepted, and a different session id is refused. With no
                // remote description yet, both existing values are -1, so a description with a
                // version above -1 is accepted.
                if (existingSessionId == -1 || existingSessionId == descrptionSessionId)
                {
                    if (descriptionVersion > existingDescriptionVersion) {
                        acceptDescription = true;
                        local.remoteDescription = description;
                    }
                    else {
                        SessionDescriptionState.log.info(Strings.format("Received SDP message with Id {0} and version {1}, but existing remote description has version {2}. Discarding stale received description.", Long.valueOf(descrptionSessionId).toString(), Long.valueOf(descriptionVersion).toString(), Long.valueOf(existingDescriptionVersion).toString()));
                    }
                }
                else {
                    SessionDescriptionState.log.error("SDP session ID changed in remote description. Cannot renegotiate.");
                }
            }

            // An answer sets pendingAnswer; a remote offer rebuilds the local and remote id lists
            // and the index map from its SDP.
            if (!description.isOffer()) {
                local.pendingAnswer = true;
            }
            else if (!isLocalDescription) {
                local.localIds.clear();
                local.remoteIds.clear();

                local.indexMap = SessionDescriptionState.newIndexArray();
                local.indexMap = SessionDescriptionState.buildIndexMap(description.sdpMessage, local.remoteIds, local.localIds, local.indexMap, true);
            }

            if (acceptDescription && local.localDescription != null && local.remoteDescription != null) {
                // removeStream here copies each stream's header extension settings into its RTP
                // transport; it does not detach streams.
                for (MediaStream2 stream : this.getStreams()) {
                    this.removeStream(stream);
                }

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

                    // The first attached stream whose primary flag is false supplies the core
                    // transport used for every new stream; without one the method throws.
                    for (MediaStream2 otherStream : (MediaStream2[]) this.bundleStreams.items) {
                        if (!otherStream.primary) {
                            channel = otherStream.coreTransport;
                            break;
                        }
                    }

                    if (channel != null) {
                        // The same transport is passed as RTP and tertiary transport, with no RTCP
                        // transport, so new streams share it completely.
                        fm.lanvozo.Error ret = this.addStream(stream, channel, null, channel);

                        if (ret != null) {
                            this.fail(ret, SetupRole.Unset);
                        }
                        else {
                            // The new stream is enabled and its header extensions applied before
                            // SRTP starts with the transport's existing DTLS keys.
                            stream.setEnabled(true);
                            this.removeStream(stream);

                            DtlsTransport dtls = channel.dtlsTransport;
                            Frame encryptSendingkey = dtls.getLocalKey();
                            Frame decryptSendingKey = dtls.getRemoteKey();
                            Frame encryptReceivingKey = dtls.getLocalSalt();
                            Frame decryptReceivingKey = dtls.getRemoteSalt();

                            // Keys are passed as the local key and local salt, then the
                            // remote key and remote salt, in that order.
                            this.startSrtp(stream, dtls.profile, encryptSendingkey, encryptReceivingKey, decryptSendingKey, decryptReceivingKey, channel.mtu);
                        }
                    }
                    else {
                        throw new RuntimeException(new Exception("Cannot find an existing CoreTransport to add a new media stream."));
                    }
                }

                // Starting internal transports happens only on the first accepted pair of
                // descriptions, when the connection is still Initializing.
                synchronized (this.lock) {
                    if (Booleans.areEqual(this.getState(), ConnectionStatus.Initializing)) {
                        this.setState(ConnectionStatus.Connecting, null);

                        ArrayList<CoreTransport> channels = this.coreTransports;

                        // channels is the coreTransports list itself, so the secondary transports
                        // are appended to coreTransports and stay there. The first transport that
                        // fails to start moves the connection to Failing and Failed and ends the
                        // loop.
                        ArrayUtils.addAllFromIterable(channels, this.iceChannels);

                        fm.lanvozo.Error error = null;
                        for (CoreTransport coreTransport : channels) {
                            if ((error = this.startInternalTransports(coreTransport)) != null) {
                                if (this.setState(ConnectionStatus.Failing, error)) {
                                    log.error(Strings.format("Cannot start internal transport core: {0}", error.getDescription()));

                                    this.setState(ConnectionStatus.Failed, null);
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
     * Copies the stream's media id and header extension ids (absolute send time, mid, rid and
     * repaired rid) into its RTP transport's settings. Data streams are left alone, and an audio
     * or video stream without an RTP transport is logged as an error.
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
                    Log2.log.error("Attempting to set RTP Header Extensions To RTP Transports, but RTP Transport is not set.");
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
                    Log2.log.error("Attempting to set RTP Header Extensions To RTP Transports, but RTP Transport is not set.");
                }
            }
        }
    }

    /**
     * Starts shutdown on the first failure: when not already shutting down and the Failing
     * transition is accepted, it logs and stops streams through shutdownStreams.
     * ConnectionDeadStream and ConnectionNotEstablished are logged as warnings, other codes as
     * errors. fail does not set Failed itself; onShutdownTimer does once gatherers are down.
     */
    public final void fail(fm.lanvozo.Error error, SetupRole cause) {
        synchronized (this.lock) {
            // A second call while Failing finds the connection shutting down, so only the first
            // cause is logged and acted on.
            if (!this.isShuttingDown() && this.setState(ConnectionStatus.Failing, error)) {
                String message = Strings.format("Error encountered: {0} Causing transport: {1}. Connection {2} will shut down.", error.getDescription(), cause.toString(), this.connectionId);
                if (!Booleans.areEqual(error.code, ErrorCode.ConnectionDeadStream) && !Booleans.areEqual(error.code, ErrorCode.ConnectionNotEstablished)) {
                    log.error(String.valueOf(this.connectionId), message);
                }
                else {
                    log.warn(String.valueOf(this.connectionId), message);
                }
                this.shutdownStreams();
            }
        }
    }

    public HashMap<String, CoreTransport> transports = new HashMap<String, CoreTransport>();

    /**
     * Tears down each stream. Data streams stop their reliable and SCTP transports; audio and
     * video streams mute, are destroyed and stop their RTP transports and listeners. Then the
     * stream's RTP and RTCP core transports close their connection entry, DTLS, ICE and gatherer
     * layers, each with its handler detached first. A shutdown check is scheduled per stream, so
     * with no streams none is.
     */
    public final void shutdownStreams() {
        for (MediaStream2 m : getStreams()) {
            if (Booleans.isEqual(m.mediaType, MediaType2.Application)) {
                ApplicationStream appStream = (ApplicationStream) m;
                ReliableDataTransport reliableDataTransport = appStream.reliableTransport;
                if (reliableDataTransport != null) {
                    // Each listener is removed before the matching stop call, so a state change
                    // raised during stop reaches no handler.
                    reliableDataTransport.removeStateChangeHandler(new ActionCallback() {
                        public void invoke(Object sender){
                            ReliableDataTransport transport = (ReliableDataTransport) sender;
                            onReliableStateChanged(Connection2.this, transport);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processReliableDataTransportStateChange";
                        }
                    });
                    reliableDataTransport.stop();
                }
                // The SCTP transport stops after the reliable transport above it.
                SctpTransport sctpTransport = appStream.sctpTransport;
                if (sctpTransport != null) {
                    sctpTransport.removeStateListener(new ActionCallback() {
                        public void invoke(Object sender){
                            SctpTransport transport = (SctpTransport) sender;
                            onSctpStateChanged(Connection2.this, transport);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processSctpTransportStateChange";
                        }
                    });
                    sctpTransport.stop();
                }
            } else if (Booleans.isEqual(m.mediaType, MediaType2.Audio)) {
                AudioStream audioStream = (AudioStream) m;
                // Input is muted before the stream is destroyed and its RTP transport stopped.
                audioStream.setInputMuted(true);
                audioStream.destroy();
                RtpTransport rtpTransport = audioStream.rtpTransport;
                if (rtpTransport != null) {
                    rtpTransport.unregisterStateHandler(new ActionCallback() {
                        public void invoke(Object sender){
                            ComponentHandle handle = (ComponentHandle) sender;
                            onMediaTransportStateChanged(Connection2.this, handle);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processMediaTransportStateChange";
                        }
                    });
                    rtpTransport.stop();
                    RtpListener eventSource = rtpTransport.listener;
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
                        eventSource.stop();
                    }
                }
            } else if (Booleans.isEqual(m.mediaType, MediaType2.Video)) {
                VideoStream videoStream = (VideoStream) m;
                videoStream.setInputMuted(true);
                videoStream.destroy();
                RtpTransport rtpTransport = videoStream.rtpTransport;
                if (rtpTransport != null) {
                    rtpTransport.unregisterStateHandler(new ActionCallback() {
                        public void invoke(Object sender){
                            ComponentHandle handle = (ComponentHandle) sender;
                            onMediaTransportStateChanged(Connection2.this, handle);
                        }

                        public String getId(){
                            return "fm.lanvozo.Connection.processMediaTransportStateChange";
                        }
                    });
                    rtpTransport.stop();
                    final RtpListener eventSource = rtpTransport.listener;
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
                        eventSource.stop();
                    }
                }
            }
            // The RTCP core transport is handled only when the stream has a separate one.
            CoreTransport primary = m.coreTransport;
            CoreTransport secondary = m.rtcpTransport;

            if (primary != null) {
                CoreTransport[] coreTransports;
                if (secondary == null) {
                    coreTransports = new CoreTransport[] {primary};
                } else {
                    coreTransports = new CoreTransport[] {primary, secondary};
                }

                // Each core transport closes top-down: connection entry, DTLS, ICE, then gatherer.
                for (CoreTransport t : coreTransports) {
                    // A closed entry also leaves dtlsSessionsByKey, so closeIceTransport does not
                    // close it again.
                    ConnectionEntry connectionEntry = t.connectionEntry;
                    if (connectionEntry != null) {
                        connectionEntry.close();

                        AsciiDecoder.removeKey(dtlsSessionsByKey, connectionEntry.id);
                    }

                    // Handlers are detached before closing, so the closing events no longer reach
                    // onDtlsStateChanged, onIceTransportStateChange or sendCandidates.
                    final DtlsTransport dtlsTransport = t.dtlsTransport;
                    if (dtlsTransport != null) {
                        dtlsTransport.removeOnStateChange(new ActionCallback() {
                            public void invoke(Object sender){
                                DtlsTransport transport = (DtlsTransport) sender;
                                onDtlsStateChanged(Connection2.this, transport);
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
                        // detached before the ICE transport is closed.
                        IdentifiedAction2 action2 = new IdentifiedAction2() {
                            public void invoke(Object sender, Object pair) {
                                Objects.requireNonNull(Connection2.this);
                            }

                            public String getId() {
                                return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                            }
                        };
                        iceTransport.removeOnActiveCandidatePairChange(action2);
                        iceTransport.close();
                    }

                    IceGatherer gatherer = t.gatherer;
                    if (gatherer != null) {
                        gatherer.removeOnLocalCandidate(new IdentifiedAction2() {
                            public void invoke(Object sender, Object candidate) {
                                sendCandidates(Connection2.this, (IceGatherer) sender, (IceCandidate) candidate);
                            }

                            public String getId(){
                                return "fm.lanvozo.Connection.processNewLocalCandidate";
                            }
                        });
                        gatherer.close();
                    }
                }
            }

            // A new event is built for every stream, replacing gathererVerifier each time, so n
            // streams schedule n checks; onShutdownTimer returns early once the connection has
            // reached its end state.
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
     * Wires an audio or video stream's RTP transport to the stream and starts it with SRTP:
     * replaces the frame and control-frame handlers, sets the SSRC, configures send and receive
     * crypto on transport and stream, passes the last argument to the listener's setLevel and
     * opens the transport. decryptSsrc receives the profile or suite number chosen by the caller
     * and is used for both directions. Data streams are left alone; a missing RTP transport
     * throws.
     */
    public final void startSrtp(final MediaStream2 mediaStream, final int decryptSsrc, final Frame sendKey, final Frame sendSalt, final Frame recvKey, final Frame recvSalt, final int audioLevel) {

        // Both directions use the same number with their own key and salt: sendKey and sendSalt
        // for sending, recvKey and recvSalt for receiving.
        final MediaTrackPair sendSrtp = new MediaTrackPair(decryptSsrc, sendKey, sendSalt);
        final MediaTrackPair recvSrtp = new MediaTrackPair(decryptSsrc, recvKey, recvSalt);

        if (Booleans.isEqual(mediaStream.mediaType, MediaType2.Video)) {
            final VideoStream videoStream = (VideoStream) mediaStream;
            RtpTransport transport = videoStream.rtpTransport;
            if (transport == null) {
                throw new RuntimeException(new Exception(Strings.format("Could not start RTP transport for stream  {0} of type Video - no RTP Transport assigned.", mediaStream.id)));
            }
            // Each handler is first unregistered through a callback carrying the same id string,
            // and a new one is then added, with the dispatcher created on first use.
            transport.unregisterFrameHandler(new ActionCallback<VideoFrame>(){
                public void invoke(VideoFrame frame){
                    videoStream.receiveFrame(frame);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IVideoOutput,fm.lanvozo.IVideoOutputCollection,fm.lanvozo.IVideoInput,fm.lanvozo.IVideoInputCollection,fm.lanvozo.IVideoElement,fm.lanvozo.VideoSource,fm.lanvozo.VideoSink,fm.lanvozo.VideoPipe,fm.lanvozo.VideoTrack,fm.lanvozo.VideoBranch,fm.lanvozo.VideoFrame,fm.lanvozo.VideoBuffer,fm.lanvozo.VideoBufferCollection,fm.lanvozo.VideoFormat,fm.lanvozo.VideoFormatCollection>.receiveFrame";
                }
            });
            transport.unregisterControlFrameHandler(new ActionCallback<MediaControlFrame[]>(){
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

            if (transport.frameHandler == null) {
                transport.frameHandler = new FrameHandler2(transport);
            }

            transport.frameHandlers.add(frameCallback);
            ActionCallback<MediaControlFrame[]> controlCallback = new ActionCallback<MediaControlFrame[]>(){
                public void invoke(MediaControlFrame[] mediaControlFrames){
                    videoStream.receiveControlFrames(mediaControlFrames);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IVideoOutput,fm.lanvozo.IVideoOutputCollection,fm.lanvozo.IVideoInput,fm.lanvozo.IVideoInputCollection,fm.lanvozo.IVideoElement,fm.lanvozo.VideoSource,fm.lanvozo.VideoSink,fm.lanvozo.VideoPipe,fm.lanvozo.VideoTrack,fm.lanvozo.VideoBranch,fm.lanvozo.VideoFrame,fm.lanvozo.VideoBuffer,fm.lanvozo.VideoBufferCollection,fm.lanvozo.VideoFormat,fm.lanvozo.VideoFormatCollection>.receiveControlFrames";
                }
            };
            if (transport.controlFrameHandler == null) {
                transport.controlFrameHandler = new ControlHandler(transport);
            }
            transport.controlFrameHandlers.add(controlCallback);

            // The transport takes the stream's SSRC before crypto is configured and the transport
            // is opened.
            transport.ssrc = videoStream.ssrc;
            transport.configure(sendSrtp, recvSrtp);
            videoStream.configureSrtp(sendSrtp, recvSrtp);
            transport.listener.setLevel(audioLevel);
            // Opening comes last, after handlers, SSRC and crypto are in place.
            transport.open();
        } else if (Booleans.isEqual(mediaStream.mediaType, MediaType2.Audio)) {
            final AudioStream audioStream = (AudioStream) mediaStream;
            RtpTransport transport = audioStream.rtpTransport;
            if (transport == null) {
                throw new RuntimeException(new Exception(Strings.format("Could not start RTP transport for stream  {0} of type Audio - no RTP Transport assigned.", mediaStream.id)));
            }
            transport.unregisterFrameHandler(new ActionCallback<AudioFrame>(){
                public void invoke(AudioFrame frame){
                    audioStream.receiveFrame(frame);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IAudioOutput,fm.lanvozo.IAudioOutputCollection,fm.lanvozo.IAudioInput,fm.lanvozo.IAudioInputCollection,fm.lanvozo.IAudioElement,fm.lanvozo.AudioSource,fm.lanvozo.AudioSink,fm.lanvozo.AudioPipe,fm.lanvozo.AudioTrack,fm.lanvozo.AudioBranch,fm.lanvozo.AudioFrame,fm.lanvozo.AudioBuffer,fm.lanvozo.AudioBufferCollection,fm.lanvozo.AudioFormat,fm.lanvozo.AudioFormatCollection>.receiveFrame";
                }
            });
            transport.unregisterControlFrameHandler(new ActionCallback<MediaControlFrame[]>(){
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
            if (transport.frameHandler == null) {
                transport.frameHandler = new FrameHandler2(transport);
            }
            transport.frameHandlers.add(frameCallback);
            final ActionCallback<MediaControlFrame[]> controlCallback = new ActionCallback<MediaControlFrame[]>(){
                public void invoke(MediaControlFrame[] mediaControlFrames){
                    audioStream.receiveControlFrames(mediaControlFrames);
                }

                public String getId(){
                    return "fm.lanvozo.MediaStream<fm.lanvozo.IAudioOutput,fm.lanvozo.IAudioOutputCollection,fm.lanvozo.IAudioInput,fm.lanvozo.IAudioInputCollection,fm.lanvozo.IAudioElement,fm.lanvozo.AudioSource,fm.lanvozo.AudioSink,fm.lanvozo.AudioPipe,fm.lanvozo.AudioTrack,fm.lanvozo.AudioBranch,fm.lanvozo.AudioFrame,fm.lanvozo.AudioBuffer,fm.lanvozo.AudioBufferCollection,fm.lanvozo.AudioFormat,fm.lanvozo.AudioFormatCollection>.receiveControlFrames";
                }
            };
            if (transport.controlFrameHandler == null) {
                transport.controlFrameHandler = new ControlHandler(transport);
            }
            transport.controlFrameHandlers.add(controlCallback);

            transport.ssrc = audioStream.ssrc;
            transport.configure(sendSrtp, recvSrtp);
            audioStream.configureSrtp(sendSrtp, recvSrtp);
            transport.listener.setLevel(audioLevel);
            transport.open();
        }
    }

    /**
     * Checks its preconditions under syncRoot and returns an Error instead of throwing. It needs a
     * gatherer, an ICE transport, and at least one stream registered under the ICE transport's id.
     */
    public final fm.lanvozo.Error startInternalTransports(CoreTransport coreTransport) {
        fm.lanvozo.Error error;
        synchronized (syncRoot) {
            IceGatherer gatherer1 = coreTransport.gatherer;
            IceTransport transport = coreTransport.iceTransport;
            DtlsTransport dtlsTransport = coreTransport.dtlsTransport;
            // A core transport needs both a gatherer and an ICE transport; otherwise an error is
            // returned without starting anything.
            if (gatherer1 == null || transport == null) {
                error = new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception("Core transport not prepared prior to starting internal stream transports."));
            } else {
                boolean containsKey = streamsByIceId.containsKey(transport.id);
                ArrayList<MediaStream2> associatedStreams = containsKey == false ? null : streamsByIceId.get(transport.id);
                // At least one stream must be bound to the ICE transport, since the remote
                // parameters come from the first one.
                if (!containsKey || associatedStreams.size() < 1) {
                    String message = Strings.format("Core transport {0} cannot start because there are no streams associated with core transport.", coreTransport.id);
                    error = new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception(message));
                } else {
                    // Without DTLS, the ICE role comes from streams that have no assigned role,
                    // the last such stream winning, and a stream that requires DTLS makes the
                    // method return an error.
                    if (dtlsTransport == null) {
                        boolean requireDtls = false;

                        for (MediaStream2 m : associatedStreams) {
                            if (m.iceRoleAssigned == false) {
                                iceRole = m.iceRole;
                            }

                            if (m.dtlsRequired) {
                                requireDtls = true;
                            }
                        }

                        if (requireDtls) {
                            return new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception("Core transport not prepared prior to starting internal stream transports. Dtls transport is missing."));
                        }
                    }

                    // The first associated stream supplies the remote ICE parameters; none set
                    // returns an error.
                    RemoteIceParameters remoteIceParameters = associatedStreams.get(0).remoteIceParameters;
                    if (remoteIceParameters == null) {
                        String message = Strings.format("Core transport cannot start because RemoteIceParameters for this connection are not set.", new Object[0]);
                        return new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception(message));
                    }

                    // DTLS is prepared before ICE starts; startDtlsTransport reports its own
                    // errors through fail, not through the returned error.
                    startDtlsTransport(coreTransport.iceTransport);

                    try {
                        // A throwing start becomes a ConnectionTransportStartError that the caller
                        // turns into Failing and Failed.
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
     * Closes a core transport once each stream bound to its ICE transport is closed: a data stream
     * when its SCTP transport is absent, Closed or Failed, and audio or video when its RTP
     * listener is absent, Stopped or Failed. Example: audio stopped and video still running on one
     * transport leave it open.
     */
    public final void closeIceTransport(CoreTransport coreTransport) {
        boolean shutdown = true;
        final IceTransport iceTransport = coreTransport.iceTransport;
        if (iceTransport != null) {
            boolean containsKey = streamsByIceId.containsKey(iceTransport.id);
            ArrayList<MediaStream2> associatedStreams = !containsKey ? null : streamsByIceId.get(iceTransport.id);
            if (containsKey) {
                // the core transport is shut down only once none of its streams is still active
                for (MediaStream2 m : associatedStreams) {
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
                        // An unknown stream type throws from outside the try below, so the caller
                        // receives the exception.
                        throw new RuntimeException(new Exception(Strings.format("Unexpected stream type {0}", m.mediaType.toString())));
                    }

                    // One open stream keeps shutdown false.
                    shutdown &= streamClosed;
                }
            }
        }

        if (shutdown) {
            try {
                ConnectionEntry connectionEntry = coreTransport.connectionEntry;
                IceTransport iceTransport1 = coreTransport.iceTransport;
                DtlsTransport dtlsTransport = coreTransport.dtlsTransport;

                // The streams entry is removed before closing, so a later check on this transport
                // finds no streams.
                AsciiDecoder.removeKey(streamsByIceId, iceTransport1.id);

                // The connection entry closes first and leaves dtlsSessionsByKey.
                if (connectionEntry != null) {
                    connectionEntry.close();

                    AsciiDecoder.removeKey(dtlsSessionsByKey, connectionEntry.id);
                }
                if (dtlsTransport != null) {
                    // When tryClose returns false, teardown goes on at once through
                    // removeDtlsTransport; when it returns true, nothing more happens here.
                    // Without DTLS the same holds for the ICE transport's close and
                    // shutdownIceTransport.
                    if (dtlsTransport.tryClose() == false) {
                        removeDtlsTransport(dtlsTransport);
                    }
                } else if (iceTransport1.close() == false) {
                    shutdownIceTransport(iceTransport1);
                }
            } catch (Exception e) {
                String message = Strings.format("Could not shut down Dtls transport. Will attempt to shut down ICE transport.", new Object[0]);
                log.error(message, e);
                fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, e), SetupRole.Unset);
            }
        }
    }




    /**
     * Detaches streams. For audio and video it removes the bandwidth policy handler, both lookup
     * keys and the transport state handler; then it removes the stream from the session state
     * lists and index map if it was registered there, and from bundleStreams. A null entry throws.
     */
    public final void removeStreams(java.lang.Object[] streams) {
        if (streams != null) {
            for (java.lang.Object item : streams) {
                MediaStream2 stream = (MediaStream2) item;
                if (stream == null) {
                    throw new RuntimeException(new Exception("Cannot remove a null stream."));
                }
                MediaType2 audioType = MediaType2.Audio;
                if (Enums.same(stream.mediaType, audioType)) {
                    AudioStream audioStream = (AudioStream) stream;
                    audioStream.removeOnBandwidthAdaptationPolicyChange(new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            MediaStream2 bandwidthStream = (MediaStream2) root;
                            Connection2.this.updateMediaPolicy(bandwidthStream);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }
                    });

                    // Both lookup keys are read from the RTP transport and its listener, so an
                    // audio or video stream passed in must have them.
                    AsciiDecoder.removeKey(audioStreamsByKey, audioStream.rtpTransport.getId());

                    AsciiDecoder.removeKey(audioStreamsByKey, audioStream.rtpTransport.listener.id);

                    RtpTransport transport = audioStream.rtpTransport;
                    if (transport != null) {
                        transport.unregisterStateHandler(new ActionCallback() {
                            @Override
                            public void invoke(Object root) {
                                ComponentHandle connection = (ComponentHandle) root;
                                Connection2.onMediaTransportStateChanged(Connection2.this, connection);
                            }

                            @Override
                            public java.lang.String getId() {
                                return "fm.lanvozo.Connection.processMediaTransportStateChange";
                            }
                        });
                        RtpListener listener = transport.listener;
                        if (listener != null) {
                            listener.addRtpListener(new ActionCallback() {
                                @Override
                                public void invoke(Object root) {
                                    RtpListener connection = (RtpListener) root;
                                    Connection2.onMediaStateChanged(Connection2.this, connection);
                                }

                                @Override
                                public java.lang.String getId() {
                                    return "fm.lanvozo.Connection.processRtpListenerStateChange";
                                }
                            });
                        }
                    }
                } else if (Enums.same(stream.mediaType, MediaType2.Video)) {
                    VideoStream videoStream = (VideoStream) stream;
                    videoStream.removeOnBandwidthAdaptationPolicyChange(new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            MediaStream2 bandwidthStream = (MediaStream2) root;
                            Connection2.this.updateMediaPolicy(bandwidthStream);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processBandwidthAdaptationPolicyChanged";
                        }
                    });

                    AsciiDecoder.removeKey(mediaSendersByName, videoStream.rtpTransport.getId());

                    AsciiDecoder.removeKey(mediaSendersByName, videoStream.rtpTransport.listener.id);

                    RtpTransport transport = videoStream.rtpTransport;
                    if (transport != null) {
                        transport.unregisterStateHandler(new ActionCallback() {
                            @Override
                            public void invoke(Object root) {
                                ComponentHandle connection = (ComponentHandle) root;
                                Connection2.onMediaTransportStateChanged(Connection2.this, connection);
                            }

                            @Override
                            public java.lang.String getId() {
                                return "fm.lanvozo.Connection.processMediaTransportStateChange";
                            }
                        });
                        RtpListener listener = transport.listener;
                        if (listener != null) {
                            listener.addRtpListener(new ActionCallback() {
                                @Override
                                public void invoke(Object root) {
                                    RtpListener connection = (RtpListener) root;
                                    Connection2.onMediaStateChanged(Connection2.this, connection);
                                }

                                @Override
                                public java.lang.String getId() {
                                    return "fm.lanvozo.Connection.processRtpListenerStateChange";
                                }
                            });
                        }
                    }
                }

                MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> sessionState = getSessionState();
                // Session lists are changed only when the stream was registered under its id.
                if (AsciiDecoder.removeKey(((SessionDescriptionState) sessionState).streamsById, stream.id)) {
                    sessionState.allStreams.remove(stream);
                    if (Enums.same(stream.mediaType, audioType)) {
                        sessionState.audioStreams.remove(stream);
                    } else if (Enums.same(stream.mediaType, MediaType2.Video)) {
                        sessionState.videoStreams.remove(stream);
                    } else {
                        if (!Enums.same(stream.mediaType, MediaType2.Application)) {
                            throw new RuntimeException(new Exception("Unsupported stream type."));
                        }
                        sessionState.dataStreams.remove(stream);
                    }
                    sessionState.resetIndexMap();
                }

                // The stream leaves bundleStreams whether or not it was in the session state.
                bundleStreams.remove(stream);
            }
        }
    }

    /**
     * Folds gatherer states into one aggregate. anyTerminal stays true only when every gatherer is
     * Closing, Closed or Failed, and allComplete only when none is New or Gathering. All New, or
     * no gatherers, gives New; any Gathering gives Gathering; at least one Complete with the rest
     * Complete or ended gives Complete; all ended gives Closed. Example: [Complete, Closed] gives
     * Complete; [New, Complete] matches no rule and keeps the state.
     */
    public final void updateGatheringState() {
        boolean allNew = true;
        boolean anyGathering = false;
        boolean allComplete = true;
        boolean anyTerminal = true;

        for (IceGatherer gatherer : gatherersById.values()) {
            if (Enums.same(gatherer.state, GatheringState.New)) {
                allComplete = false;
                anyTerminal = false;
            } else if (Enums.same(gatherer.state, GatheringState.Gathering)) {
                allNew = false;
                anyGathering = true;
                allComplete = false;
                anyTerminal = false;
            } else if (Enums.same(gatherer.state, GatheringState.Complete)) {
                allNew = false;
                anyTerminal = false;
            } else if (Enums.same(gatherer.state, GatheringState.Closing) || Enums.same(gatherer.state, GatheringState.Closed)
                    || Enums.same(gatherer.state, GatheringState.Failed)) {
                allNew = false;
            }
        }

        // Setting the same state again is ignored by setGatheringState, so a repeat call has no
        // effect.
        if (allNew) {
            setGatheringState(GatheringState.New);
        } else if (anyGathering) {
            setGatheringState(GatheringState.Gathering);
        } else if (allComplete && !anyTerminal) {
            setGatheringState(GatheringState.Complete);
        } else if (anyTerminal) {
            setGatheringState(GatheringState.Closed);
        }
    }

    /**
     * Folds ICE transport states into iceState. allConnecting stays true only while every
     * transport is Closed, and anyConnected is set by a Checking transport. The tests run in
     * order: New, Closed, Connected, Failed, Checking, Disconnected. Example: [Connected,
     * Checking] gives Checking, [Checking, Failed] gives Failed, and [New, Connected] matches
     * nothing and keeps the previous state.
     */
    public final void updateIceConnectionState() {
        boolean allNew = true;
        // Stays true only while every transport is Connected or Closed; that case maps to the
        // aggregate Connected state unless every transport is Closed.
        boolean allChecking = true;
        boolean allConnecting = true;
        boolean anyFailed = false;
        boolean anyConnected = false;
        boolean anyDisconnected = false;

        for (IceTransport transport : iceTransports.values()) {
            if (Enums.same(transport.state, IceState.New)) {
                allChecking = false;
                allConnecting = false;
            } else if (Enums.same(transport.state, IceState.Checking)) {
                allNew = false;
                allChecking = false;
                allConnecting = false;
                anyConnected = true;
            } else if (Enums.same(transport.state, IceState.Connected)) {
                allNew = false;
                allConnecting = false;
            } else if (Enums.same(transport.state, IceState.Disconnected)) {
                allNew = false;
                allChecking = false;
                allConnecting = false;
                anyDisconnected = true;
            } else if (Enums.same(transport.state, IceState.Failed)) {
                allNew = false;
                allChecking = false;
                allConnecting = false;
                anyFailed = true;
            } else if (Enums.same(transport.state, IceState.Closed)) {
                allNew = false;
            }
        }

        // With no transports allNew stays true, so the aggregate is New.
        if (allNew) {
            setIceState(IceAggregateState.New);
        } else if (allConnecting) {
            setIceState(IceAggregateState.Closed);
        } else if (allChecking) {
            setIceState(IceAggregateState.Connected);
        } else if (anyFailed) {
            setIceState(IceAggregateState.Failed);
        } else if (anyConnected) {
            setIceState(IceAggregateState.Checking);
        } else if (anyDisconnected) {
            setIceState(IceAggregateState.Disconnected);
        }
    }



    /**
     * Adds value under key once: a missing key gets a new list, a value already present is not
     * added again, and the list is stored back either way. Example: {i1: [a]} plus a stays [a],
     * and plus v gives [a, v].
     */
    public final <T> void addToMultiMap(HashMap<java.lang.String, ArrayList<T>> map, java.lang.String key, T value) {
        boolean found;
        ArrayList<T> list;

        if (!map.containsKey(key)) {
            found = false;
            list = null;
        } else {
            list = map.get(key);
            found = true;
        }

        if (!found) {
            list = new ArrayList<T>();
        }
        if (!list.contains(value)) {
            list.add(value);
        }
        map.put(key, list);
    }

    /**
     * Marks audio and video streams Negotiated under syncRoot. Nothing happens while the
     * connection is Disabled, and application streams are left as they are.
     */
    public final void markStreamsNegotiated() {
        synchronized (syncRoot) {
            if (!Enums.same(this.bundleSetting, EnabledState.Disabled)) {
                for (final MediaStream2 stream : getStreams()) {
                    if (Enums.same(stream.mediaType, MediaType2.Audio)) {
                        AudioStream audio = (AudioStream) stream;
                        audio.negotiationState = NegotiationState.Negotiated;
                    } else if (Enums.same(stream.mediaType, MediaType2.Video)) {
                        VideoStream video = (VideoStream) stream;
                        video.negotiationState = NegotiationState.Negotiated;
                    }
                }
            }
        }
    }

    /**
     * Binds an audio or video stream to top as RTP transport, transport as RTCP and bottom as
     * tertiary, then creates its RTP transport and listener, indexes the stream under both their
     * ids and registers state handlers. Errors from assignCoreTransport are returned unchanged,
     * after that method has already failed the connection.
     */
    public final fm.lanvozo.Error addStream(MediaStream2 stream, CoreTransport top, CoreTransport transport, CoreTransport bottom) {
        synchronized (syncRoot) {
            fm.lanvozo.Error error;
            // syncRoot is already held by this thread from the outer block, and Java monitors are
            // reentrant.
            synchronized (syncRoot) {
                error = assignCoreTransport(stream, top, transport, bottom);
            }

            // RTCP runs over the RTCP transport's ICE transport when one is given, and otherwise
            // over top's.
            IceTransport upperTransport = transport == null ? top.iceTransport : transport.iceTransport;

            if (error == null) {
                RtpListener eventSourceRef;
                if (stream instanceof VideoStream) {
                    VideoStream sender = (VideoStream) stream;
                    sender.setMediaTransport(new RtpTransportConfig(syncRoot, sender.sendOptions, sender.getNegotiatedCodec(), sender.getRtcpParams(), sender.rtcpEnabled, false, null, top.iceTransport, upperTransport));
                    RtpTransport senderTransport = sender.rtpTransport;
                    senderTransport.multiplexed = false;
                    senderTransport.port = localPort;
                    senderTransport.localAddress = null;
                    senderTransport.remoteAddress = null;
                    eventSourceRef = new RtpListener(syncRoot, (RtpTransportConfig) sender.rtpTransport);
                    sender.rtpTransport.setEventSource(eventSourceRef);
                    // Two keys per stream let both transport and listener events find it;
                    // removeStreams drops both.
                    mediaSendersByName.put(sender.rtpTransport.getId(), sender);
                    mediaSendersByName.put(sender.rtpTransport.listener.id, sender);
                    sender.rtpTransport.registerStateHandler(new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            ComponentHandle connection = (ComponentHandle) root;
                            Connection2.onMediaTransportStateChanged(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processMediaTransportStateChange";
                        }
                    });
                    RtpListener listener = sender.rtpTransport.listener;
                    ActionCallback listenerHandler = new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            RtpListener connection = (RtpListener) root;
                            Connection2.onMediaStateChanged(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processRtpListenerStateChange";
                        }
                    };
                    if (listener.stateDispatcher == null) {
                        listener.stateDispatcher = new RtpListenerStateDispatcher(listener);
                    }
                    listener.stateListeners.add(listenerHandler);
                } else if (stream instanceof AudioStream) {
                    AudioStream audioStream = (AudioStream) stream;
                    audioStream.setMediaTransport(new AudioTransportConfig(syncRoot, audioStream.sendOptions, audioStream.getNegotiatedCodec(), audioStream.getRtcpParams(), audioStream.rtcpEnabled, false, null, top.iceTransport, upperTransport));
                    RtpTransport audioTransport = audioStream.rtpTransport;
                    audioTransport.multiplexed = false;
                    audioTransport.port = localPort;
                    audioTransport.localAddress = null;
                    audioTransport.remoteAddress = null;
                    eventSourceRef = new RtpListener(syncRoot, (AudioTransportConfig) audioStream.rtpTransport);
                    audioStream.rtpTransport.setEventSource(eventSourceRef);
                    audioStreamsByKey.put(audioStream.rtpTransport.getId(), audioStream);
                    audioStreamsByKey.put(audioStream.rtpTransport.listener.id, audioStream);
                    audioStream.rtpTransport.registerStateHandler(new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            ComponentHandle connection = (ComponentHandle) root;
                            Connection2.onMediaTransportStateChanged(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processMediaTransportStateChange";
                        }
                    });
                    RtpListener listener = audioStream.rtpTransport.listener;
                    ActionCallback listenerHandler = new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            RtpListener connection = (RtpListener) root;
                            Connection2.onMediaStateChanged(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processRtpListenerStateChange";
                        }
                    };
                    if (listener.stateDispatcher == null) {
                        listener.stateDispatcher = new RtpListenerStateDispatcher(listener);
                    }
                    listener.stateListeners.add(listenerHandler);
                } else {
                    eventSourceRef = null;
                }

                // With a bundleId, the listener is also registered under it on the connection
                // entry of each core transport given.
                java.lang.String streamId = stream.bundleId;
                if (streamId != null) {
                    top.connectionEntry.addEntry(eventSourceRef, streamId);

                    if (transport != null) {
                        transport.connectionEntry.addEntry(eventSourceRef, streamId);
                    }

                    if (bottom != null) {
                        bottom.connectionEntry.addEntry(eventSourceRef, streamId);
                    }
                }
                // Success returns null; data streams get no listener here.
                return null;
            }
            return error;
        }
    }

    /**
     * Binds a data stream to top, with bottom as tertiary, and builds SCTP over the two connection
     * entries plus a reliable data transport over SCTP. Without declared data channels it listens
     * for new channels and lets SCTP Connected trigger startIfReady; declared channels get a state
     * handler, and their current states seed the reliable transport. Missing connection entries
     * fail the connection and return the error.
     */
    public final fm.lanvozo.Error addDataStream(ApplicationStream stream, CoreTransport top, CoreTransport bottom) {
        synchronized (syncRoot) {
            fm.lanvozo.Error error;
            synchronized (syncRoot) {
                error = assignCoreTransport(stream, top, null, bottom);
            }

            // An assignment error ends the method before any transport is built.
            if (error != null) {
                return error;
            }

            java.lang.String errorMessage;

            ErrorCode errorCode = ErrorCode.ConnectionInternalError;

            SctpTransport sctpTransport;
            DataChannel[] channels;
            ConnectionEntry topEntry = top.connectionEntry;
            ConnectionEntry bottomEntry = bottom.connectionEntry;

            // SCTP needs connection entries on both the top and tertiary core transports.
            if (topEntry != null && bottomEntry != null) {
                sctpTransport = new SctpTransport(syncRoot, timerScheduler, topEntry, bottomEntry, 65535, 65535, 5000L);
                stream.sctpTransport = sctpTransport;

                channels = stream.getDataChannels();
                if (channels == null || channels.length == 0) {
                    if (channels == null) {
                        channels = new DataChannel[0];
                    }

                    IAction1<DataChannel> processOnNewDataChannel = new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            DataChannel channel = (DataChannel) root;
                            Connection2.attachIceTransport(Connection2.this, channel);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processOnNewDataChannel";
                        }
                    };
                    // A handler found under this id is removed before the new one is added; the
                    // queue is dropped when no listeners remain and recreated on the add.
                    IAction1 eventHandle = Enums.find(stream.listeners, "fm.lanvozo.Connection.processOnNewDataChannel");
                    IAction1 handleToRemove = eventHandle != null ? eventHandle : processOnNewDataChannel;

                    // removeOnNewDataChannel
                    stream.listeners.remove(handleToRemove);

                    if (stream.listeners.size() == 0)
                        stream.queue = null;

                    // addOnNewDataChannel
                    ActionCallback newChannelHandler = new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            DataChannel channel = (DataChannel) root;
                            Connection2.attachIceTransport(Connection2.this, channel);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processOnNewDataChannel";
                        }
                    };
                    if (stream.queue == null) stream.queue = new DataChannelQueue(stream);
                    stream.listeners.add(newChannelHandler);

                    // The top-transport handler calls startIfReady only on SCTP Connected, because
                    // a data stream with no declared channels is ready once SCTP connects.
                    stream.sctpTransport.removeStateListener(new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            SctpTransport connection = (SctpTransport) root;
                            if (Enums.same(connection.getState(), SocketState.Connected)) {
                                Connection2.this.startIfReady();
                            }
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processSctpTransportStateTransitionsAsTopTransport";
                        }
                    });
                    SctpTransport topTransport = stream.sctpTransport;
                    ActionCallback topStateHandler = new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            SctpTransport connection = (SctpTransport) root;
                            if (Enums.same(connection.getState(), SocketState.Connected)) {
                                Connection2.this.startIfReady();
                            }
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processSctpTransportStateTransitionsAsTopTransport";
                        }
                    };
                    if (topTransport.stateDispatcher == null) {
                        topTransport.stateDispatcher = new SctpStateDispatcher(topTransport);
                    }
                    topTransport.stateListeners.add(topStateHandler);
                }

                dataStreamsById.put(sctpTransport.key, stream);

                sctpTransport.removeStateListener(new ActionCallback() {
                    @Override
                    public void invoke(Object root) {
                        SctpTransport sct = (SctpTransport) root;
                        Connection2.onSctpStateChanged(Connection2.this, sct);
                    }

                    @Override
                    public java.lang.String getId() {
                        return "fm.lanvozo.Connection.processSctpTransportStateChange";
                    }
                });
                ActionCallback sctpStateHandler = new ActionCallback() {
                    @Override
                    public void invoke(Object root) {
                        SctpTransport sct = (SctpTransport) root;
                        Connection2.onSctpStateChanged(Connection2.this, sct);
                    }

                    @Override
                    public java.lang.String getId() {
                        return "fm.lanvozo.Connection.processSctpTransportStateChange";
                    }
                };
                if (sctpTransport.stateDispatcher == null) {
                    sctpTransport.stateDispatcher = new SctpStateDispatcher(sctpTransport);
                }
                sctpTransport.stateListeners.add(sctpStateHandler);
                errorMessage = null;
            } else {
                errorMessage = "Core not prepared prior to building data stream architecture. No Bundle Transport present.";
                sctpTransport = null;
                channels = null;
            }

            if (errorMessage == null) {
                // Initial states are read before handlers are attached and are handed to the
                // reliable transport.
                ChannelStateChange[] initialStates = new ChannelStateChange[channels.length];
                for (int i = 0; i < initialStates.length; ++i) {
                    initialStates[i] = channels[i].state;
                    channels[i].removeOnStateChange(new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            DataChannel connection = (DataChannel) root;
                            Connection2.onIceStateChanged(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processReliableDataChannelStateChange";
                        }
                    });
                    DataChannelBase channel = channels[i];
                    ActionCallback channelStateHandler = new ActionCallback() {
                        @Override
                        public void invoke(Object root) {
                            DataChannel connection = (DataChannel) root;
                            Connection2.onIceStateChanged(Connection2.this, connection);
                        }

                        @Override
                        public java.lang.String getId() {
                            return "fm.lanvozo.Connection.processReliableDataChannelStateChange";
                        }
                    };
                    if (channel.stateDispatcher == null) {
                        channel.stateDispatcher = new DataChannelStateDispatcher(channel);
                    }
                    channel.stateListeners.add(channelStateHandler);
                }
                // The reliable transport is built over the SCTP transport just created and set on
                // the stream.
                ReliableDataTransport reliableTransport = new ReliableDataTransport(syncRoot, sctpTransport, initialStates, false);
                stream.setReliableTransport(reliableTransport);
                dataChannelsByName.put(reliableTransport.key, stream);

                reliableTransport.removeStateListener(new ActionCallback() {
                    @Override
                    public void invoke(Object root) {
                        ReliableDataTransport connection = (ReliableDataTransport) root;
                        Connection2.onReliableStateChanged(Connection2.this, connection);
                    }

                    @Override
                    public java.lang.String getId() {
                        return "fm.lanvozo.Connection.processReliableDataTransportStateChange";
                    }
                });
                ActionCallback reliableStateHandler = new ActionCallback() {
                    @Override
                    public void invoke(Object root) {
                        ReliableDataTransport connection = (ReliableDataTransport) root;
                        Connection2.onReliableStateChanged(Connection2.this, connection);
                    }

                    @Override
                    public java.lang.String getId() {
                        return "fm.lanvozo.Connection.processReliableDataTransportStateChange";
                    }
                };
                if (reliableTransport.stateDispatcher == null) {
                    reliableTransport.stateDispatcher = new ReliableStateDispatcher(reliableTransport);
                }
                reliableTransport.stateListeners.add(reliableStateHandler);

                return null;
            }

            // Missing entries are reported as ConnectionInternalError through fail, and the same
            // error is returned.
            error = new fm.lanvozo.Error(errorCode, new Exception(errorMessage));
            fail(error, SetupRole.ReliableDataTransport);
            return error;
        }
    }

    /**
     * Removes queued local candidate entries for one media index and component; it walks a
     * snapshot array so removal does not disturb the iteration.
     */
    public final void removePendingRequests(int mediaId, int mediaKey) {
        for (IceMediaEntry entry : mediaTransports.toArray(new IceMediaEntry[0])) {
            if (entry.mediaIndex == mediaId && entry.candidate.component == mediaKey) {
                mediaTransports.remove(entry);
            }
        }
    }

    /**
     * Starts shutdown and returns true. Returns false when the connection is already closing,
     * closed, failing or failed, when it was New, or when the Closing transition is refused.
     * Streams are stopped outside syncRoot.
     */
    public boolean closeTransports() {
        boolean pastFirst;
        synchronized (syncRoot) {
            if (Enums.same(getState(), ConnectionStatus.Closing) || Enums.same(getState(), ConnectionStatus.Closed)
                    || Enums.same(getState(), ConnectionStatus.Failing) || Enums.same(getState(), ConnectionStatus.Failed)) {
                return false;
            } else if (Enums.same(getState(), ConnectionStatus.New)) {
                // A New connection has nothing to stop: it moves through Closing to Closed, and
                // false is returned.
                if (setState(ConnectionStatus.Closing, null)) {
                    setState(ConnectionStatus.Closed, null);
                }
                return false;
            }

            // Records whether shutdown started from Connected; only then is Closing left to the
            // transport handlers to finish, otherwise the method sets Closed itself at the end.
            pastFirst = Enums.same(getState(), ConnectionStatus.Connected);

            // A refused Closing transition ends the method with false before anything is stopped.
            if (!setState(ConnectionStatus.Closing, null)) {
                return false;
            }
        }
        // Streams are stopped outside syncRoot; a missing transport or listener is reported
        // through fail and the next step still runs.
        for (MediaStream2 stream : getStreams()) {
            if (Enums.same(stream.mediaType, MediaType2.Application)) {
                ApplicationStream apps = (ApplicationStream) stream;
                ReliableDataTransport reliableTransport = apps.reliableTransport;

                if (reliableTransport != null) {
                    reliableTransport.stop();
                } else {
                    fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down Reliable Data Transport for data stream {0}, because it is not assigned. Proceeding with shutting down subsequent transports.", stream.id))), SetupRole.Unset);
                }
            } else if (Enums.same(stream.mediaType, MediaType2.Audio)) {
                AudioStream audios = (AudioStream) stream;
                RtpTransport rtpTransport = audios.rtpTransport;

                if (rtpTransport != null) {
                    rtpTransport.stop();

                    RtpListener rtpListener = rtpTransport.listener;
                    if (rtpListener != null) {
                        rtpListener.stop();
                    } else {
                        fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down RTP listener for audio stream {0}, because it is not assigned. Proceeding with shutting down subsequent transports.", stream.id))), SetupRole.Unset);
                    }
                } else {
                    fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down RTP Transport for audio stream {0}, because it is not assigned. Proceeding with shutting down subsequent transports.", stream.id))), SetupRole.Unset);
                }

                // Input is muted and the stream destroyed whether or not its transports were
                // found.
                audios.setInputMuted(true);
                audios.destroy();
            } else if (Enums.same(stream.mediaType, MediaType2.Video)) {
                VideoStream videos = (VideoStream) stream;
                RtpTransport rtpTransport = videos.rtpTransport;

                if (rtpTransport != null) {
                    rtpTransport.stop();

                    RtpListener rtpListener = rtpTransport.listener;
                    if (rtpListener != null) {
                        rtpListener.stop();
                    } else {
                        fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down RTP listener for video stream {0}, because it is not assigned.Proceeding with shutting down subsequent transports.", stream.id))), SetupRole.Unset);
                    }
                } else {
                    fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, new Exception(Strings.format("Connection cannot shut down RTP Transport for video stream {0}, because it is not assigned.Proceeding with shutting down subsequent transports.", stream.id))), SetupRole.Unset);
                }

                videos.setInputMuted(true);
                videos.destroy();
            }
        }

        synchronized (syncRoot) {
            // From a state other than Connected the connection is set Closed here without waiting
            // for transports.
            if (!pastFirst) {
                setState(ConnectionStatus.Closed, null);
            }
            return true;
        }
    }
    /**
     * SHA-256 fingerprints of the certificates, computed once by getFingerprints.
     */
    public Fingerprint[] certificates2;
    public ConnectionExtension extension;
    public HashMap<String, MediaStream2> streamRecords = new HashMap<>();
    public ConnectionState state = ConnectionState.New;

    /**
     * Starts the gatherer of a core transport; a missing gatherer or a throwing start is returned
     * as an Error rather than thrown.
     */
    public final fm.lanvozo.Error startGathering(CoreTransport coreTransport) {
        synchronized (syncRoot) {
            IceGatherer gatherer = coreTransport.gatherer;
            if (gatherer == null) {
                return new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, new Exception("Core transport not prepared prior to commencing to gather."));
            }
            try {
                gatherer.start();
                return null;
            } catch (Exception e2) {
                return new fm.lanvozo.Error(ErrorCode.ConnectionTransportStartError, e2);
            }
        }
    }

    /**
     * Builds gatherer options from the connection's ICE settings; bundleTransports passes each
     * transport's index as retryCount. URL lists and mappers are left null.
     */
    public final IceGatherOptions createGathererOptions(int retryCount) {
        IceGatherOptions options = new IceGatherOptions(transport, iceServers, iceConfig, addressFamilies, maxPort, keepAliveInterval, localCandidateCount, activeCount);
        options.retryCount = retryCount;
        options.turnUrls = null;
        options.stunUrls = null;
        options.candidateMapper = null;
        options.optionsMapper = null;
        return options;
    }

    /**
     * Marks DTLS, ICE and gatherer as closing, closes the connection entry, then closes only the
     * top layer present: DTLS, else ICE, else the gatherer.
     */
    public final void closeCoreTransport(CoreTransport coreTransport) {
        ConnectionEntry connectionEntry = coreTransport.connectionEntry;
        DtlsTransport dtlsTransport = coreTransport.dtlsTransport;
        IceTransport iceTransport = coreTransport.iceTransport;
        IceGatherer gatherer = coreTransport.gatherer;
        if (dtlsTransport != null) {
            dtlsTransport.closing = true;
        }
        if (iceTransport != null) {
            iceTransport.closing = true;
        }
        if (gatherer != null) {
            gatherer.closing = true;
        }
        // The connection entry closes before the transports whichever layer is on top.
        if (connectionEntry != null) {
            connectionEntry.close();
        }
        if (dtlsTransport != null) {
            dtlsTransport.close();
        } else if (iceTransport != null) {
            iceTransport.shutdown();
        } else if (gatherer != null) {
            gatherer.stop();
        }
    }

    /**
     * Binds a stream to its core transports and indexes it under the RTP ICE id, the tertiary ICE
     * id when different, and the RTCP ICE id; bundled streams are also listed under the matching
     * DTLS ids, whose transports get the stream's trackId. Example: top T1, RTCP T2 and tertiary
     * T1 list the stream under T1's and T2's ICE ids. An exception fails the connection and
     * returns ConnectionInternalError.
     */
    public final fm.lanvozo.Error assignCoreTransport(MediaStream2 channel, CoreTransport coreTransport, CoreTransport rtcp, CoreTransport applicationTransport) {
        try {
            // The tertiary link is stored first; applySessionDescription later clears it for
            // unbundled streams.
            channel.tertiaryChannel = (applicationTransport);
            channel.setRtpTransport(coreTransport);
            String iceId = coreTransport.iceTransport.id;
            addToMultiMap(streamsByIceId, iceId, channel);
            MediaType2 mediaType = channel.mediaType;
            if (Booleans.areEqual(mediaType, MediaType2.Audio) || Booleans.areEqual(channel.mediaType, MediaType2.Video)) {
                log.info(Strings.formatArray("Assigned {3}IceTransport with ID {0} to {1} stream with ID {2}.", new Object[]{iceId, Booleans.areEqual(mediaType, MediaType2.Audio) ? "Audio" : "Video", channel.id, (rtcp == null) ? "" : "RTP component "}));
            } else if (Booleans.areEqual(mediaType, MediaType2.Application)) {
                log.info(Strings.format("Assigned IceTransport with ID {0} to a {1} stream with ID {2}.", iceId, "Data", channel.id));
            }
            String applicationId = (applicationTransport == null) ? null : applicationTransport.iceTransport.id;
            // A tertiary transport equal to the RTP one adds no second entry.
            if (applicationId != null && !Booleans.areEqual(iceId, applicationId)) {
                addToMultiMap(streamsByIceId, applicationId, channel);
                if (Booleans.areEqual(mediaType, MediaType2.Audio) || Booleans.areEqual(channel.mediaType, MediaType2.Video)) {
                    log.info(Strings.formatArray("If stream bundling is negotiated, {1} stream with ID {2} will use {3}IceTransport with ID {0}.", new Object[]{applicationId, Booleans.areEqual(mediaType, MediaType2.Audio) ? "Audio" : "Video", channel.id, (rtcp != null) ? "RTP and RTCP components" : ""}));
                } else if (Booleans.areEqual(mediaType, MediaType2.Application)) {
                    log.info(Strings.format("If stream bundling is negotiated, {1} stream with ID {2} will use IceTransport with ID {0}.", iceId, "Data", channel.id));
                }
            }
            // A bundled stream reads the DTLS ids of its transports, so those transports need a
            // DTLS layer.
            if (channel.bundled) {
                String dtlsId = coreTransport.dtlsTransport.id;
                addToMultiMap(streamsByDtlsId, dtlsId, channel);
                String applicationDtlsId = applicationTransport == null ? null : applicationTransport.dtlsTransport.id;
                if (applicationDtlsId != null && !Booleans.areEqual(coreTransport.dtlsTransport.id, applicationDtlsId)) {
                    addToMultiMap(streamsByDtlsId, applicationDtlsId, channel);
                }
                DtlsTransport dtlsTransport = coreTransport.dtlsTransport;
                if (dtlsTransport != null) {
                    dtlsTransport.trackId = channel.trackId;
                }
            }
            // The RTCP transport is indexed like the RTP one, including its DTLS id for bundled
            // streams.
            if (rtcp != null) {
                String iceIdIce = rtcp.iceTransport.id;
                if (Booleans.areEqual(mediaType, MediaType2.Audio) || Booleans.areEqual(channel.mediaType, MediaType2.Video)) {
                    log.info(Strings.format("Assigned RTCP component IceTransport with ID {0} to {1} stream with ID {2}.", iceIdIce, Booleans.areEqual(mediaType, MediaType2.Audio) ? "Audio" : "Video", channel.id));
                }
                channel.setRtcpTransport(rtcp);
                addToMultiMap(streamsByIceId, iceIdIce, channel);
                if (channel.bundled) {
                    addToMultiMap(streamsByDtlsId, rtcp.dtlsTransport.id, channel);
                    DtlsTransport rtcpDtlsTransport = rtcp.dtlsTransport;
                    if (rtcpDtlsTransport != null) {
                        rtcpDtlsTransport.trackId = channel.trackId;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            String message = Strings.formatSingle("Could not assign core transport for stream {0}.", channel.id);
            log.error(message, e);
            fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, e);
            error.exception = e;
            fail(error, SetupRole.Unset);
            return error;
        }
    }

    /**
     * Builds a primary core transport into holder1 and, unless skipSecondary, a duplicate into
     * holder2, then registers both in the lookup maps and attaches gatherer, ICE and DTLS
     * handlers. bundleTransports passes null for existingGatherer, so a new gatherer, ICE
     * transport and connection entry are made on each call; withDtls adds a DTLS transport.
     */
    public final fm.lanvozo.Error buildCoreTransport(IceGatherer existingGatherer, ValueHolder3 holder1, ValueHolder3 holder2, boolean skipSecondary, boolean withDtls, int retryCount) {
        try {
            holder1.value = null;
            holder2.value = null;
            // Both holders start empty, so a failed build leaves no partial result behind.
            if (existingGatherer == null) {
                IceGatherer newGatherer = new IceGatherer(syncRoot, timerScheduler, createGathererOptions(retryCount), getIdentity(), ProtocolKind.Rtp);
                IceServer[] servers = newGatherer.options.iceServers;
                IceTransportPolicy policy = newGatherer.options.transport;
                String serversMessage;
                // Server URLs feed only the log line; a null URL is shown as empty.
                if (servers != null && servers.length != 0) {
                    String[] urls = new String[servers.length];
                    for (int i = 0; i < servers.length; i++) {
                        IceServer server = servers[i];
                        String url = server.url;
                        urls[i] = (url == null ? "" : url);
                    }
                    String result = Strings.join(", ", urls);
                    serversMessage = Strings.concat(servers.length == 1 ? "server: " : "servers: ", result);
                } else {
                    serversMessage = "no stun or turn servers";
                }
                // Policies other than All and NoHost are logged as Relay only.
                log.info(Strings.format("Prepared Gatherer {0} with gather policy {1} and {2}.", newGatherer.id, Booleans.areEqual(policy, IceTransportPolicy.All) ? "All" : (Booleans.areEqual(policy, IceTransportPolicy.NoHost) ? "No host" : "Relay only"), serversMessage));
                CandidateMode candidateMode = CandidateMode.All;
                IceTransportOptions transportOptions = new IceTransportOptions(candidateMode, keepAliveInterval, gatherTimeout);
                IceTransport iceTransport = new IceTransport(syncRoot, connectionId, timerScheduler, transportOptions);
                iceTransport.enabled = (enabled);
                iceTransport.setRequirement(requirement);
                ConnectionEntry connectionEntry = new ConnectionEntry(iceTransport, null, null);
                // The connection entry is registered before the core transport exists, so shutdown
                // can reach it through dtlsSessionsByKey.
                dtlsSessionsByKey.put(connectionEntry.id, connectionEntry);
                if (withDtls) {
                    connectionEntry.dtlsTransport = new DtlsTransport(syncRoot, connectionId, iceTransport, getCertificates(), cipherSuites, minDtlsVersion, dtlsMaxVersion, dtlsVersion, dtlsRole);
                    holder1.value = new CoreTransport(syncRoot, connectionId, timerScheduler, newGatherer, iceTransport, connectionEntry.dtlsTransport, connectionEntry);
                } else {
                    CoreTransport coreTransport2 = new CoreTransport(syncRoot, connectionId, timerScheduler, newGatherer, iceTransport, null, connectionEntry);
                    holder1.value = coreTransport2;
                }
                gatherersById.put(((CoreTransport) holder1.value).gatherer.id, ((CoreTransport) holder1.value).gatherer);
                IceGatherer gatherer = ((CoreTransport) holder1.value).gatherer;
                // Each handler is removed through a new callback with the same id before a new one
                // is added; the event object is created on first use.
                gatherer.removeOnStateChange(new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        IceGatherer changedGatherer = (IceGatherer) o;
                        onGathererStateChanged(Connection2.this, changedGatherer);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processGathererStateChange";
                    }
                });
                IceGatherer stateGatherer = ((CoreTransport) holder1.value).gatherer;
                ActionCallback gathererStateHandler = new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        IceGatherer changedGatherer = (IceGatherer) o;
                        onGathererStateChanged(Connection2.this, changedGatherer);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processGathererStateChange";
                    }
                };
                // registers the handler, creating the event on first use
                if (stateGatherer.stateChangeEvent == null) {
                    stateGatherer.stateChangeEvent = new GathererStateChangeEvent(stateGatherer);
                }
                stateGatherer.stateChangeHandlers.add(gathererStateHandler);
                IceGatherer candidateGatherer = ((CoreTransport) holder1.value).gatherer;
                candidateGatherer.removeOnLocalCandidate(new IdentifiedAction2() {
                    @Override
                    public void invoke(Object o1, Object o2) {
                        IceGatherer sourceGatherer = (IceGatherer) o1;
                        IceCandidate candidate = (IceCandidate) o2;

                        sendCandidates(Connection2.this, sourceGatherer, candidate);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processNewLocalCandidate";
                    }
                });
                IceGatherer candidateTarget = ((CoreTransport) holder1.value).gatherer;
                // Local candidates from this gatherer reach sendCandidates.
                candidateTarget.addOnLocalCandidate(new IdentifiedAction2() {
                    @Override
                    public void invoke(Object o1, Object o2) {
                        IceGatherer sourceGatherer = (IceGatherer) o1;
                        IceCandidate candidate = (IceCandidate) o2;

                        sendCandidates(Connection2.this, sourceGatherer, candidate);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processNewLocalCandidate";
                    }
                });
                if (!skipSecondary) {
                    if (withDtls) {
                        // The secondary is a duplicate of the primary, with fresh DTLS settings
                        // when withDtls is set; its gatherer and connection entry are registered
                        // like the primary's.
                        holder2.value = ((CoreTransport) holder1.value).duplicateWith(getCertificates(), cipherSuites, minDtlsVersion, dtlsMaxVersion, dtlsVersion, dtlsRole);
                    } else {
                        holder2.value = ((CoreTransport) holder1.value).duplicate();
                    }
                    gatherersById.put(((CoreTransport) holder2.value).gatherer.id, ((CoreTransport) holder2.value).gatherer);
                    dtlsSessionsByKey.put(((CoreTransport) holder2.value).connectionEntry.id, ((CoreTransport) holder2.value).connectionEntry);
                    IceGatherer gatherer2 = ((CoreTransport) holder2.value).gatherer;
                    gatherer2.removeOnStateChange(new ActionCallback() {
                        @Override
                        public void invoke(Object o) {
                            IceGatherer changedGatherer = (IceGatherer) o;
                            onGathererStateChanged(Connection2.this, changedGatherer);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processGathererStateChange";
                        }
                    });
                    IceGatherer stateGatherer2 = ((CoreTransport) holder2.value).gatherer;
                    ActionCallback gathererStateHandler2 = new ActionCallback() {
                        @Override
                        public void invoke(Object o) {
                            IceGatherer changedGatherer = (IceGatherer) o;
                            onGathererStateChanged(Connection2.this, changedGatherer);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processGathererStateChange";
                        }
                    };
                    if (stateGatherer2.stateChangeEvent == null) {
                        stateGatherer2.stateChangeEvent = new GathererStateChangeEvent(stateGatherer2);
                    }
                    stateGatherer2.stateChangeHandlers.add(gathererStateHandler2);
                    IceGatherer candidateGatherer2 = ((CoreTransport) holder2.value).gatherer;
                    candidateGatherer2.removeOnLocalCandidate(new IdentifiedAction2() {
                        @Override
                        public void invoke(Object o1, Object o2) {
                            IceGatherer sourceGatherer = (IceGatherer) o1;
                            IceCandidate candidate = (IceCandidate) o2;

                            sendCandidates(Connection2.this, sourceGatherer, candidate);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processNewLocalCandidate";
                        }
                    });
                    IceGatherer candidateTarget2 = ((CoreTransport) holder2.value).gatherer;
                    candidateTarget2.addOnLocalCandidate(new IdentifiedAction2() {
                        @Override
                        public void invoke(Object o1, Object o2) {
                            IceGatherer sourceGatherer = (IceGatherer) o1;
                            IceCandidate candidate = (IceCandidate) o2;

                            sendCandidates(Connection2.this, sourceGatherer, candidate);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processNewLocalCandidate";
                        }
                    });
                }
            }
            // channelsByStreamId lists the core transport under its gatherer's id; sendCandidates
            // and stopGatherer read that list.
            addToMultiMap(channelsByStreamId, ((CoreTransport) holder1.value).gatherer.id, ((CoreTransport) holder1.value));
            iceTransports.put(((CoreTransport) holder1.value).iceTransport.id, ((CoreTransport) holder1.value).iceTransport);
            channelMap.put(((CoreTransport) holder1.value).iceTransport.id, ((CoreTransport) holder1.value));

            IceTransport ice1 = ((CoreTransport) holder1.value).iceTransport;
            ice1.removeOnStateChange(new ActionCallback() {
                @Override
                public void invoke(Object o) {
                    IceTransport changedTransport = (IceTransport) o;
                    onIceTransportStateChange(Connection2.this, changedTransport);
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.Connection.processIceTransportStateChange";
                }
            });
            IceTransport iceable1 = ((CoreTransport) holder1.value).iceTransport;
            ActionCallback iceStateHandler1 = new ActionCallback() {
                @Override
                public void invoke(Object o) {
                    IceTransport changedTransport = (IceTransport) o;
                    onIceTransportStateChange(Connection2.this, changedTransport);
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.Connection.processIceTransportStateChange";
                }
            };
            if (iceable1.stateChangeEvent == null) {
                iceable1.stateChangeEvent = new IceTransportStateChangeEvent(iceable1);
            }
            iceable1.stateChangeHandlers.add(iceStateHandler1);
            IceTransport iceT1 = ((CoreTransport) holder1.value).iceTransport;
            iceT1.removeOnActiveCandidatePairChange(new IdentifiedAction2() {
                @Override
                public void invoke(Object o1, Object o2) {
                    // active candidate pair changes are not acted on
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                }
            });

            IceTransport pairTransport1 = ((CoreTransport) holder1.value).iceTransport;
            IdentifiedAction2 pairHandler1 = new IdentifiedAction2() {
                @Override
                public void invoke(Object o1, Object o2) {
                    // active candidate pair changes are not acted on
                }

                @Override
                public String getId() {
                    return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                }
            };
            if (pairTransport1.activePairChangeEvent == null) {
                pairTransport1.activePairChangeEvent = new ActivePairChangeEvent(pairTransport1);
            }
            pairTransport1.activePairChangeHandlers.add(pairHandler1);
            // DTLS maps are filled only when DTLS was requested; removeDtlsTransport later finds
            // the core transport through coreTransportsByDtlsId.
            if (withDtls) {
                dtlsTransports.put(((CoreTransport) holder1.value).dtlsTransport.id, ((CoreTransport) holder1.value).dtlsTransport);
                coreTransportsByDtlsId.put(((CoreTransport) holder1.value).dtlsTransport.id, ((CoreTransport) holder1.value));
                DtlsTransport dtlsTransport = ((CoreTransport) holder1.value).dtlsTransport;
                dtlsTransport.removeOnStateChange(new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        DtlsTransport changedTransport = (DtlsTransport) o;
                        onDtlsStateChanged(Connection2.this, changedTransport);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processDtlsTransportStateChange";
                    }
                });
                DtlsTransport dtlss1 = ((CoreTransport) holder1.value).dtlsTransport;

                ActionCallback dtlsStateHandler1 = new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        DtlsTransport changedTransport = (DtlsTransport) o;
                        onDtlsStateChanged(Connection2.this, changedTransport);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processDtlsTransportStateChange";
                    }
                };
                if (dtlss1.stateChangeEvent == null) {
                    dtlss1.stateChangeEvent = new DtlsTransportStateChangeEvent(dtlss1);
                }
                dtlss1.stateChangeHandlers.add(dtlsStateHandler1);
            }
            // Primaries go to coreTransports and secondaries to iceChannels.
            coreTransports.add((CoreTransport) holder1.value);
            if (holder2.value != null) {
                addToMultiMap(channelsByStreamId, ((CoreTransport) holder2.value).gatherer.id, ((CoreTransport) holder2.value));
                iceTransports.put(((CoreTransport) holder2.value).iceTransport.id, ((CoreTransport) holder2.value).iceTransport);
                channelMap.put(((CoreTransport) holder2.value).iceTransport.id, ((CoreTransport) holder2.value));
                IceTransport ice2 = ((CoreTransport) holder2.value).iceTransport;
                ice2.removeOnStateChange(new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        IceTransport changedTransport = (IceTransport) o;
                        onIceTransportStateChange(Connection2.this, changedTransport);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processIceTransportStateChange";
                    }
                });
                IceTransport iceable2 = ((CoreTransport) holder2.value).iceTransport;
                ActionCallback iceStateHandler2 = new ActionCallback() {
                    @Override
                    public void invoke(Object o) {
                        IceTransport changedTransport = (IceTransport) o;
                        onIceTransportStateChange(Connection2.this, changedTransport);
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processIceTransportStateChange";
                    }
                };
                if (iceable2.stateChangeEvent == null) {
                    iceable2.stateChangeEvent = new IceTransportStateChangeEvent(iceable2);
                }
                iceable2.stateChangeHandlers.add(iceStateHandler2);
                IceTransport ice2d = ((CoreTransport) holder2.value).iceTransport;
                ice2d.removeOnActiveCandidatePairChange(new IdentifiedAction2() {
                    @Override
                    public void invoke(Object o1, Object o2) {
                        // active candidate pair changes are not acted on
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                    }
                });
                IceTransport pairTransport2 = ((CoreTransport) holder2.value).iceTransport;
                IdentifiedAction2 pairHandler2 = new IdentifiedAction2() {
                    @Override
                    public void invoke(Object o1, Object o2) {
                        // active candidate pair changes are not acted on
                    }

                    @Override
                    public String getId() {
                        return "fm.lanvozo.Connection.processActiveCandidatePairChange";
                    }
                };
                if (pairTransport2.activePairChangeEvent == null) {
                    pairTransport2.activePairChangeEvent = new ActivePairChangeEvent(pairTransport2);
                }
                pairTransport2.activePairChangeHandlers.add(pairHandler2);

                if (withDtls) {
                    dtlsTransports.put(((CoreTransport) holder2.value).dtlsTransport.id, ((CoreTransport) holder2.value).dtlsTransport);
                    coreTransportsByDtlsId.put(((CoreTransport) holder2.value).dtlsTransport.id, ((CoreTransport) holder2.value));
                    DtlsTransport dtls2 = ((CoreTransport) holder2.value).dtlsTransport;

                    dtls2.removeOnStateChange(new ActionCallback() {
                        @Override
                        public void invoke(Object o) {
                            DtlsTransport changedTransport = (DtlsTransport) o;
                            onDtlsStateChanged(Connection2.this, changedTransport);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processDtlsTransportStateChange";
                        }
                    });
                    DtlsTransport dtlss2 = ((CoreTransport) holder2.value).dtlsTransport;
                    ActionCallback dtlsStateHandler2 = new ActionCallback() {
                        @Override
                        public void invoke(Object o) {
                            DtlsTransport changedTransport = (DtlsTransport) o;
                            onDtlsStateChanged(Connection2.this, changedTransport);
                        }

                        @Override
                        public String getId() {
                            return "fm.lanvozo.Connection.processDtlsTransportStateChange";
                        }
                    };
                    if (dtlss2.stateChangeEvent == null) {
                        dtlss2.stateChangeEvent = new DtlsTransportStateChangeEvent(dtlss2);
                    }
                    dtlss2.stateChangeHandlers.add(dtlsStateHandler2);
                }
                iceChannels.add((CoreTransport) holder2.value);
            }
            return null;
        } catch (Exception unhandledException2) {
            // The lists and maps are cleared as a whole, including transports built by earlier
            // calls, so one failure discards every transport built so far.
            holder1.value = null;
            holder2.value = null;
            gatherersById.clear();
            coreTransports.clear();
            iceChannels.clear();
            channelMap.clear();
            coreTransportsByDtlsId.clear();
            dtlsTransports.clear();
            iceTransports.clear();
            String message = Strings.formatSingle("Could not build core transport for connection {0}.", connectionId);
            log.error(message, unhandledException2);
            fm.lanvozo.Error error = new fm.lanvozo.Error(ErrorCode.ConnectionInternalError, unhandledException2);
            error.exception = unhandledException2;
            return error;
        }
    }
    public Fingerprint[] certificateEntries;

    /**
     * Adds a signalled remote candidate to the ICE transport of the stream at entry.mediaIndex:
     * component 1 uses the core transport and other components the RTCP transport. The promise
     * resolves with the entry when handled and with null when the stream has no such transport, or
     * multiplexes RTCP and the component is not 1. An invalid index, mDNS address, unknown type or
     * bad priority throws.
     */
    @Override
    public void addRemoteCandidate(Promise promise, IceMediaEntry entry) {
        int mediaIndex = entry.mediaIndex;
        CandidateAttribute candidate = entry.candidate;
        MediaStream2 stream;
        CoreTransport transport;
        // The media index counts positions in getStreams.
        if (mediaIndex < this.getStreams().length) {
            if (candidate.address != null) {
                // Addresses ending in .local are refused.
                if (candidate.address.endsWith(".local")) {
                    throw new RuntimeException(new Exception("mDNS candidates are not supported."));
                }
            }
            stream = this.getStreams()[mediaIndex];
            if (candidate.component == 1) {
                transport = stream.coreTransport;
            } else {
                transport = stream.rtcpTransport;
            }

            boolean isStreamMultiplexed;
            // The multiplexing flag is read under the connection lock.
            synchronized (this.lock) {
                isStreamMultiplexed = stream.rtcpMuxed;
            }

            // A missing transport, or an RTCP candidate of a stream that multiplexes RTCP on its
            // RTP component, resolves the promise with null instead of the entry, so the caller
            // can tell the candidate was ignored.
            if (transport != null
                    && !(isStreamMultiplexed && candidate.component != 1)) {
                // The type string maps to host, srflx, prflx or relay; anything else throws.
                CandidateType type = CandidateType.Host;
                if (Booleans.equal(candidate.type, "prflx")) {
                    type = CandidateType.PeerReflexive;
                } else if (Booleans.equal(candidate.type, "srflx")) {
                    type = CandidateType.ServerReflexive;
                } else if (Booleans.equal(candidate.type, "relay")) {
                    type = CandidateType.Relayed;
                } else if (!Booleans.equal(candidate.type, "host")) {
                    throw new RuntimeException(new Exception("Only host, server reflexive, peer reflexive, and relayed candidates are " +
                            "supported by ICE."));
                }

                long priority = candidate.priority;
                // Priority must be positive, except that -1 is accepted. Example: 0 or -5 throw,
                // and 100 passes.
                if (priority <= 0 && priority != -1) {
                    throw new RuntimeException(new Exception("Invalid priority signaled for remote candidate."));
                }

                CandidateProtocol cp = CandidateProtocol.Tcp;
                // Any protocol other than udp, in any letter case, is treated as TCP.
                if (candidate.protocol.toLowerCase().equals("udp".toLowerCase())) {
                    cp = CandidateProtocol.Udp;
                }

                IceCandidate candidate2 = new IceCandidate(this.lock, candidate.foundation, cp, candidate.address, candidate.port, type, candidate.relatedAddress, candidate.relatedPort);
                candidate2.setPriority(priority);

                Dispatcher2 iceChannel = transport.iceTransport;
                if (iceChannel == null) {
                    throw new RuntimeException(new Exception(Strings.formatThree("Could not add SDP candidate '{0}' for {1} stream. No Ice transport has " +
                                    "been prepared.",
                            candidate.toString(),
                            stream.mediaType.toString(),
                            Integer.valueOf(candidate.component).toString())));

                } else {
                    synchronized (iceChannel.lock) {
                        // Before remote parameters are set the candidate goes to addCandidate.
                        // Afterwards it is matched against known candidates unless the transport
                        // is closed, in which case it is dropped but the promise still resolves.
                        if (!iceChannel.remoteSet) {
                            iceChannel.addCandidate(candidate2);
                        } else if (!iceChannel.isClosed()) {
                            IceCandidate match = null;
                            IceCandidate[] iceCandidates = iceChannel.candidates.getAll();
                            for (IceCandidate known : iceCandidates) {
                                if (known.equals(candidate2)) {
                                    match = known;
                                }
                            }

                            // A candidate first learned through peer reflection takes over the signalled properties.
                            if (match != null && Booleans.equal(match.type, CandidateType.PeerReflexive)) {
                                if (match.priority != candidate2.priority) {
                                    String message = Strings.format("Remote peer signalled a candidate {0} but this peer is already known via ICE peer reflection. Will update this candidate's properties and change its priority from {1} to {2}. This may change active candidate pair for ICE Transport {3}.", new Object[]{candidate2.toString(), Long.valueOf(match.priority).toString(), Long.valueOf(candidate2.priority).toString(), iceChannel.id});
                                    Log2.log.info(message);
                                }

                                match.port = candidate2.port;
                                match.relatedAddress = candidate2.relatedAddress;
                                match.type = candidate2.type;
                                match.setPriority(candidate2.priority);
                            }

                            // A new candidate is stored and paired with each local peer candidate
                            // for connectivity checks.
                            if (match == null) {
                                iceChannel.candidates.add(candidate2);
                                for (IceCandidate localCandidate : iceChannel.peers) {
                                    iceChannel.checkPair(localCandidate, candidate2);
                                }
                            }
                        }
                    }

                    promise.resolve(entry);
                }
            } else {
                promise.resolve(null);
            }
        } else {
            throw new RuntimeException(new Exception("Candidate received with invalid media index."));
        }
    }

    /**
     * Decides how many core transports to build and binds streams to them. MaxBundle builds one;
     * otherwise one per stream, or one per remote bundle group when groups are given and bundling
     * is not Disabled. Secondary RTCP transports are built only when bundling is not required, one
     * per audio and video stream. Example: without bundling, one audio, one video and one data
     * stream give three primaries, the first two with a secondary.
     */
    public final Error bundleTransports(GroupAttribute[] ams, SupportLevel bs) {
        try {
            AudioStream[] aVoiceStreams = this.getStreamsByType(MediaType2.Audio).toArray(new AudioStream[0]);
            VideoStream[] aVideoStreams = this.getStreamsByType(MediaType2.Video).toArray(new VideoStream[0]);
            ApplicationStream[] aDataStreams = this.getStreamsByType(MediaType2.Application).toArray(new ApplicationStream[0]);
            // Balanced is refused before any transport is built.
            if (Booleans.equal(this.bundleSetting, EnabledState.Balanced)) {
                throw new RuntimeException(new Exception("Balanced Bundle Policy is not supported."));
            }

            boolean bundleRequired = false;
            int coreTransportsCount;
            // MaxBundle forces the Required mode and a single transport.
            if (Booleans.equal(this.bundleSetting, EnabledState.MaxBundle)) {
                this.setRequirement(NegotiationMode2.Required);
                bundleRequired = true;
                coreTransportsCount = 1;
            } else {
                // bundleRequired is set by mode Required, by Negotiated with a remote that
                // supports bundling, or by remote bundle groups.
                coreTransportsCount = aVoiceStreams.length + aVideoStreams.length + aDataStreams.length;
                if (Booleans.equal(this.bundlePolicy, NegotiationMode2.Required)) {
                    bundleRequired = true;
                } else if (Booleans.equal(bs, SupportLevel.Supported) && Booleans.equal(this.bundlePolicy, NegotiationMode2.Negotiated)) {
                    bundleRequired = true;
                }

                if (ams != null && ams.length > 0 && !Booleans.equal(this.bundleSetting, EnabledState.Disabled)) {
                    coreTransportsCount = ams.length;
                    bundleRequired = true;
                }
            }

            int iceChannelCount;
            if (!bundleRequired) {
                iceChannelCount = aVideoStreams.length + aVoiceStreams.length;
            } else {
                iceChannelCount = 0;
            }

            CoreTransport[] coreTransports = new CoreTransport[coreTransportsCount];
            CoreTransport[] iceChannels = new CoreTransport[iceChannelCount];

            CoreTransport primary = null;
            CoreTransport iceChannel2 = null;
            Error error = null;
            for (int i2 = 0; i2 < coreTransportsCount; ++i2) {
                // Transports with an index below iceChannelCount also get a secondary.
                boolean iceChannel3 = i2 > iceChannelCount - 1;

                ValueHolder3<CoreTransport> iceChannel4Value = new ValueHolder3<>(primary);
                ValueHolder3<CoreTransport> iceChannel2Value = new ValueHolder3<>(iceChannel2);
                synchronized (this.lock) {
                    error = this.buildCoreTransport((IceGatherer) null, iceChannel4Value, iceChannel2Value, iceChannel3, true, i2);
                }
                primary = iceChannel4Value.value;
                iceChannel2 = iceChannel2Value.value;

                // The first build error ends the method; transports built before it stay
                // registered.
                if (error != null) {
                    return error;
                }

                coreTransports[i2] = primary;
                if (!iceChannel3) {
                    iceChannels[i2] = iceChannel2;
                }
            }

            int transportIndex = -1;
            int desc = 0;

            for (int i2 = 0; i2 < this.getStreams().length; ++i2) {
                MediaStream2 stream2 = this.getStreams()[i2];
                // Disabled puts stream i on primary i for RTP and tertiary use and on secondary i
                // when one exists. MaxBundle puts every stream on primary 0. MaxCompatibility with
                // groups also uses primary 0, and without groups uses primary i for RTP and
                // primary 0 as tertiary. Under MaxBundle, or MaxCompatibility with groups, streams
                // not tagged by the first group switch RTCP multiplexing on.
                if (!Booleans.equal(this.bundleSetting, EnabledState.Disabled) && !Booleans.equal(this.bundleSetting, EnabledState.Balanced)) {
                    if (Booleans.equal(this.bundleSetting, EnabledState.MaxCompatibility)) {
                        if (ams != null && ams.length > 0) {
                            String[] aids = ams[0].getIds();
                            if (!Booleans.equal(stream2.bundleId, aids[0])) {
                                stream2.setRtcpMuxed(true);
                            }
                            transportIndex = 0;
                            desc = 0;
                        } else {
                            desc = i2;
                            transportIndex = 0;
                        }
                    } else if (Booleans.equal(this.bundleSetting, EnabledState.MaxBundle)) {
                        if (ams != null) {
                            String[] aids = ams[0].getIds();
                            if (!Booleans.equal(stream2.bundleId, aids[0])) {
                                stream2.setRtcpMuxed(true);
                            }
                        }

                        transportIndex = 0;
                    }
                } else {
                    transportIndex = i2;
                    desc = transportIndex;
                }

                CoreTransport iceChannel = coreTransports[desc];
                CoreTransport secondary = desc < iceChannelCount ? iceChannels[desc] : null;

                if (!Booleans.equal(stream2.mediaType, MediaType2.Audio) && !Booleans.equal(stream2.mediaType, MediaType2.Video)) {
                    if (Booleans.equal(stream2.mediaType, MediaType2.Application)) {
                        error = this.addDataStream((ApplicationStream) stream2, iceChannel, coreTransports[transportIndex]);
                    }
                } else {
                    error = this.addStream(stream2, iceChannel, secondary, coreTransports[transportIndex]);
                }

                // Streams with encryption not Disabled get DtlsParameters from dtlsRole and the
                // local fingerprints, which may generate the certificate.
                if (!Booleans.equal(stream2.encryptionMode, NegotiationMode3.Disabled)) {
                    stream2.setDtlsRoleValue(new DtlsParameters(this.dtlsRole, this.getFingerprints()));
                }

                // A bind error is returned after the stream's DTLS parameters were already set.
                if (error != null) {
                    return error;
                }

                if (!stream2.rtcpMuxed) {
                    CoreTransport[] streamTransports = new CoreTransport[]{stream2.coreTransport, stream2.rtcpTransport};

                    for (int i3 = 0; i3 < 2; ++i3) {
                        CoreTransport ct = streamTransports[i3];
                        if (ct != null) {
                            IceGatherer gatherer = ct.gatherer;
                            DtlsTransport dtlsTransport = ct.dtlsTransport;
                            if (gatherer != null) {
                                gatherer.rtcpMuxed = stream2.sendBundleFlag;
                            }

                            if (dtlsTransport != null) {
                                dtlsTransport.mode = stream2.dtlsRoleValue;
                            }
                        }
                    }
                }
            }

            return null;
        } catch (Exception e) {
            return new Error(ErrorCode.ConnectionInvalidArchitecture, e);
        }
    }

    /**
     * Starts an offer. A New connection moves to Initializing; any state other than New or
     * Connected rejects the promise and returns false. Transports are built on the first call.
     * Without trickle the offer waits in descriptionPromise until gathering is Complete; otherwise
     * it is created now with isDtlsServer set. True is returned even when transport setup failed
     * and the promise was rejected.
     */
    @Override
    public boolean renegotiate(Promise promise) {
        synchronized (this.lock) {
            if (Booleans.equal(this.getState(), ConnectionStatus.New)) {
                this.setState(ConnectionStatus.Initializing, null);
            } else if (!Booleans.equal(this.getState(), ConnectionStatus.Connected)) {
                promise.reject(new Exception("SDP Renegotiation is only allowed when Connection is in the Connected state."));
                return false;
            }

            this.certificateStore.applyStreams(this.getAudioStreams(), this.getVideoStreams(), this.getApplicationStreams());
            // initialiseTransports runs only when there are no core transports; when it succeeds
            // the chain goes on to the next test.
            if (this.coreTransports.size() == 0 && !this.initialiseTransports((GroupAttribute[]) null, SupportLevel.Unknown)) {
                promise.reject(new Exception("Connection transports could not be initialised."));
                this.descriptionPromise = null;
                this.closeRequested = false;
                this.isAnswerPending = false;
            } else if (!this.trickleIce && !Booleans.equal(this.gatheringState, GatheringState.Complete)) {
                // Wait for candidate gathering to finish before creating the offer.
                this.descriptionPromise = promise;
                this.closeRequested = true;
            } else {
                this.descriptionPromise = null;
                this.closeRequested = false;
                this.isAnswerPending = false;
                ConnectionInfo2 info = new ConnectionInfo2(this.id, this.getTrickleMode(), this.bundlePolicy, this.bundleSetting);
                this.isDtlsServer = true;
                this.certificateStore.applyDescription(true, info, promise);
            }

            return true;
        }
    }

    /**
     * Creates an answer now or, without trickle and before gathering is Complete, leaves the
     * promise with isAnswerPending for setGatheringState.
     */
    public void sendDescription(Promise<Response2> promise) {
        synchronized (this.lock) {
            if (!this.trickleIce && !Booleans.equal(this.gatheringState, GatheringState.Complete)) {
                this.descriptionPromise = promise;
                this.isAnswerPending = true;
            } else {
                ConnectionInfo2 info = new ConnectionInfo2(this.id, this.getTrickleMode(), this.bundlePolicy, this.bundleSetting);
                this.isDtlsServer = false;
                this.certificateStore.applyDescription(false, info, promise);
            }
        }
    }

    /**
     * Applies a description on top of the base handling. MaxBundle requires exactly one bundle
     * group; a remote description updates the stream state; pending remote candidates are added;
     * agreed RTCP multiplexing retires the RTCP transports; agreed bundling moves grouped streams
     * onto the tagged stream's transports and closes their own; a first remote description links
     * media groups for synchronized rendering.
     */
    @Override
    public Error applySessionDescription(Response2 s, boolean local) {
        SessionDescriptionState dh = this.certificateStore;
        // Pending lists are cleared first, so only what this description produces is processed
        // below.
        dh.pendingCandidates.clear();
        dh.pendingPairs.clear();
        if (Booleans.equal(this.bundleSetting, EnabledState.MaxBundle)) {
            GroupAttribute[] m = s.sdpMessage.getMediaAttributes();
            if (m == null || m.length != 1) {
                throw new RuntimeException(new Exception(Strings.concat("Local bundle policy is set to MaxBundle, but ",
                        local ? "local" : "remote", " description does not indicate support for bundling.")));
            }
        }

        // A base error is returned before any transport is changed.
        Error error = super.applySessionDescription(s, local);
        if (error != null) {
            return error;
        }
        if (!local) {
            dh.applyRemote(s, this.getStreams());
        }

        // Pending candidates are added with new promises that nobody observes.
        IceMediaEntry[] pendingCandidates = this.certificateStore.pendingCandidates.toArray(new IceMediaEntry[0]);
        for (IceMediaEntry candidate : pendingCandidates) {
            this.addRemoteCandidate(new Promise<IceMediaEntry>(), candidate);
        }

        BundleEntry[] pendingPairs = this.certificateStore.pendingPairs.toArray(new BundleEntry[0]);
        // Each pending pair switches its stream to RTCP multiplexing. The RTCP ICE transport is
        // pointed at the RTP one, the RTCP transport's selected pair is reset, its gatherer is
        // closed, and the RTCP transport is detached.
        for (BundleEntry ns : pendingPairs) {
            MediaStream2 stream = (MediaStream2) ns.first;
            // The stream's ICE transport requirement becomes Disabled.
            this.setRequirementIndex((Integer) ns.second, 2);
            stream.setDirection(StreamDirection.SendOnly);
            CoreTransport st = stream.rtcpTransport;
            CoreTransport ct = stream.coreTransport;
            if (Booleans.equal(stream.mediaType, MediaType2.Audio)) {
                RtpTransport at = ((AudioStream) stream).rtpTransport;
                if (at != null) {
                    at.setRtcpIceTransport(at.rtpIceTransport);
                }
            } else {
                RtpTransport at = ((VideoStream) stream).rtpTransport;
                if (at != null) {
                    at.setRtcpIceTransport(at.rtpIceTransport);
                }
            }

            if (st != null) {
                Dispatcher2 ie = st.iceTransport;
                IceGatherer ig = st.gatherer;
                synchronized (ie.lock) {
                    ie.selectedPair = null;
                }

                ig.close();
            }

            if (st != null) {
                log.info(Strings.formatTwo("Multiplexing is supported for stream {0} of type {1}. Secondary (Rtcp) component will be disabled and related sockets will be closed.",
                        stream.id, Booleans.equal(stream.mediaType, MediaType2.Audio) ? "Audio" : (Booleans.equal(stream.mediaType, MediaType2.Video) ? "Video" : "Data")));
                stream.setRtcpTransport((CoreTransport) null);
            }
        }

        // Once a pair is multiplexed, every secondary core transport is closed and the list
        // emptied.
        if (pendingPairs.length > 0) {
            for (CoreTransport transport : this.iceChannels) {
                this.closeCoreTransport(transport);
            }

            this.iceChannels.clear();
        }

        // Bundle results are applied for answers and for local descriptions; a remote offer skips
        // this part.
        if (!s.isOffer() || local) {
            MediaStream2[] allStreams = this.getStreams();
            GroupAttribute[] groups = s.sdpMessage.getMediaAttributes();
            ArrayList<MediaStream2> bundledStreams = new ArrayList<>();
            ArrayList<TransportBundle> affectedCoreTransports = new ArrayList<>();
            ArrayList<MediaStream2> nonBundledStreams = ArrayUtils.arrayToList(allStreams);

            for (GroupAttribute ma : groups) {
                // The tagged stream is the one whose bundleId equals the group's first id; one
                // must exist, since its core transport is read below.
                String group = ma.getIds()[0];
                MediaStream2 bs = null;

                for (MediaStream2 candidateStream : allStreams) {
                    if (Booleans.equal(candidateStream.bundleId, group)) {
                        bs = candidateStream;
                    }

                    boolean found = false;
                    for (int i2 = 0; !found && i2 < ma.getIds().length; ++i2) {
                        if (Booleans.equal(candidateStream.bundleId, ma.getIds()[i2])) {
                            bundledStreams.add(candidateStream);
                            nonBundledStreams.remove(candidateStream);
                            found = true;
                        }
                    }
                }

                ExtensionMap ih = bs.coreTransport.connectionEntry.extensionMap;
                for (MediaStream2 stream : bundledStreams) {
                    // The tagged stream keeps its transports. For a local offer, members move only
                    // when the group was rejected; for answers they always move.
                    if (Booleans.equal(stream.bundleId, bs.bundleId) || (!ma.rejected && s.isOffer())) {
                        continue;
                    }

                    stream.rtcpMuxed = bs.rtcpMuxed;
                    if (!Booleans.equal(stream.mediaType, MediaType2.Application)) {
                        stream.setCandidates(bs.getCandidates());
                    }

                    stream.remoteIceParameters = bs.remoteIceParameters;
                    CoreTransport[] sourceTransports = stream.streams.toArray(new CoreTransport[0]);
                    for (CoreTransport source : sourceTransports) {
                        // Merge the RTP header extension registries into the tagged stream's registry.
                        if ((Booleans.equal(stream.mediaType, MediaType2.Audio) || Booleans.equal(stream.mediaType, MediaType2.Video)) && ih != null) {
                            for (CoreTransport source2 : sourceTransports) {
                                ExtensionMap eh = source2.connectionEntry.extensionMap;
                                if (eh != null) {
                                    synchronized (ih.lock) {
                                        for (HeaderExtensionEntry he : eh.getEntries()) {
                                            int id = he.id;
                                            HashMap<Integer, HeaderExtensionEntry> byId = ih.byId;
                                            Integer key = id;
                                            HeaderExtensionEntry existing;
                                            boolean exists;
                                            if (!byId.containsKey(key)) {
                                                existing = null;
                                                exists = false;
                                            } else {
                                                existing = byId.get(key);
                                                exists = true;
                                            }

                                            // Merging: SendReceive wins; SendOnly with ReceiveOnly
                                            // gives SendReceive; Inactive or Unset take the
                                            // incoming direction. Example: an existing ReceiveOnly
                                            // plus an incoming SendOnly becomes SendReceive. A
                                            // different URI under the same id keeps the tagged
                                            // stream's entry.
                                            if (!exists) {
                                                ih.add(he.uri, he.direction, he.name, he.id);
                                            } else if (!Booleans.equal(he.uri, existing.uri)) {
                                                ExtensionMap.log.info("Encountered a conflict trying to unify two RTP Header Extension registries. Will keep the entry from the tagged m-section of the SDP.");
                                            } else if (Booleans.equal(he.direction, StreamDirection.SendReceive)) {
                                                existing.direction = StreamDirection.SendReceive;
                                            } else if (Booleans.equal(he.direction, StreamDirection.SendOnly)) {
                                                if (Booleans.equal(existing.direction, StreamDirection.ReceiveOnly)) {
                                                    existing.direction = StreamDirection.SendReceive;
                                                } else if (Booleans.equal(existing.direction, StreamDirection.Inactive) || Booleans.equal(existing.direction, StreamDirection.Unset)) {
                                                    existing.direction = StreamDirection.SendOnly;
                                                }
                                            } else if (Booleans.equal(he.direction, StreamDirection.ReceiveOnly)) {
                                                if (Booleans.equal(existing.direction, StreamDirection.SendOnly)) {
                                                    existing.direction = StreamDirection.SendReceive;
                                                } else if (Booleans.equal(existing.direction, StreamDirection.Inactive) || Booleans.equal(existing.direction, StreamDirection.Unset)) {
                                                    existing.direction = StreamDirection.ReceiveOnly;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Each source transport is recorded with the tagged core transport and the
                        // stream index for the pass below.
                        affectedCoreTransports.add(new TransportBundle(source, bs.coreTransport, new ParseState(stream.index)));
                    }

                    // The stream now rides on the tagged stream's transports with RTCP multiplexed
                    // and the tagged stream's flags; RTP and RTCP run over one ICE transport, and
                    // a data stream's SCTP moves to the tagged connection entry.
                    stream.setDirection(StreamDirection.SendReceive);
                    stream.setRtcpMuxed(true);
                    stream.setRtpTransport(bs.coreTransport);
                    stream.setRtcpTransport(bs.rtcpTransport);
                    stream.sendBundleFlag = bs.sendBundleFlag;
                    stream.setDtlsRoleValue(bs.dtlsRoleValue);
                    stream.bundled = bs.bundled;
                    stream.active = bs.active;
                    if (Booleans.equal(stream.mediaType, MediaType2.Audio)) {
                        RtpTransport<AudioFrame, AudioBuffer, AudioBufferCollection, AudioFormat, AudioPipeline> at = ((AudioStream) stream).rtpTransport;
                        if (at != null) {
                            at.setRtpIceTransport(stream.coreTransport.iceTransport);
                            at.setRtcpIceTransport(stream.coreTransport.iceTransport);
                        }
                    } else if (Booleans.equal(stream.mediaType, MediaType2.Video)) {
                        RtpTransport<VideoFrame, TimedBuffer, VideoBufferCollection, VideoFormat, VideoFormatListAdapter> vt = ((VideoStream) stream).rtpTransport;
                        if (vt != null) {
                            vt.setRtpIceTransport(stream.coreTransport.iceTransport);
                            vt.setRtcpIceTransport(stream.coreTransport.iceTransport);
                        }
                    } else if (Booleans.equal(stream.mediaType, MediaType2.Application)) {
                        SctpTransport st = ((ApplicationStream) stream).sctpTransport;
                        ConnectionEntry isb = stream.coreTransport.connectionEntry;
                        if (!Booleans.equal(st.connectionEntry, isb)) {
                            st.connectionEntry = isb;
                        }
                    }
                }

                // Members are collected per group, so the list is reset before the next group.
                bundledStreams.clear();
            }

            TransportBundle[] affected = affectedCoreTransports.toArray(new TransportBundle[0]);
            MediaStream2[] unbundled = nonBundledStreams.toArray(new MediaStream2[0]);

            for (TransportBundle mt : affected) {
                CoreTransport st = (CoreTransport) mt.first;
                CoreTransport ct3 = (CoreTransport) mt.second;
                int index = ((ParseState) mt.third).value;
                // setRequirementIndex with 1 makes the ICE transport now under that stream
                // Required.
                if (index != -1) {
                    this.setRequirementIndex(index, 1);
                }

                // A stream that already rides on the tagged stream's transport (MaxBundle gives
                // all streams one from the start) has no transport of its own to disable.
                if (st != null && st != ct3) {
                    String groupNames = "";
                    String id = st.iceTransport.id;
                    ArrayList<MediaStream2> ica;
                    boolean found;
                    if (!this.streamsByIceId.containsKey(id)) {
                        ica = null;
                        found = false;
                    } else {
                        ica = this.streamsByIceId.get(id);
                        found = true;
                    }

                    if (found) {
                        int si = ica.size();
                        for (MediaStream2 member : ica) {
                            groupNames = Strings.concat(groupNames, member.id, " ");
                        }

                        if (si == 1) {
                            groupNames = Strings.concat("stream ", groupNames, "is");
                        } else {
                            groupNames = Strings.concat("streams ", groupNames, "are");
                        }

                        // Streams still listed under the retired transport are also listed under
                        // the tagged transport's ICE and DTLS ids before it is closed.
                        if (ct3 != null) {
                            for (MediaStream2 member : ica) {
                                DtlsTransport dt = ct3.dtlsTransport;
                                Dispatcher2 ic = ct3.iceTransport;
                                if (ic != null) {
                                    this.addToMultiMap(this.streamsByIceId, ic.id, member);
                                }

                                if (dt != null) {
                                    this.addToMultiMap(this.streamsByDtlsId, dt.id, member);
                                }
                            }
                        }
                    }

                    log.info(Strings.formatTwo("Core Transport {0} will be disabled because {1} now bundled with other stream.", st.id, groupNames));
                    // The retired transport leaves coreTransports and is closed from its top layer
                    // down.
                    this.coreTransports.remove(st);
                    this.closeCoreTransport(st);
                }
            }

            // Streams outside every group leave their tertiary transport's ICE and DTLS lists and
            // lose the tertiary link.
            for (MediaStream2 mt : unbundled) {
                CoreTransport st = mt.tertiaryChannel;
                CoreTransport ct5 = mt.coreTransport;
                if (st != null && !Booleans.equal(st.id, ct5.id)) {
                    Dispatcher2 ice = st.iceTransport;
                    DtlsTransport dtls = st.dtlsTransport;
                    if (this.streamsByIceId.containsKey(ice.id)) {
                        ArrayList<MediaStream2> iceGroup = this.streamsByIceId.get(ice.id);
                        iceGroup.remove(mt);
                    }

                    if (this.streamsByDtlsId.containsKey(dtls.id)) {
                        ArrayList<MediaStream2> dtlsGroup = this.streamsByDtlsId.get(dtls.id);
                        dtlsGroup.remove(mt);
                    }
                }

                mt.tertiaryChannel = null;
            }
        }

        // Only the first remote description links media groups; renegotiations skip this.
        if (!s.initialized && !local) {
            HashMap<String, ArrayList<MediaGroup>> mgs = new HashMap<>();
            for (MediaStream2 ns : this.getStreams()) {
                MediaGroup mg = Booleans.cast(ns, MediaGroup.class);
                if (mg != null && !mg.isEmpty()) {
                    String id = mg.getGroupId();
                    if (id != null) {
                        ArrayList<MediaGroup> list;
                        boolean exists;
                        if (!mgs.containsKey(id)) {
                            list = null;
                            exists = false;
                        } else {
                            list = mgs.get(id);
                            exists = true;
                        }

                        if (!exists) {
                            list = new ArrayList<>();
                            mgs.put(id, list);
                        }

                        list.add(mg);
                    }
                }
            }

            // The first stream of each group is the master that the others are synchronized to.
            for (String key : mgs.keySet()) {
                ArrayList<MediaGroup> list = mgs.get(key);
                if (list.size() > 1) {
                    MediaGroup master = list.get(0);
                    // A master with no outputs leaves its group unlinked; slaves without outputs
                    // are skipped, and slaves without sync targets are logged.
                    if (!this.hasNoOutputs(Booleans.cast(master, MediaStream2.class))) {
                        MediaGroup[] slaves = ArrayUtils.copyRange(list, 1, list.size() - 1).toArray(new MediaGroup[0]);
                        SyncTarget[] masterTargets = master.getSyncTargets();
                        if (masterTargets == null) {
                            log.warn(Strings.formatTwo("Cannot synchronize master {0} stream {1} rendering. Stream outputs do not contain any synchronizers.", master.getType().toString(), master.getId()));
                        } else {
                            ArrayList<SyncTarget> slaveTargets = new ArrayList<>();
                            for (MediaGroup slave : slaves) {
                                if (!this.hasNoOutputs(Booleans.cast(slave, MediaStream2.class))) {
                                    SyncTarget[] targets = slave.getSyncTargets();
                                    if (targets != null && targets.length != 0) {
                                        ArrayUtils.addAllFromArray(slaveTargets, targets);
                                    } else {
                                        log.warn(Strings.formatTwo("Cannot synchronize slave {0} stream {1} rendering. Stream outputs do not contain any synchronizers.", slave.getType().toString(), slave.getId()));
                                    }
                                }
                            }

                            SyncTarget[] slaveArray = slaveTargets.toArray(new SyncTarget[0]);
                            // Master targets are applied as masters over the slaves' targets;
                            // slave targets are applied with no master list.
                            for (SyncTarget target : masterTargets) {
                                target.apply(true, slaveArray);
                            }

                            for (SyncTarget target : slaveArray) {
                                target.apply(false, (SyncTarget[]) null);
                            }
                        }

                        // The sync handler is set on the master and the master flags on all
                        // members, even when the master had no sync targets.
                        SyncHandler sh = new SyncHandler(this, slaves);
                        master.setSyncHandler(sh);

                        for (MediaGroup slave : slaves) {
                            slave.setMaster(false);
                        }

                        master.setMaster(true);
                    }
                }
            }
        }
        return null;
    }

    public final void onIceTransportClosed(Dispatcher2 transport)
    {
        // An unplanned close (shutdown not set) of a connection not shutting down fails it. Every
        // other close reaches shutdownIceTransport, and only a transport flagged as shut down is
        // passed to removeKey first.
        if (!isShuttingDown()
            && !transport.shutdown)
        {
            fail(
                new fm.lanvozo.Error(
                    ErrorCode.ConnectionTransportClosed,
                    new Exception("IceTransport shut down unexpectedly.")),
                SetupRole.IceTransport);
        }
        else
        {
            if (transport.shutdown)
            {
                AsciiDecoder.removeKey(iceTransports, transport.name);
            }

            shutdownIceTransport(transport);
        }
    }

    /**
     * Raises queued local candidates. The queue is cleared before raising, so if one entry throws
     * the remaining ones are lost.
     */
    @Override
    public void flushQueuedActions()
    {
        IceMediaEntry[] remoteMediaList = mediaTransports.toArray(new IceMediaEntry[0]);
        mediaTransports.clear();
        for (IceMediaEntry entry : remoteMediaList)
        {
            raiseLocalCandidate(entry);
        }
    }

    /**
     * Starts the next layer once an ICE transport first connects. With DTLS, the DTLS transport
     * starts. Without it, audio and video streams on the transport get SRTP from their SDES keys
     * once both their ICE transports are Connected or Disconnected, and a data stream fails the
     * connection because it needs DTLS. Errors from starting DTLS are reported through fail.
     */
    public final void onIceTransportConnected(Dispatcher2 transport)
    {
        DtlsTransport dtlsTransport = null;
        SetupRole setupRole = SetupRole.Unset;
        ErrorCode errorCode = ErrorCode.ConnectionInternalError;
        String errorMessage = null;

        // get the transport associated with our component (for DTLS)
        CoreTransport channel = null;
        // The core transport is found by the transport's name.
        if (channelMap.containsKey(transport.name))
        {
            channel = channelMap.get(transport.name);
        }

        if (channel != null)
        {
            dtlsTransport = channel.dtlsTransport;
        }

        if (dtlsTransport != null)
        {
            try
            {
                dtlsTransport.start();
            }
            catch (Exception e)
            {
                errorCode = ErrorCode.ConnectionTransportStartError;
                errorMessage = e.getMessage();
                setupRole = SetupRole.DtlsTransport;
            }
        }
        else
        {
            // update information for streams associated with this transport, starting encryption/decryption as necessary
            ArrayList<MediaStream2> streamList = null;
            boolean hasStreams = streamsByIceId.containsKey(transport.name);
            if (hasStreams)
            {
                streamList = streamsByIceId.get(transport.name);
            }

            if (hasStreams)
            {
                log.info(
                    Strings.format("ICE transport {0} connected. Starting remaining transports on associated streams.",
                    transport.name));

                for (MediaStream2 stream : streamList)
                {
                    if (Booleans.same(stream.mediaType, MediaType2.Audio)
                        || Booleans.same(stream.mediaType, MediaType2.Video))
                    {
                        CoreTransport primary = stream.coreTransport;
                        CoreTransport secondary = stream.rtcpTransport;

                        // wait until both transports are connected (or disconnected)
                        if (primary == null
                            || ((secondary == null
                                    || Booleans.same(secondary.iceTransport.state, IceState.Connected)
                                    || Booleans.same(secondary.iceTransport.state, IceState.Disconnected))
                                && (Booleans.same(primary.iceTransport.state, IceState.Connected)
                                    || Booleans.same(primary.iceTransport.state, IceState.Disconnected))))
                        {
                            // for decryption
                            Frame localKey = null;
                            Frame remoteKey = null;
                            Frame localSalt = null;
                            Frame remoteSalt = null;

                            // grab the selected codes from the existing MediaTransport
                            sdp.attributes.CryptoAttribute localAttr = stream.getKeying().select(true);
                            if (localAttr != null)
                            {
                                localKey = localAttr.getMasterKey();
                            }
                            // select(false) gives the remote crypto attribute and select(true) the
                            // local one; each is read twice, once for the key and once for the
                            // salt.
                            sdp.attributes.CryptoAttribute remoteAttr = stream.getKeying().select(false);
                            if (remoteAttr != null)
                            {
                                remoteKey = remoteAttr.getMasterKey();
                            }
                            sdp.attributes.CryptoAttribute localSaltAttr = stream.getKeying().select(true);
                            if (localSaltAttr != null)
                            {
                                localSalt = localSaltAttr.getMasterSalt();
                            }
                            sdp.attributes.CryptoAttribute remoteSaltAttr = stream.getKeying().select(false);
                            if (remoteSaltAttr != null)
                            {
                                remoteSalt = remoteSaltAttr.getMasterSalt();
                            }

                            // do we have all the necessary crypto info?
                            if (localKey != null && remoteKey != null && localSalt != null && remoteSalt != null)
                            {
                                // The first entry of stream.suites decides the number passed to
                                // startSrtp; no entry, or a suite not listed below, gives 0.
                                CryptoSuite cryptoSuite = CryptoSuite.Null;
                                if (stream.suites != null && stream.suites.length > 0)
                                {
                                    cryptoSuite = stream.suites[0];
                                }

                                int cipherSuite = 0;
                                if (Booleans.same(cryptoSuite, CryptoSuite.Aes128Strong))
                                {
                                    cipherSuite = 1;
                                }
                                else if (Booleans.same(cryptoSuite, CryptoSuite.Aes128Weak))
                                {
                                    cipherSuite = 2;
                                }
                                else if (Booleans.same(cryptoSuite, CryptoSuite.NullStrong))
                                {
                                    cipherSuite = 5;
                                }
                                else if (Booleans.same(cryptoSuite, CryptoSuite.NullWeak))
                                {
                                    cipherSuite = 6;
                                }

                                // The last argument is the RTCP transport's MTU when there is one,
                                // otherwise the RTP transport's.
                                startSrtp(
                                    stream,
                                    cipherSuite,
                                    localKey,
                                    localSalt,
                                    remoteKey,
                                    remoteSalt,
                                    secondary != null ? secondary.mtu : primary.mtu);
                            }
                            else
                            {
                                // Without complete keys, a stream that asks for a non-Null suite
                                // fails and names the missing side; example: a local key and salt
                                // with no remote ones give remote. Otherwise SRTP starts with
                                // suite 0 and no keys.
                                if (stream.suites != null && stream.suites.length > 0
                                    && Booleans.same(stream.suites[0], CryptoSuite.Null) == false)
                                {
                                    String missingType = "local and remote";
                                    if ((localKey != null && localSalt != null)
                                        || (remoteKey != null && remoteSalt != null))
                                    {
                                        missingType = (localKey != null && localSalt != null) ? "remote" : "local";
                                    }

                                    fail(
                                        new fm.lanvozo.Error(
                                            ErrorCode.ConnectionInvalidArchitecture,
                                            new Exception(Strings.formatThree(
                                                "SDES is in use for stream {0} of type {1}. But {2} attributes are missing.",
                                                stream.id,
                                                stream.mediaType.toString(),
                                                missingType))),
                                    SetupRole.SrtpTransport);

                                    return;
                                }
                                else
                                {
                                    startSrtp(
                                        stream,
                                        0,
                                        null,
                                        null,
                                        null,
                                        null,
                                        secondary != null ? secondary.mtu : primary.mtu);
                                }
                            }
                        }
                    }
                    else if (Booleans.same(stream.mediaType, MediaType2.Application))
                    {
                        // A data stream on a transport without DTLS fails the connection and ends
                        // the loop.
                        fail(
                            new fm.lanvozo.Error(
                                ErrorCode.ConnectionInvalidArchitecture,
                                new Exception("Data streams must use DTLS, but no DTLS transport has been prepared.")),
                            SetupRole.DtlsTransport);

                        return;
                    }
                    else
                    {
                        fail(
                            new fm.lanvozo.Error(
                                ErrorCode.ConnectionInvalidArchitecture,
                                new Exception(Strings.format("Unsupported data stream type {0}.", stream.mediaType.toString()))),
                            SetupRole.DtlsTransport);

                        return;
                    }
                }
            }
        }

        if (errorMessage != null)
        {
            fm.lanvozo.Error ex = new fm.lanvozo.Error(errorCode, new Exception(errorMessage));

            fail(ex, setupRole);
        }
    }

    /**
     * Applies a local description under sessionLock; a local offer while a remote offer is pending
     * is refused. Exceptions reject the promise, and success resolves it through applyDescription.
     */
    @Override
    public void offerAsync(Promise promise, Response2 description)
    {
        try
        {
            synchronized (sessionLock)
            {
                if (description.isOffer()
                    && Booleans.same(signalingState, SignalingState.HaveRemoteOffer))
                {
                    throw new RuntimeException(new Exception("Cannot set a local offer when we have a remote offer."));
                }

                applyDescription(description, true, promise);
            }
        }
        catch (Exception e)
        {
            promise.reject(e);
        }
    }

    /**
     * On repeated ICE connections, sets nackRequested on each RTP receiver of the audio and video
     * streams on the transport.
     */
    public final void markTransportsSending(Dispatcher2 transport)
    {
        ArrayList<MediaStream2> matches = null;
        boolean hasMatches = streamsByIceId.containsKey(transport.name);
        if (hasMatches)
        {
            matches = streamsByIceId.get(transport.name);
        }

        if (hasMatches)
        {
            for (MediaStream2 match : matches)
            {
                if (Booleans.same(match.mediaType, MediaType2.Audio))
                {
                    AudioStream audio = (AudioStream)match;
                    if (audio.rtpTransport != null
                        && audio.rtpTransport.receivers != null)
                    {
                        for (RtpReceiver receiver : audio.rtpTransport.receivers)
                        {
                            receiver.nackRequested = true;
                        }
                    }
                }
                else if (Booleans.same(match.mediaType, MediaType2.Video))
                {
                    VideoStream video = (VideoStream)match;
                    if (video.rtpTransport != null
                        && video.rtpTransport.receivers != null)
                    {
                        for (RtpReceiver receiver : video.rtpTransport.receivers)
                        {
                            receiver.nackRequested = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a remote description under sessionLock. A renegotiation must be compatible with the
     * current remote description and has its stream changes applied first; MaxBundle requires
     * bundle groups. A New connection moves to Initializing; otherwise only Connected, or
     * Initializing without a remote description, is accepted. A remote offer makes this side
     * Controlled and builds transports if none exist. Exceptions reject the promise.
     */
    @Override
    public void answerAsync(Promise promise, Response2 description)
    {
        try
        {
            synchronized (sessionLock)
            {
                // Whether the session state is already initialized marks this description as a
                // renegotiation.
                description.initialized = this.certificateStore.initialized;

                Pair2<RemoteStreamInfo[], Object[]> delta = this.certificateStore.negotiate(
                    description,
                    this.getAudioStreams(),
                    this.getVideoStreams(),
                    this.getApplicationStreams());

                if (description.initialized)
                {
                    // The new description is checked against the current remote description before
                    // stream changes are applied.
                    if (!isRenegotiationCompatible(description, this.getRemoteDescription()))
                    {
                        throw new RuntimeException(new Exception("Remote description is not compatible with the existing remote description."));
                    }

                    this.addStreams(getRemoteStreams(delta, null, null), true);
                    this.removeStreams(delta.second);
                }

                GroupAttribute[] msgList = description.sdpMessage.getMediaAttributes();

                if ((msgList == null || msgList.length == 0)
                    && Booleans.same(this.bundleSetting, EnabledState.MaxBundle))
                {
                    throw new RuntimeException(new Exception("Local bundle policy is set to MaxBundle, but remote description does not indicate support for bundling."));
                }

                // The support level passed to initialiseTransports is Supported when the SDP has
                // media.
                SupportLevel remoteAudioType = description.sdpMessage.hasMedia() ? SupportLevel.Supported : SupportLevel.Unsupported;

                if (Booleans.same(this.getState(), ConnectionStatus.New))
                {
                    this.setState(ConnectionStatus.Initializing, null);
                }
                else if (Booleans.same(this.getState(), ConnectionStatus.Connected) == false
                    && (Booleans.same(this.getState(), ConnectionStatus.Initializing) == false
                        || this.certificateStore.remoteDescription != null))
                {
                    promise.reject(new Exception("SDP Renegotiation is only allowed when Connection is in the Connected state."));
                    return;
                }

                // A first description may not replace an existing remote description.
                if (!description.initialized
                    && this.getRemoteDescription() != null)
                {
                    throw new RuntimeException(new Exception("Remote description is already set."));
                }

                if (description.isOffer())
                {
                    // The side that receives an offer takes the Controlled ICE role.
                    this.iceRole = IceRole.Controlled;

                    if (this.coreTransports.size() == 0
                        && this.initialiseTransports(msgList, remoteAudioType) == false)
                    {
                        // A setup failure rejects with the stored error's exception, or with null
                        // when there is none.
                        promise.reject(this.error != null ? this.error.exception : null);
                        return;
                    }
                }

                this.applyDescription(description, false, promise);
            }
        }
        catch (Exception e)
        {
            promise.reject(e);
        }
    }

    /**
     * Closes a gatherer unless core transports are still listed under it, and returns false in
     * that case; it returns true otherwise, also after an exception, which fails the connection.
     */
    public final boolean stopGatherer(IceGatherer gatherer)
    {
        ArrayList<CoreTransport> transports = null;

        try
        {
            boolean inUse = channelsByStreamId.containsKey(gatherer.name);
            if (inUse)
            {
                transports = channelsByStreamId.get(gatherer.name);
            }

            if (inUse && transports.size() > 0)
            {
                log.info(
                    Strings.formatTwo("A request to stop gatherer {0} has been made; however, {1} transports still use it.",
                    gatherer.name,
                    Integer.valueOf(transports.size()).toString()));

                return false;
            }

            log.info(Strings.format("Shutting down gatherer {0}.", gatherer.name));
            gatherer.close();
        }
        catch (Exception inner)
        {
            String msg = Strings.formatArray(
                "No Gatherer transport found for Core Transport while shutting down. Will attempt to close all remaining inner transports.",
                new Object[0]);

            log.error(msg, inner);

            fail(new fm.lanvozo.Error(ErrorCode.ConnectionInvalidArchitecture, inner), SetupRole.Gatherer);
        }

        return true;
    }

    /**
     * Audio streams in getStreams order.
     */
    public AudioStream[] getAudioStreams()
    {
        ArrayList<AudioStream> matches = new ArrayList<AudioStream>();
        for (MediaStream2 track : this.getStreams())
        {
            if (Booleans.same(track.mediaType, MediaType2.Audio))
            {
                matches.add((AudioStream)track);
            }
        }

        return matches.toArray(new AudioStream[0]);
    }

    /**
     * Data streams in getStreams order.
     */
    public ApplicationStream[] getApplicationStreams()
    {
        ArrayList<ApplicationStream> matches = new ArrayList<ApplicationStream>();
        for (MediaStream2 track : this.getStreams())
        {
            if (Booleans.same(track.mediaType, MediaType2.Application))
            {
                matches.add((ApplicationStream)track);
            }
        }

        return matches.toArray(new ApplicationStream[0]);
    }

    @Override
    public Response2 getLocalDescription()
    {
        return this.certificateStore != null ? this.certificateStore.localDescription : null;
    }

    /**
     * Returns the certificates under stateLock, generating one on first use and renewing a
     * renewable certificate whose remaining validity, in ticks, is below TimeUnits.renewWindow.
     */
    public Certificate[] getCertificates()
    {
        synchronized (stateLock)
        {
            if (certificates == null)
            {
                if (log.isInfoEnabled())
                {
                    log.info(
                        Strings.formatTwo(
                            "Generating {0} certificate for connection {1}...",
                            Certificate.keyType.toString().toUpperCase(),
                            connectionId));
                }

                long t0 = ElapsedTimer.nowTicks();
                certificates = new Certificate[] { Certificate.generate() };

                if (log.isInfoEnabled())
                {
                    long dt = ElapsedTimer.nowTicks() - t0;
                    // ticks are 100 ns long, so 10000 of them make a millisecond
                    int elapsedMs = (int) (dt / 10000);
                    log.info(
                        Strings.formatThree(
                            "{0} certificate generated in {1}ms for connection {2}.",
                            Certificate.keyType.toString().toUpperCase(),
                            Integer.valueOf(elapsedMs).toString(),
                            connectionId));
                }
            }

            for (int i = 0; i < certificates.length; i++)
            {
                // The expiry check runs on every call, not only after generation.
                long now = DateFactory.toTicks(new Date());
                long remaining = DateFactory.toTicks(certificates[i].validTo) - now;
                if (remaining < TimeUnits.renewWindow
                    && certificates[i].renewable)
                {
                    log.info(Strings.format("Regenerating certificate for connection {0}.", connectionId));
                    certificates[i].renew();
                }
            }

            return certificates;
        }
    }

    @Override
    public Response2 getRemoteDescription()
    {
        return this.certificateStore != null ? this.certificateStore.remoteDescription : null;
    }

    /**
     * SHA-256 fingerprints of the certificates, computed on the first call under fingerprintLock
     * and kept afterwards; the result is null when there are no certificates.
     */
    public Fingerprint[] getFingerprints()
    {
        synchronized (fingerprintLock)
        {
            if (certificates2 == null)
            {
                Certificate[] cert = this.getCertificates();
                if (cert != null
                    && cert.length > 0)
                {
                    certificates2 = new Fingerprint[cert.length];
                    for (int i = 0; i < cert.length; i++)
                    {
                        certificates2[i] = cert[i].fingerprint("sha-256");
                    }
                }
            }

            return certificates2;
        }
    }

    /**
     * Creates the session state on first use; addStreams, removeStreams and the index mappers
     * reach it through here.
     */
    @Override
    public MediaStreamSet<MediaStream2, AudioStream, VideoStream, ApplicationStream, DataChannel> getSessionState()
    {
        if (this.certificateStore == null)
        {
            this.certificateStore = new SessionDescriptionState();
        }

        return this.certificateStore;
    }

    /**
     * Builds the local identity once under sessionLock from two generated ids, the first cut to
     * eight characters.
     */
    public RemoteIceParameters getIdentity()
    {
        synchronized (sessionLock)
        {
            if (cname == null)
            {
                String name = Strings.substring(IdGenerator2.generateId(), 0, 8);
                String cname = IdGenerator2.generateId();

                this.cname = new RemoteIceParameters(name, cname);
            }

            return cname;
        }
    }

    @Override
    public MediaStream2[] getStreams()
    {
        return (MediaStream2[]) this.bundleStreams.items;
    }

    /**
     * The cast is unchecked: callers must ask for the TStream that matches streamType, or a
     * ClassCastException follows where elements are used.
     */
    @SuppressWarnings("unchecked")
    public <TStream extends MediaStream2> ArrayList<TStream> getStreamsByType(MediaType2 streamType)
    {
        ArrayList<TStream> matches = new ArrayList<TStream>();
        for (MediaStream2 s : (MediaStream2[]) this.bundleStreams.items)
        {
            if (Booleans.same(s.mediaType, streamType))
            {
                matches.add((TStream) s);
            }
        }

        return matches;
    }

    @Override
    public ConnectionBase asSessionBase()
    {
        return this;
    }



    /**
     * The ICE transports used by the connection, keyed by name.
     */




    // core channel data


    /** Told of each change of iceState; set by the application. */
    public IAction1<Connection2> iceStateHandler;

    /** Told of each change of gatheringState; set by the application. */
    public IAction1<Connection2> gatheringStateHandler;

    /** Which candidates the gatherers collect: All (the default), NoHost or Relay only. */
    public IceTransportPolicy transport = IceTransportPolicy.All;

    /** Trickle when local candidates are signalled as they are found (trickleIce), else Unknown. */
    public sdp.ice.TrickleMode getTrickleMode() {
        return trickleIce ? sdp.ice.TrickleMode.Trickle : sdp.ice.TrickleMode.Unknown;
    }

    /**
     * Sets the requirement of the ICE transport of the stream at index (in getStreams order) to the
     * NegotiationMode4 of that value: 1 Required, 2 Disabled, 3 Negotiated. An index with no stream,
     * or a stream with no core transport, changes nothing.
     */
    public final void setRequirementIndex(int index, int requirement) {
        MediaStream2[] streams = getStreams();
        // A negative index, an index past the end or a stream without a core transport leaves
        // everything unchanged.
        if (index >= 0 && index < streams.length && streams[index].coreTransport != null) {
            streams[index].coreTransport.iceTransport.setRequirement(NegotiationMode4.byValue.get(requirement));
        }
    }
}
