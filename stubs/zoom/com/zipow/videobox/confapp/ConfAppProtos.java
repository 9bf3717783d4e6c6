/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ConfAppProtos (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

/**
 * Each getter in this stub gives a fixed false, 0 or null, and getVideoQuality returns nothing.
 */
public class ConfAppProtos {
    public static class CmmAudioStatus {
        public long getAudiotype() { return 0L; }
        public boolean getIsMuted() { return false; }
        public boolean getIsTalking() { return false; }
    }
    public static class CmmShareStatus {
        public boolean getIsReceiving() { return false; }
    }
    public static class CmmVideoStatus {
        public boolean getIsSending() { return false; }
        public boolean getIsSource() { return false; }
        public int getCamFecc() { return 0; }
        public void getVideoQuality() { }
    }
    public static class VanityURLInfo {
        public boolean getSameAccount() { return false; }
        public java.lang.Object getMeetingNO() { return null; }
        public java.lang.String getVanityURL() { return null; }
    }
    public static class VanityURLInfoList {
        public java.util.List getVanityURLInfosList() { return null; }
    }
}
