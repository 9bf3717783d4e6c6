/** Stand-in for the Zoom SDK class com.zipow.cmmlib.AppUtil (not served by any registry): only the members this app calls. */
package com.zipow.cmmlib;

public class AppUtil {
    public static java.lang.String getDataPath(boolean p0, boolean p1) {
        android.content.Context context = AppContext.getContext();
        return context == null ? null : context.getFilesDir().getAbsolutePath();
    }
    public static java.lang.String getCachePath() {
        android.content.Context context = AppContext.getContext();
        return context == null ? null : context.getCacheDir().getAbsolutePath();
    }
    /** Creates an empty file named prefix-NNN.extension in the folder and returns its path, null on failure. */
    public static java.lang.String createTempFile(java.lang.String p0, java.lang.String p1, java.lang.String p2) {
        if (p1 == null) {
            return null;
        }
        try {
            return java.io.File.createTempFile(p0 + "-", "." + p2, new java.io.File(p1)).getAbsolutePath();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
