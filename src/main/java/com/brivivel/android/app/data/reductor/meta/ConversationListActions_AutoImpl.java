/*
 * Creates reductor Actions for the conversation list. Each method stores its arguments in an
 * Object array, in parameter order, under a fixed type string that ConversationListReducerImpl
 * switches on.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.Conversation;
import com.yheriatovych.reductor.Action;

import java.util.List;

public final class ConversationListActions_AutoImpl implements ConversationListActions {

    @Override
    public Action updateStatus(ConversationListStatus status) {
        Object[] args = new Object[1];
        args[0] = status;
        return new Action("CONVERSATION_LIST_UPDATE_STATUS", args);
    }

    @Override
    public Action onListUpdated(List<Conversation> chats, boolean canLoadMore, String cursor) {
        Object[] args = new Object[3];
        args[0] = chats;
        // The boolean is autoboxed to Boolean. The reducer casts values[1] back to Boolean, so the
        // order of these slots must match the indexes it reads.
        args[1] = canLoadMore;
        args[2] = cursor;
        return new Action("CONVERSATION_LIST_UPDATED", args);
    }

    @Override
    public Action loadMore() {
        return new Action("CONVERSATION_LIST_LOAD_MORE", new Object[0]);
    }

    @Override
    public Action reload() {
        return new Action("CONVERSATION_LIST_RELOAD", new Object[0]);
    }

    @Override
    public Action onUnreadCountUpdated(int unreadCount) {
        Object[] args = new Object[1];
        // Stored as a boxed Integer, which the reducer casts back to Integer.
        args[0] = unreadCount;
        return new Action("CONVERSATION_LIST_UNREAD_COUNT_UPDATED", args);
    }
}
