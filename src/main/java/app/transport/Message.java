package app.transport;

/**
 * A meta message of a register response: its type (such as notifyJoin) and the id of the
 * channel it targets.
 */
public class Message {
    public String type;
    public String targetId;

    public String toJson() {
        return "{\"type\":" + IdGenerator2.serializeString(type) + ",\"targetId\":" + IdGenerator2.serializeString(targetId) + "}";
    }
}
