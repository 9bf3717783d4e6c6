/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.CmmSIPLineCallItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

/** A call on a line, read through its native handle (ISIPLineMgrAPI hands the handles out). */
public class CmmSIPLineCallItem {
    public long a;
    public CmmSIPLineCallItem() {
    }
    public CmmSIPLineCallItem(long p0) {
        this.a = p0;
    }
    private CmmSIPCallItem call(long handle) {
        return ISIPLineMgrAPI.lineCall(handle);
    }
    public java.lang.String getPeerDisplayNameImpl(long p0) { return null; }
    public java.lang.String getPeerNumberImpl(long p0) { CmmSIPCallItem c = call(p0); return c == null ? null : c.getPeerNumber(); }
    public java.lang.String getPeerDisplayNumberImpl(long p0) { return getPeerNumberImpl(p0); }
    /** The call id. */
    public java.lang.String a() { CmmSIPCallItem c = call(a); return c == null ? null : c.b(); }
    public java.lang.String getOwnerNumberImpl(long p0) { return null; }
    public java.lang.String getOwnerDisplayNameImpl(long p0) { return null; }
    public java.lang.String getOwnerDisplayNumberImpl(long p0) { return null; }
    /** The call state. */
    public int b() { CmmSIPCallItem c = call(a); return c == null ? 0 : c.c(); }
    public boolean isItBelongToMeImpl(long p0) { return true; }
    public boolean isMergedLineCallHostImpl(long p0) { return false; }
    public java.lang.String getOwnerNameImpl(long p0) { return null; }
    public long getDurationTimeImpl(long p0) { return 0L; }
}
