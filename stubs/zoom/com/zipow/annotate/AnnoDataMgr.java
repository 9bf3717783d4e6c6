/** Stand-in for the Zoom SDK class com.zipow.annotate.AnnoDataMgr (not served by any registry): only the members this app calls. */
package com.zipow.annotate;

public class AnnoDataMgr {
    private static AnnoDataMgr instance;
    public static synchronized com.zipow.annotate.AnnoDataMgr getInstance() { if (instance == null) { instance = new AnnoDataMgr(); } return instance; }
    public int getLineWidth(com.zipow.annotate.AnnoToolType p0) { return 0; }
    public void setLineWidth(int p0) { }
    public void setAttendeeAnnotateDisable(boolean p0) { }
}
