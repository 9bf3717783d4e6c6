/*
 * Builds channel-list actions by pairing a fixed type string with an Object array of the arguments
 * in parameter order. ChannelListReducerImpl switches on the same strings and reads the values
 * back by index and cast, so a renamed type string or a reordered argument here must be changed
 * there as well.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.Conversation;
import com.yheriatovych.reductor.Action;

import java.util.List;

public final class ChannelListActions_AutoImpl implements ChannelListActions {

    @Override
    public Action loadMore() {
        final Object[] argArray = new Object[0];
        return new Action("CHANNEL_LIST_LOAD_MORE", argArray);
    }

    @Override
    public Action reload() {
        final Object[] argArray = new Object[0];
        return new Action("CHANNEL_LIST_RELOAD", argArray);
    }

    @Override
    public Action onUnreadCountUpdated(int count) {
        final Object[] argArray = new Object[1];
        // The int is autoboxed to Integer, and the reducer casts it back as Integer.
        argArray[0] = count;
        return new Action("CHANNEL_LIST_UNREAD_COUNT_UPDATED", argArray);
    }

    @Override
    public Action updateStatus(ChannelListStatus status) {
        final Object[] argArray = new Object[1];
        argArray[0] = status;
        return new Action("CHANNEL_LIST_UPDATE_STATUS", argArray);
    }

    @Override
    public Action onListUpdated(List<Conversation> conversations, boolean hasMore, String cursor) {
        final Object[] argArray = new Object[3];
        argArray[0] = conversations;
        // Autoboxed to Boolean; the reducer expects index 0 to hold conversations, 1 hasMore and 2
        // cursor.
        argArray[1] = hasMore;
        argArray[2] = cursor;
        return new Action("CHANNEL_LIST_UPDATED", argArray);
    }
}
