/*
 * Stand-in for the media SDK's Android camera source (fm.lanvozo.android): the camera is a device. It starts,
 * stops and is destroyed as a source does, at the configuration given, but captures no frames.
 */
package fm.lanvozo.android;

import fm.lanvozo.VideoConfig;
import fm.lanvozo.VideoSource;

public class CameraSource extends VideoSource {
    private final CameraPreview preview;
    private final VideoConfig config;

    public CameraSource(CameraPreview preview, VideoConfig config) {
        this.preview = preview;
        this.config = config;
    }

    public CameraPreview getPreview() {
        return preview;
    }

    public VideoConfig getConfig() {
        return config;
    }

    @Override
    public String getLabel() {
        return "Camera " + config;
    }

    @Override
    protected void doStart() {
    }

    @Override
    protected void doStop() {
    }
}
