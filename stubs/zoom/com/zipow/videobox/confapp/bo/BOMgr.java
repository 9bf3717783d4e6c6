/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.bo.BOMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.bo;

public class BOMgr {
    public boolean isInBOMeeting() { return false; }
    public boolean isBOController() { return false; }
}
