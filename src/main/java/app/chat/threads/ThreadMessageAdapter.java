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
    public List<ChatMessageItem> messages = new ArrayList<>();
    public List<ChatMessageItem> displayItems = new ArrayList<>();
    public String sessionId;
    public boolean isGroupChat;
    public ChatMessageItem anchorMessage;
    public boolean showUnreadMarker = false;
    public String threadId;
    public ChatMessageItem rootMessage;
    public MMThreadsRecyclerView.d listener;
    public IMAddrBookItem buddyItem;
    public Map<String, ChatMessageItem> pendingMessages = new HashMap<>();
    public boolean hasLoadedHistory = false;
    public boolean hasNewerMessages = false;

    public ThreadMessageAdapter(Context context) {
        this.context = context;
        // Item ids come from message id hash codes, so synthetic rows need distinct messageId
        // values to keep animations and recycling stable.
        setHasStableIds(true);
        // The whole display list is rebuilt inside onChanged, so it must be built before a full
        // notifyDataSetChanged reaches the views; per-item notifications do not trigger this
        // rebuild.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                ThreadMessageAdapter threadMessageAdapter = ThreadMessageAdapter.this;
                // Keep the failed-to-send replies of this thread in sync with the messenger.
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger != null) {
                    List<String> sendFailedMessages = zoomMessenger.getSendFailedMessages(threadMessageAdapter.sessionId);
                    // An empty or missing failed list drops every pending item, so a reply that
                    // later sends moves out of the trailing failed block.
                    if (CollectionsUtil.b(sendFailedMessages)) {
                        threadMessageAdapter.pendingMessages.clear();
                    } else {
                        HashSet<String> failedIds = new HashSet<>(sendFailedMessages);
                        if (!CollectionsUtil.b(failedIds)) {
                            ZoomChatSession session = zoomMessenger.findSessionById(threadMessageAdapter.sessionId);
                            if (session != null) {
                                // Iterates over a copy of the key set because entries are removed
                                // from the map during the loop.
                                for (String id : new ArrayList<>(threadMessageAdapter.pendingMessages.keySet())) {
                                    if (!failedIds.contains(id)) {
                                        threadMessageAdapter.pendingMessages.remove(id);
                                    }
                                }
                                MMFileContentMgr zoomFileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
                                // Only failed replies of this thread are kept; failed messages
                                // that are not comments, or that belong to another thread, are
                                // skipped.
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
                // The display order built below is root, separator, then either a loading row or a
                // type 53 retry row, then the replies with time headers, an optional trailing
                // loading row, and finally the failed replies.
                threadMessageAdapter.displayItems.clear();
                if (threadMessageAdapter.rootMessage != null) {
                    threadMessageAdapter.displayItems.add(threadMessageAdapter.rootMessage);
                    List<ChatMessageItem> vector = threadMessageAdapter.displayItems;
                    long j = threadMessageAdapter.rootMessage.messageTime;
                    // Separator between the root message and its replies.
                    ChatMessageItem chatMessageItem = new ChatMessageItem();
                    chatMessageItem.messageId = "COMMENT_SPLIT_MSGID";
                    chatMessageItem.createTime = j;
                    chatMessageItem.messageTime = j;
                    chatMessageItem.displayTime = j;
                    chatMessageItem.messageType = 47;
                    chatMessageItem.isExtraItem = true;
                    vector.add(chatMessageItem);
                    // Until history is loaded, a loading row shows when newer messages exist;
                    // otherwise a type 53 row shows, and its views get retryClickListener in
                    // onCreateViewHolder.
                    if (!threadMessageAdapter.hasLoadedHistory) {
                        if (threadMessageAdapter.hasNewerMessages) {
                            ChatMessageItem c = ChatMessageItem.createLoadingItem(threadMessageAdapter.rootMessage.messageTime);
                            threadMessageAdapter.displayItems.add(c);
                        } else {
                            List<ChatMessageItem> vector2 = threadMessageAdapter.displayItems;
                            ChatMessageItem chatMessageItem2 = new ChatMessageItem();
                            chatMessageItem2.messageType = 53;
                            vector2.add(chatMessageItem2);
                        }
                    }
                }
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                if (messenger != null) {
                    ZoomChatSession sessionById = messenger.getSessionById(threadMessageAdapter.sessionId);
                    if (sessionById != null) {
                        boolean anchorPassed = threadMessageAdapter.anchorMessage == null;
                        for (int i = 0; i < threadMessageAdapter.messages.size(); i++) {
                            ChatMessageItem chatMessageItem3 = threadMessageAdapter.messages.get(i);
                            // Replies that are also pending are left out here and appear only
                            // once, in the failed block at the end.
                            if (!threadMessageAdapter.pendingMessages.containsKey(chatMessageItem3.messageId)) {
                                if (i == 0) {
                                    chatMessageItem3.sameSenderAsPrevious = false;
                                } else {
                                    List<ChatMessageItem> vector3 = threadMessageAdapter.messages;
                                    ChatMessageItem chatMessageItem4 = vector3.get(i - 1);
                                    chatMessageItem3.sameSenderAsPrevious = false;
                                    // Grouping under one sender breaks when the previous item is
                                    // standalone or either message is marked unread.
                                    if (TextUtils.equals(chatMessageItem4.senderId, chatMessageItem3.senderId) && !chatMessageItem4.isStandalone && !sessionById.isMessageMarkUnread(chatMessageItem3.serverMessageId) && !sessionById.isMessageMarkUnread(chatMessageItem4.serverMessageId)) {
                                        chatMessageItem3.sameSenderAsPrevious = true;
                                    }
                                }
                                // Only the last reply in the list shows its send status, and only
                                // when the current user sent it.
                                chatMessageItem3.showStatusAtEnd = chatMessageItem3.isSelfMessage() && i == threadMessageAdapter.messages.size() - 1;
                                if (!anchorPassed) {
                                    ChatMessageItem chatMessageItem5 = threadMessageAdapter.anchorMessage;
                                    if (chatMessageItem3.messageTime > chatMessageItem5.messageTime) {
                                        // The anchor row and its time header are inserted before
                                        // the first reply newer than the anchor, except when that
                                        // reply is the first one and history is already loaded.
                                        // The anchor counts as passed either way.
                                        if (i != 0 || !threadMessageAdapter.hasLoadedHistory) {
                                            threadMessageAdapter.displayItems.add(chatMessageItem5);
                                            ChatMessageItem chatMessageItem6 = new ChatMessageItem();
                                            chatMessageItem6.sessionId = threadMessageAdapter.sessionId;
                                            long j3 = chatMessageItem3.messageTime;
                                            chatMessageItem6.createTime = j3;
                                            chatMessageItem6.messageTime = j3;
                                            chatMessageItem6.displayTime = j3;
                                            chatMessageItem6.messageType = 19;
                                            chatMessageItem6.messageId = new StringBuilder("time").append(chatMessageItem3.messageTime).toString();
                                            chatMessageItem3.sameSenderAsPrevious = false;
                                            threadMessageAdapter.displayItems.add(chatMessageItem6);
                                        }
                                        anchorPassed = true;
                                    }
                                }
                                // Find the last time header (type 19) shown so far.
                                ChatMessageItem chatMessageItem7 = null;
                                if (threadMessageAdapter.displayItems.size() > 0) {
                                    int size = threadMessageAdapter.displayItems.size();
                                    int headerPosition = -1;
                                    if (size != 0) {
                                        // Counts back from getItemCount, which equals
                                        // displayItems.size(), so the scan starts at the most
                                        // recent row.
                                        for (int position = threadMessageAdapter.getItemCount() - 1; position >= 0; position--) {
                                            if (threadMessageAdapter.displayItems.get(position).messageType == 19) {
                                                headerPosition = position;
                                                break;
                                            }
                                        }
                                    }
                                    if (headerPosition >= 0) {
                                        chatMessageItem7 = threadMessageAdapter.displayItems.get(headerPosition);
                                    }
                                }
                                long j4 = chatMessageItem3.messageTime;
                                // A messageTime of zero falls back to createTime.
                                if (j4 == 0L) {
                                    j4 = chatMessageItem3.createTime;
                                }
                                // A new time header is added when the gap to the last one exceeds five minutes.
                                if (chatMessageItem7 == null || j4 - chatMessageItem7.messageTime > 300000 || j4 + 999 < chatMessageItem7.messageTime) {
                                    ChatMessageItem chatMessageItem8 = new ChatMessageItem();
                                    chatMessageItem8.sessionId = threadMessageAdapter.sessionId;
                                    chatMessageItem8.createTime = j4;
                                    chatMessageItem8.messageType = 19;
                                    chatMessageItem8.messageTime = j4;
                                    chatMessageItem8.messageId = "time" + j4;
                                    // A message with the id TIMED_CHAT_MSG_ID gets no header row,
                                    // but its grouping with the previous sender is still reset.
                                    if (!TextUtils.equals(chatMessageItem3.messageId, "TIMED_CHAT_MSG_ID")) {
                                        threadMessageAdapter.displayItems.add(chatMessageItem8);
                                    }
                                    chatMessageItem3.sameSenderAsPrevious = false;
                                }
                                threadMessageAdapter.displayItems.add(chatMessageItem3);
                            }
                        }
                        if (threadMessageAdapter.showUnreadMarker && threadMessageAdapter.messages.size() > 0) {
                            // The trailing loading row takes the displayTime of the last message
                            // in the list.
                            ChatMessageItem c2 = ChatMessageItem.createLoadingItem(((ChatMessageItem) threadMessageAdapter.messages.get(threadMessageAdapter.messages.size() - 1)).displayTime);
                            threadMessageAdapter.displayItems.add(c2);
                        }
                        if (threadMessageAdapter.rootMessage != null) {
                            ChatMessageItem chatMessageItem9 = new ChatMessageItem();
                            chatMessageItem9.sessionId = threadMessageAdapter.sessionId;
                            ChatMessageItem chatMessageItem10 = threadMessageAdapter.rootMessage;
                            long j5 = chatMessageItem10.messageTime;
                            chatMessageItem9.createTime = j5;
                            chatMessageItem9.messageTime = j5;
                            chatMessageItem9.displayTime = j5;
                            chatMessageItem9.messageType = 19;
                            // The id of this leading header uses the current clock, so it changes
                            // on every rebuild and does not keep a stable item id.
                            chatMessageItem9.messageId = new StringBuilder("time").append(System.currentTimeMillis()).toString();
                            // The leading header is inserted at index 0, above the root message
                            // and after everything else is built.
                            threadMessageAdapter.displayItems.add(0, chatMessageItem9);
                        }
                    }
                }
                ThreadMessageAdapter threadMessageAdapter2 = ThreadMessageAdapter.this;
                ArrayList<ChatMessageItem> arrayList = new ArrayList<>(threadMessageAdapter2.pendingMessages.values());
                if (!CollectionsUtil.b(arrayList)) {
                    // Failed replies are sorted and shown after all other rows.
                    Collections.sort(arrayList, new MessageTimeComparator(threadMessageAdapter2));
                    for (ChatMessageItem pendingItem : arrayList) {
                        threadMessageAdapter2.displayItems.add(pendingItem);
                    }
                }
            }
        });
    }

    /**
     * Clears the loaded replies and the history flag. It leaves the root, the pending items and
     * displayItems as they are until the next change notification.
     */
    public void reset() {
        this.messages.clear();
        this.hasLoadedHistory = false;
    }

    /**
     * Puts the root back in a settled state (state 2, no progress) and maps each sending message
     * type to its settled counterpart. Types with no matching mapping keep their value.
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
     * Returns the first display row with exactly this time. A time of zero or less always gives
     * -1.
     */
    public int findPositionByMsgTime(long j) {
        if (j <= 0) {
            return -1;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (j == this.displayItems.get(i).messageTime) {
                return i;
            }
        }
        return -1;
    }

    public int findPositionByKey(String str) {
        if (str == null) {
            return -1;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (TextUtils.equals(str, this.displayItems.get(i).messageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks the root first, then the loaded replies. Synthetic rows in displayItems are not
     * searched.
     */
    public ChatMessageItem findMessageByKey(String str) {
        ChatMessageItem chatMessageItem = this.rootMessage;
        if (chatMessageItem != null && TextUtils.equals(str, chatMessageItem.messageId)) {
            return this.rootMessage;
        }
        for (ChatMessageItem chatMessageItem2 : this.messages) {
            if (TextUtils.equals(str, chatMessageItem2.messageId)) {
                return chatMessageItem2;
            }
        }
        return null;
    }

    public ChatMessageItem findMessageByTime(long j) {
        for (ChatMessageItem chatMessageItem : this.messages) {
            if (j == chatMessageItem.messageTime) {
                return chatMessageItem;
            }
        }
        return null;
    }

    /**
     * Removes the reply from messages only. displayItems stays as it is until the next rebuild.
     */
    public ChatMessageItem removeMessageByKey(String str) {
        if (str == null) {
            return null;
        }
        for (int i = 0; i < this.messages.size(); i++) {
            if (str.equals(this.messages.get(i).messageId)) {
                return this.messages.remove(i);
            }
        }
        return null;
    }

    public ChatMessageItem getDisplayItem(int i) {
        if (this.displayItems == null) {
            return null;
        }
        if (i < 0 || i >= this.displayItems.size()) {
            return null;
        }
        return this.displayItems.get(i);
    }

    public List<ChatMessageItem> findMessagesByThreadId(String str) {
        // Returns null, not an empty list, when the id is blank as judged by StringUtil.m.
        if (StringUtil.m(str)) {
            return null;
        }
        ArrayList<ChatMessageItem> arrayList = new ArrayList<>();
        for (int i = 0; i < this.messages.size(); i++) {
            ChatMessageItem chatMessageItem = this.messages.get(i);
            if (str.equals(chatMessageItem.threadId)) {
                arrayList.add(chatMessageItem);
            }
        }
        return arrayList;
    }

    public ChatMessageItem getLatestMessage() {
        ChatMessageItem chatMessageItem = null;
        for (ChatMessageItem chatMessageItem2 : this.messages) {
            if (!chatMessageItem2.isExtraItem) {
                // createTime decides the order. messageTime only breaks a tie, and extra items are
                // ignored.
                if (chatMessageItem == null || chatMessageItem2.createTime > chatMessageItem.createTime || (chatMessageItem2.createTime == chatMessageItem.createTime && chatMessageItem2.messageTime > chatMessageItem.messageTime)) {
                    chatMessageItem = chatMessageItem2;
                }
            }
        }
        return chatMessageItem;
    }

    public boolean isEmpty() {
        return this.messages.isEmpty();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.displayItems.size();
    }

    public ChatMessageItem getItem(int i) {
        if (i >= 0 && i < getItemCount()) {
            return this.displayItems.get(i);
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatMessageItem item = getItem(i);
        if (item != null) {
            item.bindViewHolder(viewHolder);
            MMThreadsRecyclerView.d dVar = this.listener;
            if (dVar != null) {
                dVar.q(item);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MessageItemView itemView;
        // View types from 10000 on belong to extra items.
        if (i >= 10000) {
            itemView = ChatMessageItem.createExtraView(this.context, i - 10000);
        } else {
            itemView = ChatMessageItem.createView(this.context, i);
            if (itemView != null) {
                itemView.initView();
            }
        }
        if (i == 53 && itemView != null) {
            itemView.setOnClickListener(this.retryClickListener);
        }
        // A plain View stands in when no item view could be created, so a holder is always
        // returned.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView == null ? new View(this.context) : itemView) {
        };
        if (itemView != null) {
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
    public int getItemViewType(int i) {
        ChatMessageItem item = getItem(i);
        int i2 = 0;
        if (item != null) {
            i2 = item.messageType;
            if (item.isExtraItem) {
                i2 += 10000;
            }
        }
        return i2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        // Out-of-range positions return -1. Items without an id fall back to the default id.
        if (i < 0 || i > this.displayItems.size() - 1) {
            return -1;
        }
        ChatMessageItem item = this.displayItems.get(i);
        if (item != null) {
            String str = item.messageId;
            if (str != null) {
                return str.hashCode();
            }
        }
        return super.getItemId(i);
    }

    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            MMThreadsRecyclerView.d dVar = ThreadMessageAdapter.this.listener;
            if (dVar != null) {
                dVar.L();
            }
        }
    };
}
