/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.SIPCallEventListenerUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

/** Where the SIP call API tells its listeners of new and ended calls. */
public class SIPCallEventListenerUI {
    private static SIPCallEventListenerUI instance;
    private final ListenerList listeners = new ListenerList();

    public static synchronized SIPCallEventListenerUI getInstance() {
        if (instance == null) {
            instance = new SIPCallEventListenerUI();
        }
        return instance;
    }

    public void addListener(IListener listener) {
        listeners.a(listener);
    }

    public void removeListener(IListener listener) {
        listeners.c(listener);
    }

    void fireNewCall(String callId) {
        for (IListener l : listeners.b()) {
            ((b_2) l).OnNewCallGenerate(callId, 0);
        }
    }

    void fireCallTerminate(String callId) {
        for (IListener l : listeners.b()) {
            ((b_2) l).OnCallTerminate(callId, 0);
        }
    }

    public static class b_2 implements IListener {
        public void OnCallTerminate(java.lang.String p0, int p1) { }
        public void OnRequestDoneForQueryPBXUserInfo(boolean p0) { }
        public void OnSIPCallServiceStoped(boolean p0) { }
        public void OnNewCallGenerate(java.lang.String p0, int p1) { }
    }
}
