/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.PTSettingHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class PTSettingHelper {
    private static int heldAutoConnectAudio;
    public static java.lang.String getAutoCallPhoneNumber(android.content.Context p0, java.lang.String p1) { return null; }
    public static boolean canSetAutoCallMyPhone() { return false; }
    public static java.lang.String getAutoCallPhoneNumber(android.content.Context p0, java.lang.Object p1) { return null; }
    public static void saveAutoConnectAudio(int p0) { heldAutoConnectAudio = p0; }
    public void setAlwaysUseVoIPWhenJoinMeeting(boolean p0) { }
    public static int getAutoConnectAudio() { return heldAutoConnectAudio; }
    public static void SetAlwaysMuteMicWhenJoinVoIP(boolean p0) { }
}
