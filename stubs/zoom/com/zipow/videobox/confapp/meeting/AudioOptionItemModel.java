/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.meeting.AudioOptionItemModel (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.meeting;

public class AudioOptionItemModel {
    public java.lang.Object data;
    public int type;
}
