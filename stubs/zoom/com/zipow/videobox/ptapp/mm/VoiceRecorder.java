/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.VoiceRecorder (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class VoiceRecorder {
    public void setMaxDuration(int p0) { }
    public void setOutputFile(java.lang.String p0) { }
    public boolean prepare() { return false; }
    public boolean startRecord() { return false; }
    public void release() { }
}
