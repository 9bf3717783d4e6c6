/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMGlideUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMGlideUtil {
    public static com.bumptech.glide.RequestManager getGlideRequestManager(android.content.Context p0) { return com.bumptech.glide.Glide.with(p0); }
}
