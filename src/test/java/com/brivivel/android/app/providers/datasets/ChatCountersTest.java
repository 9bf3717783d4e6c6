package com.brivivel.android.app.providers.datasets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.StandIn;
import com.brivivel.android.app.data.reductor.meta.ConversationListStatus;
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.RpcServer;

/**
 * The chat counters: the hub's conversation list, reloaded through the app's epic from the
 * stand-in, counts the messages another attendee sent that the user has not read; a failed reload
 * marks the list's error and keeps the list and its count.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCountersTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    /** A call by another client of the stand-in (Alan's phone); returns the result. */
    private static JsonNode call(String session, String method, String params) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + AppRun.PORT + "/v4/"))
                .header("x-kitapps-application-id", RuntimeEnvironment.getApplication().getString(R.string.builder_app_id))
                .header("x-kitapps-application-event", "ev-1")
                .POST(HttpRequest.BodyPublishers.ofString("{\"method\":\"" + method + "\",\"params\":" + params + "}"));
        if (session != null) {
            request.header("x-kitapps-application-session", session);
        }
        JsonNode reply = JSON.readTree(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body());
        assertNotNull(method + ": " + reply, reply.get("result"));
        return reply.get("result");
    }

    @Test
    public void unreadMessagesAreCountedAndAFailedReloadKeepsTheCount() throws Exception {
        AppRun.startServer();
        StandIn.signIn("ada@events.example", "ada-secret");

        String guest = call(null, "device.registerWithSession", "[\"android\",\"test\",\"1\"]").path("session").asText();
        String alan = call(guest, "device.loginIntoProfile", "[\"alan@events.example\",\"alan-secret\",\"ev-1\"]").path("session").asText();
        String ada = null;
        for (JsonNode attendee : call(alan, "attendee.initialFetch", "[{\"pageSize\":30}]").path("items")) {
            if ("Lovelace".equals(attendee.path("lastName").asText())) {
                ada = attendee.path("id").asText();
            }
        }
        String conversation = call(alan, "chat.createDirectConversation", "[\"" + ada + "\"]").path("id").asText();
        call(alan, "chat.sendMessage", "[\"" + conversation + "\",{\"text\":\"Hello\"}]");
        call(alan, "chat.sendMessage", "[\"" + conversation + "\",{\"text\":\"Are you there?\"}]");

        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        DormeRiaFragment fragment = new DormeRiaFragment();
        app.getOrCreateAppStageComponent(app.getString(R.string.builder_app_id), "ev-1").inject(fragment);
        ConversationListProvider conversations = fragment.conversationsProvider;
        conversations.reload();
        assertNotNull("the unread messages are not counted",
                AppRun.waitFor(() -> conversations.getState().getUnreadCount() == 2 ? true : null, Duration.ofSeconds(30)));
        assertEquals(1, conversations.getState().getConversations().size());

        RpcServer.stop();
        conversations.reload();
        assertNotNull("the failed reload is not marked", AppRun.waitFor(() ->
                conversations.getState().getStatus() == ConversationListStatus.ERROR ? true : null, Duration.ofSeconds(30)));
        assertEquals(2, conversations.getState().getUnreadCount());
        assertEquals(1, conversations.getState().getConversations().size());
    }
}
