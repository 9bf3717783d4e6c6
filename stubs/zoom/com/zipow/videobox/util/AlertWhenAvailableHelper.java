/** Stand-in for the Zoom SDK class com.zipow.videobox.util.AlertWhenAvailableHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class AlertWhenAvailableHelper {
    public static com.zipow.videobox.util.AlertWhenAvailableHelper getInstance() { return null; }
    public boolean isInAlertQueen(java.lang.Object p0) { return false; }
}
