/** Stand-in for the Zoom SDK class com.zipow.videobox.FingerprintOption (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class FingerprintOption {
    public boolean enabled;
    private static FingerprintOption instance;
    public static synchronized com.zipow.videobox.FingerprintOption getInstance() { if (instance == null) { instance = new FingerprintOption(); } return instance; }
    public void save() { }
}
