/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.ListenerList (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class ListenerList {
    public us.zoom.androidlib.util.IListener[] b() { return null; }
    public void a(java.lang.Object p0) { }
    public void c(java.lang.Object p0) { }
}
