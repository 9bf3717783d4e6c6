package app.transport;

import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;
import fm.lanvozo.VideoFormat;
import fm.lanvozo.VideoPipe;

import java.util.ArrayList;

/**
 * A video step that joins the RTP payloads of a format (in sequence order) back into encoded frames. Each payload
 * is read by the codec (createFrame); a frame is put out when the payload that ends it comes, and the payloads of
 * a picture left incomplete are dropped when the next picture begins.
 */
public abstract class Depacketizer extends VideoPipe {
    private final ArrayList<DepacketizedFrame> pending = new ArrayList<DepacketizedFrame>();

    protected Depacketizer(VideoFormat format) {
        super(Packetizer.packetized(format), format);
    }

    /** Reads one RTP payload. */
    public abstract DepacketizedFrame createFrame(RtpPacket packet, Frame payload);

    /** Whether encoded frame data is a key frame. */
    public abstract boolean isKeyFrame(Frame data);

    /** Whether two payloads belong to one picture: by default, whether they share an RTP timestamp. */
    public boolean isSamePicture(DepacketizedFrame frame1, DepacketizedFrame frame2) {
        return frame1.packet != null && frame2.packet != null && frame1.packet.timestamp == frame2.packet.timestamp;
    }

    @Override
    public void doProcessFrame(MediaFrame mediaFrame, MediaBuffer mediaBuffer) {
        VideoFrame frame = (VideoFrame) mediaFrame;
        TimedBuffer buffer = (TimedBuffer) mediaBuffer;
        RtpPacket[] headers = buffer.headers;
        Frame[] payloads = buffer.pools;
        for (int i = 0; i < payloads.length; i++) {
            RtpPacket header = headers != null && i < headers.length && headers[i] != null ? headers[i] : new RtpPacket();
            if (headers == null) {
                header.marker = i == payloads.length - 1;
                header.timestamp = frame.timestamp;
            }
            DepacketizedFrame part = createFrame(header, payloads[i]);
            if (part == null) {
                continue;
            }
            part.packet = header;
            if (!pending.isEmpty() && !isSamePicture(pending.get(0), part)) {
                clearPending();
            }
            pending.add(part);
            if (part.endOfFrame) {
                raisePicture(frame, buffer);
            }
        }
    }

    private void raisePicture(VideoFrame frame, TimedBuffer buffer) {
        // A picture whose first payload is missing cannot be decoded.
        if (!pending.get(0).beginOfFrame) {
            clearPending();
            return;
        }
        Frame data = Frame.allocate(0);
        boolean keyFrame = false;
        for (DepacketizedFrame part : pending) {
            data = data.append(part.payload);
            keyFrame |= part.keyFrame;
        }
        clearPending();
        TimedBuffer output = new TimedBuffer(buffer.width, buffer.height, new Frame[] { data }, getOutputFormat());
        VideoFrame picture = new VideoFrame(output);
        picture.timestamp = frame.timestamp;
        picture.captureTime = frame.captureTime;
        picture.receiveTime = frame.receiveTime;
        picture.trackId = frame.trackId;
        picture.sourceId = frame.sourceId;
        picture.keyFrame = keyFrame || isKeyFrame(data);
        raiseFrame(picture);
    }

    private void clearPending() {
        for (DepacketizedFrame part : pending) {
            part.release();
        }
        pending.clear();
    }
}
