/*
 * Stand-in for the app's backend (see RpcServer): one JSON-RPC call with its headers, its
 * positional params and the session, profile and event it acts for.
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.MissingNode;

final class Call {
    final State state;
    final String method;
    final ArrayNode params;
    final String appId;
    final String eventHeader;
    final String sessionId;
    final String deviceId;
    final String accessHash;
    State.Session session;

    Call(State state, String method, ArrayNode params, String appId, String eventHeader,
         String sessionId, String deviceId, String accessHash) {
        this.state = state;
        this.method = method;
        this.params = params;
        this.appId = appId;
        this.eventHeader = eventHeader;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.accessHash = accessHash;
    }

    JsonNode param(int i) {
        JsonNode node = params.get(i);
        return node == null ? MissingNode.getInstance() : node;
    }

    /** A string param; null when absent or JSON null. */
    String text(int i) {
        JsonNode node = param(i);
        return node.isMissingNode() || node.isNull() ? null : node.asText();
    }

    /** A string param that must be present. */
    String required(int i) {
        String value = text(i);
        if (value == null) {
            throw RpcServer.RpcError.of("Parameter " + (i + 1) + " of " + method + " is missing");
        }
        return value;
    }

    int number(int i, int fallback) {
        JsonNode node = param(i);
        return node.canConvertToInt() || node.isTextual() ? node.asInt(fallback) : fallback;
    }

    State.Profile profile() {
        return state.profiles.get(session.profileId);
    }

    /** The event in the x-kitapps-application-event header; event-scoped methods need it. */
    State.Event event() {
        State.Event event = eventHeader == null ? null : state.events.get(eventHeader);
        if (event == null) {
            throw new RpcServer.RpcError(400, 400, "event/required", "Event not found: " + eventHeader);
        }
        return event;
    }

    /** The caller as an attendee of the header's event, joined on first use. */
    State.Attendee me() {
        return state.attendee(event(), profile());
    }
}
