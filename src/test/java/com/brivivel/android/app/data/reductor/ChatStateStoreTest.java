/*
 * Exercises the chat reducer through a reductor Store that starts from an empty state for
 * conversation "c1", and runs one conversation-search epic on its own. Each store test builds a
 * fresh store with store(), dispatches typed Actions whose payloads come from message(), and reads
 * back the message list and the view state. Whether a page is taken depends on the view state, so
 * one test starts a second store from a hand-made copy of the state. The epic test runs the epic
 * directly on a stream of one action and collects everything it emits.
 */
package com.brivivel.android.app.data.reductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.model.PaginatedListResponse;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.messages.Message;
import com.brivivel.android.app.model.chat.messages.MessageContent;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The chat's state in the store: a message sent shows at once and is replaced by the
 * server's copy, pages load only when asked for and count what is unread, and an action of
 * another kind or another conversation leaves the state as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStateStoreTest {

    /**
     * Every message lands in conversation "c1", the one store() starts with; only the id, tag,
     * time, seen flag and state vary, and the first test gives the local and the server copy the
     * same tag "t1".
     */
    private static TextMessage message(String id, String tag, long time, boolean seen, String state) {
        return new TextMessage(id, "1", "text-message", "owner", ChatParticipant.Producer.stub(), "c1",
                new Date(time), seen, state, new MessageContent("hi " + id, Collections.emptyList()), null, tag);
    }

    /**
     * Each call gives a new store, so no test sees state another test left behind.
     */
    private static Store<ChatState> store() {
        return new Store<>(ChatReducer.create(), ChatState.create("c1"));
    }

    @Test
    public void aSentMessageIsReplacedByTheServersCopy() {
        Store<ChatState> store = store();
        // The local copy has an empty id and the state "internal-created", yet it is shown at once
        // as the only message.
        store.dispatch(new Action("CHAT_SEND_MESSAGE", message("", "t1", 10, true, "internal-created")));
        assertEquals(1, store.getState().getMessages().size());

        // Same tag and time, now with the server id "m1" and state "sent"; the list still holds
        // one entry, so the copy replaced the local message instead of being appended.
        store.dispatch(new Action("CHAT_MESSAGE_UPDATED", message("m1", "t1", 10, true, "sent")));

        assertEquals(1, store.getState().getMessages().size());
        assertEquals("m1", store.getState().getMessages().get(0).getId());
    }

    @Test
    public void newPagesLoadOnlyWhenAskedAndCountTheUnread() {
        Store<ChatState> store = store();
        PaginatedListResponse<Message> page = new PaginatedListResponse<>(
                Arrays.<Message>asList(message("m3", null, 30, false, "sent"), message("m2", null, 20, false, "sent"),
                        message("m1", null, 10, true, "sent")), -1, null, null, false, false);

        // The fresh state is not marked as loading new messages, so the page is dropped and the
        // list stays empty.
        store.dispatch(new Action("CHAT_NEW_LOADED", page));
        assertTrue(store.getState().getMessages().isEmpty());

        // A copy of the state with a "cursor" and a view state marked as loading; a second store
        // started from it takes the same page.
        ChatState loading = store.getState().copy("c1", Collections.emptyList(), true, "cursor", false, null,
                store.getState().getViewState().copy(true, false, false, null, null, 0, null));
        store = new Store<>(ChatReducer.create(), loading);
        store.dispatch(new Action("CHAT_NEW_LOADED", page));

        // Worked case: the page holds m3 and m2 unseen and m1 seen, so m3 comes first, two unseen
        // give an unread count of 2, and the seen m1 becomes the current read id; loading ends and
        // hasNew is false.
        ChatState state = store.getState();
        assertEquals("m3", state.getMessages().get(0).getId());
        assertEquals(2, state.getViewState().getUnreadMessagesCount());
        assertEquals("m1", state.getViewState().getCurrentReadId());
        assertFalse(state.getViewState().getLoadingNew());
        assertFalse(state.getHasNew());
    }

    @Test
    public void otherActionsAndConversationsLeaveTheState() {
        Store<ChatState> store = store();
        ChatState before = store.getState();

        // An action type the chat reducer does not handle.
        store.dispatch(new Action("SOMETHING_ELSE"));
        // The same kind of message moved to conversation "c2" through copy, so reading it must not
        // move c1's read marker.
        TextMessage elsewhere = message("x", null, 5, false, "sent").copy("x", "1", "text-message", "owner",
                ChatParticipant.Producer.stub(), "c2", new Date(5), false, "sent", new MessageContent("", null), null, null);
        store.dispatch(new Action("CHAT_READ_MESSAGE", elsewhere));

        // assertSame checks identity: neither dispatch produced a new state object.
        assertSame(before, store.getState());
        assertNull(store.getState().getViewState().getNewReadId());
    }

    /** The server's copy of a message sent in another conversation stays out of this chat. */
    @Test
    public void anUpdateOfAnotherConversationsMessageStaysOut() {
        Store<ChatState> store = store();
        // Tagged "t1" like a local send, but it belongs to "c2".
        TextMessage elsewhere = message("x", "t1", 5, true, "sent").copy("x", "1", "text-message", "owner",
                ChatParticipant.Producer.stub(), "c2", new Date(5), true, "sent", new MessageContent("hi", null), null, "t1");

        store.dispatch(new Action("CHAT_MESSAGE_UPDATED", elsewhere));

        assertTrue(store.getState().getMessages().isEmpty());
    }

    /** A failed conversation search is cleared; a clear itself asks for nothing more. */
    @Test
    public void aFailedSearchIsClearedOnce() {
        // No store is involved; the epic runs with null as its second argument, and
        // toList().blockingGet() gathers what it emits once the one-action stream completes.
        AppStageEpic onError = new ConversationSearchEpics().onError();

        List<Object> afterFailure = onError.run(Observable.just(
                new Action("CONVERSATION_SEARCH_FAILED", new IOException("offline"))), null).toList().blockingGet();
        List<Object> afterClear = onError.run(Observable.just(new Action("CONVERSATION_SEARCH_CLEAR")), null)
                .toList().blockingGet();

        // A failure yields exactly one CONVERSATION_SEARCH_CLEAR, and that clear yields nothing,
        // so feeding the epic its own output stops after one step.
        assertEquals(1, afterFailure.size());
        assertEquals("CONVERSATION_SEARCH_CLEAR", ((Action) afterFailure.get(0)).type);
        assertTrue(afterClear.isEmpty());
    }
}
