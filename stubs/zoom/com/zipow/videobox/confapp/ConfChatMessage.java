/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ConfChatMessage (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

/** A chat message of the conference: sender and receiver node ids (receiver 0: everyone), time, text. */
public class ConfChatMessage {
    private final String id;
    private final long sender;
    private final long receiver;
    private final long time;
    private final String content;
    boolean read;

    public ConfChatMessage(String id, long sender, long receiver, long time, String content) {
        this.id = id;
        this.sender = sender;
        this.receiver = receiver;
        this.time = time;
        this.content = content;
    }

    public java.lang.String getMessageID() { return id; }
    public long getTimeStamp() { return time; }
    public long getSenderID() { return sender; }
    public long getReceiverID() { return receiver; }
    public java.lang.String getMessageContent() { return content; }
}
