package app.transport;

/**
 * The audio stream of a connection. It sends the local media's audio and/or receives into the
 * remote media's audio; its direction follows which of the two it was given.
 */
public class AudioStream extends MediaStream2 {
    public final LocalMediaBase<?> localMedia;
    public final MediaBase<?> remoteMedia;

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
}
