package app.transport;

import fm.lanvozo.AudioEncoder;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioSink;
import fm.lanvozo.AudioSource;
import fm.lanvozo.VideoEncoder;
import fm.lanvozo.VideoFormat;
import fm.lanvozo.VideoPipe;
import fm.lanvozo.VideoSink;
import fm.lanvozo.ViewSink;
import fm.lanvozo.VideoSource;

import java.util.UUID;

/**
 * Base of a local media: what an upstream connection sends. A subclass supplies the encoders,
 * converters and recorders through the create methods; null means that element is not used.
 *
 * @param <TView> the type of the view that previews the video.
 */
public abstract class LocalMediaBase<TView> {
    public final String id = UUID.randomUUID().toString();
    public final boolean audioDisabled;
    public final boolean videoDisabled;
    public final Object context;

    protected boolean audioMuted;
    protected boolean videoMuted;
    protected boolean initialized;
    protected boolean destroyed;

    protected ViewSink<TView> viewSink;
    protected AudioSource audioSource;
    protected VideoSource videoSource;
    protected AudioEncoder opusEncoder;
    protected VideoEncoder vp8Encoder;
    protected VideoEncoder vp9Encoder;
    protected VideoEncoder h264Encoder;

    protected LocalMediaBase(boolean audioDisabled, boolean videoDisabled, Object context) {
        this.audioDisabled = audioDisabled;
        this.videoDisabled = videoDisabled;
        this.context = context;
    }

    /**
     * Builds the sources and encoders of the kinds of media that are not disabled. Called once, from the
     * subclass's constructor, after its own fields are set.
     */
    public void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        if (!audioDisabled) {
            // Opus runs at 48 kHz, stereo.
            AudioConfig opusConfig = new AudioConfig(48000, 2);
            audioSource = createAudioSource(opusConfig);
            opusEncoder = createOpusEncoder(opusConfig);
        }
        if (!videoDisabled) {
            videoSource = createVideoSource();
            viewSink = createViewSink();
            vp8Encoder = createVp8Encoder();
            vp9Encoder = createVp9Encoder();
            h264Encoder = createH264Encoder();
        }
    }

    public String getId() {
        return id;
    }

    public boolean getAudioDisabled() {
        return audioDisabled;
    }

    public boolean getVideoDisabled() {
        return videoDisabled;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public void destroy() {
        destroyed = true;
        if (audioSource != null) {
            audioSource.destroy();
        }
        if (videoSource != null) {
            videoSource.destroy();
        }
        if (viewSink != null) {
            viewSink.destroy();
        }
        if (opusEncoder != null) {
            opusEncoder.destroy();
        }
        if (vp8Encoder != null) {
            vp8Encoder.destroy();
        }
        if (vp9Encoder != null) {
            vp9Encoder.destroy();
        }
        if (h264Encoder != null) {
            h264Encoder.destroy();
        }
    }

    /**
     * The view that previews the local video, or null when no view sink was made.
     */
    public TView getView() {
        return viewSink == null ? null : viewSink.getView();
    }

    public AudioSource getAudioSource() {
        return audioSource;
    }

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public abstract AudioSource createAudioSource(AudioConfig audioConfig);

    public abstract VideoSource createVideoSource();

    public abstract AudioSink createAudioRecorder(AudioFormat audioFormat);

    public abstract VideoPipe createImageConverter(VideoFormat videoFormat);

    public abstract AudioEncoder createOpusEncoder(AudioConfig audioConfig);

    public abstract VideoSink createVideoRecorder(VideoFormat videoFormat);

    /**
     * The sink that shows the video in a view, or null for none.
     */
    public abstract ViewSink<TView> createViewSink();

    public abstract VideoEncoder createVp8Encoder();

    public abstract VideoEncoder createVp9Encoder();

    public abstract VideoEncoder createH264Encoder();
}
