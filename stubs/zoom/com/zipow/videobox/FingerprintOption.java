/** Stand-in for the Zoom SDK class com.zipow.videobox.FingerprintOption (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

public class FingerprintOption {
    public boolean enabled;
    public static com.zipow.videobox.FingerprintOption getInstance() { return null; }
    public void save() { }
}
