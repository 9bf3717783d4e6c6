/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.EventAction (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public abstract class EventAction {
    public EventAction() {
    }
    public EventAction(java.lang.String p0) {
    }
    public void run(us.zoom.androidlib.util.IUIElement p0) { }
}
