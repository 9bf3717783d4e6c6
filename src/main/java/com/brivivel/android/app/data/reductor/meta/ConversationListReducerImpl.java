/*
 * Dispatches actions to the ConversationListReducer handlers by type string, unpacking positional
 * values with casts that must match the slot order used by ConversationListActions_AutoImpl and
 * GlobalAppActions. Types it does not list, such as the app-stage dispatch actions, leave the
 * state untouched.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

import java.util.List;

public class ConversationListReducerImpl extends ConversationListReducer {
    @Override
    public ConversationListState reduce(ConversationListState state, Action action) {
        // A null incoming state is swapped for initialState(), so handlers never receive null.
        if (state == null) {
            state = ConversationListReducer.initialState();
        }
        switch (action.type) {
            case "CONVERSATION_LIST_UPDATE_STATUS": {
                return updateStatus(state, (ConversationListStatus) action.values[0]);
            }

            case "CONVERSATION_LIST_UPDATED": {
                // values[0], values[1] and values[2] are the list, canLoadMore and the cursor. The
                // List cast is unchecked, so a wrong element type would only fail later, where the
                // elements are used.
                return onListUpdated(state, (List<Conversation>) action.values[0],
                                             (Boolean) action.values[1],
                                             (String) action.values[2]);
            }

            case "CONVERSATION_LIST_RELOAD": {
                return reload(state);
            }

            case "CONVERSATION_LIST_LOAD_MORE": {
                return loadMore(state);
            }

            case "CONVERSATION_LIST_UNREAD_COUNT_UPDATED": {
                return onUnreadCountUpdated(state, (Integer) action.values[0]);
            }

            case "META_ACTION_REHYDRATE": {
                return rehydrate(state, (Persister) action.values[0]);
            }

            // Unlike ChatListReducerImpl, this reducer also handles META_ACTION_CLEAR, passing the
            // action's Persister to clear.
            case "META_ACTION_CLEAR": {
                return clear(state, (Persister) action.values[0]);
            }

            default:
                return state;
        }
    }
}
