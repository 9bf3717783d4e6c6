package app.transport;

/**
 * A stream output that can synchronize its rendering: a group's master is given its slaves'
 * targets, and each slave is applied with none.
 */
public interface SyncTarget {
    void apply(boolean master, SyncTarget[] slaves);
}
