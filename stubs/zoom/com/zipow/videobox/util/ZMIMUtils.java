/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMIMUtils (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMIMUtils {
    public static void setSearchMessageSortType(int p0) { }
    public static void openUrl(android.content.Context p0, java.lang.String p1) { }
}
