package com.brivivel.android.app.mvp.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import java.util.List;

/**
 * A post or photo of the timeline as the like, comment and menu actions see it.
 */
public interface SocialContentWrapper {
    List<Attachment> getAttachments();

    String getDownloadUrl();

    String getId();

    Attendee getOwner();

    String getRevision();

    String getText();

    void hide();

    boolean isCommented();

    boolean isDelivered();

    boolean isHidden();

    boolean isHiddenBy(String attendeeId);

    boolean isLiked();

    void like(boolean like);
}
