package app.transport;

import fm.lanvozo.IAction0;
import fm.lanvozo.MediaStreamInfo;

import java.util.ArrayList;
import java.util.Collections;

import java.util.UUID;

/**
 * Base of a connection's media streams: the kind of media, its id, its direction and what the
 * remote side told about it.
 */
public abstract class MediaStream2 {
    public final String id = UUID.randomUUID().toString().replace("-", "");

    public MediaType2 mediaType;

    /** The stream's media id (a=mid) in the session description. */
    public String bundleId;

    public StreamDirection direction;

    /** The stream's position (m-line index) in the session description. */
    public int index;

    /** The transport that carries this stream, and the remote side's ICE parameters for it. */
    public CoreTransport coreTransport;
    public RemoteIceParameters remoteIceParameters;

    /** The local candidates raised for this stream. */
    public final ArrayList<IceMediaEntry> localCandidates = new ArrayList<IceMediaEntry>();

    public boolean closed;

    public void close() {
        closed = true;
    }

    /**
     * The remote side's view of this stream (its direction and whether its sender muted it).
     */
    public MediaStreamInfo remoteInfo;

    /**
     * True when the local input of this stream is muted.
     */
    public boolean inputMuted;

    /** Actions raised together by the stream (see ActionBroadcaster2). */
    public final ArrayList<IAction0> actions = new ArrayList<IAction0>();

    protected MediaStream2(MediaType2 mediaType, boolean sends, boolean receives) {
        this.mediaType = mediaType;
        if (sends && receives) {
            direction = StreamDirection.SendReceive;
        } else if (sends) {
            direction = StreamDirection.SendOnly;
        } else if (receives) {
            direction = StreamDirection.ReceiveOnly;
        } else {
            direction = StreamDirection.Inactive;
        }
    }

    public String getId() {
        return id;
    }

    public StreamDirection getDirection() {
        return direction;
    }

    public void setDirection(StreamDirection direction) {
        this.direction = direction;
    }

    public boolean getInputMuted() {
        return inputMuted;
    }

    public void setInputMuted(boolean inputMuted) {
        this.inputMuted = inputMuted;
    }

    /**
     * The encoding the media server last asked this stream for (an "update" message), and the
     * server's last meta of it.
     */
    public fm.lanvozo.EncodingInfo currentEncoding;
    public TokenMeta meta;

    public void applyEncoding(fm.lanvozo.EncodingInfo encoding) {
        this.currentEncoding = encoding;
    }

    public void applyMeta(TokenMeta meta) {
        this.meta = meta;
    }

    /**
     * The core transports beside coreTransport (the RTP component): the RTCP component where RTCP
     * is not multiplexed, and the transport the stream moves to if bundling is negotiated
     * (tertiaryChannel). streams lists the stream's own RTP and RTCP core transports, each once,
     * so that a stream bundled onto another can have them closed.
     */
    public CoreTransport rtcpTransport;
    public CoreTransport tertiaryChannel;
    public final ArrayList<CoreTransport> streams = new ArrayList<CoreTransport>();

    public void setRtpTransport(CoreTransport transport) {
        coreTransport = replaceTransport(coreTransport, transport, rtcpTransport);
    }

    public void setRtcpTransport(CoreTransport transport) {
        rtcpTransport = replaceTransport(rtcpTransport, transport, coreTransport);
    }

    private CoreTransport replaceTransport(CoreTransport old, CoreTransport transport,
            CoreTransport other) {
        if (old != null && old != other) {
            streams.remove(old);
        }
        if (transport != null && !streams.contains(transport)) {
            streams.add(transport);
        }
        return transport;
    }

    /**
     * Whether RTCP shares the RTP component (rtcp-mux), as WebRTC peers do unless a stream is set
     * otherwise; the connection builds its core transports with DTLS when a stream has it.
     */
    public boolean rtcpMuxed = true;

    public void setRtcpMuxed(boolean rtcpMuxed) {
        this.rtcpMuxed = rtcpMuxed;
    }

    /**
     * The connection this stream belongs to: its id (null until the stream is added to one), the
     * connection's identity and lock, and the bundle policy the connection gives the stream.
     */
    public Long connectionId;
    public RemoteIceParameters identity;
    public Object lock = new Object();
    public EnabledState context;

    /** Actions the stream raises when a connection takes it on with a new lock. */
    public void onAttached() {
        new ActionBroadcaster2(this).invoke();
    }

    public boolean enabled;
    public boolean active;
    public boolean primary;
    /**
     * Whether the stream's transports run DTLS, so that the connection indexes the stream by its
     * DTLS transport: the connection's encryption requirement (Required at first) sets it for
     * audio and video; data streams always run over DTLS.
     */
    public boolean bundled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The ICE and DTLS setup of the stream: the ICE role it asks for (iceRole, when
     * iceRoleAssigned is false the connection takes it over), its encryption policy, whether it
     * can and must run over DTLS, the remote side's DTLS parameters, the DTLS role its transports
     * take (from its local DTLS parameters), the flag its gatherers get and the DTLS transport's
     * track id.
     */
    public IceRole iceRole;
    public boolean iceRoleAssigned;
    public NegotiationMode3 encryptionMode = NegotiationMode3.Negotiated;
    public boolean dtlsSupported = true;
    public boolean dtlsRequired;
    public DtlsParameters remoteDtlsParameters;
    public ConnectionRole dtlsRoleValue;
    public DtlsParameters localDtlsParameters;
    public boolean sendBundleFlag;
    public String trackId;

    public void setDtlsRoleValue(ConnectionRole dtlsRoleValue) {
        this.dtlsRoleValue = dtlsRoleValue;
    }

    public void setDtlsRoleValue(DtlsParameters localDtlsParameters) {
        this.localDtlsParameters = localDtlsParameters;
        setDtlsRoleValue(localDtlsParameters.role);
    }

    /** The SRTP suites negotiated through SDES, in order of preference, and the SDES keying. */
    public CryptoSuite[] suites;
    public final SdesKeying keying = new SdesKeying();

    public SdesKeying getKeying() {
        return keying;
    }

    public IceMediaEntry[] getCandidates() {
        return localCandidates.toArray(new IceMediaEntry[0]);
    }

    public void setCandidates(IceMediaEntry[] candidates) {
        localCandidates.clear();
        if (candidates != null) {
            Collections.addAll(localCandidates, candidates);
        }
    }
}
