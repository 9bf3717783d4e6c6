/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.FingerprintUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/** The device's fingerprint reader (a) and keyguard (b), and the signal (c) that cancels a running scan. */
public class FingerprintUtil {
    public FingerprintManager a;
    public KeyguardManager b;
    public android.os.CancellationSignal c;

    public FingerprintUtil() {
    }

    public FingerprintUtil(us.zoom.androidlib.app.ZMActivity p0) {
        if (p0 != null) {
            a = (FingerprintManager) p0.getSystemService(Context.FINGERPRINT_SERVICE);
            b = (KeyguardManager) p0.getSystemService(Context.KEYGUARD_SERVICE);
        }
    }

    /** Whether the device has a fingerprint reader. */
    public boolean b() {
        try {
            return a != null && a.isHardwareDetected();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Whether both the reader and the keyguard can be asked (their enrolment and security are checked next). */
    public boolean a() {
        return a != null && b != null;
    }

    public static interface IFingerprintResultListener extends us.zoom.androidlib.util.IListener {
        default void a(android.hardware.fingerprint.FingerprintManager.AuthenticationResult p0) { }
        default void b(int p0, java.lang.CharSequence p1) { }
        default void c(int p0, java.lang.CharSequence p1) { }
        default void d() { }
    }
}
