/*
 * Callback that casts each item to a TrackedEvent and passes it, with the stored IceManager, to
 * the static sendAllocateRequestTimedout; getId returns a constant identifier.
 */
package app.transport;

public class AllocateTimeoutHandler2 implements ActionCallback{
	// class members
	public final IceManager manager;
	
	public AllocateTimeoutHandler2(IceManager mgr) {
		this.manager = mgr;
	}
	
	@Override
	public void invoke(final Object item) {
		final TrackedEvent event = (TrackedEvent) item;
		IceManager.sendAllocateRequestTimedout(this.manager, event);
	}
	
	@Override
	public String getId() {
		return "fm.lanvozo.IceDatagramSocketManager.sendAllocateRequestTimedout";
	}
}
