/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.PTAppAPI4SDKSinkUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class PTAppAPI4SDKSinkUI {
    private static PTAppAPI4SDKSinkUI instance;
    public static synchronized com.zipow.videobox.ptapp.PTAppAPI4SDKSinkUI getInstance() { if (instance == null) { instance = new PTAppAPI4SDKSinkUI(); } return instance; }
    private final us.zoom.androidlib.util.ListenerList listeners = new us.zoom.androidlib.util.ListenerList();

    public void addListener(us.zoom.androidlib.util.IListener listener) {
        listeners.a(listener);
    }

    public void removeListener(us.zoom.androidlib.util.IListener listener) {
        listeners.c(listener);
    }
}
