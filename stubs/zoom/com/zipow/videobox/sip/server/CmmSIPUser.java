/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.CmmSIPUser (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class CmmSIPUser {
    public boolean a;
    public CmmSIPUser() {
    }
    public CmmSIPUser(long p0) {
    }
    public com.zipow.videobox.sip.server.CmmSIPLine a(int p0) { return null; }
    public java.lang.Object getIDImpl(boolean p0) { return null; }
    public java.lang.Object getJidImpl(boolean p0) { return null; }
    public java.lang.Object getLineCountImpl(boolean p0) { return null; }
    public java.lang.Object getUserNameImpl(boolean p0) { return null; }
}
