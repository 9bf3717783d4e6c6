/** Stand-in for the Zoom SDK class us.zoom.androidlib.app.ZMActivity (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.app;

public class ZMActivity extends androidx.appcompat.app.AppCompatActivity {
    private static ZMActivity instance;
    public static synchronized us.zoom.androidlib.app.ZMActivity getFrontActivity() { if (instance == null) { instance = new ZMActivity(); } return instance; }
    public boolean isActive() { return false; }
    public static void setHasActivityCreated(boolean p0) { }
    public static boolean hasActivityCreated() { return false; }
    public void zm_requestPermissions(java.lang.String[] p0, int p1) { }
    public boolean getEventTaskManager() { return false; }
}
