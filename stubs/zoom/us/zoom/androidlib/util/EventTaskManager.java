/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.EventTaskManager (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class EventTaskManager {
    public void d(java.lang.String p0, us.zoom.androidlib.util.EventAction p1, boolean p2) { }
}
