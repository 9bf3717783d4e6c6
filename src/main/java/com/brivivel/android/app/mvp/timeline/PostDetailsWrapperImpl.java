/*
 * Adapts a TimelineDetails model to SocialContentWrapper. Reads come straight from the model's
 * fields and its attrs string map, and hide and like write back into the same model object, so
 * anyone else holding that model sees the changes.
 */
package com.brivivel.android.app.mvp.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.model.timeline.attachment.Attachment;

import java.util.List;

public class PostDetailsWrapperImpl implements SocialContentWrapper {

    private final TimelineDetails details;

    public PostDetailsWrapperImpl(TimelineDetails details) {
        this.details = details;
    }

    @Override
    public List<Attachment> getAttachments() {
        return details.attachments;
    }

    @Override
    public String getDownloadUrl() {
        // The URL comes from the "url" key in attrs. If the key is absent, the map lookup returns
        // null.
        return details.attrs.get("url");
    }

    @Override
    public String getId() {
        return details.id;
    }

    @Override
    public Attendee getOwner() {
        return details.owner;
    }

    @Override
    public String getRevision() {
        return details.rev;
    }

    @Override
    public String getText() {
        // The "title" key wins whenever it is present, even if its value is null. For example,
        // attrs {"title": null, "text": "hi"} yields null, not "hi".
        if (details.attrs.containsKey("title")) {
            return details.attrs.get("title");
        } else {
            return details.attrs.get("text");
        }
    }

    @Override
    public void hide() {
        // hidden is replaced with a copy whose status is true rather than changed in place. Only
        // the status is set, and whatever by() returns is carried over by withStatus.
        details.hidden = details.hidden.withStatus(true);
    }

    @Override
    public boolean isCommented() {
        return details.isReplied;
    }

    @Override
    public boolean isDelivered() {
        // A post counts as delivered once it has a revision, meaning rev is non-null.
        return details.rev != null;
    }

    @Override
    public boolean isHidden() {
        return details.hidden.status();
    }

    @Override
    public boolean isHiddenBy(String attendeeId) {
        // Compares with the given id as the receiver, so a null by() simply gives false. A null
        // attendeeId would throw NullPointerException.
        return attendeeId.equals(details.hidden.by());
    }

    @Override
    public boolean isLiked() {
        return details.isLiked;
    }

    @Override
    public void like(boolean like) {
        details.isLiked = like;
    }

}
