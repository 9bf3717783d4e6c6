/*
 * Flips the helper's overlayEnabled flag on each matching change, without reading the new mode.
 */
package app.filebrowser;

import android.app.AppOpsManager;

public class OverlayPermissionListener implements AppOpsManager.OnOpChangedListener {

    public final OverlayPermissionHelper helper;
    public final String packageName;

    public OverlayPermissionListener(OverlayPermissionHelper helper,
            String packageName) {
        this.helper = helper;
        this.packageName = packageName;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        // Changes are counted only for this package's SYSTEM_ALERT_WINDOW operation; the flag
        // stays correct only if its starting value matched the real state.
        if (this.packageName.equals(packageName)
                && AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op)) {
            this.helper.overlayEnabled = !this.helper.overlayEnabled;
        }
    }
}
