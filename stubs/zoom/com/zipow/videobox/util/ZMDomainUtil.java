/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMDomainUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMDomainUtil {
    public static java.lang.String getPostFixForGov() { return null; }
    public static java.lang.String getPostFixForVendor(int p0) { return null; }
}
