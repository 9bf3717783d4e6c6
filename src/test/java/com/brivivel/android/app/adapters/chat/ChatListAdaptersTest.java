/*
 * Drives the chat adapters with channels and conversations that a shared helper builds from a
 * staged event. Each row kind is swapped into the channel or conversation adapter and shown in a
 * list. Each row and menu item is tapped, and every listener adds a line to the shared heard list,
 * which the test then compares in tap order. A second test builds the app-wide meta store with a
 * recording epic to see where stage-bound actions arrive. Two more tests bind the composed rows of
 * a sent chat message and check where the composer places the new-messages line within a run of
 * joins.
 */
package com.brivivel.android.app.adapters.chat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.adapters.Rows;
import com.brivivel.android.app.adapters.chat.channels.ChannelListAdapter;
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem;
import com.brivivel.android.app.adapters.chat.channels.EventChannel;
import com.brivivel.android.app.adapters.chat.conversations.ConversationListAdapter;
import com.brivivel.android.app.adapters.chat.conversations.ConversationListItem;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.AppReductorModule;
import com.brivivel.android.app.data.reductor.ConversationActions;
import com.brivivel.android.app.data.reductor.FlavorAppReductorModule;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationDescription;
import com.brivivel.android.app.model.chat.ConversationEvent;
import com.brivivel.android.app.model.chat.ConversationOptions;
import com.brivivel.android.app.model.chat.messages.JoinMessage;
import com.brivivel.android.app.model.chat.messages.Message;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.brivivel.android.app.mvp.PresentersTest;
import com.brivivel.android.app.persistance.AppPersisterImpl;
import com.brivivel.android.app.utils.ConversationHelper;
import com.brivivel.android.app.utils.JsonUtils;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The channel and conversation lists bind each kind of row; taps on a row and its menu reach their listeners. */
@RunWith(RobolectricTestRunner.class)
public class ChatListAdaptersTest {

    private StageScreens stage;
    /**
     * Listeners and the recording epic append here. JUnit makes a new test instance for each test
     * method, so the list starts empty in every test.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    /**
     * Returns a Kotlin Function1, because the adapters take Kotlin function types; Java lambdas
     * for them must return Unit.INSTANCE. Each call records the action word and the conversation's
     * title, for example "mute General".
     */
    private kotlin.jvm.functions.Function1<Conversation, kotlin.Unit> hear(String what) {
        return conversation -> {
            heard.add(what + " " + conversation.getDescription().getTitle());
            return kotlin.Unit.INSTANCE;
        };
    }

    @Test
    public void channelAndConversationRowsBindAndReachTheirListeners() throws Exception {
        // Item 0 is the header row. Items 1 and 2 are event channels, whose titles come out as
        // General and Questions below; their helpers are reused to build joined and closed rows.
        List<ChannelListItem> items = PresentersTest.eventChannels(stage);
        ConversationHelper general = ((EventChannel) items.get(1)).getConversationHelper();
        ConversationHelper questions = ((EventChannel) items.get(2)).getConversationHelper();

        Rows rows = new Rows();
        ChannelListAdapter channels = new ChannelListAdapter();
        channels.setConversationClickListener(hear("open"));
        channels.setMuteClickListener(hear("mute"));
        channels.setLeaveClickListener(hear("leave"));
        // The rows, in order: the header, General as joined, Questions as closed, the plain
        // Questions channel, and a progress row.
        channels.swap(Arrays.asList(items.get(0), new ChannelListItem.JoinedChannelItem(general),
                new ChannelListItem.ClosedChannelItem(questions), items.get(2), new ChannelListItem.ProgressItem(32)), true);
        rows.show(channels);
        // A joined row shows both the mute and the leave menu items, a closed row only leave, the
        // plain channel row just its title, and the progress row no text.
        assertEquals(Arrays.asList("Other channels", "General | Mute channel | Leave channel", "Questions | Leave channel",
                "Questions", ""), rows.texts());
        // Row 1 is the joined General channel: tapping its content opens it, and tapping its mute
        // item mutes it. Row 2 (closed) offers leave, and row 3 is the plain channel.
        rows.tap(1, R.id.content_view);
        rows.tap(1, R.id.menu_item_mute);
        rows.tap(2, R.id.menu_item_leave);
        rows.tap(3, R.id.content_view);
        assertEquals(Arrays.asList("open General", "mute General", "leave Questions", "open Questions"), heard);

        heard.clear();
        // The conversation adapter has a delete item where the channel adapter has leave. It
        // reuses the same heard list, which was cleared above.
        ConversationListAdapter conversations = new ConversationListAdapter();
        conversations.setConversationClickListener(hear("open"));
        conversations.setMuteClickListener(hear("mute"));
        conversations.setDeleteClickListener(hear("delete"));
        conversations.swap(Arrays.asList(new ConversationListItem.ConversationItem(general),
                new ConversationListItem.ProgressItem(32)), true);
        // A second Rows gives this adapter its own activity and list, separate from the channel
        // list.
        Rows conversationRows = new Rows().show(conversations);
        assertEquals(Arrays.asList("General | Mute conversation | Remove", ""), conversationRows.texts());
        conversationRows.tap(0, R.id.content_view);
        conversationRows.tap(0, R.id.menu_item_mute);
        conversationRows.tap(0, R.id.menu_item_delete);
        assertEquals(Arrays.asList("open General", "mute General", "delete General"), heard);
    }

