/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.ISIPCallAPI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class ISIPCallAPI {
    public java.lang.String c() { return null; }
    public java.lang.String b() { return null; }
}
