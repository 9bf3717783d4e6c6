/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ImageLoader (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ImageLoader {
    public static com.zipow.videobox.util.ImageLoader getInstance() { return null; }
    public java.io.File getCacheFile(java.lang.String p0) { return null; }
}
