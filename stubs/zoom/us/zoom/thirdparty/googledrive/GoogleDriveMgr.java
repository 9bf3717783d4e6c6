/** Stand-in for the Zoom SDK class us.zoom.thirdparty.googledrive.GoogleDriveMgr (not served by any registry): only the members this app calls. */
package us.zoom.thirdparty.googledrive;

public class GoogleDriveMgr {
    public static us.zoom.thirdparty.googledrive.GoogleDriveMgr getInstance() { return null; }
    public java.lang.Object getGoogleDrive(com.zipow.videobox.JoinByURLActivity p0) { return null; }
}
