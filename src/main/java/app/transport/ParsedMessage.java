package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;
import java.util.Objects;

/**
 * A signalling message between a client and the media server (an offer, answer, candidate, update, close ...):
 * its type, the client, channel and connections it concerns, the tracks an offer asks for, its payload (JSON
 * text) and the session it belongs to. It goes over the wire as a JSON object with the fields under their names.
 */
public class ParsedMessage extends Message2 {
    public String type;
    public String clientId;
    public String channel;
    public String connectionId;
    public String remoteConnectionId;
    public String streamId;
    public String audioTrackId;
    public String videoTrackId;
    public String videoSsrc;
    public String sessionId;
    public String reason;
    public String payload;
    /** The application's tag of the connection the message concerns. */
    public String tag;
    /** The roles of the client a join notice tells of. */
    public String[] roles;
    /** When the sender wrote the message (milliseconds); -1 when not given. */
    public long timestamp = -1;

    public ParsedMessage() {
    }

    public ParsedMessage(String type) {
        this.type = type;
    }

    /** A message with no type, to be filled in. */
    public static ParsedMessage createEmpty() {
        return new ParsedMessage();
    }

    /** Marks the message changed when a field is about to take a new value. */
    public void notifyChange(Object oldValue, Object newValue) {
        if (!Objects.equals(oldValue, newValue)) {
            setIsDirty(true);
        }
    }

    /** Marks the message changed when the payload is about to take a new value. */
    public void onPayloadChanging(String oldValue, String newValue) {
        notifyChange(oldValue, newValue);
    }

    public void setSessionId(String sessionId) {
        notifyChange(this.sessionId, sessionId);
        this.sessionId = sessionId;
    }

    /** The message as a JSON object (unset fields left out). */
    public String toJson() {
        return IdGenerator2.serialize(this, new IAction2<ParsedMessage, HashMap<String, String>>() {
            @Override
            public void invoke(ParsedMessage message, HashMap<String, String> map) {
                put(map, "type", message.type);
                put(map, "clientId", message.clientId);
                put(map, "channel", message.channel);
                put(map, "connectionId", message.connectionId);
                put(map, "remoteConnectionId", message.remoteConnectionId);
                put(map, "streamId", message.streamId);
                put(map, "audioTrackId", message.audioTrackId);
                put(map, "videoTrackId", message.videoTrackId);
                put(map, "videoSsrc", message.videoSsrc);
                put(map, "sessionId", message.sessionId);
                put(map, "reason", message.reason);
                put(map, "payload", message.payload);
                put(map, "tag", message.tag);
                if (message.roles != null) {
                    map.put("roles", IdGenerator2.serializeStringArray(message.roles));
                }
                if (message.timestamp >= 0) {
                    map.put("timestamp", Long.toString(message.timestamp));
                }
            }
        });
    }

    private static void put(HashMap<String, String> map, String name, String value) {
        if (value != null) {
            map.put(name, IdGenerator2.serializeString(value));
        }
    }

    /** Reads a message from its JSON object; null when the text is not one. */
    public static ParsedMessage parse(String json) {
        return IdGenerator2.deserializeObject(json, new ValueFactory() {
            @Override
            public Object invoke() {
                return new ParsedMessage();
            }
        }, new FieldAssigner<ParsedMessage, String, String>() {
            @Override
            public void invoke(ParsedMessage message, String name, String value) {
                if (name == null) {
                    return;
                }
                if (name.equals("timestamp")) {
                    LongStat timestamp = IdGenerator2.deserializeLong(value);
                    message.timestamp = timestamp.hasValue ? timestamp.value : -1;
                    return;
                }
                if (name.equals("roles")) {
                    message.roles = IdGenerator2.deserializeStringArray(value);
                    return;
                }
                String text = IdGenerator2.deserializeString(value);
                switch (name) {
                    case "type": message.type = text; break;
                    case "clientId": message.clientId = text; break;
                    case "channel": message.channel = text; break;
                    case "connectionId": message.connectionId = text; break;
                    case "remoteConnectionId": message.remoteConnectionId = text; break;
                    case "streamId": message.streamId = text; break;
                    case "audioTrackId": message.audioTrackId = text; break;
                    case "videoTrackId": message.videoTrackId = text; break;
                    case "videoSsrc": message.videoSsrc = text; break;
                    case "sessionId": message.sessionId = text; break;
                    case "reason": message.reason = text; break;
                    case "payload": message.payload = text; break;
                    case "tag": message.tag = text; break;
                    default: break;
                }
            }
        });
    }

    @Override
    public String toString() {
        return toJson();
    }
}
