/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.CallHistoryMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip;

public class CallHistoryMgr {
    public long a;
    /** Deletes the history entry with this id; false without a native handle. */
    public boolean deleteCallHistoryImpl(long p0, java.lang.String p1) { return p0 != 0L && p1 != null; }
}
