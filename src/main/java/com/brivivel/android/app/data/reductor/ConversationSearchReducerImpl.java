/*
 * Maps the four search action types built by ConversationSearchActions_AutoImpl onto
 * ConversationSearchReducer handlers, casting the first value of each action to the expected
 * argument. A null state is replaced with initialState() first, and any other type returns the
 * state unchanged.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.ConversationOutline;
import com.yheriatovych.reductor.Action;

import java.util.List;

public class ConversationSearchReducerImpl extends ConversationSearchReducer {
    @Override
    public ConversationSearchState reduce(ConversationSearchState state, Action action) {
        if (state == null) {
            state = initialState();
        }
        switch (action.type) {
            case "CONVERSATION_SEARCH_COMPLETED":
                // The list casts are unchecked, so a wrong element type shows up only when the
                // list is later read.
                return onSearchCompleted(state, (List<ConversationOutline>) action.values[0]);

            case "CONVERSATION_SEARCH_BY_PARTICIPANTS":
                return searchByParticipants(state, (List<String>) action.values[0]);

            case "CONVERSATION_SEARCH_CLEAR":
                return onClear(state);

            case "CONVERSATION_SEARCH_FAILED":
                return onError(state, (Throwable) action.values[0]);
        }
        return state;
    }
}
