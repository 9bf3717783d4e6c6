/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.VideoUnit (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class VideoUnit {
    public boolean isVideoShowing() { return false; }
    public long getUser() { return 0L; }
    public void removeMeetingReaction() { }
    public void showMeetingReaction(int p0, int p1) { }
    public boolean isMainVideo() { return false; }
}
