/** Stand-in for the Zoom SDK class com.zipow.videobox.util.IMBuddyItemComparator (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class IMBuddyItemComparator implements java.util.Comparator<java.lang.Object> {
    public IMBuddyItemComparator() {
    }
    public IMBuddyItemComparator(java.lang.Object p0, boolean p1, boolean p2) {
    }
    public IMBuddyItemComparator(java.util.Locale p0, boolean p1, boolean p2) {
    }
    public int compare(java.lang.Object p0, java.lang.Object p1) { return 0; }
}
