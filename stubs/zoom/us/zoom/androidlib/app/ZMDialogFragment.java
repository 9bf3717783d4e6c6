/** Stand-in for the Zoom SDK class us.zoom.androidlib.app.ZMDialogFragment (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.app;

public class ZMDialogFragment extends androidx.fragment.app.DialogFragment {
    public void postDismiss() { }
    public static boolean shouldShow(androidx.fragment.app.FragmentManager p0, java.lang.String p1, java.lang.Object p2) { return false; }
    public boolean onBackPressed() { return false; }
    public boolean z() { return false; }
    public void b() { }
    public void c() { }
    public boolean onSearchRequested() { return false; }
    public void onUpdateEvent(int p0, int p1, int p2) { }
    public void X() { }
    public void onBuddyListUpdate() { }
    public void onBuddyInfoUpdate(java.util.List<java.lang.String> p0, java.util.List<java.lang.String> p1) { }
}
