/*
 * Binds an Announcement row. After the base seen-state styling, the entry text goes into a
 * link-clickable text view, the small icon is removed and the timestamp is shown relative to now.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.notifications.Announcement;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.TimeUtils;

/**
 * Notification is plain text: set text, show the notification icon as main icon, relative time.
 */
public class AnnouncementDelegate extends AbstractNotificationDelegate<Announcement> {

    public AnnouncementDelegate() {
        super(Announcement.class);
    }

    @Override
    public void bindItem(NotificationViewHolder holder, Announcement item) {
        super.bindItem(holder, item);

        LinkClickMovementMethod.setTextViewLinkClickable(holder.text);
        holder.text.setText(item.entry().text());
        // Announcements have no type marker. GONE takes the small icon out of the layout instead
        // of leaving an empty gap.
        holder.smallIcon.setVisibility(View.GONE);
        holder.mainIcon.setImageResource(R.drawable.ic_notification);
        long time = item.getTimeStamp().getTime();
        holder.time.setText(TimeUtils.getRelativeTimeSpanString(time, holder.itemView.getContext()));
    }

}
