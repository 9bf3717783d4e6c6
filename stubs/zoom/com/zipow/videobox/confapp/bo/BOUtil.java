/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.bo.BOUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.bo;

public class BOUtil {
    public static int getBOControlStatus() { return 0; }
    public static boolean isInBOMeeting() { return false; }
    public static void checkBOStatus() { }
    public static boolean leaveBO() { return false; }
    public static java.lang.String getMyBOMeetingName(int p0) { return null; }
}
