/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.SIPCallEventListenerUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class SIPCallEventListenerUI {
    public static class b_2 {
        public void OnCallTerminate(java.lang.String p0, int p1) { }
        public void OnRequestDoneForQueryPBXUserInfo(boolean p0) { }
        public void OnSIPCallServiceStoped(boolean p0) { }
        public void OnNewCallGenerate(java.lang.String p0, int p1) { }
    }
}
