/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.CmmSIPLineCallItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class CmmSIPLineCallItem {
    public long a;
    public CmmSIPLineCallItem() {
    }
    public CmmSIPLineCallItem(long p0) {
    }
    public java.lang.String getPeerDisplayNameImpl(long p0) { return null; }
    public java.lang.Object getPeerNumberImpl(long p0) { return null; }
    public java.lang.Object getPeerDisplayNumberImpl(long p0) { return null; }
    public java.lang.String a() { return null; }
    public java.lang.String getOwnerNumberImpl(long p0) { return null; }
    public java.lang.String getOwnerDisplayNameImpl(long p0) { return null; }
    public java.lang.Object getOwnerDisplayNumberImpl(long p0) { return null; }
    public int b() { return 0; }
    public boolean isItBelongToMeImpl(long p0) { return false; }
    public boolean isMergedLineCallHostImpl(long p0) { return false; }
    public java.lang.String getOwnerNameImpl(long p0) { return null; }
    public long getDurationTimeImpl(long p0) { return 0L; }
}
