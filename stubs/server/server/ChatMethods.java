/*
 * Stand-in for the app's backend (see RpcServer): chat of an event's attendees (chat.*): direct
 * and group conversations, the event's public channels (from the data file), messages, read
 * marks, muting, blocking and the personal blacklist.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.RpcServer.RpcError;
import server.State.Attendee;
import server.State.Event;

final class ChatMethods {

    static final class Member {
        String status = "joined";
        boolean admin;
        boolean muted;
        String lastSeen;
        int clearedUpTo;
    }

    static final class Message {
        String id;
        String rev;
        String type;
        String ownerId;
        JsonNode content;
        long createdAt = System.currentTimeMillis();
        Long updatedAt;
    }

    static final class Conversation {
        String id;
        String rev;
        String type;
        String eventId;
        String title;
        String picture;
        String description;
        long createdAt = System.currentTimeMillis();
        long updatedAt = createdAt;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();
    }

    private ChatMethods() {
    }

    static void register(RpcServer server) {
        State state = server.state;
        for (Event event : state.events.values()) {
            for (JsonNode title : event.data.path("channels")) {
                Conversation channel = conversation(state, event, "public");
                channel.title = title.asText();
            }
        }

        server.on("chat.countUnreadMessages", c -> {
            List<JsonNode> items = new ArrayList<>();
            for (Conversation conv : mine(state, c)) {
                int unread = unread(conv, viewer(state, c, conv));
                if (unread > 0) {
                    items.add(RpcServer.JSON.createObjectNode().put("conversationId", conv.id)
                            .put("type", conv.type).put("unread", unread));
                }
            }
            return State.list(items);
        });
        server.on("chat.initialAttendeesFetch", c -> {
            Conversation conv = find(state, c, c.required(0));
            JsonNode config = c.param(1);
            String query = config.path("searchQuery").asText("").toLowerCase();
            List<JsonNode> items = new ArrayList<>();
            for (Attendee attendee : state.listed(c.event())) {
                if (!conv.members.containsKey(attendee.id)
                        && state.profiles.get(attendee.profileId).attrs.path("name").asText("").toLowerCase().contains(query)) {
                    items.add(state.attendeeJson(attendee));
                }
            }
            return state.page(items, 0, config.path("pageSize").asInt(30));
        });
        server.on("chat.fetchAttendeesPage", c -> page(state, c.required(0)));
        server.on("chat.createDirectConversation", c -> {
            AccountMethods.signedIn(c);
            Attendee me = c.me();
            Attendee other = state.attendeeById(attendeeId(state, c.event(), c.required(0)));
            if (other.id.equals(me.id) || state.profiles.get(other.profileId).blacklist.contains(me.profileId)) {
                throw RpcError.denied();
            }
            for (Conversation conv : state.conversations.values()) {
                if ("direct".equals(conv.type) && conv.members.containsKey(me.id) && conv.members.containsKey(other.id)) {
                    return json(state, conv, me);
                }
            }
            Conversation conv = conversation(state, c.event(), "direct");
            conv.members.put(me.id, new Member());
            conv.members.put(other.id, new Member());
            return json(state, conv, me);
        });
        server.on("chat.fetchConversationPreviewById", c -> {
            // a push reaches the hub with no event: the conversation in whichever event the caller is in
            Conversation conv = find(state, c, c.required(0));
            return json(state, conv, viewer(state, c, conv));
        });
        server.on("chat.initialConversationsFetch", c -> {
            List<JsonNode> items = new ArrayList<>();
            for (Conversation conv : mine(state, c)) {
                // one whose messages the user cleared up to the last (the list's Delete) stays out until a new one comes
                Attendee me = viewer(state, c, conv);
                int cleared = conv.members.get(me.id).clearedUpTo;
                if (!"public".equals(conv.type) && (cleared == 0 || cleared < conv.messages.size())) {
                    items.add(json(state, conv, me));
                }
            }
            return state.page(items, 0, c.number(0, 20));
        });
        server.on("chat.fetchConversationsPage", c -> page(state, c.required(0)));
        server.on("chat.initialChannelsFetch", c -> {
            // the hub's menu asks with no event: the channels of the events the caller has joined
            List<JsonNode> items = new ArrayList<>();
            for (Conversation conv : state.conversations.values()) {
                Attendee viewer = viewer(state, c, conv);
                if ("public".equals(conv.type) && viewer != null) {
                    items.add(json(state, conv, viewer));
                }
            }
            return state.page(items, 0, c.number(0, 20));
        });
        server.on("chat.fetchChannelsPage", c -> page(state, c.required(0)));
        server.on("chat.fetchConversationsByParticipants", c -> {
            Attendee me = c.me();
            List<JsonNode> items = new ArrayList<>();
            for (Conversation conv : mine(state, c)) {
                boolean all = true;
                for (JsonNode id : c.param(0)) {
                    all &= conv.members.containsKey(attendeeId(state, c.event(), id.asText()));
                }
                if (all && !"public".equals(conv.type)) {
                    items.add(json(state, conv, me));
                }
            }
            return State.list(items);
        });
        server.on("chat.createGroupConversation", c -> {
            AccountMethods.signedIn(c);
            Attendee me = c.me();
            Conversation conv = conversation(state, c.event(), "private");
            conv.title = c.text(0);
            description(conv, c.param(2));
            Member admin = new Member();
            admin.admin = true;
            conv.members.put(me.id, admin);
            addAll(state, conv, party(state, conv, c.param(1)), "joined");
            return json(state, conv, me);
        });
        // params as the app's chat reload sends them: the conversation, how many of the newest
        // messages (the unread count it wants shown is already added in), that unread count, and
        // the message types the chat shows
        server.on("chat.initialMessagesFetch", c -> {
            Conversation conv = find(state, c, c.required(0));
            Attendee me = c.me();
            // params as the app's chat reload sends them: the conversation, how many of the newest
            // messages (a count that already covers the unread ones it asks for), that unread count,
            // and the message types wanted
            Set<String> types = new LinkedHashSet<>();
            c.param(3).forEach(type -> types.add(type.asText()));
            List<JsonNode> items = new ArrayList<>();
            Member member = conv.members.get(me.id);
            int from = member == null ? 0 : member.clearedUpTo;
            for (int i = conv.messages.size() - 1; i >= from; i--) {
                Message message = conv.messages.get(i);
                if (types.isEmpty() || types.contains(message.type)) {
                    items.add(message(state, conv, message, me));
                }
            }
            return state.page(items, 0, c.number(1, 30));
        });
        server.on("chat.fetchMessagesPage", c -> page(state, c.required(0)));
        server.on("chat.sendMessage", c -> {
            AccountMethods.signedIn(c);
            Conversation conv = find(state, c, c.required(0));
            Attendee me = c.me();
            Member member = conv.members.get(me.id);
            if (member == null || !"joined".equals(member.status)) {
                throw RpcError.denied();
            }
            Message message = post(state, conv, me, "text-message", c.param(1));
            member.lastSeen = message.id;
            return message(state, conv, message, me);
        });
        // params as the app's chat sends them (ChatEpics.sendMessage): the message's id, its rev and the new content
        server.on("chat.editMessage", c -> {
            Conversation conv = null;
            for (Conversation each : state.conversations.values()) {
                if (each.messages.stream().anyMatch(m -> m.id.equals(c.required(0)))) {
                    conv = find(state, c, each.id);
                }
            }
            if (conv == null) {
                throw RpcError.notFound("Message " + c.required(0));
            }
            Message message = message(conv, c.required(0));
            if (!message.ownerId.equals(c.me().id)) {
                throw RpcError.denied();
            }
            message.content = c.param(2);
            message.rev = state.rev();
            message.updatedAt = System.currentTimeMillis();
            return message(state, conv, message, c.me());
        });
        server.on("chat.joinConversation", c -> {
            Conversation conv = find(state, c, c.required(0));
            Attendee me = c.me();
            Member member = conv.members.get(me.id);
            if (member != null && "blocked".equals(member.status)
                    || member == null && !"public".equals(conv.type)) {
                throw RpcError.denied();
            }
            conv.members.computeIfAbsent(me.id, k -> new Member()).status = "joined";
            post(state, conv, me, "conversation-join", null);
            return "ok";
        });
        server.on("chat.leaveConversation", c -> {
            Conversation conv = find(state, c, c.required(0));
            Attendee me = c.me();
            member(conv, me).status = "left";
            post(state, conv, me, "conversation-leave", null);
            return "ok";
        });
        // params as the app's participant list sends them (ParticipantListEpics.reload): the conversation, the page
        // size and the member states wanted
        server.on("chat.initialParticipantsFetch", c -> {
            Conversation conv = find(state, c, c.required(0));
            Set<String> statuses = new LinkedHashSet<>();
            c.param(2).findValues("status").forEach(s -> statuses.add(s.asText()));
            c.param(2).forEach(s -> {
                if (s.isTextual()) {
                    statuses.add(s.asText());
                }
            });
            c.param(2).path("statuses").forEach(s -> statuses.add(s.asText()));
            if (statuses.isEmpty()) {
                statuses.add("joined");
            }
            List<JsonNode> items = new ArrayList<>();
            conv.members.forEach((id, member) -> {
                if (statuses.contains(member.status)) {
                    items.add(participant(state, conv, id, member));
                }
            });
            return state.page(items, 0, c.number(1, 30));
        });
        server.on("chat.fetchParticipantsPage", c -> page(state, c.required(0)));
        server.on("chat.markMessageAsRead", c -> {
            Conversation conv = find(state, c, c.required(0));
            member(conv, c.me()).lastSeen = message(conv, c.required(1)).id;
            return "ok";
        });
        server.on("chat.muteConversationForParticipant", c -> {
            member(find(state, c, c.required(0)), c.me()).muted = true;
            return "ok";
        });
        server.on("chat.unmuteConversationForParticipant", c -> {
            member(find(state, c, c.required(0)), c.me()).muted = false;
            return "ok";
        });
        server.on("chat.removeMessage", c -> {
            String id = c.required(0);
            Attendee me = c.me();
            for (Conversation conv : state.conversations.values()) {
                for (Message message : conv.messages) {
                    if (message.id.equals(id)) {
                        Member member = conv.members.get(me.id);
                        if (!message.ownerId.equals(me.id) && (member == null || !member.admin)) {
                            throw RpcError.denied();
                        }
                        conv.messages.remove(message);
                        conv.rev = state.rev();
                        return "ok";
                    }
                }
            }
            throw RpcError.notFound("Message " + id);
        });
        server.on("chat.clearMessagesForParticipant", c -> {
            Conversation conv = find(state, c, c.required(0));
            member(conv, c.me()).clearedUpTo = conv.messages.indexOf(message(conv, c.required(1))) + 1;
            return "ok";
        });
        server.on("chat.fetchEventPermissions", c -> {
            // the event's chat settings in the data file: each permission it turns on, by the app's name
            ObjectNode json = RpcServer.JSON.createObjectNode();
            ArrayNode allowed = json.putArray("event");
            c.event().data.path("chat").fields().forEachRemaining(setting -> {
                if (setting.getValue().asBoolean()) {
                    allowed.add(setting.getKey());
                }
            });
            return json;
        });
        server.on("chat.blockConversationParticipants", c -> setStatus(state, c, "blocked"));
        server.on("chat.unblockConversationParticipants", c -> setStatus(state, c, "joined"));
        server.on("chat.fetchBlacklist", c -> {
            ObjectNode json = RpcServer.JSON.createObjectNode();
            json.set("blockedIds", RpcServer.JSON.valueToTree(c.profile().blacklist));
            return json;
        });
        server.on("chat.addParticipantsToBlacklist", c -> {
            for (JsonNode id : c.param(0)) {
                c.profile().blacklist.add(profileId(state, id.asText()));
            }
            return "ok";
        });
        server.on("chat.removeParticipantsFromBlacklist", c -> {
            c.param(0).forEach(id -> c.profile().blacklist.remove(profileId(state, id.asText())));
            return "ok";
        });
        server.on("chat.editConversationContent", c -> {
            Conversation conv = find(state, c, c.required(0));
            Attendee me = c.me();
            admin(conv, me);
            description(conv, c.param(2));
            post(state, conv, me, "conversation-edit", null);
            return json(state, conv, me);
        });
        server.on("chat.addParticipantsToConversation", c -> {
            Conversation conv = find(state, c, c.required(0));
            admin(conv, c.me());
            addAll(state, conv, party(state, conv, c.param(1)), "joined");
            return "ok";
        });
        server.on("chat.sendConversationInvitation", c -> {
            Conversation conv = find(state, c, c.required(0));
            Attendee me = c.me();
            member(conv, me);
            List<String> ids = new ArrayList<>();
            c.param(1).forEach(id -> ids.add(attendeeId(state, state.events.get(conv.eventId), id.asText())));
            for (String id : addAll(state, conv, ids, "invited")) {
                ObjectNode entry = RpcServer.JSON.createObjectNode().put("conversationId", conv.id)
                        .put("conversationTitle", conv.title).put("conversationIcon", conv.picture);
                entry.set("actor", state.actor(me));
                state.notify(state.attendeeById(id).profileId, "chat-invite", conv.eventId, entry);
            }
            return "ok";
        });
    }

    private static Conversation conversation(State state, Event event, String type) {
        Conversation conv = new Conversation();
        conv.id = state.id("conversation");
        conv.rev = state.rev();
        conv.type = type;
        conv.eventId = event.id;
        state.conversations.put(conv.id, conv);
        return conv;
    }

    private static Conversation find(State state, Call c, String id) {
        Conversation conv = state.conversations.get(id);
        Attendee viewer = conv == null ? null : viewer(state, c, conv);
        if (viewer == null) {
            throw RpcError.notFound("Conversation " + id);
        }
        if (!"public".equals(conv.type) && !conv.members.containsKey(viewer.id)) {
            throw RpcError.denied();
        }
        return conv;
    }

    /**
     * The caller as an attendee of the conversation's event: of the header's event only, or, with
     * no event header (the hub's own lists), of whichever event the conversation is in; null if none.
     */
    private static Attendee viewer(State state, Call c, Conversation conv) {
        if (c.eventHeader != null) {
            Attendee me = c.me();
            return conv.eventId.equals(me.eventId) ? me : null;
        }
        for (Attendee attendee : state.events.get(conv.eventId).attendees.values()) {
            if (attendee.profileId.equals(c.profile().id)) {
                return attendee;
            }
        }
        return null;
    }

    /** Conversations of the event the caller takes part in, most recently active first. */
    private static List<Conversation> mine(State state, Call c) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conv : state.conversations.values()) {
            Attendee me = viewer(state, c, conv);
            Member member = me == null ? null : conv.members.get(me.id);
            if (member != null && !"left".equals(member.status)) {
                list.add(conv);
            }
        }
        list.sort((a, b) -> Long.compare(b.updatedAt, a.updatedAt));
        return list;
    }

    private static Member member(Conversation conv, Attendee me) {
        Member member = conv.members.get(me.id);
        if (member == null) {
            throw RpcError.denied();
        }
        return member;
    }

    private static void admin(Conversation conv, Attendee me) {
        if (!member(conv, me).admin) {
            throw RpcError.denied();
        }
    }

    private static Message message(Conversation conv, String id) {
        for (Message message : conv.messages) {
            if (message.id.equals(id)) {
                return message;
            }
        }
        throw RpcError.notFound("Message " + id);
    }

    /** The attendees of a ConversationParty as the app sends it, its participants named by profile id (ChatParticipant). */
    private static List<String> party(State state, Conversation conv, JsonNode party) {
        List<String> ids = new ArrayList<>();
        party.path("participants").forEach(id -> ids.add(attendeeId(state, state.events.get(conv.eventId), id.asText())));
        return ids;
    }

    /** The profile of a participant id the app sends: chat participants are profiles (ChatParticipant), attendee ids are taken too. */
    private static String profileId(State state, String id) {
        return state.profiles.containsKey(id) ? id : state.attendeeById(id).profileId;
    }

    /** The member key (the attendee in the event) of a participant id the app sends. */
    private static String attendeeId(State state, Event event, String id) {
        return state.attendee(event, state.profiles.get(profileId(state, id))).id;
    }

    /** Adds the attendees with the status; returns the ids that were not members yet. */
    private static List<String> addAll(State state, Conversation conv, List<String> ids, String status) {
        List<String> added = new ArrayList<>();
        for (String id : ids) {
            state.attendeeById(id);
            if (!conv.members.containsKey(id)) {
                Member member = new Member();
                member.status = status;
                conv.members.put(id, member);
                added.add(id);
            }
        }
        conv.rev = state.rev();
        return added;
    }

    private static String setStatus(State state, Call c, String status) {
        Conversation conv = find(state, c, c.required(0));
        admin(conv, c.me());
        for (JsonNode id : c.param(1)) {
            String attendeeId = attendeeId(state, state.events.get(conv.eventId), id.asText());
            Member member = conv.members.get(attendeeId);
            if (member != null) {
                member.status = status;
                if ("blocked".equals(status)) {
                    ObjectNode blocker = RpcServer.JSON.createObjectNode();
                    blocker.set("blocker", participant(state, conv, c.me().id, member(conv, c.me())));
                    post(state, conv, state.attendeeById(attendeeId), "conversation-block", blocker);
                }
            }
        }
        conv.rev = state.rev();
        return "ok";
    }

    private static void description(Conversation conv, JsonNode description) {
        if (description.isObject()) {
            conv.title = description.path("title").asText(conv.title);
            conv.picture = description.path("picture").asText(conv.picture);
            conv.description = description.path("description").asText(conv.description);
        }
    }

    private static Message post(State state, Conversation conv, Attendee owner, String type, JsonNode content) {
        Message message = new Message();
        message.id = state.id("message");
        message.rev = state.rev();
        message.type = type;
        message.ownerId = owner.id;
        message.content = content;
        conv.messages.add(message);
        conv.rev = state.rev();
        conv.updatedAt = message.createdAt;
        return message;
    }

    private static int unread(Conversation conv, Attendee me) {
        Member member = conv.members.get(me.id);
        int unread = 0;
        for (int i = conv.messages.size() - 1; i >= 0 && member != null; i--) {
            Message message = conv.messages.get(i);
            if (message.id.equals(member.lastSeen) || i < member.clearedUpTo) {
                break;
            }
            if (!message.ownerId.equals(me.id) && "text-message".equals(message.type)) {
                unread++;
            }
        }
        return unread;
    }

    private static String title(State state, Conversation conv, Attendee me) {
        if (conv.title != null || !"direct".equals(conv.type)) {
            return conv.title;
        }
        for (String id : conv.members.keySet()) {
            if (!id.equals(me.id)) {
                return state.profiles.get(state.attendeeById(id).profileId).attrs.path("name").asText();
            }
        }
        return null;
    }

    /** A member as the app reads a participant: by its profile id, its state and its role (ChatConstants' names). */
    private static ObjectNode participant(State state, Conversation conv, String attendeeId, Member member) {
        Attendee attendee = state.attendeeById(attendeeId);
        String role = "direct".equals(conv.type) ? "CHAT_REGULAR"
                : !member.admin ? "CHAT_LIMITED" : "public".equals(conv.type) ? "CHAT_ADMIN" : "CHAT_EXTENDED";
        ObjectNode json = state.stripped(attendee).put("id", attendee.profileId).put("state", member.status).put("role", role);
        json.set("badge", state.badge(state.profiles.get(attendee.profileId)));
        return json;
    }

    private static ObjectNode message(State state, Conversation conv, Message message, Attendee viewer) {
        ObjectNode json = RpcServer.JSON.createObjectNode().put("id", message.id).put("rev", message.rev)
                .put("type", message.type).put("conversationId", conv.id)
                .put("ownerId", state.attendeeById(message.ownerId).profileId)
                .put("createdAt", State.iso(message.createdAt)).put("state", "sent")
                .put("seen", message.ownerId.equals(viewer.id)
                        || conv.messages.indexOf(message) < conv.messages.size() - unread(conv, viewer));
        json.set("participant", participant(state, conv, message.ownerId, conv.members.getOrDefault(message.ownerId, new Member())));
        if (message.content != null) {
            json.set("content", message.content);
        }
        if (message.updatedAt != null) {
            json.put("updatedAt", State.iso(message.updatedAt));
        }
        return json;
    }

    private static ObjectNode json(State state, Conversation conv, Attendee viewer) {
        Member member = conv.members.get(viewer.id);
        ObjectNode json = RpcServer.JSON.createObjectNode().put("id", conv.id).put("rev", conv.rev)
                .put("type", conv.type).put("participantsCount", conv.members.size())
                .put("unread", unread(conv, viewer)).put("muted", member != null && member.muted)
                .put("lastSeenMessageID", member == null ? null : member.lastSeen)
                .put("state", "active")
                .put("createdAt", State.iso(conv.createdAt)).put("updatedAt", State.iso(conv.updatedAt));
        json.putObject("content").put("title", title(state, conv, viewer)).put("picture", conv.picture)
                .put("description", conv.description);
        State.Event event = state.events.get(conv.eventId);
        json.putObject("event").put("id", conv.eventId)
                .put("name", event == null ? null : event.data.path("card").path("name").asText(null));
        json.putObject("options");
        ArrayNode messages = json.putArray("messages");
        if (!conv.messages.isEmpty() && (member == null || member.clearedUpTo < conv.messages.size())) {
            messages.add(message(state, conv, conv.messages.get(conv.messages.size() - 1), viewer));
        }
        // a preview of the first few members (the details add "See all" past it); participantsCount is the whole count
        ArrayNode participants = json.putArray("participants");
        conv.members.entrySet().stream().limit(5).forEach(m -> participants.add(participant(state, conv, m.getKey(), m.getValue())));
        // what the viewer may do, in the app's names (ChatConstants): a channel not joined offers joining
        ArrayNode permissions = json.putArray("permissions");
        if (member == null || !"joined".equals(member.status)) {
            if ("public".equals(conv.type)) {
                permissions.add("joinConversation");
            }
        } else {
            permissions.add("sendMessage").add("updateMessage");
            if (member.admin) {
                Arrays.asList("editConversation", "addToConversation", "excludeFromConversation", "blockParticipants",
                        "removeMessage").forEach(permissions::add);
            } else if (!"public".equals(conv.type)) {
                permissions.add("addToConversation");
            }
        }
        return json;
    }

    private static ObjectNode page(State state, String token) {
        State.Cursor cursor = state.cursor(token);
        return state.page(cursor.items, cursor.offset, cursor.size);
    }
}
