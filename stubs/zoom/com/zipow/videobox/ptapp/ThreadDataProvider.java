/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ThreadDataProvider (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ThreadDataProvider {
    public com.zipow.videobox.ptapp.PTAppProtos.ThreadDataResult getThreadData(java.lang.String p0, int p1, java.lang.String p2, int p3) { return null; }
    public com.zipow.videobox.ptapp.PTAppProtos.CommentDataResult getCommentData(java.lang.String p0, int p1, java.lang.String p2, long p3, java.lang.String p4, int p5, boolean p6) { return null; }
}
