/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZmPtUtils (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZmPtUtils {
    public static int getMeetingDefaultAudioOption(com.zipow.videobox.ptapp.PTUserProfile p0, com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto p1) { return 0; }
    public static boolean isRequiredPasswordForUpdateMeeting(boolean p0, boolean p1) { return false; }
    public static int getMeetingDefaultAudioOption(com.zipow.videobox.ptapp.PTUserProfile p0, app.chat.ui.ScheduledMeetingItem p1) { return 0; }
}
