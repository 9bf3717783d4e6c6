/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.SIPCallEventListenerUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class SIPCallEventListenerUI {
    public static class b_2 {
    }
}
