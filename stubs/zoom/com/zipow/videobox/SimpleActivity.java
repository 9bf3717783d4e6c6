/** Stand-in for the Zoom SDK class com.zipow.videobox.SimpleActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class SimpleActivity extends us.zoom.androidlib.app.ZMActivity {
    public static java.lang.Object w(androidx.fragment.app.Fragment p0, java.lang.String p1, android.os.Bundle p2, int p3, boolean p4) { return null; }
    public static void A(us.zoom.androidlib.app.ZMActivity p0, java.lang.String p1, android.os.Bundle p2, int p3, boolean p4, int p5) { }
    public static void B(us.zoom.androidlib.app.ZMActivity p0, java.lang.String p1, android.os.Bundle p2, int p3, boolean p4, boolean p5) { }
    public static void v(java.lang.Object p0, java.lang.String p1, android.os.Bundle p2, int p3, int p4) { }
    public static interface a extends us.zoom.androidlib.util.IListener {
    }
}
