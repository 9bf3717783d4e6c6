/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMSettingHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMSettingHelper {
    private static int heldMeetingReactionSkinToneType;
    public static void setMeetingReactionSkinToneType(int p0) { heldMeetingReactionSkinToneType = p0; }
    public static int getMeetingReactionSkinToneType() { return heldMeetingReactionSkinToneType; }
}
