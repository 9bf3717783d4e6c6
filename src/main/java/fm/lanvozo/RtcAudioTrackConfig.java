package fm.lanvozo;

/**
 * Flags of the audio track a media builds. Its callers name the flags only by their short
 * names; the media keeps them with the track.
 */
public class RtcAudioTrackConfig {
    public boolean a;
    public boolean c;
    public boolean d;
}
