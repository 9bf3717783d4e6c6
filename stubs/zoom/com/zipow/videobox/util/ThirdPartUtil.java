/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ThirdPartUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ThirdPartUtil {
    public static boolean isThirdPartEnable;
}
