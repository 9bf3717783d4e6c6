/*
 * Signs in as Ada, and Alan, through a second client, sends her two messages in a new direct
 * conversation. The conversation list provider is then reloaded, and the test waits until it
 * counts 2 unread messages in one conversation. After the server stops, another reload must end in
 * the ERROR status while both the count and the list keep their earlier values. The tearDown stops
 * the server after each test, so a failed assertion does not leave it running.
 */
package com.brivivel.android.app.providers.datasets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.OtherClient;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.data.reductor.meta.ConversationListStatus;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RpcServer;

/**
 * The chat counters: the hub's conversation list, reloaded through the app's epic from the
 * stand-in, counts the messages another attendee sent that the user has not read; a failed reload
 * marks the list's error and keeps the list and its count.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCountersTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void unreadMessagesAreCountedAndAFailedReloadKeepsTheCount() throws Exception {
        AppRun.startServer();
        AppRun.signIn("ada@events.example", "ada-secret");

        OtherClient alan = new OtherClient("alan@events.example", "alan-secret", "ev-1");
        // Alan's client finds Ada's profile id by her last name, which createDirectConversation
        // takes as its only argument.
        String ada = alan.profileId("Lovelace");
        // Call arguments are JSON array texts; the new conversation's id is read from the reply.
        String conversation = alan.call("chat.createDirectConversation", "[\"" + ada + "\"]").path("id").asText();
        alan.call("chat.sendMessage", "[\"" + conversation + "\",{\"text\":\"Hello\"}]");
        alan.call("chat.sendMessage", "[\"" + conversation + "\",{\"text\":\"Are you there?\"}]");

        ConversationListProvider conversations = StageScreens.conversations("ev-1");
        // The reload result arrives asynchronously, so the count is polled for up to 30 seconds
        // rather than read at once.
        conversations.reload();
        assertNotNull("the unread messages are not counted",
                AppRun.waitFor(() -> conversations.getState().getUnreadCount() == 2 ? true : null, Duration.ofSeconds(30)));
        assertEquals(1, conversations.getState().getConversations().size());

        // With the server stopped, the next reload's call fails.
        RpcServer.stop();
        conversations.reload();
        assertNotNull("the failed reload is not marked", AppRun.waitFor(() ->
                conversations.getState().getStatus() == ConversationListStatus.ERROR ? true : null, Duration.ofSeconds(30)));
        assertEquals(2, conversations.getState().getUnreadCount());
        assertEquals(1, conversations.getState().getConversations().size());
    }
}
