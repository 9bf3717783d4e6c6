package app.transport;

import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioDecoder;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioSink;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.AudioTrack;
import fm.lanvozo.IAction1;
import fm.lanvozo.RtcAudioTrackConfig;
import fm.lanvozo.RtcVideoTrackConfig;
import fm.lanvozo.VideoDecoder;
import fm.lanvozo.VideoFormat;
import fm.lanvozo.VideoPipe;
import fm.lanvozo.VideoSink;
import fm.lanvozo.ViewSink;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Base of a remote media: what a downstream connection plays. A subclass supplies the sinks,
 * decoders and converters through the create methods; null means that element is not used.
 *
 * @param <TView> the type of the view that shows the video.
 */
public abstract class MediaBase<TView> {
    public final String id = UUID.randomUUID().toString();
    public final boolean audioDisabled;
    public final boolean videoDisabled;
    public final Object context;

    /**
     * The view that shows the video, once a view sink made one.
     */
    protected TView view;

    /**
     * The sink that shows the received video in the view, made on the first look at the view.
     */
    protected ViewSink<TView> viewSink;

    /**
     * The audio track that plays the received audio, once one was built.
     */
    protected Object audioTrack;

    protected boolean destroyed;

    protected RtcAudioTrackConfig audioTrackConfig;
    protected RtcVideoTrackConfig videoTrackConfig;
    protected VideoDecoder vp8Decoder;
    protected VideoDecoder vp9Decoder;
    protected VideoDecoder h264Decoder;

    private final ArrayList<IAction1<Double>> audioLevelHandlers = new ArrayList<IAction1<Double>>();

    protected MediaBase(boolean audioDisabled, boolean videoDisabled, Object context) {
        this.audioDisabled = audioDisabled;
        this.videoDisabled = videoDisabled;
        this.context = context;
    }

    /**
     * Builds the tracks of the kinds of media that are not disabled: the Opus decoder feeds the
     * audio sink, and the video decoders are made. Called once, from the subclass's constructor.
     */
    public void initialize(RtcAudioTrackConfig audioConfig, RtcVideoTrackConfig videoConfig) {
        this.audioTrackConfig = audioConfig;
        this.videoTrackConfig = videoConfig;
        if (!audioDisabled) {
            // Opus runs at 48 kHz, stereo.
            AudioConfig opusConfig = new AudioConfig(48000, 2);
            AudioDecoder decoder = createOpusDecoder(opusConfig);
            final AudioSink sink = createAudioSink(opusConfig);
            if (decoder != null && sink != null) {
                decoder.addOnFrame(new IAction1<AudioFrame>() {
                    @Override
                    public void invoke(AudioFrame frame) {
                        sink.processFrame(frame);
                    }
                });
                audioTrack = new AudioTrack(decoder, sink);
            } else if (sink != null) {
                audioTrack = new AudioTrack(sink);
            }
        }
        if (!videoDisabled) {
            vp8Decoder = createVp8Decoder();
            vp9Decoder = createVp9Decoder();
            h264Decoder = createH264Decoder();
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

    public TView getView() {
        if (view == null && !videoDisabled && !destroyed) {
            viewSink = createViewSink();
            if (viewSink != null) {
                view = viewSink.getView();
            }
        }
        return view;
    }

    public Object getAudioTrack() {
        return audioTrack;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Adds a handler of the received audio's level (0 for silence to 1).
     */
    public void addOnAudioLevel(IAction1<Double> handler) {
        synchronized (audioLevelHandlers) {
            audioLevelHandlers.add(handler);
        }
    }

    public void removeOnAudioLevel(IAction1<Double> handler) {
        synchronized (audioLevelHandlers) {
            audioLevelHandlers.remove(handler);
        }
    }

    /**
     * Reports the level of the audio just received to the level handlers.
     */
    protected void raiseAudioLevel(double level) {
        ArrayList<IAction1<Double>> handlers;
        synchronized (audioLevelHandlers) {
            handlers = new ArrayList<IAction1<Double>>(audioLevelHandlers);
        }
        for (IAction1<Double> handler : handlers) {
            handler.invoke(level);
        }
    }

    /**
     * Releases the media; it plays nothing afterwards.
     */
    public void destroy() {
        destroyed = true;
        audioTrack = null;
        if (viewSink != null) {
            viewSink.destroy();
            viewSink = null;
        }
        view = null;
    }

    public abstract AudioSink createAudioSink(AudioConfig audioConfig);

    public abstract VideoPipe createImageConverter(VideoFormat videoFormat);

    public abstract AudioSink createAudioRecorder(AudioFormat audioFormat);

    public abstract AudioDecoder createOpusDecoder(AudioConfig audioConfig);

    public abstract VideoSink createVideoRecorder(VideoFormat videoFormat);

    /**
     * The sink that shows the video in a view, or null for none.
     */
    public abstract ViewSink<TView> createViewSink();

    public abstract VideoDecoder createH264Decoder();

    public abstract VideoDecoder createVp8Decoder();

    public abstract VideoDecoder createVp9Decoder();
}
