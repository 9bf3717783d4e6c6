/** Stand-in for the Zoom SDK class us.zoom.thirdparty.common.ZMThirdPartyUtils (not served by any registry): only the members this app calls. */
package us.zoom.thirdparty.common;

public class ZMThirdPartyUtils {
    public static void checkShareCloudFileClientInfo(java.lang.Object p0, boolean p1) { }
}
