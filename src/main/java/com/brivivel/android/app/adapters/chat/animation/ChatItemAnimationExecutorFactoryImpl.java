/*
 * Picks the animation executor for each add, remove and change in the chat list, falling back to
 * the default factory. An added item at adapter position 0 that is a ParticipantMessage gets a
 * custom add animation: the user's own still-sending message uses MyMessageAddExecutorImpl, and
 * any other uses NewMessageAddExecutorImpl. Removed MyMessageViewHolder rows fade and slide out. A
 * change between two TextMessageViewHolders uses MessageChangeExecutorImpl.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.chat.ChatAdapter;
import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.adapters.chat.MyMessageViewHolder;
import com.brivivel.android.app.adapters.chat.ParticipantMessage;
import com.brivivel.android.app.adapters.chat.TextMessageViewHolder;
import com.brivivel.android.app.model.chat.messages.MessageKt;
import com.brivivel.android.app.widget.recyclerview.animation.AbstractItemAnimationExecutorFactory;
import com.brivivel.android.app.widget.recyclerview.animation.DefaultItemAnimationExecutorFactory;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

public class ChatItemAnimationExecutorFactoryImpl extends DefaultItemAnimationExecutorFactory {
    public static final long ADD_DURATION = 350;
    public static final long MOVE_DURATION = 210;

    @Override
    public ItemAnimationExecutor createAddExecutor(RecyclerView.ViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        // Only position 0 qualifies; an unbound holder reports -1, which fails the first test, so
        // get is never called with it.
        if (adapterPosition == 0 && adapter.getItems().get(adapterPosition) instanceof ParticipantMessage) {
            ChatItem chatItem = adapter.getItems().get(adapterPosition);

            if (chatItem instanceof ChatItem.MyMessageItem
                    && MessageKt.isSending(((ChatItem.MyMessageItem) chatItem).getMessage())) {

                // The cast assumes a MyMessageItem at position 0 is always bound to a
                // MyMessageViewHolder.
                return new MyMessageAddExecutorImpl((MyMessageViewHolder) holder, parentView);
            } else {
                return new NewMessageAddExecutorImpl(holder);
            }
        }
        return super.createAddExecutor(holder);
    }

    @Override
    public ItemAnimationExecutor createRemoveExecutor(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyMessageViewHolder) {
            return new MessageRemoveExecutorImpl(holder);
        }
        return super.createRemoveExecutor(holder);
    }

    @Override
    public ItemAnimationExecutor createChangeExecutor(AbstractItemAnimationExecutorFactory.ChangeInfo changeInfo) {
        // Both holders must be text messages, since the change executor reads their message text.
        if ((changeInfo.oldHolder() instanceof TextMessageViewHolder)
                && (changeInfo.newHolder() instanceof TextMessageViewHolder)) {
            return new MessageChangeExecutorImpl(changeInfo);
        } else {
            return super.createChangeExecutor(changeInfo);
        }
    }

    /**
     * Passed only to the sending-message add executor.
     */
    private final View parentView;
    /**
     * Read at add time to inspect the item at the holder's position.
     */
    private final ChatAdapter adapter;

    public ChatItemAnimationExecutorFactoryImpl(View parentView, ChatAdapter adapter) {
        this.parentView = parentView;
        this.adapter = adapter;
    }
}
