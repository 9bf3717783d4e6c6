package app.transport;

/**
 * The video stream of a connection. It sends the local media's video and/or receives into the
 * remote media's video; its direction follows which of the two it was given.
 */
public class VideoStream extends RtpMediaStream {
    public final LocalMediaBase<?> localMedia;
    public final MediaBase<?> remoteMedia;

    public VideoStream(LocalMediaBase<?> localMedia, MediaBase<?> remoteMedia) {
        super(MediaType2.Video, localMedia != null, remoteMedia != null);
        this.localMedia = localMedia;
        this.remoteMedia = remoteMedia;
        this.inputMuted = localMedia != null && localMedia.isVideoMuted();
    }
}
