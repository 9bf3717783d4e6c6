package app.transport;

/**
 * A media track the remote side reported, by its kind (audio or video).
 */
public class Track {
    public MediaType2 state;
}
