/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.MMFileContentMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class MMFileContentMgr {
    /** The shared files the stand-in knows, by web file id. */
    public final java.util.Map<java.lang.String, com.zipow.videobox.ptapp.mm.ZoomFile> files = new java.util.LinkedHashMap<>();
    public com.zipow.videobox.ptapp.mm.ZoomFile getFileWithWebFileID(java.lang.String p0) { return files.get(p0); }
}
