/** Stand-in for the Zoom SDK class com.zipow.nydus.VideoCapturer (not served by any registry): only the members this app calls. */
package com.zipow.nydus;

public class VideoCapturer {
    public static com.zipow.nydus.VideoCapturer getInstance() { return null; }
    public boolean isCapturing() { return false; }
}
