/*
 * Routes each dispatched action to the matching ConversationReducer handler by its type string,
 * unpacking the action's positional values array with casts into each handler's argument types. A
 * null incoming state is replaced by initialState() before dispatch, and action types not listed
 * here fall through and return the state unchanged.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationConfig;
import com.brivivel.android.app.model.chat.ConversationDescription;
import com.yheriatovych.reductor.Action;

public class ConversationReducerImpl extends ConversationReducer {
    @Override
    public ConversationsState reduce(ConversationsState state, Action action) {
        // A null state is treated as the first call, so handlers receive the initial state rather
        // than null.
        if (state == null) {
            state = initialState();
        }
        switch (action.type) {
            case "CONVERSATION_LEAVE":
                // Values are positional: for a leave action, index 0 is the conversation and index
                // 1 an error string. A creator that orders them differently causes a
                // ClassCastException or ArrayIndexOutOfBoundsException here.
                Conversation toLeave = (Conversation) action.values[0];
                String error = (String) action.values[1];
                return leave(state, toLeave, error);

            case "CONVERSATION_LEFT":
                return left(state, (Conversation) action.values[0]);

            case "CONVERSATION_SWITCH_MUTE":
                return switchMute(state, (Conversation) action.values[0]);

            case "CONVERSATION_JOIN":
                return join(state, (Conversation) action.values[0]);

            case "CONVERSATION_CLEARED":
                return cleared(state, (Conversation) action.values[0]);

            case "CONVERSATION_SELECT":
                return select(state, (Conversation) action.values[0]);

            case "CONVERSATION_ERROR":
                // The error action carries three values in order: the conversation, its status and
                // the throwable.
                Conversation conversation = (Conversation) action.values[0];
                ConversationStatus status = (ConversationStatus) action.values[1];
                Throwable throwable = (Throwable) action.values[2];
                return error(state, conversation, status, throwable);

            case "CONVERSATION_CLEAR":
                return clear(state, (Conversation) action.values[0]);

            case "CONVERSATION_CLEAR_STATUS":
                return clearStatus(state, (Conversation) action.values[0]);

            case "CONVERSATION_UPDATED":
                return updated(state, (Conversation) action.values[0]);

            case "CONVERSATION_CREATED":
                return created(state, (Conversation) action.values[0]);

            case "CONVERSATION_EDIT":
                return edit(state, (Conversation) action.values[0], (ConversationDescription) action.values[1]);

            case "CONVERSATION_EDITED":
                return edited(state, (Conversation) action.values[0]);

            // Create is the only case that takes a ConversationConfig instead of an existing
            // Conversation.
            case "CONVERSATION_CREATE":
                return create(state, (ConversationConfig) action.values[0]);
        }
        // Unknown types return the same state object, so other parts of the store see no change.
        return state;
    }
}
