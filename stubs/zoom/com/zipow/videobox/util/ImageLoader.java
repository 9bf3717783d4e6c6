/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ImageLoader (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ImageLoader {
    private static ImageLoader instance;
    public static synchronized com.zipow.videobox.util.ImageLoader getInstance() { if (instance == null) { instance = new ImageLoader(); } return instance; }
    public java.io.File getCacheFile(java.lang.String p0) { return null; }
    /** The stand-in fetches nothing: the view is cleared and sized for the GIF. */
    public void displayGif(android.widget.ImageView view, java.lang.String url, int width, int height) {
        if (view == null) { return; }
        view.setImageDrawable(null);
        view.setTag(url);
        view.setMinimumWidth(width);
        view.setMinimumHeight(height);
    }
}
