package fm.lanvozo;

/**
 * A video step that decodes an encoding (input format) into raw video (output format).
 */
public abstract class VideoDecoder extends VideoPipe {
    protected VideoDecoder(VideoFormat inputFormat, VideoFormat outputFormat) {
        super(inputFormat, outputFormat);
    }
}
