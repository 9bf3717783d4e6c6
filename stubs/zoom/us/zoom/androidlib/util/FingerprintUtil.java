/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.FingerprintUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class FingerprintUtil {
    public long a;
    public android.app.KeyguardManager b;
    public android.os.CancellationSignal c;
    public FingerprintUtil() {
    }
    public FingerprintUtil(us.zoom.androidlib.app.ZMActivity p0) {
    }
    public boolean b() { return false; }
    public boolean a() { return false; }
    public static interface IFingerprintResultListener extends us.zoom.androidlib.util.IListener {
        default void a(android.hardware.fingerprint.FingerprintManager.AuthenticationResult p0) { }
        default void b(int p0, java.lang.CharSequence p1) { }
        default void c(int p0, java.lang.CharSequence p1) { }
        default void d() { }
    }
}
