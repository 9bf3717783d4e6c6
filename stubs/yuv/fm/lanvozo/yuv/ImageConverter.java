/*
 * Stand-in for the media SDK's libyuv binding (fm.lanvozo.yuv), a native image converter that no registry serves
 * for the JVM. Frames whose buffer is already in the output format pass on unchanged; others would need the
 * engine, so they are dropped, saying so once in the log.
 */
package fm.lanvozo.yuv;

import app.transport.Log2;
import app.transport.TimedBuffer;
import app.transport.VideoFrame;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;
import fm.lanvozo.VideoFormat;
import fm.lanvozo.VideoPipe;

public class ImageConverter extends VideoPipe {
    private boolean reported;

    public ImageConverter(VideoFormat outputFormat) {
        super(null, outputFormat);
    }

    @Override
    public String getLabel() {
        return "Image converter (to " + getOutputFormat().getName() + ")";
    }

    @Override
    public void doProcessFrame(MediaFrame frame, MediaBuffer buffer) {
        TimedBuffer image = (TimedBuffer) buffer;
        if (image.format != null && image.format.isEquivalent(getOutputFormat())) {
            raiseFrame((VideoFrame) frame);
        } else if (!reported) {
            reported = true;
            Log2.log.warn(getLabel() + ": no libyuv on this platform, video frames are not converted.");
        }
    }

    @Override
    public void doDestroy() {
    }
}
