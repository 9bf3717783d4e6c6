package fm.lanvozo;

/**
 * One stream (audio or video) of a remote media connection: its direction and whether its sender muted it.
 */
public class MediaStreamInfo {
    public String direction;
    public boolean muted;
}
