/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.ISIPCallAPI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The SIP call API: the calls in progress by id, the line manager and the call configuration. */
public class ISIPCallAPI {
    private final Map<String, CmmSIPCallItem> calls = new LinkedHashMap<>();
    private final ISIPLineMgrAPI lineMgr = new ISIPLineMgrAPI(this);
    private final ISIPCallConfigration config = new ISIPCallConfigration();
    private int nextCall = 1;

    public com.zipow.videobox.sip.server.ISIPLineMgrAPI c() { return lineMgr; }
    public com.zipow.videobox.sip.server.ISIPCallConfigration b() { return config; }

    public synchronized CmmSIPCallItem getCallItemByCallID(String callId) { return calls.get(callId); }

    public synchronized int getCallCount() { return calls.size(); }

    /** A new call with the peer's number, ringing; its listeners hear of it. */
    CmmSIPCallItem newCall(String peerNumber, int state) {
        CmmSIPCallItem item;
        synchronized (this) {
            item = new CmmSIPCallItem("call-" + nextCall++, peerNumber, state);
            calls.put(item.b(), item);
        }
        SIPCallEventListenerUI.getInstance().fireNewCall(item.b());
        return item;
    }

    /** Answers a ringing call: it is connected. */
    public synchronized boolean answerCall(String callId) {
        CmmSIPCallItem item = calls.get(callId);
        if (item == null || item.c() == CmmSIPCallItem.STATE_CONNECTED) {
            return false;
        }
        item.state = CmmSIPCallItem.STATE_CONNECTED;
        return true;
    }

    /** Ends a call: it leaves the calls in progress and its listeners hear of it. */
    public boolean hangupCall(String callId) {
        synchronized (this) {
            if (calls.remove(callId) == null) {
                return false;
            }
        }
        SIPCallEventListenerUI.getInstance().fireCallTerminate(callId);
        return true;
    }
    /** The ids of the calls in progress, oldest first. */
    public synchronized java.util.List<String> getCallIds() { return new java.util.ArrayList<>(calls.keySet()); }
    /** Places a call to the number: a new ringing call that its listeners hear of. */
    public boolean callPeer(String number) {
        if (number == null || number.isEmpty()) {
            return false;
        }
        newCall(number, CmmSIPCallItem.STATE_RINGING);
        return true;
    }
}
