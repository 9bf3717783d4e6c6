/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.CmmSIPUser (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class CmmSIPUser {
    public long a;
    public CmmSIPUser() {
    }
    public CmmSIPUser(long p0) {
    }
    public com.zipow.videobox.sip.server.CmmSIPLine a(int p0) { return null; }
    public java.lang.String getIDImpl(long p0) { return null; }
    public java.lang.String getJidImpl(long p0) { return null; }
    public int getLineCountImpl(long p0) { return 0; }
    public java.lang.String getUserNameImpl(long p0) { return null; }
}
