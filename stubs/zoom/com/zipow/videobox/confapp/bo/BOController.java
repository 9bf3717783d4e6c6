/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.bo.BOController (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.bo;

public class BOController {
    public static com.zipow.videobox.confapp.bo.BOController getInstance() { return null; }
    public boolean leaveBO(long p0) { return false; }
    public boolean joinBO(long p0) { return false; }
    public void addListener(com.zipow.videobox.confapp.bo.BOController.IBOUIListener p0) { }
    public boolean isBOStarted() { return false; }
    public boolean isInBOMeeting() { return false; }
    public static interface IBOUIListener {
    }
}
