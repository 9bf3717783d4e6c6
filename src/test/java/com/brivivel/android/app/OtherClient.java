package com.brivivel.android.app;

import static org.junit.Assert.assertNotNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.robolectric.RuntimeEnvironment;

/** Test helper: another attendee's client of the stand-in, signed in to an event, making raw calls. */
public final class OtherClient {
    private static final ObjectMapper JSON = new ObjectMapper();

    private final String event;
    private final String session;

    /** Registers a device and signs in with the account, joining the event. */
    public OtherClient(String email, String password, String event) throws Exception {
        this.event = event;
        String guest = call(null, event, "device.registerWithSession", "[\"android\",\"test\",\"1\"]").path("session").asText();
        this.session = call(guest, event, "device.loginIntoProfile",
                "[\"" + email + "\",\"" + password + "\",\"" + event + "\"]").path("session").asText();
    }

    /** The method's result; params is the JSON array of the call's params. */
    public JsonNode call(String method, String params) throws Exception {
        return call(session, event, method, params);
    }

    /** The profile id (as the app names chat participants) of the event's attendee with this last name, or null. */
    public String profileId(String lastName) throws Exception {
        for (JsonNode attendee : call("attendee.initialFetch", "[{\"pageSize\":30}]").path("items")) {
            if (lastName.equals(attendee.path("lastName").asText())) {
                return attendee.path("profileId").asText();
            }
        }
        return null;
    }

    private static JsonNode call(String session, String event, String method, String params) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + AppRun.PORT + "/v4/"))
                .header("x-kitapps-application-id", RuntimeEnvironment.getApplication().getString(R.string.builder_app_id))
                .header("x-kitapps-application-event", event)
                .POST(HttpRequest.BodyPublishers.ofString("{\"method\":\"" + method + "\",\"params\":" + params + "}"));
        if (session != null) {
            request.header("x-kitapps-application-session", session);
        }
        JsonNode reply = JSON.readTree(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
        assertNotNull(method + ": " + reply, reply.get("result"));
        return reply.get("result");
    }
}
