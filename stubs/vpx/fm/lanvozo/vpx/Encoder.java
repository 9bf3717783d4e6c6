/*
 * Stand-in for the media SDK's libvpx binding (fm.lanvozo.vpx), which no registry serves for the JVM. A VP8/VP9
 * encoder is a native codec engine: this one keeps its codec and settings and takes raw (I420) frames, but has
 * no engine to encode them, so it drops them, saying so once in the log.
 */
package fm.lanvozo.vpx;

import app.transport.Frame;
import app.transport.Log2;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;
import fm.lanvozo.VideoEncoder;
import fm.lanvozo.VideoFormat;

public abstract class Encoder extends VideoEncoder {
    private EncoderConfig codecConfig = new EncoderConfig();
    private boolean reported;

    protected Encoder(VideoFormat outputFormat) {
        super(new VideoFormat("I420"), outputFormat);
    }

    public abstract Codec getCodec();

    public abstract boolean isKeyFrame(Frame buffer);

    public EncoderConfig getCodecConfig() {
        return codecConfig;
    }

    public void setCodecConfig(EncoderConfig config) {
        codecConfig = config;
    }

    @Override
    public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
        if (!reported) {
            reported = true;
            Log2.log.warn(getLabel() + ": no libvpx on this platform, video frames are not encoded.");
        }
    }

    @Override
    public void doDestroy() {
    }
}
