/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMPolicyDataHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMPolicyDataHelper {
    private static ZMPolicyDataHelper instance;
    public static synchronized com.zipow.videobox.util.ZMPolicyDataHelper getInstance() { if (instance == null) { instance = new ZMPolicyDataHelper(); } return instance; }
    public com.zipow.videobox.util.ZMPolicyDataHelper.BooleanQueryResult queryBooleanPolicy(int p0) { return null; }
    public void setBooleanValue(int p0, boolean p1) { }
    public static class BooleanQueryResult {
        public boolean getResult() { return false; }
    }
}
