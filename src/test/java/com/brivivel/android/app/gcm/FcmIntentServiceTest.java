/*
 * Drives FcmIntentService.onMessageReceived directly with RemoteMessage payloads built by hand
 * against a local RPC server, then reads back what Robolectric's shadow NotificationManager
 * recorded. setUp starts the server and tearDown stops it, so each test builds its own server-side
 * state, such as accounts, posts, likes and conversations, before it delivers the push. A
 * notification push is looked up with the notification's id as tag and
 * PushMessageHandler.DEFAULT_NOTIFICATION_ID as id. The chat push is looked up with the
 * conversation id as tag and the fixed id 99.
 */
package com.brivivel.android.app.gcm;

import android.app.NotificationManager;
import android.content.Context;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.OtherClient;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.chat.ConversationFragment;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.notifications.NotificationsHelper;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import android.content.Intent;

import java.time.Duration;
import java.io.IOException;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push naming a notification of the signed-in profile is posted as the notification its
 * handler builds; a push no handler knows posts nothing; a like's push names the liker in the app's
 * text; a chat message push, which carries no
 * event, is posted as the conversation's notification whose tap opens that conversation, and the conversation
 * heads the user's conversation list.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmIntentServiceTest {

    /**
     * Runs before each test, so every test talks to a freshly started server; setUp declares
     * IOException, so a failed start fails the test before its body runs.
     */
    @Before
    public void setUp() throws IOException {
        AppRun.startServer();
    }

    /**
     * Pairs with startServer in setUp, so each test owns exactly one server run and leaves none
     * running for the next.
     */
    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void announcementPushIsPosted() {
        // Robolectric builds and creates the service without starting it. Its RpcApi both sets up
        // the account and fetches the notification that the push will name.
        FcmIntentService service = Robolectric.buildService(FcmIntentService.class).create().get();
        RpcApi api = service.getRpcApi();
        // Registering and joining ev-1 gives the profile a notification feed; the first item of
        // the initial fetch after the join is the one whose id the push carries.
        api.register("push@example.com", "secret-pass", null).blockingGet();
        api.joinEvent("ev-1", null).blockingGet();
        Notification<?> announcement = api.notificationsInitialFetch().blockingGet().items().get(0);

        // The shadow of the application's NotificationManager records each notify call, so the
        // test can count posted notifications and look them up by tag and id.
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        // A push with only an unrecognised type and no notification id must post nothing, so the
        // count stays at zero.
        service.onMessageReceived(new RemoteMessage.Builder("hub@fcm.example").addData("type", "unknown").build());
        assertEquals(0, notifications.size());

        // This push names the fetched notification by id and carries its text under message, and
        // exactly one notification must result.
        service.onMessageReceived(new RemoteMessage.Builder("hub@fcm.example")
                .addData("notification", announcement.id())
                .addData("message", "Welcome to the Spring Summit!")
                .build());
        assertEquals(1, notifications.size());
        // Posted notifications are keyed by tag and id: the notification's id is the tag and the
        // handler's default constant is the numeric id.
        android.app.Notification posted = notifications.getNotification(announcement.id(),
                PushMessageHandler.DEFAULT_NOTIFICATION_ID);
        assertEquals("Welcome to the Spring Summit!", shadowOf(posted).getContentText().toString());
        assertEquals("Brivivel", shadowOf(posted).getContentTitle().toString()); // the app's name
    }

    @Test
    public void likePushNamesTheLiker() throws Exception {
        // Ada signs in on the app and then posts through a second client with the same
        // credentials, so the post belongs to the signed-in profile.
        AppRun.signIn("ada@events.example", "ada-secret");
        // path("id").asText() takes the created post's id from the JSON the RPC call returns, for
        // use in the like request.
        String post = new OtherClient("ada@events.example", "ada-secret", "ev-1")
                .call("content.createPostForAttendee", "[{\"text\":\"Slides are up\"}]").path("id").asText();
        // Alan's like, made from his own client, is what creates the notification that Ada's app
        // fetches next.
        new OtherClient("alan@events.example", "alan-secret", "ev-1")
                .call("content.likePostForAttendee", "[{\"postId\":\"" + post + "\"}]");
        // The service is built after the like, so its first fetched notification is the like.
        FcmIntentService service = Robolectric.buildService(FcmIntentService.class).create().get();
        Notification<?> like = service.getRpcApi().notificationsInitialFetch().blockingGet().items().get(0);

        // This push carries only the notification id and no message field, so any text on the
        // posted notification has to come from the app.
        service.onMessageReceived(new RemoteMessage.Builder("hub@fcm.example").addData("notification", like.id()).build());
        android.app.Notification posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(like.id(), PushMessageHandler.DEFAULT_NOTIFICATION_ID);
        assertNotNull("the like push posted nothing", posted);
        // The content text names the liker, Alan Turing, in the app's wording, even though the
        // push payload held no text at all.
        assertEquals("Alan Turing liked your post", shadowOf(posted).getContentText().toString());
        // a chat invite's text names the inviter and the chat
        assertEquals("Alan Turing invited you to Questions", NotificationsHelper.createChatInviteMessage(
                RuntimeEnvironment.getApplication(), "Questions", "Alan Turing").toString());
    }

    @Test
    public void chatMessagePushIsPosted() throws Exception {
        // Ada is signed in on the app; Alan acts from a separate client so that the conversation
        // is started by someone else.
        AppRun.signIn("ada@events.example", "ada-secret");
        OtherClient alan = new OtherClient("alan@events.example", "alan-secret", "ev-1");
        String ada = null;
        // Scans the first page of up to 30 attendees for lastName Lovelace to get Ada's attendee
        // id; if several match, the last one wins.
        for (JsonNode attendee : alan.call("attendee.initialFetch", "[{\"pageSize\":30}]").path("items")) {
            if ("Lovelace".equals(attendee.path("lastName").asText())) {
                ada = attendee.path("id").asText();
            }
        }
        // Alan opens a direct conversation with Ada and sends one message in it, so the push can
        // name both the conversation id and the message id.
        String conversation = alan.call("chat.createDirectConversation", "[\"" + ada + "\"]").path("id").asText();
        String message = alan.call("chat.sendMessage", "[\"" + conversation + "\",{\"text\":\"See you at noon\"}]")
                .path("id").asText();

        FcmIntentService service = Robolectric.buildService(FcmIntentService.class).create().get();
        // FCM delivers on a worker thread while the main thread keeps running the app's store
        Thread delivery = new Thread(() -> service.onMessageReceived(new RemoteMessage.Builder("hub@fcm.example")
                .addData("type", "chat-message").addData("conversationId", conversation).addData("chat", message)
                .build()));
        // waitFor is given a supplier that stays null while the delivery thread is alive and
        // becomes true once it ends, bounded at thirty seconds.
        delivery.start();
        AppRun.waitFor(() -> delivery.isAlive() ? null : true, Duration.ofSeconds(30));

        // The chat notification is keyed by the conversation id as tag and the fixed id 99, not by
        // the default id used for the other pushes.
        android.app.Notification posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(conversation, 99);
        assertNotNull("the chat push posted nothing", posted);
        // The text is the sent message's text; the push carried only ids, so the app resolved the
        // text itself.
        assertEquals("See you at noon", shadowOf(posted).getContentText().toString());
        // getSavedIntent returns the Intent that the notification's PendingIntent wraps; its
        // component and fragment extra show that a tap opens ModalEventActivity on
        // ConversationFragment.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ModalEventActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(ConversationFragment.class.getName(), tap.getStringExtra(ModalEventActivity.FRAGMENT_NAME));
        // the new conversation heads the app's conversation list (Private messages, the drawer's counter) at once
        ConversationListProvider lists = StageScreens.conversations(null);
        // The list is polled for up to ten seconds because the store updates apart from the
        // delivery thread; findFirst followed by filter requires the conversation to be first in
        // the list, not merely present.
        assertNotNull("the pushed conversation does not head the conversation list", AppRun.waitFor(() -> lists.getState().getConversations().stream().findFirst()
                .filter(c -> c.getId().equals(conversation)).orElse(null), Duration.ofSeconds(10)));
    }
}
