package app.transport;

import fm.lanvozo.IAction1;

/**
 * Listeners take this handle type as their argument.
 */
public interface ComponentHandle {
    RtpState getState();
    String getId();
    void addListener(IAction1<ComponentHandle> listener);

    /** Removes a state change listener (the one registered with the same id). */
    void unregisterStateHandler(IAction1<ComponentHandle> listener);
}
