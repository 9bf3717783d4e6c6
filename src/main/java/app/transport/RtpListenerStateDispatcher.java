package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Raises an RTP listener's state change to its state listeners (a copy of the list, so they may
 * change it), each given the listener.
 */
public class RtpListenerStateDispatcher implements IAction1 {
    public final RtpListener listener;

    public RtpListenerStateDispatcher(RtpListener listener) {
        this.listener = listener;
    }

    @Override
    public void invoke(Object argument) {
        for (IAction1 handler : new ArrayList<IAction1>(listener.stateListeners)) {
            handler.invoke(argument);
        }
    }
}
