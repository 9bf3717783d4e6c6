/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.BuddyNameUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class BuddyNameUtil {
    public static java.lang.String getPedingDisplayName(com.zipow.videobox.view.IMAddrBookItem p0) { return null; }
    public static java.lang.String getMyDisplayName(com.zipow.videobox.ptapp.mm.ZoomBuddy p0) { return null; }
    public static java.lang.String getBuddyDisplayName(java.lang.String p0, java.lang.Object p1) { return null; }
    public static java.lang.String getBuddyDisplayName(com.zipow.videobox.ptapp.mm.ZoomBuddy p0, java.lang.Object p1) { return null; }
}
