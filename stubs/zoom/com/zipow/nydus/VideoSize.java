/** Stand-in for the Zoom SDK class com.zipow.nydus.VideoSize (not served by any registry): only the members this app calls. */
package com.zipow.nydus;

public class VideoSize {
    public int height;
    public int width;
    public VideoSize() {
    }
    public VideoSize(int p0, int p1) {
        this.width = p0;
        this.height = p1;
    }
}
