/** Stand-in for the Zoom SDK class com.zipow.videobox.CmmSavedMeeting (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class CmmSavedMeeting {
    public java.lang.String f;
}
