/*
 * Holds a mutable session name and three inner-class objects created with each instance. Of these,
 * only StatusFlags carries data, in its active and enabled booleans.
 */
package app.meeting;

/**
 * State for meeting session
 *
 */
public class SessionState {
    public String name;

    public class StateSnapshot {

    }

    public class PendingState {

    }

    public class StatusFlags {
        public boolean active;
        public boolean enabled;
    }

    public StateSnapshot snapshot = new StateSnapshot();

    public StatusFlags flags = new StatusFlags();

    public PendingState pending = new PendingState();
}
