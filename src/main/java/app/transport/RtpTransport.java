package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaControlFrame;
import fm.lanvozo.MediaFormat;
import fm.lanvozo.MediaFrame;

/**
 * A stream's RTP media transport: it carries the stream's frames and control frames over the RTP
 * (and RTCP) ICE transports of its core transports, protected with the SRTP parameters that
 * configure gives it, and hears the stream's packets through its listener.
 */
public abstract class RtpTransport<TFrame extends MediaFrame<TBuffer, TBufferCollection, TFormat, TFrame>, TBuffer extends MediaBuffer<TFormat, TBuffer>, TBufferCollection extends BufferCollection<TBuffer, TBufferCollection, TFormat>, TFormat extends MediaFormat<TFormat>, TFormatCollection extends MediaFormatCollection<TFormat, TFormatCollection>> extends RtpTransportBase<TFrame, TBuffer, TBufferCollection, TFormat, TFormatCollection> {
    /** The listener the stream's packets come to (an event source of the connection entry). */
    public RtpListener listener;

    public long ssrc;

    public boolean multiplexed;

    public int port;

    public String localAddress;

    public String remoteAddress;

    public IceTransport rtpIceTransport;

    public IceTransport rtcpIceTransport;

    /** Whether the sender adapts its bitrate to the bandwidth estimate. */
    public boolean adaptationEnabled;

    /** Gives the timestamp control frames are sent with. */
    public ValueFactory<Long> timestampSource;

    /** Told of the control frames once transmitControlFrames has sent them. */
    public IAction1<MediaControlFrame[]> controlFramesSentHandler;

    /** The SRTP parameters of the sending and receiving directions, set by configure. */
    public MediaTrackPair sendParameters;

    public MediaTrackPair receiveParameters;

    /** True once configured and opened: from then on media may pass. */
    public boolean opened;

    public RtpTransport(Object lock) {
        super(lock);
    }

    public void setEventSource(RtpListener listener) {
        this.listener = listener;
    }

    public void setRtpIceTransport(IceTransport transport) {
        synchronized (lock) {
            this.rtpIceTransport = transport;
        }
    }

    public void setRtcpIceTransport(IceTransport transport) {
        synchronized (lock) {
            this.rtcpIceTransport = transport;
        }
    }

    /** Sets the SRTP parameters of both directions; open comes after. */
    public void configure(MediaTrackPair sendParameters, MediaTrackPair receiveParameters) {
        synchronized (lock) {
            this.sendParameters = sendParameters;
            this.receiveParameters = receiveParameters;
        }
    }

    /**
     * Lets media pass once configure has set the SRTP parameters (false before that): the
     * transport starts, then its listener, and the connection hears both reach Started.
     */
    public boolean open() {
        synchronized (lock) {
            if (sendParameters == null || receiveParameters == null) {
                return false;
            }
            opened = true;
            start();
        }
        RtpListener source = listener;
        if (source != null) {
            source.start();
        }
        return true;
    }

    /**
     * Sends the given control frames (RTCP) on the transport; 0 when they were sent, else a
     * negative value.
     */
    public abstract int transmitControlFrames(ControlFrameArgs args);

    /** The receivers of the remote streams (SSRCs) the transport hears; null before any. */
    public RtpReceiver[] receivers;
}
