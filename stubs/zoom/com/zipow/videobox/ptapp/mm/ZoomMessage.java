/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.mm.ZoomMessage (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp.mm;

/** A chat message of a session: ids, sender, text, time, send state, thread and comments. */
public class ZoomMessage {
    private final String messageId;
    private final String senderId;
    private final String body;
    private final long stamp;
    private final String threadId;
    int state;
    int commentCount;

    public ZoomMessage() {
        this(null, null, null, 0L, null);
    }

    public ZoomMessage(String messageId, String senderId, String body, long stamp, String threadId) {
        this.messageId = messageId;
        this.senderId = senderId;
        this.body = body;
        this.stamp = stamp;
        this.threadId = threadId;
    }

    public boolean isComment() { return threadId != null; }
    public java.lang.String getThreadID() { return threadId; }
    public String getMessageID() { return messageId; }
    /** The id the server gave the message; the stand-in's server is the session itself. */
    public String getMessageXMPPGuid() { return messageId; }
    public String getSenderID() { return senderId; }
    public CharSequence getBody() { return body; }
    public long getStamp() { return stamp; }
    public int getMessageState() { return state; }
    public long getTotalCommentsCount() { return commentCount; }
    public static class FileTransferInfo {
        public int state;
    }
}
