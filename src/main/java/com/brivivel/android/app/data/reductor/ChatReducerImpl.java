/*
 * Maps each chat Action type to a ChatReducer handler, unpacking the handler's arguments from
 * action.values by position and casting them, so a payload of the wrong type throws
 * ClassCastException. A null incoming state is swapped for ChatReducer.initialState() first, and
 * unmatched types return the state as is.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.PaginatedListResponse;
import com.brivivel.android.app.model.chat.messages.Message;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.yheriatovych.reductor.Action;

import java.util.List;

public class ChatReducerImpl extends ChatReducer {

    @Override
    public ChatState reduce(ChatState state, Action action) {
        if (state == null) {
            state = ChatReducer.initialState();
        }
        switch (action.type) {
            case "CHAT_OLD_LOADED":
                return onOldLoaded(state, (PaginatedListResponse) action.values[0]);
            case "CHAT_RELOAD":
                // CHAT_RELOAD carries two values: an Integer at index 0 and a raw List at index 1,
                // passed in that order.
                return reload(state, (Integer) action.values[0], (List) action.values[1]);
            case "CHAT_RELOADED":
                return onReloaded(state, (PaginatedListResponse) action.values[0]);
            case "CHAT_RESTORED":
                // Hands onRestored a whole ChatState carried in the action alongside the current
                // one.
                return onRestored(state, (ChatState) action.values[0]);
            case "CHAT_REMOVE_MESSAGE":
                return removeMessage(state, (TextMessage) action.values[0]);
            case "CHAT_READ_MESSAGE":
                return readMessage(state, (Message) action.values[0]);
            // CHAT_LOAD_NEW and CHAT_LOAD_OLD carry no values, so only state is passed.
            case "CHAT_LOAD_NEW":
                return loadNew(state);
            case "CHAT_LOAD_OLD":
                return loadOld(state);
            case "CHAT_NEW_LOADED":
                return onNewLoaded(state, (PaginatedListResponse) action.values[0]);
            case "CHAT_MESSAGE_READ":
                return onMessageRead(state, (Message) action.values[0]);
            case "CHAT_SEND_MESSAGE":
                return sendMessage(state, (TextMessage) action.values[0]);
            case "CHAT_MESSAGE_UPDATED":
                return messageUpdated(state, (TextMessage) action.values[0]);
            default:
                return state;
        }
    }
}
