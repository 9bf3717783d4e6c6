/*
 * Stand-in for the app's backend (see RpcServer): devices, sessions, sign-up, login and the
 * profile (device.*, profile.*, account.*, badge.listTags).
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import server.RpcServer.RpcError;
import server.State.Device;
import server.State.Profile;
import server.State.Session;

final class AccountMethods {

    private AccountMethods() {
    }

    static void register(RpcServer server) {
        State state = server.state;

        server.on("device.registerWithSession", c -> {
            Device device = new Device();
            device.id = state.id("device");
            device.platform = c.text(0);
            device.version = c.text(1);
            device.guestProfileId = state.newProfile(true).id;
            state.devices.put(device.id, device);
            Session session = state.newSession(device, device.guestProfileId);
            return RpcServer.JSON.createObjectNode().put("device", device.id).put("session", session.id);
        });
        server.on("device.restoreSession", c -> {
            Device device = state.devices.get(c.deviceId);
            if (device == null) {
                throw new RpcError(400, -32603, "session/notFound", "Session not found");
            }
            return state.newSession(device, device.guestProfileId).id;
        });
        server.on("device.describe", c -> {
            device(c).info = c.param(0);
            return "ok";
        });
        server.on("device.subscribe", c -> {
            device(c).pushToken = c.required(1);
            return "ok";
        });
        server.on("device.createOrAcceptProfile", c -> {
            String email = c.required(0);
            String password = c.required(1);
            String invite = c.text(2);
            Profile profile = null;
            String action = "register";
            if (invite != null && !invite.isEmpty()) {
                for (Profile p : state.profiles.values()) {
                    if (invite.equals(p.invite)) {
                        profile = p;
                    }
                }
                if (profile == null) {
                    throw RpcError.of("Invalid invite");
                }
                action = "accept";
                profile.inviteStatus = "accepted";
            } else if (state.profileByEmail(email) != null) {
                throw RpcError.of("Email is already used");
            } else if (password.length() < 6) {
                throw RpcError.of("Password is too short");
            } else {
                // the guest profile of this device becomes the account, keeping what it saved
                profile = c.profile().guest ? c.profile() : state.newProfile(false);
                profile.guest = false;
                profile.verified = "verified";
                profile.inviteStatus = "claimed"; // self-made, not pre-created (ProfileUtils.isPrecreated)
                profile.attrs.put("firstName", email.substring(0, Math.max(1, email.indexOf('@'))))
                        .put("lastName", "");
                profile.attrs.put("name", State.displayName(profile));
            }
            takeEmail(state, profile, email);
            profile.password = password;
            if (c.profile() == profile) {
                device(c).guestProfileId = state.newProfile(true).id;
            }
            return login(state, c, profile, action);
        });
        server.on("device.loginIntoProfile", c -> {
            String code = c.required(0);
            String password = c.required(1);
            Profile profile = state.profileByEmail(code);
            if (profile == null) {
                for (Profile p : state.profiles.values()) {
                    if (code.equals(p.invite)) {
                        profile = p;
                    }
                }
            }
            if (profile == null || profile.password == null || !profile.password.equals(password)) {
                throw RpcError.of("wrong_email_pass");
            }
            String eventId = c.text(2);
            if (eventId != null && state.events.containsKey(eventId)) {
                state.attendee(state.events.get(eventId), profile).joined = true;
            }
            return login(state, c, profile, "login");
        });
        server.on("device.logout", c -> {
            state.sessions.remove(c.session.id);
            return "ok";
        });
        server.on("device.logoutByToken", c -> {
            Profile profile = c.profile();
            String token = c.required(0);
            state.sessions.values().removeIf(s -> s.profileId.equals(profile.id) && s.deviceId.equals(token)
                    && !s.id.equals(c.session.id));
            return State.list(toList(state.profileSessions(profile, c.session)));
        });
        server.on("device.logoutAll", c -> {
            String profileId = c.session.profileId;
            state.sessions.values().removeIf(s -> s.profileId.equals(profileId));
            return "ok";
        });

        server.on("profile.me", c -> state.profileJson(c.profile(), c.session));
        server.on("profile.fetch", c -> {
            String id = c.required(0);
            Profile profile = state.profiles.get(id);
            if (profile == null && state.attendeesById.containsKey(id)) {
                profile = state.profiles.get(state.attendeesById.get(id).profileId);
            }
            if (profile == null) {
                throw RpcError.notFound("Profile " + id);
            }
            return state.profileJson(profile, null);
        });
        server.on("profile.save", c -> {
            Profile profile = signedIn(c);
            JsonNode attrs = c.param(0);
            for (Iterator<Map.Entry<String, JsonNode>> it = attrs.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> field = it.next();
                if (!field.getKey().equals("email")) {
                    profile.attrs.set(field.getKey(), field.getValue());
                }
            }
            if (!attrs.has("name")) {
                profile.attrs.put("name", State.displayName(profile));
            }
            profile.rev = state.rev();
            return new String[]{profile.id, profile.rev};
        });
        server.on("profile.connect", c -> {
            Profile profile = signedIn(c);
            String name = c.required(0);
            if (!name.contains("@")) {
                profile.social.put(name, c.required(1));
                return "ok";
            }
            // Add email: an address and a password become the account's login
            takeEmail(state, profile, name);
            profile.password = c.required(1);
            return "ok";
        });
        server.on("profile.disconnect", c -> {
            if (signedIn(c).social.remove(c.required(0)) == null) {
                throw RpcError.of("Not connected: " + c.text(0));
            }
            return "ok";
        });
        server.on("profile.fetchSocialAuthUrl", c -> RpcServer.JSON.createObjectNode()
                .put("url", server.address() + "auth/" + c.required(0) + "?session=" + c.session.id));
        server.on("profile.connectLinkedinAccount", c -> connect(c, "linkedin", c.required(0)));
        server.on("profile.connectTwitterAccount", c -> connect(c, "twitter", c.required(0)));
        server.on("profile.fetchConnectedLinkedinAccount", c -> connected(c, "linkedin"));
        server.on("profile.fetchConnectedTwitterAccount", c -> connected(c, "twitter"));
        server.on("profile.settings", c -> {
            Profile profile = c.profile();
            profile.settings.put(c.required(0), c.required(1));
            profile.rev = state.rev();
            return "ok";
        });
        server.on("account.changePassword", c -> {
            Profile profile = signedIn(c);
            if (!profile.password.equals(c.required(0))) {
                throw RpcError.denied();
            }
            profile.password = c.required(1);
            return "ok";
        });
        server.on("account.changeCredentials", c -> {
            Profile profile = signedIn(c);
            String email = c.required(0);
            if (!profile.password.equals(c.required(1))) {
                throw RpcError.denied();
            }
            takeEmail(state, profile, email);
            return "ok";
        });
        server.on("account.resendVerificationEmail", c -> {
            signedIn(c);
            return "sent";
        });
        server.on("account.sendResetPasswordLink", c -> {
            if (state.profileByEmail(c.required(0)) == null) {
                throw RpcError.notFound("Document");
            }
            return "sent";
        });
        server.on("badge.listTags", c -> {
            // BadgeTagListItem's shape: the name in attrs, created in the data file's order
            List<JsonNode> tags = new ArrayList<>();
            for (JsonNode tag : state.data.path("badgeTags")) {
                ObjectNode item = RpcServer.JSON.createObjectNode().put("id", tag.asText()).put("rev", "1")
                        .put("createdAt", State.iso(tags.size() * 1000L));
                item.putObject("attrs").put("name", tag.asText());
                tags.add(item);
            }
            return State.list(tags);
        });
    }

    /** Makes the email this account's (its profile's too), refused when another account has it. */
    private static void takeEmail(State state, Profile profile, String email) {
        Profile owner = state.profileByEmail(email);
        if (owner != null && owner != profile) {
            throw RpcError.of("Email is already used");
        }
        profile.email = email;
        profile.attrs.put("email", email);
        profile.rev = state.rev();
    }

    private static Device device(Call c) {
        return c.state.devices.get(c.session.deviceId);
    }

    /** Binds a fresh session of this device to the profile; the old one ends. */
    private static ObjectNode login(State state, Call c, Profile profile, String action) {
        Device device = device(c);
        state.sessions.remove(c.session.id);
        Session session = state.newSession(device, profile.id);
        return RpcServer.JSON.createObjectNode().put("id", profile.id).put("session", session.id)
                .put("rev", profile.rev).put("action", action).put("verified", profile.verified);
    }

    static Profile signedIn(Call c) {
        Profile profile = c.profile();
        if (profile.guest) {
            throw RpcError.denied();
        }
        return profile;
    }

    /** Connects the network and keeps its account in the profile's settings, as the app reads it (SocialMetadataHelper). */
    private static ObjectNode connect(Call c, String network, String token) {
        Profile profile = signedIn(c);
        profile.social.put(network, token);
        ObjectNode account = connected(c, network);
        profile.settings.put(network + "_metadata", RpcServer.JSON.createObjectNode()
                .put("accountID", token).put("first_name", account.path("firstName").asText())
                .put("last_name", account.path("lastName").asText()).put("profileURL", "").toString());
        profile.rev = c.state.rev();
        return account;
    }

    private static ObjectNode connected(Call c, String network) {
        Profile profile = c.profile();
        String token = profile.social.get(network);
        if (token == null) {
            throw RpcError.of("Not connected: " + network);
        }
        return RpcServer.JSON.createObjectNode().put("userId", token)
                .put("firstName", profile.attrs.path("firstName").asText(""))
                .put("lastName", profile.attrs.path("lastName").asText(""))
                .put("company", profile.attrs.path("company").asText(""))
                .put("position", profile.attrs.path("position").asText(""))
                .put("imageUrl", "").put("profileUrl", "");
    }

    static List<JsonNode> toList(ArrayNode array) {
        List<JsonNode> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }
}
