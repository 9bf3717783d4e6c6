package app.transport;

import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFormat;
import fm.lanvozo.MediaFrame;
import fm.lanvozo.VideoFormat;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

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

    /**
     * The ICE and DTLS transports underneath are started by the connection. Starting sets up the
     * SRTP context of the parameters configure gave and listens on the RTP ICE transport for the
     * stream's packets.
     */
    @Override
    public boolean startCore() {
        if (sendParameters != null && receiveParameters != null) {
            srtp = new RtpHeader(profileName(sendParameters.profile), sendParameters.key, sendParameters.salt,
                    receiveParameters.key, receiveParameters.salt);
        }
        if (rtpIceTransport != null && packetHandler == null) {
            packetHandler = new IAction1<Frame>() {
                @Override
                public void invoke(Frame packet) {
                    receivePacket(packet);
                }
            };
            rtpIceTransport.dataHandlers.add(packetHandler);
        }
        return true;
    }

    @Override
    public boolean stopCore() {
        if (rtpIceTransport != null && packetHandler != null) {
            rtpIceTransport.dataHandlers.remove(packetHandler);
        }
        packetHandler = null;
        return true;
    }

    /** The largest RTP payload sent in one packet; a larger frame goes in several with one timestamp. */
    public static final int MAX_PAYLOAD = 1100;

    private RtpHeader srtp;
    private IAction1<Frame> packetHandler;
    private int sequenceNumber = ThreadLocalRandom.current().nextInt(0x10000);
    private long partialTimestamp = -1;
    private ByteArrayOutputStream partial;

    /** The SRTP profile name of a DTLS-SRTP protection profile (RFC 5764 4.1.2). */
    private static String profileName(int profile) {
        return profile == 2 ? "SRTP_AES128_CM_HMAC_SHA1_32" : "SRTP_AES128_CM_HMAC_SHA1_80";
    }

    /** The RTP payload type the stream's packets carry: its negotiated codec's, else a dynamic one. */
    protected int payloadType() {
        return codec instanceof MediaFormat && ((MediaFormat<?>) codec).getRegisteredPayloadType() > 0 ? ((MediaFormat<?>) codec).getRegisteredPayloadType() : 96;
    }

    /**
     * Sends a frame's data as SRTP packets with the stream's SSRC and the frame's timestamp, the
     * last one marked; false while the transport is not started or has no SRTP context.
     */
    public boolean sendFrame(MediaFrame<?, ?, ?, ?> frame) {
        MediaBuffer<?, ?> buffer = frame == null ? null : frame.getLastBuffer();
        IceTransport transport = rtpIceTransport;
        if (buffer == null || transport == null) {
            return false;
        }
        byte[] data = buffer.getData().toArray();
        synchronized (lock) {
            if (state != RtpState.Started || srtp == null) {
                return false;
            }
            int offset = 0;
            do {
                int length = Math.min(MAX_PAYLOAD, data.length - offset);
                RtpPacket header = new RtpPacket();
                header.payloadType = payloadType();
                header.sequenceNumber = sequenceNumber;
                sequenceNumber = (sequenceNumber + 1) & 0xFFFF;
                header.timestamp = frame.timestamp & 0xFFFFFFFFL;
                header.ssrc = ssrc;
                header.marker = offset + length == data.length;
                transport.send(srtp.protectRtp(header, Frame.wrap(Arrays.copyOfRange(data, offset, offset + length))));
                offset += length;
            } while (offset < data.length);
        }
        return true;
    }

    /**
     * An SRTP packet from the ICE transport (RFC 7983: first byte 128 to 191) of this stream's
     * payload type (the streams bundled on the transport, and RTCP, carry others): unprotected,
     * its payload joins the frame of its timestamp, and the marked last packet hands the frame to
     * the handlers.
     */
    private void receivePacket(Frame packet) {
        if (packet.length < 12) {
            return;
        }
        int first = packet.data[packet.offset] & 0xFF;
        int payloadType = packet.data[packet.offset + 1] & 0x7F;
        if (first < 128 || first > 191 || payloadType != payloadType()) {
            return;
        }
        MediaFrame<?, ?, ?, ?> frame = null;
        synchronized (lock) {
            if (state != RtpState.Started || srtp == null) {
                return;
            }
            BufferedPacket received = srtp.unprotectRtp(Frame.wrap(packet.toArray()), null);
            if (received == null) {
                return;
            }
            if (partial == null || partialTimestamp != received.packet.timestamp) {
                partial = new ByteArrayOutputStream();
                partialTimestamp = received.packet.timestamp;
            }
            byte[] payload = received.buffer.toArray();
            partial.write(payload, 0, payload.length);
            if (received.packet.marker) {
                frame = createFrame(Frame.wrap(partial.toByteArray()));
                frame.timestamp = received.packet.timestamp;
                partial = null;
            }
        }
        IAction1 handler = frameHandler;
        if (frame != null && handler != null) {
            handler.invoke(frame);
        }
    }

    /** A received video frame around the data, in the stream's negotiated format. */
    protected MediaFrame<?, ?, ?, ?> createFrame(Frame data) {
        return new VideoFrame(new TimedBuffer(data, codec instanceof VideoFormat ? (VideoFormat) codec : null));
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
