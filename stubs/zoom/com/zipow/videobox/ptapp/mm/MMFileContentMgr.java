/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.MMFileContentMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class MMFileContentMgr {
    public com.zipow.videobox.ptapp.mm.ZoomFile getFileWithWebFileID(java.lang.String p0) { return null; }
}
