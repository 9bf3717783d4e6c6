package app.transport;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.MediaFormat;
import fm.lanvozo.MediaFrame;

/** The RTP transport of an audio stream; the connection tells it from the video one by type. */
public class AudioTransportConfig extends RtpTransportConfig {
    public AudioTransportConfig(Object syncRoot, Object sendOptions, Object codec, Object rtcpParameters, boolean rtcpEnabled, boolean multiplexed, Object listener, IceTransport rtpIceTransport, IceTransport rtcpIceTransport) {
        super(syncRoot, sendOptions, codec, rtcpParameters, rtcpEnabled, multiplexed, listener, rtpIceTransport, rtcpIceTransport);
    }

    /** A received audio frame around the data, in the stream's negotiated format. */
    @Override
    protected MediaFrame<?, ?, ?, ?> createFrame(Frame data) {
        return new AudioFrame(0, new AudioBuffer(data, codec instanceof AudioFormat ? (AudioFormat) codec : null));
    }

    @Override
    protected int payloadType() {
        return codec instanceof MediaFormat && ((MediaFormat<?>) codec).getRegisteredPayloadType() > 0 ? ((MediaFormat<?>) codec).getRegisteredPayloadType() : 111;
    }
}
