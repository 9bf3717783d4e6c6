/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.InterpretationMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class InterpretationMgr {
    public static final int LAN_NAME_IDS = 1;
    private int heldParticipantActiveLan;
    public void setParticipantActiveLan(int p0) { heldParticipantActiveLan = p0; }
    public int getParticipantActiveLan() { return heldParticipantActiveLan; }
    public int[] getAvailableInterpreteLansList() { return null; }
}
