/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.HeadsetUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class HeadsetUtil {
    public us.zoom.androidlib.util.ListenerList g;
    private static HeadsetUtil instance;
    public static synchronized us.zoom.androidlib.util.HeadsetUtil c() { if (instance == null) { instance = new HeadsetUtil(); } return instance; }
}
