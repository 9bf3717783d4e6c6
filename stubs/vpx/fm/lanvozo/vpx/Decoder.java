/*
 * Stand-in for the media SDK's libvpx binding (fm.lanvozo.vpx), which no registry serves for the JVM. A VP8/VP9
 * decoder is a native codec engine: this one takes the encoded frames of its codec, but has no engine to
 * decode them to raw (I420) video, so it drops them, saying so once in the log.
 */
package fm.lanvozo.vpx;

import app.transport.Frame;
import app.transport.Log2;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;
import fm.lanvozo.VideoDecoder;
import fm.lanvozo.VideoFormat;

public abstract class Decoder extends VideoDecoder {
    private boolean reported;

    protected Decoder(VideoFormat inputFormat) {
        super(inputFormat, new VideoFormat("I420"));
    }

    public abstract Codec getCodec();

    public abstract boolean isKeyFrame(Frame buffer);

    @Override
    public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
        if (!reported) {
            reported = true;
            Log2.log.warn(getLabel() + ": no libvpx on this platform, video frames are not decoded.");
        }
    }

    @Override
    public void doDestroy() {
    }
}
