/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.InterpretationMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class InterpretationMgr {
    /** The display name (a string resource) of each interpretation language, by language code. */
    public static final int[] LAN_NAME_IDS = {
        com.brivivel.zoom.R.string.zm_interpretation_lan_english, com.brivivel.zoom.R.string.zm_interpretation_lan_chinese,
        com.brivivel.zoom.R.string.zm_interpretation_lan_japanese, com.brivivel.zoom.R.string.zm_interpretation_lan_german,
        com.brivivel.zoom.R.string.zm_interpretation_lan_french, com.brivivel.zoom.R.string.zm_interpretation_lan_russian,
        com.brivivel.zoom.R.string.zm_interpretation_lan_portuguese, com.brivivel.zoom.R.string.zm_interpretation_lan_spanish,
        com.brivivel.zoom.R.string.zm_interpretation_lan_korean,
    };
    private int heldParticipantActiveLan;
    public void setParticipantActiveLan(int p0) { heldParticipantActiveLan = p0; }
    public int getParticipantActiveLan() { return heldParticipantActiveLan; }
    public int[] getAvailableInterpreteLansList() { return null; }
}
