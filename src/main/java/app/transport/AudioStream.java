package app.transport;

import app.dtmf.DtmfTone;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.AudioSink;
import fm.lanvozo.AudioTrack;
import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * The audio stream of a connection. It sends the local media's audio and/or receives into the
 * remote media's audio; its direction follows which of the two it was given.
 */
public class AudioStream extends RtpMediaStream {
    public final LocalMediaBase<?> localMedia;
    public final MediaBase<?> remoteMedia;

    /** Handlers of the DTMF tones the stream receives. */
    public final ArrayList<IAction1<DtmfTone[]>> toneHandlers = new ArrayList<IAction1<DtmfTone[]>>();

    /** Handlers of each audio frame the stream processes. */
    public final ArrayList<IAction1<AudioFrame>> frameHandlers = new ArrayList<IAction1<AudioFrame>>();

    /**
     * Receives only, into the remote media.
     */
    public AudioStream(MediaBase<?> remoteMedia) {
        this(null, remoteMedia, false);
    }

    /**
     * @param disabled true to start with the stream's input muted.
     */
    public AudioStream(LocalMediaBase<?> localMedia, MediaBase<?> remoteMedia, boolean disabled) {
        super(MediaType2.Audio, localMedia != null, remoteMedia != null);
        this.localMedia = localMedia;
        this.remoteMedia = remoteMedia;
        this.inputMuted = disabled || (localMedia != null && localMedia.isAudioMuted());
    }

    /** Raises a processed frame to the stream's frame handlers (a copy of the list, so they may change it). */
    public static void onProcessFrame(AudioStream stream, AudioFrame frame) {
        for (IAction1<AudioFrame> handler : new ArrayList<IAction1<AudioFrame>>(stream.frameHandlers)) {
            handler.invoke(frame);
        }
    }

    /**
     * The elements the stream hands received frames to: the first element (decoder or sink) of
     * the remote media's audio track; none without remote media or track.
     */
    public Object[] getOutputs() {
        Object track = remoteMedia == null ? null : remoteMedia.getAudioTrack();
        Object[] elements = track instanceof AudioTrack ? ((AudioTrack) track).toArray() : new Object[0];
        return elements.length == 0 ? elements : new Object[] {elements[0]};
    }

    private IAction1<AudioFrame> sourceHandler;

    /**
     * Each frame the local media puts out goes out on the RTP transport: the Opus encoder's
     * frames, or the source's where the local media has no encoder.
     */
    @Override
    protected void attachSource() {
        if (localMedia == null || sourceHandler != null) {
            return;
        }
        sourceHandler = new IAction1<AudioFrame>() {
            @Override
            public void invoke(AudioFrame frame) {
                sendFrame(frame);
            }
        };
        if (localMedia.opusEncoder != null) {
            localMedia.opusEncoder.addOnFrame(sourceHandler);
        } else if (localMedia.getAudioSource() != null) {
            localMedia.getAudioSource().addOnFrame(sourceHandler);
        }
    }

    /** Hands a frame received from the RTP transport to the stream's outputs. */
    public void receiveFrame(AudioFrame frame) {
        for (Object output : getOutputs()) {
            if (output instanceof BaseAudioProcessor) {
                ((BaseAudioProcessor) output).processFrame(frame);
            } else if (output instanceof AudioSink) {
                ((AudioSink) output).processFrame(frame);
            }
        }
    }
}
