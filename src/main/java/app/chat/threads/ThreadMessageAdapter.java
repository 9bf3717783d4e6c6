/*
 * Builds the RecyclerView rows for one message thread from the root message, the replies in
 * messages, and the failed replies in pendingMessages. The data observer registered in the
 * constructor rebuilds displayItems from scratch on every notifyDataSetChanged; range
 * notifications do not trigger it. Lookup methods work either on displayItems, whose positions
 * match the adapter, or on messages. View types, stable ids and click wiring all come from the
 * ChatMessageItem at each position, and row events go to the MMThreadsRecyclerView.d listener.
 */
package app.chat.threads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.mm.MMThreadsRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.StringUtil;

/**
 * Adapter for a single thread: the root message, its replies with time headers,
 * and the replies that failed to send.
 */
public class ThreadMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Replies in the order they are to be shown; the rebuild compares each one with the entry just
     * before it.
     */
    public List<ChatMessageItem> messages = new ArrayList<>();
    /**
     * Rows actually shown, rebuilt only by the data observer, so changes to messages or
     * rootMessage appear after notifyDataSetChanged.
     */
    public List<ChatMessageItem> displayItems = new ArrayList<>();
    public String sessionId;
    public boolean isGroupChat;
    /**
     * When set, it is shown once, right before the first reply whose messageTime is later than its
     * own.
     */
    public ChatMessageItem anchorMessage;
    /**
     * When true and there are replies, a loading row dated with the last reply's displayTime
     * closes the reply section.
     */
    public boolean showUnreadMarker = false;
    public String threadId;
    public ChatMessageItem rootMessage;
    /**
     * Gets clicks, context-menu requests and bind callbacks from the rows; views read it when they
     * are created.
     */
    public MMThreadsRecyclerView.d listener;
    public IMAddrBookItem buddyItem;
    /**
     * Failed-to-send replies of this thread, keyed by message id; replies with these ids are left
     * out of the normal flow and appended at the end instead.
     */
    public Map<String, ChatMessageItem> pendingMessages = new HashMap<>();
    /**
     * While false, the rows after the separator begin with a loading row or a retry row, chosen by
     * hasNewerMessages.
     */
    public boolean hasLoadedHistory = false;
    public boolean hasNewerMessages = false;

    public ThreadMessageAdapter(Context context) {
        this.context = context;
        // Stable ids come from getItemId, which hashes each row's messageId.
        setHasStableIds(true);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                ThreadMessageAdapter threadMessageAdapter = ThreadMessageAdapter.this;
                // Keep the failed-to-send replies of this thread in sync with the messenger.
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger != null) {
                    List<String> sendFailedMessages = zoomMessenger.getSendFailedMessages(threadMessageAdapter.sessionId);
                    // When CollectionsUtil.b reports true for the failed list, every pending entry
                    // is dropped; otherwise stale entries are removed and new ones added.
                    if (CollectionsUtil.b(sendFailedMessages)) {
                        threadMessageAdapter.pendingMessages.clear();
                    } else {
                        HashSet<String> failedIds = new HashSet<>(sendFailedMessages);
                        if (!CollectionsUtil.b(failedIds)) {
                            ZoomChatSession session = zoomMessenger.findSessionById(threadMessageAdapter.sessionId);
                            if (session != null) {
                                // Iterating over a copy of the key set lets entries be removed
                                // during the loop without a ConcurrentModificationException.
                                for (String id : new ArrayList<>(threadMessageAdapter.pendingMessages.keySet())) {
                                    if (!failedIds.contains(id)) {
                                        threadMessageAdapter.pendingMessages.remove(id);
                                    }
                                }
                                MMFileContentMgr zoomFileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
                                // A failed id not yet pending is added only if the session knows
                                // the message, it is a comment, and it belongs to this thread; a
                                // null result from createFromMessage leaves it out.
                                for (String id : failedIds) {
                                    if (threadMessageAdapter.pendingMessages.containsKey(id)) {
                                        continue;
                                    }
                                    ZoomMessage messageById = session.getMessageById(id);
                                    if (messageById == null || !messageById.isComment()
                                            || !TextUtils.equals(messageById.getThreadID(), threadMessageAdapter.threadId)) {
                                        continue;
                                    }
                                    ChatMessageItem failedItem = ChatMessageItem.createFromMessage(messageById,
                                            threadMessageAdapter.sessionId, zoomMessenger, threadMessageAdapter.isGroupChat,
                                            true, threadMessageAdapter.context, threadMessageAdapter.buddyItem,
                                            zoomFileContentMgr);
                                    if (failedItem != null) {
                                        threadMessageAdapter.pendingMessages.put(id, failedItem);
                                    }
                                }
                            }
                        }
                    }
                }
                // Rows are built in this order: root, separator, an optional loading or retry row,
                // replies with time headers and the anchor, an optional trailing loading row, a
                // leading header inserted at index 0, and finally the failed replies.
                threadMessageAdapter.displayItems.clear();
                if (threadMessageAdapter.rootMessage != null) {
                    threadMessageAdapter.displayItems.add(threadMessageAdapter.rootMessage);
                    long rootTime = threadMessageAdapter.rootMessage.messageTime;
                    // Separator between the root message and its replies.
                    ChatMessageItem separator = new ChatMessageItem();
                    // The separator uses the root's time and a fixed id, so its stable id is the
                    // same on every rebuild.
                    separator.messageId = "COMMENT_SPLIT_MSGID";
                    separator.createTime = rootTime;
                    separator.messageTime = rootTime;
                    separator.displayTime = rootTime;
                    separator.messageType = 47;
                    separator.isExtraItem = true;
                    threadMessageAdapter.displayItems.add(separator);
                    // onCreateViewHolder gives the type 53 row, which is not an extra item, the
                    // retry click listener.
                    if (!threadMessageAdapter.hasLoadedHistory) {
                        if (threadMessageAdapter.hasNewerMessages) {
                            ChatMessageItem loadingItem = ChatMessageItem.createLoadingItem(threadMessageAdapter.rootMessage.messageTime);
                            threadMessageAdapter.displayItems.add(loadingItem);
                        } else {
                            ChatMessageItem retryItem = new ChatMessageItem();
                            retryItem.messageType = 53;
                            threadMessageAdapter.displayItems.add(retryItem);
                        }
                    }
                }
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                if (messenger != null) {
                    ZoomChatSession sessionById = messenger.getSessionById(threadMessageAdapter.sessionId);
                    if (sessionById != null) {
                        // With no anchor, the anchor step is skipped from the start.
                        boolean anchorPassed = threadMessageAdapter.anchorMessage == null;
                        for (int i = 0; i < threadMessageAdapter.messages.size(); i++) {
                            ChatMessageItem message = threadMessageAdapter.messages.get(i);
                            // Replies pending as failed are skipped here, but they still serve as
                            // the previous entry for the next reply's grouping check, since i - 1
                            // indexes messages.
                            if (!threadMessageAdapter.pendingMessages.containsKey(message.messageId)) {
                                if (i == 0) {
                                    message.sameSenderAsPrevious = false;
                                } else {
                                    ChatMessageItem previous = threadMessageAdapter.messages.get(i - 1);
                                    message.sameSenderAsPrevious = false;
                                    // A reply joins the group of the one before it only when both
                                    // have the same sender, the previous one is not standalone,
                                    // and neither is marked unread in the session; a header added
                                    // below undoes this.
                                    if (TextUtils.equals(previous.senderId, message.senderId) && !previous.isStandalone && !sessionById.isMessageMarkUnread(message.serverMessageId) && !sessionById.isMessageMarkUnread(previous.serverMessageId)) {
                                        message.sameSenderAsPrevious = true;
                                    }
                                }
                                // Only the last entry of messages can show its status, and only
                                // when isSelfMessage is true; if that entry is pending as failed
                                // it is skipped entirely.
                                message.showStatusAtEnd = message.isSelfMessage() && i == threadMessageAdapter.messages.size() - 1;
                                if (!anchorPassed) {
                                    ChatMessageItem anchor = threadMessageAdapter.anchorMessage;
                                    // The anchor goes in front of the first reply later than it,
                                    // followed by a type 19 header with that reply's time. The
                                    // header check below then finds this header at the same time
                                    // and adds no second one.
                                    if (message.messageTime > anchor.messageTime) {
                                        // If that reply is the first one and history is loaded,
                                        // neither the anchor nor its header is shown, but the
                                        // anchor still counts as passed.
                                        if (i != 0 || !threadMessageAdapter.hasLoadedHistory) {
                                            threadMessageAdapter.displayItems.add(anchor);
                                            ChatMessageItem anchorHeader = new ChatMessageItem();
                                            anchorHeader.sessionId = threadMessageAdapter.sessionId;
                                            long anchorTime = message.messageTime;
                                            anchorHeader.createTime = anchorTime;
                                            anchorHeader.messageTime = anchorTime;
                                            anchorHeader.displayTime = anchorTime;
                                            anchorHeader.messageType = 19;
                                            anchorHeader.messageId = new StringBuilder("time").append(message.messageTime).toString();
                                            message.sameSenderAsPrevious = false;
                                            threadMessageAdapter.displayItems.add(anchorHeader);
                                        }
                                        anchorPassed = true;
                                    }
                                }
                                // Find the last time header (type 19) shown so far.
                                ChatMessageItem lastHeader = null;
                                if (threadMessageAdapter.displayItems.size() > 0) {
                                    int size = threadMessageAdapter.displayItems.size();
                                    int headerPosition = -1;
                                    if (size != 0) {
                                        // getItemCount equals displayItems.size(), so the scan
                                        // starts at the last row built so far. The leading header
                                        // is not inserted yet, so only headers among the replies
                                        // can be found.
                                        for (int position = threadMessageAdapter.getItemCount() - 1; position >= 0; position--) {
                                            if (threadMessageAdapter.displayItems.get(position).messageType == 19) {
                                                headerPosition = position;
                                                break;
                                            }
                                        }
                                    }
                                    if (headerPosition >= 0) {
                                        lastHeader = threadMessageAdapter.displayItems.get(headerPosition);
                                    }
                                }
                                // Time falls back to createTime when messageTime is 0. For
                                // example, with the last header at 1,000,000, a reply at 1,300,001
                                // is 300,001 later and gets a new header. One at 1,200,000 does
                                // not, and one at 998,000 is more than 999 earlier and gets one.
                                long time = message.messageTime;
                                if (time == 0L) {
                                    time = message.createTime;
                                }
                                // A new time header is added when the gap to the last one exceeds five minutes.
                                if (lastHeader == null || time - lastHeader.messageTime > 300000 || time + 999 < lastHeader.messageTime) {
                                    ChatMessageItem timeHeader = new ChatMessageItem();
                                    timeHeader.sessionId = threadMessageAdapter.sessionId;
                                    timeHeader.createTime = time;
                                    timeHeader.messageType = 19;
                                    timeHeader.messageTime = time;
                                    timeHeader.messageId = "time" + time;
                                    // A reply with the id TIMED_CHAT_MSG_ID gets no header row,
                                    // yet it still starts a new group.
                                    if (!TextUtils.equals(message.messageId, "TIMED_CHAT_MSG_ID")) {
                                        threadMessageAdapter.displayItems.add(timeHeader);
                                    }
                                    message.sameSenderAsPrevious = false;
                                }
                                threadMessageAdapter.displayItems.add(message);
                            }
                        }
                        // The trailing loading row takes its time from the last entry of messages,
                        // even if that entry is pending as failed.
                        if (threadMessageAdapter.showUnreadMarker && threadMessageAdapter.messages.size() > 0) {
                            ChatMessageItem trailingLoadingItem = ChatMessageItem.createLoadingItem(threadMessageAdapter.messages.get(threadMessageAdapter.messages.size() - 1).displayTime);
                            threadMessageAdapter.displayItems.add(trailingLoadingItem);
                        }
                        if (threadMessageAdapter.rootMessage != null) {
                            ChatMessageItem leadingHeader = new ChatMessageItem();
                            leadingHeader.sessionId = threadMessageAdapter.sessionId;
                            long leadingTime = threadMessageAdapter.rootMessage.messageTime;
                            leadingHeader.createTime = leadingTime;
                            leadingHeader.messageTime = leadingTime;
                            leadingHeader.displayTime = leadingTime;
                            leadingHeader.messageType = 19;
                            // Unlike the other headers, this id uses the current clock, so it
                            // differs on every rebuild, and so does this row's stable id.
                            leadingHeader.messageId = new StringBuilder("time").append(System.currentTimeMillis()).toString();
                            // It is inserted at 0 only after the replies are processed, so the
                            // header scan above never sees it.
                            threadMessageAdapter.displayItems.add(0, leadingHeader);
                        }
                    }
                }
                // Failed replies always come last, sorted by createTime, whatever their times
                // relative to the other rows.
                ArrayList<ChatMessageItem> failedItems = new ArrayList<>(threadMessageAdapter.pendingMessages.values());
                if (!CollectionsUtil.b(failedItems)) {
                    Collections.sort(failedItems, new MessageTimeComparator(threadMessageAdapter));
                    for (ChatMessageItem pendingItem : failedItems) {
                        threadMessageAdapter.displayItems.add(pendingItem);
                    }
                }
            }
        });
    }

    /**
     * Clears the replies and marks history as not loaded, so the next rebuild shows the loading or
     * retry row again; the root, anchor and pending entries stay.
     */
    public void reset() {
        this.messages.clear();
        this.hasLoadedHistory = false;
    }

    /**
     * Returns the root to state 2 with no send progress or sending info, and maps its type: 1 to
     * 0, 3 to 2 (also setting stateChanged), 5 to 4, 7 to 6, 11 to 10, 28 to 27, 32 to 33, 34 to
     * 35, 38 to 37, and 45 to 46. No target type is tested by a later check, so each type changes
     * at most once.
     */
    public final void resetRootState() {
        ChatMessageItem chatMessageItem = this.rootMessage;
        if (chatMessageItem != null) {
            chatMessageItem.messageState = 2;
            chatMessageItem.sendProgress = 0L;
            chatMessageItem.sendingInfo = null;
            if (chatMessageItem.messageType == 1) {
                chatMessageItem.messageType = 0;
            }
            if (this.rootMessage.messageType == 3) {
                this.rootMessage.messageType = 2;
                this.rootMessage.stateChanged = true;
            }
            if (this.rootMessage.messageType == 5) {
                this.rootMessage.messageType = 4;
            }
            if (this.rootMessage.messageType == 7) {
                this.rootMessage.messageType = 6;
            }
            if (this.rootMessage.messageType == 11) {
                this.rootMessage.messageType = 10;
            }
            if (this.rootMessage.messageType == 28) {
                this.rootMessage.messageType = 27;
            }
            if (this.rootMessage.messageType == 32) {
                this.rootMessage.messageType = 33;
            }
            if (this.rootMessage.messageType == 34) {
                this.rootMessage.messageType = 35;
            }
            if (this.rootMessage.messageType == 38) {
                this.rootMessage.messageType = 37;
            }
            if (this.rootMessage.messageType == 45) {
                this.rootMessage.messageType = 46;
            }
        }
    }

    /**
     * Returns the first row with exactly this messageTime, or -1 for times of 0 or less or when
     * nothing matches. Headers share times with rows: the leading header at 0 carries the root's
     * time, so asking for the root's time returns 0.
     */
    public int findPositionByMsgTime(long time) {
        if (time <= 0) {
            return -1;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (time == this.displayItems.get(i).messageTime) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches messageId across displayItems, so header ids and the separator id can be found too;
     * a null key gives -1.
     */
    public int findPositionByKey(String key) {
        if (key == null) {
            return -1;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (TextUtils.equals(key, this.displayItems.get(i).messageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks the root first and then messages, so rows that exist only in displayItems are not
     * found.
     */
    public ChatMessageItem findMessageByKey(String key) {
        ChatMessageItem root = this.rootMessage;
        if (root != null && TextUtils.equals(key, root.messageId)) {
            return this.rootMessage;
        }
        for (ChatMessageItem message : this.messages) {
            if (TextUtils.equals(key, message.messageId)) {
                return message;
            }
        }
        return null;
    }

    public ChatMessageItem findMessageByTime(long time) {
        for (ChatMessageItem message : this.messages) {
            if (time == message.messageTime) {
                return message;
            }
        }
        return null;
    }

    /**
     * Removes from messages only; displayItems keeps the row until the next rebuild. A null key or
     * no match returns null.
     */
    public ChatMessageItem removeMessageByKey(String key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < this.messages.size(); i++) {
            if (key.equals(this.messages.get(i).messageId)) {
                return this.messages.remove(i);
            }
        }
        return null;
    }

    public ChatMessageItem getDisplayItem(int position) {
        if (this.displayItems == null) {
            return null;
        }
        if (position < 0 || position >= this.displayItems.size()) {
            return null;
        }
        return this.displayItems.get(position);
    }

    /**
     * Returns null when StringUtil.m reports true for the id; otherwise returns a new list, which
     * is empty when nothing matches.
     */
    public List<ChatMessageItem> findMessagesByThreadId(String threadId) {
        if (StringUtil.m(threadId)) {
            return null;
        }
        ArrayList<ChatMessageItem> result = new ArrayList<>();
        for (int i = 0; i < this.messages.size(); i++) {
            ChatMessageItem message = this.messages.get(i);
            if (threadId.equals(message.threadId)) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * Skips extra items and picks the largest createTime, breaking ties by messageTime; for
     * example, of (100, 5) and (100, 9) the second wins. The root is never considered, and an
     * empty list gives null.
     */
    public ChatMessageItem getLatestMessage() {
        ChatMessageItem latest = null;
        for (ChatMessageItem message : this.messages) {
            if (!message.isExtraItem) {
                if (latest == null || message.createTime > latest.createTime || (message.createTime == latest.createTime && message.messageTime > latest.messageTime)) {
                    latest = message;
                }
            }
        }
        return latest;
    }

    /**
     * Checks replies only; displayItems may still hold the root and its extra rows.
     */
    public boolean isEmpty() {
        return this.messages.isEmpty();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.displayItems.size();
    }

    public ChatMessageItem getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return this.displayItems.get(position);
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // After binding, the listener's q is called with the bound item when a listener is set.
        ChatMessageItem item = getItem(position);
        if (item != null) {
            item.bindViewHolder(viewHolder);
            MMThreadsRecyclerView.d listener = this.listener;
            if (listener != null) {
                listener.q(item);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MessageItemView itemView;
        // View types from 10000 on belong to extra items.
        if (viewType >= 10000) {
            // The offset added in getItemViewType is removed here: an extra item of type 5 has
            // view type 10005 and gets createExtraView with 5. Extra views do not get initView.
            itemView = ChatMessageItem.createExtraView(this.context, viewType - 10000);
        } else {
            itemView = ChatMessageItem.createView(this.context, viewType);
            if (itemView != null) {
                itemView.initView();
            }
        }
        // Only non-extra type 53 rows, the retry rows from the rebuild, get retryClickListener.
        if (viewType == 53 && itemView != null) {
            itemView.setOnClickListener(this.retryClickListener);
        }
        // When no view could be created, an empty View stands in so that a holder is still
        // returned.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView == null ? new View(this.context) : itemView) {
        };
        if (itemView != null) {
            // The listener is read when the view is created, so views created while it is null
            // keep no listener even after it is set.
            itemView.setOnShowContextMenuListener(this.listener);
            itemView.setOnClickMessageListener(this.listener);
            itemView.setOnClickStatusImageListener(this.listener);
            itemView.setOnClickAvatarListener(this.listener);
            itemView.setOnClickCancelListenter(this.listener);
            itemView.setOnLongClickAvatarListener(this.listener);
            itemView.setOnClickAddonListener(this.listener);
            itemView.setOnClickMeetingNOListener(this.listener);
            itemView.setmOnClickActionListener(this.listener);
            itemView.setmOnClickActionMoreListener(this.listener);
            itemView.setOnClickLinkPreviewListener(this.listener);
            itemView.setmOnClickGiphyBtnListener(this.listener);
            itemView.setmOnClickTemplateActionMoreListener(this.listener);
            itemView.setmOnClickTemplateListener(this.listener);
            itemView.setOnClickReactionLabelListener(this.listener);
        }
        return holder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        ChatMessageItem item = getItem(position);
        int viewType = 0;
        if (item != null) {
            // Extra items add 10000, keeping their view types apart from plain message types below
            // 10000; a null item gives 0.
            viewType = item.messageType;
            if (item.isExtraItem) {
                viewType += 10000;
            }
        }
        return viewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        // Out-of-range positions give -1. Otherwise the result is the messageId hash, or super's
        // value when the id is null.
        if (position < 0 || position > this.displayItems.size() - 1) {
            return -1;
        }
        ChatMessageItem item = this.displayItems.get(position);
        if (item != null) {
            String messageId = item.messageId;
            if (messageId != null) {
                return messageId.hashCode();
            }
        }
        return super.getItemId(position);
    }

    /**
     * Set on retry rows in onCreateViewHolder. It reads the listener at click time and calls its L
     * when one is present.
     */
    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            MMThreadsRecyclerView.d listener = ThreadMessageAdapter.this.listener;
            if (listener != null) {
                listener.L();
            }
        }
    };
}
