/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.ZMAlertDialog (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class ZMAlertDialog extends android.app.Dialog {
    public java.lang.Object f;
    public java.lang.String b(int p0) { return null; }
    public static class b_2 {
        public int a;
        public void e(int p0) { }
        public java.lang.String a() { return null; }
    }
}
