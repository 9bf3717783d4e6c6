/** Stand-in for the Zoom SDK class com.zipow.videobox.util.NotificationMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class NotificationMgr {
    public static java.lang.String getServiceNotificationChannelName(android.content.Context p0) { return null; }
    public static void setCustomizedNotificationData(us.zoom.sdk.CustomizedNotificationData p0) { }
    public static void showLoginExpiredNotification(android.content.Context p0, int p1) { }
}
