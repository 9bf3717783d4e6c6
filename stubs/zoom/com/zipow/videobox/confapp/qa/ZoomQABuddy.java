/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.qa.ZoomQABuddy (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.qa;

public class ZoomQABuddy {
    public boolean isAttendeeCanTalk() { return false; }
    public long getNodeID() { return 0L; }
    public java.lang.String getName() { return null; }
    public void getRaiseHandStatus() { }
    public void getRole() { }
    public long getRaiseHandTimestamp() { return 0L; }
    public java.lang.String getJID() { return null; }
    public java.lang.String getEmail() { return null; }
    public boolean isSupportTempTalk() { return false; }
    public boolean isTelephone() { return false; }
}
