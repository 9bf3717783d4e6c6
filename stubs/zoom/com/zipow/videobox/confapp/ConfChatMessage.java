/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ConfChatMessage (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class ConfChatMessage {
    public int getTimeStamp() { return 0; }
    public java.lang.String getSenderID() { return null; }
    public java.lang.String getReceiverID() { return null; }
    public java.lang.Object getMessageContent() { return null; }
}