    /**
     * Join's action, sent to the event's stage, reaches the epics of the store the app builds once (twice, the
     * stage's epic sent chat.joinConversation twice); a stage's other action reaches the app-wide epics as well.
     */
    @Test
    public void aJoinReachesTheStagesEpicsOnce() throws Exception {
        Conversation general = ((EventChannel) PresentersTest.eventChannels(stage).get(1)).getConversationHelper().getConversation();
        // Records each action this epic sees. A DISPATCH_TO_APPSTAGE action is recorded as its
        // stage id (values[1]) followed by the wrapped action's type (values[2]); any other action
        // is recorded by its own type. ignoreElements means the epic emits no actions back into
        // the store.
        GlobalAppEpic epics = (actions, store) -> actions.doOnNext(action -> heard.add(
                action.type.equals(GlobalAppActions.DISPATCH_TO_APPSTAGE)
                        ? action.values[1] + " " + ((Action) action.values[2]).type : action.type))
                .ignoreElements().toObservable();
        // A meta store for the stage's app id, persisted in SharedPreferences named "test". The
        // recording epic is its only app-wide epic, and it uses the flavor's reducer.
        Store<GlobalAppState> store = new AppReductorModule().provideMetaStore(stage.appId, new AppPersisterImpl(
                        RuntimeEnvironment.getApplication().getSharedPreferences("test", 0), JsonUtils.buildObjectMapper()),
                Collections.singleton(epics), new FlavorAppReductorModule().provideFlavorAppStateReducer());
        GlobalAppActions app = Actions.from(GlobalAppActions.class);
        // Cleared after the store is built, so anything recorded while the store starts does not
        // count.
        heard.clear();
        store.dispatch(app.dispatchToAppStage(stage.appId, StageScreens.EVENT,
                Actions.from(ConversationActions.class).join(general)));
        store.dispatch(app.dispatchToAppStage(stage.appId, StageScreens.EVENT,
                AppConfigs.actions.reloadError(new IOException("offline"))));
        // The join is recorded once, as a dispatch to stage ev-1, and never at app level. The
        // reload error is recorded both as a stage dispatch and as an app-level action.
        assertEquals(Arrays.asList("ev-1 CONVERSATION_JOIN", "ev-1 APP_CONFIG_RELOAD_ERROR", "APP_CONFIG_RELOAD_ERROR"),
                heard);
    }

