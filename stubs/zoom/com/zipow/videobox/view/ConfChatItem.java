/** Stand-in for the Zoom SDK class com.zipow.videobox.view.ConfChatItem (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

/** One row of the conference chat list: message id (a), sender (b), receiver (c), text (h), time (i), row type (j). */
public class ConfChatItem {
    public java.lang.String a;
    public long b;
    public long c;
    public java.lang.String h;
    public long i;
    public int j;
    public ConfChatItem() {
    }
    public ConfChatItem(com.zipow.videobox.confapp.ConfChatMessage message) {
        a = message.getMessageID();
        b = message.getSenderID();
        c = message.getReceiverID();
        h = message.getMessageContent();
        i = message.getTimeStamp();
    }
}
