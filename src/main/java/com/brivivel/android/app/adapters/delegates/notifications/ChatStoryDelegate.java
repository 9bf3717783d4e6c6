/*
 * Binds a ChatStoryInvite row. The message is built from the conversation title and the inviting
 * actor's full name, the conversation icon is loaded with Picasso into the main icon, and the
 * timestamp is shown relative to now.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.notifications.ChatStoryInvite;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.notifications.NotificationsHelper;
import com.squareup.picasso.RequestCreator;

public class ChatStoryDelegate extends AbstractNotificationDelegate<ChatStoryInvite> {

    public ChatStoryDelegate() {
        super(ChatStoryInvite.class);
    }

    @Override
    public void bindItem(NotificationViewHolder holder, ChatStoryInvite item) {
        super.bindItem(holder, item);
        Context context = holder.itemView.getContext();

        String conversationTitle = item.entry().conversationTitle();
        String fullName = item.entry().actor().badge().attrs().fullName();
        holder.text.setText(NotificationsHelper.createChatInviteMessage(context, conversationTitle, fullName));
        // Context.getDrawable may return null, so the group-conversation drawable is used as the
        // placeholder only when it resolved.
        Drawable stub = context.getDrawable(R.drawable.ic_group_conversation);

        RequestCreator requestCreator = PicassoProvider
                .get()
                .load(item.entry().conversationIcon());

        if (stub != null) {
            requestCreator.placeholder(stub);
        }

        // No callback is passed. When a placeholder was set, it stays in the main icon until the
        // conversation icon arrives.
        requestCreator.into(holder.mainIcon, null);
        // No marker for a chat invite: the small icon is hidden, as for announcements.
        holder.smallIcon.setVisibility(View.GONE);
        long time = item.getTimeStamp().getTime();
        holder.time.setText(TimeUtils.getRelativeTimeSpanString(time, holder.itemView.getContext()));
    }
}
