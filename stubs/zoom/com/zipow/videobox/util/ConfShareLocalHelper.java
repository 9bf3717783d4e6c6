/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ConfShareLocalHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ConfShareLocalHelper {
    public static boolean isSharingOut() { return false; }
}
