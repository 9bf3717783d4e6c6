package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.VideoEncoder;

import fm.lanvozo.VideoDecoder;

import java.util.ArrayList;

/**
 * The video stream of a connection. It sends the local media's video and/or receives into the
 * remote media's video; its direction follows which of the two it was given.
 */
public class VideoStream extends RtpMediaStream {
    public final LocalMediaBase<?> localMedia;
    public final MediaBase<?> remoteMedia;

    /** Whether the stream adapts its sending to the bandwidth estimate, and how. */
    public EnableState adaptationPolicy = EnableState.Enabled;
    public AdaptationSettings adaptationSettings = new AdaptationSettings();

    public VideoStream(LocalMediaBase<?> localMedia, MediaBase<?> remoteMedia) {
        super(MediaType2.Video, localMedia != null, remoteMedia != null);
        this.localMedia = localMedia;
        this.remoteMedia = remoteMedia;
        this.inputMuted = localMedia != null && localMedia.isVideoMuted();
    }

    public void setAdaptationPolicy(EnableState adaptationPolicy) {
        if (this.adaptationPolicy != adaptationPolicy) {
            this.adaptationPolicy = adaptationPolicy;
            raiseBandwidthAdaptationPolicyChange();
        }
    }

    /**
     * The elements the stream hands received frames to: the remote media's decoders (each takes
     * the frames of its own format); none without remote media.
     */
    public VideoDecoder[] getOutputs() {
        ArrayList<VideoDecoder> decoders = new ArrayList<VideoDecoder>();
        if (remoteMedia != null) {
            for (VideoDecoder decoder : new VideoDecoder[] {remoteMedia.vp8Decoder, remoteMedia.vp9Decoder, remoteMedia.h264Decoder}) {
                if (decoder != null) {
                    decoders.add(decoder);
                }
            }
        }
        return decoders.toArray(new VideoDecoder[0]);
    }

    private IAction1<VideoFrame> sourceHandler;

    /**
     * Each frame the local media puts out goes out on the RTP transport: the first of its VP8,
     * VP9 and H.264 encoders that it has, or the source's frames where it has none.
     */
    @Override
    protected void attachSource() {
        if (localMedia == null || sourceHandler != null) {
            return;
        }
        sourceHandler = new IAction1<VideoFrame>() {
            @Override
            public void invoke(VideoFrame frame) {
                sendFrame(frame);
            }
        };
        for (VideoEncoder encoder : new VideoEncoder[] {localMedia.vp8Encoder, localMedia.vp9Encoder, localMedia.h264Encoder}) {
            if (encoder != null) {
                encoder.addOnFrame(sourceHandler);
                return;
            }
        }
        if (localMedia.getVideoSource() != null) {
            localMedia.getVideoSource().addOnFrame(sourceHandler);
        }
    }

    /** Hands a frame received from the RTP transport to the stream's outputs. */
    public void receiveFrame(VideoFrame frame) {
        for (VideoDecoder decoder : getOutputs()) {
            decoder.processFrame(frame);
        }
    }
}
