/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class ISIPLineMgrEventSinkUI {
    public final us.zoom.androidlib.util.ListenerList b = new us.zoom.androidlib.util.ListenerList();
    private static ISIPLineMgrEventSinkUI instance;
    public static synchronized com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI a() { if (instance == null) { instance = new ISIPLineMgrEventSinkUI(); } return instance; }
    public static interface a extends us.zoom.androidlib.util.IListener {
    }
    public static class b_2 implements a {
    }
}
