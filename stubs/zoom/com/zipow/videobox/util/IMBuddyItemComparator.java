/** Stand-in for the Zoom SDK class com.zipow.videobox.util.IMBuddyItemComparator (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class IMBuddyItemComparator implements java.util.Comparator<java.lang.Object> {
}
