/** Stand-in for the Zoom SDK class com.zipow.nydus.VideoCapturer (not served by any registry): only the members this app calls. */
package com.zipow.nydus;

public class VideoCapturer {
    private static VideoCapturer instance;
    public static synchronized com.zipow.nydus.VideoCapturer getInstance() { if (instance == null) { instance = new VideoCapturer(); } return instance; }
    public boolean isCapturing() { return false; }
}
