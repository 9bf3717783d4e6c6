/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ImageUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ImageUtil {
    /** The file path of a file: URI; null for other URIs. */
    public static java.lang.String getPathFromUri(android.content.Context p0, android.net.Uri p1) {
        return p1 != null && "file".equals(p1.getScheme()) ? p1.getPath() : null;
    }
    /** Whether the file decodes as an image. */
    public static boolean isValidImageFile(java.lang.String p0) {
        if (p0 == null) {
            return false;
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(p0, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
