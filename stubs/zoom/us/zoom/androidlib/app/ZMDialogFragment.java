/** Stand-in for the Zoom SDK class us.zoom.androidlib.app.ZMDialogFragment (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.app;

public class ZMDialogFragment extends androidx.fragment.app.DialogFragment {
    public void postDismiss() { }
    public static boolean shouldShow(androidx.fragment.app.FragmentManager p0, java.lang.String p1, java.lang.Object p2) { return false; }
}
