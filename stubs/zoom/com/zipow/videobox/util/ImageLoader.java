/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ImageLoader (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ImageLoader {
    private static ImageLoader instance;
    public static synchronized com.zipow.videobox.util.ImageLoader getInstance() { if (instance == null) { instance = new ImageLoader(); } return instance; }
    public java.io.File getCacheFile(java.lang.String p0) { return null; }
}
