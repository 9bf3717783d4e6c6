/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.CmmSIPLine (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class CmmSIPLine {
    public long a;
    public CmmSIPLine() {
    }
    public CmmSIPLine(long p0) {
    }
    public java.lang.String a() { return null; }
    public java.lang.String getId() { return null; }
    public boolean canPickUpCallImpl(long p0) { return false; }
}
