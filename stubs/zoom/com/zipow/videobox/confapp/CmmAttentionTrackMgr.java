/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.CmmAttentionTrackMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class CmmAttentionTrackMgr {
    public boolean isConfAttentionTrackEnabled() { return false; }
}
