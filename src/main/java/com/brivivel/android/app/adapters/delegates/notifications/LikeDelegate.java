/*
 * Story delegate for LikeSocialStory rows. All binding comes from
 * AbstractStoryNotificationDelegate, and this class only picks the like marker.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.notifications.LikeSocialStory;

public class LikeDelegate extends AbstractStoryNotificationDelegate<LikeSocialStory> {

    public LikeDelegate() {
        super(LikeSocialStory.class);
    }

    @Override
    public int getMarkerImage() {
        return R.drawable.ic_notification_like;
    }

}
