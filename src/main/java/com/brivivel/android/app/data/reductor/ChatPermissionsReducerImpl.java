/*
 * Routes chat permission Actions to ChatPermissionsReducer's handlers by their type string.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.ConversationCreationPermissions;
import com.yheriatovych.reductor.Action;

public class ChatPermissionsReducerImpl extends ChatPermissionsReducer {

    @Override
    public ChatPermissionsState reduce(ChatPermissionsState state, Action action) {
        // A null state, as on the first dispatch, is replaced by initial() before any handler
        // runs.
        if (state == null) {
            state = initial();
        }
        switch (action.type) {
            case "CHAT_PERMISSIONS_UPDATE":
                return update(state);
            case "CHAT_PERMISSIONS_UPDATED":
                return updated(state, (ConversationCreationPermissions) action.values[0]);
            // Unknown action types return the state object unchanged.
            default:
                return state;
        }
    }
}
