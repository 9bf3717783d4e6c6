/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ConfUI (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class ConfUI {
    private static ConfUI instance;
    public static synchronized com.zipow.videobox.confapp.ConfUI getInstance() { if (instance == null) { instance = new ConfUI(); } return instance; }
    public int getCurrentAudioSourceType() { return 0; }
    public boolean isLeaveComplete() { return false; }
    public void removeListener(com.zipow.videobox.confapp.ConfUI.IConfUIListener p0) { }
    /**
     * This stub drops the listener, so none of its callbacks ever runs; the SDK's ConfUI keeps the
     * listeners it is given and calls them.
     */
    public void addListener(com.zipow.videobox.confapp.ConfUI.IConfUIListener p0) { }
    public void handleConfInnerEvent(int p0, int p1) { }
    public boolean isSDKCleanUpconfing() { return false; }
    public long getActiveVideo() { return 0L; }
    public boolean isDisplayAsHost(long p0) { return false; }
    public boolean isDisplayAsCohost(long p0) { return false; }
    public static interface IConfUIListener extends us.zoom.androidlib.util.IListener {
    }
    public static interface IEmojiReactionListener extends us.zoom.androidlib.util.IListener {
        default void onEmojiReactionReceived(long p0, java.lang.String p1) { }
        default void onEmojiReactionReceived(long p0, int p1, int p2) { }
    }
    public static class SimpleConfUIListener implements com.zipow.videobox.confapp.ConfUI.IConfUIListener {
        public boolean onConfStatusChanged2(int p0, long p1) { return false; }
    }
}
