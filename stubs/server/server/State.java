/*
 * Stand-in for the app's backend (see RpcServer): everything the server knows, in memory. Seeded
 * from the data file (hub, events with their features, accounts, polls, channels), then changed by
 * the calls. Also renders the shared JSON shapes (profile, attendee, paging envelopes).
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {

    static final class Device {
        String id;
        String platform;
        String version;
        String guestProfileId;
        String pushToken;
        JsonNode info;
    }

    static final class Session {
        String id;
        String deviceId;
        String profileId;
        long lastActivity = System.currentTimeMillis();
    }

    static final class Profile {
        String id;
        String rev;
        String email;
        String password;
        String invite;
        String inviteStatus = "accepted";
        String verified = "verified";
        boolean guest;
        long createdAt = System.currentTimeMillis();
        ObjectNode attrs = RpcServer.JSON.createObjectNode();
        Map<String, String> social = new LinkedHashMap<>();
        Map<String, String> settings = new LinkedHashMap<>();
        ArrayNode personas = RpcServer.JSON.createArrayNode();
        Map<String, ObjectNode> briefcases = new LinkedHashMap<>();
        Set<String> blacklist = new LinkedHashSet<>();
    }

    static final class Event {
        String id;
        String code;
        ObjectNode data;
        Map<String, Attendee> attendees = new LinkedHashMap<>();
    }

    static final class Attendee {
        String id;
        String eventId;
        String profileId;
        String rev;
        boolean joined;
        long createdAt = System.currentTimeMillis();
    }

    static final class Notification {
        String id;
        String profileId;
        String type;
        String eventId;
        long created = System.currentTimeMillis();
        boolean seen;
        ObjectNode entry;
    }

    /** What a page cursor continues: the full list and where the next page starts. */
    static final class Cursor {
        final List<? extends JsonNode> items;
        final int offset;
        final int size;

        Cursor(List<? extends JsonNode> items, int offset, int size) {
            this.items = items;
            this.offset = offset;
            this.size = size;
        }
    }

    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final ObjectNode data;
    final RpcServer server;
    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Profile> profiles = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, Attendee> attendeesById = new HashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final Map<String, Cursor> cursors = new HashMap<>();
    final List<ContentMethods.Post> posts = new ArrayList<>();
    final Map<String, EventMethods.Poll> polls = new LinkedHashMap<>();
    final Map<String, EventMethods.Meeting> meetings = new HashMap<>();
    final Map<String, ChatMethods.Conversation> conversations = new LinkedHashMap<>();
    /** ticket id -> (profile id / ticket item id) -> registered session ids */
    final Map<String, Map<String, List<String>>> registrations = new HashMap<>();
    final List<JsonNode> demoRequests = new ArrayList<>();
    private long counter;

    State(JsonNode data, RpcServer server) {
        this.data = (ObjectNode) data;
        this.server = server;
        for (JsonNode node : data.path("events")) {
            Event event = new Event();
            event.id = node.path("id").asText();
            event.code = node.path("code").asText();
            event.data = (ObjectNode) node;
            events.put(event.id, event);
        }
        for (JsonNode account : data.path("accounts")) {
            Profile profile = newProfile(false);
            profile.email = account.path("email").asText();
            profile.password = account.path("password").asText();
            profile.invite = account.path("invite").asText(null);
            profile.inviteStatus = account.path("inviteStatus").asText(profile.inviteStatus);
            profile.attrs.put("email", profile.email);
            for (String key : new String[]{"firstName", "lastName", "company", "position"}) {
                profile.attrs.put(key, account.path(key).asText(""));
            }
            // the badge's tags as badge.listTags lists them
            ArrayNode tags = profile.attrs.putArray("tags");
            for (JsonNode tag : account.path("tags")) {
                tags.addObject().put("id", tag.asText()).put("rev", "1").put("name", tag.asText())
                        .put("addedAt", iso(0));
            }
            profile.attrs.put("name", displayName(profile));
            if (account.path("personas").isArray()) {
                profile.personas = (ArrayNode) account.get("personas").deepCopy();
            }
            for (Event event : events.values()) {
                attendee(event, profile).joined = true;
            }
        }
    }

    // ---- ids, revisions, time ----

    /** Ids are zero-padded too: the client orders timeline items by comparing ids as strings, newest largest. */
    String id(String prefix) {
        return String.format("%s-%06d", prefix, ++counter);
    }

    /** Revisions are zero-padded so that the client can compare them as strings. */
    String rev() {
        return String.format("%012d", ++counter);
    }

    static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    boolean accessGranted(String hash) {
        if (!data.path("hub").path("settings").path("access_code_enabled").asBoolean()) {
            return true;
        }
        String code = data.path("accessCode").asText();
        if (hash == null) {
            return false;
        }
        for (String algorithm : new String[]{"MD5", "SHA-1", "SHA-256"}) {
            if (hash.equalsIgnoreCase(hex(algorithm, code))) {
                return true;
            }
        }
        return hash.equals(code);
    }

    /** The token the gateway (stubs/gateway) registers the user with: a JWT naming the user, its role and the call's channel. */
    static String registerToken(String userId, String channel, String role) {
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        ObjectNode claims = RpcServer.JSON.createObjectNode().put("userId", userId).put("deviceId", userId);
        claims.putArray("clientRoles").add(role);
        claims.putArray("channels").addObject().put("id", channel);
        // Unlike a standard unsecured JWT, whose header says alg none and whose third part is
        // empty, this token's third part is the SHA-256 hex of the first two parts.
        String unsigned = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + hex("SHA-256", unsigned);
    }

    static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- devices, sessions, profiles ----

    Session newSession(Device device, String profileId) {
        Session session = new Session();
        session.id = id("session");
        session.deviceId = device.id;
        session.profileId = profileId;
        sessions.put(session.id, session);
        return session;
    }

    Profile newProfile(boolean guest) {
        Profile profile = new Profile();
        profile.id = id("profile");
        profile.rev = rev();
        profile.guest = guest;
        if (guest) {
            profile.attrs.put("firstName", "Guest").put("lastName", "").put("name", "Guest");
            profile.verified = "unverified"; // a guest has no account: the app reads it as not signed in
        }
        profiles.put(profile.id, profile);
        return profile;
    }

    Profile profileByEmail(String email) {
        for (Profile profile : profiles.values()) {
            if (profile.email != null && profile.email.equalsIgnoreCase(email)) {
                return profile;
            }
        }
        return null;
    }

    static String displayName(Profile profile) {
        return (profile.attrs.path("firstName").asText("") + " " + profile.attrs.path("lastName").asText("")).trim();
    }

    boolean online(Profile profile) {
        long since = System.currentTimeMillis() - 5 * 60_000;
        for (Session session : sessions.values()) {
            if (session.profileId.equals(profile.id) && session.lastActivity > since) {
                return true;
            }
        }
        return false;
    }

    ObjectNode badge(Profile profile) {
        ObjectNode badge = RpcServer.JSON.createObjectNode().put("id", profile.id);
        ObjectNode attrs = badge.putObject("attrs").setAll(profile.attrs.deepCopy());
        // tags seeded as names are shown as the tags that badge.listTags offers
        ArrayNode tags = attrs.putArray("tags");
        for (JsonNode tag : profile.attrs.path("tags")) {
            tags.add(!tag.isTextual() ? tag.deepCopy() : RpcServer.JSON.createObjectNode().put("id", tag.asText())
                    .put("rev", "1").put("name", tag.asText()).put("addedAt", iso(0)));
        }
        return badge;
    }

    ObjectNode profileJson(Profile profile, Session current) {
        ObjectNode json = RpcServer.JSON.createObjectNode()
                .put("id", profile.id).put("rev", profile.rev).put("createdAt", iso(profile.createdAt))
                .put("inviteStatus", profile.inviteStatus).put("verified", profile.verified)
                .put("isBanned", false);
        json.set("badge", badge(profile));
        // the app reads the account's own email as its "brivivel" identity beside the networks
        ObjectNode social = RpcServer.JSON.valueToTree(profile.social);
        if (profile.email != null) {
            social.put("brivivel", profile.email);
        }
        json.set("social", social);
        json.set("settings", RpcServer.JSON.valueToTree(profile.settings));
        json.set("activeSessions", profileSessions(profile, current));
        return json;
    }

    ArrayNode profileSessions(Profile profile, Session current) {
        ArrayNode list = RpcServer.JSON.createArrayNode();
        for (Session session : sessions.values()) {
            if (session.profileId.equals(profile.id)) {
                Device device = devices.get(session.deviceId);
                list.addObject().put("name", device != null && device.info != null
                                ? device.info.path("model").asText("device") : "device")
                        .put("token", session.deviceId)
                        .put("platform", device == null ? "unknown" : device.platform)
                        .put("current", current != null && session.id.equals(current.id))
                        .put("latestActivity", iso(session.lastActivity));
            }
        }
        return list;
    }

    // ---- attendees ----

    /** The profile as an attendee of the event; made on first use, as joining the event does. */
    Attendee attendee(Event event, Profile profile) {
        for (Attendee attendee : event.attendees.values()) {
            if (attendee.profileId.equals(profile.id)) {
                return attendee;
            }
        }
        Attendee attendee = new Attendee();
        attendee.id = id("attendee");
        attendee.rev = rev();
        attendee.eventId = event.id;
        attendee.profileId = profile.id;
        event.attendees.put(attendee.id, attendee);
        attendeesById.put(attendee.id, attendee);
        for (JsonNode text : event.data.path("announcements")) {
            ObjectNode entry = RpcServer.JSON.createObjectNode().put("text", text.asText());
            notify(profile.id, "announcement-entry", event.id, entry);
        }
        return attendee;
    }

    /** The attendee of this id, also in the form links give it: "<eventId or group>@<attendeeId>". */
    Attendee attendeeById(String id) {
        Attendee attendee = attendeesById.get(id.substring(id.lastIndexOf('@') + 1));
        if (attendee == null) {
            throw RpcServer.RpcError.notFound("Attendee " + id);
        }
        return attendee;
    }

    /** Attendees that others can see: signed-in profiles only. */
    List<Attendee> listed(Event event) {
        List<Attendee> list = new ArrayList<>();
        for (Attendee attendee : event.attendees.values()) {
            if (!profiles.get(attendee.profileId).guest) {
                list.add(attendee);
            }
        }
        return list;
    }

    ObjectNode attendeeJson(Attendee attendee) {
        Profile profile = profiles.get(attendee.profileId);
        ObjectNode json = stripped(attendee)
                .put("type", "attendee").put("isBanned", false).put("verified", profile.verified)
                .put("createdAt", iso(attendee.createdAt)).put("checkedIn", attendee.joined)
                .put("inviteStatus", profile.inviteStatus)
                .put("availabilityStatus", online(profile) ? "available" : "offline");
        json.set("labels", RpcServer.JSON.createArrayNode());
        json.set("barcodes", RpcServer.JSON.createArrayNode());
        json.set("personas", profile.personas.deepCopy());
        json.set("badge", badge(profile));
        json.set("profile", profileJson(profile, null));
        return json;
    }

    /** The short form (AttendeeStripped, chat participants, leaderboard). */
    ObjectNode stripped(Attendee attendee) {
        ObjectNode attrs = profiles.get(attendee.profileId).attrs;
        return RpcServer.JSON.createObjectNode().put("id", attendee.id)
                .put("profileId", attendee.profileId)
                .put("firstName", attrs.path("firstName").asText(""))
                .put("lastName", attrs.path("lastName").asText(""))
                .put("name", attrs.path("name").asText(""))
                .put("icon", attrs.path("icon").asText(null))
                .put("company", attrs.path("company").asText(null))
                .put("position", attrs.path("position").asText(null))
                .put("createdAt", iso(attendee.createdAt));
    }

    /** The NotificationAttendee shape {id, rev, badge}. */
    ObjectNode actor(Attendee attendee) {
        ObjectNode json = RpcServer.JSON.createObjectNode().put("id", attendee.id).put("rev", attendee.rev);
        json.set("badge", badge(profiles.get(attendee.profileId)));
        return json;
    }

    // ---- notifications ----

    void notify(String profileId, String type, String eventId, ObjectNode entry) {
        Notification notification = new Notification();
        notification.id = id("notification");
        notification.profileId = profileId;
        notification.type = type;
        notification.eventId = eventId;
        notification.entry = entry;
        notifications.add(notification);
    }

    ObjectNode notificationJson(Notification notification) {
        Event event = events.get(notification.eventId);
        ObjectNode json = RpcServer.JSON.createObjectNode().put("id", notification.id)
                .put("type", notification.type).put("event", notification.eventId)
                .put("eventName", event == null ? "" : event.data.path("card").path("name").asText())
                .put("eventIcon", event == null ? null : event.data.path("card").path("icon").path("origin").path("cropUrl").asText(null))
                .put("seen", notification.seen).put("created", iso(notification.created));
        json.set("entry", notification.entry);
        return json;
    }

    // ---- paging ----

    /** One page of items from offset; the envelope carries the cursors of the pages around it. */
    ObjectNode page(List<? extends JsonNode> items, int offset, int size) {
        size = size <= 0 ? 20 : size;
        offset = Math.max(0, Math.min(offset, items.size()));
        int end = Math.min(items.size(), offset + size);
        ArrayNode pageItems = RpcServer.JSON.createArrayNode();
        pageItems.addAll(items.subList(offset, end));
        ObjectNode json = RpcServer.JSON.createObjectNode();
        json.set("items", pageItems);
        json.put("totalCount", items.size()).put("hasNext", end < items.size()).put("hasPrev", offset > 0);
        json.put("nextPageCursor", end < items.size() ? cursor(items, end, size) : null);
        json.put("prevPageCursor", offset > 0 ? cursor(items, Math.max(0, offset - size), size) : null);
        return json;
    }

    /** The StreamResponse form of a page: {items, cursor, hasNext, totalCount}. */
    ObjectNode stream(List<? extends JsonNode> items, int offset, int size) {
        ObjectNode page = page(items, offset, size);
        ObjectNode json = RpcServer.JSON.createObjectNode();
        json.set("items", page.get("items"));
        // the app's streamer (ItemStreamer) reads the cursor "0" as the last chunk
        json.put("cursor", page.path("nextPageCursor").asText("0"))
                .put("hasNext", page.get("hasNext").asBoolean()).put("totalCount", items.size());
        return json;
    }

    private String cursor(List<? extends JsonNode> items, int offset, int size) {
        String token = id("cursor");
        cursors.put(token, new Cursor(items, offset, size));
        return token;
    }

    Cursor cursor(String token) {
        Cursor cursor = cursors.get(token);
        if (cursor == null) {
            throw RpcServer.RpcError.notFound("Cursor " + token);
        }
        return cursor;
    }

    static ObjectNode list(List<? extends JsonNode> items) {
        ObjectNode json = RpcServer.JSON.createObjectNode();
        json.putArray("items").addAll(items);
        return json.put("totalCount", items.size()).put("itemsCount", items.size());
    }

    // ---- event data ----

    /** The features of the event (or of the hub for null) with the given type. */
    List<JsonNode> features(Event event, String type) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode feature : (event == null ? data.path("hub") : event.data).path("features")) {
            if (type.equals(feature.path("type").asText())) {
                list.add(feature);
            }
        }
        return list;
    }

    /** All schedule sessions of the event, each with the id of the schedule feature it is in. */
    Map<String, String> sessionsOf(Event event) {
        Map<String, String> sessions = new LinkedHashMap<>();
        for (JsonNode schedule : features(event, "feature-schedule")) {
            for (JsonNode day : schedule.path("days")) {
                for (JsonNode session : day.path("sessions")) {
                    sessions.put(session.path("id").asText(), schedule.path("id").asText());
                }
            }
        }
        return sessions;
    }
}
