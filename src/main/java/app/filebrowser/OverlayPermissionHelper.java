package app.filebrowser;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import us.zoom.androidlib.util.OsUtil;

public class OverlayPermissionHelper {

    public static final OverlayPermissionHelper instance = new OverlayPermissionHelper();

    public boolean overlayEnabled;
    public AppOpsManager.OnOpChangedListener listener = null;

    /**
     * Helper to check if a fix is needed for Android Oreo.
     */
    public boolean needsOverlayFix() {
        if (OsUtil.b()) {
            int version = Build.VERSION.SDK_INT;
            // Only API levels 26 and 27, and only when OsUtil.b() holds.
            if (version == 26 || version == 27) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stop watching for permission changes.
     * 
     * @param context The context for the call.
     */
    public void stopWatching(Context context) {
        if (this.listener != null) {
            AppOpsManager appOpsManager = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            // The listener field stays set here, so a later call can try again.
            if (appOpsManager == null) {
                return;
            }
            appOpsManager.stopWatchingMode(listener);
            // Clearing it makes repeated calls do nothing.
            listener = null;
        }
    }
}
