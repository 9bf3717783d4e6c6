/*
 * Casts the callback argument to a TrackedEvent and passes it, with the IceManager given at
 * construction, to IceManager.sendBindingRequestTimedout. getId returns a fixed identifier string.
 */
package app.transport;

public class BindingTimeoutHandler implements ActionCallback {
    public final IceManager self;

    public BindingTimeoutHandler(IceManager self) {
        this.self = self;
    }

    @Override
    public void invoke(Object parameter) {
        TrackedEvent t = (TrackedEvent)parameter;
        IceManager.sendBindingRequestTimedout(this.self, t);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.IceDatagramSocketManager.sendBindingRequestTimedout";
    }
}
