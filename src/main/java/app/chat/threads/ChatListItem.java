package app.chat.threads;

/** A session row of the chat search list: the session it stands for. */
public class ChatListItem {
    public String sessionId;

    public ChatListItem(String sessionId) {
        this.sessionId = sessionId;
    }
}
