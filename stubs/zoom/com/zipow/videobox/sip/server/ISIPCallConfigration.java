/** Stand-in for the Zoom SDK class com.zipow.videobox.sip.server.ISIPCallConfigration (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sip.server;

public class ISIPCallConfigration {
    public long a;
    public long nativeHandle;
    public void setFirstTimeForSLAHoldImpl(long p0, boolean p1) { }
    public void setToggleAudioForUnHoldPromptAsReadedImpl(long p0, boolean p1) { }
    public boolean setCallFromNumberImpl(long p0, java.lang.Object p1) { return false; }
}
