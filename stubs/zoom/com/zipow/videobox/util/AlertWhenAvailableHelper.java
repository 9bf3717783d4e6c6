/** Stand-in for the Zoom SDK class com.zipow.videobox.util.AlertWhenAvailableHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class AlertWhenAvailableHelper {
    private static AlertWhenAvailableHelper instance;
    public static synchronized com.zipow.videobox.util.AlertWhenAvailableHelper getInstance() { if (instance == null) { instance = new AlertWhenAvailableHelper(); } return instance; }
    public boolean isInAlertQueen(java.lang.Object p0) { return false; }
}
