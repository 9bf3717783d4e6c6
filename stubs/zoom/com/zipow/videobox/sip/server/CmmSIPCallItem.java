/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.CmmSIPCallItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

/** A call in progress: its id, the peer's number and its state. */
public class CmmSIPCallItem {
    public static final int STATE_RINGING = 1;
    public static final int STATE_CONNECTED = 2;

    private final String callId;
    private final String peerNumber;
    int state;

    public CmmSIPCallItem() {
        this(null, null, 0);
    }

    CmmSIPCallItem(String callId, String peerNumber, int state) {
        this.callId = callId;
        this.peerNumber = peerNumber;
        this.state = state;
    }

    public boolean s() { return false; }
    /** The call id. */
    public java.lang.String b() { return callId; }
    public java.util.List n() { return null; }
    public int f() { return 0; }
    public java.lang.String e(int p0) { return null; }
    /** The call state. */
    public int c() { return state; }
    public int a() { return 0; }
    /** The peer's number. */
    public java.lang.String getPeerNumber() { return peerNumber; }
}
