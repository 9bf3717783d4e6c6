/*
 * Builds chat actions by pairing a fixed type string with an Object array of the arguments in
 * parameter order, which a reducer unpacks by index. The type strings must stay distinct from one
 * another and match whatever the reducer switches on. Changing an argument's position here shifts
 * the index a consumer has to read.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.PaginatedListResponse;
import com.brivivel.android.app.model.chat.messages.Message;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.yheriatovych.reductor.Action;

import java.util.List;

public final class ChatActions_AutoImpl implements ChatActions {

    @Override
    public Action remove(TextMessage message) {
        final Object[] argArray = new Object[1];
        argArray[0] = message;
        return new Action("CHAT_REMOVE_MESSAGE", argArray);
    }

    @Override
    public Action loadNew() {
        final Object[] argArray = new Object[0];
        return new Action("CHAT_LOAD_NEW", argArray);
    }

    @Override
    public Action loadOld() {
        final Object[] argArray = new Object[0];
        return new Action("CHAT_LOAD_OLD", argArray);
    }

    /**
     * Uses a separate type from read below ("CHAT_MESSAGE_READ" against "CHAT_READ_MESSAGE"), so a
     * consumer has to tell the two apart even though both carry a single Message.
     */
    @Override
    public Action notifyRead(Message message) {
        final Object[] argArray = new Object[1];
        argArray[0] = message;
        return new Action("CHAT_MESSAGE_READ", argArray);
    }

    @Override
    public Action read(Message message) {
        final Object[] argArray = new Object[1];
        argArray[0] = message;
        return new Action("CHAT_READ_MESSAGE", argArray);
    }

    @Override
    public Action restore(String id) {
        final Object[] argArray = new Object[1];
        argArray[0] = id;
        return new Action("CHAT_RESTORE", argArray);
    }

    @Override
    public Action messageUpdated(TextMessage message) {
        final Object[] argArray = new Object[1];
        argArray[0] = message;
        return new Action("CHAT_MESSAGE_UPDATED", argArray);
    }

    /**
     * The old, reloaded and new loaded actions carry the same response type and differ only by
     * their type string.
     */
    @Override
    public Action oldLoaded(PaginatedListResponse<Message> response) {
        final Object[] argArray = new Object[1];
        argArray[0] = response;
        return new Action("CHAT_OLD_LOADED", argArray);
    }

    @Override
    public Action send(TextMessage message) {
        final Object[] argArray = new Object[1];
        argArray[0] = message;
        return new Action("CHAT_SEND_MESSAGE", argArray);
    }

    @Override
    public Action reloaded(PaginatedListResponse<Message> response) {
        final Object[] argArray = new Object[1];
        argArray[0] = response;
        return new Action("CHAT_RELOADED", argArray);
    }

    /**
     * Carries a whole ChatState as its single value.
     */
    @Override
    public Action restored(ChatState state) {
        final Object[] argArray = new Object[1];
        argArray[0] = state;
        return new Action("CHAT_RESTORED", argArray);
    }

    @Override
    public Action newLoaded(PaginatedListResponse<Message> response) {
        final Object[] argArray = new Object[1];
        argArray[0] = response;
        return new Action("CHAT_NEW_LOADED", argArray);
    }

    /**
     * The count is autoboxed to Integer at index 0, and ids sits at index 1.
     */
    @Override
    public Action reload(int count, List<String> ids) {
        final Object[] argArray = new Object[2];
        argArray[0] = count;
        argArray[1] = ids;
        return new Action("CHAT_RELOAD", argArray);
    }
}
