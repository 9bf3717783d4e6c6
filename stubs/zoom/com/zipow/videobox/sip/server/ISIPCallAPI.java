/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.ISIPCallAPI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class ISIPCallAPI {
    public com.zipow.videobox.sip.server.ISIPLineMgrAPI c() { return null; }
    public com.zipow.videobox.sip.server.ISIPCallConfigration b() { return null; }
}
