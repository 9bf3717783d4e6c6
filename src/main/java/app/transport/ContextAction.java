/*
 * A callback that looks up the session for its owner's request on the owner's connection. It
 * passes a ClearSessionAction and an ExceptionForwarder, each built around this action, to that
 * lookup's then.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class ContextAction implements IAction1 {
    public final ConnectInvoker owner;

    public ContextAction(ConnectInvoker connectInvoker) {
        owner = connectInvoker;
    }

    @Override
    public void invoke(Object ar) {
        Response2 res = (Response2) ar;
        ConnectInvoker owner2 = owner;
        owner2.connection.sessions.findSession(owner2.request).then(new ClearSessionAction(this),
                new ExceptionForwarder(this));
    }
}
