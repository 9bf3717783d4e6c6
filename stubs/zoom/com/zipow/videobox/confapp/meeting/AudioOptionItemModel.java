/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.meeting.AudioOptionItemModel (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.meeting;

public class AudioOptionItemModel {
    public java.lang.Object data;
    public int type;
    public AudioOptionItemModel() {
    }
    public AudioOptionItemModel(int p0, java.util.List p1) {
    }
    public AudioOptionItemModel(int p0, java.lang.String p1) {
    }
    public AudioOptionItemModel(int p0, int p1) {
    }
}
