/*
 * Callback that hands a timed-out event to the ICE manager's static timeout handler, together with
 * the manager it was built with; getId returns one fixed string for every instance.
 */
package app.transport;

public class BindingTimeoutHandler2 implements ActionCallback {
  public final IceManager socketManager;

  public BindingTimeoutHandler2(IceManager socketManager) {
    this.socketManager = socketManager;
  }

  @Override
  public void invoke(Object object) {
    // The cast throws if the object is not a tracked event.
    TrackedEvent event = (TrackedEvent) object;
    IceManager.handleTimeout(socketManager, event);
  }
  
  @Override
  public String getId() {
    return ID;
  }
  
  private static final String ID = "fm.lanvozo.IceDatagramSocketManager.sendBindingRequestTimedout";
}