    /** The chat's rows of each kind bind; a tap on a participant's name reaches the listener. */
    @Test
    public void chatRowsBind() throws Exception {
        // The composed chat items after a message was sent in a channel.
        List<ChatItem> items = PresentersTest.sentInChannel(stage, "Hello from Ada");
        TextMessage sent = null;
        // Keeps the message of the last MyMessageItem; if there is none, sent stays null.
        for (ChatItem item : items) {
            if (item instanceof ChatItem.MyMessageItem) {
                sent = ((ChatItem.MyMessageItem) item).getMessage();
            }
        }
        // Appends one extra row of each message kind, plus a status row and a progress row, after
        // the composed items.
        List<ChatItem> rowsGiven = new ArrayList<>(items);
        rowsGiven.add(new ChatItem.MyMessageItem(sent));
        rowsGiven.add(new ChatItem.ParticipantMessageItem(sent, true));
        rowsGiven.add(new ChatItem.MessageStatusItem("Sent", false));
        rowsGiven.add(new ChatItem.ProgressItem(24));
        Rows rows = new Rows();
        ChatAdapter adapter = new ChatAdapter(false);
        List<String> tapped = new ArrayList<>();
        adapter.setParticipantClickListener(participant -> {
            tapped.add(participant.getName());
            return kotlin.Unit.INSTANCE;
        });
        adapter.swap(rowsGiven, true);
        rows.show(adapter);
        List<String> shown = rows.texts();
        // the user's own message is composed as theirs
        assertTrue(classes(items).containsAll(Arrays.asList(ChatItem.MyMessageItem.class,
                ChatItem.JoinItem.class, ChatItem.DateItem.class, ChatItem.EventItem.class)));
        // Expected texts by row kind. The date row is today's date in the long format of the
        // default locale.
        Map<Class<?>, String> expected = new HashMap<>();
        expected.put(ChatItem.NewMessagesSeparatorItem.class, "");
        expected.put(ChatItem.JoinItem.class, "Ada Lovelace joined the channel");
        expected.put(ChatItem.DateItem.class, DateFormat.getDateInstance(DateFormat.LONG).format(new Date()));
        expected.put(ChatItem.EventItem.class, "You connected at Spring Summit 2027");
        expected.put(ChatItem.MessageStatusItem.class, "Sent");
        expected.put(ChatItem.ProgressItem.class, "");
        // One row per item, so shown[i] belongs to rowsGiven[i].
        assertEquals(rowsGiven.size(), shown.size());
        for (int i = 0; i < shown.size(); i++) {
            Class<?> kind = rowsGiven.get(i).getClass();
            // For message rows only the start of the text is fixed, so those rows are checked by
            // prefix.
            if (kind == ChatItem.ParticipantMessageItem.class) {
                assertTrue(shown.get(i), shown.get(i).startsWith("Hello from Ada | Ada Lovelace, "));
            } else if (kind == ChatItem.MyMessageItem.class) {
                assertTrue(shown.get(i), shown.get(i).startsWith("Hello from Ada"));
            } else {
                assertEquals(kind.getSimpleName(), expected.get(kind), shown.get(i));
            }
        }
        // indexOf compares with equals, so the first item equal to a new participant row for the
        // sent message is found by value.
        int sender = rowsGiven.indexOf(new ChatItem.ParticipantMessageItem(sent, true));
        // Tapping the icon in the participant row reports that participant.
        rows.tap(sender, R.id.icon_image_view);
        assertEquals(Arrays.asList("Ada Lovelace"), tapped);
    }

    /** The new-messages line stands above the last read message, also where that one is within a run of joins. */
    @Test
    public void newMessagesLineSplitsARunOfJoins() {
        Date today = new Date();
        List<Message> messages = new ArrayList<>();
        // Three join messages on the same day, listed newest first.
        for (String id : new String[] {"j-3", "j-2", "j-1"}) { // newest first
            messages.add(new JoinMessage(id, "1", "conversation-join", "p-" + id, ChatParticipant.Producer.stub(), "c-1",
                    today, true, "sent"));
        }
        // A conversation with id c-1 holding those join messages, for the composer to turn into
        // rows.
        ChatListComposer composer = new ChatListComposer(new ConversationHelper(new Conversation("c-1", "1", "public",
                new ConversationDescription(), new ConversationEvent(), new ConversationOptions(), null, messages,
                Collections.emptyList(), 0, Collections.emptyList(), 0, false, null, "joined", today, today), null),
                RuntimeEnvironment.getApplication());
        // Marks j-2 as the message after which new messages start.
        composer.setNewMessagesSeparatorAfterId("j-2");
        // The three joins come out as two join rows split by the separator, followed by one date
        // row.
        assertEquals(Arrays.asList(ChatItem.JoinItem.class, ChatItem.NewMessagesSeparatorItem.class, ChatItem.JoinItem.class,
                ChatItem.DateItem.class), classes(composer.compose()));
        // Index 1 is where the separator sits in the composed list.
        assertEquals(1, composer.getNewMessagesPosition());
    }

    /**
     * Maps each item to its runtime class, keeping the order, so lists of row kinds can be
     * compared.
     */
    private static List<Class<?>> classes(List<ChatItem> items) {
        List<Class<?>> classes = new ArrayList<>();
        for (ChatItem item : items) {
            classes.add(item.getClass());
        }
        return classes;
    }
}
