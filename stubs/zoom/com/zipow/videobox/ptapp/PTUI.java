/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.PTUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class PTUI {
    private static PTUI instance;
    public static synchronized com.zipow.videobox.ptapp.PTUI getInstance() { if (instance == null) { instance = new PTUI(); } return instance; }
    public void addPTUIListener(java.lang.Object p0) { }
    public void addConfFailListener(java.lang.Object p0) { }
    public void addInviteByCallOutListener(java.lang.Object p0) { }
    public void addCallMeListener(java.lang.Object p0) { }
    public void removePTUIListener(java.lang.Object p0) { }
    public static interface ICallMeListener {
    }
    public static interface IConfFailListener {
    }
    public static interface IInviteByCallOutListener {
    }
    public static interface IPTUIListener {
        default void onPTAppCustomEvent(int p0, long p1) { }
        default void onPTAppEvent(int p0, long p1) { }
        default void onDataNetworkStatusChanged(boolean p0) { }
    }
}
