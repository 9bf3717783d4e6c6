/*
 * Builds the rows in one pass over the messages, taking one message or one run of same-day joins
 * or leaves per step. Each step emits that row, and may add a separator before it and a date row
 * after it. Set the flags through the setters before calling compose. compose also records the
 * separator's index for getNewMessagesPosition. A row appended later sits further from index 0.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.chat.messages.BlockMessage;
import com.brivivel.android.app.model.chat.messages.EditMessage;
import com.brivivel.android.app.model.chat.messages.JoinMessage;
import com.brivivel.android.app.model.chat.messages.LeaveMessage;
import com.brivivel.android.app.model.chat.messages.Message;
import com.brivivel.android.app.model.chat.messages.MessageKt;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.brivivel.android.app.utils.ConversationHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Turns a conversation's messages (newest first) into the rows of the chat list, newest first as
 * the reversed list shows them: messages, runs of joins and leaves grouped, a date row above each
 * day, the new-messages separator, the status of the user's latest message, the conversation's
 * event and the loaders at either end.
 */
public class ChatListComposer {
    /**
     * Supplies the messages, the conversation's kind (public or direct) and the own-message check.
     */
    private final ConversationHelper helper;
    /**
     * Used only for the status strings.
     */
    private final Context context;

    /**
     * The separator goes between this message and the newer ones; a null id never equals a message
     * id, so then no separator appears.
     */
    private String newMessagesSeparatorAfterId;
    private boolean showEvent;
    /**
     * True while older history can still load: it adds a progress row at the oldest end and holds
     * back the oldest loaded day's date.
     */
    private boolean loaderOnEnd;
    /**
     * When true, adds a progress row at index 0, the newest end.
     */
    private boolean loaderOnStart;
    private int newMessagesPosition = -1;

    public ChatListComposer(ConversationHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    public void setNewMessagesSeparatorAfterId(String id) {
        this.newMessagesSeparatorAfterId = id;
    }

    public void setShowEvent(boolean showEvent) {
        this.showEvent = showEvent;
    }

    public boolean getShowEvent() {
        return showEvent;
    }

    public void setLoaderOnEnd(boolean loaderOnEnd) {
        this.loaderOnEnd = loaderOnEnd;
    }

    public void setLoaderOnStart(boolean loaderOnStart) {
        this.loaderOnStart = loaderOnStart;
    }

    /** Index of the new-messages separator in the last composed list, or -1 without one. */
    public int getNewMessagesPosition() {
        return newMessagesPosition;
    }

    public List<ChatItem> compose() {
        List<ChatItem> items = new ArrayList<>();
        // Reset on each call so a stale index never outlives a recompose.
        newMessagesPosition = -1;
        if (loaderOnStart) {
            items.add(new ChatItem.ProgressItem());
        }
        boolean isChannel = helper.isPublicConversation();
        List<Message> messages = helper.getMessages();
        boolean myLatestSeen = false;
        int i = 0;
        while (i < messages.size()) {
            Message message = messages.get(i);
            // i > 0 leaves the separator out when the marked message is the newest, since nothing
            // newer is unread; items.size() also counts a leading progress row. Example: for [m3,
            // m2, m1] with m2 marked, the rows are m3, separator, m2, m1.
            if (message.getId().equals(newMessagesSeparatorAfterId) && i > 0) {
                newMessagesPosition = items.size();
                items.add(ChatItem.NewMessagesSeparatorItem.INSTANCE);
            }
            int next = i + 1;
            if (message instanceof TextMessage) {
                TextMessage text = (TextMessage) message;
                if (helper.isMyMessage(text)) {
                    // Only the newest of the user's own messages gets a status row, and it is
                    // added before that message.
                    if (!myLatestSeen) {
                        addStatus(items, text);
                    }
                    myLatestSeen = true;
                    items.add(new ChatItem.MyMessageItem(text));
                } else {
                    Message older = next < messages.size() ? messages.get(next) : null;
                    // The name shows on the oldest message of a run from one sender on one day:
                    // the older neighbour is another sender, another day, not a text, or absent.
                    // It never shows in a direct conversation. Example: [B2, B1, A1] names B1
                    // only.
                    boolean displayName = !helper.isDirectConversation()
                            && (!(older instanceof TextMessage) || !older.getOwnerId().equals(text.getOwnerId())
                            || !sameDay(older.getCreatedAt(), text.getCreatedAt()));
                    items.add(new ChatItem.ParticipantMessageItem(text, displayName));
                }
            } else if (message instanceof JoinMessage) {
                List<JoinMessage> group = new ArrayList<>();
                group.add((JoinMessage) message);
                // A run continues only through joins on the first join's day and stops at the
                // separator's message, so the separator can still fall between two runs.
                while (next < messages.size() && messages.get(next) instanceof JoinMessage
                        && !messages.get(next).getId().equals(newMessagesSeparatorAfterId)
                        && sameDay(messages.get(next).getCreatedAt(), message.getCreatedAt())) {
                    group.add((JoinMessage) messages.get(next++));
                }
                items.add(new ChatItem.JoinItem(group, isChannel));
            } else if (message instanceof LeaveMessage) {
                List<LeaveMessage> group = new ArrayList<>();
                group.add((LeaveMessage) message);
                while (next < messages.size() && messages.get(next) instanceof LeaveMessage
                        && !messages.get(next).getId().equals(newMessagesSeparatorAfterId)
                        && sameDay(messages.get(next).getCreatedAt(), message.getCreatedAt())) {
                    group.add((LeaveMessage) messages.get(next++));
                }
                items.add(new ChatItem.LeaveItem(group, isChannel));
            } else if (message instanceof EditMessage) {
                items.add(new ChatItem.EditMessageItem((EditMessage) message, isChannel));
            } else if (message instanceof BlockMessage) {
                items.add(new ChatItem.BlockMessageItem((BlockMessage) message));
            }
            // For a grouped run this is its oldest message, so the date check looks past the whole
            // run.
            Message lastOfRow = messages.get(next - 1);
            Message older = next < messages.size() ? messages.get(next) : null;
            // Example: a day-2 message followed by a day-1 message gets a day-2 date row after it.
            if (older == null || !sameDay(older.getCreatedAt(), lastOfRow.getCreatedAt())) {
                // The oldest message of a day gets its date above it (after it in this list), the
                // oldest loaded message only once the history is complete.
                if (older != null || showEvent || !loaderOnEnd) {
                    items.add(new ChatItem.DateItem(lastOfRow.getCreatedAt()));
                }
            }
            i = next;
        }
        // The event row, then the loader, come after every message, at the oldest end.
        if (showEvent) {
            items.add(new ChatItem.EventItem(helper.createdAtEvent()));
        }
        if (loaderOnEnd) {
            items.add(new ChatItem.ProgressItem());
        }
        return items;
    }

    private void addStatus(List<ChatItem> items, TextMessage message) {
        // Only failed or still-sending messages get a status row; any other state adds nothing.
        if (MessageKt.isFailed(message)) {
            items.add(new ChatItem.MessageStatusItem(context.getString(R.string.message_not_sent), true));
        } else if (MessageKt.isCreated(message)) {
            items.add(new ChatItem.MessageStatusItem(context.getString(R.string.message_sending), false));
        }
    }

    /**
     * Compares year and day of year in the device's default time zone, so 23:59 and 00:01 of the
     * next day count as different days.
     */
    private static boolean sameDay(Date a, Date b) {
        Calendar first = Calendar.getInstance();
        first.setTime(a);
        Calendar second = Calendar.getInstance();
        second.setTime(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
