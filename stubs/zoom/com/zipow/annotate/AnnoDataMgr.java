/** Stand-in for the Zoom SDK class com.zipow.annotate.AnnoDataMgr (not served by any registry): only the members this app calls. */
package com.zipow.annotate;

public class AnnoDataMgr {
    public static com.zipow.annotate.AnnoDataMgr getInstance() { return null; }
    public int getLineWidth(com.zipow.annotate.AnnoToolType p0) { return 0; }
    public void setLineWidth(int p0) { }
    public void setAttendeeAnnotateDisable(boolean p0) { }
}
