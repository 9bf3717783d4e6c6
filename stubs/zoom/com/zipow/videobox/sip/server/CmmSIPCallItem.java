/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.CmmSIPCallItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class CmmSIPCallItem {
    public boolean s() { return false; }
    public java.lang.String b() { return null; }
    public java.util.List n() { return null; }
    public int f() { return 0; }
    public java.lang.String e(int p0) { return null; }
    public int c() { return 0; }
    public int a() { return 0; }
}
