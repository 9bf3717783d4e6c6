/*
 * Story delegate for MentionSocialStory rows. All binding comes from
 * AbstractStoryNotificationDelegate, and this class only picks the mention marker.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.notifications.MentionSocialStory;

public class MentionDelegate extends AbstractStoryNotificationDelegate<MentionSocialStory> {

    public MentionDelegate() {
        super(MentionSocialStory.class);
    }

    @Override
    public int getMarkerImage() {
        return R.drawable.ic_notification_mention;
    }

}
