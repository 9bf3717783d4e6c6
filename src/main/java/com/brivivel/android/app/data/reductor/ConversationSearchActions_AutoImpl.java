/*
 * Builds the Action objects for conversation search, each pairing a fixed type string with its
 * arguments in an Object array. ConversationSearchReducerImpl switches on the same strings and
 * reads the arguments back by index, so the two must agree on names and argument order.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.ConversationOutline;
import com.yheriatovych.reductor.Action;

import java.util.List;

public final class ConversationSearchActions_AutoImpl implements ConversationSearchActions {
    @Override
    public Action searchByParticipants(List<String> participants) {
        Object[] reductor_args = new Object[]{participants};
        return new Action("CONVERSATION_SEARCH_BY_PARTICIPANTS", reductor_args);
    }

    @Override
    public Action clear() {
        // Clearing takes no arguments, so the values array is empty rather than null.
        Object[] reductor_args = new Object[]{};
        return new Action("CONVERSATION_SEARCH_CLEAR", reductor_args);
    }

    @Override
    public Action onSearchCompleted(List<ConversationOutline> outlines) {
        Object[] reductor_args = new Object[]{outlines};
        return new Action("CONVERSATION_SEARCH_COMPLETED", reductor_args);
    }

    @Override
    public Action onSearchFailed(Throwable error) {
        Object[] reductor_args = new Object[]{error};
        return new Action("CONVERSATION_SEARCH_FAILED", reductor_args);
    }
}
