/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZMSortUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZMSortUtil {
    public static java.util.List sortBuddies(java.util.ArrayList p0, int p1, java.lang.String p2) { return null; }
}
