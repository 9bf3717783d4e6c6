package app.chat.threads;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.message.view.AudioSendView;
import app.chat.message.view.SentFileMessageView;
import app.chat.message.view.StarredAudioReceiveView;
import app.chat.message.view.StarredFileReceiveView;
import app.chat.message.view.TextReceiveView;
import app.chat.message.view.TextSendView;
import app.chat.message.view.TimeMessageView;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a chat session's message list: a message (its ids, sender, times, type, send state, comments,
 * reactions) or a row the list adds itself (time header, loading row). The type decides the row's view: even
 * types are received messages, the odd type after each is the same kind sent by the user.
 */
public class ChatMessageItem {
    public static final int TYPE_TEXT_RECEIVE = 0;
    public static final int TYPE_TEXT_SEND = 1;
    public static final int TYPE_AUDIO_RECEIVE = 2;
    public static final int TYPE_AUDIO_SEND = 3;
    public static final int TYPE_FILE_RECEIVE = 10;
    public static final int TYPE_FILE_SEND = 11;
    public static final int TYPE_TIME = 19;
    public static final int TYPE_LOADING = 53;

    public String messageId;
    public String serverMessageId;
    public String sessionId;
    public String threadId;
    /** The server time of the thread a comment belongs to. */
    public long threadTime;
    public String senderId;
    public int messageType;
    public int messageState;
    public int sendState;
    public long messageTime;
    public long createTime;
    public long displayTime;
    public long sendProgress;
    public Object sendingInfo;
    public long commentCount;
    public long replyCount;
    public boolean isStarred;
    public boolean isPlaying;
    public boolean isExtraItem;
    public boolean isStandalone;
    public boolean stateChanged;
    public boolean sameSenderAsPrevious;
    public boolean groupedWithPrevious;
    public boolean showStatusAtEnd;
    public boolean isOutgoing;
    public boolean isGroupMessage;
    public boolean isFromThread;
    public boolean isRead;
    public String senderName;
    public ZoomMessage.FileTransferInfo fileTransferInfo;
    public IMAddrBookItem addrBookItem;
    public List<EmojiReaction> reactions = new ArrayList<>();
    public CharSequence message;
    /** The Giphy id of a GIF message, its key in the messenger's Giphy info. */
    public String giphyId;
    public boolean reactionLabelEnabled = true;
    public boolean reactionLabelHidden;
    public boolean screenNameEnabled = true;

    /** Whether there is a sender's name to show: others' messages whose sender is known. */
    public boolean isScreenNameAvailable() {
        return !isOutgoing && senderName != null;
    }

    public boolean isSelfMessage() {
        return isOutgoing;
    }

    /** The row of a message of the SDK's session: a sent message when its sender is the own user. */
    public static ChatMessageItem createFromMessage(ZoomMessage message, String sessionId, ZoomMessenger messenger,
            boolean isGroupChat, boolean forThread, Context context, IMAddrBookItem buddy, MMFileContentMgr fileContentMgr) {
        ChatMessageItem item = new ChatMessageItem();
        item.messageId = message.getMessageID();
        item.serverMessageId = message.getMessageXMPPGuid();
        item.sessionId = sessionId;
        item.threadId = message.getThreadID();
        item.senderId = message.getSenderID();
        item.message = message.getBody();
        item.messageTime = message.getStamp();
        item.createTime = message.getStamp();
        item.displayTime = message.getStamp();
        item.messageState = message.getMessageState();
        item.sendState = message.getMessageState();
        item.commentCount = message.getTotalCommentsCount();
        item.isGroupMessage = isGroupChat;
        item.isFromThread = message.isComment();
        ZoomBuddy myself = messenger == null ? null : messenger.getMyself();
        item.isOutgoing = myself != null && item.senderId != null && item.senderId.equals(myself.getJid());
        item.isRead = item.isOutgoing;
        item.messageType = item.isOutgoing ? TYPE_TEXT_SEND : TYPE_TEXT_RECEIVE;
        ZoomBuddy sender = messenger == null || item.senderId == null ? null : messenger.getBuddyWithJID(item.senderId);
        item.senderName = sender == null ? null : sender.getScreenName();
        if (!item.isOutgoing && buddy != null) {
            item.addrBookItem = buddy;
        }
        return item;
    }

    /** The "loading" row shown at a time while older messages load. */
    public static ChatMessageItem createLoadingItem(long time) {
        ChatMessageItem item = new ChatMessageItem();
        item.messageId = "LOADING_" + time;
        item.messageType = TYPE_LOADING;
        item.messageTime = time;
        item.createTime = time;
        item.displayTime = time;
        item.isExtraItem = true;
        return item;
    }

    /** The view of a message row of this type, or null for a type without one. */
    public static MessageItemView createView(Context context, int type) {
        switch (type) {
            case TYPE_TEXT_RECEIVE:
                return new TextReceiveView(context);
            case TYPE_TEXT_SEND:
                return new TextSendView(context);
            case TYPE_AUDIO_RECEIVE:
                return new StarredAudioReceiveView(context);
            case TYPE_AUDIO_SEND:
                return new AudioSendView(context);
            case TYPE_FILE_RECEIVE:
                return new StarredFileReceiveView(context);
            case TYPE_FILE_SEND:
                return new SentFileMessageView(context);
            case TYPE_TIME:
                return new TimeMessageView(context);
            default:
                return null;
        }
    }

    /** The view of a row in a thread's comment list; the rows look as in the session. */
    public static MessageItemView createThreadedView(Context context, int type) {
        return createView(context, type);
    }

    /** The view of a row the list adds itself (time header, loading row). */
    public static MessageItemView createExtraView(Context context, int type) {
        if (type == TYPE_LOADING) {
            MessageItemView loading = new MessageItemView(context) { };
            MessageItemView.inflate(context, R.layout.zm_recyclerview_footer, loading);
            return loading;
        }
        MessageItemView view = createView(context, type);
        if (view != null) {
            view.initView();
        }
        return view;
    }

    /** Binds this item to the row's view. */
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        if (holder.itemView instanceof MessageItemView) {
            ((MessageItemView) holder.itemView).setMessageItem(this);
        }
    }
}
