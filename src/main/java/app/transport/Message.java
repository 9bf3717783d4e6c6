package app.transport;

import fm.lanvozo.ClientInfo;

import java.util.ArrayList;

/**
 * A meta message of a register response: its type (such as notifyJoin), the id of the
 * channel it targets and the clients already in that channel.
 */
public class Message {
    public String type;
    public String targetId;
    public ClientInfo[] clients;

    public String toJson() {
        return "{\"type\":" + IdGenerator2.serializeString(type) + ",\"targetId\":" + IdGenerator2.serializeString(targetId) + "}";
    }

    /** The message of its JSON object ("clients" holds objects with "id", "userId" and "roles"); null for JSON null. */
    public static Message parse(String json) {
        return IdGenerator2.deserializeObject(json, (Supplier<Message>) Message::new,
                (FieldAssigner<Message, String, String>) (message, name, value) -> {
                    if (name.equals("type")) {
                        message.type = IdGenerator2.parseString(value);
                    } else if (name.equals("targetId")) {
                        message.targetId = IdGenerator2.parseString(value);
                    } else if (name.equals("clients")) {
                        ArrayList<ClientInfo> clients = IdGenerator2.parseObjectArray(value, (Callback2<String, ClientInfo>) item ->
                                IdGenerator2.deserializeObject(item, (Supplier<ClientInfo>) ClientInfo::new,
                                        (FieldAssigner<ClientInfo, String, String>) (info, field, text) -> {
                                            if (field.equals("id")) {
                                                info.id = IdGenerator2.parseString(text);
                                            } else if (field.equals("userId")) {
                                                info.userId = IdGenerator2.parseString(text);
                                            } else if (field.equals("roles")) {
                                                info.tags = IdGenerator2.deserializeStringArray(text);
                                            }
                                        }));
                        message.clients = clients == null ? null : clients.toArray(new ClientInfo[0]);
                    }
                });
    }
}
