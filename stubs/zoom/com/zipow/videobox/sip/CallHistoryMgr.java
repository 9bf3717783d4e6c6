/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.CallHistoryMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip;

public class CallHistoryMgr {
    public long a;
    public java.lang.Object deleteCallHistoryImpl(java.lang.Object p0, java.lang.String p1) { return null; }
}
