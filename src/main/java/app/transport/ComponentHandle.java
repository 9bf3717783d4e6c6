package app.transport;

import fm.lanvozo.IAction1;

/**
 * Listeners take this handle type as their argument.
 */
public interface ComponentHandle {
    RtpState getState();
    String getId();
    void addListener(IAction1<ComponentHandle> listener);
}
