/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMGlideUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMGlideUtil {
    public static java.lang.Object getGlideRequestManager(android.content.Context p0) { return null; }
}
