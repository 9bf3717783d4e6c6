/*
 * Stand-in for the app's backend (see RpcServer): the event timeline with its posts, replies and
 * likes, feeds, notifications and the briefcase of notes and favorites (timeline.*, content.*,
 * ads.all, rss.fetchFeed, hub.snapshot.fetchTwitterFeed, notification.*, briefcase.*).
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.RpcServer.RpcError;
import server.State.Attendee;
import server.State.Event;
import server.State.Notification;
import server.State.Profile;

final class ContentMethods {

    static final class Post {
        String id;
        String rev;
        String eventId;
        String ownerId;
        String text;
        String linkedToId;
        JsonNode attachments = RpcServer.JSON.createArrayNode();
        long createdAt = System.currentTimeMillis();
        long updatedAt = createdAt;
        boolean hidden;
        final Map<String, String[]> likes = new LinkedHashMap<>();
        final List<Reply> replies = new ArrayList<>();
        final Set<String> reportedBy = new LinkedHashSet<>();

        boolean photo() {
            for (JsonNode attachment : attachments) {
                if ("photo".equals(attachment.path("type").asText())) {
                    return true;
                }
            }
            return false;
        }
    }

    static final class Reply {
        String id;
        String rev;
        String ownerId;
        String text;
        long createdAt = System.currentTimeMillis();
        long updatedAt = createdAt;
    }

    private ContentMethods() {
    }

    static void register(RpcServer server) {
        State state = server.state;

        // ---- timeline ----
        server.on("timeline.initialFetch", c -> {
            JsonNode config = c.param(0);
            List<JsonNode> items = timeline(state, c, config.path("linkedToId").asText(null),
                    config.path("isAsc").asBoolean(false), false);
            int from = 0;
            String fromId = config.path("fromId").asText(null);
            for (int i = 0; fromId != null && i < items.size(); i++) {
                if (items.get(i).path("id").asText().equals(fromId)) {
                    from = i + 1;
                }
            }
            return state.page(items, from, config.path("pageSize").asInt(50));
        });
        server.on("timeline.fetchPage", c -> page(state, c.required(0)));
        server.on("timeline.fetch", c -> c.text(0) == null
                ? state.stream(timeline(state, c, null, false, true), 0, 20)
                : EventMethods.streamPage(state, c.text(0)));
        server.on("content.createPostForAttendee", c -> {
            JsonNode params = c.param(0);
            return create(state, c, params.path("text").asText(""), params.path("attachments"),
                    params.path("crossposts"), params.path("linkedToId").asText(null));
        });
        server.on("content.createPost", c -> create(state, c, c.text(0), c.param(1), c.param(2), null));
        server.on("content.editPostForAttendee", c -> {
            JsonNode params = c.param(0);
            Post post = own(c, post(state, c, params.path("postId").asText()));
            if (!post.rev.equals(params.path("postRev").asText(post.rev))) {
                throw RpcError.of("Post was changed meanwhile");
            }
            edit(state, post, params.path("text").asText(""), params.path("attachments"));
            return RpcServer.JSON.createObjectNode().put("id", post.id).put("rev", post.rev);
        });
        server.on("content.post.edit", c -> editOld(state, c));
        server.on("content.photo.edit", c -> editOld(state, c));
        server.on("content.post.fetchThread", c -> thread(state, c, post(state, c, c.required(0))));
        server.on("content.photo.fetchThread", c -> thread(state, c, post(state, c, c.required(0))));
        server.on("content.replyToPostForAttendee", c -> {
            Reply reply = reply(state, c, post(state, c, c.param(0).path("postId").asText()), c.param(0).path("text").asText());
            return RpcServer.JSON.createObjectNode().put("id", reply.id).put("rev", reply.rev);
        });
        server.on("content.replyTo", c -> {
            Reply reply = reply(state, c, post(state, c, c.required(0)), c.required(1));
            return new String[]{reply.id, reply.rev};
        });
        server.on("content.editReplyToPostForAttendee", c -> {
            JsonNode params = c.param(0);
            Reply reply = editReply(state, c, params.path("replyId").asText(), params.path("text").asText());
            return RpcServer.JSON.createObjectNode().put("id", reply.id).put("rev", reply.rev);
        });
        server.on("content.editReply", c -> {
            Reply reply = editReply(state, c, c.required(0), c.required(2));
            return new String[]{reply.id, reply.rev};
        });
        server.on("content.likePostForAttendee", c -> like(state, c, c.param(0).path("postId").asText(), true));
        server.on("content.unlikePostForAttendee", c -> like(state, c, c.param(0).path("postId").asText(), false));
        server.on("content.like", c -> like(state, c, c.required(0), true));
        server.on("content.unlike", c -> like(state, c, c.required(0), false));
        server.on("content.hidePostForAttendee", c -> hide(state, c, c.param(0).path("postId").asText()));
        server.on("content.hide", c -> hide(state, c, c.required(0)));
        server.on("content.markAsInappropriateForAttendee", c -> report(state, c, c.param(0).path("postId").asText()));
        server.on("content.markAsInappropriate", c -> report(state, c, c.required(0)));
        server.on("content.tryCrossposting", c -> {
            own(c, post(state, c, c.required(0)));
            return RpcServer.JSON.createObjectNode().set("crosspostResult", crosspost(c, c.param(1)));
        });

        // ---- feeds ----
        server.on("ads.all", c -> {
            // the event's ads after the given revision, by revision, at most 20 a call (the client
            // asks again from the last one it got), each with its target item resolved
            String after = c.params.path(0).asText("");
            List<JsonNode> ads = new ArrayList<>();
            State.Event event = c.eventHeader == null ? null : state.events.get(c.eventHeader);
            List<JsonNode> newer = new ArrayList<>();
            for (JsonNode ad : event == null ? RpcServer.JSON.createArrayNode() : event.data.path("ads")) {
                if (ad.path("rev").asText().compareTo(after) > 0) {
                    newer.add(ad);
                }
            }
            newer.sort(java.util.Comparator.comparing(ad -> ad.path("rev").asText()));
            for (JsonNode ad : newer.subList(0, Math.min(20, newer.size()))) {
                ObjectNode json = ad.deepCopy();
                ObjectNode entities = json.putObject("entities");
                for (JsonNode feature : event.data.path("features")) {
                    for (JsonNode list : feature) {
                        for (JsonNode item : list.isArray() ? list : RpcServer.JSON.createArrayNode()) {
                            if (ad.path("target").asText().equals(item.path("id").asText())) {
                                entities.set("target", item);
                                entities.set("real-target", ((ObjectNode) item.deepCopy())
                                        .put("featureId", feature.path("id").asText()));
                            }
                        }
                    }
                }
                ads.add(json);
            }
            return State.list(ads).put("cursor", "0").put("hasNext", newer.size() > ads.size());
        });
        server.on("rss.fetchFeed", c -> {
            String id = c.required(0);
            for (JsonNode news : state.features(c.event(), "feature-news")) {
                for (JsonNode feed : news.path("feeds")) {
                    if (id.equals(feed.path("id").asText()) || id.equals(feed.path("url").asText())) {
                        ObjectNode json = RpcServer.JSON.createObjectNode();
                        json.putObject("feed").set("entries", feed.path("entries"));
                        return json;
                    }
                }
            }
            throw RpcError.notFound("Feed " + id);
        });
        // Twitter is an outside service: the stand-in serves the tweets its data keeps under the
        // event's query, newest first, a page of 20 after the tweet the paging token names.
        server.on("hub.snapshot.fetchTwitterFeed", c -> {
            String query = c.required(0);
            String after = c.text(1);
            List<JsonNode> tweets = new ArrayList<>();
            for (JsonNode twitter : state.features(c.event(), "feature-twitter")) {
                for (JsonNode q : twitter.path("queries")) {
                    if (query.equals(q.path("query").asText())) {
                        q.path("tweets").forEach(tweets::add);
                    }
                }
            }
            int from = 0;
            for (int i = 0; after != null && i < tweets.size(); i++) {
                if (after.equals(tweets.get(i).path("id_str").asText())) {
                    from = i + 1;
                }
            }
            ObjectNode page = State.list(tweets.subList(from, Math.min(from + 20, tweets.size())));
            return page.put("totalCount", tweets.size());
        });

        // ---- notifications ----
        server.on("notification.initialFetch", c -> {
            List<JsonNode> items = new ArrayList<>();
            for (Notification n : state.notifications) {
                if (n.profileId.equals(c.profile().id)) {
                    items.add(0, state.notificationJson(n));
                }
            }
            return state.page(items, 0, 20);
        });
        server.on("notification.fetchPage", c -> page(state, c.required(0)));
        server.on("notification.unreadCount", c -> RpcServer.JSON.createObjectNode().put("unreadCount",
                state.notifications.stream().filter(n -> n.profileId.equals(c.profile().id) && !n.seen).count()));
        server.on("notification.fetchById", c -> {
            for (Notification n : state.notifications) {
                if (n.id.equals(c.required(0)) && n.profileId.equals(c.profile().id)) {
                    return state.notificationJson(n);
                }
            }
            throw RpcError.notFound("Notification");
        });

        // ---- briefcase: notes, favorites, follows, ratings, read marks ----
        server.on("briefcase.sync", c -> {
            String since = c.text(0);
            List<JsonNode> items = new ArrayList<>();
            for (ObjectNode briefcase : c.profile().briefcases.values()) {
                if (since == null || briefcase.path("rev").asText().compareTo(since) > 0) {
                    items.add(briefcase);
                }
            }
            items.sort((a, b) -> a.path("rev").asText().compareTo(b.path("rev").asText()));
            return State.list(items);
        });
        server.on("briefcase.save", c -> {
            if (!c.param(0).isObject()) {
                throw RpcError.of("Briefcase expected");
            }
            ObjectNode briefcase = (ObjectNode) c.param(0).deepCopy();
            Profile profile = c.profile();
            String id = briefcase.path("id").asText("");
            if (id.isEmpty()) {
                id = state.id("briefcase");
            }
            briefcase.put("id", id).put("rev", state.rev()).put("ownerId", profile.id);
            profile.briefcases.put(id, briefcase);
            String type = briefcase.path("type").asText();
            String event = briefcase.path("attrs").path("event").asText(null);
            for (Notification n : state.notifications) {
                if (n.profileId.equals(profile.id) && "nc:read".equals(type)) {
                    n.seen = true;
                }
            }
            if ("nc:clear".equals(type)) {
                state.notifications.removeIf(n -> n.profileId.equals(profile.id)
                        && (event == null || event.equals(n.eventId)));
            }
            return new String[]{id, briefcase.get("rev").asText()};
        });
    }

    /** The TimelinePost / timeline item shape: {type, id, rev, entry}. */
    static ObjectNode timelineItem(State state, Post post, Attendee viewer) {
        String type = post.photo() ? "photo" : "post";
        ObjectNode entry = RpcServer.JSON.createObjectNode().put("type", type).put("id", post.id)
                .put("rev", post.rev).put("event", post.eventId).put("linkedToId", post.linkedToId)
                .put("createdAt", State.iso(post.createdAt)).put("updatedAt", State.iso(post.updatedAt))
                .put("likes", post.likes.size()).put("replies", post.replies.size())
                .put("isLiked", post.likes.containsKey(viewer.id)).put("isReplied", replied(post, viewer))
                .put("text", post.text);
        entry.putObject("attrs").put("text", post.text);
        entry.putObject("hidden").put("status", post.hidden).put("reason", "").put("by", "");
        entry.set("owner", state.attendeeJson(state.attendeesById.get(post.ownerId)));
        entry.set("attachments", post.attachments);
        ObjectNode json = RpcServer.JSON.createObjectNode().put("type", type).put("id", post.id).put("rev", post.rev);
        json.set("entry", entry);
        return json;
    }

    private static boolean replied(Post post, Attendee viewer) {
        return post.replies.stream().anyMatch(r -> r.ownerId.equals(viewer.id));
    }

    /**
     * Visible posts of the event linked to the given id (null: the event timeline), newest first; withHidden adds the
     * hidden ones, flagged so, as the event timeline's stream has them (the app drops them, and keeps a post it stored
     * until the stream says it is hidden).
     */
    private static List<JsonNode> timeline(State state, Call c, String linkedToId, boolean ascending, boolean withHidden) {
        Event event = c.event();
        Attendee me = c.me();
        List<JsonNode> items = new ArrayList<>();
        for (Post post : state.posts) {
            boolean linked = linkedToId == null ? post.linkedToId == null : linkedToId.equals(post.linkedToId);
            if (post.eventId.equals(event.id) && linked && (withHidden || !post.hidden) && !post.reportedBy.contains(me.id)) {
                items.add(ascending ? items.size() : 0, timelineItem(state, post, me));
            }
        }
        return items;
    }

    private static ObjectNode page(State state, String token) {
        State.Cursor cursor = state.cursor(token);
        return state.page(cursor.items, cursor.offset, cursor.size);
    }

    private static Post post(State state, Call c, String id) {
        Event event = c.event();
        for (Post post : state.posts) {
            if (post.id.equals(id) && post.eventId.equals(event.id) && !post.hidden) {
                return post;
            }
        }
        throw RpcError.notFound("Post " + id);
    }

    private static Post own(Call c, Post post) {
        if (!post.ownerId.equals(c.me().id)) {
            throw RpcError.denied();
        }
        return post;
    }

    private static ObjectNode create(State state, Call c, String text, JsonNode attachments,
                                     JsonNode crossposts, String linkedToId) {
        AccountMethods.signedIn(c);
        Post post = new Post();
        post.id = state.id("post");
        post.rev = state.rev();
        post.eventId = c.event().id;
        post.ownerId = c.me().id;
        post.text = text;
        post.linkedToId = linkedToId;
        if (attachments.isArray()) {
            post.attachments = attachments;
        }
        state.posts.add(post);
        mentions(state, c, post);
        ObjectNode json = RpcServer.JSON.createObjectNode().put("id", post.id).put("rev", post.rev);
        json.set("crosspostResult", crosspost(c, crossposts));
        return json;
    }

    private static void edit(State state, Post post, String text, JsonNode attachments) {
        post.text = text;
        if (attachments.isArray()) {
            post.attachments = attachments;
        }
        post.rev = state.rev();
        post.updatedAt = System.currentTimeMillis();
    }

    private static String[] editOld(State state, Call c) {
        Post post = own(c, post(state, c, c.required(0)));
        edit(state, post, c.text(2) != null ? c.text(2) : c.text(1), c.param(3));
        return new String[]{post.id, post.rev};
    }

    /** Each service asked for: posted if the profile is connected to it, else a reconnect is needed. */
    private static ObjectNode crosspost(Call c, JsonNode services) {
        ObjectNode result = RpcServer.JSON.createObjectNode();
        for (String network : new String[]{"linkedin", "twitter"}) {
            String status = !services.path(network).asBoolean() ? "skipped"
                    : c.profile().social.containsKey(network) ? "success" : "reconnect-needed";
            result.putObject(network).put("status", status);
        }
        return result;
    }

    private static void mentions(State state, Call c, Post post) {
        for (JsonNode attachment : post.attachments) {
            Attendee mentioned = state.attendeesById.get(attachment.path("id").asText());
            if ("mention".equals(attachment.path("type").asText()) && mentioned != null) {
                story(state, c, post, mentioned.profileId, "mention-story");
            }
        }
    }

    private static void story(State state, Call c, Post post, String profileId, String type) {
        if (profileId.equals(c.profile().id)) {
            return;
        }
        ObjectNode entry = RpcServer.JSON.createObjectNode().put("targetId", post.id).put("targetType", "post")
                .put("targetLinkedId", post.linkedToId);
        entry.putObject("targetHidden").put("status", post.hidden).put("reason", "").put("by", "");
        entry.set("actor", state.actor(c.me()));
        state.notify(profileId, type, post.eventId, entry);
    }

    private static ObjectNode thread(State state, Call c, Post post) {
        Attendee me = c.me();
        ObjectNode json = (ObjectNode) timelineItem(state, post, me).get("entry");
        ArrayNode likes = json.putArray("likes");
        post.likes.forEach((owner, idRev) -> likes.add(likeOrReply(state, idRev[0], idRev[1], owner,
                Long.parseLong(idRev[2]), Long.parseLong(idRev[2]))));
        ArrayNode replies = json.putArray("replies");
        for (Reply reply : post.replies) {
            replies.add(likeOrReply(state, reply.id, reply.rev, reply.ownerId, reply.createdAt, reply.updatedAt)
                    .put("text", reply.text));
        }
        json.put("apikey", state.data.path("hub").path("apiKey").asText());
        return json;
    }

    private static ObjectNode likeOrReply(State state, String id, String rev, String owner, long created, long updated) {
        ObjectNode json = RpcServer.JSON.createObjectNode().put("id", id).put("rev", rev).put("ownerId", owner)
                .put("createdAt", State.iso(created)).put("updatedAt", State.iso(updated));
        json.putObject("hidden").put("status", false).put("reason", "").put("by", "");
        json.set("owner", state.attendeeJson(state.attendeesById.get(owner)));
        return json;
    }

    private static Reply reply(State state, Call c, Post post, String text) {
        AccountMethods.signedIn(c);
        Reply reply = new Reply();
        reply.id = state.id("reply");
        reply.rev = state.rev();
        reply.ownerId = c.me().id;
        reply.text = text;
        post.replies.add(reply);
        post.rev = state.rev();
        story(state, c, post, state.attendeesById.get(post.ownerId).profileId, "reply-story");
        return reply;
    }

    private static Reply editReply(State state, Call c, String replyId, String text) {
        for (Post post : state.posts) {
            for (Reply reply : post.replies) {
                if (reply.id.equals(replyId)) {
                    if (!reply.ownerId.equals(c.me().id)) {
                        throw RpcError.denied();
                    }
                    reply.text = text;
                    reply.rev = state.rev();
                    reply.updatedAt = System.currentTimeMillis();
                    return reply;
                }
            }
        }
        throw RpcError.notFound("Reply " + replyId);
    }

    private static String like(State state, Call c, String postId, boolean like) {
        AccountMethods.signedIn(c);
        Post post = post(state, c, postId);
        String me = c.me().id;
        if (like && !post.likes.containsKey(me)) {
            post.likes.put(me, new String[]{state.id("like"), state.rev(), String.valueOf(System.currentTimeMillis())});
            story(state, c, post, state.attendeesById.get(post.ownerId).profileId, "like-story");
        } else if (!like) {
            post.likes.remove(me);
        }
        post.rev = state.rev();
        return "ok";
    }

    private static String hide(State state, Call c, String postId) {
        Post post = own(c, post(state, c, postId));
        post.hidden = true;
        post.rev = state.rev();
        return "ok";
    }

    private static String report(State state, Call c, String postId) {
        post(state, c, postId).reportedBy.add(c.me().id);
        return "ok";
    }
}
