package app.transport;

/**
 * A track or a group of tracks in a media pipeline, as seen by the group that holds it.
 */
public interface TrackElement {
    String getLabel();

    boolean getPersistent();

    boolean getDisabled();

    boolean getMuted();

    void setMuted(boolean value);

    boolean destroy();
}
