package fm.lanvozo;

/**
 * A video step that encodes raw video (input format) into an encoding (output format).
 */
public abstract class VideoEncoder extends VideoPipe {
    protected VideoEncoder(VideoFormat inputFormat, VideoFormat outputFormat) {
        super(inputFormat, outputFormat);
    }
}
