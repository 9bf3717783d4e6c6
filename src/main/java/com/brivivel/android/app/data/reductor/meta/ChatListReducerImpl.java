/*
 * Routes each action to the matching ChatListReducer handler by its type string. It casts the
 * positional values back to the types the action creators stored, and unknown types return the
 * state unchanged.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.ChatState;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

public class ChatListReducerImpl extends ChatListReducer {
    @Override
    public ChatListState reduce(ChatListState state, Action action) {
        // A null state, as on the first dispatch, is replaced by the initial state before any
        // handler runs.
        if (state == null) {
            state = ChatListReducer.initialState();
        }

        switch (action.type) {
            case "CHAT_LIST_MARK_ACTIVE": {
                return markActive(state, (String) action.values[0]);
            }

            case "CHAT_LIST_CLEAR_ACTIVE_MARK": {
                return clearActive(state);
            }

            case "CHAT_LIST_UPDATE": {
                return update(state, (ChatState) action.values[0]);
            }

            case "META_ACTION_REHYDRATE": {
                return rehydrate(state, (Persister) action.values[0]);
            }

            default:
                return state;
        }
    }
}
