/** Stand-in for the Zoom SDK class com.zipow.videobox.util.TimeFormatUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class TimeFormatUtil {
    public static java.lang.String formatDateTime(android.content.Context p0, long p1, boolean p2) { return null; }
}
