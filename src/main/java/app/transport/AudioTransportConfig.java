package app.transport;

/** The RTP transport of an audio stream; the connection tells it from the video one by type. */
public class AudioTransportConfig extends RtpTransportConfig {
    public AudioTransportConfig(Object syncRoot, Object sendOptions, Object codec, Object rtcpParameters, boolean rtcpEnabled, boolean multiplexed, Object listener, IceTransport rtpIceTransport, IceTransport rtcpIceTransport) {
        super(syncRoot, sendOptions, codec, rtcpParameters, rtcpEnabled, multiplexed, listener, rtpIceTransport, rtcpIceTransport);
    }
}
