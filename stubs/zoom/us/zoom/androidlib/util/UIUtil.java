/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.UIUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class UIUtil {
    public static int dip2px(android.content.Context p0, int p1) { return 0; }
    public static void closeSoftKeyboard(androidx.fragment.app.FragmentActivity p0, android.widget.EditText p1) { }
    public static void openSoftKeyboard(androidx.fragment.app.FragmentActivity p0, android.widget.EditText p1) { }
    public static int dip2px(android.content.Context p0, float p1) { return 0; }
    public static int getDisplayWidth(android.content.Context p0) { return 0; }
    public static int getDisplayHeight(android.content.Context p0) { return 0; }
    public static void closeSoftKeyboard(androidx.fragment.app.FragmentActivity p0, android.view.View p1) { }
    public static void closeSoftKeyboardInActivity(us.zoom.androidlib.app.ZMActivity p0) { }
    public static void closeSoftKeyboard(androidx.fragment.app.FragmentActivity p0, android.widget.Button p1) { }
    public static void closeSoftKeyboard(androidx.fragment.app.FragmentActivity p0, android.widget.TextView p1) { }
    public static void openURL(com.zipow.videobox.ConfActivityNormal p0, java.lang.String p1) { }
    public static void closeSoftKeyboard(android.content.Context p0, android.widget.EditText p1) { }
    public static int getStatusBarHeight(android.content.Context p0) { return 0; }
    public static int getCurrentOrientation(us.zoom.androidlib.app.ZMActivity p0) { return 0; }
    public static boolean gProxiWakeLockHeld() { return false; }
    public static void closeSoftKeyboard(android.content.Context p0, android.view.View p1) { }
}
