package app.transport;

/**
 * A media stream that takes part in a synchronization group (the streams of one remote media,
 * by group id): the first is made master, the others slaves.
 */
public interface MediaGroup {
    boolean isEmpty();

    String getGroupId();

    String getId();

    MediaType2 getType();

    SyncTarget[] getSyncTargets();

    void setSyncHandler(SyncHandler handler);

    void setMaster(boolean master);
}
