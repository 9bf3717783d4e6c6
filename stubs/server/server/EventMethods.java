/*
 * Stand-in for the app's backend (see RpcServer): the hub, its events and what hangs off an event
 * (hub.*, events.*, event.checkout, attendee.*, activity.fetch, gamification.*, poll.*,
 * registration.*, recommendations.*, rating.fetch, meeting.*, broadcast.*, vod.*,
 * settings.fetchZoomToken).
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.RpcServer.RpcError;
import server.State.Attendee;
import server.State.Event;
import server.State.Profile;

final class EventMethods {

    static final class Poll {
        String id;
        String rev;
        String eventId;
        String linkedTo;
        JsonNode data;
        long createdAt = System.currentTimeMillis();
        final Map<String, Integer> votes = new LinkedHashMap<>();
    }

    static final class Meeting {
        String id;
        String callerId;
        String targetAttendeeId;
        String status = "pending";
        int checks;
        long startTime;
    }

    private EventMethods() {
    }

    static void register(RpcServer server) {
        State state = server.state;
        for (Event event : state.events.values()) {
            for (JsonNode node : event.data.path("polls")) {
                Poll poll = new Poll();
                poll.id = node.path("id").asText();
                poll.rev = state.rev();
                poll.eventId = event.id;
                poll.linkedTo = node.path("linkedTo").asText("timeline");
                poll.data = node;
                state.polls.put(poll.id, poll);
            }
        }

        // ---- hub ----
        server.on("hub.settings", c -> {
            ObjectNode settings = (ObjectNode) state.data.path("hub").path("settings").deepCopy();
            return settings.put("application", state.data.path("hub").path("id").asText())
                    .put("event", c.eventHeader);
        });
        server.on("hub.snapshot.fetchPersonalizedIfModified", c -> {
            ObjectNode details;
            if (c.eventHeader != null) {
                Event event = c.event();
                details = RpcServer.JSON.createObjectNode().put("type", "event").put("id", event.id)
                        .put("event", event.id);
                details.set("card", event.data.get("card"));
                details.set("appearance", event.data.get("appearance"));
                ArrayNode features = event.data.get("features").deepCopy();
                for (JsonNode feature : features) {
                    if (feature.has("registration")) {
                        ((ObjectNode) feature).set("registration", registration(state, feature.get("registration"), c.profile()));
                    }
                }
                details.set("features", features);
            } else {
                JsonNode hub = state.data.path("hub");
                details = RpcServer.JSON.createObjectNode().put("type", "application")
                        .put("id", hub.path("id").asText()).put("apiKey", hub.path("apiKey").asText())
                        .put("capacity", hub.path("capacity").asText("multi"));
                details.set("appearance", hub.get("appearance"));
                details.set("features", hub.path("features"));
            }
            long hash = details.toString().hashCode() & 0xffffffffL;
            return RpcServer.JSON.createObjectNode().put("hash", hash)
                    .put("status", String.valueOf(hash).equals(c.text(0)) ? "not-modified" : "updated")
                    .set("data", details);
        });
        server.on("hub.requestDemo", c -> {
            state.demoRequests.add(c.params.deepCopy());
            return "ok";
        });

        // ---- events ----
        server.on("events.fetchPersonalized", c -> {
            ArrayNode items = RpcServer.JSON.createArrayNode();
            ArrayNode featured = RpcServer.JSON.createArrayNode();
            boolean hidden = false;
            for (Event event : state.events.values()) {
                ObjectNode item = eventJson(state, event, c.profile());
                boolean isHidden = "hidden".equals(event.data.path("card").path("visibility").asText());
                hidden |= isHidden;
                // a hidden event is found by its code alone, and listed once the user joined it
                if (isHidden && !item.path("attended").asBoolean()) {
                    continue;
                }
                items.add(item);
                if (event.data.path("card").path("isFeatured").asBoolean()) {
                    featured.add(event.id);
                }
            }
            ObjectNode json = RpcServer.JSON.createObjectNode().put("hasHidden", hidden);
            json.set("items", items);
            json.set("featuredOrder", featured);
            return json;
        });
        server.on("events.fetchByCode", c -> {
            String code = c.required(0);
            for (Event event : state.events.values()) {
                if (event.code.equalsIgnoreCase(code.trim())) {
                    ObjectNode json = RpcServer.JSON.createObjectNode().put("status", "found")
                            .put("found", true).put("hidden", false);
                    json.set("event", eventJson(state, event, c.profile()));
                    return json;
                }
            }
            return RpcServer.JSON.createObjectNode().put("status", "not-found").put("found", false)
                    .put("hidden", false);
        });
        server.on("events.join", c -> {
            Event event = c.event();
            String code = c.text(0);
            if (event.data.path("card").path("codeRequired").asBoolean()
                    && (code == null || !event.code.equalsIgnoreCase(code.trim()))) {
                throw new RpcError(400, 403, "event/code", "Invalid Brivivel App event code");
            }
            Attendee attendee = c.me();
            attendee.joined = true;
            attendee.rev = state.rev();
            return new String[]{attendee.id, attendee.rev};
        });
        server.on("event.checkout", c -> {
            Attendee attendee = c.me();
            attendee.joined = false;
            attendee.rev = state.rev();
            return "ok";
        });

        // ---- attendees ----
        server.on("attendee.me", c -> {
            ObjectNode json = state.attendeeJson(c.me());
            json.set("barcodes", barcodes(state, c.me(), c.profile()));
            return json;
        });
        server.on("attendee.fetch", c -> state.attendeeJson(state.attendeeById(c.required(0))));
        server.on("attendee.fetchAvailableByPersonas", c -> {
            Set<String> docs = new LinkedHashSet<>();
            String featureId = c.param(0).path("featureId").asText();
            for (Attendee attendee : state.listed(c.event())) {
                for (JsonNode persona : state.profiles.get(attendee.profileId).personas) {
                    if (featureId.equals(persona.path("featureId").asText())) {
                        docs.add(persona.path("docId").asText());
                    }
                }
            }
            ArrayNode list = RpcServer.JSON.createArrayNode();
            docs.forEach(doc -> list.addObject().put("docId", doc));
            return list;
        });
        server.on("attendee.fetchAvailableByPersonaDoc", c -> {
            String featureId = c.param(0).path("featureId").asText();
            String docId = c.param(0).path("docId").asText();
            List<JsonNode> items = new ArrayList<>();
            for (Attendee attendee : state.listed(c.event())) {
                Profile profile = state.profiles.get(attendee.profileId);
                for (JsonNode persona : profile.personas) {
                    if (featureId.equals(persona.path("featureId").asText())
                            && docId.equals(persona.path("docId").asText())) {
                        items.add(state.stripped(attendee).put("availabilityStatus",
                                state.online(profile) ? "available" : "offline"));
                    }
                }
            }
            return State.list(items);
        });
        server.on("attendee.typeaheadSearch", c -> {
            String token = c.required(0).toLowerCase(Locale.ROOT);
            int limit = c.number(1, 10);
            List<JsonNode> items = new ArrayList<>();
            for (Attendee attendee : state.listed(c.event())) {
                if (items.size() < limit && matches(state, attendee, token)) {
                    items.add(state.stripped(attendee));
                }
            }
            return State.list(items);
        });
        server.on("attendee.fetchAvailableFilters", c -> {
            Set<String> tags = new LinkedHashSet<>();
            boolean twitter = false;
            boolean linkedin = false;
            for (Attendee attendee : state.listed(c.event())) {
                Profile profile = state.profiles.get(attendee.profileId);
                // the badge tags' ids, which the app's attendee filter sends back (as AttendeeFilteredListParams.forTag does)
                profile.attrs.path("tags").forEach(tag -> tags.add(tag.path("id").asText(tag.asText())));
                twitter |= profile.social.containsKey("twitter");
                linkedin |= profile.social.containsKey("linkedin");
            }
            ObjectNode json = RpcServer.JSON.createObjectNode().put("twitter_available", twitter)
                    .put("facebook_available", false).put("chatter_available", false)
                    .put("linkedin_available", linkedin);
            json.set("tags", RpcServer.JSON.valueToTree(tags));
            return json;
        });
        server.on("attendee.initialFetch", c -> {
            JsonNode config = c.param(0);
            return state.stream(attendees(state, c.event(), config), 0, config.path("pageSize").asInt(30));
        });
        server.on("attendee.fetchPage", c -> {
            State.Cursor cursor = state.cursor(c.required(0));
            return state.stream(cursor.items, cursor.offset, cursor.size);
        });
        server.on("attendee.recents", c -> {
            List<Attendee> list = state.listed(c.event());
            list.sort(Comparator.comparingLong((Attendee a) -> a.createdAt).reversed());
            List<JsonNode> items = new ArrayList<>();
            for (Attendee attendee : list) {
                if (items.size() < 10 && !attendee.profileId.equals(c.profile().id)) {
                    items.add(state.stripped(attendee));
                }
            }
            return State.list(items);
        });
        server.on("activity.fetch", c -> {
            Attendee owner = state.attendeeById(c.required(0));
            List<JsonNode> items = new ArrayList<>();
            for (ContentMethods.Post post : state.posts) {
                if (post.ownerId.equals(owner.id) && !post.hidden) {
                    items.add(0, ContentMethods.timelineItem(state, post, c.me()));
                }
            }
            return c.text(1) == null ? state.stream(items, 0, 20) : streamPage(state, c.text(1));
        });
        server.on("gamification.fetchAttendee", c -> {
            String id = c.required(0);
            for (JsonNode entry : leaderboard(state, c.event())) {
                if (entry.path("id").asText().equals(id)) {
                    return entry;
                }
            }
            throw RpcError.notFound("Attendee " + id);
        });
        server.on("gamification.fetchTopAttendees", c -> {
            List<JsonNode> board = leaderboard(state, c.event());
            return State.list(board.subList(0, Math.min(10, board.size())));
        });

        // ---- polls ----
        server.on("poll.linkedTo", c -> polls(state, c, c.required(0)));
        server.on("poll.linkedToTimeline", c -> polls(state, c, "timeline"));
        server.on("poll.vote", c -> {
            Poll poll = state.polls.get(c.required(0));
            if (poll == null) {
                throw RpcError.notFound("Poll");
            }
            int option = c.number(1, 0);
            if (option < 1 || option > poll.data.path("options").size()) {
                throw RpcError.of("No such option: " + option);
            }
            poll.votes.put(c.me().id, option);
            poll.rev = state.rev();
            return new String[]{poll.id, poll.rev};
        });

        // ---- registration, recommendations, ratings ----
        server.on("registration.setSessionsForTicket", c -> {
            if (!sign(c.profile().id, c.required(1)).equals(c.text(2))) {
                throw RpcError.of("Ticket " + c.required(1) + " is not the caller's");
            }
            Map<String, String> known = state.sessionsOf(c.event());
            List<String> sessions = new ArrayList<>();
            for (JsonNode id : c.param(3)) {
                if (!known.containsKey(id.asText())) {
                    throw RpcError.notFound("Session " + id.asText());
                }
                sessions.add(id.asText());
            }
            state.registrations.computeIfAbsent(c.required(0), k -> new HashMap<>())
                    .put(c.profile().id + "/" + c.required(1), sessions);
            return "ok";
        });
        server.on("registration.fetchUsedSessionsStats", c -> {
            Map<String, Integer> used = new LinkedHashMap<>();
            for (List<String> sessions : state.registrations.getOrDefault(c.required(0), new HashMap<>()).values()) {
                sessions.forEach(id -> used.merge(id, 1, Integer::sum));
            }
            ObjectNode json = RpcServer.JSON.createObjectNode();
            ArrayNode list = json.putArray("sessions");
            used.forEach((id, n) -> list.addObject().put("sessionId", id).put("used", n));
            return json;
        });
        server.on("recommendations.recommendScheduleSessions", c -> {
            Set<String> chosen = new LinkedHashSet<>();
            for (ObjectNode briefcase : c.profile().briefcases.values()) {
                if ("schedule".equals(briefcase.path("type").asText())
                        && !briefcase.path("hidden").path("status").asBoolean()) {
                    chosen.add(briefcase.path("attrs").path("session").asText());
                }
            }
            String since = c.text(0);
            boolean after = since == null;
            ArrayNode items = RpcServer.JSON.createArrayNode();
            for (Map.Entry<String, String> session : state.sessionsOf(c.event()).entrySet()) {
                if (after && !chosen.contains(session.getKey())) {
                    items.addObject().put("sessionId", session.getKey()).put("scheduleId", session.getValue());
                }
                after |= session.getKey().equals(since);
            }
            ObjectNode json = RpcServer.JSON.createObjectNode().put("itemsCount", items.size())
                    .put("maxCount", 5).put("visibleCount", Math.min(3, items.size()));
            json.set("items", items);
            return json;
        });
        server.on("rating.fetch", c -> {
            String target = c.required(0);
            float sum = 0;
            int count = 0;
            boolean rated = false;
            for (Profile profile : state.profiles.values()) {
                for (ObjectNode briefcase : profile.briefcases.values()) {
                    JsonNode attrs = briefcase.path("attrs");
                    if ("rating".equals(briefcase.path("type").asText()) && target.equals(attrs.path("targetId").asText())
                            && !briefcase.path("hidden").path("status").asBoolean()) {
                        sum += (float) attrs.path("rate").asDouble();
                        count++;
                        rated |= profile == c.profile();
                    }
                }
            }
            return RpcServer.JSON.createObjectNode().put("id", target).put("average", count == 0 ? 0 : sum / count)
                    .put("ratesCount", count).put("isRated", rated);
        });

        // ---- meetings and streams ----
        server.on("meeting.requestRepCall", c -> {
            JsonNode request = c.param(0);
            Attendee target = state.attendeeById(request.path("targetAttendeeId").asText());
            Meeting meeting = new Meeting();
            meeting.id = state.id("call");
            meeting.callerId = c.me().id;
            meeting.targetAttendeeId = target.id;
            state.meetings.put(meeting.id, meeting);
            return RpcServer.JSON.createObjectNode().put("callId", meeting.id);
        });
        server.on("meeting.checkCallStatus", c -> {
            Meeting meeting = meeting(state, c);
            // the representative answers on the second check: this stand-in has no one to ring
            if ("pending".equals(meeting.status) && ++meeting.checks > 1) {
                meeting.status = "in_progress";
                meeting.startTime = System.currentTimeMillis();
            }
            ObjectNode json = RpcServer.JSON.createObjectNode().put("status", meeting.status);
            if ("in_progress".equals(meeting.status)) {
                JsonNode gateway = state.data.path("meetingGateway");
                json.put("gatewayUrl", System.getProperty("gateway.url", gateway.path("url").asText())).put("appId", gateway.path("appId").asText())
                        .put("startTime", meeting.startTime).put("endTime", meeting.startTime + 30 * 60_000);
                json.putArray("iceServers");
                ArrayNode users = json.putArray("users");
                // the representative presents (the conference's "sponsor" role), the caller attends
                for (String attendee : new String[]{meeting.callerId, meeting.targetAttendeeId}) {
                    String role = attendee.equals(meeting.targetAttendeeId) ? "sponsor" : "attendee";
                    users.addObject().put("type", "audio-video").put("userId", attendee)
                            .put("deviceId", attendee).put("registerToken", State.registerToken(attendee, meeting.id, role));
                }
                json.putArray("channels").addObject().put("id", meeting.id).put("type", "service");
            }
            return json;
        });
        server.on("meeting.completeCall", c -> {
            meeting(state, c).status = "completed";
            return "ok";
        });
        server.on("broadcast.getAttendeeStream", c -> {
            String url = c.event().data.path("streams").path(c.required(0)).asText(null);
            ObjectNode json = RpcServer.JSON.createObjectNode();
            json.putObject("stream").put("status", url == null ? "na" : "active").put("hls", url);
            return json;
        });
        server.on("vod.fetchScheduleSessionRecording", c -> {
            JsonNode recording = c.event().data.path("recordings").path(c.required(0));
            if (recording.isMissingNode()) {
                throw RpcError.notFound("Recording");
            }
            return recording;
        });
        server.on("settings.fetchZoomToken", c -> {
            JsonNode zoom = state.data.path("zoom");
            // "refuse": the number of token requests refused (as when Zoom is not set up) before the token is given
            if (zoom.path("refuse").asInt() > 0) {
                ((ObjectNode) zoom).put("refuse", zoom.path("refuse").asInt() - 1);
                throw RpcError.of("Zoom is not available");
            }
            long now = System.currentTimeMillis() / 1000;
            long expires = now + 3600;
            String header = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
            String payload = base64(RpcServer.JSON.createObjectNode().put("appKey", zoom.path("apiKey").asText())
                    .put("iat", now).put("exp", expires).put("tokenExp", expires).toString());
            String token = header + "." + payload + "." + sign(zoom.path("secret").asText(), header + "." + payload);
            return RpcServer.JSON.createObjectNode().put("token", token).put("expireAt", State.iso(expires * 1000));
        });
    }

    /**
     * A schedule's registration as the viewer sees it: the tickets the viewer holds, each with the
     * sessions registered for it (registration.setSessionsForTicket) and whether that was done.
     */
    static ObjectNode registration(State state, JsonNode data, Profile viewer) {
        ObjectNode json = data.deepCopy();
        ArrayNode tickets = json.putArray("tickets");
        Map<String, List<String>> chosen = state.registrations.getOrDefault(data.path("registrationEventId").asText(), Map.of());
        for (JsonNode ticket : data.path("tickets")) {
            if (!ticket.path("holder").asText().equals(viewer.email)) {
                continue;
            }
            List<String> sessions = chosen.get(viewer.id + "/" + ticket.path("id").asText());
            ObjectNode mine = ticket.deepCopy();
            mine.remove("holder");
            mine.put("attendeeName", viewer.attrs.path("firstName").asText())
                    .put("accessToken", sign(viewer.id, ticket.path("id").asText()))
                    .put("isRegisteredForSessions", sessions != null).put("sessionRegistrationLaunched", true);
            ArrayNode optional = mine.putArray("optionalSessions");
            if (sessions != null) {
                sessions.forEach(optional::add);
            }
            tickets.add(mine);
        }
        return json;
    }

    /**
     * The attendee's own codes (attendee.me's barcodes): a contact code carrying the attendee's id,
     * then one code per ticket of the event the attendee holds, carrying the ticket's access token.
     * Each url is the stand-in's rendering of the payload as a QR image (RpcServer.qrImage).
     */
    static ArrayNode barcodes(State state, State.Attendee attendee, Profile viewer) {
        ArrayNode codes = RpcServer.JSON.createArrayNode();
        codes.add(code(state, attendee.id));
        for (JsonNode feature : state.events.get(attendee.eventId).data.path("features")) {
            for (JsonNode ticket : feature.path("registration").path("tickets")) {
                if (ticket.path("holder").asText().equals(viewer.email)) {
                    ObjectNode code = code(state, sign(viewer.id, ticket.path("id").asText()));
                    code.putObject("registration").put("attendeeName", (viewer.attrs.path("firstName").asText()
                                    + " " + viewer.attrs.path("lastName").asText()).trim())
                            .put("ticketId", ticket.path("id").asText())
                            .put("ticketName", ticket.path("ticketName").asText());
                    codes.add(code);
                }
            }
        }
        return codes;
    }

    private static ObjectNode code(State state, String payload) {
        return RpcServer.JSON.createObjectNode().put("payload", payload)
                .put("url", state.server.qrUrl(payload));
    }

    static ObjectNode eventJson(State state, Event event, Profile viewer) {
        Attendee attendee = null;
        for (Attendee a : event.attendees.values()) {
            if (a.profileId.equals(viewer.id) && a.joined) {
                attendee = a;
            }
        }
        ObjectNode json = RpcServer.JSON.createObjectNode().put("id", event.id).put("attended", attendee != null)
                .put("access", attendee != null || !event.data.path("card").path("codeRequired").asBoolean())
                .put("suggested", false);
        json.putObject("hidden").put("status", false).put("reason", "").put("by", "");
        json.set("card", event.data.get("card"));
        json.set("organization", event.data.get("organization"));
        if (attendee != null) {
            json.set("attendee", state.attendeeJson(attendee));
        }
        return json;
    }

    private static boolean matches(State state, Attendee attendee, String query) {
        JsonNode attrs = state.profiles.get(attendee.profileId).attrs;
        return (attrs.path("name").asText("") + " " + attrs.path("company").asText(""))
                .toLowerCase(Locale.ROOT).contains(query);
    }

    /** The attendee list for an AttendeeFetchConfig: search, tag filter and sorting. */
    private static List<JsonNode> attendees(State state, Event event, JsonNode config) {
        String query = config.path("searchQuery").asText("").toLowerCase(Locale.ROOT);
        JsonNode filter = config.path("filterQuery");
        String sessionId = filter.path("visitedScheduleSessionId").asText(null);
        List<Attendee> list = new ArrayList<>();
        for (Attendee attendee : state.listed(event)) {
            Profile profile = state.profiles.get(attendee.profileId);
            boolean tagged = true;
            for (JsonNode tag : filter.path("tags")) {
                tagged &= profile.attrs.path("tags").toString().contains("\"" + tag.asText() + "\"");
            }
            boolean visited = sessionId == null || visitedSession(state, profile, sessionId);
            if (tagged && visited && matches(state, attendee, query)) {
                list.add(attendee);
            }
        }
        String sorting = config.path("sorting").asText("lastName");
        Comparator<Attendee> order = Comparator.comparing(
                a -> state.profiles.get(a.profileId).attrs.path(sorting).asText("").toLowerCase(Locale.ROOT));
        list.sort(config.path("isAsc").asBoolean(true) ? order : order.reversed());
        List<JsonNode> items = new ArrayList<>();
        list.forEach(a -> items.add(state.attendeeJson(a)));
        return items;
    }

    private static boolean visitedSession(State state, Profile profile, String sessionId) {
        for (ObjectNode briefcase : profile.briefcases.values()) {
            if (sessionId.equals(briefcase.path("attrs").path("session").asText())) {
                return true;
            }
        }
        return false;
    }

    static ObjectNode streamPage(State state, String token) {
        State.Cursor cursor = state.cursor(token);
        return state.stream(cursor.items, cursor.offset, cursor.size);
    }

    /** Scores from the hub's leaderboard weights, highest first. */
    private static List<JsonNode> leaderboard(State state, Event event) {
        JsonNode weights = state.data.path("hub").path("settings").path("leaderboard_weights");
        Map<String, Integer> scores = new HashMap<>();
        for (Attendee attendee : state.listed(event)) {
            scores.put(attendee.id, 0);
        }
        for (ContentMethods.Post post : state.posts) {
            if (post.eventId.equals(event.id) && !post.hidden) {
                scores.merge(post.ownerId, weights.path(post.photo() ? "photo" : "post").asInt(), Integer::sum);
                for (String liker : post.likes.keySet()) {
                    scores.merge(liker, weights.path("like").asInt(), Integer::sum);
                    scores.merge(post.ownerId, weights.path("liked").asInt(), Integer::sum);
                }
                for (ContentMethods.Reply reply : post.replies) {
                    scores.merge(reply.ownerId, weights.path("reply").asInt(), Integer::sum);
                    scores.merge(post.ownerId, weights.path("replied").asInt(), Integer::sum);
                }
            }
        }
        for (Poll poll : state.polls.values()) {
            if (poll.eventId.equals(event.id)) {
                poll.votes.keySet().forEach(voter -> scores.merge(voter, weights.path("vote").asInt(), Integer::sum));
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(scores.entrySet());
        ranked.removeIf(e -> !event.attendees.containsKey(e.getKey())
                || state.profiles.get(event.attendees.get(e.getKey()).profileId).guest);
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<JsonNode> board = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : ranked) {
            board.add(state.stripped(state.attendeesById.get(entry.getKey()))
                    .put("score", entry.getValue()).put("leaderboardPosition", board.size() + 1));
        }
        return board;
    }

    private static ObjectNode polls(State state, Call c, String linkedTo) {
        Event event = c.event();
        Attendee me = c.me();
        List<JsonNode> items = new ArrayList<>();
        for (Poll poll : state.polls.values()) {
            if (poll.eventId.equals(event.id) && poll.linkedTo.equals(linkedTo)) {
                items.add(pollJson(poll, me));
            }
        }
        return State.list(items).put("cursor", "0");
    }

    private static ObjectNode pollJson(Poll poll, Attendee viewer) {
        ObjectNode entry = RpcServer.JSON.createObjectNode().put("id", poll.id).put("rev", poll.rev)
                .put("status", poll.data.path("status").asText("open"))
                .put("question", poll.data.path("question").asText())
                .put("voted", poll.votes.getOrDefault(viewer.id, 0)).put("votes", poll.votes.size())
                .put("createdAt", State.iso(poll.createdAt)).put("publishedAt", State.iso(poll.createdAt))
                .put("isPublic", poll.data.path("isPublic").asBoolean());
        entry.set("options", poll.data.path("options"));
        ObjectNode stat = entry.putObject("stat");
        for (int i = 1; i <= poll.data.path("options").size(); i++) {
            final int option = i;
            stat.put(String.valueOf(i), poll.votes.values().stream().filter(v -> v == option).count());
        }
        entry.putObject("hidden").put("status", false).put("reason", "").put("by", "");
        ObjectNode json = RpcServer.JSON.createObjectNode().put("id", poll.id).put("rev", poll.rev);
        json.set("entry", entry);
        return json;
    }

    private static Meeting meeting(State state, Call c) {
        Meeting meeting = state.meetings.get(c.param(0).path("callId").asText());
        if (meeting == null) {
            throw RpcError.notFound("Call");
        }
        String me = c.me().id;
        if (!me.equals(meeting.callerId) && !me.equals(meeting.targetAttendeeId)) {
            throw RpcError.denied();
        }
        return meeting;
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
