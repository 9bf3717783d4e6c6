/*
 * Shared binding for social story notifications. bindItem builds the message text with
 * NotificationsHelper, loads the actor's badge avatar at the holder's avatar size into the main
 * icon, shows a type marker in the small icon and writes a relative time. bindItem is final, so a
 * subclass only supplies getMarkerImage.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.content.Context;
import android.view.View;

import com.brivivel.android.app.model.notifications.SocialStory;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.notifications.NotificationsHelper;

public abstract class AbstractStoryNotificationDelegate<T extends SocialStory> extends AbstractNotificationDelegate<T> {

    /**
     * One cache per delegate instance, handed to AvatarLoader together with each holder this
     * delegate binds.
     */
    private final AvatarLoader.Cache mAvatarCache = new AvatarLoader.Cache();

    public AbstractStoryNotificationDelegate(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final void bindItem(AbstractNotificationDelegate.NotificationViewHolder holder, T item) {
        super.bindItem(holder, item);
        Context context = holder.itemView.getContext();

        CharSequence notificationString = NotificationsHelper.createStoryMessage(context, item);
        holder.text.setText(notificationString);
        AvatarLoader.with(context)
                .forItem(item.entry().actor().badge())
                .resize(holder.dAvatarSize)
                .placeholderCache(mAvatarCache, holder)
                .into(holder.mainIcon);
        // The marker comes from the subclass, so each story type shows its own badge next to the
        // avatar.
        holder.smallIcon.setImageResource(getMarkerImage());
        holder.smallIcon.setVisibility(View.VISIBLE);

        long time = item.getTimeStamp().getTime();
        holder.time.setText(TimeUtils.getRelativeTimeSpanString(time, holder.itemView.getContext()));
    }

    /**
     * An image resource that indicates type of notification.
     */
    public abstract int getMarkerImage();
}
