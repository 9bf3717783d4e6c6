/*
 * Exercises the event's chat screens end to end. Each test builds a StageScreens through start,
 * first editing the stage's JSON data where it needs extra accounts or chat settings, and signs in
 * as the main test account. Tests drive screens through AppRun helpers and act as other users with
 * OtherClient. Where the server's copy matters, they build an FcmIntentService, inject it from the
 * stage, and query its RPC API directly. Screens started for result are followed by hand: choose
 * replays the chooser's result to the screen that asked, while shown, next, privateMessages and
 * listed read the state under test.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.OtherClient;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.adapters.chat.ChatAdapter;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.adapters.chat.ParticipantMessage;
import com.brivivel.android.app.adapters.chat.conversations.ConversationListAdapter;
import com.brivivel.android.app.adapters.chat.conversations.ConversationListItem;
import com.brivivel.android.app.adapters.chat.details.ChatDetailsAdapter;
import com.brivivel.android.app.adapters.chat.participants.ManageableParticipantListAdapter;
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment;
import com.brivivel.android.app.gcm.FcmIntentService;
import com.brivivel.android.app.data.reductor.ConversationStatus;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.ChatParticipantStatuses;
import com.brivivel.android.app.model.chat.messages.MessageKt;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.brivivel.android.app.mvp.chat.ParticipantListPresenterImpl;
import com.brivivel.android.app.providers.datasets.ConversationListProvider;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.ParticipantsManagementParams;
import com.brivivel.android.app.utils.IntentUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event's chat screens against the server stand-in, with the event's chat settings from the data file. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    /**
     * Set by start, which every test calls first; tearDown stops it.
     */
    private StageScreens stage;

    /**
     * The edit is handed to the StageScreens constructor, so the accounts and settings it adds are
     * part of the stage the sign-in runs against.
     */
    private void start(Consumer<ObjectNode> edit) throws Exception {
        stage = new StageScreens(edit);
        AppRun.signIn("ada@events.example", "ada-secret");
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    /** A message sent in a channel, opened from the event's menu and joined, shows in it. */
    @Test
    public void aMessageSentInAChannelShowsInIt() throws Exception {
        start(data -> { });
        // Opens the event through the same intent helper the app uses to open an event, so the
        // home screen starts inside it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, IntentUtils.createOpenEventIntent(
                RuntimeEnvironment.getApplication(), stage.appId, StageScreens.EVENT)).setup().get();
        home.openLeftMenu();
        RecyclerView menu = ((NavigationFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.left_drawer)).recyclerView;
        // The drawer's RecyclerView has no real window size here, so each poll measures and lays
        // it out at 480 by 2000 to create its rows before searching them.
        View channelsItem = AppRun.waitFor(() -> {
            menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 480, 2000);
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (AppRun.texts(menu.getChildAt(i)).contains("Channels")) {
                    return menu.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("the menu offers no channels: " + AppRun.texts(menu), channelsItem);
        channelsItem.performClick();
        // The click starts an activity, and the test continues in the one AppRun.follow returns.
        Activity channels = AppRun.follow(home);
        RecyclerView list = channels.findViewById(R.id.recycler_view);
        View row = AppRun.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains("Questions")) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("no channel row: " + AppRun.texts(list), row);
        row.findViewById(R.id.content_view).performClick();
        Activity channel = AppRun.follow(channels);
        assertNotNull("the channel did not open", AppRun.waitForTexts(channel, "Questions"));

        // The compose area appears only after joining, so the wait checks that it is shown before
        // typing.
        channel.findViewById(R.id.join_button).performClick();
        assertNotNull("joining left no message input", AppRun.waitFor(
                () -> channel.findViewById(R.id.compose_message).isShown() ? channel : null, Duration.ofSeconds(20)));
        ((TextView) channel.findViewById(R.id.message_edit_text)).setText("Where is room B?");
        channel.findViewById(R.id.send_button).performClick();
        assertNotNull("the sent message is not shown", AppRun.waitForTexts(channel, "Where is room B?"));
        // once the server has it, the user's own message is in the user's own row, not in someone else's
        ChannelFragment chat = (ChannelFragment) ((FragmentActivity) channel).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        ChatAdapter rows = (ChatAdapter) chat.getRecyclerView().getAdapter();
        // Only the row of a message that isSent reports as sent is judged, and the supplier
        // returns whether that row is a MyMessageItem.
        assertNotNull("the own message shows as someone else's", AppRun.waitOnClock(() -> {
            for (ChatItem item : rows.getItems()) {
                TextMessage message = item instanceof ParticipantMessage ? ((ParticipantMessage) item).getMessage() : null;
                if (message != null && MessageKt.isSent(message) && "Where is room B?".equals(message.getContent().getText())) {
                    return item instanceof ChatItem.MyMessageItem;
                }
            }
            return false;
        }, Duration.ofSeconds(20)));

        // the stand-in holds it: the conversation's messages, fetched again, include it
        FcmIntentService client = Robolectric.buildService(FcmIntentService.class).create().get();
        stage.stage.inject(client);
        String conversationId = chat.conversationHelper.getConversation().getId();
        // The check relies on the sent message being among the first 30 messages returned for the
        // conversation.
        assertNotNull("the server has not the message", AppRun.waitFor(() -> client.getRpcApi()
                .fetchMessagesInitial(conversationId, 30, null, null).blockingGet().getItems().stream()
                .anyMatch(m -> m instanceof TextMessage && "Where is room B?".equals(((TextMessage) m).getContent().getText()))
                ? conversationId : null, Duration.ofSeconds(20)));
        // the channel written in is not among the user's private messages
        assertTrue("the channel is listed in the private messages", StageScreens.conversations(StageScreens.EVENT).getState()
                .getConversations().stream().noneMatch(c -> c.getId().equals(conversationId)));

        // the own message's Edit (its menu hands the text to the chat's presenter) reaches the server too
        for (ChatItem item : rows.getItems()) {
            // Every own message in the list is edited, here only the one sent above, by calling
            // the presenter directly rather than going through the message's menu.
            if (item instanceof ChatItem.MyMessageItem) {
                chat.chatPresenter.editMessage(((ChatItem.MyMessageItem) item).getMessage(), "Where is room C?");
            }
        }
        assertNotNull("the server has not the edit", AppRun.waitFor(() -> client.getRpcApi()
                .fetchMessagesInitial(conversationId, 30, null, null).blockingGet().getItems().stream()
                .anyMatch(m -> m instanceof TextMessage && "Where is room C?".equals(((TextMessage) m).getContent().getText()))
                ? conversationId : null, Duration.ofSeconds(20)));
    }

    /**
     * Where the event's chat settings allow private groups only, the conversations screen starts
     * one with the people chosen, at the top of the private messages, whose details list all its members and add
     * another one; left from its details, it stays out of the private messages once its screen closes.
     */
    @Test
    public void aGroupIsCreatedAndAMemberAdded() throws Exception {
        // The stage's first event gets a chat object with private groups allowed, and two extra
        // accounts are added, each with its lower-cased first name as the email's local part.
        start(data -> {
            ((ObjectNode) data.get("events").get(0)).putObject("chat").put("createPrivateGroups", true);
            for (String name : new String[]{"Grace Hopper", "Edsger Dijkstra"}) {
                // split(" ")[0] is the first name and split(" ")[1] is the last name, so each name
                // in the array must be exactly two words.
                data.withArray("accounts").addObject().put("email", name.split(" ")[0].toLowerCase() + "@events.example")
                        .put("password", "secret").put("firstName", name.split(" ")[0]).put("lastName", name.split(" ")[1]);
            }
        });
        // The conversations list hosted here is the screen that later receives choose's result.
        Activity conversations = stage.open((BaseFragment) ContentSwitcherCompat.asFragment(Empty.create(), ConversationsFragment.class));
        assertNotNull("no conversation can be started", AppRun.waitForTexts(conversations, conversations.getString(R.string.start_messaging)));
        // The empty state's button starts the people chooser for result.
        conversations.findViewById(R.id.empty_button).performClick();
        choose(conversations, "Alan Turing", "Grace Hopper");

        // peek leaves the intent queued so that the next line can take it.
        assertNotNull("nothing opened", AppRun.waitFor(() -> shadowOf(conversations).peekNextStartedActivity(), Duration.ofSeconds(20)));
        // The chat opens in a ModalActivity built from the started intent; the controller is kept
        // so the chat can be paused, stopped and destroyed at the end.
        ActivityController<ModalActivity> screen = Robolectric.buildActivity(ModalActivity.class,
                shadowOf(conversations).getNextStartedActivity()).setup();
        FragmentActivity chat = screen.get();
        ConversationFragment group = AppRun.waitFor(() -> shown(chat, ConversationFragment.class), Duration.ofSeconds(20));
        assertNotNull("the group did not open: " + AppRun.texts(chat.getWindow().getDecorView()), group);
        // the chat has a toolbar of its own, so the host's is gone, also once the host is recreated
        assertEquals(View.GONE, chat.findViewById(R.id.activity_toolbar).getVisibility());
        // The group's id is kept so its place in the private messages list can be checked both
        // before and after leaving.
        String id = group.conversationHelper.getConversation().getId();
        // indexOf returns 0 only when the group's id is first in the list.
        assertNotNull("the new group is not at the top of the private messages", AppRun.waitOnClock(
                () -> privateMessages(conversations).indexOf(id) == 0, Duration.ofSeconds(20)));
        group.openChatDetails();
        // at phone size, the details list a row for each of the group's three members
        ChatDetailsFragment details = AppRun.waitFor(() -> chat.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame) instanceof ChatDetailsFragment ? (ChatDetailsFragment)
                chat.getSupportFragmentManager().findFragmentById(R.id.content_frame) : null, Duration.ofSeconds(20));
        View members = details.requireView().findViewById(R.id.recycler_view);
        // Each poll runs AppRun.phone on the chat before reading the member texts.
        Boolean listed = AppRun.waitOnClock(() -> {
            AppRun.phone(chat);
            String shown = AppRun.texts(members);
            return shown.contains("Ada Lovelace") && shown.contains("Alan Turing") && shown.contains("Grace Hopper");
        }, Duration.ofSeconds(20));
        assertNotNull("the details do not list every member: " + AppRun.texts(members), listed);
        // Add people starts the chooser for result on the chat screen, and choose then answers it.
        AppRun.tap(chat, chat.getString(R.string.add_people));
        choose(chat, "Edsger Dijkstra");
        // the server's conversation has the chosen people and the added member
        FcmIntentService client = Robolectric.buildService(FcmIntentService.class).create().get();
        stage.stage.inject(client);
        // Names are sorted and joined so the check does not depend on the server's member order;
        // the four names are the creator, the two chosen and the one added.
        assertNotNull("the member was not added", AppRun.waitFor(() -> client.getRpcApi()
                .findConversation(group.conversationHelper.getConversation().getId()).blockingGet().getParticipants()
                .stream().map(ChatParticipant::getName).sorted().collect(Collectors.joining(", "))
                .equals("Ada Lovelace, Alan Turing, Edsger Dijkstra, Grace Hopper"), Duration.ofSeconds(20)));
        // A fresh ModalActivity on the same intent is recreated once, checking that the toolbar
        // stays gone after a recreate as well.
        assertEquals(View.GONE, Robolectric.buildActivity(ModalActivity.class, chat.getIntent()).setup().recreate().get()
                .findViewById(R.id.activity_toolbar).getVisibility());

        // the details' Leave conversation (its row, below the members, through the listener the row calls) asks; Leave
        ((ChatDetailsAdapter) ((RecyclerView) members).getAdapter()).getLeaveClickListener().invoke();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for the left group's id to drop out of the conversations screen's list.
        assertNotNull("the group did not leave the private messages", AppRun.waitOnClock(
                () -> !privateMessages(conversations).contains(id), Duration.ofSeconds(20)));
        // Back closes the details, then the group's screen
        chat.onBackPressed();
        // The first Back pops the details, so the wait is for the conversation fragment to be the
        // content again before the second Back.
        AppRun.waitOnClock(() -> chat.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ConversationFragment,
                Duration.ofSeconds(20));
        chat.onBackPressed();
        assertNotNull("Back does not close the group", AppRun.waitOnClock(chat::isFinishing, Duration.ofSeconds(20)));
        // The chat activity is taken through the rest of its lifecycle so that its teardown has
        // run before the final check.
        screen.pause().stop().destroy();
        // Here the 5-second wait is expected to run out with null, meaning the id never reappears.
        assertNull("the left group came back into the private messages", AppRun.waitOnClock(
                () -> privateMessages(conversations).contains(id), Duration.ofSeconds(5)));
    }

    /** A touch on "24 people" in a channel's "24 people joined the channel" opens a list of them, a row each. */
    @Test
    public void thePeopleWhoJoinedAChannelAreListed() throws Exception {
        start(data -> {
            // Adds 24 guest accounts, numbered 1 to 24 in both the email and the last name, so the
            // channel's join message counts 24 people.
            for (int i = 1; i <= 24; i++) {
                data.withArray("accounts").addObject().put("email", "guest" + i + "@events.example")
                        .put("password", "secret").put("firstName", "Guest").put("lastName", "No" + i);
            }
        });
        for (int i = 1; i <= 24; i++) {
            // Each guest signs in as its own client, fetches the initial channels with argument
            // [20], and joins the one titled Questions, so all 24 joins happen before the user
            // opens the channel.
            OtherClient guest = new OtherClient("guest" + i + "@events.example", "secret", StageScreens.EVENT);
            for (JsonNode channel : guest.call("chat.initialChannelsFetch", "[20]").path("items")) {
                if ("Questions".equals(channel.path("content").path("title").asText())) {
                    guest.call("chat.joinConversation", "[\"" + channel.path("id").asText() + "\"]");
                }
            }
        }
        Activity channels = AppRun.tapMenu(Robolectric.buildActivity(MainActivity.class, IntentUtils.createOpenEventIntent(
                RuntimeEnvironment.getApplication(), stage.appId, StageScreens.EVENT)).setup().get(), "Channels");
        AppRun.tap(channels, "Questions");
        Activity channel = AppRun.follow(channels);
        RecyclerView messages = ((ChannelFragment) ((FragmentActivity) channel).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).getRecyclerView();
        // Lays the channel out at phone size on each poll and looks for the row whose text is
        // exactly the join message.
        TextView joined = AppRun.waitOnClock(() -> {
            AppRun.phone(channel);
            for (int i = 0; i < messages.getChildCount(); i++) {
                TextView text = messages.getChildAt(i).findViewById(R.id.message_text);
                if (text != null && "24 people joined the channel".equals(text.getText().toString())) {
                    return text;
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("no join message: " + AppRun.texts(messages), joined);
        // the finger on "24 people", at the start of the message
        int[] at = new int[2];
        joined.getLocationInWindow(at);
        // getPrimaryHorizontal(4) is the x offset of the character at index 4, inside "24 people";
        // adding the window location and the padding turns layout coordinates into window
        // coordinates.
        float x = at[0] + joined.getTotalPaddingLeft() + joined.getLayout().getPrimaryHorizontal(4);
        // The y coordinate is the middle of the first line, halfway between its top and its
        // bottom.
        float y = at[1] + joined.getTotalPaddingTop() + (joined.getLayout().getLineTop(0) + joined.getLayout().getLineBottom(0)) / 2f;
        // The touch is routed through the activity's dispatchTouchEvent, so it travels down the
        // view hierarchy as a finger's would.
        AppRun.touchAt(channel::dispatchTouchEvent, x, y);
        Activity people = next(channel);
        RecyclerView list = people.findViewById(R.id.recycler_view);
        Boolean listed = AppRun.waitOnClock(() -> {
            AppRun.phone(people);
            return AppRun.texts(list).contains("Guest No1");
        }, Duration.ofSeconds(20));
        assertNotNull("the people who joined are not listed: " + list.getAdapter().getItemCount() + " people, rows: "
                + AppRun.texts(list), listed);
        // canScrollVertically(1) is true only when content extends below the visible area, showing
        // that the 24 rows do not all fit.
        assertTrue("the list of 24 does not scroll", list.canScrollVertically(1));
    }

    /** The ids of the conversations the private messages screen lists, top first. */
    private static List<String> privateMessages(Activity screen) {
        // Only ConversationItem entries carry a conversation; items of any other kind are skipped.
        return ((ConversationListAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter()).getItems()
                .stream().filter(item -> item instanceof ConversationListItem.ConversationItem)
                .map(item -> ((ConversationListItem.ConversationItem) item).getConversationHelper().getConversation().getId())
                .collect(Collectors.toList());
    }

    /** The names of the members a list of members holds, in its order. */
    private static List<String> listed(RecyclerView members) {
        // Only ParticipantItem entries carry a participant; items of any other kind are skipped.
        return ((ManageableParticipantListAdapter) members.getAdapter()).getItems().stream()
                .filter(item -> item instanceof ParticipantListItem.ParticipantItem)
                .map(item -> ((ParticipantListItem.ParticipantItem) item).getParticipant().getName())
                .collect(Collectors.toList());
    }

    /** A group of more members than its preview: its details end the members with "See all (N)", which opens the manager's list of all of them. */
    @Test
    public void seeAllInAGroupsDetailsOpensTheManagersList() throws Exception {
        // Five extra accounts join the event, and the count of 7 is checked both in the See all
        // label and in the manager's list.
        String[] names = {"Grace Hopper", "Edsger Dijkstra", "Barbara Liskov", "Donald Knuth", "John Backus"};
        start(data -> {
            for (String name : names) {
                data.withArray("accounts").addObject().put("email", name.split(" ")[0].toLowerCase() + "@events.example")
                        .put("password", "secret").put("firstName", name.split(" ")[0]).put("lastName", name.split(" ")[1]);
            }
        });
        OtherClient alan = new OtherClient("alan@events.example", "alan-secret", StageScreens.EVENT);
        StringBuilder party = new StringBuilder();
        // Every attendee that the other client fetches, up to a page of 30, becomes a participant;
        // the loop builds quoted profile ids with a comma before each one but the first, for
        // example "p1","p2".
        for (JsonNode attendee : alan.call("attendee.initialFetch", "[{\"pageSize\":30}]").path("items")) {
            party.append(party.length() == 0 ? "" : ",").append('"').append(attendee.path("profileId").asText()).append('"');
        }
        // The other user creates the group, so the signed-in user finds it in the list instead of
        // creating it.
        alan.call("chat.createGroupConversation", "[\"Compilers\",{\"participants\":[" + party + "]}]");

        Activity conversations = stage.open((BaseFragment) ContentSwitcherCompat.asFragment(Empty.create(), ConversationsFragment.class));
        AppRun.tap(conversations, "Compilers");
        Activity chat = next(conversations);
        // Tapping the group's title inside the chat opens its details.
        AppRun.tap(chat, "Compilers");
        // The expected footer text is the see_all_d string formatted with 7.
        String seeAll = chat.getString(R.string.see_all_d, 7);
        ChatDetailsFragment details = AppRun.waitFor(() -> shown(chat, ChatDetailsFragment.class), Duration.ofSeconds(20));
        assertNotNull("the group's title did not open its details", details);
        RecyclerView list = details.requireView().findViewById(R.id.recycler_view);
        View footer = AppRun.waitOnClock(() -> {
            // swiped up to the members' end, as a user does: the header collapses and the list scrolls
            ((AppBarLayout) details.requireView().findViewById(R.id.appbar)).setExpanded(false, false);
            // Scrolling to the last adapter position brings the footer into view, and isShown
            // below skips rows hidden behind the header.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppRun.phone(chat);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).isShown() && AppRun.texts(list.getChildAt(i)).equals(seeAll)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("the details show no " + seeAll + ": " + AppRun.texts(list), footer);
        footer.performClick();
        Activity manager = AppRun.follow(chat);
        ChatParticipantsManagerFragment managerScreen = AppRun.waitOnClock(() -> shown(manager, ChatParticipantsManagerFragment.class),
                Duration.ofSeconds(20));
        assertNotNull("See all did not open the manager's list", managerScreen);
        RecyclerView members = managerScreen.requireView().findViewById(R.id.recycler_view);
        assertNotNull("the manager's list does not hold all 7 members: " + AppRun.texts(members), AppRun.waitOnClock(() ->
                listed(members).size() == 7, Duration.ofSeconds(20)));
    }

    /**
     * A pull-down on a group's list of members while none joins or leaves, then a member added from that list: the
     * list shows the added member.
     */
    @Test
    public void aMemberAddedAfterAPullDownShowsInTheMembersList() throws Exception {
        // One extra account is added so that the later Add people step has someone to pick.
        start(data -> data.withArray("accounts").addObject().put("email", "edsger@events.example")
                .put("password", "secret").put("firstName", "Edsger").put("lastName", "Dijkstra"));
        OtherClient ada = new OtherClient("ada@events.example", "ada-secret", StageScreens.EVENT);
        // The other client creates the group with itself and the account it finds by the last name
        // Turing, so the signed-in user is not a member of it.
        String id = ada.call("chat.createGroupConversation",
                "[\"Compilers\",{\"participants\":[\"" + ada.profileId("Turing") + "\"]}]").path("id").asText();
        FcmIntentService client = Robolectric.buildService(FcmIntentService.class).create().get();
        stage.stage.inject(client);
        // The manager screen opens directly on the conversation as fetched from the server,
        // filtered to joined participants.
        Activity screen = stage.open((BaseFragment) ContentSwitcherCompat.asFragment(new ParticipantsManagementParams(
                client.getRpcApi().findConversation(id).blockingGet(), ChatParticipantStatuses.joined()),
                ChatParticipantsManagerFragment.class));
        ChatParticipantsManagerFragment manager = shown(screen, ChatParticipantsManagerFragment.class);
        RecyclerView members = manager.requireView().findViewById(R.id.recycler_view);
        // the group's states, as the list's presenter hears them
        Field field = ParticipantListPresenterImpl.class.getDeclaredField("conversationProvider");
        field.setAccessible(true);
        // A CopyOnWriteArrayList is used because the subscription may add statuses from another
        // thread while the poll reads them.
        List<ConversationStatus> seen = new CopyOnWriteArrayList<>();
        Disposable watch = ((ConversationProvider) field.get(manager.participantsPresenter)).conversationUpdates(id)
                .subscribe(state -> seen.add(state.getCurrentStatus()));
        // The list is ready once the other member is listed and the latest status heard is IDLE.
        assertNotNull("the group's two members are not listed: " + listed(members), AppRun.waitOnClock(() ->
                listed(members).contains("Alan Turing") && !seen.isEmpty() && seen.get(seen.size() - 1) == ConversationStatus.IDLE,
                Duration.ofSeconds(20)));

        // the pull-down fetches the list and the group again; the group comes back as it was
        seen.clear();
        // Statuses from the first load were cleared just above, so an UPDATED seen now comes from
        // this refresh.
        manager.participantsPresenter.refresh();
        assertNotNull("the group was not fetched again", AppRun.waitOnClock(() -> seen.contains(ConversationStatus.UPDATED)
                && seen.get(seen.size() - 1) == ConversationStatus.IDLE, Duration.ofSeconds(20)));
        // The subscription is disposed once its statuses have been checked.
        watch.dispose();

        // the toolbar's Add people, then Edsger
        ((Toolbar) manager.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_participants, 0);
        // performIdentifierAction started the chooser for result, and choose answers it.
        choose(screen, "Edsger Dijkstra");
        assertNotNull("the added member is not listed: " + listed(members), AppRun.waitOnClock(
                () -> listed(members).contains("Edsger Dijkstra"), Duration.ofSeconds(20)));
    }

    /**
     * A conversation's Remove, then the dialog's Delete, takes it out of the private messages and their unread count at
     * once; it stays out after a reload, until a new message in it brings it back.
     */
    @Test
    public void deleteTakesTheConversationOutOfPrivateMessages() throws Exception {
        start(data -> { });
        OtherClient alan = new OtherClient("alan@events.example", "alan-secret", StageScreens.EVENT);
        // The signed-in user's profile id, looked up by last name through the other client.
        String ada = alan.profileId("Lovelace");
        // A direct conversation holding two messages from the other user gives the signed-in user
        // an unread count of 2.
        String id = alan.call("chat.createDirectConversation", "[\"" + ada + "\"]").path("id").asText();
        alan.call("chat.sendMessage", "[\"" + id + "\",{\"text\":\"Hello\"}]");
        alan.call("chat.sendMessage", "[\"" + id + "\",{\"text\":\"Are you there?\"}]");

        Activity conversations = stage.open((BaseFragment) ContentSwitcherCompat.asFragment(Empty.create(), ConversationsFragment.class));
        ConversationListProvider list = StageScreens.conversations(StageScreens.EVENT);
        assertNotNull("the conversation is not listed with its unread messages", AppRun.waitOnClock(
                () -> privateMessages(conversations).contains(id) && list.getState().getUnreadCount() == 2, Duration.ofSeconds(20)));
        // Tapping the Remove text opens a confirmation dialog, whose positive button deletes the
        // conversation.
        AppRun.tap(conversations, conversations.getString(R.string.remove));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertNotNull("the deleted conversation is still in the private messages or counted", AppRun.waitOnClock(
                () -> !privateMessages(conversations).contains(id) && list.getState().getUnreadCount() == 0, Duration.ofSeconds(20)));
        // After the reload, the 5-second wait below is expected to end with null.
        list.reload();
        assertNull("the deleted conversation came back after a reload", AppRun.waitOnClock(
                () -> privateMessages(conversations).contains(id), Duration.ofSeconds(5)));
        // A new message from the other user, followed by a reload, must list the conversation
        // again.
        alan.call("chat.sendMessage", "[\"" + id + "\",{\"text\":\"Still there?\"}]");
        list.reload();
        assertNotNull("a new message does not bring the conversation back", AppRun.waitOnClock(
                () -> privateMessages(conversations).contains(id), Duration.ofSeconds(20)));
    }

    /** A chat closed while a message row's change still waits to play closes without a crash. */
    @Test
    public void aChatClosedWhileARowChangeWaitsClosesCleanly() throws Exception {
        start(data -> { });
        OtherClient alan = new OtherClient("alan@events.example", "alan-secret", StageScreens.EVENT);
        String id = alan.call("chat.createDirectConversation", "[\"" + alan.profileId("Lovelace") + "\"]").path("id").asText();
        alan.call("chat.sendMessage", "[\"" + id + "\",{\"text\":\"Hello\"}]");

        Activity conversations = stage.open((BaseFragment) ContentSwitcherCompat.asFragment(Empty.create(), ConversationsFragment.class));
        AppRun.tap(conversations, "Alan Turing");
        // The tap starts the conversation's activity, and its intent is taken so the test can
        // build that activity itself.
        Intent asked = AppRun.waitFor(() -> shadowOf(conversations).getNextStartedActivity(), Duration.ofSeconds(20));
        assertNotNull("the conversation did not open", asked);
        // The component class is resolved by name, so the test builds whichever activity class the
        // app chose for the chat.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup();
        Activity chat = screen.get();
        RecyclerView list = AppRun.waitFor(() -> {
            BaseChatFragment fragment = shown(chat, BaseChatFragment.class);
            return fragment == null ? null : fragment.getRecyclerView();
        }, Duration.ofSeconds(20));
        assertNotNull("no chat shown", list);
        // Lays the chat out at phone size and looks for the row showing the message.
        View row = AppRun.waitOnClock(() -> {
            AppRun.phone(chat);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains("Hello")) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("the message is not shown: " + AppRun.texts(list), row);

        // the row's message changes and the list lays the change out; the user leaves the chat before it plays
        list.getAdapter().notifyItemChanged(list.getChildAdapterPosition(row));
        AppRun.phone(chat);
        assertTrue("no change waits to play", list.getItemAnimator().isRunning());
        // Destroying the chat while the animation is still pending is the case under test; getting
        // to isDestroyed without an exception is the pass condition.
        screen.pause().stop().destroy();
        assertTrue(chat.isDestroyed());
    }

    /** The people chooser's filter offers the tags the event's attendees carry. */
    @Test
    public void theChoosersFilterOffersTheAttendeesTags() throws Exception {
        start(data -> ((ObjectNode) data.get("events").get(0)).putObject("chat").put("createPrivateGroups", true));
        Activity conversations = stage.open((BaseFragment) ContentSwitcherCompat.asFragment(Empty.create(), ConversationsFragment.class));
        assertNotNull("no conversation can be started", AppRun.waitForTexts(conversations, conversations.getString(R.string.start_messaging)));
        conversations.findViewById(R.id.empty_button).performClick();
        Activity chooser = next(conversations);
        // the filter opens once the chooser has the event's filters
        assertNotNull("the filter did not open", AppRun.waitFor(() -> {
            // The icon is clicked on every poll, so the attempts repeat until one of them actually
            // starts the filter activity.
            chooser.findViewById(R.id.filters_icon).performClick();
            return shadowOf(chooser).peekNextStartedActivity();
        }, Duration.ofSeconds(20)));
        Activity filter = AppRun.follow(chooser);
        assertNotNull("the attendees' tags are not offered: " + AppRun.texts(filter.getWindow().getDecorView()),
                AppRun.waitForTexts(filter, "Developer", "Designer"));
    }

    /** The screen's content fragment, once it is of this type; else null. */
    private static <F> F shown(Activity screen, Class<F> type) {
        // A missing fragment is null and fails isInstance, so null comes back in that case too.
        Object content = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return type.isInstance(content) ? type.cast(content) : null;
    }

    /**
     * Asserts that an activity was started from this screen, then returns the one follow builds
     * for it.
     */
    private static Activity next(Activity from) throws InterruptedException {
        assertNotNull("nothing opened", AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity(), Duration.ofSeconds(20)));
        return AppRun.follow(from);
    }

    /** Picks these people in the chooser the screen opens, confirms, and hands the choice back to the screen. */
    private static void choose(Activity screen, String... names) throws InterruptedException {
        // The request is peeked rather than taken, so next can still follow it; its intent is kept
        // to pair with the result replayed at the end.
        Intent asked = AppRun.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult(), Duration.ofSeconds(20)).intent;
        Activity chooser = next(screen);
        TextView search = chooser.findViewById(R.id.attendee_search);
        for (String name : names) {
            // Typing the name filters the chooser so that the matching row can be tapped.
            search.setText(name);
            AppRun.tapRow(chooser, name);
            // the pick shows as a chip, which clears the search field
            AppRun.waitFor(() -> search.length() == 0, Duration.ofSeconds(20));
        }
        ((BaseParticipantsSelectionFragment) ((FragmentActivity) chooser).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).getToolbar().getMenu().performIdentifierAction(R.id.create_conversation, 0);
        // Waits until the chooser finishes, confirming the add-or-start-new dialog whenever it
        // shows.
        AppRun.waitFor(() -> {
            // adding to a private conversation asks whether to add or to start a new one
            if (ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()) {
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return chooser.isFinishing();
        }, Duration.ofSeconds(20));
        // The chooser's result code and intent are delivered to the asking screen under the
        // original request intent, because the shadows do not pass results between activities on
        // their own.
        shadowOf(screen).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }
}
