/** Stand-in for the Zoom SDK class com.zipow.videobox.util.DialogUtils (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class DialogUtils {
    public static java.lang.Object createAvatarDialogTitleView(androidx.fragment.app.FragmentActivity p0, java.lang.String p1, java.lang.Object p2) { return null; }
    public static java.lang.Object createListViewDialogTitleView(android.content.Context p0, java.lang.String[] p1, java.lang.String p2) { return null; }
}
