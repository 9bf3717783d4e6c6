/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMWebPageUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMWebPageUtil {
    public static void startWebPage(java.lang.Object p0, java.lang.String p1, java.lang.String p2) { }
}
