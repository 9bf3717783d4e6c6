package app.transport;

import fm.lanvozo.IAction1;

/**
 * The RTP transport of a video stream, made from the stream's send options, negotiated codec and
 * RTCP parameters, over the RTP and RTCP ICE transports of its connection entry.
 */
public class RtpTransportConfig extends RtpTransport {
    public Object sendOptions;

    public Object codec;

    public Object rtcpParameters;

    public boolean rtcpEnabled;

    public RtpTransportConfig(Object syncRoot, Object sendOptions, Object codec, Object rtcpParameters, boolean rtcpEnabled, boolean multiplexed, Object listener, IceTransport rtpIceTransport, IceTransport rtcpIceTransport) {
        super(syncRoot);
        this.sendOptions = sendOptions;
        this.codec = codec;
        this.rtcpParameters = rtcpParameters;
        this.rtcpEnabled = rtcpEnabled;
        this.multiplexed = multiplexed;
        if (listener instanceof RtpListener) {
            this.listener = (RtpListener) listener;
        }
        this.rtpIceTransport = rtpIceTransport;
        this.rtcpIceTransport = rtcpIceTransport;
    }

    /** Joins the state handlers, which hear each state change of the transport. */
    @Override
    public void addListener(IAction1<ComponentHandle> listener) {
        registerStateHandler(listener);
    }

    /** The ICE and DTLS transports underneath are started by the connection: nothing of its own to start. */
    @Override
    public boolean startCore() {
        return true;
    }

    @Override
    public boolean stopCore() {
        return true;
    }

    /**
     * -1 while RTCP is off, the transport is not opened or there is no ICE transport to carry the
     * frames; the ICE transport has no send path yet, so the frames are not sent either way.
     */
    @Override
    public int transmitControlFrames(ControlFrameArgs args) {
        return -1;
    }
}
