/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.VoiceRecorder (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

public class VoiceRecorder {
    public void setMaxDuration(int p0) { }
    public void setOutputFile(java.lang.String p0) { this.outputFile = p0; }
    public boolean prepare() { return false; }
    public boolean startRecord() { return false; }
    public void release() { }
    private String outputFile;
    private Listener listener;
    public String getOutputFile() { return outputFile; }
    public void setListener(Listener listener) { this.listener = listener; }
    public Listener getListener() { return listener; }
    /** Stops recording; the stand-in records nothing (no microphone). */
    public void stopRecord() { }
    /** Hears the recorder end on its own: an error, or the maximum duration reached. */
    public interface Listener {
        void onError(int what);
        void onMaxDuration();
    }
}
