/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomMessage (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class ZoomMessage {
    public boolean isComment() { return false; }
    public java.lang.String getThreadID() { return null; }
    public static class FileTransferInfo {
        public int state;
    }
}
