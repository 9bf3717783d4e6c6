/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.FingerprintUtil$1 (not served by any registry): the scan callback that FingerprintUtil hands its listener's calls to. */
package us.zoom.androidlib.util;

import android.hardware.fingerprint.FingerprintManager;

/** Reports a fingerprint scan to the listener: success (a), error (b), help (c), a finger not recognised (d). */
public class FingerprintUtil$1 extends FingerprintManager.AuthenticationCallback {
    private final FingerprintUtil.IFingerprintResultListener listener;

    public FingerprintUtil$1(FingerprintUtil util, FingerprintUtil.IFingerprintResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (listener != null) listener.a(result);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (listener != null) listener.b(errorCode, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        if (listener != null) listener.c(helpCode, helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        if (listener != null) listener.d();
    }
}
