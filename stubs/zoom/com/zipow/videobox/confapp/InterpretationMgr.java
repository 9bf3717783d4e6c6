/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.InterpretationMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class InterpretationMgr {
    public static final int LAN_NAME_IDS = 1;
    public void setParticipantActiveLan(int p0) { }
    public int getParticipantActiveLan() { return 0; }
    public int[] getAvailableInterpreteLansList() { return null; }
}
