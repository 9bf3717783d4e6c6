/** Stand-in for the Zoom SDK class us.zoom.thirdparty.googledrive.GoogleDriveMgr (not served by any registry): only the members this app calls. */
package us.zoom.thirdparty.googledrive;

public class GoogleDriveMgr {
    private static GoogleDriveMgr instance;
    public static synchronized us.zoom.thirdparty.googledrive.GoogleDriveMgr getInstance() { if (instance == null) { instance = new GoogleDriveMgr(); } return instance; }
    public us.zoom.thirdparty.googledrive.GoogleDriveMgr.GoogleDrive getGoogleDrive(android.content.Context p0) { return null; }
    public static class GoogleDrive {
        public void setAuthCode(java.lang.String p0) { }
        public void setAuthErrorMsg(java.lang.String p0) { }
    }
}
