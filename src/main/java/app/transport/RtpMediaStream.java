package app.transport;

import fm.lanvozo.MediaFrame;

import fm.lanvozo.IAction1;
import fm.lanvozo.MediaControlFrame;
import fm.lanvozo.MediaFormat;

import sdp.rtcp.RtcpFeedbackAttribute;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

/**
 * An RTP media stream (audio or video) with its RTP transport, its media id (mid) and the RTP
 * header extensions negotiated for it.
 */
public abstract class RtpMediaStream extends RtpStreamBase {
    public RtpTransport rtpTransport;

    public String mediaId;

    public ExtensionMap headerExtensionMap = new ExtensionMap();

    protected RtpMediaStream(MediaType2 mediaType, boolean sends, boolean receives) {
        super(mediaType, sends, receives);
    }

    /** The local id negotiated for the media id header extension, or 0 when there is none. */
    public int getMidExtensionId() {
        for (HeaderExtensionEntry entry : headerExtensionMap.getEntries()) {
            if (entry.type == HeaderExtensionType.SdesMid) {
                return entry.id;
            }
        }
        return 0;
    }

    /** The stream's own SSRC: a random nonzero 32-bit value, given to its RTP transport when SRTP starts. */
    public long ssrc = ThreadLocalRandom.current().nextLong(1, 0x100000000L);

    public StreamState state = StreamState.New;

    public NegotiationState negotiationState = NegotiationState.New;

    /** What the stream's RTP transport is made from: its send options, negotiated codec and RTCP parameters. */
    public RtpSettings sendOptions;
    public MediaFormat<?> negotiatedCodec;
    public RtcpFeedbackAttribute[] rtcpParams;
    public boolean rtcpEnabled = true;

    /** The SRTP parameters of the sending and receiving directions, once SRTP started. */
    public MediaTrackPair sendParameters;
    public MediaTrackPair receiveParameters;

    /** The send side: the control frames received for the stream are handed to its handlers. */
    public final RtpSender sender = new RtpSender(mediaType);

    /**
     * Handlers of a change of the bandwidth adaptation policy, each given the stream: one set
     * through setBandwidthPolicyHandler, the others in the list, raised by mediaStreamHandler.
     */
    public IAction1<MediaStream2> bandwidthPolicyHandler;
    public final ArrayList<IAction1<MediaStream2>> bandwidthPolicyHandlers = new ArrayList<IAction1<MediaStream2>>();
    public MediaStreamHandler mediaStreamHandler;

    public StreamState getState() {
        return state;
    }

    public void setState(StreamState state) {
        this.state = state;
    }

    public MediaFormat<?> getNegotiatedCodec() {
        return negotiatedCodec;
    }

    public RtcpFeedbackAttribute[] getRtcpParams() {
        return rtcpParams;
    }

    /** Sets (or, with null, clears) the RTP transport that carries the stream. */
    public void setMediaTransport(RtpTransport transport) {
        this.rtpTransport = transport;
    }

    /**
     * Takes the SRTP parameters once DTLS has given them; from then on the frames of the local
     * media's source go out on the RTP transport (see attachSource).
     */
    public void configureSrtp(MediaTrackPair sendParameters, MediaTrackPair receiveParameters) {
        this.sendParameters = sendParameters;
        this.receiveParameters = receiveParameters;
        attachSource();
    }

    /** Starts sending the local media's frames; a stream without local media sends nothing. */
    protected void attachSource() {
    }

    /** Sends a frame of the local media on the RTP transport, unless the stream's input is muted. */
    protected void sendFrame(MediaFrame<?, ?, ?, ?> frame) {
        RtpTransport transport = rtpTransport;
        if (!getInputMuted() && transport instanceof RtpTransportConfig) {
            ((RtpTransportConfig) transport).sendFrame(frame);
        }
    }

    /** Hands the control frames received for the stream to its send side. */
    public void receiveControlFrames(MediaControlFrame[] frames) {
        sender.processControlFrameResponses(frames);
    }

    public void setBandwidthPolicyHandler(IAction1<MediaStream2> handler) {
        this.bandwidthPolicyHandler = handler;
    }

    /** Removes the policy handler with the handler's id (the set one and the one in the list). */
    public void removeOnBandwidthAdaptationPolicyChange(IAction1<MediaStream2> handler) {
        boolean byId = handler instanceof ActionCallback;
        String id = byId ? ((ActionCallback<?>) handler).getId() : null;
        if (byId ? (bandwidthPolicyHandler instanceof ActionCallback && Booleans.areEqual(((ActionCallback<?>) bandwidthPolicyHandler).getId(), id)) : bandwidthPolicyHandler == handler) {
            bandwidthPolicyHandler = null;
        }
        IAction1<MediaStream2> match = byId ? Enums.findById(bandwidthPolicyHandlers, id) : null;
        bandwidthPolicyHandlers.remove(match != null ? match : handler);
        if (bandwidthPolicyHandlers.size() == 0) {
            mediaStreamHandler = null;
        }
    }

    /** Tells the policy handlers that the stream's bandwidth adaptation policy changed. */
    public void raiseBandwidthAdaptationPolicyChange() {
        IAction1<MediaStream2> handler = bandwidthPolicyHandler;
        if (handler != null) {
            handler.invoke(this);
        }
        MediaStreamHandler dispatcher = mediaStreamHandler;
        if (dispatcher != null) {
            dispatcher.invoke(this);
        }
    }

    /** Lets go of the stream: it is closed and no longer raises its policy changes. */
    public void destroy() {
        close();
        state = StreamState.Closed;
        bandwidthPolicyHandler = null;
        bandwidthPolicyHandlers.clear();
        mediaStreamHandler = null;
    }
}
