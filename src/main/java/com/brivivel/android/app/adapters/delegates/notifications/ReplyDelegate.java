/*
 * Story delegate for ReplySocialStory rows. All binding comes from
 * AbstractStoryNotificationDelegate, and this class only picks the comment marker.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.notifications.ReplySocialStory;

public class ReplyDelegate extends AbstractStoryNotificationDelegate<ReplySocialStory> {

    public ReplyDelegate() {
        super(ReplySocialStory.class);
    }

    @Override
    public int getMarkerImage() {
        return R.drawable.ic_notification_comment;
    }

}
