/*
 * Builds reductor Action objects for the chat list. Each one pairs a fixed type string with the
 * call's arguments in parameter order, and ChatListReducerImpl matches on these strings and reads
 * the values back by index.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.ChatState;
import com.yheriatovych.reductor.Action;

public final class ChatListActions_AutoImpl implements ChatListActions {

    @Override
    public Action markActive(String chatId) {
        Object[] args = new Object[1];
        args[0] = chatId;
        return new Action("CHAT_LIST_MARK_ACTIVE", args);
    }

    @Override
    public Action clearActiveMark() {
        return new Action("CHAT_LIST_CLEAR_ACTIVE_MARK", new Object[0]);
    }

    @Override
    public Action update(ChatState chatState) {
        Object[] args = new Object[1];
        args[0] = chatState;
        return new Action("CHAT_LIST_UPDATE", args);
    }
}
